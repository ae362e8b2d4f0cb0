/*
 * Stores client rows; getAll emits again whenever the client table changes.
 */
package com.example.app_drop_shipping.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.*
import com.example.app_drop_shipping.domain.model.Client

@Dao
interface ClientDao {
    @Query("DELETE FROM client")
    fun deleteAll()

    @Insert
    fun insert(vararg clients: Client)

    @Query("SELECT * FROM client")
    fun getAll(): LiveData<List<Client>?>

    /**
     * Returns the number of rows changed, which is 0 when the clientId is not stored.
     */
    @Update
    fun update(client: Client): Int

    /**
     * Only clears the other rows; the chosen row's flag is set through update.
     */
    @Query("UPDATE client SET selected = 0 WHERE clientId <> :clientId")
    fun updateSelected(clientId: Int)
}
