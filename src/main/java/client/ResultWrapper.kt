/*
 * requireSuggestions returns the model list only when this is a FullResult whose result and model
 * are non-null. Every other case throws ResultNotMatchException with result.
 */
package client

sealed class ResultWrapper : ResultHolder {
    fun requireSuggestions(): List<BoardSearchSuggestion> {
        val instance = this as? FullResult
        if (instance != null) {
            val suggestionList = instance.result
            if (suggestionList != null) {
                val model = suggestionList.model
                if (model != null) {
                    return model
                }
            }
        }
        throw ResultNotMatchException(result)
    }
}
