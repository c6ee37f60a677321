/*
 * Robolectric tests of the base activity classes and the Rx request helpers. Screen records the
 * order of its setup callbacks and wires up its presenter, while RawScreen extends the plain base
 * activity to show that no presenter or model is created. await subscribes a Recorder through the
 * io-to-main scheduler transformer and pumps the main looper until an answer arrives. This lets
 * the tests check which thread delivers the answer and how errors become messages.
 */
package com.jaydenxiao.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.jaydenxiao.common.baserx.ApiException;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.selnora.battery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class BaseInitActivityTest {

    public static class Model implements BaseModel {
    }

    public static class Presenter extends BasePresenter<Screen, Model> {
    }

    public static class Screen extends BaseInitActivity<Presenter, Model> {
        final List<String> calls = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initPresenter() {
            // Records whether the presenter already has this activity as its context when
            // initPresenter runs.
            calls.add("presenter " + (mPresenter.mContext == this));
            // setVM makes this screen the presenter's view, which the lifecycle test checks with
            // assertSame.
            mPresenter.setVM(this, mModel);
        }

        @Override
        public void initView() {
            calls.add("view");
        }
    }

    public static class RawScreen extends BaseActivity {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initPresenter() {
        }

        @Override
        public void initView() {
        }
    }

    /** Answers of a request, recorded as "next ..." or "error ...". */
    static class Recorder extends RxSubscriber<String> {
        final List<String> results = new ArrayList<>();

        Recorder() {
            super(RuntimeEnvironment.getApplication(), false);
        }

        @Override
        protected void _onNext(String s) {
            // Also records whether the answer arrived on the main looper's thread.
            results.add("next " + s + " " + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        protected void _onError(String message) {
            results.add("error " + message);
        }
    }

    private static List<String> await(Observable<String> request) throws InterruptedException {
        Recorder recorder = new Recorder();
        request.compose(RxSchedulers.io_main()).subscribe(recorder);
        // Polls up to 500 times, 10 ms apart (about five seconds), and idles the paused main
        // looper each time so that results posted to it are delivered; it stops at the first
        // result.
        for (int i = 0; i < 500 && recorder.results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recorder.results;
    }

    @Test
    public void screenGetsItsPresenterAndModelBeforeItsViewsAndEndsTheirRequests() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertEquals(List.of("presenter true", "view"), screen.calls);
        assertSame(screen, screen.mPresenter.mView);
        // This subscription never completes on its own, so it is unsubscribed only if destroy
        // clears the presenter's Rx manager.
        Subscription pending = Observable.never().subscribe();
        screen.mPresenter.mRxManage.add(pending);

        controller.pause().stop().destroy();
        assertTrue(pending.isUnsubscribed());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screenshotIsSavedAndAFailedWriteGivesNoName() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        File saved = new File(screen.savePic(bitmap, false));
        assertTrue(saved.length() > 0);
        // Replacing the saved file with a directory of the same name makes the next write fail,
        // and savePic then returns an empty string.
        assertTrue(saved.delete() && saved.mkdir());
        assertEquals("", screen.savePic(bitmap, false));
    }

    @Test
    public void rawScreenHasNoPresenter() {
        RawScreen screen = Robolectric.buildActivity(RawScreen.class).setup().get();
        assertNull(screen.mPresenter);
        assertNull(screen.mModel);
    }

    @Test
    public void subscriberHandsOnAnswersAndTurnsFailuresIntoMessages() throws InterruptedException {
        assertEquals(List.of("next ok true"), await(Observable.just("ok")));
        // An ApiException's message is passed on unchanged, while an IOException becomes the app's
        // net_error string.
        assertEquals(List.of("error 登录已过期"), await(Observable.error(new ApiException("登录已过期", "100001"))));
        String netError = RuntimeEnvironment.getApplication().getString(R.string.net_error);
        assertEquals(List.of("error " + netError), await(Observable.error(new IOException("refused"))));
    }
}
