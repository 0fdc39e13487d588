/*
 * ButterKnife entry point that creates the view binding for DatePickerActivity and returns it as
 * the Unbinder that later releases those bindings.
 */
package com.misanix.supplysecretary.statistics;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DatePickerActivity_ViewBinder implements ViewBinder<DatePickerActivity> {
  @Override public Unbinder bind(Finder finder, DatePickerActivity target, Object source) {
    return new DatePickerActivity_ViewBinding<>(target, finder, source);
  }
}
