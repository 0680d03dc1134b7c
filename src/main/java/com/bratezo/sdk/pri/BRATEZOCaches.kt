/*
 * Holds one process-wide SharedPreferences store and Gson instance. The config loader reads the
 * kCacheConfig entry back through these public fields, and saveConfig writes it as JSON.
 */
package com.bratezo.sdk.pri

import android.content.Context
import android.content.SharedPreferences
import com.bratezo.sdk.pub.CXKMVSDK
import com.google.gson.Gson

class BRATEZOCaches private constructor(context: Context = CXKMVSDK.getContext()) {

  companion object {
    @Volatile
    private var instance: BRATEZOCaches? = null

    fun getInstance(context: Context): BRATEZOCaches {
      // The volatile field is read without the lock, so only the first caller's context builds the
      // store.
      return instance ?: synchronized(this) {
        instance ?: BRATEZOCaches(context).also { instance = it }
      }
    }

    fun getInstanceFromSdk(): BRATEZOCaches {
      return getInstance(CXKMVSDK.getContext())
    }
  }

  val prefs: SharedPreferences =
    context.getSharedPreferences("bratezo_caches", Context.MODE_PRIVATE)
  val gson = Gson()

  fun saveConfig(config: BRATEZOConfig?) {
    // A null config writes null, which the editor treats as removing the key, so the next load
    // falls back to defaults; apply writes asynchronously.
    prefs.edit()
      .putString("kCacheConfig", config?.let { gson.toJson(it) })
      .apply()
  }

}
