/*
 * Wraps an OrderCreationField as a ResultBase result, shown as Time(field=...).
 */
package client

data class TimeField(
    override val result: OrderCreationField
) : ResultBase() {
    override fun toString(): String {
        return "Time(field=" + this.result + ")"
    }
}
