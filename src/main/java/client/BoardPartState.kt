package client

/**
 * The next page of a board (X-Result-Name "BoardPart"); ResultDecoder parses it.
 */
data class BoardPartState(override val model: GeneratedBoardPart) : Wrapper<GeneratedBoardPart>()
