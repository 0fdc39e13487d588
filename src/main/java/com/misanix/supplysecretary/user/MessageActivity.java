/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more, and marks a
 * message as read when it is tapped. Requests go out through UserPresenterImpl and come back
 * through the IMessageView callbacks, which share the page counter with the list listeners: page 1
 * replaces the list, and later pages append to it. The adapter shows tempList, so each change to
 * it is followed by notifyDataSetChanged. isFlag blocks a new onUserLeaveHint refresh until a
 * reply or a failure clears it.
 */
package com.misanix.supplysecretary.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.base.NetResultArrayBean;
import com.misanix.supplysecretary.user.adapter.MessageAdapterNew;
import com.misanix.supplysecretary.user.bean.MessageBean;
import com.misanix.supplysecretary.user.presenter.UserPresenterImpl;
import com.misanix.supplysecretary.user.view.IMessageView;
import com.misanix.supplysecretary.util.JsonUtils;
import com.misanix.supplysecretary.util.PreferencesUtils;
import com.misanix.supplysecretary.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageActivity extends GBaseActivity implements IMessageView {
    private UserPresenterImpl presenter;
    private XRecyclerView xRecyclerView;
    List<MessageBean> tempList = new ArrayList<>();
    private MessageAdapterNew messageAdapterNew;
    private int page = 1;
    /**
     * True while a refresh started by onUserLeaveHint waits for its reply; both message callbacks
     * reset it.
     */
    boolean isFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initTitleBar();
        initView();
        initData();
        initListener();
        // This runs after initData, so presenter and adapter already exist and the guarded refresh
        // in onUserLeaveHint goes ahead here as well.
        onUserLeaveHint();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Both objects are null until initData runs. If getData throws, the flag is cleared so a
        // later call can try again.
        if (!isFlag&&messageAdapterNew != null && presenter != null) {
            try {
                isFlag = true;
                page = 1;
                getData(page);
            } catch (Exception E) {
                E.printStackTrace();
                isFlag = false;
            }
        }
    }

    private void initData() {
        // The presenter must exist before getData, which calls into it.
        presenter = new UserPresenterImpl(this);
        getData(1);
        messageAdapterNew = new MessageAdapterNew(this, tempList);
        xRecyclerView.setAdapter(messageAdapterNew);
        messageAdapterNew.setOnItemClickLitener(new MessageAdapterNew.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener's position is one above the list index, so a tap on position 1
                // opens tempList[0]. The stored MessageNum count drops by one, and the server is
                // told the message was read.
                MessageBean bean = tempList.get(position - 1);
                tempList.get(position - 1).setIs_see(1);
                messageAdapterNew.notifyDataSetChanged();
                PreferencesUtils.putInt(MessageActivity.this, "MessageNum", PreferencesUtils
                        .getInt(MessageActivity.this, "MessageNum") - 1);
                lookMessage(bean.getMessage_id());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void initTitleBar() {
        ImageView tv_back = (ImageView) findViewById(R.id.iv_back);
        TextView tv_bar_title = (TextView) findViewById(R.id.tv_bar_title);
        TextView tv_bar_right = (TextView) findViewById(R.id.tv_bar_right);
        tv_bar_right.setVisibility(View.GONE);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_bar_title.setText("消息中心");
    }

    private void initListener() {
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(page);
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request; a failed load-more rolls it back,
                // so the next attempt asks for the same page again.
                page++;
                getData(page);
            }
        });
    }

    public void initView() {
        xRecyclerView = (XRecyclerView) findViewById(R.id.rv_message);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
    }


    private void getData(int page) {
        // Only a first-page load shows the loading dialog and turns load-more back on. The
        // callbacks read the field page, not this parameter, to tell a refresh from a load-more.
        if (page == 1) {
            presenter.openLoadingDialog(this);
            xRecyclerView.setNoMore(false);
        }
        presenter.doGetMessage(page);
    }


    private void lookMessage(String id) {
        presenter.doLookMessage(id);
    }

    @Override
    public void onGetMessageSuccess(NetResultArrayBean arr) {
        isFlag = false;
        presenter.closeLoadingDialog();
        List<MessageBean> list = JsonUtils.parseMessageBean(arr.getBackinfo().toString());
        // Example: with page 3 and ten items returned, they are appended after the current list;
        // with page 1 they replace it. A null or empty list ends both spinners and leaves tempList
        // as it was.
        if (list != null && list.size() > 0) {
            if (page == 1) {
                tempList.clear();
                xRecyclerView.refreshComplete();
            } else {
                xRecyclerView.loadMoreComplete();
            }
            tempList.addAll(list);
            messageAdapterNew.notifyDataSetChanged();
        } else {
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onGetMessageFail(String err) {
        isFlag = false;
        presenter.closeLoadingDialog();
        ToastUtils.show(this, err);
        if (page == 1) {
            xRecyclerView.refreshComplete();
        } else {
            page--;
            xRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onLookMessageSuccess() {
        ToastUtil.show(this, "已阅读");
    }

    @Override
    public void onLookMessageFail(String err) {
        ToastUtils.show(this, err);
    }

}
