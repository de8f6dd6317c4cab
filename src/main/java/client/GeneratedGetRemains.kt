package client

/**
 * The remains in shops of ProductRemainsPresenter (load(productId).remains over GET /remains/{id}).
 */
typealias GeneratedGetRemains = StringFetcher
