package client

/**
 * The shops' remains settings of MainPresenter: GET /helper/config/remains through the bound
 * ResultProvider (ApiCallExecutor).
 */
class GeneratedGetCompanyRemainsConfig(private val getRemainsConfig: ResultProvider) {
    suspend fun provide(): RemainsConfigResult = getRemainsConfig.provide()

    suspend fun execute(): RemainsConfig = provide().unwrapRemainsConfig()
}
