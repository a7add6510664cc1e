/*
 * Email plus a type string choosing the code's purpose, both serialized under their own names.
 */
package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

data class SendCodeRequest(
    @SerializedName("email") val email: String,
    @SerializedName("type") val type: String             // "bind" or "resetpwd"
)
