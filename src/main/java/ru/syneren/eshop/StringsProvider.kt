/*
 * Resolves UI text by asking the Localizer first and falling back to Android resources. Resource
 * ids are turned into their entry names, which serve as the Localizer keys.
 */
package ru.syneren.eshop

import android.content.Context
import androidx.annotation.StringRes
import ru.syneren.eshop.enumswitch.plural.Localizer

class StringsProvider(context: Context, private val localizationManager: Localizer) {
    private val resources = context.resources

    fun getText(@StringRes resId: Int): String =
        localizationManager.getString(resources.getResourceEntryName(resId)) ?: resources.getString(resId)

    /** getText, as the screens name it. */
    fun getString(@StringRes resId: Int): String = getText(resId)

    /**
     * A key the Localizer does not know is returned as the key itself.
     */
    fun getLocalizedText(key: String, quantity: Double = 1.0): String =
        localizationManager.getStringWithCount(key, quantity) ?: key

    fun formatText(resId: Int, vararg args: Any) =
        String.format(localizationManager.getString(resources.getResourceEntryName(resId)) ?: resources.getString(resId), *args)

    /**
     * The resource fallback formats with count truncated to Int, e.g. 2.7 passes 2.
     */
    fun getLocalizedCountString(resId: Int, count: Double): String =
        localizationManager.getStringWithCount(resources.getResourceEntryName(resId), count) ?: resources.getString(resId, count.toInt())
}
