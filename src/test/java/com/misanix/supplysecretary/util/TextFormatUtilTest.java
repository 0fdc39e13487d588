package com.misanix.supplysecretary.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Receipt columns: widths in printer bytes (Chinese = 2), the line as wide as the stored print width.
 */
@RunWith(RobolectricTestRunner.class)
public class TextFormatUtilTest {

    private static String spaces(int n) {
        return new String(new char[n]).replace('\0', ' ');
    }

    @Test
    public void laysOutColumnsInPrinterBytes() {
        TextFormatUtil line = new TextFormatUtil();
        // 32 bytes by default: columns end at 13, 24 and 32, the last one right-aligned
        TextFormatUtil.threeString(line, "白菜", "2.5*4.0斤", "10.0");
        // 白菜 is 4 bytes, plus 9 spaces gives 13. 2.5*4.0斤 is 9 bytes, so 13+9+2 = 24. Then 4
        // spaces and the 4 bytes of 10.0 end at 32.
        assertEquals("白菜" + spaces(9) + "2.5*4.0斤" + spaces(2) + spaces(4) + "10.0", line.endLine());

        // a name wider than its column: the next columns go to the next line, still aligned
        TextFormatUtil.twoString(line, "特级有机西兰花礼盒装", "2斤");
        assertEquals("特级有机西兰花礼盒装\n" + spaces(16) + spaces(13) + "2斤", line.endLine());

        // the print width set in the settings (24 Chinese characters = 48 bytes)
        LocalCacheUtils.getInstance().setPrintMaxByte(48);
        TextFormatUtil.twoString(line, "商品种类：3种", "合计:12.5");
        // 13 + 11 = 24 and 15 + 9 = 24, so the line is 48 bytes; the full-width colon counts as 2.
        assertEquals("商品种类：3种" + spaces(24 - 13) + spaces(24 - 9) + "合计:12.5", line.endLine());
    }
}
