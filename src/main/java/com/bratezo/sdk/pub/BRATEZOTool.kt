/*
 * Provides cache-directory locations for subtitle and zip files and picks a default subtitle for
 * the device language; one shared instance is obtained through getInstance.
 */
package com.bratezo.sdk.pub

import android.content.Context
import java.io.File
import java.util.Locale

open class BRATEZOTool(context: Context = CXKMVSDK.getContext()) {

    /**
     * The folder is created under the cache directory on first access, so it exists before callers
     * write into it.
     */
    val subtitlePath: File by lazy {
        File(context.cacheDir, "subtitles").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    val zipPath: File by lazy {
        File(context.cacheDir, "zips").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    companion object {
        @Volatile
        private var instance: BRATEZOTool? = null

        fun getInstance(context: Context = CXKMVSDK.getContext()): BRATEZOTool {
            // Double-checked locking means only the first call builds the instance, so later
            // context arguments are ignored.
            return instance ?: synchronized(this) {
                instance ?: BRATEZOTool(context.applicationContext).also {
                    instance = it
                }
            }
        }

        @JvmStatic
        fun chooseDefaultSubtitle(subtitles: List<BRATEZOSubtitleModel>): BRATEZOSubtitleModel? {
            if (subtitles.isEmpty()) {
                return null
            }
            var deviceLanguage = Locale.getDefault().language.lowercase()
            var englishModel: BRATEZOSubtitleModel? = null

            // For device language "zh" and codes [en, zh] the loop returns zh; for "fr" it falls
            // back to en, and with neither it returns the first entry. If several codes are "en",
            // the last one is kept.
            for (subtitle in subtitles) {
                val lShort = subtitle.lShort.lowercase()
                if (deviceLanguage.startsWith(lShort)) {
                    return subtitle
                }
                if (lShort == "en") {
                    englishModel = subtitle
                }
            }
            return englishModel ?: subtitles.firstOrNull()
        }

    }
}
