/*
 * Drives the account screens end to end under Robolectric against the in-process backend that
 * TestBackend.start() returns. Each test builds activities, types into their fields, clicks
 * buttons and then reads back toasts, view text, started intents, MyApplication's static login
 * fields and the stored preferences. A message asserted with toast() straight after a click must
 * appear within that click and the looper idle that follows it. Answers that come from the server
 * are waited for with await or awaitToast. Five of the tests first go through logIn(), which
 * registers and signs in a phone through the real register and login screens, so those tests also
 * depend on both screens working.
 */
package com.selnora.battery.ui.mine.activity;

import static com.selnora.battery.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnora.battery.R;
import com.selnora.battery.TestBackend;
import com.selnora.battery.api.Api;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.ui.main.activity.WebDetailsActivity;
import com.selnora.battery.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Kept so the reset test can read back the verify code the backend stored for a phone.
     */
    private BackendServer server;
    private Context app;

    @Before
    public void setUp() {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // The login state lives in static fields of MyApplication, which could otherwise carry
        // over from an earlier test, so each test starts logged out.
        MyApplication.access_token = "";
        MyApplication.vipFlag = false;
    }

    /**
     * Clicks, then runs every task queued on the main looper, so handlers the click posts have run
     * before the caller reads toasts or views; replies from the server may still be in flight and
     * need await.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events and no looper idle; the screen reads the value
     * when the next click submits the form.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Text of the most recent toast in this test, or null while none has been shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits until the latest toast reads exactly text; the assert after the wait reports the
     * expected and actual text if the wait ends without a match.
     */
    private static void awaitToast(String text) {
        await(() -> text.equals(toast()));
        assertEquals(text, toast());
    }

    /**
     * A missing key reads as "", so an entry that was removed and one that was set to "" look the
     * same here.
     */
    private String pref(String key) {
        return PreferenceUtils.getString(app, key, "");
    }

    /** Registers a new phone through the register screen and logs it in through the login screen. */
    private String logIn() {
        String phone = TestBackend.newPhone();
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_activity_register_phone, phone);
        type(register, R.id.et_activity_register_password, "secret");
        type(register, R.id.et_activity_register_repassword, "secret");
        ((CheckBox) register.findViewById(R.id.cb_activity_register)).setChecked(true);
        click(register, R.id.btn_activity_register_confirm);
        // The register screen closes only on success, so waiting for it to finish ensures the
        // account exists before the login screen uses the phone.
        await(register::isFinishing);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_activity_login_phone, phone);
        type(login, R.id.et_activity_login_password, "secret");
        ((CheckBox) login.findViewById(R.id.cb_activity_login)).setChecked(true);
        click(login, R.id.btn_activity_login_confirm);
        await(login::isFinishing);
        // The login screen closes on success; this assert makes a failed login fail the test here
        // rather than in a later check.
        assertTrue(login.isFinishing());
        return phone;
    }

    @Test
    public void logInChecksItsFieldsThenStoresTheLoginAndCloses() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The checks run in a fixed order. The agreement box is checked first, then a phone that
        // is blank after trimming (the "  " below counts as empty), then the password. Only after
        // these does the server answer.
        click(login, R.id.btn_activity_login_confirm);
        assertEquals("请仔细阅读隐私政策和用户协议并同意", toast());
        ((CheckBox) login.findViewById(R.id.cb_activity_login)).setChecked(true);
        type(login, R.id.et_activity_login_phone, "  ");
        click(login, R.id.btn_activity_login_confirm);
        assertEquals("手机号不能为空", toast());
        type(login, R.id.et_activity_login_phone, "13900000000");
        click(login, R.id.btn_activity_login_confirm);
        assertEquals("密码不能为空", toast());
        type(login, R.id.et_activity_login_password, "wrong");
        click(login, R.id.btn_activity_login_confirm);
        // This answer comes from the server, hence the wait; a refused login keeps the screen
        // open.
        awaitToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        // The user-agreement link starts UserFileWebActivity. getNextStartedActivity reads the
        // intent that Robolectric recorded for it.
        click(login, R.id.tv_activity_login_user_web);
        assertEquals(UserFileWebActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        String phone = logIn();
        // The latest toast comes from logIn's own login screen. A successful login stores the
        // phone as username and the token both in MyApplication and in preferences, and leaves
        // vipFlag false for this account.
        assertEquals("登录成功", toast());
        assertEquals(phone, pref("username"));
        assertFalse(MyApplication.access_token.isEmpty());
        assertEquals(MyApplication.access_token, pref("access_token"));
        assertFalse(MyApplication.vipFlag);
    }

    @Test
    public void registerRefusesUntickedMismatchedAndTakenPhones() {
        String phone = TestBackend.newPhone();
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_activity_register_phone, phone);
        type(register, R.id.et_activity_register_password, "secret");
        type(register, R.id.et_activity_register_repassword, "other");
        // The agreement box is checked before the passwords are compared: the passwords differ
        // here, yet the agreement toast is the one shown.
        click(register, R.id.btn_activity_register_confirm);
        assertEquals("请仔细阅读隐私政策和用户协议并同意", toast());
        ((CheckBox) register.findViewById(R.id.cb_activity_register)).setChecked(true);
        click(register, R.id.btn_activity_register_confirm);
        assertEquals("两次的密码不同", toast());
        type(register, R.id.et_activity_register_repassword, "secret");
        click(register, R.id.btn_activity_register_confirm);
        // Success needs the server's answer, hence the wait, and it closes the screen.
        awaitToast("注册成功");
        assertTrue(register.isFinishing());

        // The same phone on a new screen, with matching passwords, gets past the screen's checks
        // but is refused by the server, so this screen stays open.
        RegisterActivity again = Robolectric.setupActivity(RegisterActivity.class);
        type(again, R.id.et_activity_register_phone, phone);
        type(again, R.id.et_activity_register_password, "other");
        type(again, R.id.et_activity_register_repassword, "other");
        ((CheckBox) again.findViewById(R.id.cb_activity_register)).setChecked(true);
        click(again, R.id.btn_activity_register_confirm);
        awaitToast("该手机号已注册");
        assertFalse(again.isFinishing());
    }

    @Test
    public void resetPasswordSendsACodeCountsDownAndClearsTheLogin() {
        String phone = logIn();
        ForgetPasswordActivity forget = Robolectric.setupActivity(ForgetPasswordActivity.class);
        // With no phone typed, the request is refused within the click, with no wait.
        click(forget, R.id.btn_activity_forget_get_verify_code);
        assertEquals("请输入手机号", toast());
        type(forget, R.id.et_activity_forget_phone, phone);
        click(forget, R.id.btn_activity_forget_get_verify_code);
        awaitToast("验证码已发送");
        // Once the code is sent, the button's label begins with 重新获取 and the button stops taking
        // clicks.
        assertTrue(text(forget, R.id.btn_activity_forget_get_verify_code).startsWith("重新获取"));
        assertFalse(forget.findViewById(R.id.btn_activity_forget_get_verify_code).isClickable());
        type(forget, R.id.et_activity_forget_password, "newer");
        click(forget, R.id.btn_activity_forget_confirm);
        // Confirm with no verify code is refused at once, even though a password is typed.
        assertEquals("必须输入选项不可以为空", toast());
        // The code is read back from the backend, which keeps the last code it sent to each phone.
        type(forget, R.id.et_activity_forget_verify_code, server.codeSentTo(phone));
        click(forget, R.id.btn_activity_forget_confirm);
        awaitToast("修改密码成功 请重新登录");
        assertTrue(forget.isFinishing());
        // A successful reset also logs the user out: the static token and both stored preferences
        // end up empty.
        assertEquals("", MyApplication.access_token);
        assertEquals("", pref("access_token"));
        assertEquals("", pref("username"));
    }

    @Test
    public void rechargeShowsTheCombosPaysOnlyWhenLoggedInAndStaysUnpaid() {
        // Points the API at port 1, where no server is expected to listen, so loading the combos
        // fails; the wait is for whatever toast that failure shows.
        System.setProperty(Api.BASE_URL_PROPERTY, "http://localhost:1/");
        RechargeVipActivity offline = Robolectric.setupActivity(RechargeVipActivity.class);
        await(() -> toast() != null);
        // With no combo loaded, buying is refused with the choose-a-combo toast.
        click(offline, R.id.btn_activity_recharge_buy_confirm);
        assertEquals("需要选择一个套餐", toast());
        // TestBackend.start() is called again before the next screen, which reads its combos from
        // a live server.
        TestBackend.start();

        RechargeVipActivity guest = Robolectric.setupActivity(RechargeVipActivity.class);
        // The combos arrive asynchronously. Once the year price is shown, all three prices are
        // read, and the total of 98.8 matches the year combo's price.
        await(() -> text(guest, R.id.tv_year_money).length() > 0);
        assertEquals("¥12.8", text(guest, R.id.tv_ymonth_money));
        assertEquals("¥32.8", text(guest, R.id.tv_quator_money));
        assertEquals("¥98.8", text(guest, R.id.tv_year_money));
        assertEquals("98.8", text(guest, R.id.tv_activity_recharge_money));
        // A guest sees the log-in prompt where a logged-in user's name would be.
        assertEquals("立即登录", text(guest, R.id.tv_activity_recharge_name));
        click(guest, R.id.btn_activity_recharge_buy_confirm);
        // The first confirm only opens the pay panel. The bottom confirm inside that panel is what
        // tries to pay, and a guest is refused there.
        assertEquals(View.VISIBLE, guest.findViewById(R.id.ll_pay).getVisibility());
        click(guest, R.id.btn_activity_recharge_buy_confirm_bottom);
        assertEquals("您还没有登录,请登录后再支付", toast());

        String phone = logIn();
        // The controller is kept so that this same activity can later be driven through its
        // lifecycle.
        ActivityController<RechargeVipActivity> controller = Robolectric.buildActivity(RechargeVipActivity.class).setup();
        RechargeVipActivity vip = controller.get();
        await(() -> text(vip, R.id.tv_activity_recharge_name).equals("用户" + phone));
        click(vip, R.id.btn_activity_recharge_buy_confirm);
        click(vip, R.id.btn_activity_recharge_buy_confirm_bottom);
        // The order goes to the WeChat SDK under the server's app id; with no WeChat it sends nothing.
        await(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.contains("appId = wx0000000000000000")));

        // The name is cleared, then the same activity is paused, stopped, restarted and resumed.
        // The name showing again proves it is filled in on return, not left over from creation.
        type(vip, R.id.tv_activity_recharge_name, "");
        controller.pause().stop().restart().start().resume();
        await(() -> text(vip, R.id.tv_activity_recharge_name).length() > 0);
        assertEquals("用户" + phone, text(vip, R.id.tv_activity_recharge_name));
        // For this account the date line shows the offer text rather than a date.
        assertEquals("充值会员享受更多权益", text(vip, R.id.tv_activity_recharge_date));
        // Tapping the user area of a logged-in user opens a logout dialog. Its results are checked
        // right after performClick, with no looper idle or wait, so the toast, the name reset and
        // the cleared token and preferences all happen within that click.
        click(vip, R.id.ll_activity_pay_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        assertEquals("退出成功", toast());
        assertEquals("立即登录", text(vip, R.id.tv_activity_recharge_name));
        assertEquals("", MyApplication.access_token);
        assertEquals("", pref("access_token"));
        assertEquals("", pref("username"));
    }

    @Test
    public void vipInfoListsItsBenefitsAndTheUsersState() {
        String phone = logIn();
        MyVipInfoActivity info = Robolectric.setupActivity(MyVipInfoActivity.class);
        RecyclerView tips = info.findViewById(R.id.rv_my_vip_recharge_tips);
        // The benefits list has five entries and each item view is a TextView; the first entry's
        // text ends in a space.
        assertEquals(5, tips.getAdapter().getItemCount());
        assertEquals("文档编辑导出 ", ((TextView) tips.getChildAt(0)).getText().toString());
        // The user name comes from the server, so it is waited for.
        await(() -> text(info, R.id.tv_my_vip_username).equals("用户" + phone));
        assertEquals("充值会员享受更多权益", text(info, R.id.tv_my_vip_date));
        click(info, R.id.btn_my_vip_recharge_one);
        assertEquals(RechargeVipActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackChecksLoginAndFieldsThenIsStored() {
        QuestionActivity question = Robolectric.setupActivity(QuestionActivity.class);
        // This screen's submit button shares its id with the login screen's confirm button.
        click(question, R.id.btn_activity_login_confirm);
        assertEquals("您还没有登录,请先登录", toast());
        logIn();
        // The screen was created before logIn, yet this click gets past the login check, so the
        // login state is read at click time.
        click(question, R.id.btn_activity_login_confirm);
        assertEquals("请填写问题描述", toast());
        type(question, R.id.et_activity_mine_question_desc, "动画不显示");
        click(question, R.id.btn_activity_login_confirm);
        assertEquals("请填写联系方式", toast());
        type(question, R.id.et_activity_mine_question_contacts, "user.example.com");
        click(question, R.id.btn_activity_login_confirm);
        // A contact with no @ is refused as a malformed email. Only the last, valid contact
        // reaches the server, hence the wait for the final toast.
        assertEquals("请填写正确的邮箱格式", toast());
        type(question, R.id.et_activity_mine_question_contacts, "user@example.com");
        click(question, R.id.btn_activity_login_confirm);
        awaitToast("提交成功，感谢您的反馈");
    }

    @Test
    public void contactShowsTheServersText() {
        ContactActivity contact = Robolectric.setupActivity(ContactActivity.class);
        // The contact text comes from the server, so the test waits until it is filled.
        await(() -> text(contact, R.id.tv_contact_data).length() > 0);
        assertEquals("客服邮箱：service@example.com", text(contact, R.id.tv_contact_data));
    }

    @Test
    public void policyPagesShowTheirDocumentAndBackCloses() throws Exception {
        Activity[] pages = {Robolectric.setupActivity(PrivateFileWebActivity.class), Robolectric.setupActivity(UserFileWebActivity.class)};
        int[] views = {R.id.webview_activity_mine_private, R.id.webview_activity_mine_user_web};
        String[] titles = {"隐私政策", "用户协议"};
        for (int i = 0; i < 2; i++) {
            String url = shadowOf((WebView) pages[i].findViewById(views[i])).getLastLoadedUrl();
            try (InputStream page = app.getAssets().open(url.substring("file:///android_asset/".length()))) {
                assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>" + titles[i]));
            }
            // Both pages use the login screen's back-button id, and pressing it finishes the page.
            click(pages[i], R.id.iv_activity_login_back);
            assertTrue(pages[i].isFinishing());
        }
    }

    @Test
    public void webDetailsLoadsTheUrlUnderItsTitle() {
        Intent intent = new Intent(app, WebDetailsActivity.class).putExtra("url", "https://example.com/a").putExtra("title", "充电须知");
        // The screen shows the title extra as its heading and loads the url extra unchanged.
        WebDetailsActivity web = Robolectric.buildActivity(WebDetailsActivity.class, intent).setup().get();
        assertEquals("充电须知", text(web, R.id.tv_activity_web_details_tile));
        assertEquals("https://example.com/a", shadowOf((WebView) web.findViewById(R.id.web_activity_web_details)).getLastLoadedUrl());
    }
}
