package com.sydania.model.question;

/**
 * Details of a scheduled package; the app reads none of them.
 */
public class PackageDetail {
}
