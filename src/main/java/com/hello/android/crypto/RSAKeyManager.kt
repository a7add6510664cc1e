/*
 * Stateless RSA helper: generateKeyPair makes a fresh 2048-bit pair on every call, and decrypt
 * reverses PKCS#1 v1.5 encryption of Base64 input using a private key.
 */
package com.hello.android.crypto

import android.util.Base64
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import javax.crypto.Cipher

object RSAKeyManager {
    private const val ALGORITHM = "RSA"
    /**
     * With a 2048-bit key and PKCS#1 v1.5 padding, decrypt handles a single 256-byte block, which
     * holds at most 256 - 11 = 245 bytes of plaintext.
     */
    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"
    private const val KEY_SIZE = 2048

    fun generateKeyPair(): KeyPair {
        val generator = KeyPairGenerator.getInstance(ALGORITHM)
        generator.initialize(KEY_SIZE)
        return generator.generateKeyPair()
    }

    /**
     * Decrypts Base64 ciphertext made with the matching public key and returns it as UTF-8 text.
     */
    fun decrypt(encrypted: String, privateKey: PrivateKey): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val decryptedBytes = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))
        return String(decryptedBytes, Charsets.UTF_8)
    }
}
