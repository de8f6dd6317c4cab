/*
 * Wraps a layout consisting of a single TextView, so the root and the exposed textView are the
 * same object.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.TextView;

public final class PlainTextBinding implements androidx.viewbinding.ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private PlainTextBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static PlainTextBinding bind(View rootView) {
        // The explicit check gives a NullPointerException labelled rootView. A root that is not a
        // TextView fails on the cast with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        return new PlainTextBinding(textView, textView);
    }
}
