package adnetwork;

import java.util.UUID;

/**
 * The id used in place of the Google advertising id when the device gives none: made once per
 * process.
 */
public final class AdidProvider {
    private static String adid;

    public static synchronized String getAdid() {
        if (adid == null) adid = UUID.randomUUID().toString();
        return adid;
    }
}
