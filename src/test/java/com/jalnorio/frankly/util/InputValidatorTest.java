package com.jalnorio.frankly.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.sydania.test.AppTestRunner;

@RunWith(AppTestRunner.class)
public class InputValidatorTest {

    @Test
    public void newFormatPasswordNeedsEightCharacters() {
        assertFalse(InputValidator.INSTANCE.isValidPassword("1234567", true));
        assertTrue(InputValidator.INSTANCE.isValidPassword("12345678", true));
    }

    @Test
    public void legacyPasswordNeedsFiveCharacters() {
        assertFalse(InputValidator.INSTANCE.isValidPassword("1234"));
        assertTrue(InputValidator.INSTANCE.isValidPassword("12345"));
        assertFalse(InputValidator.INSTANCE.isValidPassword(null));
    }

    @Test
    public void blankInputCountsAsEmpty() {
        assertTrue(InputValidator.INSTANCE.isEmpty(" \t "));
        assertTrue(InputValidator.INSTANCE.isEmpty(null));
        assertFalse(InputValidator.INSTANCE.isEmpty(" a "));
    }
}
