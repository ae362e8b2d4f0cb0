/*
 * Marker interface with no members; DTOHelper casts parsed results to it.
 */
package com.weltalix.certmanager.model

interface CertDTOObject
