/*
 * Each call looks the fragment up again, and the cast throws when none is found or its type
 * differs.
 */
package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.SupportMapFragment

/**
 * Provides SupportMapFragment instance with tag=map
 */
class ShopsMapSupportMapProvider(private val fragment: ShopsMapFragment) : Function0<SupportMapFragment> {
    override fun invoke() = fragment.childFragmentManager.findFragmentByTag("map") as SupportMapFragment
}
