/*
 * Shows a list of cities and hands the tapped city to the onItemClick callback given at
 * construction. ListAdapter holds the current list, each row is inflated from
 * shops_city_list_item, and CityViewHolder writes the city title into it.
 */
package ru.syneren.eshop.ui.shops.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import client.GeneratedCity
import ru.syneren.eshop.binding.SingleTextViewBinding
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

/**
 * The diff callback is built from a lambda that compares only city ids.
 */
class CityAdapter(
    private val onItemClick: (GeneratedCity) -> Unit
) :
    ListAdapter<GeneratedCity, CityAdapter.CityViewHolder>(
        LambdaDiffCallback<GeneratedCity> { old, new -> old.id == new.id }) {

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder =
        CityViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.shops_city_list_item,
                parent,
                false
            )
        )


    inner class CityViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding: SingleTextViewBinding = SingleTextViewBinding.bind(containerView)

        fun bind(city: GeneratedCity) {
            binding.text.text = city.title
            // The listener is replaced on every bind, so a recycled row reports the city it shows
            // now, not the one it showed before.
            containerView.setOnClickListener { onItemClick(city) }
        }
    }
}
