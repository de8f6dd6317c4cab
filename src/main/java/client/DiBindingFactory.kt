package client

import org.kodein.di.g
import org.kodein.di.m1.o

/**
 * Each call builds a new CheckoutProcessService from a DiscountConfig resolved through the
 * argument.
 */
internal object CheckoutIocComponentCheckoutProcessService : (o<out Any>) -> CheckoutProcessService {
  override fun invoke(it: o<out Any>): CheckoutProcessService {
    val discountConfig = it.c().a(g(DiscountConfig::class.java), null)
    return CheckoutProcessService(discountConfig)
  }
}
