/*
 * Builds a finalize request from the first stored order estimate, sends it to the remote service
 * and turns the outcome into a State. The other methods hand back DAO queries as LiveData without
 * changing them. Order data comes from orderEstimateDao, item counts and totals from itemOrderDao,
 * and the box count from etiquetteDao.
 */
package com.example.app_drop_shipping.data.repository

import android.util.Log

import androidx.lifecycle.LiveData

import com.example.app_drop_shipping.data.RetrofitApi
import com.example.app_drop_shipping.data.local.dao.EtiquetteDao
import com.example.app_drop_shipping.data.local.dao.ItemOrderDao
import com.example.app_drop_shipping.data.local.dao.OrderEstimateDao
import com.example.app_drop_shipping.data.remote.request.RequestFinalizeOrder
import com.example.app_drop_shipping.data.remote.response.ResponseInfo
import com.example.app_drop_shipping.domain.model.OrderEstimate
import com.example.app_drop_shipping.domain.repository.FinalizeRepository
import com.example.app_drop_shipping.framework.presentation.State
import com.example.app_drop_shipping.utils.SafeCrashlytics

import retrofit2.awaitResponse

class FinalizeRepositoryImp(
        private val itemOrderDao: ItemOrderDao,
        private val orderEstimateDao: OrderEstimateDao,
        private val etiquetteDao: EtiquetteDao
) : FinalizeRepository {


    // Sends the first stored order to the service to be finalized
    override suspend fun finalizeOrderService(): State {
        try {
            // The !! turns a missing stored order into a NullPointerException, which the catch
            // below turns into the connection-error State.
            val dados = orderEstimateDao.getFirstOrder()!!
            // Only clientId and shopId of the stored order go into the request body.
            val requestFinalizeOrder = RequestFinalizeOrder(dados.clientId, dados.shopId)
            Log.d("REQUEST BODY ", requestFinalizeOrder.toString())
            val request = RetrofitApi.getService().requestFinalizeOrder(requestFinalizeOrder).awaitResponse()
            Log.d("RESPONSE BODY ", request.body().toString() + ", RAW " + request.raw() + ", isSuccessful " + request.isSuccessful)

            // There are three outcomes. A 2xx response with status true gives Success carrying the
            // server's info. A 2xx response with a null body or status false gives Error with the
            // server's info or the fixed fallback. Any other HTTP response gives a fixed Error.
            return if (request.isSuccessful) {
                val response: ResponseInfo? = request.body()
                if (response != null && response.status) {
                    State.Success(response.info)
                } else {
                    State.Error(response?.info ?: "Pedido não Enviado!")
                }

            } else {
                State.Error("Erro, Pedido não Enviado!")
            }

        } catch (ex: Exception) {
            // Failures such as network errors from awaitResponse are logged and returned as an
            // Error State, so callers handle a State rather than a thrown exception.
            SafeCrashlytics.logException(ex)
            Log.e("RESPONSE ERROR ", ex.toString())
            return State.Error("Verifique sua Conexão com a Internet!")
        }
    }

    /**
     * Returns the DAO's LiveData as is, so observers see whatever the DAO emits.
     */
    override fun getOrderLive(): LiveData<OrderEstimate> {
        return orderEstimateDao.getOrder()
    }

    override fun getQuantityProductsDistinct(): LiveData<Int> {
        return itemOrderDao.getQuantityProductsDistinct()
    }

    override fun getQuantityNotDistributor(): LiveData<Int> {
        return itemOrderDao.getQuantityNotDistributor()
    }

    override fun getItemsCancel(): LiveData<Int> {
        return itemOrderDao.getItemsCancel()
    }

    /**
     * This count comes from the etiquette table, not from the item orders.
     */
    override fun etiquetteCountBox(): LiveData<Int> {
        return etiquetteDao.getCount()
    }

    override fun quantityTotalItem(): LiveData<Int> {
        return itemOrderDao.getTotalItem()
    }

    override fun getTotalPriceOrder(): LiveData<Double> {
        return itemOrderDao.getTotalPriceOrder()
    }

    override fun getProductsPendents(): LiveData<Int> {
        return itemOrderDao.getProductPendent()
    }

    override fun getDistributorPendent(): LiveData<Int> {
        return itemOrderDao.getDistributorPendent()
    }
}
