/*
 * JSON body for login; Gson sends the key cod_login with its underscore.
 */
package com.example.app_drop_shipping.data.remote.request

data class RequestLogin(val cod_login: String, val password: String)
