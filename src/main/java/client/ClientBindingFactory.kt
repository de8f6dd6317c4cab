package client

import org.kodein.di.generic.instance

/**
 * Builds a BannerRepository from the ClientDependencies value resolved by instance().
 */
val ClientBindingFactory: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>.() -> BannerRepository = {
    val discountConfig = instance<ClientDependencies>()

    BannerRepository(discountConfig)
}
