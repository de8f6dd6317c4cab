package client

import kotlinx.serialization.json.Json

/** A banner (GET /banner/{id}) and its wrapper, under the names BannerRepository, ApiResult and BannerJsonParser use. */
typealias Banner = GeneratedBanner2

typealias GeneratedBanner = AnGeneratedBanner

/** Parses the answer "Banner"; malformed JSON throws. */
fun AnGeneratedBanner.Companion.create(string: String, json: Json): AnGeneratedBanner = BannerJsonParser().parse(string, json)
