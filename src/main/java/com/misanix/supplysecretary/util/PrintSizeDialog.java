/*
 * A dialog whose content area is an editable text field, used to show a size value and read it
 * back. init, run by every constructor, inflates the layout once and keeps its views in public
 * fields, so text and listener setters work before show. Each setter returns this for chaining.
 * Both buttons dismiss by default. A listener given later replaces the default, runs first, and is
 * followed by dismiss. show attaches the view, applies the touch-outside flag, sets the width to
 * 80% of the screen, and then displays the dialog.
 */
package com.misanix.supplysecretary.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.misanix.supplysecretary.R;

public class PrintSizeDialog extends Dialog {


    public TextView tv_confirm_title;
    public TextView tv_confirm_title_line;
    public EditText tv_confirm_content;
    public TextView tv_confirm_cancel;
    public TextView tv_confirm_gap;
    public TextView tv_confirm_ok;

    private View confirmView;
    private Context context;
    /**
     * Read only inside show, so setCancel must come before show. The default true lets a touch
     * outside cancel the dialog.
     */
    private boolean isCancel = true;

    public PrintSizeDialog(Context context) {
        super(context);
        init(context);
    }

    public PrintSizeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }


    protected PrintSizeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(final Context activity) {
        this.context = activity;
        // Views are looked up once here, and every later setter works through these references.
        confirmView = View.inflate(activity, R.layout.dialog_tv_len, null);
        tv_confirm_title = (TextView) confirmView.findViewById(R.id.tv_confirm_title);
        tv_confirm_title_line = (TextView) confirmView.findViewById(R.id.tv_confirm_title_line);
        tv_confirm_content = (EditText) confirmView.findViewById(R.id.tv_confirm_content);
        tv_confirm_cancel = (TextView) confirmView.findViewById(R.id.tv_confirm_cancel);
        tv_confirm_gap = (TextView) confirmView.findViewById(R.id.tv_confirm_gap);
        tv_confirm_ok = (TextView) confirmView.findViewById(R.id.tv_confirm_ok);

        // Until a caller sets its own listeners, both buttons simply close the dialog.
        this.setNagetive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintSizeDialog.this.dismiss();
            }
        });
        this.setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintSizeDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The content view is attached on each show rather than in the constructor, and the width
        // is applied after it.
        setContentView(confirmView);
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


    public PrintSizeDialog setContentSize(String size) {
        // setContentSize and setMessage both write the same EditText.
        tv_confirm_content.setText(size);
        return this;
    }

    public String getContentSize() {
        // Returns whatever the field holds when called, including user edits. An empty field gives
        // "".
        return tv_confirm_content.getText().toString();

    }

    /**
     * This String overload of Dialog.setTitle is picked for String arguments. It writes the
     * layout's title view, not the window title.
     */
    public PrintSizeDialog setTitle(String title) {
        tv_confirm_title.setText(title);
        return this;
    }

    public PrintSizeDialog setNagetive(String nagative) {
        // Changes only the label; the current click listener stays.
        tv_confirm_cancel.setText(nagative);
        return this;
    }

    public PrintSizeDialog setMessage(String message) {
        tv_confirm_content.setText(message);
        return this;
    }

    /**
     * The wrapper runs onclick when it is non-null and then dismisses. A null listener still
     * closes the dialog, and a callback can read getContentSize before the dismissal.
     */
    public PrintSizeDialog setNagetive(final View.OnClickListener onclick) {
        tv_confirm_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.onClick(v);
                }
                PrintSizeDialog.this.dismiss();
            }
        });
        return this;
    }

    /**
     * Same effect as passing null to the listener overload.
     */
    public PrintSizeDialog setNagetive() {
        tv_confirm_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintSizeDialog.this.dismiss();
            }
        });
        return this;
    }

    public PrintSizeDialog setNagetive(String nagative, final View.OnClickListener onclick) {
        tv_confirm_cancel.setText(nagative);
        tv_confirm_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.onClick(v);
                }
                PrintSizeDialog.this.dismiss();
            }
        });
        return this;
    }

    /**
     * Changes only the label; the current click listener stays.
     */
    public PrintSizeDialog setPositive(String positive) {
        tv_confirm_ok.setText(positive);
        return this;
    }

    public PrintSizeDialog setPositive(final View.OnClickListener onclick) {
        tv_confirm_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.onClick(v);
                }
                PrintSizeDialog.this.dismiss();
            }
        });
        return this;
    }

    public PrintSizeDialog setPositive(String positive, final View.OnClickListener onclick) {
        tv_confirm_ok.setText(positive);
        tv_confirm_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.onClick(v);
                }
                PrintSizeDialog.this.dismiss();
            }
        });
        return this;
    }

    /**
     * Hides the cancel button and the gap view together.
     */
    public PrintSizeDialog setNoNagative() {
        tv_confirm_cancel.setVisibility(View.GONE);
        tv_confirm_gap.setVisibility(View.GONE);
        return this;
    }


    /**
     * Hides the title and its line view together.
     */
    public PrintSizeDialog setNoTitle() {
        tv_confirm_title.setVisibility(View.GONE);
        tv_confirm_title_line.setVisibility(View.GONE);
        return this;
    }

    public PrintSizeDialog setCancel(boolean cancel) {
        isCancel = cancel;
        return this;
    }

}
