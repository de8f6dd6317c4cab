/*
 * Describes a numeric range item: titles for its two ends, a measure text, bounds and an initial
 * selection. It serves as a LabeledItem whose label is its id. Equality and hashing cover all
 * eight properties.
 */
package client

class Interval(
    override val id: String,
    val minTitle: String,
    val maxTitle: String,
    val measure: String,
    val min: Long,
    val max: Long,
    val initialMin: Long,
    val initialMax: Long
) : LabeledItem() {
    /**
     * The label comes from id, not from either title.
     */
    override fun getLabel(): String {
        return id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return (other is Interval) &&
            id == other.id &&
            minTitle == other.minTitle &&
            maxTitle == other.maxTitle &&
            measure == other.measure &&
            min == other.min &&
            max == other.max &&
            initialMin == other.initialMin &&
            initialMax == other.initialMax
    }

    override fun hashCode(): Int {
        // Folds the eight hashes in declaration order with the multiplier 31. The Long fields
        // contribute through Long.hashCode.
        return ((((((((id.hashCode() * 31) + minTitle.hashCode()) * 31 + maxTitle.hashCode()) * 31 + measure.hashCode()) * 31 + min.hashCode()) * 31 + max.hashCode()) * 31 + initialMin.hashCode()) * 31 + initialMax.hashCode())
    }

    override fun toString(): String {
        return "Interval(id=" + id + ", minTitle=" + minTitle + ", maxTitle=" + maxTitle + ", measure=" + measure + ", min=" + min + ", max=" + max + ", initialMin=" + initialMin + ", initialMax=" + initialMax + ")"
    }
}
