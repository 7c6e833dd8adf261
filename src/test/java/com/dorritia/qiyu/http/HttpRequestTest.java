/*
 * Tests HttpRequest's four verbs against a local HttpServer on a free port. The handler records
 * each request into seen as method, raw query, X-Access-Token, Content-Type and body. It answers
 * by path: /broken gives a non-JSON body, /refused gives a 500 with a failure JSON, and any other
 * path gives success with result 3. call sends one request with a BaseCallBack, waits until a
 * callback has run, then idles the main looper and asserts there was exactly one, on the main
 * thread. The tests cover query encoding for GET and DELETE, JSON bodies for POST and PUT, the
 * token header from SPUtils, and both error paths.
 */
package com.dorritia.qiyu.http;

import android.content.Context;
import android.os.Looper;

import com.dorritia.qiyu.Ui;
import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.bean.BaseBean;
import com.dorritia.qiyu.bean.ConfirmRequestBean;
import com.dorritia.qiyu.utils.SPUtils;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HttpRequest against a local server that records each request: method, query, token, content type, body. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list because the server's threads add to it while the test thread reads it.
     */
    private final List<String[]> seen = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;
    /**
     * The context handed to HttpRequest; one test sets it to null.
     */
    private Context caller = app;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back into base below.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The whole body is read before answering so it can be recorded.
            for (int b; (b = in.read()) != -1; ) body.write(b);
            seen.add(new String[]{ex.getRequestMethod(), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("X-Access-Token"), ex.getRequestHeaders().getFirst("Content-Type"), body.toString("UTF-8")});
            String path = ex.getRequestURI().getPath();
            // The reply chosen by path: refused gets a failure bean, broken gets unparseable text,
            // and every other path gets result 3.
            byte[] answer = (path.equals("/broken") ? "<html>oops" : path.equals("/refused")
                    ? "{\"success\":false,\"message\":\"验证码错误\"}" : "{\"success\":true,\"result\":3}").getBytes("UTF-8");
            ex.sendResponseHeaders(path.equals("/refused") ? 500 : 200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Null when a test has already stopped the server itself.
        if (server != null) server.stop(0);
    }

    @Test
    public void getAndDeleteSendTheQueryWhilePostAndPutSendJson() throws Exception {
        Map<String, Object> params = new LinkedHashMap<>();
        // The value carries &, =, + and a full-width colon, so it only survives if encoded; a null
        // value must be dropped from the query.
        params.put("remark", "公司名称：A&B=1 x+y");
        params.put("id", null);
        params.put("pageNo", 2);
        // The URL already has a query, and the params are appended to it, so column stays; pageNo
        // 2 arrives as the string "2".
        assertEquals("3", ((BaseBean) call("GET", base + "/list?column=createTime", params)).getResult());
        Map<String, String> query = new HashMap<>();
        query.put("column", "createTime");
        query.put("remark", "公司名称：A&B=1 x+y");
        query.put("pageNo", "2");
        assertEquals(query, decode(seen.get(0)[1]));

        call("DELETE", base + "/del", params);
        // /del has no query of its own, so only the params remain.
        query.remove("column");
        assertEquals(query, decode(seen.get(1)[1]));

        ConfirmRequestBean order = new ConfirmRequestBean();
        order.setCartIds("1,2");
        order.setReceiptUserName("张三");
        call("POST", base + "/add", order);
        // Compared as parsed JSON, so key order and spacing don't matter; the order's fields that
        // were not set must be absent.
        assertJson("{\"cartIds\":\"1,2\",\"receiptUserName\":\"张三\"}", seen.get(2));

        Map<String, Object> edit = new HashMap<>();
        edit.put("quantity", 3);
        edit.put("isDefault", true);
        call("PUT", base + "/edit", edit);
        assertJson("{\"quantity\":3,\"isDefault\":true}", seen.get(3));

        // Null params are sent as an empty JSON object.
        call("POST", base + "/add", null);
        assertJson("{}", seen.get(4));
    }

    @Test
    public void theStoredTokenGoesInTheHeaderUntilLogout() {
        call("GET", base + "/a", null);
        SPUtils.put(app, "token", "tk-1");
        // Even with a null context the stored token is sent, as seen.get(1) shows.
        caller = null; // a detached fragment's getActivity()
        call("GET", base + "/b", null);
        caller = app;
        // Clearing the preferences removes the token, so the third request has no header.
        SPUtils.clear(app);
        call("DELETE", base + "/c", null);
        assertNull(seen.get(0)[2]);
        assertEquals("tk-1", seen.get(1)[2]);
        assertNull(seen.get(2)[2]);
    }

    @Test
    public void anErrorAnswerReachesOnResponseAndABrokenBodyOrNoServerOnError() {
        // A 500 answer with a JSON body still reaches onResponse as a failure bean.
        BaseBean refused = (BaseBean) call("POST", base + "/refused", new HashMap<String, Object>());
        assertFalse(refused.isSuccess());
        assertEquals("验证码错误", refused.getMessage());
        // A body that can't be parsed ends in onError, not onResponse.
        assertEquals("error", call("GET", base + "/broken", null));
        // With the server gone the connection fails, which must also end in onError.
        server.stop(0);
        server = null;
        assertEquals("error", call("GET", base + "/list", null));
    }

    /** Calls as the app does and returns what the one callback got (the bean, or "error"), checking it ran on the main thread. */
    @SuppressWarnings("unchecked")
    private Object call(String method, String url, Object params) {
        List<Object> got = new ArrayList<>();
        BaseCallBack<BaseBean> callBack = new BaseCallBack<BaseBean>() {
            @Override
            public void onError() {
                // Both callbacks assert they run on the main looper.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                got.add("error");
            }

            @Override
            public void onResponse(BaseBean response) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                got.add(response);
            }
        };
        if (method.equals("GET")) HttpRequest.HttpRequestAsGet(caller, url, (Map<String, ?>) params, callBack);
        if (method.equals("DELETE")) HttpRequest.HttpRequestAsDelete(caller, url, (Map<String, ?>) params, callBack);
        if (method.equals("POST")) HttpRequest.HttpRequestAsPost(caller, url, params, callBack);
        if (method.equals("PUT")) HttpRequest.HttpRequestAsPut(caller, url, (Map<String, ?>) params, callBack);
        // Waits for the first callback; the idle afterwards flushes a possible second one, so
        // exactly one callback must have been delivered.
        assertTrue(Ui.until(() -> !got.isEmpty()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        return got.get(0);
    }

    private static Map<String, String> decode(String rawQuery) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (String pair : rawQuery.split("&")) {
            // The limit of 2 keeps any later = inside the value.
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return map;
    }

    private static void assertJson(String expected, String[] request) {
        // startsWith is used because a charset may follow the type.
        assertTrue(request[3], request[3].startsWith("application/json"));
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(request[4]));
    }
}
