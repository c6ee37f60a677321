package com.selnora.battery;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selnora.battery.api.Api;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.utils.PreferenceUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The stand-in backend for tests: started once on a free port, with the app's Api pointed at it.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() {
        try {
            if (server == null) {
                server = new BackendServer(0);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty(Api.BASE_URL_PROPERTY, "http://localhost:" + server.getPort() + "/");
        return server;
    }

    /** A phone number no test has registered yet. */
    public static String newPhone() {
        return "139" + (System.nanoTime() % 100000000);
    }

    /**
     * Registers a new phone and logs it in through the app's service, then keeps the login as the
     * login screen does. Gives the phone.
     */
    public static String logIn() {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", newPhone());
        map.put("password", "secret");
        map.put("rePassword", "secret");
        Api.getDefault(3).getRegisterInfo(Api.getCacheControl(), map).toBlocking().single();
        MyApplication.access_token = Api.getDefault(1).getLoginInfo(Api.getCacheControl(), map).toBlocking().single().getData().getAccessToken();
        PreferenceUtils.putString(MyApplication.context, "access_token", MyApplication.access_token);
        PreferenceUtils.putString(MyApplication.context, "username", (String) map.get("phoneNumber"));
        return (String) map.get("phoneNumber");
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the given type that records each call as {method name, first argument}. */
    public static <V> V recorder(Class<V> type, List<Object[]> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
            return null;
        }));
    }

    /** The first argument of the first call of that name, after waiting for it. */
    @SuppressWarnings("unchecked")
    public static <T> T awaitCall(List<Object[]> calls, String name) {
        List<Object> found = new ArrayList<>();
        await(() -> {
            for (Object[] call : calls) {
                if (call[0].equals(name)) {
                    found.add(call[1]);
                    return true;
                }
            }
            return false;
        });
        if (found.isEmpty()) {
            throw new AssertionError("no " + name + " in " + names(calls));
        }
        return (T) found.get(0);
    }

    private static List<Object> names(List<Object[]> calls) {
        List<Object> names = new ArrayList<>();
        for (Object[] call : calls) {
            names.add(call[0] + "(" + call[1] + ")");
        }
        return names;
    }
}
