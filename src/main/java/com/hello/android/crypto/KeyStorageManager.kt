/*
 * Process-wide store for an RSA key pair, created through getInstance with the application context
 * so the singleton does not hold an activity. saveKeyPair writes both keys in one edit. hasKeys is
 * true only when both strings exist, and getPrivateKey rebuilds the private key from its stored
 * PKCS#8 bytes.
 */
package com.hello.android.crypto

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec

/**
 * Keeps the app's RSA key pair in SharedPreferences as Base64 (NO_WRAP) of the encoded keys:
 * X.509 for the public key, PKCS#8 for the private key.
 */
class KeyStorageManager(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun hasKeys(): Boolean {
        return getPublicKeyString() != null && getPrivateKeyString() != null
    }

    fun saveKeyPair(publicKey: PublicKey, privateKey: PrivateKey) {
        // Both keys go through one editor, so they are stored together rather than one at a time.
        sharedPreferences.edit {
            putString(KEY_PUBLIC, Base64.encodeToString(publicKey.encoded, Base64.NO_WRAP))
            putString(KEY_PRIVATE, Base64.encodeToString(privateKey.encoded, Base64.NO_WRAP))
        }
    }

    fun getPublicKeyString(): String? {
        return sharedPreferences.getString(KEY_PUBLIC, null)
    }

    fun getPrivateKeyString(): String? {
        return sharedPreferences.getString(KEY_PRIVATE, null)
    }

    fun getPrivateKey(): PrivateKey? {
        // Returns null when nothing is stored; a malformed stored string makes Base64 decoding or
        // KeyFactory throw instead.
        val keyString = getPrivateKeyString() ?: return null
        val keySpec = PKCS8EncodedKeySpec(Base64.decode(keyString, Base64.NO_WRAP))
        return KeyFactory.getInstance("RSA").generatePrivate(keySpec)
    }

    companion object {
        private const val PREFS_NAME = "key_storage"
        private const val KEY_PUBLIC = "public_key"
        private const val KEY_PRIVATE = "private_key"

        @Volatile
        private var INSTANCE: KeyStorageManager? = null

        fun getInstance(context: Context): KeyStorageManager {
            // Double-checked locking: the volatile read skips the lock once INSTANCE is set, and
            // the second check inside the lock stops two threads from each creating an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: KeyStorageManager(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }
}
