/*
 * Contract for login: a suspending server check, LiveData views of the saved login and of its
 * clients, and client selection.
 */
package com.example.app_drop_shipping.domain.repository

import androidx.lifecycle.LiveData
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.model.Login
import com.example.app_drop_shipping.framework.presentation.login.StateLogin

interface LoginRepository {
    suspend fun authorizationLogin(login: Login, repeat: Boolean): StateLogin
    fun autoLogin(): LiveData<Login?>
    fun getLoginClient(): LiveData<Login?>
    fun getSelectClient(): LiveData<List<Client>?>
    /**
     * In AppTest the callback receives true for stored clients and false for a client that is not
     * stored.
     */
    fun getUpdateSelectClient(client: Client, select: (Boolean) -> Unit)
}
