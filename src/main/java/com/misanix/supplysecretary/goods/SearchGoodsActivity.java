/*
 * Search screen for goods to quote, with two panels: an initial panel (`mLlSearch` with
 * `mEtSearch`) and a results panel (`mLlSearchList` with `mEtSerch` and the `XRecyclerView`). A
 * search from either box trims the text into `key`, resets `pageIndex` to 1 and calls `getData`.
 * `getData` asks the presenter for one page, and the presenter reports back through
 * `onGetGoodListSuccess` or `onGetGoodsListFailed`. `key`, `pageIndex` and `list` are shared by
 * search, pull-to-refresh and load-more: page 1 replaces the list and builds a new adapter, later
 * pages append, and `pageIndex` advances only on a non-empty reply. Two rows open
 * `QuotationsListActivity` with `IsQuotedPrice` set to `YES` or `NO`.
 */
package com.misanix.supplysecretary.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonslibrary.commons.utils.KeyBoadUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.goods.adapter.QuotedGoodsAdapter;
import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsBean;
import com.misanix.supplysecretary.goods.presenter.GoodsPresenterImpl;
import com.misanix.supplysecretary.goods.view.IGetGoodsListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商品列表
 */
public class SearchGoodsActivity extends GBaseActivity implements IGetGoodsListView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView mTvBarRight;
    @BindView(R.id.rl_bar)
    RelativeLayout mRlBar;
    @BindView(R.id.ll_all)
    LinearLayout mLlAll;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.search_Ll)
    LinearLayout mSearchLl;
    @BindView(R.id.bt_search)
    Button mBtSearch;
    @BindView(R.id.search_ll_goods)
    LinearLayout mSearchLlGoods;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.et_serch)
    EditText mEtSerch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.ll_layout)
    LinearLayout mLlLayout;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.xr_list)
    XRecyclerView mXrList;
    @BindView(R.id.ll_search_list)
    LinearLayout mLlSearchList;
    @BindView(R.id.rl_quoted_price)
    RelativeLayout rlQuotedPrice;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.rl_no_offer)
    RelativeLayout rlNoOffer;
    private QuotedGoodsAdapter adapter;
    /**
     * Last accepted query, reused by refresh and load-more. It stays null until the first search,
     * so those listeners do nothing before then.
     */
    private String key;
    /**
     * Backing list handed to the adapter. It is cleared only when a non-empty first page arrives.
     */
    private List<QuotedGoodsBean.BackinfoBean> list = new ArrayList<>();
    /**
     * 1-based number of the next page to request.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per request.
     */
    private int pageSize = 15;
    GoodsPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seach_goods);
        hideKeyboardByLayout(findViewById(R.id.ll_all));
        // Binding must come before `initView` and `initListener`, which use the bound views.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        // Tapping a box or its row restores focus and the keyboard, because `clearFocs` turns
        // focusability off after each search.
        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocs(mEtSearch);
            }
        });
        mEtSerch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocs(mEtSerch);
            }
        });
        mSearchLlGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocs(mEtSearch);
            }
        });
        mSearchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocs(mEtSerch);
            }
        });


        mXrList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Starts over at page 1, so the reply replaces the list instead of appending.
                if (!TextUtils.isEmpty(key)) {
                    pageIndex = 1;
                    getData(key);
                }

            }

            @Override
            public void onLoadMore() {
                if (!TextUtils.isEmpty(key)) {
                    // Uses the current `pageIndex`, which the last successful reply has already
                    // advanced.
                    getData(key);

                }

            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning `false` leaves any
                // other action unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    // 隐藏软键盘
                    KeyBoadUtils.hideSoftKeyboard(SearchGoodsActivity.this, mTvSearch);
                    key = mEtSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.show(SearchGoodsActivity.this, "请输入商品或是关键字");
                        return false;
                    }

                    clearFocs(mEtSearch);
                    clearFocs(mEtSerch);
                    // Switches from the initial panel to the results panel and copies the query
                    // into the second box, so further searches continue from there.
                    mLlSearch.setVisibility(View.GONE);
                    mLlSearchList.setVisibility(View.VISIBLE);
                    mEtSerch.setText(key);
                    getData(key);
                    return true;
                }
                return false;
            }
        });
        mEtSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 隐藏软键盘
                KeyBoadUtils.hideSoftKeyboard(SearchGoodsActivity.this, mTvSearch);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    key = mEtSerch.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.show(SearchGoodsActivity.this, "请输入商品或是关键字");
                        return false;
                    }
                    clearFocs(mEtSerch);
                    getData(key);
                    return true;
                }
                return false;
            }
        });

        rlQuotedPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The two rows differ only in this extra: `YES` here and `NO` for `rlNoOffer`.
                bundle.putString("IsQuotedPrice", "YES");
                startActivity(QuotationsListActivity.class, bundle);
            }
        });

        rlNoOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("IsQuotedPrice", "NO");
                startActivity(QuotationsListActivity.class, bundle);
            }
        });


    }

    private void initView() {

        mTvBarTitle.setText("查找要报价的食材");
        presenter = new GoodsPresenterImpl(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrList.setLayoutManager(layoutManager);

        mXrList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // adapter is only created after the first non-empty reply.
                if (adapter != null) {
                    // `hideAndRequest` runs on every change of scroll state, not only when
                    // scrolling stops.
                    adapter.hideAndRequest();
                }
            }
        });
    }

    /**
     * description: 取消焦点并隐藏键盘
     */
    private void clearFocs(EditText view) {
        if (view != null) {
            // Turning focusability off keeps the box from reclaiming focus and the keyboard;
            // `requestFocs` turns it back on.
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            KeyBoadUtils.hideSoftKeyboard(this, view);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before `super.onDestroy()`, so the scroll listener's null check skips any late
        // callback.
        adapter = null;
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.ll_all, R.id.bt_search, R.id.iv_delete, R.id.iv_finish,
            R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;
            case R.id.ll_all:
                KeyBoadUtils.hideSoftKeyboard(this, mLlAll);
                break;
            case R.id.bt_search:
                // Same steps as the search action on `mEtSearch`.
                pageIndex = 1;
                // 隐藏软键盘
                KeyBoadUtils.hideSoftKeyboard(this, mTvSearch);
                key = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {

                    ToastUtils.show(this, "请输入商品或是关键字");
                    return;
                }

                clearFocs(mEtSearch);
                mLlSearch.setVisibility(View.GONE);
                mLlSearchList.setVisibility(View.VISIBLE);
                mEtSerch.setText(key);
                getData(key);
                break;
            case R.id.iv_delete:
                // Clears only the text; `key` and the shown results stay, so a refresh still
                // repeats the old query.
                mEtSerch.setText("");
                break;
            case R.id.iv_finish:

                finish();
                break;
            case R.id.tv_search:
                // Same steps as the search action on `mEtSerch`, but the keyboard is hidden after
                // the request is sent.
                pageIndex = 1;
                key = mEtSerch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.show(this,
                            "请输入商品或是关键字");
                    return;
                }
                clearFocs(mEtSerch);
                getData(key);
                KeyBoadUtils.hideSoftKeyboard(this, mTvSearch);
                break;
            default:
                break;
        }
    }

    /**
     * description: 获取焦点并显示键盘
     */
    private void requestFocs(EditText view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.findFocus();
        KeyBoadUtils.showSoftKeyboard(this, view);
    }

    private void getData(String name) {
        // The loading dialog appears only for the first page; load-more requests show none.
        if (pageIndex == 1) {
            presenter.openLoadingDialog(this);
        }
        // Only the keyword and paging are sent; the other filters are passed as empty strings.
        presenter.doGetQuotationList("", name, pageIndex, pageSize, "", "", "");
    }

    @Override
    public void onGetGoodListSuccess(QuotedGoodsBean entity) {
        presenter.closeLoadingDialog();
        // An empty or missing page ends paging. On page 1 the list and adapter are left as they
        // were, and a toast shows the query in quotes.
        if (entity.getBackinfo() == null || entity.getBackinfo().isEmpty()) {

            mXrList.setNoMore(true);
            if (pageIndex == 1) {
                mXrList.refreshComplete();
                ToastUtils.show(this, "暂未搜索到" + "\"" + key + "\"" + "相关数据");
            } else {
                mXrList.loadMoreComplete();
            }
        } else {
            if (pageIndex == 1) {
                list.clear();
                list.addAll(entity.getBackinfo());

                // A new adapter is built on every non-empty first page, so `adapter` exists only
                // after one.
                adapter = new QuotedGoodsAdapter(this, list, presenter);

                adapter.setPicture("有图");

                mXrList.setAdapter(adapter);
                mXrList.refreshComplete();
            } else {
                list.addAll(entity.getBackinfo());
                // Safe to reach, because `pageIndex` passes 1 only after a first page has built
                // the adapter.
                adapter.notifyDataSetChanged();
                mXrList.loadMoreComplete();
            }
            mXrList.setNoMore(false);
            // For example, a first page of 15 rows moves `pageIndex` to 2, so the next load-more
            // asks for page 2.
            pageIndex++;
        }
    }

    @Override
    public void onGetGoodsListFailed(String errorMessage) {
        ToastUtils.show(this, errorMessage);
        // `pageIndex` is left unchanged, so retrying asks for the same page. The dialog is closed
        // only for page 1, matching `getData`, which opens it only there.
        if (pageIndex == 1) {
            presenter.closeLoadingDialog();
            mXrList.refreshComplete();
        } else {
            mXrList.loadMoreComplete();
        }
    }
}
