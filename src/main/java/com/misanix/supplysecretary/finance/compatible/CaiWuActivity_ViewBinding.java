/*
 * Fills the five view fields of a CaiWuActivity from its layout and nulls them on unbind, holding
 * the activity only until then.
 */
package com.misanix.supplysecretary.finance.compatible;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class CaiWuActivity_ViewBinding<T extends CaiWuActivity> implements Unbinder {
  protected T target;

  /**
   * Each id must be present in source with the stated type, or the lookup fails with an error
   * naming the quoted field.
   */
  public CaiWuActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rb_weiDuiZhang = finder.findRequiredViewAsType(source, R.id.rb_weiduizhang, "field 'rb_weiDuiZhang'", RadioButton.class);
    target.rb_yiDuiZhang = finder.findRequiredViewAsType(source, R.id.rb_yiduizhang, "field 'rb_yiDuiZhang'", RadioButton.class);
    target.iv_xian = finder.findRequiredViewAsType(source, R.id.iv_xian, "field 'iv_xian'", ImageView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup = null;
    target.rb_weiDuiZhang = null;
    target.rb_yiDuiZhang = null;
    target.iv_xian = null;
    target.viewPager = null;

    this.target = null;
  }
}
