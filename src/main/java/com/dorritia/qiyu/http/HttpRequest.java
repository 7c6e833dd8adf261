/*
 * Builds each request from a method, URL and parameters, queues it on one shared OkHttp client and
 * hands the parsed result to a BaseCallBack. The four public entry points only choose the method
 * and whether params go into the query or a JSON body. send does the URL, header and dispatch
 * work. deliver turns either a bean or null into one callback on the main thread.
 */
package com.dorritia.qiyu.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorritia.qiyu.base.BaseCallBack;
import com.dorritia.qiyu.utils.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the app's server calls. GET and DELETE carry the params in the query, POST and PUT as a
 * JSON body; the stored token goes in X-Access-Token. The body is parsed into the callback's type
 * and exactly one callback runs on the main thread.
 */
public class HttpRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared by every call so that connections and threads are pooled; the Gson instance is
     * likewise reused.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    public static <T> void HttpRequestAsGet(Context context, String url, Map<String, ?> params, BaseCallBack<T> callBack) {
        send(context, "GET", url, params, null, callBack);
    }

    /**
     * Accepts any object, not only a map, since the body is whatever Gson makes of it.
     */
    public static <T> void HttpRequestAsPost(Context context, String url, Object params, BaseCallBack<T> callBack) {
        send(context, "POST", url, null, json(params), callBack);
    }

    public static <T> void HttpRequestAsPut(Context context, String url, Map<String, ?> params, BaseCallBack<T> callBack) {
        send(context, "PUT", url, null, json(params), callBack);
    }

    public static <T> void HttpRequestAsDelete(Context context, String url, Map<String, ?> params, BaseCallBack<T> callBack) {
        send(context, "DELETE", url, params, null, callBack);
    }

    /**
     * A null params value sends the empty object {} rather than no body, since POST and PUT in
     * OkHttp need a body.
     */
    private static RequestBody json(Object params) {
        return RequestBody.create(JSON, params == null ? "{}" : gson.toJson(params));
    }

    private static <T> void send(Context context, String method, String url, Map<String, ?> query,
                                 RequestBody body, final BaseCallBack<T> callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for a malformed or non-http(s) URL; the callback then gets
        // onError without any network call.
        if (httpUrl == null) {
            deliver(callBack, null);
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (query != null) {
            for (Map.Entry<String, ?> entry : query.entrySet()) {
                // Entries with null values are dropped and the rest are written with
                // String.valueOf. For example {page=1, size=null} adds only ?page=1.
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // GET and DELETE pass a null body, which OkHttp requires for GET; POST and PUT always get
        // the body from json.
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).method(method, body);
        // Read on every call, so a token saved or cleared takes effect on the next request; an
        // empty value leaves the header out.
        String token = (String) SPUtils.get(context, "token", "");
        if (!TextUtils.isEmpty(token)) {
            builder.header("X-Access-Token", token);
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callBack, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object bean = null;
                // try-with-resources closes the body even when parsing throws. Gson returns null
                // for an empty body, which also leads to onError.
                try (ResponseBody responseBody = response.body()) {
                    // Only the parse result decides the outcome. The HTTP status code is not read,
                    // so any body that parses into callBack.mType reaches onResponse.
                    bean = gson.fromJson(responseBody.string(), callBack.mType);
                } catch (Exception e) {
                    // An unreadable or unparseable body is reported through onError.
                }
                deliver(callBack, bean);
            }
        });
    }

    private static <T> void deliver(final BaseCallBack<T> callBack, final Object bean) {
        // OkHttp runs both of its callbacks on its own threads, so results are posted to the main
        // looper before any UI code sees them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                if (bean == null) {
                    callBack.onError();
                } else {
                    // An unchecked cast. It holds only while callBack.mType describes T; otherwise
                    // a ClassCastException shows up where the result is used.
                    callBack.onResponse((T) bean);
                }
            }
        });
    }
}
