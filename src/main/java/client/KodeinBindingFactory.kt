package client

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * DiscountConfig must be bound in the container, or resolving this binding fails.
 */
internal val KodeinBindingFactory: NoArgBindingDI<Any>.() -> CreationConfigFetcher = {
    CreationConfigFetcher(instance<DiscountConfig>())
}
