package ru.syneren.eshop.ui.shoppingCart

import com.github.terrakok.cicerone.Router
import ru.syneren.eshop.ui.BaseArgsFragment

/** The order screens' name for their tab's router (the parent's, see BaseArgsFragment.router). */
fun BaseArgsFragment<*>.requireRouter(): Router = router
