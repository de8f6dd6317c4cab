/*
 * Which list the selector shows; toggleSelector flips between them.
 */
package ru.syneren.eshop.presentation.shops

enum class SelectorState { Shops, Cities }
