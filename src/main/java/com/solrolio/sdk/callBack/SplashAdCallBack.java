/*
 * Exposes the splash callback under this package; it declares nothing of its own.
 */
package com.solrolio.sdk.callBack;

import com.yk.e.callBack.MainSplashAdCallBack;

public abstract class SplashAdCallBack implements MainSplashAdCallBack {
}
