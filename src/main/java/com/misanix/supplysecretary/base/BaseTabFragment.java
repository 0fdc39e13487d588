package com.misanix.supplysecretary.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misanix.supplysecretary.util.BaseCompat;

/**
 * Base of the home tabs. The root view is made once by onCreateView(inflater, container) and kept:
 * when the tab host detaches and re-attaches the fragment, the same view is returned again, so
 * bindings and registrations made while creating it stay valid.
 */
public abstract class BaseTabFragment extends Fragment {
    /**
     * The cached root view; null until the first onCreateView.
     */
    protected View view;
    private BaseCompat baseCompat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // The subclass hook runs only for the first call; later calls reuse the cached view.
            view = onCreateView(inflater, container);
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /**
     * Creates the root view; runs once per fragment instance.
     */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * The bundle becomes the intent's extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private BaseCompat getBaseCompat() {
        if (baseCompat == null) {
            // Made on first use with the activity of that moment and then kept.
            baseCompat = new BaseCompat(getActivity());
        }
        return baseCompat;
    }

    public void setDrawableLeft(TextView textView, int resId, int padding, int size) {
        getBaseCompat().setDrawableLeft(textView, resId, padding, size);
    }

    public void setDrawableRight(TextView textView, int resId, int padding, int size) {
        getBaseCompat().setDrawableRight(textView, resId, padding, size);
    }
}
