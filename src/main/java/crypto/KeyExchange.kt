package crypto

import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyAgreement

/** Elliptic-curve Diffie-Hellman on P-256: each side sends its public key and both get one secret. */
object KeyExchange {
    fun generate(): KeyPair = KeyPairGenerator.getInstance("EC").apply {
        initialize(ECGenParameterSpec("secp256r1"))
    }.generateKeyPair()

    /** The shared secret from this side's private key and the other side's public key (X.509 bytes). */
    fun computeSecret(privateKey: PrivateKey, peerPublicKey: ByteArray): ByteArray =
        KeyAgreement.getInstance("ECDH").run {
            init(privateKey)
            doPhase(KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(peerPublicKey)), true)
            generateSecret()
        }
}
