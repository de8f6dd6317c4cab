package ru.syneren.eshop.ui.board.productDetails.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ru.syneren.eshop.binding.AddToCartBinding

/**
 * Кнопка добавления товара в корзину
 */

class AddToCartButton : FrameLayout {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout as soon as it is constructed.
     */
    private val binding = AddToCartBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only the XML constructor is declared, so the button can be created only from a layout with
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /** Обновить состояние кнопки */
    fun updateCartState(selected: Boolean, formattedCount: String = "0") {
        binding.pushcartButton.isSelected = selected
        binding.counterView.text = formattedCount

        // This compares the exact text "0". Any other text, such as "1" or "0.0", hides the add
        // button and shows the counter buttons.
        if (formattedCount != "0") {
            binding.pushcartButton.visibility = View.GONE
            binding.buttonsGroup.visibility = View.VISIBLE
        } else {
            binding.pushcartButton.visibility = View.VISIBLE
            binding.buttonsGroup.visibility = View.GONE
        }
    }

    /** Установить слушатель клика кнопки уменьшения товара в корзине */
    fun setOnDecreaseButtonClickListener(listener: (v: View) -> Unit) {
        binding.decreaseButton.setOnClickListener(listener)
    }

    /** Установить слушатель клика кнопки увеличения товара в корзине */
    fun setOnIncreaseButtonClickListener(listener: (v: View) -> Unit) {
        binding.increaseButton.setOnClickListener(listener)
    }

    /** Установить слушатель клика кнопки добавления в коризу */
    fun setOnPushcartButtonClickListener(listener: (v: View) -> Unit) {
        binding.pushcartButton.setOnClickListener(listener)
    }
}
