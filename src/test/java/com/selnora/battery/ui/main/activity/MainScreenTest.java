/*
 * Covers MainActivity and the screens it leads to. It checks tab switching, the startup update
 * check and pay status, the home battery readout and the history list. It also covers the mine tab
 * logged in and out, and SystemSettingActivity's switches, update check, logout and account
 * deletion. setUp clears the static access_token and vipOpen; resetServer restores versionNum 10
 * and showPurchase 1, which some tests lower on the shared server. Backend replies arrive off the
 * main thread, so the await helpers keep idling the main looper until a dialog, toast or text
 * appears.
 */
package com.selnora.battery.ui.main.activity;

import static com.selnora.battery.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selnora.battery.R;
import com.selnora.battery.TestBackend;
import com.selnora.battery.api.Api;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.service.MyService;
import com.selnora.battery.ui.main.fragment.HistoryFragment;
import com.selnora.battery.ui.main.fragment.HomeFragment;
import com.selnora.battery.ui.main.fragment.SecondFragment;
import com.selnora.battery.ui.main.fragment.UserFragment;
import com.selnora.battery.ui.mine.activity.ContactActivity;
import com.selnora.battery.ui.mine.activity.LoginActivity;
import com.selnora.battery.ui.mine.activity.PrivateFileWebActivity;
import com.selnora.battery.ui.mine.activity.QuestionActivity;
import com.selnora.battery.ui.mine.activity.RechargeVipActivity;
import com.selnora.battery.ui.mine.activity.SystemSettingActivity;
import com.selnora.battery.ui.mine.activity.UserFileWebActivity;
import com.selnora.battery.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        MyApplication.access_token = "";
        MyApplication.vipOpen = false;
    }

    @After
    public void resetServer() {
        server.setSetting("versionNum", "10");
        server.setSetting("showPurchase", "1");
    }

    /**
     * Drains the main looper so handlers posted by the click have run before checks.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the latest dialog is showing and returns it; a dialog left showing from earlier
     * would end the wait at once, which is why some tests reset ShadowDialog first.
     */
    private static Dialog awaitDialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The await ends silently after ten seconds, so the assert is what reports a missing toast.
     */
    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static String nextStarted(Activity activity) {
        // Throws NullPointerException when nothing was started, instead of giving null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static boolean shown(MainActivity main, String tag) {
        // Throws if no fragment has that tag yet, so a tab is checked only after it has been
        // opened.
        return main.getSupportFragmentManager().findFragmentByTag(tag).isVisible();
    }

    @Test
    public void tabsShowTheirFragmentsAndMarkTheirIconsAndBackGoesToTheBackground() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(shown(main, HomeFragment.TAG));
        // Each row holds the tab to click, its icon, its label and the pressed drawable the icon
        // should show; row i opens fragments[i].
        int[][] tabs = {
                {R.id.rl_main_menu_data, R.id.iv_main_menu_data, R.id.tv_main_menu_data, R.drawable.ic_switch_press},
                {R.id.rl_main_menu_pk, R.id.iv_main_menu_pk, R.id.tv_main_menu_new_pk, R.drawable.ic_history_press},
                {R.id.rl_main_menu_three, R.id.iv_main_menu_three, R.id.tv_main_menu_three, R.drawable.ic_mine_press},
                {R.id.rl_main_menu_one, R.id.iv_main_menu_one, R.id.tv_main_menu_one, R.drawable.ic_home_press}};
        String[] fragments = {SecondFragment.TAG, HistoryFragment.TAG, UserFragment.TAG, HomeFragment.TAG};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i][0]);
            assertTrue(fragments[i], shown(main, fragments[i]));
            // (i + 3) % 4 is the previous tab: for i = 0 it is 3, the Home tab that was current at
            // the start.
            assertFalse(shown(main, fragments[(i + 3) % 4]));
            // getCreatedFromResId tells which drawable resource the icon was loaded from.
            assertEquals(tabs[i][3], shadowOf(((ImageView) main.findViewById(tabs[i][1])).getDrawable()).getCreatedFromResId());
            assertEquals(main.getColor(R.color.main_color), ((TextView) main.findViewById(tabs[i][2])).getCurrentTextColor());
            // Only the previous tab's label is checked for the unselected color.
            assertEquals(main.getColor(R.color.tv_title_color), ((TextView) main.findViewById(tabs[(i + 3) % 4][2])).getCurrentTextColor());
        }
        // Recreated (a new configuration) on another tab, it shows Home alone.
        click(main, R.id.rl_main_menu_data);
        // recreate() simulates a configuration change while the second tab is selected.
        MainActivity recreated = controller.recreate().get();
        assertTrue(shown(recreated, HomeFragment.TAG));
        assertFalse(shown(recreated, SecondFragment.TAG));
        // Back is reported handled, and the activity is not finishing afterwards.
        assertTrue(recreated.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(recreated.isFinishing());
    }

    @Test
    public void startUpOffersTheNewerVersionAndReadsPayStatusAndTheStoredLogin() {
        // Starts logged in with vipFlag set; after startup the wait below expects vipOpen true and
        // vipFlag cleared.
        TestBackend.logIn();
        MyApplication.vipFlag = true;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Dialog update = awaitDialog();
        // With versionNum 10 on the backend the update dialog appears; the settings test shows
        // versionNum 9 gives a toast instead.
        assertEquals("版本号：1.9.0", ((TextView) update.findViewById(R.id.tv_dialog_activity_mine_version_name)).getText().toString());
        assertTrue(((TextView) update.findViewById(R.id.tv_dialog_activity_mine_version_desc)).getText().toString().startsWith("更新内容："));
        update.findViewById(R.id.btn_dialog_activity_mine_version_cancel).performClick();
        assertFalse(update.isShowing());
        await(() -> MyApplication.vipOpen && !MyApplication.vipFlag);
        assertTrue(MyApplication.vipOpen);
        assertFalse(MyApplication.vipFlag);

        // Clears the earlier dialog so awaitDialog waits for the new activity's dialog.
        ShadowDialog.reset();
        Robolectric.setupActivity(MainActivity.class);
        awaitDialog().findViewById(R.id.btn_dialog_activity_mine_version_confirm).performClick();
        // Confirming writes appupdate.apk into the selnora folder of external storage; the wait
        // ends once the file has bytes.
        File apk = new File(Environment.getExternalStorageDirectory() + "/selnora", "appupdate.apk");
        await(() -> apk.length() > 0);
        assertTrue(apk.exists());
        assertFalse(main.isFinishing());
    }

    @Test
    public void homeShowsTheBatteryAndChargingStateAndLeadsToHelpAndAnimations() {
        BatteryManager battery = app.getSystemService(BatteryManager.class);
        // Capacity 76 is what both percent texts show.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76);
        // A nonzero animation index makes the home screen start MyService.
        PreferenceUtils.putString(app, "battery_animation_index", "3");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Temperature is given in tenths of a degree, so 315 reads 31.5; the broadcast is sticky,
        // so receivers registered earlier or later both get it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("76%", text(main, R.id.tv_fragment_home_percent));
        assertEquals("当前电量：76%", text(main, R.id.tv_fragment_home_tips_state_percent));
        assertEquals("电池温度:31.5℃", text(main, R.id.tv_fragment_home_tips_state_mah));
        assertEquals(Build.MODEL, text(main, R.id.tv_fragment_home_tips_name));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("数据线已经连接", text(main, R.id.tv_fragment_home_tips_state_tip1));
        assertEquals("充电中...", text(main, R.id.tv_fragment_home_tips_state_tip2));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("数据线未连接", text(main, R.id.tv_fragment_home_tips_state_tip1));
        assertEquals("未充电", text(main, R.id.tv_fragment_home_tips_state_tip2));

        click(main, R.id.tv_fragment_home_help);
        Intent help = shadowOf(main).getNextStartedActivity();
        // The intent that the help click started is given to a real NewsPdfActivity to check its
        // title.
        NewsPdfActivity pdf = Robolectric.buildActivity(NewsPdfActivity.class, help).setup().get();
        assertEquals("帮助指引", text(pdf, R.id.tv_activity_new_pdf_title));
        // No toast may appear while the help screen opens.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(pdf, R.id.iv_back);
        assertTrue(pdf.isFinishing());

        // The animation tip switches to the second tab instead of starting an activity.
        click(main, R.id.ll_fragment_home_tips_animation);
        assertTrue(shown(main, SecondFragment.TAG));
    }

    @Test
    public void historyShowsThreeRowsWithTheDateHeaderOnTheFirst() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.rl_main_menu_pk);
        RecyclerView list = main.findViewById(R.id.rv_fragment_history_list);
        // A RecyclerView lays out its rows only after measure and layout, so a 720 by 1280 size is
        // forced here.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Three rows, and only the first shows the date header.
        assertEquals(3, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ll_item_hot_history_date_head).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ll_item_hot_history_date_head).getVisibility());
    }

    @Test
    public void mineLoggedOutOffersLoginAndItsLinks() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Waits for vipOpen to turn on, because the VIP row is expected visible.
        await(() -> MyApplication.vipOpen);
        click(main, R.id.rl_main_menu_three);
        assertEquals("登录/注册", text(main, R.id.tv_mine_user_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mine_vip).getVisibility());
        // Each pair is a view to click and the activity it must start; while logged out, the user
        // name opens login.
        Object[][] links = {{R.id.tv_mine_user_name, LoginActivity.class}, {R.id.ll_mine_vip, RechargeVipActivity.class},
                {R.id.ll_contact, ContactActivity.class}, {R.id.ll_setting, SystemSettingActivity.class},
                {R.id.ll_yjfk, QuestionActivity.class}, {R.id.ll_yszc, PrivateFileWebActivity.class},
                {R.id.ll_yhxy, UserFileWebActivity.class}};
        for (Object[] link : links) {
            click(main, (Integer) link[0]);
            assertEquals(((Class<?>) link[1]).getName(), nextStarted(main));
        }

        // Back on the tab with only the stored login, it loads that user.
        String phone = TestBackend.logIn();
        // Only the stored preference keeps the login; the static token is cleared so the tab must
        // read it back.
        MyApplication.access_token = "";
        // The restart and resume steps are what make the tab load the stored user.
        controller.pause().stop().restart().resume();
        await(() -> text(main, R.id.tv_mine_user_name).equals("尊敬的用户" + phone));
        assertEquals("尊敬的用户" + phone, text(main, R.id.tv_mine_user_name));
        assertEquals(phone, PreferenceUtils.getString(app, "username", null));
    }

    @Test
    public void mineLoggedInShowsTheMemberAndLogsOut() {
        String phone = TestBackend.logIn();
        // showPurchase 0 turns vipOpen off after startup and hides the VIP row.
        server.setSetting("showPurchase", "0");
        MyApplication.vipOpen = true;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        await(() -> !MyApplication.vipOpen);
        click(main, R.id.rl_main_menu_three);
        assertEquals(View.GONE, main.findViewById(R.id.ll_mine_vip).getVisibility());
        await(() -> text(main, R.id.tv_mine_user_name).equals("尊敬的用户" + phone));
        assertEquals("充值会员享受更多权益!", text(main, R.id.tv_mine_vip_date));

        // Logged in, the name opens a logout dialog instead of the login screen.
        click(main, R.id.tv_mine_user_name);
        awaitDialog().findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        awaitToast("退出成功");
        assertEquals("登录/注册", text(main, R.id.tv_mine_user_name));
        // Logout leaves the static token and the stored username as empty strings, not null.
        assertEquals("", MyApplication.access_token);
        assertEquals("", PreferenceUtils.getString(app, "username", null));
    }

    @Test
    public void settingsStoreTheSwitchesAndCheckForUpdates() {
        SystemSettingActivity settings = Robolectric.setupActivity(SystemSettingActivity.class);
        // Version text is 1.8.0, and the logout button is hidden while logged out.
        assertEquals("1.8.0", text(settings, R.id.tv_fragment_mine_version));
        assertEquals(View.GONE, settings.findViewById(R.id.btn_activity_set_out_login).getVisibility());
        ((SwitchCompat) settings.findViewById(R.id.sw_fragment_mine_animation)).setChecked(false);
        ((SwitchCompat) settings.findViewById(R.id.sw_fragment_mine_ad)).setChecked(false);
        // Switches save as soon as they change, as text values, off and 0 when unchecked.
        assertEquals("off", PreferenceUtils.getString(app, "battery_animation_open", null));
        assertEquals("0", PreferenceUtils.getString(app, "battery_animation_ad", null));
        // A new activity reads the stored values back into both switches.
        SystemSettingActivity reopened = Robolectric.setupActivity(SystemSettingActivity.class);
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.sw_fragment_mine_animation)).isChecked());
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.sw_fragment_mine_ad)).isChecked());
        ((SwitchCompat) reopened.findViewById(R.id.sw_fragment_mine_animation)).setChecked(true);
        ((SwitchCompat) reopened.findViewById(R.id.sw_fragment_mine_ad)).setChecked(true);
        SystemSettingActivity third = Robolectric.setupActivity(SystemSettingActivity.class);
        assertTrue(((SwitchCompat) third.findViewById(R.id.sw_fragment_mine_animation)).isChecked());
        assertTrue(((SwitchCompat) third.findViewById(R.id.sw_fragment_mine_ad)).isChecked());

        click(settings, R.id.ll_activity_setting_version);
        assertEquals("版本号：1.9.0", ((TextView) awaitDialog().findViewById(R.id.tv_dialog_activity_mine_version_name)).getText().toString());
        // versionNum 9 is not newer, so a toast replaces the dialog.
        server.setSetting("versionNum", "9");
        click(settings, R.id.ll_activity_setting_version);
        awaitToast("已经是最新版本");
    }

    @Test
    public void settingsLogOutAndDeleteTheAccountOnTheServer() {
        TestBackend.logIn();
        SystemSettingActivity settings = Robolectric.setupActivity(SystemSettingActivity.class);
        click(settings, R.id.btn_activity_set_out_login);
        awaitDialog().findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        awaitToast("退出成功");
        // Logging out from settings finishes the screen.
        assertTrue(settings.isFinishing());
        assertEquals("", MyApplication.access_token);

        String phone = TestBackend.logIn();
        SystemSettingActivity again = Robolectric.setupActivity(SystemSettingActivity.class);
        ShadowDialog.reset();
        // Deletion asks twice: a second dialog appears after the first is confirmed.
        click(again, R.id.btn_activity_set_out_off_login_member);
        Dialog first = awaitDialog();
        first.findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        // Waits for a different dialog object, since the first is still the latest until the
        // second appears.
        await(() -> ShadowDialog.getLatestDialog() != first);
        awaitDialog().findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        awaitToast("注销成功");
        assertEquals("", MyApplication.access_token);
        assertEquals("", PreferenceUtils.getString(app, "access_token", null));
        assertEquals("", PreferenceUtils.getString(app, "username", null));
        // Deletion restarts MainActivity in a cleared task.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Map<String, Object> login = new HashMap<>();
        login.put("phoneNumber", phone);
        login.put("password", "secret");
        // The same phone and password no longer log in, so the account was removed on the server.
        assertEquals("手机号或密码错误", Api.getDefault(1).getLoginInfo(Api.getCacheControl(), login).toBlocking().single().getMessage());
    }
}
