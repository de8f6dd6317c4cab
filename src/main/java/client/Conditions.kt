/*
 * Exposes an OrderCreationConditions through ItemData and TitledBlock; each getter reads the
 * source on every access, with enabled taken from dividerAfter and duration taken from weight.
 */
package client

data class Conditions(
    private val source: OrderCreationConditions,
    val dateField: DateFilter,
    val timeField: TimeField,
) : ItemData(), TitledBlock {

    override val sourceDetails: OrderCreationReceiverContacts?
        get() = source.receiverContacts
    override val enabled: Boolean
        get() = source.dividerAfter

    override val description: String
        get() = source.desc

    override val duration: Long
        get() = source.weight

    override val title: String
        get() = source.title

}
