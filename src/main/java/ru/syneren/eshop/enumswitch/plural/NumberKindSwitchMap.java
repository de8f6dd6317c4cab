/*
 * Maps PluralType ordinals to labels, CARDINAL to 1 and ORDINAL to 2, and keeps two identical
 * tables.
 */
package ru.syneren.eshop.enumswitch.plural;

public abstract class NumberKindSwitchMap {
    public static final int[] PLURAL_TYPE_ORDINALS;
    public static final int[] PLURAL_TYPE_ORDINALS_COPY;

    static {
        PLURAL_TYPE_ORDINALS = new int[PluralType.values().length];
        PLURAL_TYPE_ORDINALS[PluralType.CARDINAL.ordinal()] = 1;
        PLURAL_TYPE_ORDINALS[PluralType.ORDINAL.ordinal()] = 2;
        // A separate array with the same contents, so writes to one table don't reach the other.
        PLURAL_TYPE_ORDINALS_COPY = new int[PluralType.values().length];
        PLURAL_TYPE_ORDINALS_COPY[PluralType.CARDINAL.ordinal()] = 1;
        PLURAL_TYPE_ORDINALS_COPY[PluralType.ORDINAL.ordinal()] = 2;
    }
}
