/*
 * Binds a city search screen with a LinearLayout root: a list of cities, a divider, a search field
 * and a title. bind is the only factory, so the view must be inflated elsewhere. bind checks each
 * ID in turn and throws naming the first one it cannot find.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class CitiesSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView citiesList;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText searchEdit;

    private CitiesSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView citiesList,
                                @NonNull View divider, @NonNull EditText searchEdit, @NonNull TextView title) {
        this.rootView = rootView;
        this.citiesList = citiesList;
        this.divider = divider;
        this.searchEdit = searchEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CitiesSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Field names differ from the IDs they come from: citiesList uses citiesView, divider
            // uses qDivider and searchEdit uses qEdit. Searching the layout for a field name will
            // therefore not find the view.
            id = R.id.citiesView;
            RecyclerView citiesList = rootView.findViewById(id);
            if (citiesList == null) {
                break missingId;
            }

            id = R.id.qDivider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.qEdit;
            EditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            // The title is checked last, so a layout missing both qEdit and titleView reports
            // qEdit.
            id = R.id.titleView;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new CitiesSearchBinding((LinearLayout) rootView, citiesList, divider, searchEdit,
                    titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
