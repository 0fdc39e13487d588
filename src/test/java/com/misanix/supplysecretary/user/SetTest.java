/*
 * Tests the settings screen opened from the Mine tab's title-bar button. Turning the message
 * switch off asks first: cancel keeps it on and leaves the server unchanged, while confirm turns
 * it off on the server and sets the cached login info to 0. Turning it back on asks nothing. The
 * print width is shown in Chinese characters and stored in bytes, at two bytes per character.
 */
package com.misanix.supplysecretary.user;

import android.app.Dialog;
import android.support.v7.widget.SwitchCompat;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.start.UiTest;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** U8: settings, the message switch and the print width. */
public class SetTest extends UiTest {

    @Test
    public void messageSwitchAsksBeforeTurningOff() throws Exception {
        SetActivity set = fromMine(R.id.tv_bar_right, SetActivity.class);
        SwitchCompat sw = set.findViewById(R.id.sw_message);
        assertTrue(sw.isChecked());

        tap(sw);
        Dialog ask = dialog();
        assertEquals("确定要关闭消息提醒？", text(ask, R.id.dialog_content));
        click(ask, R.id.tv_cancel);
        assertTrue(sw.isChecked());
        settle();
        assertTrue(account().get("receiveMessage").getAsBoolean());

        tap(sw);
        click(dialog(), R.id.tv_sure);
        settle();
        assertFalse(sw.isChecked());
        assertFalse(account().get("receiveMessage").getAsBoolean());
        assertEquals(0, LocalCacheUtils.getInstance().getLoginInfo().getIsReceiveMessage());

        tap(sw);
        settle();
        assertTrue(account().get("receiveMessage").getAsBoolean());
        assertEquals(1, LocalCacheUtils.getInstance().getLoginInfo().getIsReceiveMessage());
    }

    @Test
    public void printWidthIsAtLeastSixteenCharacters() throws Exception {
        SetActivity set = fromMine(R.id.tv_bar_right, SetActivity.class);
        // The default of 16 characters corresponds to the stored 32 bytes.
        assertEquals("16", text(set, R.id.tv_size));
        click(set, R.id.ll_set_print);
        Dialog size = dialog();
        // 12 is below the minimum of 16, so a toast appears and the stored width stays 32.
        type(size, R.id.tv_confirm_content, "12");
        click(size, R.id.tv_confirm_ok);
        assertEquals("最少中文字符数为16个", toast());
        assertEquals(32, LocalCacheUtils.getInstance().getPrintMaxByte());

        type(size, R.id.tv_confirm_content, "20");
        click(size, R.id.tv_confirm_ok);
        // 20 characters are stored as 20 × 2 = 40 bytes, and the label shows "20".
        assertEquals(40, LocalCacheUtils.getInstance().getPrintMaxByte());
        assertEquals("20", text(set, R.id.tv_size));
    }
}
