/*
 * Formats the current moment as text using one of the listed SimpleDateFormat patterns. Each
 * no-argument helper delegates to getCurrentDateTime(String) with its preset pattern.
 */
package com.torvitec.ovassistant.feature.provisioning.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static final String MMM_DD_YYYY_HH_MM_SS_A = "MMM dd, yyyy hh:mm:ss a";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyyMMddHHmmss";
    public static final String MM_DD_YYYY = "MM/dd/yyyy";
    public static final String HH_MM_SS = "HH:mm:ss";

    public static String getCurrentDateTime(String format) {
        // A new formatter is made on each call with the default locale and time zone, so month
        // names and AM/PM follow the device settings.
        DateFormat dateFormat = new SimpleDateFormat(format);
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static String getCurrentDateTime() {
        return getCurrentDateTime(MMM_DD_YYYY_HH_MM_SS_A);
    }

    public static String getCurrentDate() {
        return getCurrentDateTime(MM_DD_YYYY);
    }

    public static String getCurrentTime() {
        return getCurrentDateTime(HH_MM_SS);
    }
}
