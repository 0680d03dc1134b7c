package fenmenix;

import static org.junit.Assert.assertEquals;

import com.yk.e.callBack.MainFloatViewCallback;
import com.yk.e.object.AdInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Checks that FenmeNixView passes show and close notifications to its callback only while a
 * callback is set and suppressCallbacks is false.
 */
public class FenmeNixViewTest {

    @Test
    public void notificationsReachCallbackUnlessSuppressed() {
        List<String> events = new ArrayList<>();
        // The empty body makes an anonymous subclass, since the test only needs the notify
        // methods.
        FenmeNixView view = new FenmeNixView() {};
        view.notifyAdShow(new AdInfo()); // no callback yet: nothing happens
        view.callback = new MainFloatViewCallback() {
            public void onAdFail(int code, String msg) { events.add("fail"); }
            public void onAdShow(AdInfo adInfo) { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
        };
        view.notifyAdShow(new AdInfo());
        view.notifyAdClose();
        view.suppressCallbacks = true;
        view.notifyAdShow(new AdInfo());
        view.notifyAdClose();
        // Only the two notifications sent before suppression arrive.
        assertEquals(List.of("show", "close"), events);
    }
}
