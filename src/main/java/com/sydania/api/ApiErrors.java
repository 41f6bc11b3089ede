/*
 * Collects the message strings and numeric codes that identify server-side errors, plus local
 * codes for network and certificate failures.
 */
package com.sydania.api;

public class ApiErrors {


    // ErrorResponse UserName Password errors
    public static final String NO_USER_OR_PASS_PROVIDED = "No username or password provided";

    /**
     * These are exact texts, so a String.equals check against them fails if the wording, case or
     * trailing period differs.
     */
    public static final String ERROR_NO_SUCH_USER = "No such user.";
    public static final String ERROR_TOS = "Internal error, multiple rows affected";
    public static final String ERROR_PASS_INSECURE = "Password chosen is not strong enough, please try another";
    public static final String ERROR_NOT_ACTIVATED = "Not activated.";
    public static final String ERROR_TOKEN_INVALID = "Token invalid";
    public static final String ERROR_TOO_MANY_ATTEMPTS = "Too many incorrect logins";
    public static final String ERROR_USER_NOT_EXIST_OR_INACTIVE = "User doesn't exist or is inactive";

    // Validating error codes
    public static final int ERROR_CODE_USERNAME_EMPTY = 1400;
    /**
     * Validation codes sit in the 1400 range; 1405 and 1407 are not defined here.
     */
    public static final int ERROR_CODE_PASSWORD_EMPTY = 1401;
    public static final int ERROR_CODE_USERNAME_OR_PASS_INVALID = 1402;
    public static final int ERROR_CODE_LANGUAGE_CODE_INVALID = 1403;
    public static final int ERROR_CODE_USER_NOT_FOUND = 1404;
    public static final int ERROR_CODE_USER_INACTIVE = 1406;
    public static final int ERROR_CODE_PASSWORD_NOT_STRONG = 1408;
    public static final int ERROR_CODE_FIRST_LAST_NAME_NOT_PROVEDED = 1409;
    public static final int ERROR_CODE_TOO_MANY_INVALID_TRIES = 1410;

    /**
     * These two reuse the numeric values of standard HTTP statuses, 500 Internal Server Error and
     * 403 Forbidden.
     */
    public static final int ERROR_CODE_INTERNAL_SERVER_ERROR = 500;
    public static final int ERROR_CODE_INVALID_TOKEN = 403;

    // Local error
    public static final int LOCAL_ERROR_CODE_NETWORK_PROBLEM = 1001;
    public static final String ERROR_INVALID_CERTIFICATE = "Invalid certificate";
    /**
     * Local codes use the 1000 range, apart from the 1400 validation codes, so the two sets cannot
     * clash.
     */
    public static final int LOCAL_ERROR_CODE_CERTIFICATE_PROBLEM = 1002;
    public static final String ERROR_NETWORK = "Network error";
    public static final int LOCAL_ERROR_CODE_NETWORK_ERROR = 1003;


}
