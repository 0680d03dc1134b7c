/*
 * Shows a full-screen splash or rewarded-video ad, chosen by the "type" extra, and closes itself
 * when the ad ends or fails. Each loader calls showAd from its loaded or cached callback, so the
 * ad is shown only once it is ready. On the rewarded path the result goes back as JSON through
 * CallbackHolder.splashCallback, which is then cleared so it fires once; the splash path only
 * finishes. Back presses and touches are consumed, so the screen leaves only through those
 * callbacks.
 */
package com.example.cxkmvsdk_android

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.solrolio.sdk.callBack.RewardVideoAdCallBack
import com.solrolio.sdk.callBack.SplashAdCallBack
import com.solrolio.sdk.view.RewardVideoLoader
import com.solrolio.sdk.view.SplashAd
import com.yk.e.`object`.AdInfo

class SplashActivity : AppCompatActivity() {
    private lateinit var splashAd: SplashAd
    private lateinit var rewardVideoLoader: RewardVideoLoader
    private lateinit var flContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        flContainer = findViewById(R.id.flContainer)
        // Type "1" loads a splash ad into flContainer and "2" a rewarded video; any other value
        // loads nothing.
        val type = intent.getStringExtra("type") ?: ""
        if (type == "1") {
            initSplashAd()
        }else if (type=="2") {
            initRewardAd()
        }
    }

    private fun initRewardAd() {
        rewardVideoLoader = RewardVideoLoader(this, "10198", object : RewardVideoAdCallBack(){
            override fun onAdFail(code: Int, msg: String?) {
                Log.i("SplashActivity", "激励视频广告加载失败：code = $code, msg = $msg")
                finish()
                // Reports a load failure as {"code":"-1"} to the waiting callback.
                val data = mapOf("code" to "-1")
                val json = Gson().toJson(data)
                CallbackHolder.splashCallback?.invoke(json)
                CallbackHolder.clear()
            }

            override fun onAdVideoCache() {
                Log.i("SplashActivity", "激励视频广告已缓存完毕，准备播放")
                // rewardVideoLoader is assigned before loadAd runs, so it is set by the time this
                // callback fires.
                rewardVideoLoader.showAd()
            }

            override fun onAdShow(adInfo: AdInfo?) {
                Log.i("SplashActivity", "激励视频广告展示了")
            }

            override fun onAdVideoComplete() {
                Log.i("SplashActivity", "激励视频广告播放完成")
            }

            override fun onAdClick() {
                Log.i("SplashActivity", "激励视频广告被点击")
            }

            override fun onAdClose() {
                Log.i("SplashActivity", "激励视频广告关闭")
                finish()
                // A closed video reports {"code":"0"}, whether or not onReward was called.
                val data = mapOf("code" to "0")
                val json = Gson().toJson(data)
                CallbackHolder.splashCallback?.invoke(json)
                CallbackHolder.clear()
            }

            override fun onReward(transId: String?) {
                Log.i("SplashActivity", "用户获得奖励，trans_id = $transId")
            }
        })
        rewardVideoLoader.loadAd()
    }

    private fun initSplashAd() {
        // The ad renders into flContainer, which onCreate must look up before this runs.
        splashAd = SplashAd(this, "10197", flContainer, object : SplashAdCallBack() {

            override fun onAdFail(code: Int, msg: String) {
                Log.i("SplashActivity", "开屏广告加载失败 code = $code , error = $msg")
                finish()
            }

            override fun onAdLoaded() {
                Log.i("SplashActivity", "开屏广告缓存成功")
                splashAd.showAd()
            }

            override fun onAdShow(adInfo: AdInfo) {
                Log.i("SplashActivity", "开屏广告展示了")
            }

            override fun onAdClick() {
                Log.i("SplashActivity", "开屏广告被点击了")
            }

            override fun onAdSkipped() {
                Log.i("SplashActivity", "开屏广告跳过了")
            }

            override fun onAdComplete() {
                Log.i("SplashActivity", "开屏广告播放完成")
            }

            override fun onAdClose() {
                Log.i("SplashActivity", "开屏广告关闭")
                finish()
            }
        })
        splashAd.loadAd()
    }

    /**
     * The empty body skips the super call, so back presses do not close the screen.
     */
    override fun onBackPressed() {

    }

    /**
     * Returning true marks every touch as handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true

    }
}
