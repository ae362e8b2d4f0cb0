package com.example.app_drop_shipping.domain.model

import androidx.room.*

@Entity(tableName = "order_estimate")
data class OrderEstimate(@PrimaryKey val id: Int, val clientId: Int, val shopId: Int)
