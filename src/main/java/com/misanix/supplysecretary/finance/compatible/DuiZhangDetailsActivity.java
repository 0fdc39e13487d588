/*
 * Shows one account check with its detail lines and lets the user confirm it. onCreate reads the
 * record id and mode from the Intent and asks FinancePresenterImpl for page 1. The presenter
 * answers through the IDuiZhangView callbacks, which fill the header text views and the templist
 * that DuiZhangDetailAdapterNew shares. Mode 1 hides the confirm button. A successful confirm
 * returns result code 106 with the id and closes the screen. Load-more fetches nothing; it only
 * marks the list as having no more rows.
 */
package com.misanix.supplysecretary.finance.compatible;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.commonslibrary.commons.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.BaseActivity;
import com.misanix.supplysecretary.finance.adapter.DuiZhangDetailsAdapter;
import com.misanix.supplysecretary.finance.model.domain.DuiZhangDetailsBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;
import com.misanix.supplysecretary.finance.view.IDuiZhangView;
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.util.ToolString;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DuiZhangDetailsActivity extends BaseActivity implements IDuiZhangView{

    @BindView(R.id.dui_zhang_id)
    TextView tv_dui_zhang_id;
    @BindView(R.id.dui_zhang_time)
    TextView tv_dui_zhang_time;
    @BindView(R.id.dui_zhang_start_time)
    TextView tv_dui_zhang_start_time;
    @BindView(R.id.dui_zhang_jie_suan)
    TextView tv_dui_zhang_jie_suan;
    @BindView(R.id.dui_zhang_xian_jin)
    TextView tv_dui_zhang_xian_jin;
    @BindView(R.id.dui_zhang_ying_jie)
    TextView tv_dui_zhang_ying_jie;
    @BindView(R.id.dui_zhang_mylistview)
    XRecyclerView listView;
    @BindView(R.id.dui_zhang_que_ren)
    Button bt_dui_zhang_que_ren;


    private int page = 1;
    private int type;
    private String id;


    private DuiZhangDetailsAdapter adapter;

    private DuiZhangDetailAdapterNew adapterNew;
    private List<DuiZhangDetailsBean.AccountDetailEntity> templist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("xiao","oncreate");
        id = getIntent().getStringExtra("id");
        // A missing type extra gives -1, which initView treats like 0 and so shows the confirm
        // button.
        type = getIntent().getIntExtra("type", -1);
        // The adapter wraps templist itself, so later changes to templist need only a
        // notifyDataSetChanged.
        adapterNew = new DuiZhangDetailAdapterNew(this,templist);
        super.onCreate(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // The presenter must exist before getData, which calls it straight away.
        presenter = new FinancePresenterImpl(this, this);
        getData(page, type, null);
    }

    private FinancePresenterImpl presenter;

    /**
     * The request always uses the id field read in onCreate. The reply arrives later through
     * getDuiZhangDetialSuccess or getDuiZhangDetialFailed.
     */
    private void getData(int page, int type, final PullToRefreshBase<ListView> pullToRefreshBase) {
        presenter.getDuiZhangDetail(type, page, id);
    }

    /**
     * Amounts get a yuan sign after doubleFormat. Text values are concatenated as they are, so a
     * null field shows as the text null.
     */
    private void updateUI(DuiZhangDetailsBean bean) {
        tv_dui_zhang_id.setText("对账编号:" + bean.getAccountSN());
        tv_dui_zhang_time.setText("账期:" + bean.getAccountTerm());
        tv_dui_zhang_start_time.setText("发起时间:" + bean.getLaunchAccountDate());
        tv_dui_zhang_jie_suan.setText("结算总额:￥" + ToolString.doubleFormat(bean.getBalanceTotalMoney()));
        tv_dui_zhang_xian_jin.setText("现金实收:￥" + ToolString.doubleFormat(bean.getReceiveCash()));
        tv_dui_zhang_ying_jie.setText("￥"+ToolString.doubleFormat(bean.getThisShouldBalance()));
    }

    @Override
    protected int getTitleType() {
        return 0;
    }

    @Override
    protected String getTitleName() {
        return "对账清单";
    }

    @Override
    protected void initListener() {
        bt_dui_zhang_que_ren.setOnClickListener(this);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // With page reset to 1, the success callback clears templist before adding rows,
                // so a refresh replaces them instead of duplicating them.
                page = 1;
                getData(page, type, null);
            }

            @Override
            public void onLoadMore() {
                // No further page is requested: loading ends at once and the list is marked as
                // having no more rows.
                listView.loadMoreComplete();
                listView.setNoMore(true);
                adapterNew.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getView() {
        return R.layout.activity_dui_zhang_details_new;
    }

    @Override
    public void initView() {
        iv_title_left.setVisibility(View.VISIBLE);
        listView.setAdapter(adapterNew);
        // Only mode 1 hides the confirm button; 0, -1 or any other value shows it.
        if (type == 1) {
            bt_dui_zhang_que_ren.setVisibility(View.GONE);
        } else {
            bt_dui_zhang_que_ren.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.dui_zhang_que_ren:
                queRenDuiZhang();
                break;
        }
    }

    private void queRenDuiZhang() {
        presenter.confirmDuiZhang(id);
    }

    @Override
    protected void onDestroy() {
        if (templist != null && templist.size() > 0) {
            for (DuiZhangDetailsBean.AccountDetailEntity detailEntity : templist) {
                detailEntity = null;
            }
            adapterNew = null;
            templist = null;
        }
        adapterNew = null;
        super.onDestroy();
    }


    @Override
    public void confirmDuiZhangSuccess(String success) {
        bt_dui_zhang_que_ren.setClickable(true);
        ToastUtil.show(this, success);
        Intent intent = new Intent();
        intent.putExtra("id",id);
        // Code 106 and the id go back to the list screen, which started this activity with request
        // code 105.
        setResult(106,intent);
        finish();
    }

    @Override
    public void confirmDuiZhangFailed(String err) {
        ToastUtils.show(this,err);
        bt_dui_zhang_que_ren.setClickable(true);
    }

    @Override
    public void getDuiZhangDetialSuccess(DuiZhangDetailsBean bean) {
        updateUI(bean);
        List<DuiZhangDetailsBean.AccountDetailEntity> list = bean.getAccountDetail();
        // An empty or null detail list on page 1 drops the old items and ends the refresh.
        if(list!=null && list.size()>0) {
            // Page 1 clears the old rows and ends the pull-to-refresh; any other page ends the
            // load-more footer and keeps the rows it already has.
            if (page == 1) {

                templist.clear();
                listView.refreshComplete();
            } else {
                listView.loadMoreComplete();
            }
            // This adds to the same list object the adapter holds, so notifying is enough to show
            // the new rows.
            templist.addAll(list);
            adapterNew.notifyDataSetChanged();
        } else if (page == 1) {
            templist.clear();
            adapterNew.notifyDataSetChanged();
            listView.refreshComplete();
        }
    }

    @Override
    public void getDuiZhangDetialFailed(String err) {
        // On failure only the refresh or load-more indicator is stopped; the rows and the header
        // keep their earlier values.
        if (page == 1) {
            listView.refreshComplete();
        } else {
            listView.loadMoreComplete();
        }
    }
}
