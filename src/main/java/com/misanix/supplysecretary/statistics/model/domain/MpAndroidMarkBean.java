/*
 * Collects the text for a chart marker: a time label and one or two label/value pairs, which
 * toString joins into a multi-line string. The fields are package-private, so code in this package
 * can set them without the setters.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import android.text.TextUtils;

public class MpAndroidMarkBean {

    String time;
    String text1;
    String text2;
    String text1Data;
    String text2Data;

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText1Data() {
        return text1Data;
    }

    public void setText1Data(String text1Data) {
        this.text1Data = text1Data;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getText2Data() {
        return text2Data;
    }

    public void setText2Data(String text2Data) {
        this.text2Data = text2Data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(time+"\n\n");
        sb.append(text1+":"+text1Data+"\n");
        // TextUtils.isEmpty is true for both null and "", so the second pair is left out in either
        // case. For example, time "Mon", text1 "Orders" and text1Data "5" with no text2 give
        // "Mon\n\nOrders:5\n". text1 gets no such check, so a null text1 or text1Data prints as
        // "null".
        if(!TextUtils.isEmpty(text2)){
            sb.append("\n"+text2+":"+text2Data+"\n");
        }

        return sb.toString();
    }
}
