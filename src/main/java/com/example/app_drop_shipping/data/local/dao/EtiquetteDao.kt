/*
 * Counts the etiquette rows as LiveData that emits again on every table change.
 */
package com.example.app_drop_shipping.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.*

@Dao
interface EtiquetteDao {
    @Query("SELECT COUNT(*) FROM etiquette")
    fun getCount(): LiveData<Int>
}
