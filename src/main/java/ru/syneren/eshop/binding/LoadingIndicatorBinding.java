/*
 * Binds a loading indicator layout, a LinearLayout root holding a ProgressBar. inflate creates it
 * detached, optionally adds it to parent, then bind finds the progress bar and builds the binding.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class LoadingIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Same object as the root from getRoot, because bind passes the one cast reference for both.
     */
    @NonNull
    public final LinearLayout rootLayout;

    private LoadingIndicatorBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
                                    @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingIndicatorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.progressBar;
            // The progress bar is the only looked-up child, so it is the only ID that can appear
            // in the missing-view exception.
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast is unchecked; a root that is not a LinearLayout throws ClassCastException
            // after the progress bar was found.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new LoadingIndicatorBinding(rootLayout, progressBar, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
