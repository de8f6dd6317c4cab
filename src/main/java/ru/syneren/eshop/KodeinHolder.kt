package ru.syneren.eshop

import org.kodein.di.Kodein

/**
 * Must be assigned before AppKodeinAware or FacebookEventLogger reads it; otherwise access throws.
 */
lateinit var di: Kodein

/**
 * The container under the name views outside KodeinAware classes use.
 */
val kodein: Kodein get() = di
