/*
 * Fetches one slot's ad sources from the SDK's ad server and turns the reply into exactly one
 * onFail or onSuccess call on the given RequestCallback. Every req* method funnels into request.
 * Splash and reward video pass the caller's count, and the other formats always ask for one.
 * request builds a GET url and sends it through NetRequest, whose callback runs on the main
 * thread, then parses the JSON reply. The shared instance keeps no state between requests.
 */
package com.yk.ads;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.yk.e.net.NetRequest;
import com.yk.e.util.Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adcore.AdSourceInfo;
import adnetwork.AdRequestCallbacks;

/**
 * Asks the ad server (Constant.commonApi) for a slot's sources.
 */
public final class MainSDK {
    private static MainSDK instance;

    /**
     * Lazily creates the shared instance; synchronized so two threads calling at once cannot each
     * build one.
     */
    public static synchronized MainSDK getInstance() {
        if (instance == null) instance = new MainSDK();
        return instance;
    }

    public void reqSplashAd(Activity activity, int adType, String adUnitId, AdSourceInfo adSource, int count,
            AdRequestCallbacks.RequestCallback callback) {
        request(adType, adUnitId, count, callback);
    }

    public void reqRewardVideoAd(Activity activity, int adType, String adUnitId, AdSourceInfo adSource, int count,
            AdRequestCallbacks.RequestCallback callback) {
        request(adType, adUnitId, count, callback);
    }

    public void reqBannerAd(Activity activity, int adType, String adUnitId, AdSourceInfo adSource,
            AdRequestCallbacks.RequestCallback callback) {
        request(adType, adUnitId, 1, callback);
    }

    public void reqMrec(Activity activity, int adType, String adUnitId, AdSourceInfo adSource,
            AdRequestCallbacks.RequestCallback callback) {
        request(adType, adUnitId, 1, callback);
    }

    public void reqThirdBanner(Activity activity, int adType, String adUnitId, AdSourceInfo adSource,
            AdRequestCallbacks.RequestCallback callback) {
        request(adType, adUnitId, 1, callback);
    }

    public void reqPauseInterstitialAd(Activity activity, int adType, String adUnitId, AdSourceInfo adSource,
            AdRequestCallbacks.RequestCallback callback) {
        request(adType, adUnitId, 1, callback);
    }

    public void reqNaturalAd(Activity activity, int adType, String adUnitId, AdSourceInfo adSource,
            AdRequestCallbacks.RequestCallback callback) {
        request(adType, adUnitId, 1, callback);
    }

    public void reqInterstitialAd(Activity activity, int adType, String adUnitId, AdSourceInfo adSource,
            AdRequestCallbacks.RequestCallback callback) {
        request(adType, adUnitId, 1, callback);
    }

    private void request(int adType, String posId, int count, AdRequestCallbacks.RequestCallback callback) {
        // posId is URL-encoded because it is a free string, while the int fields need no encoding:
        // posId "a b", adType 2 and count 1 give posId=a%20b&adType=2&count=1.
        String url = Constant.commonApi + "ad/slot?posId=" + Uri.encode(posId) + "&adType=" + adType + "&count=" + count;
        NetRequest.get(url, result -> {
            // An empty body and NetRequest's HostException marker both mean no usable reply came
            // back.
            if (TextUtils.isEmpty(result) || "HostException".equals(result)) {
                callback.onFail(Constant.ERR_NET, "net error");
                return;
            }
            JSONObject json, data;
            try {
                json = new JSONObject(result);
                // A non-zero or missing code leaves data null; a zero code with no data object
                // throws here and is reported as a network error.
                data = json.optInt("code", -1) == 0 ? json.getJSONObject("data") : null;
            } catch (JSONException e) {
                callback.onFail(Constant.ERR_NET, "net error");
                return;
            }
            if (data == null) {
                // The server's own code and message pass through, and a reply without a code
                // arrives as -1, the same value as Constant.ERR_NET.
                callback.onFail(json.optInt("code", -1), json.optString("msg", "ad request failed"));
                return;
            }
            JSONArray sources = data.optJSONArray("sources");
            if (sources == null) sources = new JSONArray();
            JSONArray errorInfo = data.optJSONArray("errorInfo");
            // Missing fields get defaults, so the callback never sees a null array: totalCount
            // falls back to the number of sources (three sources and no totalCount give 3),
            // adInterval and resultCode fall back to 0, and errorInfo to an empty array.
            callback.onSuccess(data.optInt("totalCount", sources.length()), sources, data.optInt("adInterval"),
                    data.optInt("resultCode"), errorInfo == null ? new JSONArray() : errorInfo);
        });
    }
}
