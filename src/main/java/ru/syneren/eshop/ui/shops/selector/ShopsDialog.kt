/*
 * Implements ShopsView as a bottom sheet that shows either a shop list or a city list in one
 * shared RecyclerView. The presenter drives the sheet by assigning the observable properties,
 * whose handlers update the adapters or the views. User input flows back to the presenter: search
 * text, item taps and the city button. The binding and both adapters are created only in
 * onViewAttached. Handlers that touch the binding use safe calls, while those touching the
 * lateinit adapters need that method to have run first.
 */
package ru.syneren.eshop.ui.shops.selector

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import client.GeneratedCity
import client.Shop
import androidx.core.view.isVisible
import ru.syneren.eshop.binding.CitySelectionBinding
import ru.syneren.eshop.presentation.shops.SelectorPresenter
import ru.syneren.eshop.presentation.shops.SelectorState
import ru.syneren.eshop.presentation.shops.ShopsView
import ru.syneren.eshop.ui.shops.adapters.CityAdapter
import ru.syneren.eshop.ui.shops.adapters.ShopAdapter
import ru.syneren.eshop.ui.utils.decoration.ItemDividerDecoration
import ru.syneren.eshop.ui.utils.helpers.rippledForeground
import ru.syneren.eshop.ui.utils.sheet.BaseBottomSheetView
import ru.napsy.injir.R
import org.jetbrains.anko.dip

class ShopsDialog(private val presenter: SelectorPresenter,
                  context: Context,
                  onCancel: () -> Unit) :
        BaseBottomSheetView(R.layout.shops_shops_and_cities_dialog, context, onCancel),
        ShopsView {
    /**
     * Null until onViewAttached binds the inflated layout. The safe calls below therefore skip
     * view updates made before then.
     */
    private var binding: CitySelectionBinding? = null

    private lateinit var shopsListAdapter: ShopAdapter
    private lateinit var citiesAdapter: CityAdapter

    /**
     * Handlers ignore their lambda argument and read the property itself.
     */
    override var cities: List<GeneratedCity> by observable { _ ->
        citiesAdapter.setItems(cities)
    }

    override var shops: List<Shop> by observable { _ ->
        shopsListAdapter.setItems(shops)
    }

    override var isSelectCityButtonShowed: Boolean by observable { _ ->
        binding?.selectCityButton?.run { isVisible = isSelectCityButtonShowed }
    }

    /**
     * Both states reuse the same recyclerView by swapping its adapter. Shops shows shopsRoot and
     * the shop adapter with the change label on the button. Cities shows citiesRoot and the city
     * adapter with the cancel label.
     */
    override var selectorState: SelectorState by observable { _ ->
        when (selectorState) {
            SelectorState.Shops -> {
                binding?.run {
                    selectCityButton.text = "Изменить"
                    shopsRoot.visibility = View.VISIBLE
                    citiesRoot.visibility = View.GONE
                    recyclerView.adapter = shopsListAdapter
                }
            }
            SelectorState.Cities -> {
                binding?.run {
                    selectCityButton.text = "Отмена"
                    shopsRoot.visibility = View.GONE
                    citiesRoot.visibility = View.VISIBLE
                    recyclerView.adapter = citiesAdapter
                }
            }
        }
    }

    /**
     * A null city name shows the prompt title instead.
     */
    override var cityName: String? by observable { _ ->
        binding?.titleView?.text = cityName ?: "Выберите город"
    }

    init {
        bindPresenter(this) { presenter }
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        val binding = CitySelectionBinding.bind(view)
        this.binding = binding

        // Item taps in either adapter go straight to the presenter. Nothing is selected locally.
        shopsListAdapter = ShopAdapter { shopAggregate -> presenter.selectShop(shopAggregate) }

        citiesAdapter = CityAdapter { city -> presenter.selectCity(city) }

        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(context)

            val dividerColor = ContextCompat.getColor(context, R.color.dividerColor)
            // Added once, so the divider applies to both adapters that share this list.
            it.addItemDecoration(ItemDividerDecoration(dividerColor, 1))
        }


        binding.searchCityEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each text change sends the whole current text, and a null sequence becomes an empty
            // query.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s?.toString() ?: ""
                presenter.searchCities(text)
            }
        })

        binding.searchCityEdit.setOnFocusChangeListener { v, isFocused ->
            if (!isFocused) {
                // Hides the soft keyboard when the field loses focus. The manager lookup can
                // return null, hence the safe call.
                val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }

        binding.clearSearchCityEdit.setOnClickListener {
            // Setting empty text fires onTextChanged, so clearing also reruns the city search with
            // an empty query.
            binding.searchCityEdit.setText("")
        }

        binding.searchShopEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s?.toString() ?: ""
                // Same flow as the city search: every change forwards the full text to
                // searchShops.
                presenter.searchShops(text)
            }
        })

        binding.searchShopEdit.setOnFocusChangeListener { v, isFocused ->
            if (!isFocused) {
                val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }

        binding.clearSearchShopEdit.setOnClickListener {
            // Like the city clear button, this triggers searchShops with an empty query through
            // the watcher.
            binding.searchShopEdit.setText("")
        }

        binding.selectCityButton.setOnClickListener {
            // The button only notifies the presenter. The visible list changes only when
            // selectorState is assigned.
            presenter.toggleSelector()
        }

        binding.selectCityButton.rippledForeground(context.dip(12))
    }
}
