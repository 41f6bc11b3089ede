/*
 * Checks that text fields are filled in and that passwords meet length rules. isValidPassword and
 * isCorrectLengthPassword each choose between a stricter rule (over 7 characters) and a lenient
 * one (over 4).
 */
package com.jalnorio.frankly.util

import android.text.TextUtils

object InputValidator {
    fun isValidEmail(email: String): Boolean = !TextUtils.isEmpty(email)

    /**
     * @param newFormat - strength check is applied
     */
    @JvmOverloads
    fun isValidPassword(password: String?, newFormat: Boolean = false): Boolean {
        var result = false

        // The stricter rule applies only when newFormat is set and the password has a non-blank
        // character; otherwise the lenient rule decides, so "abcde" passes only there.
        if (isEmpty(password).not() && newFormat) {
            if (password!!.length > 7 && isStrongEnough(password)) {
                result = true
            }
        } else {
            if (password != null && password.length > 4) {
                result = true
            }
        }

        return result
    }

    fun isStrongEnough(password: String): Boolean = !TextUtils.isEmpty(password) && password.length > 7

    fun isWeak(password: String): Boolean = !isStrongEnough(password)

    fun isCorrectLengthPassword(password: String?, newFormat: Boolean): Boolean {
        var result = false

        if (isEmpty(password).not() && newFormat) {
            if (password!!.length > 7) {
                result = true
            }
        } else {
            if (password != null && password.length > 4) {
                result = true
            }
        }

        return result
    }

    /**
     * Trims leading and trailing characters up to space before checking, so whitespace-only text
     * counts as empty, as does null.
     */
    fun isEmpty(string: String?): Boolean = TextUtils.isEmpty(if (string != null) string.trim { it <= ' ' } else string)
}
