/*
 * Two-tab screen for managing delivery people: a ViewPager holds two DeviverBaseFragment pages
 * created with status "0" and "1", titled in the same order, and the SlidingTabLayout follows the
 * pager. Selecting a page makes that fragment reload from page 1. The title bar's right button
 * opens AddPersonActivity with request code 100, and the result is passed only to the fragment on
 * the current page.
 */
package com.misanix.supplysecretary.diliveryman;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ManagePersonActivity extends GBaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_bar_title)
    TextView tv_bar_title;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.vp_manager_person)
    ViewPager vp_manager_person;
    /**
     * Pages in tab order; PersonAdapter replaces entries with the instances the FragmentManager
     * attaches, so later lookups reach the fragments on screen.
     */
    private List<Fragment> fragmentList = new ArrayList<>(2);
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_person);
        ButterKnife.bind(this);

        initTitleBar();

        initData();

        vp_manager_person.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Cast holds because both pages are DeviverBaseFragment instances.
                DeviverBaseFragment fragment = (DeviverBaseFragment) fragmentList.get(position);
                fragment.getDeliveryManData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        titles.add("启用");
        titles.add("禁用");

        // Order must match titles: index 0 pairs the first title with status "0", index 1 the
        // second with "1".
        fragmentList.add(DeviverBaseFragment.newInstance("0"));
        fragmentList.add(DeviverBaseFragment.newInstance("1"));
        vp_manager_person.setAdapter(new PersonAdapter(getSupportFragmentManager(), fragmentList));
        tab_layout.setViewPager(vp_manager_person);

        for (int i = 0; i < titles.size(); i++) {
            tab_layout.setMsgMargin(i, -5, 5);
        }
    }

    private void initTitleBar() {
        backToFinish(iv_back);

        tv_bar_title.setText("配送员管理");

        tv_bar_right.setText("新增");
        tv_bar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 100 is the request code DeviverBaseFragment.onActivityResult checks.
                startActvityForResult(AddPersonActivity.class, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the visible page gets the result; any exception it throws is caught and dropped
        // here.
        try {
            fragmentList.get(vp_manager_person.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    class PersonAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public PersonAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the activity is recreated, super can return a restored fragment rather than
            // the one built in initData; storing it keeps fragmentList pointing at the fragment
            // actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer activity's titles, indexed the same as fragmentList.
            return titles.get(position);
        }

    }
}
