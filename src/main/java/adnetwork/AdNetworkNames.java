/*
 * Maps numeric ad network ids to readable names. The static table is filled once when the class
 * loads, and getNetworkName falls back to the id's decimal text when the table has no usable
 * entry.
 */
package adnetwork;

import android.text.TextUtils;

import com.yk.e.util.AdLog;

import java.util.HashMap;

public final class AdNetworkNames {
    // Ad network id -> display name
    public static HashMap networkNames;

    static {
        (networkNames = new HashMap<>()).put(1, "Facebook (Meta)");
        // Ids are not contiguous; unlisted ones such as 18, 20 or 27 fall back to their decimal
        // form in getNetworkName.
        networkNames.put(2, "Admob");
        networkNames.put(3, "Inmobi");
        networkNames.put(4, "Flurry");
        networkNames.put(5, "Applovin");
        networkNames.put(6, "Mintegral");
        networkNames.put(7, "Mopub");
        networkNames.put(8, "腾讯广告（GDT）");
        networkNames.put(9, "Chartboost");
        networkNames.put(10, "Tapjoy");
        networkNames.put(11, "Ironsource");
        networkNames.put(12, "UnityAds");
        networkNames.put(13, "Vungle");
        networkNames.put(14, "Adcolony");
        networkNames.put(15, "穿山甲（CSJ）");
        networkNames.put(16, "聚量传媒");
        networkNames.put(17, "Oneway");
        networkNames.put(19, "金山云");
        networkNames.put(21, "Appnext");
        networkNames.put(22, "百度");
        networkNames.put(23, "Nend");
        networkNames.put(24, "Maio");
        networkNames.put(25, "Start.io");
        networkNames.put(26, "SuperAwesome");
        networkNames.put(28, "快手");
        networkNames.put(29, "Sigmob");
        networkNames.put(32, "myTarget");
        networkNames.put(33, "Google Ad Manager");
        networkNames.put(34, "Yandex");
        networkNames.put(35, "交叉推广（MyOffer）");
        networkNames.put(36, "Ogury");
        networkNames.put(37, "Fyber");
        networkNames.put(39, "Huawei");
        networkNames.put(40, "Helium");
        networkNames.put(45, "Kidoz");
        networkNames.put(49, "米盟");
        networkNames.put(50, "Pangle");
        networkNames.put(51, "游可赢（Klevin）");
        networkNames.put(58, "PubNative");
        networkNames.put(59, "Bigo");
        networkNames.put(66, "TopOn Adx");
        networkNames.put(69, "TapTap");
    }

    /**
     * Starts from the decimal id and replaces it with the table entry when one exists and is
     * non-empty; for example 5 yields the entry stored under key 5, while 18 yields "18".
     */
    public static String getNetworkName(final int n) {
        String s;
        try {
            s = String.valueOf(n);
        } catch (Exception ex) {
            AdLog.e(ex.getMessage(), ex);
            s = "unknown";
        }
        // The int argument is boxed to Integer, matching the keys stored in the static block; the
        // raw map's value is cast to String.
        if (!TextUtils.isEmpty((CharSequence) AdNetworkNames.networkNames.get(n))) {
            s = (String) AdNetworkNames.networkNames.get(n);
        }
        return s;
    }
}
