/*
 * Bundles the name, phone and email fields of one contact set.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

class FieldGroup(
    val name: Field<String>,
    val phone: Field<String>,
    val email: Field<String>
)
