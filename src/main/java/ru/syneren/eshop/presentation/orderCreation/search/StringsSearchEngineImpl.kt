/*
 * Case-insensitive substring search over item keys, which drops vowels from both query and key
 * once both are longer than three characters.
 */
package ru.syneren.eshop.presentation.orderCreation.search

class StringsSearchEngineImpl : StringsSearchEngine {
    //оставляет только согласные: латинские и кириллические гласные, ъ и ь отбрасываются
    private fun String.consonantsOnly(): String {
        return this.filter {
            !when (it.toLowerCase()) {
                'a', 'e', 'i', 'o', 'u', 'y',
                '\u0430', '\u0435', '\u0438', '\u043e', '\u0443', '\u0451',
                '\u044a', '\u044b', '\u044c', '\u044d', '\u044e', '\u044f' -> true
                else -> false
            }
        }
    }

    override fun <T> search(q: String, items: List<T>, getKey: (T) -> String): List<T> {
        val query = q.toLowerCase()
        return items.filter {
            val key = getKey(it).toLowerCase()
            // Both lengths must exceed three: query "sugr" against key "Sugar" reduces to "sgr" in
            // "sgr" and matches, while "mlk" is checked as plain text.
            if (query.length > 3 && key.length > 3) {
                //для строк длиннее трёх символов сравниваем только согласные
                val consonants = query.consonantsOnly()
                consonants in key.consonantsOnly()
            } else {
                // An empty query matches every item, since the empty string occurs in any key.
                query in key
            }
        }
    }
}
