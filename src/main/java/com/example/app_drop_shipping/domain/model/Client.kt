package com.example.app_drop_shipping.domain.model

import androidx.room.*

@Entity
data class Client(@PrimaryKey val clientId: Int, val name: String, val cod_login: String, var selected: Boolean)
