/*
 * Hosts a single FlipClockFragment in a ViewPager through MyPagerOneAdapter, after making the
 * status bar translucent. viewPager is assigned by AnimationScreenOneActivity_ViewBinding, and
 * initView builds the one-item fragment list and sets the adapter.
 */
package com.selnora.battery.ui.main.activity.anim;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.selnora.battery.R;
import com.selnora.battery.ui.main.activity.anim.one.FlipClockFragment;
import com.selnora.battery.ui.main.activity.anim.one.MyPagerOneAdapter;
import com.selnora.battery.utils.StatusBarUtil;

import java.util.ArrayList;

public class AnimationScreenOneActivity extends BaseActivity {
    /**
     * The fragment list handed to the adapter; initView adds exactly one entry.
     */
    private ArrayList<Fragment> fragmentList;
    private MyPagerOneAdapter mAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String moduleId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_screen_one;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        fragmentList = new ArrayList<>();
        // The flip clock is the only fragment added, so the adapter receives a one-element list.
        fragmentList.add(new FlipClockFragment());

        // The adapter gets the support fragment manager, so the page fragment is managed by this
        // activity's fragment manager.
        mAdapter = new MyPagerOneAdapter(getSupportFragmentManager(), fragmentList);
        // viewPager must already be bound by the view binding when initView runs.
        viewPager.setAdapter(mAdapter);


    }
}
