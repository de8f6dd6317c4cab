/*
 * Gives each ContentKind constant a fixed label from 1 to 4, indexed by ordinal, so code switching
 * on a label is unaffected by enum declaration order.
 */
package ru.syneren.eshop.board;

import client.ContentKind;

public abstract class BlockTypeSwitchMap {
    public static final int[] CONTENT_KIND_ORDINALS;

    static {
        // Sized from values(), so any constant not listed keeps label 0.
        CONTENT_KIND_ORDINALS = new int[ContentKind.values().length];
        CONTENT_KIND_ORDINALS[ContentKind.Banners.ordinal()] = 1;
        CONTENT_KIND_ORDINALS[ContentKind.Links.ordinal()] = 2;
        CONTENT_KIND_ORDINALS[ContentKind.Products.ordinal()] = 3;
        CONTENT_KIND_ORDINALS[ContentKind.Text.ordinal()] = 4;
    }
}
