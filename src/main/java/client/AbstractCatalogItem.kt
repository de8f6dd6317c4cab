package client

/**
 * Abstract base that joins BaseModel with SortOption and declares no members of its own.
 */
sealed class AbstractCatalogItem : DividedBlock() {
    abstract val desc: String
    abstract val title: String
}
