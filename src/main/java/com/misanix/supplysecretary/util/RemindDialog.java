/*
 * A dialog with a title, a content title, a content text, an editable remark field, a row holding
 * laba, and cancel and OK buttons. init, run by each constructor, creates a BaseCompat, inflates
 * the layout once, puts icons on laba and the cancel button, and sets both buttons to just
 * dismiss. Later setters change text, visibility or listeners, and each returns this for chaining.
 * show attaches the view, applies the touch-outside flag, sizes the window to 80% of the screen
 * width, and then displays the dialog. getEdContent reads what the user typed.
 */
package com.misanix.supplysecretary.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.misanix.supplysecretary.R;

public class RemindDialog extends Dialog {

    public EditText ed_content;
    private TextView tv_content_title;
    public TextView tv_confirm_title;
    public TextView tv_confirm_cancel;
    public TextView tv_confirm_ok;
    private TextView tv_content;
    private TextView laba;
    /**
     * Package-private; this is the row that setNoLaba hides.
     */
    LinearLayout  ll_laba;

    private View confirmView;
    private Context context;
    private boolean isCancel = true;
    /**
     * Must be set before setDrawableLeft is called; init creates it first for that reason.
     */
    private BaseCompat baseCompat;
    public RemindDialog(Context context) {
        super(context);
        init(context);
    }

    public RemindDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }


    protected RemindDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Delegates to baseCompat, so it works only after init has created it.
     */
    public void setDrawableLeft(TextView textView, int leftDraw, int padding, int drawableSize){
        baseCompat.setDrawableLeft(textView,leftDraw,padding,drawableSize);
    }

    private void init(final Context activity) {
        this.context =  activity;
        // This must come before the two setDrawableLeft calls below, or they would hit a null
        // baseCompat.
        baseCompat = new BaseCompat(context);
        confirmView = View.inflate(activity, R.layout.dialog_common_remind, null);
        tv_confirm_title = (TextView)confirmView.findViewById(R.id.tv_confirm_title);
        tv_confirm_cancel = (TextView)confirmView.findViewById(R.id.tv_confirm_cancel);
        tv_confirm_ok = (TextView)confirmView.findViewById(R.id.tv_confirm_ok);
        ed_content =  (EditText)confirmView.findViewById(R.id.et_remark);
        tv_content =  (TextView)confirmView.findViewById(R.id.tv_content);
        tv_content_title =  (TextView)confirmView.findViewById(R.id.content_title);
        laba =  (TextView)confirmView.findViewById(R.id.tv_laba);
        ll_laba =  (LinearLayout)confirmView.findViewById(R.id.ll_laba);
        // Padding and drawable size go straight to BaseCompat: 10 and 40 for laba, 10 and 60 for
        // the close icon on cancel.
        setDrawableLeft(laba,R.mipmap.laba,10,40);
        setDrawableLeft(tv_confirm_cancel,R.mipmap.close,10,60);

        // Until a caller sets its own listeners, both buttons simply close the dialog.
        this.setNagetive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemindDialog.this.dismiss();
            }
        });
        this.setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemindDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The view is attached on each show, and the width is applied after it.
        setContentView(confirmView);
        // isCancel is read here, so setCancel must come before show.
        setCanceledOnTouchOutside(isCancel);
        // getWindow() can return null; the width then stays at the window default.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Example: a 1080-pixel-wide screen gives a width of 864.
            lp.width = (int) (DeviceUtils.getScreenWidth(context) * 0.8); //设置宽度
            getWindow().setAttributes(lp);
        }
        super.show();
    }



    /**
     * This String overload of Dialog.setTitle writes tv_confirm_title, not the window title.
     */
    public RemindDialog setTitle(String title) {
        tv_confirm_title.setText(title);
        return this;
    }

    public String getEdContent() {
        // Returns the remark as typed; an untouched field gives "".
        return  ed_content.getText().toString();
    }

    public RemindDialog setContent(String message) {
        // Writes the plain content text, which is separate from the remark field and the content
        // title.
        tv_content.setText(message);
        return this;
    }

    public RemindDialog setContentTitle(String message) {
        // Writes the heading view above the content, not the dialog title.
        tv_content_title.setText(message);
        return this;
    }

    /**
     * Runs onclick when it is non-null and then dismisses, so the callback can still call
     * getEdContent.
     */
    public RemindDialog setNagetive(final View.OnClickListener onclick) {
        tv_confirm_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.onClick(v);
                }
                RemindDialog.this.dismiss();
            }
        });
        return this;
    }

    /**
     * Same effect as passing null to the listener overload.
     */
    public RemindDialog setNagetive() {
        tv_confirm_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemindDialog.this.dismiss();
            }
        });
        return this;
    }

    public RemindDialog setNagetive(String nagative, final View.OnClickListener onclick) {
        tv_confirm_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.onClick(v);
                }
                RemindDialog.this.dismiss();
            }
        });
        return this;
    }

    public RemindDialog setPositive(String positive) {
        // Changes only the label; the current click listener stays.
        tv_confirm_ok.setText(positive);
        return this;
    }

    /**
     * Runs onclick when it is non-null and then dismisses.
     */
    public RemindDialog setPositive(final View.OnClickListener onclick) {
        tv_confirm_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.onClick(v);
                }
                RemindDialog.this.dismiss();
            }
        });
        return this;
    }

    public RemindDialog setPositive(String positive, final View.OnClickListener onclick) {
        tv_confirm_ok.setText(positive);
        tv_confirm_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.onClick(v);
                }
                RemindDialog.this.dismiss();
            }
        });
        return this;
    }

    public RemindDialog setNoNagative() {
        // Hides only the cancel button; this layout has no gap view to hide with it.
        tv_confirm_cancel.setVisibility(View.GONE);
        return this;
    }

    public RemindDialog setNoTitle() {
        // Hides only the title view; the content title stays visible.
        tv_confirm_title.setVisibility(View.GONE);
        return this;
    }

    public RemindDialog setNoLaba() {
        // Hides the whole row, so laba and its icon disappear together.
        ll_laba.setVisibility(View.GONE);
        return this;
    }

    public RemindDialog setCancel(boolean cancel) {
        // Takes effect only if called before show.
        isCancel = cancel;
        return this;
    }
}
