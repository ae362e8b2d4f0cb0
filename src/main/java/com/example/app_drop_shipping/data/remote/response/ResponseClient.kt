/*
 * One client in a login reply, read from the keys clientId and name.
 */
package com.example.app_drop_shipping.data.remote.response

data class ResponseClient(val clientId: Int, val name: String)
