/*
 * Drives the app's presenters and its Retrofit-style Api against TestBackend and checks what
 * reaches the view. Each presenter is joined to a recording view proxy that appends each received
 * call to the shared calls list, and the test waits for a call by method name. Some checks call
 * Api.getDefault(1) directly and block on the single reply instead. The last test points the base
 * URL property at a port nobody listens on and expects the view's error tip to show the
 * network-error string.
 */
package com.selnora.battery.ui.main.presenter;

import static com.selnora.battery.TestBackend.awaitCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jaydenxiao.common.base.BasePresenter;
import com.selnora.battery.R;
import com.selnora.battery.TestBackend;
import com.selnora.battery.api.Api;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.ComboBean;
import com.selnora.battery.bean.PayMentBean;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.ui.main.contract.HomeContract;
import com.selnora.battery.ui.main.contract.NfcContract;
import com.selnora.battery.ui.main.contract.OfficeContract;
import com.selnora.battery.ui.main.contract.OfficeMoreContract;
import com.selnora.battery.ui.main.contract.SplashContract;
import com.selnora.battery.ui.main.model.HomeModel;
import com.selnora.battery.ui.main.model.NfcModel;
import com.selnora.battery.ui.main.model.OfficeModel;
import com.selnora.battery.ui.main.model.OfficeMoreModel;
import com.selnora.battery.ui.main.model.SplashModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppPresentersTest {
    /**
     * Each entry is one call on a recorded view, with the method name first, as the showLoading
     * check shows.
     */
    private final List<Object[]> calls = new ArrayList<>();
    /**
     * Request parameters shared across calls within a test; entries such as accessToken and
     * comboId are added as each test goes.
     */
    private final Map<String, Object> map = new HashMap<>();

    @Before
    public void setUp() {
        // Runs before every test, so each one starts the backend and sends appId 4.
        TestBackend.start();
        map.put("appId", 4);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <P extends BasePresenter> P join(P presenter, Class<?> view, Object model) {
        presenter.mContext = RuntimeEnvironment.getApplication();
        presenter.setVM(TestBackend.recorder(view, calls), model);
        return presenter;
    }

    @Test
    public void startUpRequestsAreAnsweredFromTheServerSettings() {
        HomePresenter home = join(new HomePresenter(), HomeContract.View.class, new HomeModel());
        home.getPayStatusInfo(map);
        BaseResponse<PayStatusBean> status = awaitCall(calls, "returnPayStatusInfo");
        assertEquals(1, status.getData().getShowPurchase());
        home.getAppUpdateInfo(map);
        UpdateInfoBean update = awaitCall(calls, "returnAppUpdateInfo");
        assertTrue(update.getVersionNum() > 9);
        assertTrue(update.getDownloadUrl().endsWith("/download/appupdate.apk"));
        home.putApplicationInfo(map);
        // The application-info call yields a response whose code is read back rather than data.
        assertEquals("000000", ((BaseResponse<?>) awaitCall(calls, "returnApplicationInfo")).getCode());

        SplashPresenter splash = join(new SplashPresenter(), SplashContract.View.class, new SplashModel());
        // Cleared because home already recorded a returnPayStatusInfo, which the lookup below
        // could otherwise match.
        calls.clear();
        splash.getPayStatusInfo(map);
        assertEquals(1, ((BaseResponse<PayStatusBean>) awaitCall(calls, "returnPayStatusInfo")).getData().getShowAdverts());

        OfficePresenter office = join(new OfficePresenter(), OfficeContract.View.class, new OfficeModel());
        office.getContactAndNotice(map);
        BaseDataListBean contact = awaitCall(calls, "returnContactAndNotice");
        assertEquals("客服邮箱：service@example.com", contact.getData().getContactInformation());
    }

    @Test
    public void combosOrderAndFeedbackForALoggedInUser() {
        // toBlocking().single() waits for exactly one reply and throws if there are none or
        // several.
        List<ComboBean> combos = Api.getDefault(1).getComboList(Api.getCacheControl(), map).toBlocking().single().getData();
        assertEquals(3, combos.size());
        assertEquals(12.8, combos.get(0).getRealPrice(), 0.001);

        // After logIn the token is read from MyApplication.access_token and sent with the later
        // requests.
        TestBackend.logIn();
        map.put("accessToken", MyApplication.access_token);
        map.put("comboId", combos.get(2).getId());
        BaseResponse<PayMentBean> order = Api.getDefault(1).getPayForWxInfo(Api.getCacheControl(), map).toBlocking().single();
        assertEquals("000000", order.getCode());
        assertNotNull(order.getData().getPrepayid());
        // No combo has id 99 among the three returned, so the order request fails with a message
        // instead of data.
        map.put("comboId", 99);
        assertEquals("套餐不存在", Api.getDefault(1).getPayForWxInfo(Api.getCacheControl(), map).toBlocking().single().getMessage());
        UserInfoBean info = Api.getDefault(1).getUserInformationInfo(Api.getCacheControl(), map).toBlocking().single().getData();
        // A fresh user is expected not to be a VIP even after ordering.
        assertEquals(0, info.getVipFlag());

        map.put("email", "me@example.com");
        map.put("problemDescription", "动画不显示");
        assertEquals("提交成功，感谢您的反馈", Api.getDefault(1).sendProblemFeedback(Api.getCacheControl(), map).toBlocking().single().getMessage());
    }

    @Test
    public void unusedPresentersReachTheServer() {
        NfcPresenter nfc = join(new NfcPresenter(), NfcContract.View.class, new NfcModel());
        nfc.getSaveNfcCountInfo(map);
        assertNotNull(awaitCall(calls, "returnSaveNfcCountInfo"));
        OfficeMorePresenter more = join(new OfficeMorePresenter(), OfficeMoreContract.View.class, new OfficeMoreModel());
        more.getOfficeMoreBottomList(map);
        assertNotNull(awaitCall(calls, "getOfficeMoreBottomList"));
        // The first recorded call is showLoading, so the view is told to load before any result
        // arrives.
        assertEquals("showLoading", calls.get(0)[0]);
    }

    @Test
    public void aServerThatIsDownReachesTheErrorTip() throws Exception {
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening on it,
        // so connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The property is read when the Api is built, so it is set before the presenter makes its
        // request.
        System.setProperty(Api.BASE_URL_PROPERTY, "http://localhost:" + closedPort + "/");
        HomePresenter home = join(new HomePresenter(), HomeContract.View.class, new HomeModel());
        home.getPayStatusInfo(map);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error), awaitCall(calls, "showErrorTip"));
    }
}
