/*
 * Turns the collectLog upload response into an IComCallback result, and on success also fires a
 * request to Constant.commonApi through ApiRequester.
 */
package adnetwork;

import android.content.Context;
import android.text.TextUtils;

import com.yk.e.inf.IComCallback;
import com.yk.e.net.NetRequest;
import com.yk.e.util.Constant;

// collectLog 上传结果回调
public final class CollectLogResultHandler implements NetRequest.NetCallBack {
    public final Context context;
    public final IComCallback callback;

    public CollectLogResultHandler(Context context, IComCallback callBack) {
        this.context = context;
        this.callback = callBack;
    }

    @Override
    public final void execute(String result) {
        // An empty body or the literal 'HostException' counts as a network failure, reported with
        // code -1; the callback is optional in both branches.
        if (TextUtils.isEmpty(result) || "HostException".equals(result)) {
            if (callback != null) {
                callback.onFailed(-1, "send collectLog failed, net error");
            }
        } else {
            ApiRequester.getInstance(context).request(context, Constant.commonApi);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
