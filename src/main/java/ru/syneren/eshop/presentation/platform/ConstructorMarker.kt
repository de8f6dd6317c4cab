/*
 * A marker type that cannot be constructed from outside: its constructor is private and its body
 * is empty.
 */
package ru.syneren.eshop.presentation.platform

class ConstructorMarker private constructor() {

}
