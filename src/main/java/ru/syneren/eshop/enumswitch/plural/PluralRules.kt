/*
 * Maps a number to a plural category for Russian or English, cardinal or ordinal. It splits the
 * number into integer part and fraction, then tests remainders mod 10 and mod 100. The locale is
 * matched by substring with Russian checked first, and any other locale yields ONE.
 */
@file:Suppress("MagicNumber")

package ru.syneren.eshop.enumswitch.plural

fun categorize(
    locale: String,
    count: Double,
    type: PluralType = PluralType.CARDINAL
): PluralCategory {

    // toInt truncates toward zero, so 2.5 gives intCount 2 and doubleCount 0.5; any non-zero
    // fraction sends both cardinal rule sets to OTHER.
    val intCount = count.toInt()
    val doubleCount = count - intCount

    // Ordinal categories are defined only for whole numbers, so 2.5 with ORDINAL throws.
    if (type == PluralType.ORDINAL && doubleCount != .0)
        throw IllegalArgumentException("Ordinal number cannot be Double")

    return when {
        // Substring match, so a key containing both ru and en uses the Russian rules.
        locale.contains("ru") -> russianCategory(
            pluralType = type,
            integerPart = intCount,
            fraction = doubleCount
        )
        locale.contains("en") -> englishCategory(
            pluralType = type,
            integerPart = intCount,
            fraction = doubleCount
        )
        else -> PluralCategory.ONE
    }
}

fun russianCategory(
    integerPart: Int,
    fraction: Double,
    pluralType: PluralType
): PluralCategory {
    return when (pluralType) {
        PluralType.CARDINAL ->
            when {
                // 21 gives ONE; 11 is excluded because 11 % 100 is 11.
                fraction == .0 && integerPart % 10 == 1 && integerPart % 100 != 11 ->
                    PluralCategory.ONE
                // 22 and 34 give FEW; 12 to 14 are excluded.
                fraction == .0 && integerPart % 10 in 2..4 &&
                    ((integerPart % 100 !in 12..14)) ->
                    PluralCategory.FEW
                // 25, 30 and 111 give MANY; the second clause catches 11 to 14 and 111 to 114,
                // whose last digit skipped ONE and FEW.
                fraction == .0 && (integerPart % 10 == 0 || integerPart % 10 in 5..9) ||
                    fraction == .0 && integerPart % 100 in 11..14 ->
                    PluralCategory.MANY
                else ->
                    PluralCategory.OTHER
            }
        // Russian ordinals always map to OTHER.
        PluralType.ORDINAL -> PluralCategory.OTHER
    }
}

fun englishCategory(
    integerPart: Int,
    fraction: Double,
    pluralType: PluralType
): PluralCategory {
    return when (pluralType) {
        PluralType.CARDINAL -> {
            // Only exactly 1 is ONE; 0, 2 and 1.5 are OTHER.
            if (fraction == .0 && integerPart == 1) PluralCategory.ONE else PluralCategory.OTHER
        }
        PluralType.ORDINAL -> {
            when {
                // Suffix-style ordinals: 21 is ONE, 22 TWO, 23 FEW, while 11, 12 and 13 fall to
                // OTHER.
                integerPart % 10 == 1 && integerPart % 100 != 11 -> PluralCategory.ONE
                integerPart % 10 == 2 && integerPart % 100 != 12 -> PluralCategory.TWO
                integerPart % 10 == 3 && integerPart % 100 != 13 -> PluralCategory.FEW
                else -> PluralCategory.OTHER
            }
        }
    }
}
