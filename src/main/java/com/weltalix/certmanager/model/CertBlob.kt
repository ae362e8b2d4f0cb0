/*
 * Pairs a certificate text with its uuid, as a CertDTOObject.
 */
package com.weltalix.certmanager.model

data class CertBlob(val uuid: String, val certificate: String) : CertDTOObject
