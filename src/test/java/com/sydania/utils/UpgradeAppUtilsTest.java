package com.sydania.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The app is version 2.4.0; the upgrade dialog shows only for a newer recommended version.
 */
public class UpgradeAppUtilsTest {

    @Test
    public void newerRecommendedVersionNeedsUpdate() {
        assertTrue(UpgradeAppUtils.isRequireUpdate("2.4.1"));
        assertTrue(UpgradeAppUtils.isRequireUpdate("2.10.0"));
        assertTrue(UpgradeAppUtils.isRequireUpdate("3"));
    }

    @Test
    public void sameOrOlderVersionNeedsNone() {
        assertFalse(UpgradeAppUtils.isRequireUpdate("2.4.0"));
        assertFalse(UpgradeAppUtils.isRequireUpdate("2.4"));
        assertFalse(UpgradeAppUtils.isRequireUpdate("2.3.9"));
        assertFalse(UpgradeAppUtils.isRequireUpdate(""));
        assertFalse(UpgradeAppUtils.isRequireUpdate(null));
    }
}
