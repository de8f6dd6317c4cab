/*
 * Binds the main activity layout: a ConstraintLayout root holding a FrameLayout content area, a
 * bottom navigation menu and a no-network panel. The one-argument inflate delegates with no parent
 * and no attaching. The three-argument form inflates detached, attaches on request, and hands the
 * tree to bind. bind either returns all four views or throws naming the first missing ID.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.napsy.injir.R;

public final class MainActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentView;

    /**
     * Filled from the constructor's bottomNavigation parameter, which bind looks up with the
     * menu_view ID.
     */
    @NonNull
    public final BottomNavigationView menuView;

    @NonNull
    public final LinearLayout noNetworkView;

    /**
     * The root view itself, the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout container;

    private MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentView,
                                @NonNull BottomNavigationView bottomNavigation,
                                @NonNull LinearLayout noNetworkView, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.menuView = bottomNavigation;
        this.noNetworkView = noNetworkView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater builds no layout params from a parent for the root, and
        // with false nothing is attached, so the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Field names differ from IDs: contentView is content_view and menuView is
            // menu_view.
            id = R.id.content_view;
            FrameLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.menu_view;
            BottomNavigationView bottomNavigation = rootView.findViewById(id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.noNetworkView;
            LinearLayout noNetworkView = rootView.findViewById(id);
            if (noNetworkView == null) {
                break missingId;
            }

            // container reuses the root cast; no lookup happens, so it cannot trigger the
            // missing-ID path.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new MainActivityBinding((ConstraintLayout) rootView, contentView, bottomNavigation,
                    noNetworkView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
