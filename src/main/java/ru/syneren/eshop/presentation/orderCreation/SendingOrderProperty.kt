/*
 * A hand-written bound property reference to a view's isSendingOrder flag. get and set cast the
 * stored receiver to OrderCreationView and access the flag directly, while name, signature and
 * owner describe it to Kotlin reflection.
 */
package ru.syneren.eshop.presentation.orderCreation

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SendingOrderProperty(view: OrderCreationView) : MutablePropertyReference0(view) {
    override fun getSignature(): String = "isSendingOrder()Z"
    override val name: String get() = "isSendingOrder"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(OrderCreationView::class.java)
    override fun get(): Any? = (receiver as OrderCreationView).isSendingOrder
    /**
     * A null or non-Boolean value makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as OrderCreationView).isSendingOrder = value as Boolean
    }
}
