/*
 * Login reply: status and authorization flags, an info text and the client list.
 */
package com.example.app_drop_shipping.data.remote.response

data class ResponseLogin(val status: Boolean, val authorization: Boolean, val info: String, val clients: List<ResponseClient>)
