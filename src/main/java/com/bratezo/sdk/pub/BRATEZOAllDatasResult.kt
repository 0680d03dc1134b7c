/*
 * Wraps the all-data payload, read from the JSON "data" key, in the shared result base model.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOResultBaseModel
import com.google.gson.annotations.SerializedName

class BRATEZOAllDatasResult(@SerializedName("data") var data: CXKMVAPIAllDatas = CXKMVAPIAllDatas()) : BRATEZOResultBaseModel()
