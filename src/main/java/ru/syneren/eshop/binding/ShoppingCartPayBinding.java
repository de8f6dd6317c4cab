/*
 * Binds a payment screen under a LinearLayout root that holds a progress bar, a toolbar and a
 * WebView. inflate inflates the layout and passes it to bind. bind requires all three children, in
 * a fixed order, before it builds the binding. Callers reach the progress bar and the WebView
 * through the fields.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class ShoppingCartPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final WebView webView;

  private ShoppingCartPayBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingView,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply layout parameters while attaching is done
    // by hand; a true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.shopping_cart_pay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartPayBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is loadingView, toolbar, webView; a layout missing both toolbar and webView
    // reports toolbar.
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ShoppingCartPayBinding((LinearLayout) rootView, loadingView, toolbar, webView);
    }
    // This runs only after a break, so id names the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
