/*
 * Generic reply holding a status flag and an info text, mapped by Gson.
 */
package com.example.app_drop_shipping.data.remote.response

data class ResponseInfo(val status: Boolean, val info: String)
