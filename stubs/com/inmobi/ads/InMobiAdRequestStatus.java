// Stand-in for the InMobi SDK, which can't be had here: why a request failed.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    public enum StatusCode { REQUEST_INVALID }

    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
