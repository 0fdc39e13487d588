/*
 * Binder factory: for a SettingActivity it returns a new SettingActivity_ViewBinding, which fills
 * the activity's view fields from the given source.
 */
package com.misanix.supplysecretary.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>
 * Description :设置界面
 */

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {

    @Override
    public Unbinder bind(Finder finder, SettingActivity target, Object source) {
        return new SettingActivity_ViewBinding<>(target, finder, source);
    }

}
