/*
 * Wraps the banners section layout, whose root is a FrameLayout, and exposes its RecyclerView.
 * inflate creates the view tree and hands it to bind, which looks the list up and throws if it is
 * absent.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class BannersSectionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private BannersSectionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannersSectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the root gets layout params from parent
        // without being added to it; the addView below does the attaching only when asked.
        View root = inflater.inflate(R.layout.board_banners_section_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannersSectionBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that the failure path after the block can
        // name the view that was not found.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new BannersSectionBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
