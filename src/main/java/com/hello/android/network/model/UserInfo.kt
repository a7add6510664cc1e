/*
 * User record with no SerializedName keys; email, isVip and both times are nullable.
 */
package com.hello.android.network.model

data class UserInfo(
    val id: String,
    val username: String,
    val email: String?,
    val isVip: String?,
    val createtime: Long?,
    val vipexpiretime: Long?
)
