/*
 * Turns server clients into local Client rows under one login, each starting unselected.
 */
package com.example.app_drop_shipping.utils

import com.example.app_drop_shipping.data.remote.response.ResponseClient
import com.example.app_drop_shipping.domain.model.Client

object Convert {

    fun convertAll(clients: List<ResponseClient>, cod_login: String) = clients.map { Client(it.clientId, it.name, cod_login, false) }
}
