/*
 * Room database over the five entity tables, with one DAO per table; any change to an entity needs
 * a higher version, because Room rejects a schema that differs from the stored one.
 */
package com.example.app_drop_shipping.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.app_drop_shipping.data.local.dao.*
import com.example.app_drop_shipping.domain.model.*

@Database(entities = [Login::class, Client::class, OrderEstimate::class, ItemOrder::class, Etiquette::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun loginDao(): LoginDao
    abstract fun clientDao(): ClientDao
    abstract fun orderEstimateDao(): OrderEstimateDao
    abstract fun itemOrderDao(): ItemOrderDao
    abstract fun etiquetteDao(): EtiquetteDao
}
