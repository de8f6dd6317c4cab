/*
 * Binds a list-item layout whose root is a LinearLayout and exposes its checked text view, found
 * once in bind so callers can use it without repeating the lookup.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import ru.napsy.injir.R;

public final class CheckboxItemBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final CheckedTextView checkbox;

    private CheckboxItemBinding(LinearLayout rootView, CheckedTextView checkbox) {
        this.rootView = rootView;
        this.checkbox = checkbox;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws a NullPointerException naming the resource when no view carries R.id.checkbox. The
     * root must be a LinearLayout or the cast below throws ClassCastException.
     */
    public static CheckboxItemBinding bind(View rootView) {
        CheckedTextView checkbox = rootView.findViewById(R.id.checkbox);
        if (checkbox == null) {
            String missingId = rootView.getResources().getResourceName(R.id.checkbox);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CheckboxItemBinding((LinearLayout) rootView, checkbox);
    }
}
