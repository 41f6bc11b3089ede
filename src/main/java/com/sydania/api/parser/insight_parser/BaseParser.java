/*
 * Shared lenient parsers for insight answer strings; each trims its input and returns 0 on any
 * exception, including null input or bad number text.
 */
package com.sydania.api.parser.insight_parser;

public abstract class BaseParser {

    public static int parseToInt(String value) {
        int result;
        try {
            result = Integer.parseInt(value.trim());
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    public static float parseToFloat(String value) {
        float result;
        try {
            result = Float.parseFloat(value.trim());
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    public static String normalize(String value) {
        // toLowerCase uses the default locale, and a null value throws.
        return value.toLowerCase().trim();
    }
}
