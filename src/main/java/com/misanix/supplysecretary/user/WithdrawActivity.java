/*
 * Shows a withdrawal screen. On creation it asks the presenter for cash info, and
 * onWithDrawCashInfoSuccess fills in the bank details, the usable amount and a bill list, enabling
 * the confirm button only when the usable money is above zero. Tapping confirm opens a dialog that
 * quotes the amount and fee, and its positive button calls presenter.doWithDraw. The presenter
 * then answers through onWithDrawSuccess, which shows a success dialog, or through a failure
 * callback, which shows a toast. cashInfoBean is the state shared between the info callback and
 * the confirm dialog.
 */
package com.misanix.supplysecretary.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.finance.FinancialManagementActivity;
import com.misanix.supplysecretary.user.adapter.WithDrawBillAdapter;
import com.misanix.supplysecretary.user.bean.WithdrawCashInfoBean;
import com.misanix.supplysecretary.user.presenter.UserPresenterImpl;
import com.misanix.supplysecretary.user.view.IWithdrawView;
import com.misanix.supplysecretary.util.DialogFactory;
import com.misanix.supplysecretary.view.MyListView;

import java.util.List;

public class WithdrawActivity extends GBaseActivity implements IWithdrawView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_withdraw_mount)
    TextView tvWithdrawMount;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_goto_rule)
    TextView tvGotoRule;
    @BindView(R.id.tv_confirm_withdraw)
    TextView tvConfirmWithdraw;
    @BindView(R.id.listView_bill)
    MyListView listViewBill;

    UserPresenterImpl presenter;
    /**
     * Null until onWithDrawCashInfoSuccess runs; confirmDialog reads it without its own check, so
     * callers must guard it.
     */
    WithdrawCashInfoBean cashInfoBean;
    WithDrawBillAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Must follow setContentView so the annotated views exist, and must precede any use of
        // tvBarTitle or tvConfirmWithdraw below.
        ButterKnife.bind(this);
        presenter = new UserPresenterImpl(this);
        // Asynchronous: the result arrives later via onWithDrawCashInfoSuccess or
        // onWithDrawCashInfoFailed, so the button state set below applies until then.
        presenter.doWithDrawCashInfo();
        tvBarTitle.setText("我要提现");
        // Stays disabled until cash info reports a usable amount above zero; nothing shown here
        // disables it again once enabled.
        tvConfirmWithdraw.setEnabled(false);
    }

    @OnClick({R.id.iv_back, R.id.tv_goto_rule, R.id.tv_confirm_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_goto_rule:
                startActivity(WithDrawRuleActivity.class);
                break;
            case R.id.tv_confirm_withdraw:
                // Besides the disabled button, this guard keeps confirmDialog from dereferencing a
                // bean that has not arrived yet.
                if (cashInfoBean != null) {
                    confirmDialog();
                }
                break;

        }
    }

    /**
     * Builds the confirmation text from moneyUseable and cashFee, prefixed with "" so any numeric
     * type becomes its string form; for example 120.5 and 2.0 fill the two %s slots in that order.
     * Only the positive button triggers the withdrawal request.
     */
    public void confirmDialog() {
        String money = "" + cashInfoBean.getData().getMoneyUseable();
        String fee = "" + cashInfoBean.getData().getCashFee();
        String message = String.format("您本次提现金额为￥%s,收取￥%s的手续费,确认无误后点击确认", money, fee);
        DialogFactory.create(this)
                .setNoTitle()
                .setPositive(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.doWithDraw();
                    }
                })
                .setNagetive()
                .setMessage(message)
                .show();
    }

    /**
     * Offers two exits after a successful request: the positive button opens
     * FinancialManagementActivity with extras "tab" = 0 and "tabs" = 2, and the negative button
     * closes this screen.
     */
    public void successDialog() {
        String message = "您的提现申请已经成功提交,预计1-3个工作日就会收到(节假日顺延),请注意查收,点击查看提现状态";
        DialogFactory.create(this)
                .setTitle("温馨提示")
                .setPositive("查看状态", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle bundle = new Bundle();
                        bundle.putInt("tab", 0);
                        bundle.putInt("tabs", 2);
                        startActivity(FinancialManagementActivity.class, bundle);
                    }
                })
                .setNagetive(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setMessage(message)
                .show();
    }

    /**
     * Only shows the dialog; the displayed amount and the enabled button are not refreshed here.
     */
    @Override
    public void onWithDrawSuccess() {
        successDialog();
    }

    @Override
    public void onWithDrawFailed(String errorString) {
        // The confirm button keeps its state, so the user can retry after the toast.
        ToastUtils.show(this, errorString);
    }

    @Override
    public void onWithDrawCashInfoSuccess(WithdrawCashInfoBean cashInfoBean) {
        this.cashInfoBean = cashInfoBean;
        // Strictly greater than zero: a zero or negative usable amount leaves the button disabled.
        if (cashInfoBean.getData().getMoneyUseable() > 0) {
            tvConfirmWithdraw.setEnabled(true);
        }
        // Account name and account number share one line, separated by four tab characters.
        tvUserName.setText("开户人:" + cashInfoBean.getData().getAccountName() + "\t\t\t\t" + cashInfoBean.getData().getAccountNum());
        tvBankAccount.setText("所在支行:" + cashInfoBean.getData().getBankBranch());
        tvBankName.setText("开户行:" + cashInfoBean.getData().getBankName());
        tvWithdrawMount.setText("￥" + cashInfoBean.getData().getMoneyUseable());
        List<WithdrawCashInfoBean.DataBean.SupplierBillsBean> list = cashInfoBean.getData().getSupplierBills();
        // A new adapter is built on every info callback instead of updating an existing one.
        adapter=new WithDrawBillAdapter(this,list);
        listViewBill.setAdapter(adapter);

    }

    @Override
    public void onWithDrawCashInfoFailed(String errorString) {
        ToastUtils.show(this, errorString);
    }
}
