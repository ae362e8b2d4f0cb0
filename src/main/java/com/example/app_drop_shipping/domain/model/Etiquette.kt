package com.example.app_drop_shipping.domain.model

import androidx.room.*

@Entity
data class Etiquette(@PrimaryKey val id: Int)
