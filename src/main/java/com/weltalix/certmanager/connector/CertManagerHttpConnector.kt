/*
 * A subclass of OkHttpClient with default settings that adds nothing of its own.
 */
package com.weltalix.certmanager.connector

import okhttp3.OkHttpClient

class CertManagerHttpConnector : OkHttpClient()
