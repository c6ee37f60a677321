/*
 * Shows battery percentage and charging state over a bubble animation, and saves "5" as the chosen
 * charging animation when confirm is tapped. initView registers a BatteryListener whose callbacks
 * rewrite the two text views from getBattery(). It then fills circleBeanList with seven
 * screen-scaled bubble paths and starts BubbleView on them. onDestroy unregisters the listener and
 * stops the animation. The confirm flow matches the other animation screens: start MyService when
 * needed, then write the index directly or, when OSUtil.isMIUI() is true, only after a
 * background-start check passes.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.selnora.battery.R;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.receiver.BatteryListener;
import com.selnora.battery.service.MyService;
import com.selnora.battery.utils.OSUtil;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.utils.StatusBarUtil;
import com.selnora.battery.widget.battery.BubbleView;
import com.selnora.battery.widget.battery.CircleBean;
import com.selnora.battery.widget.battery.DisplayUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AnimationMiniFiveActivity extends BaseActivity {

    @BindView(R.id.tv_activity_animation_two_charge)
    TextView tvCharge;
    @BindView(R.id.tv_activity_animation_two_state)
    TextView tvState;
    /**
     * Receives the bean list from initView and runs until onDestroy calls stopAnimation.
     */
    @BindView(R.id.circle_view)
    BubbleView bubbleView;


    /**
     * Filled only by initPoint, which runs once per initView, and then handed to bubbleView.
     */
    private List<CircleBean> circleBeanList = new ArrayList<>();
    /**
     * Registered in initView and unregistered in onDestroy.
     */
    private BatteryListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_mini_five;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.dark_black);
        // Registration happens before the bubbles are set up, so battery callbacks can update the
        // text while the animation is still being prepared.
        listener = new BatteryListener(this);
        listener.register(new BatteryListener.BatteryStateListener() {
            @Override
            public void onStateChanged() {
                Log.e("charge", "MainActivity --> onStateChanged--> ");

                // Exceptions from the view updates are swallowed so a failed refresh never crashes
                // the screen.
                try{

                    tvCharge.setText("当前电量：" + getBattery() + "%");
                    tvState.setText("充电中...");

                }catch (Exception r){}

            }

            @Override
            public void onStateLow() {
                Log.e("charge", "MainActivity --> onStateLow--> ");
                try{
                    tvCharge.setText("当前电量：" + getBattery() + "%");

                }catch (Exception r){}

            }

            @Override
            public void onStateOkay() {
                Log.e("charge", "MainActivity --> onStateOkay--> ");
                try{
                    tvCharge.setText("当前电量：" + getBattery() + "%");
                    tvState.setText("充电完成");

                }catch (Exception r){}

            }

            // A power connection updates only the state text; the percentage waits for the next
            // callback that calls getBattery().
            @Override
            public void onStatePowerConnected() {
                try{
                    tvState.setText("充电中...");

                }catch (Exception r){}

            }

            @Override
            public void onStatePowerDisconnected() {
                try{
                    tvCharge.setText("当前电量：" + getBattery() + "%");
                    tvState.setText("未充电");

                }catch (Exception r){}

            }
        });


        // The order matters: initPoint fills the list, setCircleBeen receives the seven beans, and
        // only then does openAnimation start.
        initPoint();
        bubbleView.setCircleBeen(circleBeanList);
        bubbleView.openAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reads BATTERY_PROPERTY_CAPACITY via the application context's BatteryManager; any exception
     * returns 0, shown as "0%".
     */
    public int getBattery() {
        try{
            BatteryManager manager =
                    (BatteryManager) MyApplication.getAppContext().getSystemService(BATTERY_SERVICE);
            // 当前电量值
            return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }catch (Exception r){}

        return 0;

    }





    /**
     * Stops battery callbacks and the bubble animation before super.onDestroy, while bubbleView is
     * still bound.
     */
    @Override
    public void onDestroy() {
        listener.unregister();
        bubbleView.stopAnimation();
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void clickBack() {
        finish();
    }

    /**
     * Persists "5" as the animation index, following the same path as the other animation screens.
     */
    @OnClick(R.id.btn_activity_animation_set_confirm)
    public void clickConfirm() {
        // Only READ_PHONE_STATE is checked; the request returns immediately, so the steps below
        // run before any answer.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1);
        }

        String open = PreferenceUtils.getString(this, "battery_animation_open", "on");
        String index = PreferenceUtils.getString(this, "battery_animation_index", "0");

        // With the defaults ("on", "0") the service starts; once any index other than "0" is saved
        // and open is "on", it does not.
        if (open.equals("off") || index.equals("0")) {
            Intent intent = new Intent(this, MyService.class);
            startService(intent);
        }


        // Under OSUtil.isMIUI(), a failed check shows a toast and opens this app's details
        // settings without saving the index.
        if (OSUtil.isMIUI()) {
            if (canBackgroundStart(this)) {
                PreferenceUtils.putString(this, "battery_animation_index", "5");
                ToastUitl.showShort("设置成功，若失败请确认是否允许后台弹出界面权限哦！~");
            } else {
                ToastUitl.showShort("请手动允许可以后台弹出充电界面权限哦！");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                // A missing settings screen is ignored; the user sees only the toast.
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {

                }
            }
        } else {
            // Other systems save the index with no permission check.
            PreferenceUtils.putString(this, "battery_animation_index", "5");
            ToastUitl.showShort("设置成功，若失败请确认是否允许后台弹出界面权限哦！~");
        }

    }


    /**
     * 是否可以后台弹出
     */
    private boolean canBackgroundStart(Context context) {
        // Invokes checkOpNoThrow(int, int, String) by reflection with the fixed op code, this
        // process's uid and the package name; only MODE_ALLOWED gives true, and every exception
        // gives false.
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Integer op = 10021;
            Method method = ops.getClass().getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            Integer result = (Integer) method.invoke(ops, op, android.os.Process.myUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Builds seven CircleBean paths scaled to the display. Each one takes a start point, four
     * control points, a radius and the value 60. Several start points lie outside the 0..width or
     * 0..height range; for example, a height of 1920 divided by 0.9 gives y about 2133. Every last
     * control point sits at or above y = 0.
     */
    private void initPoint() {

        //每一组有5个点 一个起始点，四个控制点

        int mScreenHeight = DisplayUtils.getDisplayHight(this);
        // Width and height are ints, so plain "/" on two ints truncates before conversion to
        // float, while division by a double literal keeps the fraction.
        int mScreenWidth = DisplayUtils.getDisplayWidth(this);


        {
            //第一个点
            PointF startPoint = new PointF((float) (-mScreenWidth / 5.1), (float) (mScreenHeight / 1.5));

            //控制点
            PointF controlPoint = new PointF(mScreenWidth / 2 - 30, mScreenHeight * 2 / 3);

            // With width 1080 and height 1920, this is (450, about 564.7).
            PointF controlPoint1 = new PointF((float) (mScreenWidth / 2.4), (float) (mScreenHeight / 3.4));

            PointF controlPoint2 = new PointF(mScreenWidth / 6, mScreenHeight / 2 - 120);

            // The y value uses int division: -1920 / 128 = -15.
            PointF controlPoint3 = new PointF((float) (mScreenWidth / 7.2), -mScreenHeight / 128);

            // With width 1080, the radius is 1080 / 14.4 = 75.
            float radius = (float) (mScreenWidth / 14.4);

            // Arguments follow the fixed order start, controlPoint to controlPoint3, radius, then
            // 60.
            CircleBean bean = new CircleBean(startPoint, controlPoint, controlPoint1, controlPoint2, controlPoint3, radius, 60);

            //第二个点
            PointF startPoint1 = new PointF(-mScreenWidth / 4, (float) (mScreenHeight / 1.3));

            //控制点
            PointF controlPoint10 = new PointF(mScreenWidth / 2 - 20, mScreenHeight * 3 / 5);

            PointF controlPoint11 = new PointF((float) (mScreenWidth / 2.1), (float) (mScreenHeight / 2.5));

            PointF controlPoint12 = new PointF(mScreenWidth / 3, mScreenHeight / 2 - 10);

            PointF controlPoint13 = new PointF(mScreenWidth / 4, (float) (-mScreenHeight / 5.3));

            // The int division truncates before widening to float: 1080 / 4 = 270, but a width of
            // 1081 still gives 270.
            float radius1 = mScreenWidth / 4;

            CircleBean bean1 = new CircleBean(startPoint1, controlPoint10, controlPoint11, controlPoint12, controlPoint13, radius1, 60);

            //第三个点
            PointF startPoint2 = new PointF(-mScreenWidth / 12, (float) (mScreenHeight / 1.1));

            //控制点
            PointF controlPoint20 = new PointF(mScreenWidth / 2 - 100, mScreenHeight * 2 / 3);

            PointF controlPoint21 = new PointF((float) (mScreenWidth / 3.4), mScreenHeight / 2);

            // This bubble's third and fourth control points sit on the left edge, x = 0.
            PointF controlPoint22 = new PointF(0, mScreenHeight / 2 + 100);

            PointF controlPoint23 = new PointF(0, 0);

            // 1080 / 24 = 45, while a width of 1000 gives 41, not 41.67.
            float radius2 = mScreenWidth / 24;

            CircleBean bean2 = new CircleBean(startPoint2, controlPoint20, controlPoint21, controlPoint22, controlPoint23, radius2, 60);


            //第四个点
            PointF startPoint3 = new PointF(-mScreenWidth / 9, (float) (mScreenHeight / 0.9));

            //控制点
            PointF controlPoint30 = new PointF(mScreenWidth / 2, mScreenHeight * 3 / 4);

            PointF controlPoint31 = new PointF((float) (mScreenWidth / 2.1), (float) (mScreenHeight / 2.3));

            PointF controlPoint32 = new PointF(mScreenWidth / 2, mScreenHeight / 2);

            // With 1080 by 1920, this is (720, about -342.9).
            PointF controlPoint33 = new PointF((float) (mScreenWidth / 1.5), (float) (-mScreenHeight / 5.6));

            float radius3 = mScreenWidth / 4;

            CircleBean bean3 = new CircleBean(startPoint3, controlPoint30, controlPoint31, controlPoint32, controlPoint33, radius3, 60);

            //第五个点
            PointF startPoint4 = new PointF((float) (mScreenWidth / 1.4), (float) (mScreenHeight / 0.9));

            //控制点
            PointF controlPoint40 = new PointF(mScreenWidth / 2, mScreenHeight * 3 / 4);

            PointF controlPoint41 = new PointF(mScreenWidth / 2, (float) (mScreenHeight / 2.37));

            // Multiplying before dividing keeps precision: 1080 * 10 / 13 = 10800 / 13 = 830,
            // truncated from 830.77.
            PointF controlPoint42 = new PointF(mScreenWidth * 10 / 13, mScreenHeight / 2 - 20);

            PointF controlPoint43 = new PointF(mScreenWidth / 2, (float) (-mScreenHeight / 7.1));

            float radius4 = mScreenWidth / 4;

            // Along with bean3 and bean5, this one uses the largest radius, a quarter of the
            // width.
            CircleBean bean4 = new CircleBean(startPoint4, controlPoint40, controlPoint41, controlPoint42, controlPoint43, radius4, 60);

            //第六个点
            PointF startPoint5 = new PointF((float) (mScreenWidth / 0.8), mScreenHeight);

            //控制点
            PointF controlPoint50 = new PointF(mScreenWidth / 2 + 20, mScreenHeight * 2 / 3);

            // With width 1080, the start point x of this bean is 1080 / 0.8 = 1350, beyond the
            // right edge.
            PointF controlPoint51 = new PointF((float) (mScreenWidth / 1.9), (float) (mScreenHeight / 2.3));

            // 1080 * 11 / 14 = 11880 / 14 = 848 after truncation.
            PointF controlPoint52 = new PointF(mScreenWidth * 11 / 14, mScreenHeight / 2 + 10);

            PointF controlPoint53 = new PointF((float) (mScreenWidth / 1.1), (float) (-mScreenHeight / 6.4));

            float radius5 = mScreenWidth / 4;

            CircleBean bean5 = new CircleBean(startPoint5, controlPoint50, controlPoint51, controlPoint52, controlPoint53, radius5, 60);

            //第七个点
            PointF startPoint6 = new PointF((float) (mScreenWidth / 0.9), (float) (mScreenHeight / 1.2));

            //控制点
            PointF controlPoint60 = new PointF(mScreenWidth / 2 + 20, mScreenHeight * 4 / 7);

            PointF controlPoint61 = new PointF((float) (mScreenWidth / 1.6), (float) (mScreenHeight / 1.9));

            // The last two control points are pinned to the right edge, x = width.
            PointF controlPoint62 = new PointF(mScreenWidth, mScreenHeight / 2 + 10);

            PointF controlPoint63 = new PointF(mScreenWidth, 0);

            // 1080 / 9.6 = 112.5, kept fractional because the divisor is a double.
            float radius6 = (float) (mScreenWidth / 9.6);

            CircleBean bean6 = new CircleBean(startPoint6, controlPoint60, controlPoint61, controlPoint62, controlPoint63, radius6, 60);


            // Insertion order sets the order of the list handed to bubbleView, and each bean is
            // added once, seven in all.
            circleBeanList.add(bean);
            circleBeanList.add(bean1);
            circleBeanList.add(bean2);
            circleBeanList.add(bean3);
            circleBeanList.add(bean4);
            circleBeanList.add(bean5);
            circleBeanList.add(bean6);
        }
    }
}
