package com.misanix.supplysecretary.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.Arrays;

/**
 * Title drop-down: a short list shown centred under the title bar. Picking a row closes the window
 * and passes the click on. The content view is the ListView of rows.
 */
public class CustomPopWindow extends PopupWindow {
    private final Context context;
    private ListView listView;

    public CustomPopWindow(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for an outside touch to dismiss the window on older platforms.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Fills the list with data; listener gets the clicks (the window closes first).
     */
    public void initWindow(String[] data, final AdapterView.OnItemClickListener listener) {
        // Each call replaces the list. data must not be null. Arrays.asList gives a fixed-size
        // list, so this adapter's contents cannot be cleared or added to.
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new CosPopWindow.PopListAdapter(context, Arrays.asList(data)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
        setContentView(listView);
        // The window is 40% of the screen width, so 1080 px gives 432 px.
        setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.4f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the list centred under the title bar, or closes it when it is showing.
     */
    public void showTitlePop(RelativeLayout titleBar) {
        if (isShowing()) {
            dismiss();
            return;
        }
        // initWindow must have run first, since it sets the width used here. For a bar 1080 wide
        // and a window 432 wide, x is 324. A negative x, from a window wider than the bar, is
        // clamped to the left edge.
        int x = (titleBar.getWidth() - getWidth()) / 2;
        showAsDropDown(titleBar, Math.max(x, 0), 0);
    }
}
