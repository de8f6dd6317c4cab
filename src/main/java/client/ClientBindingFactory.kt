package client

/**
 * Builds a BannerRepository from the DiscountConfig value returned by c().a.
 */
val ClientBindingFactory: org.kodein.di.m1.o<out Any>.() -> BannerRepository = {
    val discountConfig = c().a(org.kodein.di.g_2(DiscountConfig::class.java), null)

    BannerRepository(discountConfig)
}
