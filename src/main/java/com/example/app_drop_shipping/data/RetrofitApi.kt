/*
 * Builds Retrofit ApiService clients: a plain one for the main service, and a B2B one whose TLS
 * trusts only the certificate authority fetched through Security, which is why it must be called
 * from a coroutine.
 */
package com.example.app_drop_shipping.data

import com.example.app_drop_shipping.data.remote.ApiService
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitApi {

    fun getService() = create("https://api.dropshipping.example/", OkHttpClient())

    suspend fun getServiceB2b(): ApiService {
        val trusted = HandshakeCertificates.Builder().addTrustedCertificate(Security.getCertificationAuthority()).build()
        return create("https://b2b.dropshipping.example/", OkHttpClient.Builder().sslSocketFactory(trusted.sslSocketFactory(), trusted.trustManager()).build())
    }

    /**
     * Retrofit requires a base URL that ends in a slash, or baseUrl throws.
     */
    private fun create(baseUrl: String, client: OkHttpClient): ApiService = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
}
