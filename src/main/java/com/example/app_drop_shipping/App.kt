/*
 * Builds one Room database and the two repositories that share its DAOs, all lazily, so nothing
 * opens until first use and both repositories work on the same database file.
 */
package com.example.app_drop_shipping

import android.app.Application
import androidx.room.Room
import com.example.app_drop_shipping.data.local.AppDatabase
import com.example.app_drop_shipping.data.repository.FinalizeRepositoryImp
import com.example.app_drop_shipping.data.repository.LoginRepositoryImp

class App : Application() {
    val database by lazy { Room.databaseBuilder(this, AppDatabase::class.java, "app_drop_shipping").build() }
    val loginRepository by lazy { LoginRepositoryImp(database.loginDao(), database.clientDao()) }
    val finalizeRepository by lazy { FinalizeRepositoryImp(database.itemOrderDao(), database.orderEstimateDao(), database.etiquetteDao()) }
}
