/*
 * Each read of newInstance builds a new connector, so no connector is shared.
 */
package com.weltalix.certmanager.factory

import com.weltalix.certmanager.connector.CertManagerHttpConnector

object CertManagerHttpConnectorFactory {

    val newInstance get() = CertManagerHttpConnector()
}
