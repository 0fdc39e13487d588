/*
 * Static helpers that format the current time with SimpleDateFormat patterns, split a
 * dash-separated timestamp into year, month and day strings, count the days in a month, and
 * convert date strings between dot-separated and dash-separated patterns. Each call builds its own
 * formatter.
 */
package com.misanix.supplysecretary.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ToolTime {

    /**
     * 按给定格式获取当前时间
     */
    public static String getTime(String formatString){
        // Uses the default locale and time zone; the pattern is taken exactly as passed.
        SimpleDateFormat sdf=new SimpleDateFormat(formatString);
        Date currenTime=new Date();
        return sdf.format(currenTime);
    }

    public static String getTodayTimeForY_M_d(){
        return getTime("yyyy/MM/dd");
    }

    public static String getTodayYear(){

        // Index 0 of the dash-separated timestamp is the year. The month and day at indexes 1 and
        // 2 keep their leading zeros, such as "03".
        return getTodayTimeForY_M_D_H_m_s().split("-")[0];

    }

    public static String getTodayMonth(){

        return getTodayTimeForY_M_D_H_m_s().split("-")[1];

    }

    public static String getTodayDay(){

        return getTodayTimeForY_M_D_H_m_s().split("-")[2];

    }

    /**
     * 获取当前时间 “yyyy-MM-dd-HH-mm-ss”
     */
    public static String getTodayTimeForY_M_D_H_m_s(){
        return getTime("yyyy-MM-dd-HH-mm-ss");
    }

    public static int calDays(int year,int month){
        boolean leayyear=false;
        int days=30;
        // Gregorian leap rule: 2024 and 2000 are leap years, 1900 is not.
        if((year%4==0&&year%100!=0)||year%400==0){
            leayyear=true;
        }
        Log.e("xiao","00000000___"+month);
        // A month outside 1 to 12 matches no case and returns the initial 30.
        switch (month){
            case 1:case 3:
            case 5:case 7:
            case 8:case 10:
            case 12:days=31;break;
            case 4:case 6:
            case 9:case 11:days=30;break;
            // For example, calDays(2024, 2) returns 29 and calDays(2023, 2) returns 28.
            case 2:if(leayyear) days=29;else days=28;break;
        }
        return days;
    }

    public static String unformatTime(String times){
        SimpleDateFormat format = new SimpleDateFormat("yyyy.mm.dd");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-mm-dd");
        try {
            Date date = format.parse(times);
            long time = date.getTime();
            times = format1.format(time);
        } catch (ParseException e) {
            // On a parse failure the input string is returned unchanged.
            e.printStackTrace();
        }
        return times;
    }

    public static String formatTime(String times){
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-mm-dd");
        SimpleDateFormat format = new SimpleDateFormat("yyyy.mm.dd");
        try {
            // Parses with the dash pattern and formats with the dot pattern, the reverse of
            // unformatTime.
            Date date = format1.parse(times);
            long time = date.getTime();
            times = format.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }
}
