/*
 * Retrofit endpoints that post Gson-encoded bodies to paths relative to the base URL; each Call
 * does nothing until it is executed or enqueued, and it can run only once.
 */
package com.example.app_drop_shipping.data.remote

import com.example.app_drop_shipping.data.remote.request.RequestFinalizeOrder
import com.example.app_drop_shipping.data.remote.request.RequestLogin
import com.example.app_drop_shipping.data.remote.response.ResponseInfo
import com.example.app_drop_shipping.data.remote.response.ResponseLogin
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    @POST("login")
    fun requestLogin(@Body requestLogin: RequestLogin): Call<ResponseLogin>

    @POST("order/finalize")
    fun requestFinalizeOrder(@Body requestFinalizeOrder: RequestFinalizeOrder): Call<ResponseInfo>
}
