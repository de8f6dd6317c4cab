package client

/**
 * Имеет название.
 *
 * @property title Название.
 * @property id Идентификатор.
 */
public interface Titled {
    public val title: String

    public val id: String

    /**
     * The id again, under which the order form's selection lists key a group.
     */
    public val subtitle: String get() = id
}
