/*
 * A hand-written bound property reference to a view's isTimesPopUpShowed flag. get and set cast
 * the stored receiver to OrderCreationView and access the flag directly, while name, signature and
 * owner describe it to Kotlin reflection.
 */
package ru.syneren.eshop.presentation.orderCreation

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class TimesPopUpProperty(view: OrderCreationView) : MutablePropertyReference0(view) {
    /**
     * A JVM getter signature: no arguments, with Z marking a boolean result.
     */
    override fun getSignature(): String = "isTimesPopUpShowed()Z"
    override val name: String get() = "isTimesPopUpShowed"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(OrderCreationView::class.java)
    override fun get(): Any? = (receiver as OrderCreationView).isTimesPopUpShowed
    override fun set(value: Any?) {
        (receiver as OrderCreationView).isTimesPopUpShowed = value as Boolean
    }
}
