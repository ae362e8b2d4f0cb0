/*
 * Reads the stored order, either once and blocking or as LiveData.
 */
package com.example.app_drop_shipping.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.*
import com.example.app_drop_shipping.domain.model.OrderEstimate

@Dao
interface OrderEstimateDao {
    /**
     * Blocking call; Room throws if it runs on the main thread, and it returns null when the table
     * is empty.
     */
    @Query("SELECT * FROM order_estimate LIMIT 1")
    fun getFirstOrder(): OrderEstimate?

    @Query("SELECT * FROM order_estimate LIMIT 1")
    fun getOrder(): LiveData<OrderEstimate>
}
