/*
 * Sends GET requests through one shared OkHttpClient, using enqueue so the calling thread never
 * blocks. The failure path and the response path both end in post, which hops to the main looper.
 * The response path hands over the body whatever the HTTP status, and an empty string when there
 * is no body.
 */
package com.yk.e.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP on a background thread; the result reaches the callback on the main thread, "HostException"
 * when the server can't be reached.
 */
public final class NetRequest {
    public static final OkHttpClient client = new OkHttpClient();

    public interface NetCallBack {
        void execute(String result);
    }

    public static void get(String url, NetCallBack callBack) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callBack, "HostException");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result;
                // try-with-resources closes the body, releasing the connection, even when reading
                // it fails.
                try (ResponseBody body = response.body()) {
                    result = body == null ? "" : body.string();
                } catch (IOException e) {
                    result = "HostException";
                }
                post(callBack, result);
            }
        });
    }

    private static void post(NetCallBack callBack, String result) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.execute(result));
    }
}
