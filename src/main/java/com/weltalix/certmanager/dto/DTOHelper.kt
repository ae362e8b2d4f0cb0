/*
 * Parses JSON into dtoClass with Gson and casts the result; empty input gives null.
 */
package com.weltalix.certmanager.dto

import com.google.gson.Gson
import com.weltalix.certmanager.model.CertDTOObject

object DTOHelper {

    fun serializeToClass(json: String, dtoClass: Class<*>) = Gson().fromJson(json, dtoClass) as CertDTOObject?
}
