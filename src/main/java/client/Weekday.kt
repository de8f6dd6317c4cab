/*
 * Enumerates seven day constants in order from Mo to Su; toString returns each name in lowercase,
 * e.g. Sa gives "sa".
 */
package client

public enum class Weekday {
    Mo,

    Tu,

    We,

    Th,

    Fr,

    Sa,

    Su;

    public override fun toString(): String {
        return when (this) {
            Mo -> "mo"
            Tu -> "tu"
            We -> "we"
            Th -> "th"
            Fr -> "fr"
            Sa -> "sa"
            Su -> "su"
        }
    }
}
