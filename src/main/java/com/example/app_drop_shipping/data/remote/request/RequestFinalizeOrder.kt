/*
 * JSON body for order/finalize; Gson uses the property names as keys.
 */
package com.example.app_drop_shipping.data.remote.request

data class RequestFinalizeOrder(val clientId: Int, val shopId: Int)
