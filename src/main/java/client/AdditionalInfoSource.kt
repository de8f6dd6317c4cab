/*
 * Wraps an OrderCreationAdditionalInfo as a TitledBlock; id and description both read source.desc,
 * and isEnabled reports source.dividerAfter.
 */
package client

data class AdditionalInfoSource(private val source: OrderCreationAdditionalInfo) : BaseModel(), TitledBlock {
    val id get() = source.desc

    override val title get() = source.title

    override val description get() = source.desc

    override fun isEnabled() = source.dividerAfter

    override val priority get() = source.weight

    val sourceInfo get() = source.comment

    override fun toString() = "AdditionalInfo(source=$source)"
}
