/*
 * Checks that AppLovin initialisation through BigoSdkState takes its debug switches from the file
 * that BdConfigManager keeps. On the first start, that file is created with both keys and no
 * values. initAppLovin resets the static state, so each call re-runs initialisation and rereads
 * the file, then waits for the success callback and returns the SDK instance.
 */
package adnetwork;

import static com.example.cxkmvsdk_android.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.yk.ads.BigoSdkState;
import com.yk.e.inf.IComCallback;
import com.yk.e.util.Constant;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The AppLovin init reads its debug switches from the file BdConfigManager keeps. */
@RunWith(RobolectricTestRunner.class)
public class BdConfigManagerTest {

    static AppLovinSdk initAppLovin(Context context) throws Exception {
        // Both the static initialised flag and the BdConfigManager singleton are cleared, so the
        // second call in the test reads the rewritten file instead of reusing the first result.
        BigoSdkState.appLovinInitialized = false;
        BdConfigManager.instance = null;
        // A one-element array lets the anonymous callback set the flag, since a captured local
        // variable itself cannot be reassigned.
        boolean[] done = {false};
        BigoSdkState.initAppLovin(context, new IComCallback() {
            public void onSuccess() { done[0] = true; }
            public void onFailed(int code, String msg) {}
        });
        assertTrue(waitFor(2000, () -> done[0]));
        return AppLovinSdk.getInstance(context);
    }

    @Test
    public void switchesOnlyWhenTheFileSaysSo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getExternalFilesDir("") + File.separator + Constant.PATH_BD_CONFIG, Constant.fileBdConfig);
        // First start: the file is made with the keys and no values, so nothing is switched on.
        assertFalse(initAppLovin(context).mediationDebuggerShown);
        // One line per key.
        assertEquals(2, Files.readAllLines(file.toPath()).size());
        Files.writeString(file.toPath(), "max_mediation_debug=1111\nmax_user_geography=1111\n");
        // After the file is rewritten with values for both keys, a fresh initialisation shows the
        // mediation debugger and sets GDPR as the debug user geography.
        AppLovinSdk sdk = initAppLovin(context);
        assertTrue(sdk.mediationDebuggerShown);
        assertEquals(AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR,
                sdk.getSettings().getTermsAndPrivacyPolicyFlowSettings().debugUserGeography);
    }
}
