/*
 * Shows a paged, pull-to-refresh list of account entries fetched from Url.Shou_Zhi_Details,
 * filtered by a numeric trade type of 1, 2 or 3. The type comes from the "type" intent extra,
 * which defaults to 1, and changes when one of three entries is tapped in a drop-down under the
 * title. Each such tap resets to page 1 and reloads. Pull-down and pull-up both go through
 * getData, which shares the page, allpage and adapter fields with its network callback: UPDATE
 * clears and refills the list, while LOAD appends the next page.
 */
package com.misanix.supplysecretary.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.commonslibrary.commons.net.BaseRemoteModel;
import com.commonslibrary.commons.net.RequestCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.BaseActivity;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.NetResultArrayBean;
import com.misanix.supplysecretary.base.Url;
import com.misanix.supplysecretary.user.adapter.ShouZhiMingXiAdapter;
import com.misanix.supplysecretary.user.bean.ShouZhiBean;
import com.misanix.supplysecretary.util.JsonUtils;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouZhiMingXiActivity extends BaseActivity {
    @BindView(R.id.shou_zhi_ming_xi_listview)
    PullToRefreshListView listView;
    /**
     * Backing list handed to the adapter in initView; onDestroy drops the reference.
     */
    private ArrayList<ShouZhiBean> list;
    private ShouZhiMingXiAdapter adapter;
    /**
     * UPDATE and LOAD tell getData whether to restart at page 1 and replace the list, or to
     * advance one page and append.
     */
    private final int UPDATE = 1;
    private final int LOAD = 2;
    /**
     * Current page number; getData sets or increments it before a request, then overwrites it with
     * the server's thispage, so after a response it follows the server.
     */
    private int page = 1;
    private PopupWindow popupWindow;
    /**
     * Trade type sent as TradeType; the value 3 also selects the alternate title in getTitleName.
     */
    private int type = 1;
    /**
     * Total page count from the last response; a LOAD that ends past it triggers the
     * no-more-content toast.
     */
    private int allpage =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so type is already set if the base setup asks for the title
        // or loads data.
        type = getIntent().getIntExtra("type", 1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getTitleType() {
        return 0;
    }

    @Override
    protected String getTitleName() {
        // Only type 3 gets its own starting title; types 1 and 2 both start with the general
        // title, which is also the first popup entry.
        return type == 3 ? "提现支出" : "收支明细";//默认账目收支
    }

    @Override
    protected void initListener() {
        tv_title_name.setOnClickListener(this);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // After a 300 ms delay the refresh indicator is closed first and the request is
                // started afterwards, so the indicator does not wait for the network.
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                        getData(type, UPDATE);
                    }
                }, 300);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                        // getData increments page before requesting, so a pull-up while on page 2
                        // asks for page 3.
                        getData(type, LOAD);
                    }
                }, 300);
            }
        });
    }

    @Override
    public int getView() {
        return R.layout.activity_shou_zhi_ming_xi;
    }

    @Override
    public void initView() {
        // A 30×30 px arrow on the right of the title marks it as the drop-down toggle that onClick
        // handles.
        Drawable draw = getResources().getDrawable(R.drawable.icon_xia);
        draw.setBounds(0, 0, 30, 30);
        tv_title_name.setCompoundDrawables(null, null, draw, null);
        iv_title_left.setVisibility(View.VISIBLE);
        // The popup must exist before the first title tap, because onClick calls
        // popupWindow.isShowing without a null check.
        updatePopWin();
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        list = new ArrayList<>();
        adapter = new ShouZhiMingXiAdapter(this, list);
        listView.setAdapter(adapter);
        // First load for the type taken from the intent; UPDATE forces page to 1.
        getData(type, UPDATE);
    }

    /**
     * 初始化弹窗
     */
    private void initPopWin(String text1, String text2, String text3) {
        // Builds a new popup on every call; clicks on the three entries come back to this
        // activity's onClick, where they are told apart by the tv_text1 to tv_text3 ids.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_view, null);
        TextView tv_text1 = view.findViewById(R.id.tv_text1);
        TextView tv_text2 = view.findViewById(R.id.tv_text2);
        TextView tv_text3 = view.findViewById(R.id.tv_text3);
        tv_text1.setText(text1);
        tv_text2.setText(text2);
        tv_text3.setText(text3);
        tv_text1.setOnClickListener(this);
        tv_text2.setOnClickListener(this);
        tv_text3.setOnClickListener(this);
        // Full width and content height; onClick shows it below title_xian.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_text1:
                // The tapped entry's text becomes the title and the popup is rebuilt, but a reload
                // happens only if that text equals the literal checked below, so the popup labels
                // and these literals must stay identical.
                tv_title_name.setText(((TextView) v).getText().toString());
                popupWindow.dismiss();
                updatePopWin();
                if (tv_title_name.getText().toString().equals("收支明细")) {
                    type = 1;
                    page = 1;
                    getData(type, UPDATE);
                }
                break;
            case R.id.tv_text2:
                tv_title_name.setText(((TextView) v).getText().toString());
                popupWindow.dismiss();
                updatePopWin();
                if (tv_title_name.getText().toString().equals("供应商结算收入/支出")) {
                    type = 2;
                    page = 1;
                    getData(type, UPDATE);
                }
                break;
            case R.id.tv_text3:
                tv_title_name.setText(((TextView) v).getText().toString());
                popupWindow.dismiss();
                updatePopWin();
                if (tv_title_name.getText().toString().equals("提现支出")) {
                    type = 3;
                    page = 1;
                    getData(type, UPDATE);
                }
                break;
            case R.id.iv_title_left:
                finish();
                break;
            // A tap on the title toggles the popup open or closed.
            case R.id.tv_title_name:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(title_xian);
                }
                break;
        }
    }

    private void updatePopWin() {
        // Entry order fixes the type mapping used in onClick: the first entry is type 1, the
        // second type 2, the third type 3.
        initPopWin("收支明细", "供应商结算收入/支出", "提现支出");
    }

    /**
     * 获取数据
     */
    private void getData(int type, int listviewModeType) {
        // For example, a LOAD from page 2 sends page 3, and an UPDATE always sends 1; any other
        // mode value leaves page unchanged.
        if (listviewModeType == UPDATE) {
            page = 1;
        } else if (listviewModeType == LOAD) {
            page++;
        }
        Map<String, Object> map = new HashMap<>();
        String UserId = LocalCacheUtils.getInstance().getUserId();
        // port_password is derived from the user id by BasePresenter and is sent together with
        // that id.
        map.put("port_password", new BasePresenter().generatePortPassword(UserId));
        map.put("TUserID", UserId);
        map.put("TradeType", type + "");
        map.put("page", page + "");
        BaseRemoteModel baseRemoteModel = new BaseRemoteModel();
        baseRemoteModel.doPost(Url.Shou_Zhi_Details, map, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String result) {
                // onDestroy nulls the adapter, so a response that arrives after the screen is gone
                // is dropped here.
                if (adapter == null) {
                    return;
                }
                NetResultArrayBean arr = JsonUtils.parseArrayNetResult(result);
                // page and allpage are taken from the response before the status check, so they
                // update even when the code is not 200.
                page =arr.getPageinfo().getThispage();
                allpage =arr.getPageinfo().getAllpage();
                if (arr.getStatus() != null && arr.getStatus().getCode() == 200) {
                    List<ShouZhiBean> lists = JsonUtils.parseShouZhi(arr.getBackinfo().toString());
                    // UPDATE clears the list even when the new page is empty, so an empty result
                    // leaves an empty list.
                    if (listviewModeType == UPDATE)
                        adapter.clear();
                    if (lists != null && lists.size() > 0) {
                            // Example: with allpage 3, a LOAD that the server answers with
                            // thispage 4 shows the toast, and any returned items are still
                            // appended.
                            if(listviewModeType == LOAD && page>allpage){
                                ToastUtil.show(ShouZhiMingXiActivity.this,"没有更多内容");
                            }
                        adapter.add(lists);
                    }
                    adapter.notifyDataSetChanged();
                } else if (arr.getStatus() != null) {
                    ToastUtil.show(ShouZhiMingXiActivity.this, arr.getStatus().getMessage());
                }
            }

            @Override
            public void onFailure(String errorMessage, Exception exception) {
                // Undoes the increment of a failed pull-up so the next pull-up asks for the same
                // page again; page is never lowered below 1 here.
                if (listviewModeType == LOAD && page > 1) {
                    page--;
                }
                // No toast appears once onDestroy has nulled the adapter.
                if (adapter != null) {
                    ToastUtil.show(ShouZhiMingXiActivity.this, errorMessage);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Nulling the adapter tells any pending callbacks to skip their work.
        popupWindow = null;
        adapter = null;
        if (list != null && list.size() > 0) {
            for (ShouZhiBean bean : list) {

            }
            list = null;
        }
        super.onDestroy();
    }

}
