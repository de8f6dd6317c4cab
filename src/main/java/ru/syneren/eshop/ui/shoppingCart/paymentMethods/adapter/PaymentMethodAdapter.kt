/*
 * Shows payment methods in a RecyclerView with at most one highlighted entry. setMethods replaces
 * the list and selectedMethod sets the highlighted entry, and both redraw every row. bind fills
 * each row with its icon, title and selection mark. A row click sends its method to the
 * onMethodSelected callback given to the constructor; the adapter never changes selectedMethod
 * itself.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.syneren.eshop.binding.PaymentMethodItemBinding
import ru.syneren.eshop.entity.shoppingCart.CartItemBase
import ru.napsy.injir.R

class PaymentMethodAdapter(val onMethodSelected:(CartItemBase)->Unit):RecyclerView.Adapter<PaymentMethodAdapter.MethodViewHolder>() {

    /**
     * The list starts empty, so getItemCount is 0 until setMethods is called.
     */
    private var methods: List<CartItemBase> = listOf()
    var selectedMethod: CartItemBase? = null
        set(value) {
            field = value
            // Every assignment redraws all rows, even one with the same value, so the old mark and
            // the new mark both update.
            notifyDataSetChanged()
        }

    fun setMethods(methods: List<CartItemBase>) {
        this.methods = methods
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = methods.size

    override fun onBindViewHolder(holder: MethodViewHolder, position: Int) {
        // position stays below getItemCount, so it is always a valid index into methods.
        holder.bind(methods[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodViewHolder {
        return LayoutInflater.from(parent.context)
                .inflate(R.layout.shopping_cart_payment_method_item, parent, false).let {
                    MethodViewHolder(it)
                }
    }


    inner class MethodViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = PaymentMethodItemBinding.bind(containerView)
        fun bind(method: CartItemBase) {
            // Glide ties the load to the icon view, and a new load into a reused view replaces the
            // earlier request for that view.
            Glide
                .with(binding.iconView)
                .load(method.iconUrl)
                .apply(RequestOptions().centerCrop())
                .into(binding.iconView)

            // The match uses CartItemBase equality. Resource 0 clears the image, which recycled
            // rows need so they drop an old mark.
            binding.radioView.setImageResource(
                if (method == selectedMethod) R.drawable.shopping_cart_payment_method_selected else 0
            )

            binding.paymentMethodView.text = method.title

            // The listener is set again on each bind, so a recycled row reports the method it now
            // shows.
            containerView.setOnClickListener(ItemClickListener(this@PaymentMethodAdapter, method))
        }
    }
}
