/*
 * A hand-written bound property reference to a view's isPickupPointsPopUpShowed flag. get and set
 * cast the stored receiver to OrderCreationView and access the flag directly, while name,
 * signature and owner present it to Kotlin reflection as that view property.
 */
package ru.syneren.eshop.presentation.orderCreation

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class PickupPopUpProperty(view: OrderCreationView) : MutablePropertyReference0(view) {
    /**
     * A JVM getter signature: no arguments, with Z marking a boolean result.
     */
    override fun getSignature(): String = "isPickupPointsPopUpShowed()Z"
    override val name: String get() = "isPickupPointsPopUpShowed"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(OrderCreationView::class.java)
    override fun get(): Any? = (receiver as OrderCreationView).isPickupPointsPopUpShowed
    override fun set(value: Any?) {
        (receiver as OrderCreationView).isPickupPointsPopUpShowed = value as Boolean
    }
}
