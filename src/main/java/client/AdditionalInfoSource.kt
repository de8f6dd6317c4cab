package client

/**
 * Every accessor reads straight from the wrapped source on each call, and nothing is cached.
 */
data class AdditionalInfoSource(private val source: OrderCreationAdditionalInfo) : AbstractCatalogItem() {
    override fun getId() = source.desc

    override fun getTitle() = source.title

    override fun isEnabled() = source.isDividerAfter

    override fun getTimeoutMillis() = source.weight

    fun getSourceInfo() = source.comment

    override fun toString() = "AdditionalInfo(source=$source)"
}
