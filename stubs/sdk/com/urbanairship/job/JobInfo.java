// Stand-in for the not-served Urban Airship push SDK: job description.
package com.urbanairship.job;

public class JobInfo {
}
