/*
 * Previews the flip-clock charging animation in a single-page ViewPager and, on confirm, saves
 * animation choice "1" under the shared key battery_animation_index. The seven and six screens use
 * the same key for "7" and "6". clickConfirm first starts MyService when the stored switch is
 * "off" or no index is set. It then saves the index, unless OSUtil.isMIUI() is true and
 * canBackgroundStart fails. In that case nothing is saved and this app's system details page opens
 * instead.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.selnora.battery.R;
import com.selnora.battery.service.MyService;
import com.selnora.battery.ui.main.activity.anim.one.FlipClockMiniFragment;
import com.selnora.battery.ui.main.activity.anim.one.MyPagerOneAdapter;
import com.selnora.battery.utils.OSUtil;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.utils.StatusBarUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Description： 动画1
 */
public class AnimationMiniOneActivity extends BaseActivity {

    /**
     * Filled once in initView with a single FlipClockMiniFragment and handed to the adapter, so
     * the pager has exactly one page.
     */
    private ArrayList<Fragment> fragmentList;
    private MyPagerOneAdapter mAdapter;
    private String moduleId;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @OnClick(R.id.iv_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.btn_activity_animation_set_confirm)
    public void clickConfirm() {
        // The defaults "on" and "0" apply when the keys were never written, so on a fresh install
        // indexValue is "0" and the service is started.
        String openValue = PreferenceUtils.getString(this, "battery_animation_open", "on");
        String indexValue = PreferenceUtils.getString(this, "battery_animation_index", "0");
        if (openValue.equals("off") || indexValue.equals("0")) {
            Intent s = new Intent(this, MyService.class);
            startService(s);
        }

        // This is the only path that leaves the index unsaved: when the app-op check returns
        // false, the user is sent to settings to grant it and must tap confirm again.
        if (OSUtil.isMIUI()) {
            if (canBackgroundStart(this)) {
                PreferenceUtils.putString(this, "battery_animation_index", "1");
                ToastUitl.showShort("设置成功，若失败请确认是否允许后台弹出界面权限哦！~");
            } else {
                ToastUitl.showShort("请手动允许可以后台弹出充电界面权限哦！");
                Intent jumpIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                jumpIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                // startActivity throws if no activity handles the settings intent. The exception
                // is swallowed, so the click then ends with only the toast shown.
                try {
                    mContext.startActivity(jumpIntent);
                } catch (Exception localException) {

                }
            }
        } else {
            PreferenceUtils.putString(this, "battery_animation_index", "1");
            ToastUitl.showShort("设置成功，若失败请确认是否允许后台弹出界面权限哦！~");
        }
    }

    /**
     * Looks up the checkOpNoThrow(int, int, String) overload by reflection, since the int-op form
     * is not in the public SDK. It calls it with this app's uid and package. Any failure, such as
     * a missing method or an invoke error, counts as not allowed.
     */
    private boolean canBackgroundStart(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            int op = 10021;
            //10021：MIUI 后台弹出界面权限
            Method method = ops.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int result = (int) method.invoke(ops, op, android.os.Process.myUid(), context.getPackageName());
            // Only MODE_ALLOWED passes; MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all return
            // false.
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.dark_black);
        //添加fragment
        fragmentList = new ArrayList<>();
        fragmentList.add(new FlipClockMiniFragment());

        mAdapter = new MyPagerOneAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_mini_one;
    }

    @Override
    public void initPresenter() {

    }
}
