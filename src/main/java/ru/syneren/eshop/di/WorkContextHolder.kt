/*
 * Wraps a coroutine context so it can be bound and injected as one object.
 */
package ru.syneren.eshop.di

class WorkContextHolder(val workContext: kotlin.coroutines.CoroutineContext)
