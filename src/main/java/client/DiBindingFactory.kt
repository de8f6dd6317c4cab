package client

import org.kodein.di.generic.instance

import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Each call builds a new OrderApiImpl from a ClientDependencies resolved through the
 * argument.
 */
internal object CheckoutIocComponentCheckoutProcessService : (NoArgSimpleBindingKodein<*>) -> OrderApiImpl {
  override fun invoke(it: NoArgSimpleBindingKodein<*>): OrderApiImpl {
    val discountConfig = it.instance<ClientDependencies>()
    return OrderApiImpl(discountConfig)
  }
}
