/*
 * Extends Lifecycle with attach and detach hooks that do nothing by default.
 */
package ru.syneren.eshop.presentation

import mvp.Lifecycle

interface LifecycleAware: Lifecycle {
    fun attach() {}

    fun detach() {}
}
