/*
 * Resolves localized strings by key and count. Plural forms for the chosen locale are loaded
 * lazily from a GeneratedLocalization into a key-to-plurals map. The count's plural category then
 * picks one form, falling back to the one form when that form is null. setLocalization drops the
 * cached map and a new locale key is noticed on the next lookup, so both setters may be called at
 * any time.
 */
package ru.syneren.eshop.enumswitch.plural

import client.GeneratedLocalization
import client.LocalizationPlurals

class Localizer {

    private var localization: GeneratedLocalization? = null
    private var localeKey: String = ""
    /**
     * Locale key the cached pluralForms were built for; it differs from localeKey when the default
     * locale was used as a fallback.
     */
    private var activeLocaleKey: String = ""
    private var pluralForms: Map<String, LocalizationPlurals> = emptyMap()

    fun getString(key: String): String? {
        // A count of 1.0 categorizes as ONE under every branch of categorize, so this returns the
        // one form.
        return resolve(key, 1.0, PluralType.CARDINAL)
    }

    fun getStringWithCount(key: String, count: Double): String? {
        return resolve(key, count, PluralType.CARDINAL)
    }

    fun resolve(key: String, count: Double, type: PluralType): String? {
        // The cache is reused only while it is non-empty and built for the current localeKey.
        // After a fallback to the default locale, activeLocaleKey differs from localeKey, so the
        // map is rebuilt on every call.
        val forms = if (activeLocaleKey == localeKey && pluralForms.isNotEmpty()) {
            pluralForms[key]
        } else {
            loadPluralForms()
            pluralForms[key]
        }
        // The category is always taken with the cardinal rules
        val category = categorize(
            locale = activeLocaleKey,
            count = count
        )
        // Example: locale ru with count 5.0 is MANY, so forms.many is returned, or forms.one when
        // many is null; a key absent from the map gives null.
        return when (category) {
            PluralCategory.ZERO -> forms?.zero ?: forms?.one
            PluralCategory.ONE -> forms?.one
            PluralCategory.TWO -> forms?.two ?: forms?.one
            PluralCategory.FEW -> forms?.few ?: forms?.one
            PluralCategory.MANY -> forms?.many ?: forms?.one
            PluralCategory.OTHER -> forms?.other ?: forms?.one
        }
    }

    fun setLocalization(localization: GeneratedLocalization) {
        this.localization = localization
        pluralForms = emptyMap()
    }

    fun setLocaleKey(localeKey: String) {
        this.localeKey = localeKey
    }

    private fun loadPluralForms() {
        val locale = localization?.locales?.firstOrNull { it.localeKey == localeKey }
        if (locale != null) {
            activeLocaleKey = localeKey
            pluralForms = locale.items.associateBy({ it.key }, { it.plurals })
        } else {
            // If the default locale is missing too, or no localization was set, the map ends up
            // empty and every lookup returns null.
            activeLocaleKey = localization?.defaultLocaleKey.orEmpty()
            val defaultLocale = localization?.locales?.firstOrNull {
                it.localeKey == activeLocaleKey
            }
            pluralForms = defaultLocale?.items?.associateBy({ it.key }, { it.plurals }).orEmpty()
        }
    }
}
