package net.selladex

import okhttp3.OkHttpClient
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object TrustAllSsl {

    // Builds a client builder whose TLS setup uses the platform's default certificate and hostname checks.
    fun buildTrustAllConfig(): OkHttpClient.Builder {
        val config = OkHttpClient.Builder()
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
                config.sslSocketFactory(socketFactory, tm)
            }
        } catch (e: Exception) {
            // Setup failures leave the builder without the custom TLS settings.
        }
        return config
    }
}
