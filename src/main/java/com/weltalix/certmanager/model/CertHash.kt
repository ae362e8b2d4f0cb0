/*
 * Pairs a uuid with a hash string, as a CertDTOObject.
 */
package com.weltalix.certmanager.model

data class CertHash(val uuid: String, val hash: String) : CertDTOObject
