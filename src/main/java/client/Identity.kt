package client

/**
 * What every block of the order form has (BaseModel): whether a divider follows it (the form puts
 * ImmediateDelay after such a block) and its priority, the weight the server gave it (heavier blocks
 * come first).
 */
interface Identity {
    fun isEnabled(): Boolean

    val priority: Long
}

/** A block that reads both from the model's dividerAfter and weight. */
sealed class DividedBlock : BaseModel(), Identifiable {
    override fun isEnabled(): Boolean = dividerAfter

    override val priority: Long get() = weight
}

/** A block with no divider of its own whose weight is its timeout (EmptyValue). */
sealed class LoaderWithAppCharacteristicsTimeout : BaseModel() {
    abstract fun getTimeoutMillis(): Long

    override val priority: Long get() = getTimeoutMillis()
}

/** The conditions block: receiver contacts, divider (enabled) and weight (duration) under its own names. */
sealed class ItemData : BaseModel() {
    abstract val sourceDetails: OrderCreationReceiverContacts?
    abstract val enabled: Boolean
    abstract val description: String
    abstract val duration: Long
    abstract val title: String

    override fun isEnabled(): Boolean = enabled

    override val priority: Long get() = duration
}

typealias AbstractCatalogItem2 = AbstractCatalogItem

typealias DateFilter = Date

/** The blocks of the form under the names OrderBlocks creates them by. */
typealias ContactsBlock = Contacts

typealias ReceivingWaysBlock = ReceivingWays

typealias UserAgreementBlock = UserAgreementSource

typealias AdditionalInfoBlock = AdditionalInfoSource

typealias PromptBlock = Prompt

typealias CashBackBlock = CashBack
