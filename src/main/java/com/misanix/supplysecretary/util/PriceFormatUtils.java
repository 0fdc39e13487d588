/*
 * Builds price text for display. componetPrice joins a minimum and a maximum into one string.
 * formatPrice wraps that string with a prefix, a "¥" sign and a suffix, then enlarges the
 * whole-number part of each price with AbsoluteSizeSpan. Sizes pass through convertDp, and the
 * shorter overloads default them to 60. getBigPriceValue only prefixes "￥" and returns the text
 * with no spans.
 */
package com.misanix.supplysecretary.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

public class PriceFormatUtils {

    /**
     * 产品详情大价格展示
     *
     * @param price
     * @return
     */
    @NonNull
    public static SpannableString getBigPriceValue(String price, int size) {
        price = "￥" + price;
        int start = 1, end = price.length();
        if (price.indexOf(".") != -1) {
            end = price.indexOf(".");
        }
        SpannableString s = new SpannableString(price);
        return s;
    }

    /**
     * 拼接价格区间，最低价与最高价相同时只显示一个
     *
     * @param minTotalPrice
     * @param maxTotalPrice
     * @return
     */
    @NonNull
    public static String componetPrice(double minTotalPrice, double maxTotalPrice) {
        String shopPrice;
        // This is an exact double comparison. Examples: (12.0, 12.0) gives "12.0", and (10.5,
        // 20.0) gives "10.5-20.0", since String.valueOf keeps the ".0".
        if (minTotalPrice == maxTotalPrice) {
            shopPrice = String.valueOf(minTotalPrice);
        } else {
            shopPrice = minTotalPrice + "-" + maxTotalPrice;
        }
        return shopPrice;
    }

    public static SpannableString formatPrice(Context context, String shopPrice) {
        return formatPrice("", "", context, shopPrice, 60);
    }

    /**
     * 前缀内容后缀
     *
     * @param prefix
     * @param suffix
     * @param context
     * @param shopPrice
     * @return
     */
    public static SpannableString formatPrice(String prefix, String suffix, Context context, String shopPrice) {
        return formatPrice(prefix, suffix, context, shopPrice, 60);
    }

    /**
     * 放大价格的整数部分
     *
     * @param prefix
     * @param suffix
     * @param context
     * @param shopPrice
     * @param sizeDp
     * @return
     */
    @NonNull
    public static SpannableString formatPrice(String prefix, String suffix, Context context, String shopPrice, int sizeDp) {
        shopPrice = prefix + "¥" + shopPrice + suffix;
        SpannableString spannableString = new SpannableString(shopPrice);
        int start = prefix.length() + 1;
        // The split assumes the only '-' is the range separator. The prefix ends up in the first
        // piece and the suffix in the last.
        String[] array = shopPrice.split("-");
        for (int i = 0; i < array.length; i++) {
            String price = array[i];
            // The first piece starts at index 0 of the full string, so its indexes are also
            // spannableString indexes. Example: "¥10.5-20.0" splits into "¥10.5" and "20.0"; end =
            // 3, so span [1,3) covers "10".
            if (i == 0) {
                int end;
                if (price.contains(".")) {
                    end = price.indexOf(".");
                } else {
                    // A single price with no dot still carries the suffix, which is left out.
                    // Example: suffix "/斤" and text "¥12/斤" give end 5-2 = 3, so the span covers
                    // "12".
                    end = array.length > 1 ? price.length() : price.length() - suffix.length();
                }
                spannableString.setSpan(new AbsoluteSizeSpan(convertDp(context, sizeDp)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (i == 1) {
                // Indexes in the second piece are relative to that piece, so they are shifted by
                // the dash position. In the example, start = 5 and end = 2, so span [5,8) covers
                // "-20", dash included.
                start = shopPrice.indexOf("-");
                int end;
                if (price.contains(".")) {
                    end = price.indexOf(".");
                } else {
                    if (TextUtils.isEmpty(suffix)) {
                        end = price.length();
                    } else {
                        end = price.indexOf(suffix);
                    }
                }
                spannableString.setSpan(new AbsoluteSizeSpan(convertDp(context, sizeDp)), start, start + end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }


    /**
     * 产品详情大价格展示
     *
     * @param price
     * @return
     */
    public static SpannableString getBigPriceValue(String price) {
        return getBigPriceValue(price, 50);

    }

    /**
     * 计算dp对应sp像素
     **/
    public static int convertDp(Context context, int px) {
        // The value is divided by 3 and then scaled by density. 60 gives 60 px at density 3.0 and
        // 40 px at density 2.0; the cast truncates.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((px / 3.0) * scale);
    }
}
