package ru.syneren.eshop

import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger

/**
 * A KodeinAware whose context and trigger are named diContext and diTrigger.
 */
interface DiComponent : KodeinAware {
    val diContext: KodeinContext<*>
    val diTrigger: KodeinTrigger?

    override val kodeinContext: KodeinContext<*> get() = diContext
    override val kodeinTrigger: KodeinTrigger? get() = diTrigger
}

/**
 * No context: lookups are made for Any.
 */
fun getDiContext(): KodeinContext<*> = AnyKodeinContext

/**
 * No trigger: lazy lookups resolve on first access.
 */
fun getDiTrigger(): KodeinTrigger? = null
