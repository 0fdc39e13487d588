/*
 * Shows staff records in a RecyclerView and lets the user call, enable or disable, edit or delete
 * each one. Each row's ViewHolder fills its views from the bean at its position and wires click
 * handlers. Disabling and deleting go through a confirmation dialog; enabling does not. Requests
 * go through a presenter built with this adapter as both its update and delete view. The four
 * callbacks then drop the affected bean from the shared list and refresh, or show the error as a
 * toast.
 */
package com.misanix.supplysecretary.diliveryman.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.commonslibrary.commons.utils.PhoneUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.diliveryman.AddPersonActivity;
import com.misanix.supplysecretary.diliveryman.model.domain.StaffInfoBean;
import com.misanix.supplysecretary.diliveryman.presenter.DiliverManPresenterImpl;
import com.misanix.supplysecretary.diliveryman.view.IDeletePersonView;
import com.misanix.supplysecretary.diliveryman.view.IUpdatePersonView;
import com.misanix.supplysecretary.view.PayDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ManageDeliveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IUpdatePersonView, IDeletePersonView {


    /**
     * These are action codes for showMessageDialog, compared only with each other; they are not
     * the same thing as the 0/1 disable flag on a bean.
     */
    private static final int ENABLE = 1;
    private static final int FORBIDDEN = 0;
    private static final int DELETE = 2;
    /**
     * Both constructors replace this empty list with the caller's list without copying it, so
     * removals made in the callbacks also change the caller's list.
     */
    private List<StaffInfoBean> list = new ArrayList<>();
    private DiliverManPresenterImpl presenter;
    private Context context;
    private LayoutInflater inflater;
    private Fragment mFragment;

    private String param1 = "0";


    /**
     * The context must be an Activity: the row click handlers cast it to Activity to show dialogs
     * and to start the edit screen.
     */
    public ManageDeliveryAdapter(Context context, List<StaffInfoBean> list) {
        this.context = context;
        this.list = list;
        presenter = new DiliverManPresenterImpl(context, this);
        inflater = LayoutInflater.from(context);
    }

    public ManageDeliveryAdapter(FragmentActivity activity, List<StaffInfoBean> persons, String param1) {

        this.context = activity;
        this.list = persons;
        presenter = new DiliverManPresenterImpl(activity, this);
        inflater = LayoutInflater.from(activity);
        this.param1 = param1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row its layout parameters from the
        // RecyclerView without attaching it; RecyclerView attaches the row itself.
        View convertView = inflater.inflate(R.layout.item_manage_person, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void updatePersonSuccess(StaffInfoBean staffInfoBean) {

        // Matches by user ID rather than by object, so a bean returned from the request still
        // finds its entry; the ID of staffInfoBean must not be null.
        for (StaffInfoBean entry : list) {
            if (staffInfoBean.getTSUserID().equals(entry.getTSUserID())) {
                // The break right after removal is needed, because continuing the for-each over a
                // list that was just changed could throw ConcurrentModificationException.
                list.remove(entry);
                notifyDataSetChanged();
                break;
            }
        }


    }

    @Override
    public void updatePersonFailed(String errMessage) {
        ToastUtils.show(context, errMessage);
    }

    @Override
    public void deletePersonSuccess(StaffInfoBean bean) {

        // Removes by equals; if the bean is no longer in the list, nothing is removed, but the
        // view still refreshes.
        list.remove(bean);
        notifyDataSetChanged();

    }

    @Override
    public void deletePersonFailed(String err) {
        ToastUtils.show(context, err);
    }


    /**
     * ENABLE acts at once, while FORBIDDEN and DELETE first ask for confirmation. The bean is read
     * now, and both FORBIDDEN and DELETE act on that same bean when confirmed.
     */
    private void showMessageDialog(Activity activity, final int type, final int position) {
        final StaffInfoBean bean = list.get(position);
        if (type == ENABLE) {
            toggleEnable(bean);
        } else {
            final PayDialog builder = new PayDialog(activity, R.style.dialog);
            View payWayDialogView = View.inflate(activity, R.layout.dialog_close_payword, null);
            TextView tv_cancel = (TextView) payWayDialogView.findViewById(R.id.tv_cancel);
            TextView tv_message = (TextView) payWayDialogView.findViewById(R.id.dialog_content);
            if (type == FORBIDDEN) {
                tv_message.setText("确定是否禁用该配送员？");
            } else if (type == DELETE) {
                tv_message.setText("确定是否删除该配送员？");
            }

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            TextView tv_sure = (TextView) payWayDialogView.findViewById(R.id.tv_sure);
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog closes before the request starts, so it does not wait for the
                    // result.
                    builder.dismiss();
                    if (type == FORBIDDEN) {
                        toggleEnable(bean);
                    } else if (type == DELETE) {
                        presenter.deletePerSon(bean);
                    }
                }
            });
            builder.setContentView(payWayDialogView);
            // Touching outside the dialog does not dismiss it.
            builder.setCanceledOnTouchOutside(false);

            WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
            // Sets the dialog to 80% of the screen width, truncated: a 1080-pixel screen gives
            // 864, and a 1081-pixel screen gives 864.8, which becomes 864.
            lp.width = (int) (DeviceUtils.getScreenWidth(activity) * 0.8);
            builder.getWindow().setAttributes(lp);
            builder.show();

        }


    }

    private void toggleEnable(final StaffInfoBean bean) {
        // Flips the flag: 0 becomes 1, and any other value becomes 0, so both 1 and 2 go to 0. The
        // bean in the list is changed before the request is sent, and the new value is what goes
        // to the presenter.
        bean.setIsDisable(bean.getIsDisable() == 0 ? 1 : 0);
        presenter.updataPerson(bean.getSRealName(), bean.getSUserPhone(),
                bean.getSUserName(), bean.getPassWord(),
                bean.getSendArea(), bean.getMemo(),
                bean.getIsDisable(), bean.getSendAreaID(),
                bean);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_person_tv_name)
        TextView tv_name;
        @BindView(R.id.item_person_tv_phone)
        TextView tv_phone;
        @BindView(R.id.item_person_tv_use)
        TextView tv_use;
        @BindView(R.id.item_person_tv_state)
        TextView tv_state;
        @BindView(R.id.tv_delete_person)
        TextView tv_delete_person;
        @BindView(R.id.item_person_create_time)
        TextView item_person_create_time;
        @BindView(R.id.tv_modify_person)
        TextView tv_modify_person;
        @BindView(R.id.item_person_iv_phone)
        ImageView iv_phone;
        /**
         * Hides the itemView field inherited from RecyclerView.ViewHolder; both point to the same
         * view.
         */
        private View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields by ID; an ID missing from the row layout throws here,
            // when the holder is created.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        public void bind(final int position) {

            // Holders are recycled, so every text and click listener is set again on each bind,
            // replacing what the previous row left. The listeners below capture this position.
            final StaffInfoBean bean = list.get(position);
            tv_name.setText(bean.getSRealName());
            tv_phone.setText("电话：" + bean.getSUserPhone());
            item_person_create_time.setText("创建时间:" + bean.getOperateTime());
            iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtils.call(context, bean.getSUserPhone());
                }
            });
            // A flag of 0 means enabled: the state shows enabled and the button offers to disable.
            // Any other value shows disabled and offers to enable.
            if (bean.getIsDisable() == 0) {
                tv_state.setText("状态：启用");
                tv_use.setText("禁用");
            } else {
                tv_state.setText("状态：禁用");
                tv_use.setText("启用");
            }
            tv_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (bean.getIsDisable() == 0) {
                        //禁用
                        showMessageDialog((Activity) context, FORBIDDEN, position);
                    } else {
                        showMessageDialog((Activity) context, ENABLE, position);
                    }

                }
            });
            tv_modify_person.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddPersonActivity.class);
                    // The cast requires StaffInfoBean to be Serializable. Type 1 goes to the
                    // started activity, and request code 100 comes back with its result.
                    intent.putExtra("bean", (Serializable) list.get(position));
                    intent.putExtra("type", 1);
                    ((Activity) context).startActivityForResult(intent, 100);

                }
            });
            tv_delete_person.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMessageDialog((Activity) context, DELETE, position);
                }
            });
        }
    }
}
