/*
 * expire_time arrives as a string and has_password as a Boolean. Of the four fields, only email
 * may be null.
 */
package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("user_id") val userId: String,
    @SerializedName("email") val email: String?,
    @SerializedName("expire_time") val expireTime: String,
    @SerializedName("has_password") val hasPassword: Boolean
)
