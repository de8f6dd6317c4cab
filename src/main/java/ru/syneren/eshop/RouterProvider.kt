/*
 * Kodein provider that exposes the Router of the Cicerone passed in, so all injections get that
 * Cicerone's router.
 */
package ru.syneren.eshop

class RouterProvider(private val cicerone: com.github.terrakok.cicerone.Cicerone<com.github.terrakok.cicerone.Router>) :
    (org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>) -> com.github.terrakok.cicerone.Router {
    override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>): com.github.terrakok.cicerone.Router = cicerone.router
}
