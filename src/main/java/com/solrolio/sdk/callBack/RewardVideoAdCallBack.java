/*
 * Exposes the rewarded video callback under this package; it declares nothing of its own.
 */
package com.solrolio.sdk.callBack;

import com.yk.e.callBack.MainRewardVideoAdCallBack;

public abstract class RewardVideoAdCallBack implements MainRewardVideoAdCallBack {
}
