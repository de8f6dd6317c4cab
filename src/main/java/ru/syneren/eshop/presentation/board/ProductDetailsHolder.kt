/*
 * Specialises ConsumableValue to SelectedSearchFilters without adding any members.
 */
package ru.syneren.eshop.presentation.board

import client.SelectedSearchFilters
import ru.syneren.eshop.presentation.ConsumableValue

class ProductDetailsHolder: ConsumableValue<SelectedSearchFilters>()
