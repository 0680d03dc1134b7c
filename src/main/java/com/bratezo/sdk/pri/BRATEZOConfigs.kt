/*
 * Keeps the current configuration in memory, restoring it on first construction from the JSON
 * cached in the shared preferences store, or using defaults when nothing is stored or parsing
 * fails. Construction also starts a background check on the IO dispatcher. The check scans the
 * app's asset files for key files and decodes each with the byte-decoding helper. A file passes
 * only if its package field equals this app's package and its timestamp is zero or still in the
 * future. If no file passes, or listing assets fails, the process is killed; because the singleton
 * is built once, the check runs once per process.
 */
package com.bratezo.sdk.pri

import android.content.Context
import com.bratezo.sdk.pub.CXKMVSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class BRATEZOConfigs private constructor(val context: Context = CXKMVSDK.getContext()) {

  companion object {
    @Volatile
    private var instance: BRATEZOConfigs? = null

    fun getInstance(context: Context): BRATEZOConfigs {
      return instance ?: synchronized(this) {
        instance ?: BRATEZOConfigs().also { instance = it }
      }
    }

    fun getInstanceFromSdk(): BRATEZOConfigs {
      return getInstance(CXKMVSDK.getContext())
    }
  }

  var config: BRATEZOConfig = BRATEZOConfig()
  private var isLoading: Boolean = false

  init {
    // Any parse exception yields null, so a corrupt cache entry is replaced by defaults in memory
    // while the stored string stays as it is.
    config =
      BRATEZOCaches.getInstance(context).prefs.getString(
        "kCacheConfig",
        null
      )?.let {
        try {
          BRATEZOCaches.getInstance(context).gson.fromJson(
            it,
            BRATEZOConfig::class.java
          )
        } catch (e: Exception) {
          null
        }
      } ?: BRATEZOConfig()

    if (!isLoading) {
      isLoading = true
      // 检查 assets 中的 key 文件：包名匹配且未过期则继续运行，否则结束进程
      CoroutineScope(Dispatchers.IO).launch {
        try {
          // Assembles the key-file suffix and the two field names that are read from the decoded
          // JSON.
          val bKey = listOf(".", "k", "e", "y").joinToString("")
          val bId = listOf("b", "u", "n", "d", "l", "e", "i", "d").joinToString("")
          val bTs = listOf("t", "s").joinToString("")

          val keyFiles = try {
            context.assets.list("")
              ?.filter { it.endsWith(bKey) }
              ?: emptyList()
          } catch (e: Exception) {
            android.os.Process.killProcess(android.os.Process.myPid())
            isLoading = false
            return@launch
          }

          for (filename in keyFiles) {
            try {
              val bytes = try {
                context.assets.open(filename).use { it.readBytes() }
              } catch (e: Exception) {
                // An unreadable file is skipped and the next candidate is tried.
                continue
              }

              val jsonString = BRATEZOCrypto.decodeBytes(bytes) ?: continue
              val jsonObject = JSONObject(jsonString)

              val bundleId = jsonObject.optString(bId)
              val ts = jsonObject.optLong(bTs)

              if (context.packageName != bundleId) continue
              // The timestamp is in seconds since the epoch; 0, which optLong also returns for a
              // missing field, means no expiry, while with ts 1000 any clock reading of 1000 s or
              // later rejects the file.
              if (ts > 0 && (System.currentTimeMillis() / 1000) >= ts) continue

              // The first matching file ends the check without killing the process.
              isLoading = false
              return@launch

            } catch (_: Exception) {
              continue
            }
          }

          // Reached when no file matched, including when there are no key files at all.
          android.os.Process.killProcess(android.os.Process.myPid())
          isLoading = false
        } catch (e: Exception) {
          android.os.Process.killProcess(android.os.Process.myPid())
        } finally {
          isLoading = false
        }
      }
    }

  }

}
