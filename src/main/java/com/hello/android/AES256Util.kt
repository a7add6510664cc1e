/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, producing and reading
 * Base64 text without line breaks. Overloads that take a key string wrap its bytes in a
 * SecretKeySpec and delegate to the SecretKey overloads, and the keyless overloads delegate with
 * TEST_KEY. Both directions build the IV from FIXED_IV, so a ciphertext decrypts only with the
 * same key. A key from generateKey can be passed to the SecretKey overloads.
 */
package com.hello.android

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AES256Util {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val ALGORITHM = "AES"
    private const val FIXED_IV = "0000000000000000"
    private const val TEST_KEY = "0123456789abcdef0123456789abcdef"


    fun generateKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(ALGORITHM)
        keyGenerator.init(256)
        return keyGenerator.generateKey()
    }

    fun encrypt(plainText: String): String {
        return encrypt(plainText, TEST_KEY)
    }

    fun encrypt(plainText: String, key: String): String {
        // The key string's UTF-8 bytes become the key, so their length must be 16, 24 or 32 or
        // cipher init throws.
        val secretKey = SecretKeySpec(key.toByteArray(), ALGORITHM)
        return encrypt(plainText, secretKey)
    }

    fun encrypt(plainText: String, secretKey: SecretKey): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The IV must be 16 bytes, the AES block size, and FIXED_IV's 16 characters encode to
        // exactly that.
        val iv = IvParameterSpec(FIXED_IV.toByteArray())
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
        val encryptedBytes = cipher.doFinal(plainText.toByteArray())
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    fun decrypt(encryptedText: String): String {
        return decrypt(encryptedText, TEST_KEY)
    }

    fun decrypt(encryptedText: String, key: String): String {
        val secretKey = SecretKeySpec(key.toByteArray(), ALGORITHM)
        return decrypt(encryptedText, secretKey)
    }

    fun decrypt(encryptedText: String, secretKey: SecretKey): String {
        val encryptedBytes = Base64.decode(encryptedText, Base64.NO_WRAP)
        val iv = IvParameterSpec(FIXED_IV.toByteArray())
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
        // A wrong key or altered ciphertext usually makes padding removal fail here with an
        // exception rather than return text.
        val decryptedBytes = cipher.doFinal(encryptedBytes)
        // Kotlin's String(ByteArray) decodes UTF-8, matching the encoding encrypt used.
        return String(decryptedBytes)
    }

    /**
     * Prints a round trip of a fixed message to standard output.
     */
    fun hello() {
        println("Key: ${TEST_KEY}")  // 硬编码密钥
        val encrypted = encrypt("Hello", TEST_KEY)
        val decrypted = decrypt(encrypted, TEST_KEY)
        println("Original: Hello")
        println("Encrypted: $encrypted")
        println("Decrypted: $decrypted")
    }
}
