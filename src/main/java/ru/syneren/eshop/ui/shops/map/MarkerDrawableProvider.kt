package ru.syneren.eshop.ui.shops.map

/**
 * The shops map names its marker icons so: normal marker, favourite marker, normal pin and
 * favourite pin, the order MapIcons takes them in.
 */
typealias MarkerDrawableProvider = MapIcons
