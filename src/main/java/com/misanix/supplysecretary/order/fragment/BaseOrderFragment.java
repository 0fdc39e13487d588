/*
 * Shows one paged list of restaurant orders for a single status code, which newInstance stores as
 * an argument and onCreate reads into search_tag. onCreateViewLazy binds the views, picks the time
 * field to sort by, wires the list and bottom-bar listeners, sets up the sort or date-range header
 * and asks the presenter for page 1 through getData. The presenter answers through
 * onGetRestaurantOrderSuccess or onGetRestaurantOrderFail, which merge rows into the shared
 * pageData list and advance pageIndex. Sort taps and date picks change sortField, isAscending,
 * dateStart and dateEnd, then reload from page 1. Checked rows in pageData feed the
 * confirm-receipt and print actions, and an "UPDATE_ORDERLIST" string on EventBus reloads the
 * list.
 */
package com.misanix.supplysecretary.order.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnoria.SetBluetoothActivity;
import com.evnoria.print.PrintUtil;
import com.commonslibrary.commons.utils.DeviceUtils;
import com.commonslibrary.commons.utils.KeyBoadUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.LazyFragment;
import com.misanix.supplysecretary.order.adapter.OrderAdapterNewLast;
import com.misanix.supplysecretary.order.adapter.ReturantOrderAdapter;
import com.misanix.supplysecretary.order.bean.PrintOrdersBean;
import com.misanix.supplysecretary.order.bean.RestaurantOrderListBean;
import com.misanix.supplysecretary.order.presenter.NewOrderPresenterimpl;
import com.misanix.supplysecretary.order.view.IConfirmReceoitsView;
import com.misanix.supplysecretary.order.view.IPrintOrdersView;
import com.misanix.supplysecretary.order.view.IRestaurantOrderdsView;
import com.misanix.supplysecretary.start.HomeActivity;
import com.misanix.supplysecretary.util.BaseCompat;
import com.misanix.supplysecretary.util.DialogFactory;
import com.misanix.supplysecretary.util.RemindDialog;
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.view.PayDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BaseOrderFragment extends LazyFragment implements IRestaurantOrderdsView, IPrintOrdersView {
    /**
     * Tell createDialog(int, TextView) which end of the date range a pick belongs to.
     */
    private static final int END_TIME = 1;
    private static final int START_TIME = 0;
    /**
     * Bundle key shared by newInstance and onCreate for the status code.
     */
    private static final String SEARCH_TAG = "SEARCH_TAG";
    /**
     * Select-all box handed to ReturantOrderAdapter through setCheckAll; it is unchecked on every
     * non-empty load.
     */
    @BindView(R.id.all_cb_goods)    CheckBox allCbGoods;
    @BindView(R.id.tv_text_ok)    TextView tvTextOk;
    /**
     * Receives the checked total through setTv_check_total; getData resets it to "0.0" on page 1,
     * and the confirm dialog quotes its text.
     */
    @BindView(R.id.tv_total)    TextView tvTotal;
    @BindView(R.id.tv_sure)    TextView tvSure;
    @BindView(R.id.tv_print)    TextView tvPrint;
    @BindView(R.id.tv_picture_type)    TextView tvPictureType;
    @BindView(R.id.tv_search_date_text)    TextView tvSearchDateText;
    @BindView(R.id.tv_search_date)    TextView tvSearchDate;
    @BindView(R.id.ll_search)    LinearLayout llSearch;
    @BindView(R.id.tv_sort1)    TextView tvSort1;
    @BindView(R.id.tv_sort2)    TextView tvSort2;
    @BindView(R.id.tv_sort3)    TextView tvSort3;
    @BindView(R.id.ll_rank)    LinearLayout llRank;
    @BindView(R.id.nodata)    RelativeLayout nodata;
    @BindView(R.id.rc_order_list)    XRecyclerView rcOrderList;
    @BindView(R.id.rl_btm)    RelativeLayout rlBtm;
    /**
     * Adapter for the date-grouped lists of tags 100 and 200; created on the first non-empty first
     * page and reused afterwards.
     */
    private OrderAdapterNewLast adapterLast;
    private NewOrderPresenterimpl newOrderPresenterimpl;
    /**
     * Direction sent to the presenter; it starts false, so the first load is descending, which
     * matches sort2 = "desc" and the down arrow set in initRank.
     */
    private boolean isAscending = false;
    /**
     * The per-column direction strings ("asc" or "desc") are read only when that column is already
     * active, so sort1 and sort3 stay null until their column's first tap.
     */
    private String sort1;
    private String sort2;
    private String sort3;
    /**
     * Server field to sort by; it stays null for tags without a time mapping, such as the default
     * 1, until a column is tapped.
     */
    private String sortField;
    /**
     * 1-based page to request next; it advances only after a full page arrives.
     */
    int pageIndex = 1;
    /**
     * A reply with fewer rows than this ends the list.
     */
    int pageSize = 15;
    /**
     * Exactly one column flag is true at a time; the time column, tvSort2, starts active.
     */
    private boolean isTvSort1Checked = false;
    private boolean isTvSort2Checked = true;
    private boolean isTvSort3Checked = false;
    /**
     * Status code, 1 if no argument is given. It selects the time sort field, whether the date row
     * or the sort header is shown, and which adapter is attached.
     */
    private int search_tag = 1;
    /**
     * Range sent with every request; both are null until initRank fills them for tags 100 and 200
     * or the user picks a date.
     */
    private String dateStart = null;
    private String dateEnd = null;
    /**
     * Created on the first date pick; the int fields mirror the last chosen dates so the picker
     * reopens on them.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    /**
     * Adapter for tags 0, 10, 20 and 50; hideAndRequest is called on it before refresh, before
     * load-more and on taps on the sort header.
     */
    ReturantOrderAdapter returantOrderAdapter;
    /**
     * counts and orderIds are rebuilt on every tap of the confirm or print button.
     */
    int counts = 0;
    String orderIds = "";
    /**
     * One list shared by reference with whichever adapter is attached; the adapters see new rows
     * when this list is cleared or appended to and notifyDataSetChanged is called.
     */
    List<RestaurantOrderListBean.DataBean.PageDataBean> pageData = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_order_list);
        ButterKnife.bind(this, contentView);
        // Paired with unregister in onDestroy; string events arrive in onEventMainThread.
        EventBus.getDefault().register(this);
        baseCompat = new BaseCompat(getActivity());
        newOrderPresenterimpl = new NewOrderPresenterimpl(this);
        // Default time field for each status; the time-column tap in onClick repeats the same
        // mapping.
        if (search_tag == 20) {
            sortField = "TimeShipped";
        } else if (search_tag == 100) {
            sortField = "TimeFinished";
        } else if (search_tag == 200) {
            sortField = "TimeCanceled";
        } else if (search_tag == 50) {
            sortField = "TimeReceivedGoods";
        }
        listListener();
        initRank();

        getData();
    }


    /**
     * Sets up the list, its empty view and the bottom-bar buttons; called once from
     * onCreateViewLazy.
     */
    private void listListener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcOrderList.setLayoutManager(layoutManager);
        // The no-data view stands in for an empty list, and tapping it retries page 1.
        rcOrderList.setEmptyView(nodata);
        nodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        rcOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (returantOrderAdapter != null) {
                    returantOrderAdapter.hideAndRequest();
                }
                refreshData();
            }

            @Override
            public void onLoadMore() {
                if (returantOrderAdapter != null) {
                    returantOrderAdapter.hideAndRequest();
                }
                // Load-more requests pageIndex as the last full page advanced it, without
                // resetting the list.
                getData();
            }
        });

        llRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (returantOrderAdapter != null) {
                    returantOrderAdapter.hideAndRequest();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the TDealID of each checked row followed by a comma; for example,
                // checked rows 12 and 15 give "12,15,".
                counts = 0;
                StringBuffer dealID_list = new StringBuffer();
                for (int i = 0; i < pageData.size(); i++) {
                    if (pageData.get(i).isCb_isCheck()) {
                        dealID_list.append(pageData.get(i).getTDealID() + ",");
                        counts++;
                    }
                }
                // With nothing checked, only a toast is shown and no dialog opens.
                if (counts <= 0) {
                    com.commonslibrary.commons.utils.ToastUtils.show(getActivity(), "您没有选中订单！");
                } else {
                    orderIds = dealID_list.toString();
                    final RemindDialog remindDialog = DialogFactory.show(getActivity());
                    remindDialog.setContentTitle("应收金额：")//内容的标题
                            .setContent(tvTotal.getText().toString() + ",请确认收到此款项！");//内容
                    remindDialog.setTitle("确认收款")
                            .setNoLaba()
                            .setPositive("确认收到货款", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends the ID list and the text from the dialog's input; on
                                    // success both strings are posted, and this fragment's own
                                    // onEventMainThread then reloads page 1.
                                    newOrderPresenterimpl.doConfirmReceipts(orderIds, remindDialog.getEdContent(), new IConfirmReceoitsView() {
                                        @Override
                                        public void onConfirmReceoitsSuccess() {
                                            com.commonslibrary.commons.utils.ToastUtils.show(getActivity(), "确认收款成功！");
                                            EventBus.getDefault().post("UPDATE_ORDERLIST");
                                            EventBus.getDefault().post("UPDATE_COUNTS");

                                        }

                                        @Override
                                        public void onConfirmReceoitsFail(String err) {
                                            com.commonslibrary.commons.utils.ToastUtils.show(getActivity(), err);
                                        }
                                    });
                                }
                            }).show();

                }

            }
        });
        tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                counts = 0;
                // Unlike the confirm button, this builds the list without a trailing comma: the
                // first ID goes in bare and each later one with a leading comma, giving "12,15".
                StringBuffer dealID_list = new StringBuffer();
                for (int i = 0; i < pageData.size(); i++) {
                    if (pageData.get(i).isCb_isCheck()) {
                        if (counts == 0) {
                            dealID_list.append(pageData.get(i).getTDealID());
                        } else {
                            dealID_list.append("," + pageData.get(i).getTDealID());
                        }
                        counts++;
                    }
                }
                if (counts <= 0) {
                    ToastUtils.show(getActivity(), "您没有选中订单！");
                } else {
                    // The loading dialog opened here is closed in onGetPrintOrderSuccess or
                    // onGetPrintOrderFail.
                    newOrderPresenterimpl.openLoadingDialog(getContext());
                    newOrderPresenterimpl.doGetPrintOrders(dealID_list.toString());
                }
            }
        });

    }

    /**
     * For tags 100 and 200 the range defaults to the last seven days: 1000*60*60*24*7 =
     * 604,800,000 ms, which still fits in an int.
     */
    private void initRank() {
        if (search_tag == 100 || search_tag == 200) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());
            dateEnd = formatter.format(curDate);
            Date startDate = new Date(System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 7));
            dateStart = formatter.format(startDate);
        }
        // For other tags both dates are still null here, but this row is hidden below.
        tvSearchDateText.setText(dateStart + " — " + dateEnd);
        // The initial look matches the default state: the time column is active and descending.
        setDrawableRight(tvSort2, R.mipmap.sort_down, 5, 30);
        setDrawableRight(tvSort1, R.mipmap.sort, 5, 30);
        setDrawableRight(tvSort3, R.mipmap.sort, 5, 30);
        tvSort2.setTextColor(Color.parseColor("#0fb1ea"));
        sort2 = "desc";
        if (search_tag == 100 || search_tag == 200) {
            llSearch.setVisibility(View.VISIBLE);
            llRank.setVisibility(View.GONE);
        } else {
            llSearch.setVisibility(View.GONE);
            llRank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A sort tap either makes a new column active and ascending or, if that column is already
     * active, flips its direction; every sort change reloads from page 1.
     */
    @OnClick({R.id.tv_sort2, R.id.tv_sort3, R.id.tv_sort1, R.id.tv_search_date})
    public void onClick(View view) {
        switch (view.getId()) {
            // Time column. Coming from another column it starts ascending; since it is active at
            // start, its first tap flips the initial desc to asc, and a second tap goes back to
            // desc.
            case R.id.tv_sort2://时间排序
                if (search_tag == 20) {
                    sortField = "TimeShipped";
                } else if (search_tag == 100) {
                    sortField = "TimeFinished";
                } else if (search_tag == 200) {
                    sortField = "TimeCanceled";
                } else if (search_tag == 50) {
                    sortField = "TimeReceivedGoods";
                }
                if (!isTvSort2Checked) {
                    setDrawableRight(tvSort2, R.mipmap.sort_up, 5, 30);
                    setDrawableRight(tvSort1, R.mipmap.sort, 5, 30);
                    setDrawableRight(tvSort3, R.mipmap.sort, 5, 30);
                    tvSort2.setTextColor(Color.parseColor("#0fb1ea"));
                    tvSort1.setTextColor(Color.parseColor("#808080"));
                    tvSort3.setTextColor(Color.parseColor("#808080"));
                    isTvSort1Checked = false;
                    isTvSort2Checked = true;
                    isTvSort3Checked = false;
                    sort2 = "asc";
                    isAscending = true;
                } else {
                    if (sort2.equals("asc")) {
                        sort2 = "desc";
                        isAscending = false;
                        setDrawableRight(tvSort2, R.mipmap.sort_down, 5, 30);
                    } else {
                        isAscending = true;
                        sort2 = "asc";
                        setDrawableRight(tvSort2, R.mipmap.sort_up, 5, 30);
                    }
                }
                // Paging restarts so the success handler replaces pageData instead of appending
                // re-sorted rows after the old ones.
                pageIndex = 1;
                getData();
                break;
            // Name column, sorted by RealName with the same activate-or-flip rule.
            case R.id.tv_sort3:
                sortField = "RealName";
                if (!isTvSort3Checked) {
                    setDrawableRight(tvSort2, R.mipmap.sort, 5, 30);
                    setDrawableRight(tvSort1, R.mipmap.sort, 5, 30);
                    setDrawableRight(tvSort3, R.mipmap.sort_up, 5, 30);
                    tvSort3.setTextColor(Color.parseColor("#0fb1ea"));
                    tvSort1.setTextColor(Color.parseColor("#808080"));
                    tvSort2.setTextColor(Color.parseColor("#808080"));
                    isTvSort1Checked = false;
                    isTvSort2Checked = false;
                    isTvSort3Checked = true;
                    isAscending = true;
                    sort3 = "asc";
                } else {
                    if (sort3.equals("asc")) {
                        isAscending = false;
                        sort3 = "desc";
                        setDrawableRight(tvSort3, R.mipmap.sort_down, 5, 30);
                    } else {
                        sort3 = "asc";
                        isAscending = true;
                        setDrawableRight(tvSort3, R.mipmap.sort_up, 5, 30);
                    }
                }
                pageIndex = 1;
                getData();
                break;
            // Money column, with the same rule.
            case R.id.tv_sort1://金额排序
                sortField = "Money";
                if (!isTvSort1Checked) {
                    setDrawableRight(tvSort2, R.mipmap.sort, 5, 30);
                    setDrawableRight(tvSort3, R.mipmap.sort, 5, 30);
                    setDrawableRight(tvSort1, R.mipmap.sort_up, 5, 30);
                    tvSort1.setTextColor(Color.parseColor("#0fb1ea"));
                    tvSort2.setTextColor(Color.parseColor("#808080"));
                    tvSort3.setTextColor(Color.parseColor("#808080"));
                    isTvSort1Checked = true;
                    isTvSort2Checked = false;
                    isTvSort3Checked = false;
                    sort1 = "asc";
                    isAscending = true;
                } else {
                    if (sort1.equals("asc")) {
                        sort1 = "desc";
                        isAscending = false;
                        setDrawableRight(tvSort1, R.mipmap.sort_down, 5, 30);
                    } else {
                        sort1 = "asc";
                        isAscending = true;
                        setDrawableRight(tvSort1, R.mipmap.sort_up, 5, 30);
                    }
                }
                pageIndex = 1;
                getData();
                break;
            case R.id.tv_search_date:
                // show() returns at once, so this label uses the dates as they were; onDateSet
                // updates it again after each pick.
                createDialog();
                tvSearchDateText.setText(dateStart + "-" + dateEnd);
                break;
            default:
                break;
        }
    }

    /**
     * Range dialog: the start and end rows open the date picker, OK reloads page 1 with the
     * current dateStart and dateEnd, and cancel only dismisses it.
     */
    private void createDialog() {
        final PayDialog builder = new PayDialog(getContext(), R.style.dialog);
        View payWayDialogView = View.inflate(getContext(), R.layout.dialog_choose_date, null);
        final TextView bt_cancel = (TextView) payWayDialogView.findViewById(R.id.tv_cancel);
        final TextView bt_sure = (TextView) payWayDialogView.findViewById(R.id.tv_sure);
        final TextView tv_start = (TextView) payWayDialogView.findViewById(R.id.tv_start);
        final TextView tv_end = (TextView) payWayDialogView.findViewById(R.id.tv_end);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialog(START_TIME, tv_start);
            }
        });
        tv_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialog(END_TIME, tv_end);
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                getData();
                builder.dismiss();
            }
        });
        builder.setContentView(payWayDialogView);
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        // The dialog is 80% of the screen width; a 1080 px screen gives 864 px.
        lp.width = (int) (DeviceUtils.getScreenWidth(getContext()) * 0.8);
        builder.getWindow().setAttributes(lp);
        builder.show();
    }

    /**
     * Delegates to baseCompat, which exists only once onCreateViewLazy has run.
     */
    public void setDrawableRight(TextView textView, int resId, int padding, int bounds) {
        baseCompat.setDrawableRight(textView, resId, padding, bounds);
    }

    /**
     * Full reload from page 1; used by pull-to-refresh, the empty view and the UPDATE_ORDERLIST
     * event.
     */
    public void refreshData() {
        pageIndex = 1;
        rcOrderList.reset();
        getData();
    }

    /**
     * Opens a date picker for one end of the range. Both calendars are made on the first call
     * ("7 days ago" and "today") and then keep the chosen dates, so a new pick is checked against
     * the other end as chosen and the picker starts at the previously chosen date.
     */
    private void createDialog(final int type, final TextView tv) {
        if (startCalendar == null) {
            startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 7));
            startYear = startCalendar.get(Calendar.YEAR);
            startMonth = startCalendar.get(Calendar.MONTH);
            startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
            endCalendar = Calendar.getInstance();
            endYear = endCalendar.get(Calendar.YEAR);
            endMonth = endCalendar.get(Calendar.MONTH);
            endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        }
        int year;
        int month;
        int day;
        if (type == START_TIME) {
            year = startYear;
            month = startMonth;
            day = startDay;
        } else {
            year = endYear;
            month = endMonth;
            day = endDay;
        }
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (type == START_TIME) {
                    startYear = year;
                    startMonth = monthOfYear;
                    startDay = dayOfMonth;
                    startCalendar.set(year, monthOfYear, dayOfMonth);
                } else {
                    endYear = year;
                    endMonth = monthOfYear;
                    endDay = dayOfMonth;
                    endCalendar.set(year, monthOfYear, dayOfMonth);
                }
                // On a reversed range only the toast appears: dateStart, dateEnd and the labels
                // keep their earlier values, while the calendar and the int fields already hold
                // the new pick.
                if (startCalendar.compareTo(endCalendar) > 0) {
                    ToastUtil.show(getContext(), "开始时间不能大于结束时间");
                } else {
                    if (type == START_TIME) {
                        // Calendar months are 0-based, hence +1, and there is no zero padding:
                        // monthOfYear 2 and day 5 end in "-3-5".
                        tv.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
                        dateStart = startYear + "-" + (startMonth + 1) + "-" + startDay;
                    } else {
                        tv.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
                        dateEnd = endYear + "-" + (endMonth + 1) + "-" + endDay;
                    }
                    tvSearchDateText.setText(dateStart + "-" + dateEnd);
                }
            }
        }, year, month, day);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (DeviceUtils.getScreenWidth(getContext()) * 0.8);
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * On page 1 the total resets to "0.0" and a loading dialog opens; the success handler closes
     * it, and the fail handler closes it only while still on page 1.
     */
    private void getData() {
        if (pageIndex == 1) {
            tvTotal.setText("0.0");
            newOrderPresenterimpl.openLoadingDialog(getActivity());
        }
        newOrderPresenterimpl.doGetRestaurantOrders(search_tag, pageIndex, pageSize, sortField, isAscending, dateEnd, dateStart);
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        EventBus.getDefault().post("UPDATE_ORDERLIST");
        EventBus.getDefault().post("UPDATE_COUNTS");
        KeyBoadUtils.closeSoftKeyboard(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            search_tag = getArguments().getInt(SEARCH_TAG, 1);
        }
    }

    /**
     * Keeps the status code in the fragment arguments rather than a field, so it is still there
     * when the fragment is re-created.
     */
    public static BaseOrderFragment newInstance(int searchType) {
        Bundle args = new Bundle();
        BaseOrderFragment fragment = new BaseOrderFragment();
        args.putInt(SEARCH_TAG, searchType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in onCreateViewLazy; both drawable helpers depend on it.
     */
    private BaseCompat baseCompat;

    public void setDrawableLeft(TextView textView, int resId, int padding, int bounds) {
        baseCompat.setDrawableLeft(textView, resId, padding, bounds);
    }


    @Override
    public void onGetRestaurantOrderSuccess(List<RestaurantOrderListBean.DataBean.PageDataBean> data) {
        if (pageIndex == 1) {
            pageData.clear();
        }
        newOrderPresenterimpl.closeLoadingDialog();
        if (data != null && data.size() > 0) {
            int start;
            if (pageIndex == 1) {
                start = 0;
                allCbGoods.setChecked(false);
                pageData.clear();
                pageData.addAll(data);
                rcOrderList.refreshComplete();
            } else {
                // start is the last row of the earlier pages, so header marking checks that
                // boundary again; 15 old rows give start 14.
                start = pageData.size() - 1;
                allCbGoods.setChecked(false);
                pageData.addAll(data);
                rcOrderList.loadMoreComplete();
            }

            // Adapters are created once on the first page and reused afterwards. A later page
            // assumes the first page already created one. The states without a date range (0 and
            // 10 from the order manager, 20, 50) get the expandable rows.
            if (search_tag == 0 || search_tag == 10 || search_tag == 20 || search_tag == 50) {
                if (search_tag == 20) {
                    // Only tag 20 shows the bottom bar with select-all, total, confirm and print.
                    setDrawableLeft(allCbGoods, R.drawable.checkbox_green_selector, 10, 60);
                    rlBtm.setVisibility(View.VISIBLE);
                } else {
                    rlBtm.setVisibility(View.GONE);
                }
                if (pageIndex == 1) {
                    if (returantOrderAdapter == null) {
                        returantOrderAdapter = new ReturantOrderAdapter(getActivity(), pageData,rcOrderList,tvTextOk);
                        rcOrderList.setAdapter(returantOrderAdapter);
                        returantOrderAdapter.setSeachTag(search_tag);
                        returantOrderAdapter.setCheckAll(allCbGoods);
                        returantOrderAdapter.setTv_check_total(tvTotal);
                    } else {
                        returantOrderAdapter.notifyDataSetChanged();
                    }
                } else {
                    returantOrderAdapter.notifyDataSetChanged();
                }
            } else if (search_tag == 100 || search_tag == 200) {
                // A row becomes a section header if it is the first row or its date differs from
                // the previous row; dates A, A, B mark rows 0 and 2.
                for (int i = start; i < pageData.size(); i++) {
                    RestaurantOrderListBean.DataBean.PageDataBean bean = pageData.get(i);
                    if (i == 0) {
                        bean.setHeader(true);
                    }
                    if (i > 0) {
                        if (!bean.getDate().equals(pageData.get(i - 1).getDate())) {
                            bean.setHeader(true);
                        }
                    }
                }
                if (pageIndex == 1) {
                    if (adapterLast == null) {
                        adapterLast = new OrderAdapterNewLast(getActivity(), pageData, search_tag);
                        rcOrderList.setAdapter(adapterLast);
                    } else {
                        adapterLast.notifyDataSetChanged();
                    }
                } else {
                    adapterLast.notifyDataSetChanged();
                }
            }
            // A short page ends the list; a full one advances pageIndex, so 15 rows with pageSize
            // 15 move to page 2 even if that page turns out empty, and the empty branch then sets
            // no-more.
            if (data.size() < pageSize) {//完全展示所有数据
                rcOrderList.loadMoreComplete();
                rcOrderList.setNoMore(true);
            } else {
                rcOrderList.setNoMore(false);
                pageIndex++;
            }
        } else {
            // An empty first page still notifies the adapters, so rows from pageData, cleared
            // above, disappear.
            if (pageIndex == 1 && returantOrderAdapter != null) {
                returantOrderAdapter.notifyDataSetChanged();
            }
            if (pageIndex == 1 && adapterLast != null) {
                adapterLast.notifyDataSetChanged();
            }
            rcOrderList.setNoMore(true);
        }
    }

    @Override
    public void onGetRestaurantOrderFail(String err) {
        com.commonslibrary.commons.utils.ToastUtils.show(getContext(), err);
        rcOrderList.reset();
        if (pageIndex == 1) {
            newOrderPresenterimpl.closeLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers String events here on the main thread; only UPDATE_ORDERLIST acts, and
     * UPDATE_COUNTS is ignored here.
     */
    public void onEventMainThread(String event) {
        if (event.equals("UPDATE_ORDERLIST")){
            refreshData();
        }
    }

    @Override
    public void onGetPrintOrderSuccess(final PrintOrdersBean printDate) {
        newOrderPresenterimpl.closeLoadingDialog();
        if (printDate != null && printDate.getData().size() > 0) {
            com.tbruyelle.rxpermissions.RxPermissions.getInstance(getActivity())
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(permission -> {
                        if (permission) {
                            // 所需的全部权限已经授予
                            PrintUtil.setDefaultBluetoothInfo(getApplicationContext(), printDate.toString(HomeActivity.maxLength, HomeActivity.numLength, tvTextOk));
                            Intent intent = new Intent(getApplicationContext(), SetBluetoothActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(getActivity(), "请在设置中打开拨打电话权限");
                        }
                    });
        }
    }

    @Override
    public void onGetPrintOrderFail(String err) {
        newOrderPresenterimpl.closeLoadingDialog();
        ToastUtil.show(getContext(), err);
    }
}
