/*
 * Binds a city and shop selection screen whose root is a LinearLayout, looking up nine child views
 * once and keeping them in final fields. bind checks the IDs in a fixed order and throws on the
 * first one not found, naming its resource. The binding is built only when all nine resolve.
 * Callers then reach the views through the public fields and the root through getRoot.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.napsy.injir.R;

public final class CitySelectionBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Holds the view passed to bind, reachable only through getRoot, which returns it typed as a
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final ConstraintLayout citiesRoot;
    public final ImageView clearSearchCityEdit;
    public final ImageView clearSearchShopEdit;
    public final RecyclerView recyclerView;
    public final EditText searchCityEdit;
    public final EditText searchShopEdit;
    public final TextView selectCityButton;
    public final ConstraintLayout shopsRoot;
    public final TextView titleView;

    private CitySelectionBinding(LinearLayout rootView, ConstraintLayout citiesRoot, ImageView clearSearchCityEdit,
                                 ImageView clearSearchShopEdit, RecyclerView recyclerView, EditText searchCityEdit,
                                 EditText searchShopEdit, TextView selectCityButton, ConstraintLayout shopsRoot,
                                 TextView titleView) {
        this.rootView = rootView;
        this.citiesRoot = citiesRoot;
        this.clearSearchCityEdit = clearSearchCityEdit;
        this.clearSearchShopEdit = clearSearchShopEdit;
        this.recyclerView = recyclerView;
        this.searchCityEdit = searchCityEdit;
        this.searchShopEdit = searchShopEdit;
        this.selectCityButton = selectCityButton;
        this.shopsRoot = shopsRoot;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each nested check assigns id before its lookup, so when a view is missing, id still holds
     * that view's ID on reaching the throw. For example, if citiesRoot and both clear icons
     * resolve but recyclerView is null, the chain exits with id equal to R.id.recyclerView and the
     * exception names it. searchCityEdit and the later IDs are never searched.
     */
    public static CitySelectionBinding bind(View rootView) {
        int id = R.id.citiesRoot;
        ConstraintLayout citiesRoot = rootView.findViewById(id);
        if (citiesRoot != null) {
            id = R.id.clearSearchCityEdit;
            ImageView clearSearchCityEdit = rootView.findViewById(id);
            if (clearSearchCityEdit != null) {
                id = R.id.clearSearchShopEdit;
                ImageView clearSearchShopEdit = rootView.findViewById(id);
                if (clearSearchShopEdit != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = rootView.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.searchCityEdit;
                        EditText searchCityEdit = rootView.findViewById(id);
                        if (searchCityEdit != null) {
                            id = R.id.searchShopEdit;
                            EditText searchShopEdit = rootView.findViewById(id);
                            if (searchShopEdit != null) {
                                id = R.id.selectCityButton;
                                TextView selectCityButton = rootView.findViewById(id);
                                if (selectCityButton != null) {
                                    id = R.id.shopsRoot;
                                    ConstraintLayout shopsRoot = rootView.findViewById(id);
                                    if (shopsRoot != null) {
                                        id = R.id.titleView;
                                        TextView titleView = rootView.findViewById(id);
                                        if (titleView != null) {
                                            // The inflated root must be a LinearLayout. Any other
                                            // root type throws ClassCastException here, even
                                            // though every child was found.
                                            return new CitySelectionBinding((LinearLayout) rootView, citiesRoot,
                                                    clearSearchCityEdit, clearSearchShopEdit, recyclerView,
                                                    searchCityEdit, searchShopEdit, selectCityButton, shopsRoot,
                                                    titleView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the integer ID into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
