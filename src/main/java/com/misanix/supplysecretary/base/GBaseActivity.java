/*
 * Base FragmentActivity that binds ButterKnife views whenever a layout resource is set, and
 * reports each resume and pause to StatService and JPushImpl. It offers helpers for starting
 * screens, closing on a click, hiding the keyboard, toasts and compound drawables. A page that
 * opts in through setIsCanFinish is held as a WeakReference in MyApplication's task stack.
 * removeTask takes that entry out again when the flag is set again, cleared, or the activity is
 * destroyed.
 */
package com.misanix.supplysecretary.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.commonslibrary.commons.utils.KeyBoadUtils;
import com.geekandroid.sdk.jpushlibrary.push.impl.JPushImpl;
import com.misanix.supplysecretary.util.BaseCompat;
import com.misanix.supplysecretary.util.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Base screen for the FragmentActivity based pages: the subclass sets its own layout, and this class
 * adds page helpers (start screens, back button, keyboard, toasts, compound drawables) and the
 * statistics/push callbacks.
 */
public class GBaseActivity extends FragmentActivity {
    /**
     * Created on first use by getBaseCompat.
     */
    private BaseCompat baseCompat;
    /**
     * Set by setIsCanFinish(activity, true): the reference kept in the application's activity stack,
     * removed again in onDestroy.
     */
    private WeakReference<Activity> task;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after inflating means the bound fields are set as soon as a subclass's
        // setContentView(int) call returns.
        ButterKnife.bind(this);
    }

    //======================onResume,onPause方法统计==========================================
    @Override
    protected void onResume() {
        super.onResume();
        // 使用统计页面回调-需在onResume中手动调用
        StatService.onResume(this);

        JPushImpl.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 使用统计页面回调-需在onPause中手动调用
        StatService.onPause(this);

        JPushImpl.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Removes the stack entry before super.onDestroy, so the application's stack no longer
        // holds this page's reference.
        removeTask();
        super.onDestroy();
    }

    //========================跳转========================================================
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The bundle becomes the intent's extras, so the target reads it with getXxxExtra.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // With a null bundle the screen starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Starts cls with no extras; the result comes back to onActivityResult with requestCode.
     */
    public void startActvityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * 点击该控件关闭页面
     */
    public void backToFinish(View view) {
        // A null view is ignored, so a layout without the back view does not crash.
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Marks whether the page may be finished together with the others from the application's
     * activity stack (MyApplication.removeToTop / removeAll).
     */
    public void setIsCanFinish(Activity activity, boolean isCanFinish) {
        // Does nothing when the application is not MyApplication or activity is null; in that case
        // any earlier entry also stays.
        if (!(getApplication() instanceof MyApplication) || activity == null) {
            return;
        }
        // Any earlier entry is removed first, so two calls with true leave one entry, and a call
        // with false only removes it.
        removeTask();
        if (isCanFinish) {
            // The stack receives the same WeakReference object kept in task, which is the object
            // removeTask passes back to remove it.
            task = new WeakReference<Activity>(activity);
            ((MyApplication) getApplication()).pushTask(task);
        }
    }

    private void removeTask() {
        if (task != null && getApplication() instanceof MyApplication) {
            ((MyApplication) getApplication()).removeTask(task);
        }
        // Cleared even when the application is not MyApplication.
        task = null;
    }

    /**
     * 触摸输入框以外的控件时收起软键盘(递归处理子控件)
     */
    public void hideKeyboardByLayout(View view) {
        if (view == null) {
            return;
        }
        // EditTexts keep their own touch handling; every other view hides the keyboard when
        // touched.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    KeyBoadUtils.hideSoftKeyboard(GBaseActivity.this, v);
                    // Returning false lets the view still handle the touch, so clicks and scrolls
                    // work as before.
                    return false;
                }
            });
        }
        // Recursion covers the whole tree below view as it is at call time.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hideKeyboardByLayout(group.getChildAt(i));
            }
        }
    }

    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    //=================Drawable========================================================================
    private BaseCompat getBaseCompat() {
        if (baseCompat == null) {
            baseCompat = new BaseCompat(this);
        }
        return baseCompat;
    }

    public void setDrawableLeft(TextView tv, int id, int padding, int size) {
        getBaseCompat().setDrawableLeft(tv, id, padding, size);
    }

    public void setDrawableTop(TextView tv, int id, int padding, int size) {
        getBaseCompat().setDrawableTop(tv, id, padding, size);
    }

    public void setDrawableRight(TextView tv, int id, int padding, int size) {
        getBaseCompat().setDrawableRight(tv, id, padding, size);
    }
}
