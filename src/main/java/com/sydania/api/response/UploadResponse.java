/*
 * Result of a file upload: a success flag, an error code, a message and a status, read through
 * plain getters.
 */
package com.sydania.api.response;

public class UploadResponse {
    public boolean result;

    /**
     * Codes for errorcode: zero for success and negatives for failures. An absent errorcode reads
     * as 0, the same as OK.
     */
    public static final int OK          = 0;
    public static final int GENERAL_ERROR    = -1;
    public static final int WRONG_TYPE       = -2;
    public static final int TOO_LARGE       = -3;
    public static final int NO_FILE = -4;

    public int errorcode;
    public String message;
    public String status;

    public int getErrorCode () {
        return errorcode;
    }

    public String getMessage () {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public boolean isResult() {
        return result;
    }
}
