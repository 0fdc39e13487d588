/*
 * Rewrites each text insertion to fit a pixel width measured with the TextView's paint, adding
 * spaces around the kept part; filter returns the replacement text, or null to keep the input as
 * the InputFilter contract defines.
 */
package com.misanix.supplysecretary.util;

import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

public class MaxFeedFilter implements InputFilter {
    TextView textView;
    float maxWidth;
    public MaxFeedFilter(float maxWidth, TextView textView){

        this.textView=textView;
        this.maxWidth=maxWidth;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder(source);
        TextPaint paint = this.textView.getPaint();

        String blank = " ";
        // Short input is padded with spaces to 50 characters: a 10-character source gets 40
        // spaces, for a length of 50.
        if(source.length()<23){
            int len=50-source.length();
            for (int i=0;i<len;i++){
                sb.append(blank);
            }
        }
        android.util.Log.i("TAG","" + sb.toString());
        int lenth = sb.length()-1;

        SpannableStringBuilder ss = new SpannableStringBuilder();
        for (int index = start; index < lenth; index++) {
            android.util.Log.i("TAG", index +"   " + Layout.getDesiredWidth(sb, start, index + 1, paint));
            // Stops at the first prefix from start whose measured width exceeds maxWidth, so only
            // text before that point is kept.
            if(Layout.getDesiredWidth(sb,start,index+1,paint)>maxWidth){
                // When more than 10 pixels remain, the gap is filled: with maxWidth 100 and 80
                // measured, (int)20/16 gives one leading space, then text up to index-1 is added
                // and the width still left is padded again in steps of 16.
                if((maxWidth - Layout.getDesiredWidth(sb,start,index,paint))>10){
                    int len = (int)(maxWidth - Layout.getDesiredWidth(sb,start,index,paint))/16;
                    int domo =(int) (maxWidth - Layout.getDesiredWidth(sb,start,index,paint))%16;
                    for (int i=0;i<len;i++){
                       ss.append(" ");
                    }
                    ss.append(sb.subSequence(start, index-1));
                    //计算还欠了多少
                    float nowWidth = textView.getPaint().measureText("" +ss);
                    int lens= (int) (maxWidth - nowWidth)/16;
                    int mo=(int)(maxWidth - nowWidth) % 16;
                    for (int ss1=0;ss1<lens;ss1++){
                        ss.append(" ");
                    }
                }else{
                    ss.append(sb.subSequence(start, index));
                }
                break;
            }
        }
        // When no prefix ever passes maxWidth, ss stays empty and the input is kept as it is.
        return ss.length() > 0 ? ss : null;
    }
}
