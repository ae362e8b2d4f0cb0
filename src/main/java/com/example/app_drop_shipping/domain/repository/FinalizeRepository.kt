/*
 * Contract for the order summary: one suspending call that finalizes the stored order remotely and
 * reports the outcome as a State, plus LiveData streams of counts and totals that observers read.
 */
package com.example.app_drop_shipping.domain.repository

import androidx.lifecycle.LiveData
import com.example.app_drop_shipping.domain.model.OrderEstimate
import com.example.app_drop_shipping.framework.presentation.State

interface FinalizeRepository {
    suspend fun finalizeOrderService(): State
    fun getOrderLive(): LiveData<OrderEstimate>
    fun getQuantityProductsDistinct(): LiveData<Int>
    fun getQuantityNotDistributor(): LiveData<Int>
    fun getItemsCancel(): LiveData<Int>
    fun etiquetteCountBox(): LiveData<Int>
    fun quantityTotalItem(): LiveData<Int>
    fun getTotalPriceOrder(): LiveData<Double>
    fun getProductsPendents(): LiveData<Int>
    fun getDistributorPendent(): LiveData<Int>
}
