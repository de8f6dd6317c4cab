package client

/**
 * Abstract base that joins BaseModel with SortOption and declares no members of its own.
 */
sealed class AbstractCatalogItem : DividedBlock(), TitledBlock {
    abstract val desc: String
    abstract override val title: String

    /** The block's desc, shown under its title. */
    override val description: String get() = desc
}
