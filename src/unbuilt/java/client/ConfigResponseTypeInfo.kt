package client

import app.api.network.model.ApiResponse

/**
 * Subclass of io.ktor.client.call.j_2 with ApiResponse as its type argument.
 */
class ConfigResponseTypeInfo : io.ktor.client.call.j_2<ApiResponse>()
