package com.example.app_drop_shipping.domain.model

import androidx.room.*

@Entity
data class Login(@PrimaryKey val cod_login: String, val password: String)
