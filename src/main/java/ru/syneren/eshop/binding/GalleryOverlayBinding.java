/*
 * Binds a gallery overlay's close button. inflate merges the overlay layout straight into the
 * given parent and then binds the parent itself. The binding's root is therefore that parent, not
 * a view of its own.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBinding;
import ru.napsy.injir.R;

public final class GalleryOverlayBinding implements ViewBinding {
  @NonNull
  private final View root;

  /**
   * closeButton is the only view this binding exposes.
   */
  @NonNull
  public final AppCompatImageButton closeButton;

  private GalleryOverlayBinding(@NonNull View root, @NonNull AppCompatImageButton closeButton) {
    this.root = root;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GalleryOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here, because the layout is inflated into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so closeButton is looked up
    // from parent.
    inflater.inflate(R.layout.catalog_item_detailt_gallery_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static GalleryOverlayBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      return new GalleryOverlayBinding(rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
