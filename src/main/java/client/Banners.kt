/*
 * Holds a titled banner grid, with column count, height ratio and banner list, as a StatusResult.
 */
package client

data class Banners(
    val id: String,
    override val title: String,
    val columnsCount: Long,
    val heightRatio: Double,
    val list: List<GeneratedBanner2>,
) : StatusResult()
