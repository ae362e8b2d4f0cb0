/*
 * LiveData summaries of the item_order table, each run again by Room whenever that table changes.
 */
package com.example.app_drop_shipping.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.*

@Dao
interface ItemOrderDao {
    @Query("SELECT COUNT(DISTINCT productId) FROM item_order")
    fun getQuantityProductsDistinct(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM item_order WHERE distributorId IS NULL")
    fun getQuantityNotDistributor(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM item_order WHERE cancel")
    fun getItemsCancel(): LiveData<Int>

    // TOTAL gives 0 rather than null when no row matches, unlike SUM; for example, quantities 2
    // and 3 plus a cancelled 9 give 5.
    @Query("SELECT TOTAL(quantity) FROM item_order WHERE NOT cancel")
    fun getTotalItem(): LiveData<Int>

    // Worked example: 2×5.0 plus 3×1.0 gives 13.0, and the cancelled row is left out.
    @Query("SELECT TOTAL(quantity * price) FROM item_order WHERE NOT cancel")
    fun getTotalPriceOrder(): LiveData<Double>

    @Query("SELECT COUNT(*) FROM item_order WHERE pendent")
    fun getProductPendent(): LiveData<Int>

    // COUNT DISTINCT skips a null distributorId.
    @Query("SELECT COUNT(DISTINCT distributorId) FROM item_order WHERE pendent")
    fun getDistributorPendent(): LiveData<Int>
}
