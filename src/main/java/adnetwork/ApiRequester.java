/*
 * Keeps a single ApiRequester for the process. It sends a GET to a URL through NetRequest, keeps
 * the reply in lastResult and logs the URL with its reply.
 */
package adnetwork;

import android.content.Context;

import com.yk.e.net.NetRequest;
import com.yk.e.util.AdLog;

/**
 * Sends a GET to the SDK's server and keeps the last answer.
 */
public final class ApiRequester {
    private static ApiRequester instance;
    public final Context context;
    public String lastResult;

    private ApiRequester(Context context) {
        // Only the application context is kept, so an Activity passed in is not held for the life
        // of the singleton.
        this.context = context.getApplicationContext();
    }

    public static synchronized ApiRequester getInstance(Context context) {
        if (instance == null) instance = new ApiRequester(context);
        return instance;
    }

    public final void request(Context context, String url) {
        NetRequest.get(url, result -> {
            // Each reply overwrites lastResult, so it holds the reply that arrived last.
            lastResult = result;
            AdLog.i("request " + url + ", result = " + result);
        });
    }
}
