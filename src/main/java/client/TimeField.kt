package client

data class TimeField(
    override val field: OrderCreationField
) : ResultBase() {
    /**
     * Prints as Time(field=...) instead of the data-class default name.
     */
    override fun toString(): String {
        return "Time(field=" + this.field + ")"
    }
}
