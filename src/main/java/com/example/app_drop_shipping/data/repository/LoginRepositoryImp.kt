/*
 * Authenticates a login code and password against the B2B service and, when the service grants
 * access, replaces the stored login and the stored client list. In authorizationLogin, control
 * goes from the request to either persistence or an error state. An SSL handshake failure clears
 * the stored certification authority and may lead to one recursive attempt. The remaining methods
 * expose the stored login and clients as LiveData and mark a chosen client as selected.
 */
package com.example.app_drop_shipping.data.repository

import android.util.Log

import androidx.lifecycle.LiveData

import com.example.app_drop_shipping.data.RetrofitApi
import com.example.app_drop_shipping.data.Security
import com.example.app_drop_shipping.data.local.dao.ClientDao
import com.example.app_drop_shipping.data.local.dao.LoginDao
import com.example.app_drop_shipping.data.remote.request.RequestLogin
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.model.Login
import com.example.app_drop_shipping.domain.repository.LoginRepository
import com.example.app_drop_shipping.framework.presentation.login.StateLogin
import com.example.app_drop_shipping.utils.Convert
import com.example.app_drop_shipping.utils.SafeCrashlytics

import javax.net.ssl.SSLHandshakeException

import retrofit2.awaitResponse

class LoginRepositoryImp(
        private val dao: LoginDao,
        private val clientDao: ClientDao
) : LoginRepository {

    /**
     * repeat limits recursion: a call with repeat true may call itself once with false, and that
     * inner call returns an error on a second handshake failure instead of recursing again.
     */
    override suspend fun authorizationLogin(login: Login, repeat: Boolean): StateLogin {
        try {
            val requestLogin = RequestLogin(login.cod_login, login.password)
            println("LOGIN REQUEST ${login.cod_login}")
            val request = RetrofitApi.getServiceB2b().requestLogin(requestLogin).awaitResponse()
            println("LOGIN RESPONSE BODY ${request.body()}")
            return if (request.isSuccessful) {
                val response = request.body()
                // Both status and authorization must be true before anything is written locally.
                if (response!= null && response.status && response.authorization) {
                    // The login is saved first. All old clients are then deleted before the
                    // converted ones are inserted, so the table holds only clients from this
                    // response.
                    dao.deleteAndInsert(login)
                    clientDao.deleteAll()
                    // The converted list is spread into the vararg insert, so an empty clients
                    // list leaves the table empty.
                    clientDao.insert(*Convert.convertAll(response.clients, login.cod_login).toTypedArray())
                    StateLogin.Success(response.info, login)
                } else {
                    StateLogin.Error(response?.info.toString())
                }

            } else {
                StateLogin.Error("Erro, Você não tem Acesso!")
            }

        } catch (ex: SSLHandshakeException) {
            Log.e("SSLHandshakeException",ex.toString())
            SafeCrashlytics.logException(ex)
            // Clearing happens on every handshake failure, whether or not a retry follows.
            Security.clearCertificationAuthority()
            // Retry once after clearing the stored certification authority
            return if (!repeat) StateLogin.Error("Falha no Login, Entre em contato com Support! \nErro: $ex")
            else authorizationLogin(login, false)

        } catch (ex: Exception) {
            Log.e("authorizationLogin",ex.toString())
            SafeCrashlytics.logException(ex)
            return StateLogin.Error("Falha no Login, Verifique sua Conexão! \nErro: $ex")
        }
    }

    override fun autoLogin(): LiveData<Login?> {
        return dao.getLogin()
    }

    override fun getLoginClient(): LiveData<Login?> {
        return dao.getLoginClient()
    }

    override fun getSelectClient(): LiveData<List<Client>?> {
        return clientDao.getAll()
    }

    override fun getUpdateSelectClient(client: Client, select: (Boolean) -> Unit) {
        // The selected flag is set on the passed object itself before it is written.
        client.selected = true
        val update = clientDao.update(client)
        // A result of 0 means no row was updated, so the callback reports false and updateSelected
        // is skipped.
        if (update == 0) select.invoke(false)
        else {
            clientDao.updateSelected(client.clientId)
            select.invoke(true)
        }
    }
}
