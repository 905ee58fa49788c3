/*
 * Formats the current moment as 14 date-time digits, a dot, three millisecond digits and a signed
 * four-digit offset, the shape the token test checks.
 */
package com.sdk.profiling.util;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class JSONHelper {

    /**
     * The current time as text, e.g. 20261216094512.031+0300.
     */
    public static String getCurrentDateKey() {
        // new DateTime() uses the default time zone, so Z prints that zone's offset.
        return DateTimeFormat.forPattern("yyyyMMddHHmmss.SSSZ").print(new DateTime());
    }
}
