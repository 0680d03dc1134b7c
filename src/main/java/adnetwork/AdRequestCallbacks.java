package adnetwork;

public final class AdRequestCallbacks {

    /**
     * onSuccess gets the server's reply by position: Integer total count, JSONArray sources,
     * Integer ad interval, Integer result code, JSONArray error info.
     */
    public interface RequestCallback {
        void onSuccess(Object... args);

        void onFail(int code, String msg);
    }
}
