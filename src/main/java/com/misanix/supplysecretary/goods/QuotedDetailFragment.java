/*
 * Shows a paged, sortable list of quoted goods for one category. newInstance stores a category id,
 * a parent id and a type tag, which onCreate reads back. onCreateView builds the list once and
 * reuses that view on later calls. getData picks one of four presenter requests by the type tag
 * and sends the current page and three sort fields; the success or failure callback then ends the
 * list's refresh or load-more state. pageIndex is shared state: 1 means a fresh load that replaces
 * the rows and shows a loading dialog, and each non-empty page advances it.
 */
package com.misanix.supplysecretary.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.goods.adapter.QuotedGoodsAdapter;
import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsBean;
import com.misanix.supplysecretary.goods.presenter.GoodsPresenterImpl;
import com.misanix.supplysecretary.goods.view.IGetGoodsListView;
import com.misanix.supplysecretary.util.BaseCompat;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.util.LogUtil;

public class QuotedDetailFragment extends Fragment implements IGetGoodsListView {
    /**
     * Argument keys; the value stored under ARG_PARAM3 decides which presenter request getData
     * makes.
     */
    private static final String ARG_PARAM1 = "secondCategoryId";//三级目录id
    private static final String ARG_PARAM2 = "goodsCategoryId";//父类id 暂时没有用
    private static final String ARG_PARAM3 = "typeId";//是哪一个界面的标签
    private String goodsCategoryId;//父类id
    private String secondCategoryId;//三级目录id
    private String type;//是哪一个界面的标签
    private XRecyclerView rc_quoted_detail;
    private QuotedGoodsAdapter adapter;
    private GoodsPresenterImpl presenter;
    /**
     * Next page to ask for; reset to 1 by pull-to-refresh and by every header or picture click.
     */
    private int pageIndex = 1;//请求页数
    /**
     * Also the threshold for the end of data: a page with fewer rows than this turns load-more
     * off.
     */
    private int pageSize = 20;
    /**
     * Backing list given to the adapter; cleared on page 1 and appended to on later pages.
     */
    private List<QuotedGoodsBean.BackinfoBean> list = new ArrayList<>();
    /**
     * Cached root view, kept across onCreateView calls so the list, presenter and listeners are
     * built only once.
     */
    private View view;
    @BindView(R.id.tv_sort1)
    TextView tvSort1;
    @BindView(R.id.tv_sort2)
    TextView tvSort2;
    @BindView(R.id.tv_sort3)
    TextView tvSort3;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.tv_picture_type)
    TextView tvPictureType;
    /**
     * Each holds "asc", "desc", or "" when its header is not the checked one.
     */
    String sort1;
    String sort2;
    String sort3;
    private BaseCompat baseCompat;
    /**
     * After onCreateView or any header click exactly one of these is true; getData blanks the sort
     * value of the other two.
     */
    private boolean isTvSort1Checked = false;
    private boolean isTvSort2Checked = false;
    private boolean isTvSort3Checked = false;
    /**
     * Label handed to each new adapter and flipped by tv_picture_type, kept in step with
     * QuotedPriceActivity.isShowImage.
     */
    private String picture;
    /**
     * True until onResume has loaded data once.
     */
    private boolean isFistLoad = true;

    public static QuotedDetailFragment newInstance(String secondCategoryId, String goodsCategoryId, String type) {
        QuotedDetailFragment fragment = new QuotedDetailFragment();
        Bundle args = new Bundle();

        args.putString(ARG_PARAM1, secondCategoryId);
        args.putString(ARG_PARAM2, goodsCategoryId);
        args.putString(ARG_PARAM3, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("tag", "11");
        // Loads only when the view exists and the page is visible to the user; clearing the flag
        // first stops later resumes from reloading, and a page not visible on its first resume
        // waits for a later one.
        if (isFistLoad && view != null &&
                //判断滑动出来的界面
                getUserVisibleHint()) {
            isFistLoad = false;
            /**
             * 获取食材报价明细
             */
            getData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            secondCategoryId = getArguments().getString(ARG_PARAM1);
            goodsCategoryId = getArguments().getString(ARG_PARAM2);
            type = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle
                                     savedInstanceState) {
        // Only the first call inflates and wires the list; later calls return the same view with
        // its rows and listeners intact.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_quoted_sub, container, false);
            ButterKnife.bind(this, view);
            rc_quoted_detail = (XRecyclerView) view.findViewById(R.id.rc_quoted_detail);

            LinearLayoutManager layoutManager = new
                    LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rc_quoted_detail.setLayoutManager(layoutManager);
            // Any scroll state change calls hideAndRequest, but only once an adapter exists, which
            // happens on the first non-empty page.
            rc_quoted_detail.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (adapter != null) {
                        adapter.hideAndRequest();
                    }
                }
            });
            // The sort row is hidden for the "collectList" tag and shown for every other tag.
            if (type.equals("collectList")) {
                llRank.setVisibility(View.GONE);
            } else {
                llRank.setVisibility(View.VISIBLE);
            }
            presenter = new GoodsPresenterImpl(this);
            rc_quoted_detail.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts at page 1; load-more reuses pageIndex, which the last
                    // non-empty page already advanced.
                    pageIndex = 1;
                    getData();
                }

                @Override
                public void onLoadMore() {
                    getData();
                }
            });
        }
        // A cached view may still sit in its old container; it must be detached before the caller
        // adds it again, since a view can have only one parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Rebinding on every call keeps the bound header fields pointing into the cached view.
        ButterKnife.bind(this, view);
        // Must exist before the setDrawableRight calls below, which go through it.
        baseCompat = new BaseCompat(getActivity());
        // The picture state comes from the activity's static flag, so a toggle made on one page
        // shows on pages created or recreated later.
        if (QuotedPriceActivity.isShowImage) {
            picture = "有图";
            setDrawableRight(tvPictureType, R.mipmap.change, 0, 60);
        } else {
            picture = "无图";
            setDrawableRight(tvPictureType, R.mipmap.change_no, 0, 60);
        }
        // The default is the third sort field ascending; the other two headers get the neutral
        // icon and are no longer checked.
        isTvSort1Checked = false;
        isTvSort2Checked = false;
        isTvSort3Checked = true;
        setDrawableRight(tvSort2, R.mipmap.sort, 5, 30);
        setDrawableRight(tvSort1, R.mipmap.sort, 5, 30);
        tvSort3.setTextColor(Color.parseColor("#0fb1ea"));
        // This runs on every onCreateView, so a recreated view puts the sort back to this default
        // even if the user picked another.
        sort3 = "asc";
        setDrawableRight(tvSort3, R.mipmap.sort_up, 5, 30);
        return view;
    }

    /**
     * Thin pass-through to BaseCompat; padding and bounds go through unchanged.
     */
    public void setDrawableRight(TextView textView, int resId, int padding, int bounds) {
        baseCompat.setDrawableRight(textView, resId, padding, bounds);
    }

    private void getData() {
        // For example, after one click on tv_sort1 the request carries sort1 "asc" and sort2 and
        // sort3 as "", so only the first field sorts.
        if (!isTvSort1Checked) {
            sort1 = "";
        }
        if (!isTvSort2Checked) {
            sort2 = "";
        }
        if (!isTvSort3Checked) {
            sort3 = "";
        }
        // The dialog opens only for page 1 and is closed in the page-1 branches of both callbacks.
        if (pageIndex == 1) {
            presenter.openLoadingDialog(getActivity());
        }

        // Both quotation tags use the same request, with flag 1 for "quotationsPrice" and 0 for
        // "noquotationsPrice".
        if (type.equals("allList")) {
            presenter.doGetQuotationList(secondCategoryId, "", pageIndex, pageSize, sort1, sort2, sort3);
        } else if (type.equals("collectList")) {
            presenter.doGetCollectedList(pageIndex, pageSize, secondCategoryId, "", sort1, sort2, sort3);
        } else if (type.equals("quotationsPrice")) {
            presenter.doGetIsQuoationGoods(secondCategoryId, 1, pageIndex, pageSize, sort1, sort2, sort3);
        } else if (type.equals("noquotationsPrice")) {
            presenter.doGetIsQuoationGoods(secondCategoryId, 0, pageIndex, pageSize, sort1, sort2, sort3);
        }
    }

    @Override
    public void onGetGoodListSuccess(QuotedGoodsBean entity) {
        if (entity.getBackinfo() != null && !entity.getBackinfo().isEmpty()) {
            // Page 1 builds a new adapter over list with the current picture label and ends the
            // refresh; later pages append rows, notify the existing adapter and end load-more.
            if (pageIndex == 1) {
                list.clear();
                list.addAll(entity.getBackinfo());
                presenter.closeLoadingDialog();
                adapter = new QuotedGoodsAdapter(getActivity(), list, presenter);
                adapter.setPicture(picture);
                rc_quoted_detail.setAdapter(adapter);
                rc_quoted_detail.refreshComplete();
            } else {
                list.addAll(entity.getBackinfo());
                adapter.notifyDataSetChanged();
                rc_quoted_detail.loadMoreComplete();
            }
            // With pageSize 20, a page of 20 rows leaves load-more on and a page of 13 turns it
            // off.
            if (entity.getBackinfo().size() < pageSize) {
                rc_quoted_detail.setNoMore(true);
            } else {
                rc_quoted_detail.setNoMore(false);
            }
            // Advanced only after a non-empty page, so the next load-more asks for the following
            // page.
            pageIndex++;
        } else {
            // An empty page leaves pageIndex as it is; an empty first page drops the old rows.
            if (pageIndex == 1) {
                presenter.closeLoadingDialog();
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                rc_quoted_detail.refreshComplete();
            } else {
                rc_quoted_detail.loadMoreComplete();
            }
            // Any empty page, first or later, turns load-more off.
            rc_quoted_detail.setNoMore(true);
        }
    }

    @Override
    public void onGetGoodsListFailed(String errorMessage) {
        ToastUtils.show(getActivity(), errorMessage);
        // pageIndex and the rows are left unchanged, so a retry asks for the same page again.
        if (pageIndex == 1) {
            presenter.closeLoadingDialog();
            rc_quoted_detail.refreshComplete();
        } else {
            rc_quoted_detail.loadMoreComplete();
        }
    }

    /**
     * The first click on an unchecked header makes it the only checked one, sets it to "asc" and
     * highlights it; clicking the checked header flips its order. Every case, the picture toggle
     * included, then reloads from page 1.
     */
    @OnClick({R.id.tv_sort2, R.id.tv_sort1, R.id.tv_sort3, R.id.tv_picture_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort2:
                if (!isTvSort2Checked) {
                    setDrawableRight(tvSort1, R.mipmap.sort, 5, 30);
                    setDrawableRight(tvSort2, R.mipmap.sort_up, 5, 30);
                    setDrawableRight(tvSort3, R.mipmap.sort, 5, 30);
                    tvSort2.setTextColor(Color.parseColor("#0fb1ea"));
                    tvSort1.setTextColor(Color.parseColor("#808080"));
                    tvSort3.setTextColor(Color.parseColor("#808080"));
                    isTvSort1Checked = false;
                    isTvSort2Checked = true;
                    isTvSort3Checked = false;
                    sort2 = "asc";
                } else {
                    // Flips the order: "desc" becomes "asc" with the up icon, and anything else
                    // becomes "desc" with the down icon.
                    if (sort2.equals("desc")) {
                        sort2 = "asc";
                        setDrawableRight(tvSort2, R.mipmap.sort_up, 5, 30);
                    } else {
                        sort2 = "desc";
                        setDrawableRight(tvSort2, R.mipmap.sort_down, 5, 30);
                    }
                }
                break;
            case R.id.tv_sort3:
                if (!isTvSort3Checked) {
                    setDrawableRight(tvSort1, R.mipmap.sort, 5, 30);
                    setDrawableRight(tvSort2, R.mipmap.sort, 5, 30);
                    setDrawableRight(tvSort3, R.mipmap.sort_up, 5, 30);
                    tvSort3.setTextColor(Color.parseColor("#0fb1ea"));
                    tvSort1.setTextColor(Color.parseColor("#808080"));
                    tvSort2.setTextColor(Color.parseColor("#808080"));
                    isTvSort1Checked = false;
                    isTvSort2Checked = false;
                    isTvSort3Checked = true;
                    sort3 = "asc";
                } else {
                    if (sort3.equals("desc")) {
                        sort3 = "asc";
                        setDrawableRight(tvSort3, R.mipmap.sort_up, 5, 30);
                    } else {
                        sort3 = "desc";
                        setDrawableRight(tvSort3, R.mipmap.sort_down, 5, 30);
                    }
                }
                break;
            case R.id.tv_sort1:
                if (!isTvSort1Checked) {
                    setDrawableRight(tvSort1, R.mipmap.sort_up, 5, 30);
                    setDrawableRight(tvSort2, R.mipmap.sort, 5, 30);
                    setDrawableRight(tvSort3, R.mipmap.sort, 5, 30);
                    tvSort1.setTextColor(Color.parseColor("#0fb1ea"));
                    tvSort2.setTextColor(Color.parseColor("#808080"));
                    tvSort3.setTextColor(Color.parseColor("#808080"));
                    isTvSort1Checked = true;
                    isTvSort2Checked = false;
                    isTvSort3Checked = false;
                    sort1 = "asc";
                } else {
                    if (sort1.equals("desc")) {
                        setDrawableRight(tvSort1, R.mipmap.sort_up, 5, 30);
                        sort1 = "asc";
                    } else {
                        setDrawableRight(tvSort1, R.mipmap.sort_down, 5, 30);
                        sort1 = "desc";
                    }
                }
                break;
            case R.id.tv_picture_type:
                // Changes the label and the static flag together; the list shows the new label
                // only when the page-1 response builds a new adapter.
                if (picture.equals("无图")) {
                    picture = "有图";
                    QuotedPriceActivity.isShowImage = true;
                    setDrawableRight(tvPictureType, R.mipmap.change, 0, 60);
                } else {
                    picture = "无图";
                    QuotedPriceActivity.isShowImage = false;
                    setDrawableRight(tvPictureType, R.mipmap.change_no, 0, 60);
                }
                break;
            default:
                break;
        }
        // Back to page 1 so the reload replaces the rows instead of appending to them.
        pageIndex = 1;
        getData();
    }
}
