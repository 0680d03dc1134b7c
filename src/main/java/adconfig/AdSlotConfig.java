package adconfig;

import org.json.JSONObject;

/**
 * One ad source of a slot as the ad server lists it: the network's ids, and for the SDK's own ads
 * the creative.
 */
public class AdSlotConfig {
    public String appId = "";
    public String appKey = "";
    public String placementId = "";
    public String slotId = "";
    public String unitId = "";
    public String scenarioId = "";
    public String adsId = "";
    public String imgUrl = "";
    public String videoUrl = "";
    public String clickUrl = "";
    public int duration;
    /** The slot's creative size, whose ratio native views keep; 0 when the server gives none. */
    public int width, height;
    /** MREC auto refresh: "1" lets the ad view refresh itself once shown, "0" keeps it paused. */
    public String autoRefresh = "0";
    /** The slot's type as the server names it. */
    public String slotType = "";

    public static AdSlotConfig fromJson(JSONObject json) {
        AdSlotConfig config = new AdSlotConfig();
        config.appId = json.optString("appId");
        config.appKey = json.optString("appKey");
        config.placementId = json.optString("placementId");
        config.slotId = json.optString("slotId");
        config.unitId = json.optString("unitId");
        config.scenarioId = json.optString("scenarioId");
        config.adsId = json.optString("adsId");
        config.imgUrl = json.optString("imgUrl");
        config.videoUrl = json.optString("videoUrl");
        config.clickUrl = json.optString("clickUrl");
        config.duration = json.optInt("duration", 5);
        config.width = json.optInt("width");
        config.height = json.optInt("height");
        config.autoRefresh = json.optString("autoRefresh", "0");
        config.slotType = json.optString("slotType");
        return config;
    }
}
