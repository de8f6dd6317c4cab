/*
 * Named object delegating every KProperty1 member to ScopedState::comment.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import kotlin.reflect.KProperty1

internal data object CommentProperty : KProperty1<ScopedState, String> by ScopedState::comment
