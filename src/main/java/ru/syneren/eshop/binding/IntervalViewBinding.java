/*
 * Binds a range picker layout with a LinearLayout root: a MultiSlider and, for each end of the
 * range, a title and a value label. inflate creates the tree detached, attaches it to parent only
 * when attachToParent is true, and passes it to bind. bind resolves the five children in order and
 * throws on the first missing one.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.apptik.widget.MultiSlider;

import ru.napsy.injir.R;

public final class IntervalViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView maxTitle;

    @NonNull
    public final TextView maxValueLabel;

    @NonNull
    public final TextView minTitle;

    @NonNull
    public final TextView minValueLabel;

    /**
     * Comes from the rangeBar ID, not from an ID named rangeSlider, so layout edits must keep
     * rangeBar.
     */
    @NonNull
    public final MultiSlider rangeSlider;

    private IntervalViewBinding(@NonNull LinearLayout rootView, @NonNull TextView maxTitle,
                                @NonNull TextView maxValueLabel, @NonNull TextView minTitle,
                                @NonNull TextView minValueLabel, @NonNull MultiSlider rangeSlider) {
        this.rootView = rootView;
        this.maxTitle = maxTitle;
        this.maxValueLabel = maxValueLabel;
        this.minTitle = minTitle;
        this.minValueLabel = minValueLabel;
        this.rangeSlider = rangeSlider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent is required here, because the inflater uses it to build the root's layout params even
     * when attachToParent is false.
     */
    @NonNull
    public static IntervalViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.interval_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntervalViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Order matters only for error reporting: lookups go maxTitle, maxValueLabel,
            // minTitle, minValueLabel, then rangeBar, and the first null one is named in the
            // exception. For example, a layout without either value label reports maxValueLabel.
            id = R.id.maxTitle;
            TextView maxTitle = rootView.findViewById(id);
            if (maxTitle == null) {
                break missingId;
            }

            id = R.id.maxValueLabel;
            TextView maxValueLabel = rootView.findViewById(id);
            if (maxValueLabel == null) {
                break missingId;
            }

            id = R.id.minTitle;
            TextView minTitle = rootView.findViewById(id);
            if (minTitle == null) {
                break missingId;
            }

            id = R.id.minValueLabel;
            TextView minValueLabel = rootView.findViewById(id);
            if (minValueLabel == null) {
                break missingId;
            }

            id = R.id.rangeBar;
            MultiSlider rangeSlider = rootView.findViewById(id);
            if (rangeSlider == null) {
                break missingId;
            }

            return new IntervalViewBinding((LinearLayout) rootView, maxTitle, maxValueLabel, minTitle,
                    minValueLabel, rangeSlider);
        }
        // The resource ID is resolved to its name so the message shows a readable identifier
        // rather than an int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
