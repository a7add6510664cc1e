/*
 * Token, user id and username are declared non-null. Email, the isvip text flag and the createtime
 * and vipexpiretime Longs may be absent and stay null.
 */
package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("token") val token: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("username") val username: String,
    @SerializedName("email") val email: String?,
    @SerializedName("isvip") val isvip: String?,              // "1" = vip
    @SerializedName("createtime") val createtime: Long?,
    @SerializedName("vipexpiretime") val vipexpiretime: Long?
)
