/*
 * Shows a read-only result screen for a statistics query passed in the launching Intent: a
 * serialized List<String> of values under "bean", a type under "statisticsType", and the range
 * under "startTime" and "endTime". onCreate copies the values, formats the times with ToolTime and
 * calls updateUi, which picks one of three label sets and writes the values into a grid by
 * position. The type also decides whether the third row is shown.
 */
package com.misanix.supplysecretary.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.statistics.model.domain.SearchStatisticsBean;
import com.misanix.supplysecretary.util.ToolTime;

import java.util.ArrayList;
import java.util.List;

public class SearchTongJiActivity extends GBaseActivity {

	@BindView(R.id.tv_center_right_text)
	TextView tv_center_right_text;
	@BindView(R.id.tv_center_right_num)
	TextView tv_center_right_num;
	@BindView(R.id.tv_center_left_text)
	TextView tv_center_left_text;
	
	
	@BindView(R.id.tv_top_right_text)
	TextView tv_top_right_text;
	@BindView(R.id.tv_top_right_num)
	TextView tv_top_right_num;
	
	@BindView(R.id.tv_bottom_line)
	TextView tv_bottom_line;
	@BindView(R.id.ll_bottom)
	LinearLayout ll_bottom;
	
	
	@BindView(R.id.tv_center_left_num)
	TextView tv_center_left_num;
	@BindView(R.id.tv_top_left_num)
	TextView tv_top_left_num;
	@BindView(R.id.tv_top_left_text)
	TextView tv_top_left_text;
	@BindView(R.id.tv_bottom_right_text)
	TextView tv_bottom_right_text;
	@BindView(R.id.tv_bottom_right_num)
	TextView tv_bottom_right_num;
	@BindView(R.id.tv_bottom_left_text)
	TextView tv_bottom_left_text;
	@BindView(R.id.tv_bottom_left_num)
	TextView tv_bottom_left_num;
	
	private SearchStatisticsBean bean;
	@BindView(R.id.tv_time_text)
	TextView tv_time;
	
	private String startTime;
	private String endTime;

	/**
	 * Values expected in the statisticsType extra; any other value, including the default -1,
	 * leaves the layout's labels and numbers untouched.
	 */
	private int ORDER =1;
	private int PRUCHASE=2;
	private int REVENUES=3;
	
	/**
	 * Six labels for orders: total count, total amount, daily average count and amount, and
	 * single-day highest count and amount.
	 */
	private final String[] orderString={"订单总量(笔)","订单总额(元)","日均订单量(笔)","日均订单额(元)","单日最高量(笔)","单日最高额(元)"};
	/**
	 * Four labels for merchants: new, cumulative, daily average new, and average new share as a
	 * percentage.
	 */
	private final String[] pruchaseString={"新增商户数(个)","累计总商户(个)","日均新增商户数(个)","平均新增占比(%)"};
	/**
	 * Four labels for money: cumulative income, cumulative expense, cumulative gross profit, and
	 * daily average gross profit.
	 */
	private final String[] revenuesString={"累计总收入(元)","累计总支出(元)","累计毛利润(元)","日均毛利润(元)"};
	private List<String> statisticsString = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_tong_ji);
		ButterKnife.bind(this);
		// Without extras there is nothing to show, so the screen closes and onCreate skips all
		// setup.
		if(getIntent()==null||getIntent().getExtras()==null){
			finish();
		}
		else{
			initTitleBar();
			statisticsString.clear();
			// The cast assumes the "bean" extra is a List<String>; a missing extra makes addAll
			// throw.
			statisticsString.addAll((List<String>) getIntent().getSerializableExtra("bean"));
			startTime = getIntent().getStringExtra("startTime");
			endTime = getIntent().getStringExtra("endTime");
			int statisticsType = getIntent().getIntExtra("statisticsType",-1);
			startTime = ToolTime.formatTime(startTime);
			updateUi(statisticsType);
			endTime = ToolTime.formatTime(endTime);
			tv_time.setText(startTime+"-"+endTime);
		}
	}

	private void updateUi(int type) {
		// Type 1 reads indexes 0 to 5 into the top, center and bottom rows, left then right, so
		// the list needs at least six entries; types 2 and 3 read indexes 0 to 3 and hide the
		// bottom row.
		if(type ==ORDER){
			tv_top_left_text.setText(orderString[0]);
			tv_top_right_text.setText(orderString[1]);
			tv_center_left_text.setText(orderString[2]);
			tv_center_right_text.setText(orderString[3]);
			tv_bottom_left_text.setText(orderString[4]);
			tv_bottom_right_text.setText(orderString[5]);
			
			tv_top_left_num.setText(statisticsString.get(0));
			tv_top_right_num.setText(statisticsString.get(1));
			tv_center_left_num.setText(statisticsString.get(2));
			tv_center_right_num.setText(statisticsString.get(3));
			tv_bottom_left_num.setText(statisticsString.get(4));
			tv_bottom_right_num.setText(statisticsString.get(5));
			
			tv_bottom_line.setVisibility(View.VISIBLE);
			ll_bottom.setVisibility(View.VISIBLE);
		}else if(type ==PRUCHASE){
			tv_top_left_text.setText(pruchaseString[0]);
			tv_top_right_text.setText(pruchaseString[1]);
			tv_center_left_text.setText(pruchaseString[2]);
			tv_center_right_text.setText(pruchaseString[3]);
			
			tv_top_left_num.setText(statisticsString.get(0));
			tv_top_right_num.setText(statisticsString.get(1));
			tv_center_left_num.setText(statisticsString.get(2));
			tv_center_right_num.setText(statisticsString.get(3));
			
			tv_bottom_line.setVisibility(View.GONE);
			ll_bottom.setVisibility(View.GONE);
		}else if(type ==REVENUES){
			tv_top_left_text.setText(revenuesString[0]);
			tv_top_right_text.setText(revenuesString[1]);
			tv_center_left_text.setText(revenuesString[2]);
			tv_center_right_text.setText(revenuesString[3]);
			
			tv_top_left_num.setText(statisticsString.get(0));
			tv_top_right_num.setText(statisticsString.get(1));
			tv_center_left_num.setText(statisticsString.get(2));
			tv_center_right_num.setText(statisticsString.get(3));
			
			tv_bottom_line.setVisibility(View.GONE);
			ll_bottom.setVisibility(View.GONE);
		}
	}

	private void initTitleBar() {
		// The title bar views are looked up directly; its right button is hidden and back closes
		// the screen.
		ImageView tv_back= (ImageView) findViewById(R.id.iv_back);
		TextView tv_Title = (TextView) findViewById(R.id.tv_bar_title);
		TextView tv_right = (TextView) findViewById(R.id.tv_bar_right);

		tv_right.setVisibility(View.GONE);
		tv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		tv_Title.setText("查询结果");
	}

	@Override
	protected void onDestroy() {
		bean = null;
		startTime = null;
		endTime = null;
		super.onDestroy();
	}
}
