package idcard;

/**
 * Receives the device's Google advertising id.
 */
public interface AdidCallback {
    void onGpAdidReceived(String advertisingId);
}
