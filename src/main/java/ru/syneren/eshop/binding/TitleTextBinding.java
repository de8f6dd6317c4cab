/*
 * Wraps a layout whose root is itself a TextView, exposing that same view both as the root and as
 * textView.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.TextView;

public final class TitleTextBinding implements androidx.viewbinding.ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private TitleTextBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TitleTextBinding bind(View rootView) {
        // A null root fails here with the message rootView. A root of another view type fails on
        // the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;
        return new TitleTextBinding(textView, textView);
    }
}
