/*
 * Fetches the B2B certificate authority once through CertManager, parses its PEM text as X.509,
 * and caches it until clearCertificationAuthority resets it.
 */
package com.example.app_drop_shipping.data

import com.weltalix.certmanager.CertManager
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

object Security {

    private var certificationAuthority: X509Certificate? = null

    /**
     * A null lookup makes the !! throw NullPointerException, and nothing is cached in that case.
     */
    suspend fun getCertificationAuthority(): X509Certificate = certificationAuthority ?: run {
        val hash = CertManager.hashFromAppName("app_drop_shipping")!!
        val pem = CertManager.certificateFromUuid(hash.uuid)!!.certificate
        CertificateFactory.getInstance("X.509").generateCertificate(pem.byteInputStream()) as X509Certificate
    }.also { certificationAuthority = it }

    fun clearCertificationAuthority() {
        certificationAuthority = null
    }
}
