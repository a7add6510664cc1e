/*
 * Manages the device's RSA key pair and the public key exchange with the server. RSAKeyManager
 * generates the keys and KeyStorageManager persists them. The public key string is then uploaded,
 * and an encrypted reply is decrypted with the private key and parsed from JSON into a
 * KeyUploadResponse. A stored private key is therefore needed before any decryption.
 */
package com.hello.android.repository

import com.google.gson.Gson
import com.hello.android.crypto.KeyStorageManager
import com.hello.android.crypto.RSAKeyManager
import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.KeyUploadResponse
import java.security.PrivateKey
import java.security.PublicKey

class KeyRepository(private val keyStorageManager: KeyStorageManager) {

    private val gson = Gson()



    fun hasKeys(): Boolean = keyStorageManager.hasKeys()

    fun getPublicKeyString(): String? = keyStorageManager.getPublicKeyString()

    fun getPrivateKey(): PrivateKey? = keyStorageManager.getPrivateKey()

    fun getPrivateKeyString(): String? = keyStorageManager.getPrivateKeyString()

    /**
     * Generates a new pair on every call and stores both halves before returning them.
     */
    suspend fun generateAndSaveKeyPair(): Pair<PublicKey, PrivateKey> {
        val keyPair = RSAKeyManager.generateKeyPair()
        keyStorageManager.saveKeyPair(keyPair.public, keyPair.private)
        return Pair(keyPair.public, keyPair.private)
    }

    /**
     * The success value is the deviceId field of the response data. It follows the same
     * code-equals-1 rule as the login calls.
     */
    suspend fun uploadPublicKey(publicKeyStr: String): Result<String> {
        return try {
            val response = RetrofitClient.apiService.uploadPublicKey(publicKeyStr)
            if (response.isSuccessful && response.body()?.code == 1) {
                val encryptedData = response.body()?.data?.deviceId
                if (encryptedData != null) {
                    Result.success(encryptedData)
                } else {
                    Result.failure(Exception("No encrypted data in response"))
                }
            } else {
                Result.failure(Exception(response.body()?.message ?: response.message()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Decrypts the data, then parses it with Gson. There is no catch here, so decryption or JSON
     * errors propagate to the caller, unlike the Result-based upload.
     */
    fun decryptAndParseResponse(encryptedData: String, privateKey: PrivateKey): KeyUploadResponse {
        return gson.fromJson(decryptData(encryptedData, privateKey), KeyUploadResponse::class.java)
    }

    fun decryptData(encryptedData: String, privateKey: PrivateKey): String {
        return RSAKeyManager.decrypt(encryptedData, privateKey)

    }
}
