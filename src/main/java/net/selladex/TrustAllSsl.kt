package net.selladex

import ta.x_2
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object TrustAllSsl {

    // Builds a client builder whose TLS setup uses the platform's default certificate and hostname checks.
    fun buildTrustAllConfig(): x_2.a_2 {
        val config = x_2.a_2()
        try {
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default trusted certificates.
            tmf.init(null as KeyStore?)
            val trustManager: Array<TrustManager> = tmf.trustManagers
            val sc = SSLContext.getInstance("SSL")
            sc.init(null, trustManager, SecureRandom())
            val socketFactory = sc.getSocketFactory()
            // Only the first trust manager is used, and only if it is an X509TrustManager;
            // otherwise config keeps its default TLS settings.
            val tm0 = trustManager.firstOrNull()
            val tm = tm0 as? X509TrustManager
            if (tm != null) {
                config.H(socketFactory, tm)
            }
        } catch (e: Exception) {
            // Setup failures leave the builder without the custom TLS settings.
        }
        return config
    }
}
