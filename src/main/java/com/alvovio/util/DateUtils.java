/*
 * Converts a date string from one pattern to another, writing the output in the Turkish locale; a
 * parse failure prints the stack trace and yields an empty string.
 */
package com.alvovio.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String formatDate(String inputFormat, String outputFormat, String date) {
        SimpleDateFormat input = new SimpleDateFormat(inputFormat);
        SimpleDateFormat output = new SimpleDateFormat(outputFormat, new Locale("tr"));

        try {
            Date inputDate = input.parse(date);
            return output.format(inputDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
