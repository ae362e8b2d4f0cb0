package com.weltalix.certmanager

import com.weltalix.certmanager.connector.get
import com.weltalix.certmanager.factory.CertManagerHttpConnectorFactory
import com.weltalix.certmanager.model.CertBlob
import com.weltalix.certmanager.model.CertHash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CertManager {

    companion object {

        /**
         * Gets the certificate identified by its [uuid], with the data associated to the certificate itself.
         * The request runs on the IO dispatcher.
         * @see CertBlob
         * @param uuid String representation of the certificate's uuid
         * @return the certBlob returned by the service for the uuid, null if the service returned none
         */
        suspend fun certificateFromUuid(uuid: String): CertBlob? = withContext(Dispatchers.IO) {
            // This is awaited immediately, so the request runs alone on the IO dispatcher, and a
            // failure inside get propagates out of this call.
            async {
                // The nullable cast passes a null result through as null, while any non-CertBlob
                // result throws ClassCastException instead of returning.
                CertManagerHttpConnectorFactory.newInstance.get("certificate/${uuid}", CertBlob::class.java) as CertBlob?
            }.await()
        }

        /**
         * Gets the certificate hash registered for the application named [appName].
         * The request runs on the IO dispatcher.
         * @see CertHash
         * @param appName name of the application
         * @return the certHash returned by the service for the application, null if the service returned none
         */
        suspend fun hashFromAppName(appName: String): CertHash? = withContext(Dispatchers.IO) {
            async {
                // The appName is inserted into the path as given, and a non-CertHash result throws
                // ClassCastException.
                CertManagerHttpConnectorFactory.newInstance.get("hash/byapp/${appName}", CertHash::class.java) as CertHash?
            }.await()
        }
    }
}
