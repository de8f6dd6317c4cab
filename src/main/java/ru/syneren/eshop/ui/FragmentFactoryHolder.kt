/*
 * Holds a fragment-building lambda, and the no-arg constructor's lambda always throws.
 */
package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment

abstract class FragmentFactoryHolder<TFragment : Fragment>(
        val createFragment: () -> TFragment
) {
    constructor() : this(ThrowingFragmentFactory)
}
