// Stand-in for the Bigo Ads SDK, which can't be had here: what every loaded ad is.
package sg.bigo.ads.api;

public interface Ad {
}
