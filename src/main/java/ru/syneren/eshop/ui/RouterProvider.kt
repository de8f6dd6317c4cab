/*
 * Exposes a Cicerone router that screens use to navigate.
 */
package ru.syneren.eshop.ui

interface RouterProvider {
    val router: com.github.terrakok.cicerone.Router
}
