/*
 * Holds typed references to every view of the banner details screen under a CoordinatorLayout
 * root: an app bar with a collapsing toolbar, a banner slider with its page indicator, a gradient
 * view, and title and body texts. inflate builds the tree and passes it to bind. bind resolves
 * each child by ID in a fixed order and either returns a binding with every field set or throws
 * naming the first ID it could not find. Callers therefore get a complete binding or an exception,
 * never a partial one.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rd.PageIndicatorView;

import ru.syneren.eshop.ui.board.bannerDetails.views.BannerSliderView;
import ru.napsy.injir.R;

public final class BoardBannerDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final BannerSliderView boardSliderView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final View gradientView;

    @NonNull
    public final PageIndicatorView pageIndicator;

    /**
     * Refers to the same object as the root returned by getRoot, not to a separate child view.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    private BoardBannerDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
                                      @NonNull BannerSliderView boardSliderView, @NonNull TextView bodyText,
                                      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
                                      @NonNull View gradientView, @NonNull PageIndicatorView pageIndicator,
                                      @NonNull CoordinatorLayout coordinatorLayout,
                                      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.boardSliderView = boardSliderView;
        this.bodyText = bodyText;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.gradientView = gradientView;
        this.pageIndicator = pageIndicator;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoardBannerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.board_banner_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoardBannerDetailsBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so a break names exactly the view that
        // was missing. For example, if bodyText is absent, the search stops at R.id.bodyText and
        // the two views already found are discarded.
        int id;
        missingId:
        {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.boardSliderView;
            BannerSliderView boardSliderView = rootView.findViewById(id);
            if (boardSliderView == null) {
                break missingId;
            }

            id = R.id.bodyText;
            TextView bodyText = rootView.findViewById(id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.gradientView;
            View gradientView = rootView.findViewById(id);
            if (gradientView == null) {
                break missingId;
            }

            id = R.id.pageIndicator;
            PageIndicatorView pageIndicator = rootView.findViewById(id);
            if (pageIndicator == null) {
                break missingId;
            }

            // The root itself serves as coordinatorLayout, so no lookup or null check is needed; a
            // root of another type fails here with ClassCastException rather than with the
            // missing-ID exception.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new BoardBannerDetailsBinding((CoordinatorLayout) rootView, appBarLayout, boardSliderView,
                    bodyText, collapsingToolbarLayout, gradientView, pageIndicator, coordinatorLayout,
                    titleText, toolbar);
        }
        // getResourceName turns the int ID into its full package:id/name form, so the message
        // reads, for example, "Missing required view with ID: <package>:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
