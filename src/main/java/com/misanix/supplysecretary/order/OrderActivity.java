/*
 * Empty deprecated activity subclass that adds no fields or behavior.
 */
package com.misanix.supplysecretary.order;

import android.app.Activity;

@Deprecated
public class OrderActivity extends Activity {
}
