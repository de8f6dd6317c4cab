package client

interface DataFetcher {
    /**
     * Suspends, so callers need a coroutine. It takes two strings and yields a BoardResult.
     */
    suspend fun fetchData(str: String, str2: String?): BoardResult
}
