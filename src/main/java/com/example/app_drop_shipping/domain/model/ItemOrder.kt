package com.example.app_drop_shipping.domain.model

import androidx.room.*

@Entity(tableName = "item_order")
data class ItemOrder(
        @PrimaryKey val id: Int, val productId: Int, val quantity: Int, val price: Double,
        val distributorId: Int?, val cancel: Boolean, val pendent: Boolean
)
