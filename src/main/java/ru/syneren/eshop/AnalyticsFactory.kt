/*
 * Kodein binding provider that builds a new FirebaseAnalyticsTracker on each call and ignores the
 * binding context it receives.
 */
package ru.syneren.eshop

object AnalyticsFactory: (org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>) -> FirebaseAnalyticsTracker {
    override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>): FirebaseAnalyticsTracker {
        return FirebaseAnalyticsTracker()
    }
}
