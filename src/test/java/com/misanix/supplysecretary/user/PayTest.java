/*
 * Checks the top-up screen reached from the Mine tab. In each test the first server restaurant is
 * typed as the account, an amount is chosen, then a payment method, then pay is pressed. The
 * Alipay path must send an OtherRecharge.ashx request with the amount and show ALiPay.UNPAID. The
 * bank path must create an unpaid order and start the bank web page carrying its bill number. The
 * last test walks the input checks in the order the screen applies them.
 */
package com.misanix.supplysecretary.user;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.start.UiTest;
import com.misanix.supplysecretary.user.bean.PayBankBean;
import com.misanix.supplysecretary.wxapi.ALiPay;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** U4: topping up a restaurant's account. */
public class PayTest extends UiTest {

    /**
     * Every top-up in this class targets the first entry of the server's restaurants list.
     */
    private static JsonObject restaurant() {
        return server().list("restaurants").get(0).getAsJsonObject();
    }

    @Test
    public void alipayTopUpIsAskedForAndAnswersUnpaid() throws Exception {
        PayActivity pay = fromMine(R.id.rl_recharge, PayActivity.class);
        type(pay, R.id.pay_activity_et_phone, restaurant().get("userName").getAsString());
        // The preset button writes its amount into the money field as the text "1000".
        click(pay, R.id.pay_activity_tv_1000);
        assertEquals("1000", text(pay, R.id.pay_activity_et_money));
        click(pay, R.id.pay_activity_lin_alipay);
        click(pay, R.id.pay_activity_bt_pay);
        settle();
        // The Money parameter of the latest OtherRecharge.ashx request must be the text "1000",
        // the preset amount.
        assertEquals("1000", server().last("Supplier/Pay/OtherRecharge.ashx").get("Money"));
        assertEquals(ALiPay.UNPAID, toast());
    }

    @Test
    public void bankTopUpOpensTheBankPageWithAnUnpaidOrder() throws Exception {
        PayActivity pay = fromMine(R.id.rl_recharge, PayActivity.class);
        type(pay, R.id.pay_activity_et_phone, restaurant().get("userName").getAsString());
        click(pay, R.id.pay_activity_tv_100);
        click(pay, R.id.pay_activity_lin_bank);
        click(pay, R.id.pay_activity_bt_pay);
        settle();
        // Index 0 assumes the payOrders list starts empty, so the first entry is the order this
        // top-up made.
        JsonObject order = server().list("payOrders").get(0).getAsJsonObject();
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(100.0, order.get("amount").getAsDouble(), 0.001);
        assertEquals(restaurant().get("id").getAsString(), order.get("targetId").getAsString());

        Intent toBank = started(pay, PayWebViewActivity.class);
        // The order reaches the bank page as a serializable "data" extra; its bill number must
        // match the server's order.
        PayBankBean.DataBean data = (PayBankBean.DataBean) toBank.getSerializableExtra("data");
        assertEquals(order.get("billNo").getAsString(), data.getBillNo());
        PayWebViewActivity bank = open(PayWebViewActivity.class, toBank);
        assertEquals("银行卡支付", text(bank, R.id.tv_title));
        // Pressing back before payment finishes asks for confirmation instead of closing the page.
        click(bank, R.id.back);
        AlertDialog leave = alert();
        assertEquals("支付还未完成,确定退出吗？", shadowOf(leave).getMessage().toString());
    }

    @Test
    public void topUpInputRules() throws Exception {
        login();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        // Each press shows only the first failing check, in this order: account, empty amount,
        // zero, non-numeric amount, then payment method.
        click(pay, R.id.pay_activity_bt_pay);
        assertEquals("请输入手机号或用户名", toast());
        type(pay, R.id.pay_activity_et_phone, "nobody");
        click(pay, R.id.pay_activity_bt_pay);
        assertEquals("金额不能为空", toast());
        type(pay, R.id.pay_activity_et_money, "0");
        click(pay, R.id.pay_activity_bt_pay);
        assertEquals("金额应大于0", toast());
        type(pay, R.id.pay_activity_et_money, "abc");
        click(pay, R.id.pay_activity_bt_pay);
        assertEquals("请输入正常金额", toast());
        type(pay, R.id.pay_activity_et_money, "50");
        click(pay, R.id.pay_activity_bt_pay);
        assertEquals("请先选择支付方式", toast());
        settle();
        // None of the refused presses reached the server: no OtherRecharge.ashx request was
        // recorded.
        assertNull(server().last("Supplier/Pay/OtherRecharge.ashx"));

        // "nobody" passes every local check, so once WeChat is chosen the request goes out and the
        // refusal comes from the server.
        click(pay, R.id.pay_activity_lin_weixin);
        click(pay, R.id.pay_activity_bt_pay);
        settle();
        assertEquals("充值账户不存在", toast());
    }
}
