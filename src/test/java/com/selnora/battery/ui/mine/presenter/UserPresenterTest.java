/*
 * Exercises UserPresenter with its real UserModel against the in-process backend. The view is
 * replaced by a recorder that appends each call the presenter makes on UserContract.View to calls.
 * Every request is built by fields, and each result is taken with awaitCall on the name of the
 * view method the presenter answers through. calls is cleared before a request, so the call that
 * is awaited is the one that request produced.
 */
package com.selnora.battery.ui.mine.presenter;

import static com.selnora.battery.TestBackend.awaitCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.selnora.battery.TestBackend;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.LoginResultBean;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.ui.mine.contract.UserContract;
import com.selnora.battery.ui.mine.model.UserModel;
import com.selnora.battery.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserPresenterTest {
    private final List<Object[]> calls = new ArrayList<>();
    private UserPresenter presenter;
    private BackendServer server;
    private String phone;

    @Before
    public void setUp() {
        server = TestBackend.start();
        phone = TestBackend.newPhone();
        presenter = new UserPresenter();
        presenter.mContext = RuntimeEnvironment.getApplication();
        // The presenter reports to the recorder, and the test reads those calls back out of calls.
        presenter.setVM(TestBackend.recorder(UserContract.View.class, calls), new UserModel());
    }

    /**
     * Builds a request map from key, value pairs with appId 4 already in it; a later "appId" pair
     * would replace it. An odd number of arguments throws ArrayIndexOutOfBoundsException, because
     * the last key has no value.
     */
    private static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", 4);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private BaseResponse<?> register(String password, String rePassword) {
        // Clearing first keeps awaitCall from returning a returnRegisterInfo left over from an
        // earlier register in the same test.
        calls.clear();
        presenter.getRegisterInfo(fields("phoneNumber", phone, "password", password, "rePassword", rePassword));
        return awaitCall(calls, "returnRegisterInfo");
    }

    private BaseResponse<LoginResultBean> login(String password) {
        calls.clear();
        presenter.getLoginInfo(fields("phoneNumber", phone, "password", password));
        return awaitCall(calls, "returnLoginInfo");
    }

    @Test
    public void registerLogInReadUserInfoAndLogOut() {
        // 000000 is the success code. The token is also put in MyApplication, where the test later
        // sees the presenter clear it.
        assertEquals("000000", register("secret", "secret").getCode());
        String token = login("secret").getData().getAccessToken();
        assertNotNull(token);
        MyApplication.access_token = token;

        calls.clear();
        presenter.getUserInformationInfo(fields("phoneNumber", phone, "accessToken", token));
        BaseResponse<UserInfoBean> info = awaitCall(calls, "returnUserInformationInfo");
        assertEquals(phone, info.getData().getMemberName());
        assertEquals(0, info.getData().getVipFlag());

        calls.clear();
        presenter.getUserOutLoginInfo(fields("phoneNumber", phone, "accessToken", token));
        awaitCall(calls, "returnUserOutLoginInfo");

        // The revoked token answers "100001": the login is cleared and the view told.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "access_token", token);
        calls.clear();
        presenter.getUserInformationInfo(fields("phoneNumber", phone, "accessToken", token));
        assertEquals("登录已失效，请重新登录", awaitCall(calls, "showErrorTip"));
        assertEquals("", MyApplication.access_token);
        assertEquals("", PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "access_token", null));
    }

    @Test
    public void wrongPasswordTakenPhoneAndMismatchAreRefused() {
        // The refusal texts checked here are the messages of the returned responses.
        assertEquals("两次输入的密码不一致", register("a", "b").getMessage());
        register("secret", "secret");
        assertEquals("该手机号已注册", register("other", "other").getMessage());
        BaseResponse<LoginResultBean> refused = login("wrong");
        assertEquals("手机号或密码错误", refused.getMessage());
        // Besides its message, a refused login must not carry the success code.
        assertFalse("000000".equals(refused.getCode()));
    }

    @Test
    public void resetPasswordWithTheSentCode() {
        register("old", "old");
        // No clear is needed here: calls holds only register's returnRegisterInfo, and the wait is
        // for a different method.
        presenter.getRegisterVerifyInfo(fields("phoneNumber", phone));
        assertEquals("000000", ((BaseResponse<?>) awaitCall(calls, "returnRegisterVerifyInfo")).getCode());
        String code = server.codeSentTo(phone);

        calls.clear();
        // Prefixing the real code with x makes it wrong, and the reset is refused with 验证码错误.
        presenter.getChangePasswordInfo(fields("phoneNumber", phone, "code", "x" + code, "password", "new", "rePassword", "new"));
        assertEquals("验证码错误", ((BaseResponse<?>) awaitCall(calls, "returnChangePasswordInfo")).getMessage());

        calls.clear();
        presenter.getChangePasswordInfo(fields("phoneNumber", phone, "code", code, "password", "new", "rePassword", "new"));
        assertEquals("000000", ((BaseResponse<?>) awaitCall(calls, "returnChangePasswordInfo")).getCode());
        // After the reset, only the new password logs in.
        assertEquals("000000", login("new").getCode());
        assertEquals("手机号或密码错误", login("old").getMessage());
    }
}
