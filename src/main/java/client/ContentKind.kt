/*
 * Names four kinds of content, each printing as its lowercase name, e.g. Banners as banners.
 */
package client

/**
 * Тип контента.
 */
public enum class ContentKind {
    /**
     * Баннеры.
     */
    Banners,

    /**
     * Ссылки.
     */
    Links,

    /**
     * Товары.
     */
    Products,

    /**
     * Текст.
     */
    Text;

    /**
     * The when covers every constant, so a new one won't compile until it gets a string.
     */
    override fun toString(): String {
        return when (this) {
            Banners -> "banners"
            Links -> "links"
            Products -> "products"
            Text -> "text"
        }
    }
}
