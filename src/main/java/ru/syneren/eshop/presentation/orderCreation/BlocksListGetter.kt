/*
 * Returns a function giving a view's writable blocks property reference.
 */
package ru.syneren.eshop.presentation.orderCreation

import client.BaseModel
import kotlin.reflect.KMutableProperty0

fun BlocksListGetter(): (OrderCreationView) -> KMutableProperty0<List<BaseModel>> = { it::blocks }
