/*
 * Wraps the search payload, read from the JSON "data" key, in the shared result base model.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOResultBaseModel
import com.google.gson.annotations.SerializedName

class CXKMVAPISearchResult(@SerializedName("data") var data: CXKMVAPISearchDatas = CXKMVAPISearchDatas()) : BRATEZOResultBaseModel()
