/*
 * Outcome of a login; Success also carries the Login that was accepted, Error only a message.
 */
package com.example.app_drop_shipping.framework.presentation.login

import com.example.app_drop_shipping.domain.model.Login

sealed class StateLogin {
    data class Success(val info: String, val login: Login) : StateLogin()
    data class Error(val message: String) : StateLogin()
}
