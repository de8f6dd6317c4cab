/*
 * Inflates each layout listed in layouts under AppTheme, then checks that the paired bind function
 * accepts the view and hands back that same view as its root. A second test covers the gallery
 * overlay, whose binding inflates into a parent. A third test checks that two themes resolve
 * colorAccent and titleTextColor to literal colours. The themed context and the inflater are built
 * once per test instance and shared by the loops.
 */
package ru.syneren.eshop.binding

import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.napsy.injir.R

/**
 * Every layout whose binding is in the build, inflated under the app theme and bound: a missing id
 * or a view of the wrong class fails the binding.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * Each entry pairs a layout id with its binding's bind. Binding names need not echo layout
     * names, as board_banner_item paired with BoardItemBinding shows, so a new layout is covered
     * only once its pair is added here by hand.
     */
    private val layouts: List<Pair<Int, (View) -> ViewBinding>> = listOf(
        R.layout.board_banner_details_fragment to BoardBannerDetailsBinding::bind,
        R.layout.board_banner_item to BoardItemBinding::bind,
        R.layout.board_banners_section_fragment to BannersSectionBinding::bind,
        R.layout.board_link_item to BoardLinkItemBinding::bind,
        R.layout.board_list_fragment to BoardListFragmentBinding::bind,
        R.layout.board_product_grid_item to BoardProductGridItemBinding::bind,
        R.layout.board_product_list_item to BoardProductListItemBinding::bind,
        R.layout.board_search_result_fragment to BoardSearchResultFragmentBinding::bind,
        R.layout.board_tittle_item to BoardTittleItemBinding::bind,
        R.layout.bottom_sheet_fragment to BottomSheetChildrenBinding::bind,
        R.layout.catalog_filters_fragment to CatalogFiltersBinding::bind,
        R.layout.catalog_item_details_add_to_cart to AddToCartBinding::bind,
        R.layout.catalog_item_details_attribute_item to NameValueBinding::bind,
        R.layout.catalog_item_details_bottom_sheet_fragment to PropertiesSectionBinding::bind,
        R.layout.catalog_item_details_fragment to CatalogItemDetailsBinding::bind,
        R.layout.catalog_item_details_selectable_property to CurrentValueBinding::bind,
        R.layout.catalog_products_favorites_fragment to CatalogProductsFavoritesBinding::bind,
        R.layout.catalog_remains_city_item to RemainsCityItemBinding::bind,
        R.layout.catalog_remains_fragment to RemainsFragmentBinding::bind,
        R.layout.catalog_remains_shop_item to RemainsShopItemBinding::bind,
        R.layout.catalog_search_fragment to SearchFragmentBinding::bind,
        R.layout.catalog_search_item to SuggestionItemBinding::bind,
        R.layout.filter_multi_select_item_view to CheckboxItemBinding::bind,
        R.layout.filter_multi_select_view to PropertyItemBinding::bind,
        R.layout.filter_toggle_view to SwitchItemBinding::bind,
        R.layout.filters_multi_select_filter_dialog to MultiSelectBinding::bind,
        R.layout.interval_view to IntervalViewBinding::bind,
        R.layout.loading_indicator to LoadingIndicatorBinding::bind,
        R.layout.main_activity to MainActivityBinding::bind,
        R.layout.main_bottom_sheet to MainBottomSheetBinding::bind,
        R.layout.main_retry to ErrorViewBinding::bind,
        R.layout.radio_button_extended_property_item to NamedRadioItemBinding::bind,
        R.layout.recommendations_fragment to RecommendationsFragmentBinding::bind,
        R.layout.shopping_cart_ended_item to CartEndedItemBinding::bind,
        R.layout.shopping_cart_ended_items to ShoppingCartEndedBinding::bind,
        R.layout.shopping_cart_fragment to ShoppingCartBinding::bind,
        R.layout.shopping_cart_item to CartItemBinding::bind,
        R.layout.shopping_cart_order_creation_block_additional_info to CommentInputBinding::bind,
        R.layout.shopping_cart_order_creation_block_cash_back to PlainTextBinding::bind,
        R.layout.shopping_cart_order_creation_block_conditions to CheckoutRecipientBinding::bind,
        R.layout.shopping_cart_order_creation_block_contacts to ContactsBinding::bind,
        R.layout.shopping_cart_order_creation_block_contacts_item_email to EmailInputBinding::bind,
        R.layout.shopping_cart_order_creation_block_contacts_item_name to NameInputBinding::bind,
        R.layout.shopping_cart_order_creation_block_contacts_item_phone to PhoneInputBinding::bind,
        R.layout.shopping_cart_order_creation_block_courier_delivery_address to AddressFieldsBinding::bind,
        R.layout.shopping_cart_order_creation_block_courier_delivery_address_field to AddressFieldInputBinding::bind,
        R.layout.shopping_cart_order_creation_block_discount to DiscountBinding::bind,
        R.layout.shopping_cart_order_creation_block_licence_agreement to TitleTextBinding::bind,
        R.layout.shopping_cart_order_creation_block_pickup_address to OrderSelectorsBinding::bind,
        R.layout.shopping_cart_order_creation_block_prompt to SingleTextBinding::bind,
        R.layout.shopping_cart_order_creation_block_receiving_type to ReceivingTypesBinding::bind,
        R.layout.shopping_cart_order_creation_block_receiving_type_item to RadioItemBinding::bind,
        R.layout.shopping_cart_order_creation_block_title to DescriptionTitleBinding::bind,
        R.layout.shopping_cart_order_creation_cities_dialog to CitiesSearchBinding::bind,
        R.layout.shopping_cart_order_creation_fragment to ShoppingCartOrderCreationFragmentBinding::bind,
        R.layout.shopping_cart_order_creation_next_button to ButtonBinding::bind,
        R.layout.shopping_cart_order_creation_receiving_dates_dialog to DatesListBinding::bind,
        R.layout.shopping_cart_order_creation_receiving_times_dialog to TimesListBinding::bind,
        R.layout.shopping_cart_order_creation_selector to ShoppingCartOrderCreationSelectorBinding::bind,
        R.layout.shopping_cart_order_creation_selector_item to OrderItemSelectBinding::bind,
        R.layout.shopping_cart_order_creation_shops_dialog to ShopsBinding::bind,
        R.layout.shopping_cart_order_details_item to EndedCartItemBinding::bind,
        R.layout.shopping_cart_order_field to TitleValueBinding::bind,
        R.layout.shopping_cart_order_details_fragment to OrderDetailsBinding::bind,
        R.layout.shopping_cart_order_view to ShoppingCartOrderBinding::bind,
        R.layout.shopping_cart_orders_fragment to ShoppingCartOrdersBinding::bind,
        R.layout.shopping_cart_pay_fragment to ShoppingCartPayBinding::bind,
        R.layout.shopping_cart_payment_method_fragment to PaymentMethodFragmentBinding::bind,
        R.layout.shopping_cart_payment_method_item to PaymentMethodItemBinding::bind,
        R.layout.shops_city_list_item to SingleTextViewBinding::bind,
        R.layout.shops_shop_list_item to ShopListItemBinding::bind,
        R.layout.shops_shops_and_cities_dialog to CitySelectionBinding::bind
    )

    /**
     * Wrapping the application in AppTheme ties inflation to that theme, so ?attr references in
     * the layouts resolve against it whatever theme the application itself carries.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyLayoutBindsToItsBinding() {
        for ((layout, bind) in layouts) {
            // Passing a FrameLayout parent with attachToRoot false gives the root layout params
            // from that parent, yet still returns the layout's own root rather than the parent.
            val root = inflater.inflate(layout, FrameLayout(context), false)
            // The resource entry name is the failure message, so a broken layout is named.
            // assertSame demands that the binding's root be the very view passed in, not a copy or
            // a child.
            assertSame(context.resources.getResourceEntryName(layout), root, bind(root).root)
        }
    }

    @Test
    fun mergedGalleryOverlayBindsToItsParent() {
        val parent = LinearLayout(context)
        // The gallery overlay binding is inflated into the parent, and its root must be that
        // parent, as with a merge layout, which has no root view of its own.
        assertSame(parent, GalleryOverlayBinding.inflate(inflater, parent).root)
    }

    @Test
    fun themesGivePlainAccentAndTitleColours() {
        for (theme in listOf(R.style.AppTheme, R.style.BottomSheetDialogTheme)) {
            val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme)
            // Each theme must define both attributes, because resolveAttribute returns false for
            // any attribute it cannot find.
            for (attr in listOf(R.attr.colorAccent, R.attr.titleTextColor)) {
                val value = TypedValue()
                // With resolveRefs set to true, references are followed down to the final value,
                // so a colour resource ends up as its int.
                assertTrue(themed.theme.resolveAttribute(attr, value, true))
                // The type must fall in the colour-int range. A colour state list would resolve to
                // a file path string instead and fail here.
                assertTrue(value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT)
            }
        }
    }
}
