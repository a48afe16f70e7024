package de.raldetec.data.product

import androidx.compose.runtime.internal.StabilityInferred

/**
 * sortOrder is independent of the id; see CategoryMappingManager for actual values.
 */
@StabilityInferred(parameters = 1)
data class Category(
    val name: String,
    val sortOrder: Int,
)
