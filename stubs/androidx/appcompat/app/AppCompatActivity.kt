/*
 * Stand-in for AndroidX AppCompat's AppCompatActivity, which can't be had here (an AAR that Debian's
 * aapt cannot link): a plain Activity on the platform's theme. findViewById is declared again so
 * that Kotlin callers get the view type they ask for, as with AppCompat, and not the nullable type
 * of the platform's annotated declaration.
 */
package androidx.appcompat.app

import android.app.Activity
import android.view.View

open class AppCompatActivity : Activity() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<View>(id) as T
}
