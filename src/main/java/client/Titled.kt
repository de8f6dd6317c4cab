package client

/**
 * Имеет название.
 *
 * @property title Название.
 * @property subtitle Подпись (опционально).
 */
public interface Titled {
    /**
     * Both title and subtitle may be null, so callers must handle either one being absent.
     */
    public val title: String?

    public val subtitle: String?
}
