/*
 * An empty support-library Fragment subclass with no members of its own.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.support.v4.app.Fragment;

public class NewGrowingCollector extends Fragment {
}
