package client

/**
 * Имеет название.
 *
 * @property title Название.
 * @property id Идентификатор.
 */
public interface Titled {
    /**
     * The title may be null, so callers must handle it being absent.
     */
    public val title: String?

    public val id: String
}
