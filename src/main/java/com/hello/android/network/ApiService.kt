/*
 * Declares the backend endpoints as Retrofit suspend calls, each path resolved against the base
 * URL set in RetrofitClient. Every call returns a Retrofit Response, so a non-2xx status comes
 * back as a value for the caller to inspect rather than as a thrown exception. POST bodies are
 * serialized by Gson, then replaced by HttpLoggerInterceptor with a {"data":...} wrapper, while
 * GET calls carry no body. Replies pass through DecryptionInterceptor before Gson maps them onto
 * the response types.
 */
package com.hello.android.network

import com.hello.android.network.model.AutoLoginRequest
import com.hello.android.network.model.BindEmailRequest
import com.hello.android.network.model.ChangePasswordRequest
import com.hello.android.network.model.EmptyRequest
import com.hello.android.network.model.IndexUpdateResponse
import com.hello.android.network.model.LoginRequest
import com.hello.android.network.model.LoginResponse
import com.hello.android.network.model.NodeInfoRequest
import com.hello.android.network.model.NodeInfoResponse
import com.hello.android.network.model.NodeListResponse
import com.hello.android.network.model.PurchaseRecordResponse
import com.hello.android.network.model.RegisterRequest
import com.hello.android.network.model.RegisterResponse
import com.hello.android.network.model.ResetPasswordRequest
import com.hello.android.network.model.SendCodeRequest
import com.hello.android.network.model.ShareInfoResponse
import com.hello.android.network.model.UploadPublicKeyResponse
import com.hello.android.network.model.UserInfoResponse
import com.hello.android.network.model.VipPackageResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService {

    /**
     * GET with no body, so nothing is wrapped or encrypted on the way out; identity travels in the
     * headers AuthInterceptor adds.
     */
    @GET("api/user/info")
    suspend fun getUserInfo(): Response<UserInfoResponse>

    @POST("api/user/register")
    suspend fun register(@Body request: RegisterRequest): Response<RegisterResponse>

    /**
     * Logs in by device; the reply shares LoginResponse with the password login below, so both are
     * read the same way.
     */
    @POST("api/user/device_login")
    suspend fun autoLogin(@Body request: AutoLoginRequest): Response<LoginResponse>

    @POST("api/user/user_login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    /**
     * Password reset, code sending, email binding and password change all decode into
     * UserInfoResponse, so their replies share that one shape.
     */
    @POST("api/user/resetpwd")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<UserInfoResponse>

    @POST("api/ems/send_ems")
    suspend fun sendCode(@Body request: SendCodeRequest): Response<UserInfoResponse>

    @POST("api/user/user_bind_ems")
    suspend fun bindEmail(@Body request: BindEmailRequest): Response<UserInfoResponse>

    @POST("api/user/change-password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<UserInfoResponse>

    // The "ready" header tells HttpLoggerInterceptor to send the body unencrypted
    @Headers("ready: true")
    @POST("api/index/ready")
    suspend fun uploadPublicKey(
        @Body request: String
    ): Response<UploadPublicKeyResponse>

    /**
     * The EmptyRequest body still takes the POST branch of HttpLoggerInterceptor, so whatever Gson
     * writes for it is encrypted and wrapped like any other body.
     */
    @POST("api/index/update")
    suspend fun indexUpdate(@Body request: EmptyRequest): Response<IndexUpdateResponse>

    @POST("api/node/node_data")
    suspend fun getNodeList(@Body request: EmptyRequest): Response<NodeListResponse>

    @POST("api/node/node_req")
    suspend fun getNodeDetail(@Body request: NodeInfoRequest): Response<NodeInfoResponse>

    @GET("api/vip/packages")
    suspend fun getVipPackages(): Response<VipPackageResponse>

    @GET("api/purchase/history")
    suspend fun getPurchaseHistory(): Response<PurchaseRecordResponse>

    @GET("api/user/share")
    suspend fun getShareInfo(): Response<ShareInfoResponse>

}
