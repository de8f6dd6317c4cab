package ru.syneren.eshop.route

/**
 * The views and MainPresenter name the external destination so.
 */
typealias ExternalLink = External
