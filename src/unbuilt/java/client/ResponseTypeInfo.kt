/*
 * Subclasses ktor's TypeBase with ApiResponse as its fixed type argument, so the argument stays
 * recorded in the class's generic superclass.
 */
package client

import shared.network.api.model.ApiResponse

class ResponseTypeInfo : io.ktor.client.call.TypeBase<ApiResponse>()
