/*
 * Shows the detail of one complaint whose id arrives as the "appealId" intent extra. onCreate
 * binds the views and then asks ComplainPresenterImpl for the detail. The presenter answers
 * through a RequestCallBack with a JSON string, which fromJson turns into a ComplainDetailBean.
 * The bean's backinfo fills the text views, the item list and the call button. The title bar is
 * set up through getTitleType, getTitleName, getView and initListener. The IComplainView list
 * callbacks have empty bodies here, because this screen uses only the direct callback.
 */
package com.misanix.supplysecretary.complain;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.net.RequestCallBack;
import com.commonslibrary.commons.utils.PhoneUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.BaseActivity;
import com.misanix.supplysecretary.complain.adapter.ComplainDetailsAdapter;
import com.misanix.supplysecretary.complain.model.ComplainBean;
import com.misanix.supplysecretary.complain.model.ComplainDetailBean;
import com.misanix.supplysecretary.complain.presenter.ComplainPresenterImpl;
import com.misanix.supplysecretary.complain.view.IComplainView;
import com.misanix.supplysecretary.util.PriceFormatUtils;
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.view.MyListView;

import java.util.List;

public class ComplainDetailActvitity extends BaseActivity implements IComplainView {


    @BindView(R.id.tv_tousuRen_name)
    TextView tv_tousuRen_name;
    @BindView(R.id.tv_tousu_phonenum)
    TextView tv_tousu_phonenum;
    @BindView(R.id.oder_complain_state)
    TextView oder_complain_state;
    @BindView(R.id.tv_orderx_xiadan__time)
    TextView tv_orderx_xiadan__time;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;//订单状态
    @BindView(R.id.tv_compalin_type)
    TextView tv_compalin_type;
    @BindView(R.id.tv_compalin_note)
    TextView tv_compalin_note;//投诉备注
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_order_hedan_time)
    TextView tv_order_hedan_time;
    @BindView(R.id.tv_order_cancle_time)
    TextView tv_order_cancle_time;
    @BindView(R.id.mylistview_complain)
    MyListView mylistview_complain;
    @BindView(R.id.tv_order_sum_price)
    TextView tv_order_sum_price;
    @BindView(R.id.tv_order_min_price)
    TextView tv_order_min_price;
    @BindView(R.id.item_order_details_price_actual)
    TextView item_order_details_price_actual;
    @BindView(R.id.order_btn_contact_shop)
    TextView order_btn_contact_shop;


    /**
     * Created in onCreate with this activity as its view. The detail request reports back through
     * its own callback, not through the IComplainView methods.
     */
    private ComplainPresenterImpl mComplainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the request below, because the success callback writes to these bound
        // fields.
        ButterKnife.bind(this);
        // Null if the starter left out the extra; the value is passed to the presenter unchanged.
        String appealId = getIntent().getStringExtra("appealId");
        mComplainPresenter = new ComplainPresenterImpl(this);
        mComplainPresenter.doGetComplainDetail(appealId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // A null result from fromJson takes the else branch and shows a toast. Every field
                // below is read through getBackinfo(), so a non-null bean must also carry a
                // backinfo.
                final ComplainDetailBean complainBean = fromJson(result, ComplainDetailBean.class);
                if (complainBean != null) {
                    tv_tousuRen_name.setText(complainBean.getBackinfo().getRestUserName());
                    tv_tousu_phonenum.setText(complainBean.getBackinfo().getRestMobile());//投诉商家
                    // An empty appeal type shows "无" rather than a blank field; the memo and merge
                    // time below do the same.
                    // The server sends the reason text in AppealStatus and the state code in AppealType.
                    tv_compalin_type.setText(TextUtils.isEmpty(complainBean.getBackinfo().getAppealStatus()) ? "无" : complainBean.getBackinfo().getAppealStatus());//投诉类型
                    // State "0" means in progress and "100" means done; any other value,
                    // including an unknown code, shows "处理失败". A null state throws here.
                    if (complainBean.getBackinfo().getAppealType().equals("0")) {
                        oder_complain_state.setText("处理中");//投诉状态
                    } else if (complainBean.getBackinfo().getAppealType().equals("100")) {
                        oder_complain_state.setText("处理完毕");//投诉状态
                    } else {
                        oder_complain_state.setText("处理失败");//投诉状态
                    }

                    tv_compalin_note.setText(TextUtils.isEmpty(complainBean.getBackinfo().getDealAppealMemo()) ? "无" : complainBean.getBackinfo().getDealAppealMemo());//投诉备注信息
                    tv_order_id.setText(complainBean.getBackinfo().getDealSN());
                    tv_order_state.setText(complainBean.getBackinfo().getDealStatus());
                    tv_orderx_xiadan__time.setText(complainBean.getBackinfo().getDealOperateTime());//下单
                    tv_order_hedan_time.setText(TextUtils.isEmpty(complainBean.getBackinfo().getDealHDTime()) ? "无" : complainBean.getBackinfo().getDealHDTime());//合单
                    tv_order_cancle_time.setText(complainBean.getBackinfo().getDealCancleTime());//取消
                    // A new ComplainDetailsAdapter is built on each success and holds this list as
                    // returned.
                    List<ComplainDetailBean.BackinfoBean.DetailListBean> detailList = complainBean.getBackinfo().getDetailList();

                    mylistview_complain.setAdapter(new ComplainDetailsAdapter(ComplainDetailActvitity.this, detailList));

                    //总数   最低价     实付金额
                    tv_order_sum_price.setText("合计:" + complainBean.getBackinfo().getDealCount() + "件");
                    // Both amounts become strings through String.valueOf and are formatted with a
                    // label prefix and an empty second text. The count line above is built
                    // directly instead: a count of 3 shows "合计:3件".
                    tv_order_min_price.setText(PriceFormatUtils.formatPrice("最低:", "", ComplainDetailActvitity.this,
                            String.valueOf(complainBean.getBackinfo().getDealVIPMoney())));
                    item_order_details_price_actual.setText(PriceFormatUtils.formatPrice("实付金额:", "", ComplainDetailActvitity.this,
                            String.valueOf(complainBean.getBackinfo().getDealMoney())));
                    // The listener captures the final bean, so a tap dials getRestMobile from this
                    // response, the same number shown in tv_tousu_phonenum.
                    order_btn_contact_shop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhoneUtils.call(ComplainDetailActvitity.this, complainBean.getBackinfo().getRestMobile());
                        }
                    });

                } else {
                    ToastUtil.show(ComplainDetailActvitity.this, "返回数据为空");
                }
            }

            @Override
            public void onFailure(String errorMessage, Exception e) {

            }
        });

    }

    @Override
    protected int getTitleType() {
        return 1;
    }

    @Override
    protected String getTitleName() {
        return "订单详情";
    }

    @Override
    protected void initListener() {
        // Both title views send their taps to onClick below, which acts only on the back icon.
        iv_title2_left.setOnClickListener(this);
        tv_title2_right.setOnClickListener(this);
    }

    @Override
    public int getView() {
        // Layout id used for this screen; ButterKnife.bind in onCreate needs every bound id to be
        // present in it.
        return R.layout.activity_complain_details;
    }

    @Override
    public void initView() {

        // The back icon also gets its own finishing listener here. setOnClickListener replaces the
        // previous listener, so the one kept depends on whether initView or initListener runs
        // last; both finish the activity.
        iv_title2_left.setVisibility(View.VISIBLE);
        iv_title2_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();

    }

    private void getData() {
    }

    @Override
    public void onClick(View v) {
        // Only the back icon has a case. A tap on tv_title2_right matches nothing and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_title2_left:
                finish();
                break;
        }

    }

    @Override
    public void onGetComplainListSuccess(List<ComplainBean.BackinfoBean> backinfoBeanList) {

    }

    @Override
    public void onnGetComplainListFailed(String message) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
