/*
 * Cities count as the same item when their subtitles match, even if their titles differ.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import client.GeneratedOrderCreationGroupContract

internal object CityEquality : (GeneratedOrderCreationGroupContract, GeneratedOrderCreationGroupContract) -> Boolean by { a, b -> a.subtitle == b.subtitle }
