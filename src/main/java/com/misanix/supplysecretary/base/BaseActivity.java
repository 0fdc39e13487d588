/*
 * Base for screens built inside a shared frame layout: onCreate inflates the subclass's body into
 * that frame, binds its views, sets up one of two title bars, then calls the subclass's initView
 * and initListener hooks in that order. Each instance registers a weak reference to itself on the
 * application's activity stack when created and removes that same reference when destroyed. The
 * pause and resume callbacks forward page events to the statistics and push libraries. The
 * remaining methods are shortcuts for reading intent extras, placing compound drawables and
 * parsing JSON.
 */
package com.misanix.supplysecretary.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.commonslibrary.commons.net.DefaultOkHttpIml;
import com.geekandroid.sdk.jpushlibrary.push.impl.JPushImpl;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.util.BaseCompat;

import java.lang.ref.WeakReference;

import qiu.niorgai.StatusBarCompat;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
    private BaseCompat baseCompat;
    private LinearLayout lin_content;
    private LinearLayout lin_title,lin_title2;
    /**
     * Kept as a field because onDestroy must pass the very same reference object to removeTask;
     * WeakReference does not override equals, so a newly created wrapper would not match the
     * stacked entry.
     */
    private WeakReference<Activity> context = null;
    protected MyApplication myApplication = null;
    /**
     * Layout resource for the screen body; returning -1 leaves the content frame empty and skips
     * view binding.
     */
    public abstract int getView();
    protected ImageView iv_title_left,iv_title_right,iv_title2_left;
    protected TextView tv_title_name,tv_title2_name,tv_title2_right;
    protected View title_xian,title2_xian;
    public abstract void initView();
    protected abstract void initListener();
    protected abstract String getTitleName();
    /**
     * 0 shows the first title bar, 1 the second, 2 hides both, and any other value falls back to
     * the first.
     */
    protected abstract int getTitleType();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        lin_content=findViewById(R.id.lin_content);
        if(getView()!=-1){
            LayoutInflater inflater=LayoutInflater.from(this);
            // Inflated with no parent, so the root element's layout parameters are not applied
            // before it is added to the content frame.
            View view = inflater.inflate(getView(),null);
            if(view!=null){
                lin_content.addView(view);
                // Binds against the inflated body view, so annotated fields resolve inside the
                // subclass layout.
                ButterKnife.bind(this,view);
            }
        }

        myApplication=(MyApplication)getApplicationContext();
        context=new WeakReference<Activity>(this);
        myApplication.pushTask(context);

        //title
        initTitleView();
        //init
        initView();
        //监听
        initListener();
        // Created only after initView and initListener have run, so the setDrawable helpers below
        // must not be called from those hooks.
        baseCompat = new BaseCompat(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        StatusBarCompat.setStatusBarColor(this,Color.parseColor("#FFFFFF"),50);
    }
    private void initTitleView() {
        iv_title_right = findViewById(R.id.iv_title_right);
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_name = findViewById(R.id.tv_title_name);
        title_xian = findViewById(R.id.title_xian);
        // Both bars get the same title text; which bar is visible is decided at the end of this
        // method.
        tv_title_name.setText(getTitleName());
        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Right-hand controls on both bars route to this activity's onClick, which subclasses
        // implement; the left-hand back buttons finish the screen but start hidden.
        iv_title_right.setOnClickListener(this);
        //默认是隐藏,需要可以对这个进行控制
        iv_title_left.setVisibility(View.GONE);

        lin_title = findViewById(R.id.title_lin);
        lin_title2 = findViewById(R.id.title2_lin);
        tv_title2_name = findViewById(R.id.tv_title2_name);
        iv_title2_left = findViewById(R.id.iv_title2_left);
        tv_title2_right = findViewById(R.id.iv_title2_right);
        title2_xian = findViewById(R.id.title2_xian);


        iv_title2_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title2_right.setOnClickListener(this);
        //默认是隐藏,需要可以对这个进行控制
        iv_title2_left.setVisibility(View.GONE);
        tv_title2_name.setText(getTitleName());

        if(getTitleType()==0){
            lin_title.setVisibility(View.VISIBLE);
            lin_title2.setVisibility(View.GONE);
        }else if(getTitleType()==1){
            lin_title2.setVisibility(View.VISIBLE);
            lin_title.setVisibility(View.GONE);
        }else  if(getTitleType()==2){
            lin_title2.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
        }else{
            lin_title.setVisibility(View.VISIBLE);
            lin_title2.setVisibility(View.GONE);
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets only an exit animation; 0 means no animation for the screen being revealed.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }


    @Override
    protected void onDestroy() {
        myApplication.removeTask(context);
        // Cancels pending network requests tagged with this activity's simple class name, so only
        // requests made with that tag are cancelled here.
        DefaultOkHttpIml.getInstance().cancelTag(this.getClass().getSimpleName());
        System.gc();
        super.onDestroy();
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

    //========================跳转数据========================================================
    /**
     * 判断是否传递过来的数据实体
     * @return
     */
    public boolean  getExtras(){
        // Returns true when there is nothing to read, that is no intent or an intent without
        // extras, so a true result means extras are absent.
        return getIntent()==null||getIntent().getExtras()==null;
    }

    /**
     * 获取传递的字符串
     * @param key
     * @return
     */
    public String getStringExtra(String key){
        // Returns null when the key is absent.
        return getIntent().getStringExtra(key);
    }

    /**
     * 获取传递的data
     * @param key
     * @param defaultvalue
     * @return
     */
    public int getIntExtra(String key,int defaultvalue){
        return getIntent().getIntExtra(key,defaultvalue);
    }


    //=================DrawableLeft========================================================================
    public void setDrawableLeft(TextView tv,int id,int size,int padding) {
        baseCompat.setDrawableLeft(tv,id,size,padding);
    }

    public void setDrawableLeft(TextView tv,int id,int size,int w,int h) {
        baseCompat.setDrawableLeft(tv,id,size,w,h);
    }

    public void setDrawableRight(TextView tv,int id,int size,int padding) {
        baseCompat.setDrawableRight(tv,id,size,padding);
    }

    public void setDrawableTop(TextView tv,int id,int size,int padding) {
        baseCompat.setDrawableTop(tv,id,size,padding);
    }

    public void setDrawableBottom(TextView tv,int id,int size,int padding) {
        baseCompat.setDrawableBottom(tv,id,size,padding);
    }


    /**
     * 简化操作
     * @param json
     * @param type
     * @param <T>
     * @return
     */
    public <T>T fromJson(String json,Class<T> type){
        // Delegates to the presenter's static parser so activities share one JSON conversion path.
        return BasePresenter.fromJson(json,type);
    }

}
