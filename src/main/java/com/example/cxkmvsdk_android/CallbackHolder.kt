/*
 * Holds one JSON-string callback for the ad screen, which clear drops after it fires.
 */
package com.example.cxkmvsdk_android

object CallbackHolder {
    var splashCallback: ((String) -> Unit)? = null
    fun clear(){
        splashCallback = null
    }

}
