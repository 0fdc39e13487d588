package com.misanix.supplysecretary.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one line of a receipt in columns for the bluetooth printer. Widths are counted in
 * printer bytes: an ASCII character takes 1, any other (Chinese, full-width) character takes 2.
 * The line is as wide as the print width stored in the settings (LocalCacheUtils.getPrintMaxByte,
 * 32 bytes for a 58 mm printer by default).
 * Each element takes the given share of the line; all but the last are left-aligned and padded,
 * the last is right-aligned at the end of the line. A text longer than its column is printed whole
 * and the following columns start on the next line, so they stay aligned.
 */
public class TextFormatUtil {
    /**
     * Used when the stored width is missing or not positive, or when the cache cannot be read.
     */
    private static final int DEFAULT_MAX_BYTE = 32;

    private final List<String> texts = new ArrayList<>();
    private final List<Float> weights = new ArrayList<>();

    /**
     * Adds a column holding text, weight being its share of the line (1.0 = the whole line).
     */
    public void addLineElement(String text, float weight) {
        // Null is stored as "" so that width counting and appending never fail.
        texts.add(text == null ? "" : text);
        weights.add(weight);
    }

    /**
     * Returns the line built from the elements added so far (without a line break) and starts a new
     * one.
     */
    public String endLine() {
        // Read on every line so a changed print width applies to the next line.
        int maxByte = getMaxByte();
        StringBuilder sb = new StringBuilder();
        float sum = 0;
        int position = 0;
        int count = texts.size();
        for (int i = 0; i < count; i++) {
            String text = texts.get(i);
            boolean multiLine = text.indexOf('\n') >= 0;
            // For multi-line text only the last line counts, because that is where the next column
            // continues.
            int width = byteWidth(text);
            sum += weights.get(i);
            // A column ends at the running weight sum times the line width, rounded and capped at
            // the line. With threeString at 32 bytes the ends are 13 (12.8), 24 and 32.
            int end = Math.min(maxByte, Math.round(sum * maxByte));
            // Only a last column without a line break, after at least one other column, is
            // right-aligned. A lone element is laid out like the others.
            if (i > 0 && i == count - 1 && !multiLine) {
                // 最后一列右对齐
                if (position + width > end) {
                    sb.append('\n');
                    position = 0;
                }
                appendSpaces(sb, end - position - width);
                sb.append(text);
                position = Math.max(end, position + width);
            } else {
                sb.append(text);
                // After text with a line break, the position is the width of its last line.
                position = multiLine ? width : position + width;
                if (i < count - 1) {
                    if (position > end) {
                        // 超出本列: 下一列在新行的相同位置开始
                        sb.append('\n');
                        position = 0;
                    }
                    // Pads up to the column end. For example, "Apple" (5 bytes) in a column ending
                    // at 13 gets 8 spaces.
                    appendSpaces(sb, end - position);
                    position = end;
                }
            }
        }
        // The elements are used up, so the same instance can build the next line.
        texts.clear();
        weights.clear();
        return sb.toString();
    }

    /**
     * 两列: 左列与右列各占一半
     */
    public static void twoString(TextFormatUtil util, String left, String right) {
        util.addLineElement(left, 0.5f);
        util.addLineElement(right, 0.5f);
    }

    /**
     * 三列: 名称/规格、单价*数量、金额
     */
    public static void threeString(TextFormatUtil util, String first, String second, String third) {
        // The weights add up to 1.0, so the last column ends at the end of the line.
        util.addLineElement(first, 0.4f);
        util.addLineElement(second, 0.35f);
        util.addLineElement(third, 0.25f);
    }

    /**
     * 打印宽度(字节)
     */
    private static int getMaxByte() {
        try {
            int max = LocalCacheUtils.getInstance().getPrintMaxByte();
            return max > 0 ? max : DEFAULT_MAX_BYTE;
        } catch (Exception e) {
            // 本地缓存未初始化
            return DEFAULT_MAX_BYTE;
        }
    }

    /**
     * Printer width of a text; after a line break only the characters of the last line count.
     */
    static int byteWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                width = 0;
            } else {
                // Counting is per UTF-16 char. "苹果x2" counts 2+2+1+1 = 6.
                width += c < 0x80 ? 1 : 2;
            }
        }
        return width;
    }

    private static void appendSpaces(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append(' ');
        }
    }
}
