package client

/**
 * The shops map use case of ShopsMapPresenter (loadShopsWithFavorites over GET /shops).
 */
typealias GetShopsMap = ShopsWithFavoritesLoader
