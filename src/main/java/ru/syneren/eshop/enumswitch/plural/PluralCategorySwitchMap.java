/*
 * Maps each PluralCategory ordinal to a label from 1 to 6, in the order ZERO, ONE, TWO, FEW, MANY,
 * OTHER.
 */
package ru.syneren.eshop.enumswitch.plural;

public abstract class PluralCategorySwitchMap {
    public static final int[] PLURAL_CATEGORY_ORDINALS;

    static {
        // Any category not listed below keeps 0, which matches no label.
        PLURAL_CATEGORY_ORDINALS = new int[PluralCategory.values().length];
        PLURAL_CATEGORY_ORDINALS[PluralCategory.ZERO.ordinal()] = 1;
        PLURAL_CATEGORY_ORDINALS[PluralCategory.ONE.ordinal()] = 2;
        PLURAL_CATEGORY_ORDINALS[PluralCategory.TWO.ordinal()] = 3;
        PLURAL_CATEGORY_ORDINALS[PluralCategory.FEW.ordinal()] = 4;
        PLURAL_CATEGORY_ORDINALS[PluralCategory.MANY.ordinal()] = 5;
        PLURAL_CATEGORY_ORDINALS[PluralCategory.OTHER.ordinal()] = 6;
    }
}
