/*
 * Integer codes for sign-up form warnings (1 to 5) and for two not-recognized screen variants (1
 * and 2). The groups overlap, so a code means something only within its own group.
 */
package com.sydania.model.auth;

public class AuthConstants {

    public static final int WARNING_PASS_NOT_MATCH = 1;
    public static final int WARNING_EMPTY_FIRST_NAME = 2;
    public static final int WARNING_EMPTY_LAST_NAME = 3;
    public static final int WARNING_EMPTY_PASSWORD = 4;
    public static final int WARNING_NOT_VALID_PASSWORD = 5;

    public static final int NOT_RECOGNIZED_HELP_TYPE = 1;
    public static final int NOT_RECOGNIZED_TRY_TYPE = 2;
}
