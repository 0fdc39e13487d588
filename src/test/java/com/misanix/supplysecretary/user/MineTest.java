/*
 * Two checks on the Mine tab, which is the fourth tab (index 3) after logging in. The first test
 * compares the tab's texts with the account record. It also checks three stored preferences: the
 * unread count against server messages, and the two flags against the account. The second test
 * follows two links from the tab and checks each page's title, and that the back button finishes
 * the first page.
 */
package com.misanix.supplysecretary.user;

import android.view.View;

import com.google.gson.JsonElement;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.start.HomeActivity;
import com.misanix.supplysecretary.start.UiTest;
import com.misanix.supplysecretary.util.PreferencesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** U1 the account summary on the Mine tab; U6 the withdrawal rules and U7 the about page it opens. */
public class MineTest extends UiTest {

    @Test
    public void mineShowsTheAccountAndKeepsItsFlags() throws Exception {
        HomeActivity home = login().get();
        View mine = tab(home, 3).getView();
        assertEquals(accountValue("realName"), text(mine, R.id.tv_name));
        assertEquals(accountValue("agentName"), text(mine, R.id.tv_address));
        // The expected text is "￥" plus Java's double formatting, so 12.5 gives "￥12.5" and 100
        // gives "￥100.0"; the tab must format the money the same way.
        assertEquals("￥" + account().get("moneyUseable").getAsDouble(), text(mine, R.id.dai_duizhang));
        assertEquals("￥" + account().get("moneyFrozen").getAsDouble(), text(mine, R.id.yiduizhang));
        // Counts this supplier's messages whose read flag is false: with 5 such messages of which
        // 2 are read, MessageNum must be 3.
        int unread = 0;
        for (JsonElement m : server().list("messages")) {
            if (m.getAsJsonObject().get("supplierId").getAsString().equals(accountValue("id"))
                    && !m.getAsJsonObject().get("read").getAsBoolean()) {
                unread++;
            }
        }
        assertEquals(unread, PreferencesUtils.getInt(home, "MessageNum"));
        assertEquals(account().get("receiveMessage").getAsBoolean(), PreferencesUtils.getBoolean(home, "IsReceiveMSG"));
        assertEquals(account().get("checkPayPassword").getAsBoolean(), PreferencesUtils.getBoolean(home, "IsCheckPayPass"));
    }

    @Test
    public void mineOpensTheRulesAndAboutPages() throws Exception {
        HomeActivity home = login().get();
        View mine = tab(home, 3).getView();
        click(mine, R.id.tv_guizhe);
        WithDrawRuleActivity rules = follow(home, WithDrawRuleActivity.class);
        assertEquals("提现规则详情", text(rules, R.id.tv_bar_title));
        click(rules, R.id.iv_back);
        assertTrue(rules.isFinishing());

        settle();
        click(mine, R.id.rl_about);
        AboutActivity about = follow(home, AboutActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_bar_title));
        // The version text is fixed, so this fails whenever the app's version name is not 1.0.0.
        assertEquals("当前版本号:1.0.0", text(about, R.id.tv_version));
    }
}
