/*
 * Kodein provider that returns a new FirebaseDynamicLinkCreator on each call and draws no
 * dependencies from the container.
 */
package ru.syneren.eshop

object LinkCreatorFactory: (org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>) -> FirebaseDynamicLinkCreator {
    override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>): FirebaseDynamicLinkCreator {
        return FirebaseDynamicLinkCreator()
    }
}
