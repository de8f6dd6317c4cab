package client

/**
 * Abstract base that joins BaseModel with SortOption and declares no members of its own.
 */
internal abstract class AbstractCatalogItem : BaseModel(), SortOption
