package ru.syneren.eshop.ui.utils

/**
 * One request header as CurlCommand writes it: -H "name:value".
 */
class HttpHeader(val name: String, val value: String)
