/*
 * Sealed result base; requireResult returns the banner only for FullBannerResult, otherwise
 * throws.
 */
package client

sealed class ApiResult: ResultHolder{
    fun requireResult(): Banner = (this as? FullBannerResult)?.result?.model ?: throw ResultNotMatchException(result)
}
