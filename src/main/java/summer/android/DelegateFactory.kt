package summer.android

interface DelegateFactory {

    /**
     * onSet runs on every assignment, even when the value is unchanged.
     */
    fun <T> observable(onSet: (T) -> Unit) = ObservableDelegate(onSet)

    // Null values are stored but not passed to onSet.
    fun <T> observableNonNull(onSet: (T) -> Unit) = ObservableDelegate<T?> { value ->
        if (value != null) onSet(value)
    }
}
