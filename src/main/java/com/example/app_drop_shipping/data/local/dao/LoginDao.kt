/*
 * Keeps the saved login; getLoginClient joins it to the selected client and stays null until some
 * client is selected.
 */
package com.example.app_drop_shipping.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.*
import com.example.app_drop_shipping.domain.model.Login

@Dao
interface LoginDao {
    @Query("DELETE FROM login")
    fun deleteAll()

    @Insert
    fun insert(login: Login)

    /**
     * The transaction makes the delete and the insert apply together, so at most one login row
     * remains.
     */
    @Transaction
    fun deleteAndInsert(login: Login) {
        deleteAll()
        insert(login)
    }

    @Query("SELECT * FROM login LIMIT 1")
    fun getLogin(): LiveData<Login?>

    @Query("SELECT login.* FROM login JOIN client ON client.cod_login = login.cod_login WHERE client.selected LIMIT 1")
    fun getLoginClient(): LiveData<Login?>
}
