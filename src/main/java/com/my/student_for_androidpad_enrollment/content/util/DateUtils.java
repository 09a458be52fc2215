/*
 * Formats a millisecond epoch time as a yyyy-MM-dd date in the default time zone, building a new
 * formatter on each call.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    
    private static SimpleDateFormat sdf = null;

    public static String getDateToString(long time) {  
            Date d = new Date(time);  
            sdf = new SimpleDateFormat("yyyy-MM-dd");  
            return sdf.format(d);  
    } 
}
