/*
 * Fetches a path under a fixed HTTPS base and converts the response body to a CertDTOObject,
 * returning null if the request throws IOException.
 */
package com.weltalix.certmanager.connector

import com.weltalix.certmanager.dto.DTOHelper
import com.weltalix.certmanager.model.CertDTOObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.IOException

suspend fun CertManagerHttpConnector.get(path: String, dtoClass: Class<*>): CertDTOObject? {
    // The path is appended without a separator or encoding, so it should not begin with a slash.
    val request = Request.Builder().url("https://certsecurity.example/" + path).build()

    // The blocking execute() runs on Dispatchers.IO, and the immediate await means async adds no
    // concurrency.
    return withContext(Dispatchers.IO) {
        async {
            var dto: CertDTOObject? = null

            try {
                val response = newCall(request).execute()

                val responseString = response.body()?.string()
                response.close()

                // A missing body makes !! throw NullPointerException, which escapes because only
                // IOException is caught.
                dto = DTOHelper.serializeToClass(responseString!!, dtoClass)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            dto
        }.await()
    }
}
