package protocol

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

// Messages after the key exchange are sealed with AES-GCM, keyed by the SHA-256 of the shared
// secret; each starts with its own 12-byte nonce.
private const val NONCE_SIZE = 12
private val random = SecureRandom()

private fun cipher(mode: Int, secret: ByteArray, nonce: ByteArray): Cipher =
    Cipher.getInstance("AES/GCM/NoPadding").apply {
        init(mode, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret), "AES"), GCMParameterSpec(128, nonce))
    }

fun Encrypt(secret: ByteArray, data: ByteArray): ByteArray {
    val nonce = ByteArray(NONCE_SIZE).also { random.nextBytes(it) }
    return nonce + cipher(Cipher.ENCRYPT_MODE, secret, nonce).doFinal(data)
}

/** Throws when the data was not sealed with this secret or was changed on the way. */
fun Decrypt(secret: ByteArray, data: ByteArray): ByteArray =
    cipher(Cipher.DECRYPT_MODE, secret, data.copyOfRange(0, NONCE_SIZE)).doFinal(data, NONCE_SIZE, data.size - NONCE_SIZE)
