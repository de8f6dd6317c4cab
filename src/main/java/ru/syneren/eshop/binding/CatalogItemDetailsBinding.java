/*
 * Holds typed references to the views of the catalog item details screen, whose root is a
 * LinearLayout. inflate builds the catalog_item_details_fragment layout and passes its root to
 * bind. bind looks up each required view by ID in a fixed order and stops at the first one that is
 * absent. When every lookup succeeds, the found views go to the private constructor, which copies
 * them into public final fields that screen code reads. The label text and the toolbar must exist
 * for bind to succeed, but no field holds them.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

import androidx.viewbinding.ViewBinding;
import ru.syneren.eshop.ui.board.productDetails.views.AddToCartButton;
import ru.syneren.eshop.ui.utils.LoadingIndicator;
import ru.syneren.eshop.ui.utils.NoFocusLinearLayout;
import ru.napsy.injir.R;

/**
 * Instances come only from bind or inflate because the constructor is private, and each field is
 * set once in the constructor.
 */
public final class CatalogItemDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind gets it by casting the view it was given, so
   * that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AddToCartButton addToCartButton;

  @NonNull
  public final LinearLayout availabilityRoot;

  @NonNull
  public final LinearLayout bodyContainer;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView checkAvailabilityButton;

  @NonNull
  public final LinearLayout defaultPriceContainer;

  @NonNull
  public final View emptySpaceForPriceContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final LinearLayout footerPriceContainer;

  @NonNull
  public final RecyclerView imageSlider;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final ConstraintLayout priceHolder;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final NoFocusLinearLayout propertiesContainer;

  @NonNull
  public final RecyclerView propertiesList;

  @NonNull
  public final RecyclerView selectablePropertiesList;

  @NonNull
  public final LinearLayout selectablePropertiesView;

  @NonNull
  public final PageIndicatorView sliderIndicator;

  @NonNull
  public final TextView volumeText;

  /** The quantity of this product in the cart (empty while it is not in the cart). */
  @NonNull
  public final TextView cartQuantityText;

  /**
   * Parameters arrive in the order bind checks them. rootView receives the same LinearLayout as
   * root in the call from bind.
   */
  private CatalogItemDetailsBinding(@NonNull LinearLayout root,
      @NonNull AddToCartButton addToCartButton, @NonNull LinearLayout availabilityRoot,
      @NonNull LinearLayout bodyContainer, @NonNull TextView bodyText,
      @NonNull TextView checkAvailabilityButton, @NonNull LinearLayout defaultPriceContainer,
      @NonNull View emptySpaceForPriceContainer, @NonNull LinearLayout footerContainer,
      @NonNull LinearLayout footerPriceContainer, @NonNull RecyclerView imageSlider,
      @NonNull TextView labelText, @NonNull LoadingIndicator loadingIndicator,
      @NonNull NestedScrollView mainScrollView, @NonNull TextView nameText,
      @NonNull TextView oldPrice, @NonNull ConstraintLayout priceHolder,
      @NonNull TextView priceText, @NonNull NoFocusLinearLayout propertiesContainer,
      @NonNull RecyclerView propertiesList, @NonNull RecyclerView selectablePropertiesList,
      @NonNull LinearLayout selectablePropertiesView, @NonNull PageIndicatorView sliderIndicator,
      @NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView volumeText) {
    this.root = root;
    this.addToCartButton = addToCartButton;
    this.availabilityRoot = availabilityRoot;
    this.bodyContainer = bodyContainer;
    this.bodyText = bodyText;
    this.checkAvailabilityButton = checkAvailabilityButton;
    this.defaultPriceContainer = defaultPriceContainer;
    this.emptySpaceForPriceContainer = emptySpaceForPriceContainer;
    this.footerContainer = footerContainer;
    this.footerPriceContainer = footerPriceContainer;
    this.imageSlider = imageSlider;
    this.loadingIndicator = loadingIndicator;
    this.mainScrollView = mainScrollView;
    this.nameText = nameText;
    this.oldPrice = oldPrice;
    this.priceHolder = priceHolder;
    this.priceText = priceText;
    this.propertiesContainer = propertiesContainer;
    this.propertiesList = propertiesList;
    this.selectablePropertiesList = selectablePropertiesList;
    this.selectablePropertiesView = selectablePropertiesView;
    this.sliderIndicator = sliderIndicator;
    this.volumeText = volumeText;
    // Unlike the other fields, this view is looked up here rather than in bind, and the result is
    // not checked for null. A layout without cartQuantityText therefore leaves this field null
    // instead of raising the missing-view exception.
    this.cartQuantityText = rootView.findViewById(R.id.cartQuantityText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot false, so the inflater returns the layout's own root rather than
   * parent, and parent only supplies layout params. When attachToParent is true, the root is added
   * to parent before binding, which requires parent to be non-null.
   */
  @NonNull
  public static CatalogItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_item_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView by ID, and the first failed lookup jumps past the
   * constructor call to the code that throws. Example: if the layout lacks oldPrice, the lookups
   * through nameText succeed, id is left as R.id.oldPrice, and the message names that resource.
   * Only the first missing view is reported, even when several are absent.
   */
  @NonNull
  public static CatalogItemDetailsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // break missingId leaves this block and skips the return, so reaching the code after the block
    // always means a lookup failed, with id set to the missing view.
    missingId: {
      id = R.id.addToCartButton;
      AddToCartButton addToCartButton = rootView.findViewById(id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.availabilityRoot;
      LinearLayout availabilityRoot = rootView.findViewById(id);
      if (availabilityRoot == null) {
        break missingId;
      }

      id = R.id.bodyContainer;
      LinearLayout bodyContainer = rootView.findViewById(id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.checkAvailabilityButton;
      TextView checkAvailabilityButton = rootView.findViewById(id);
      if (checkAvailabilityButton == null) {
        break missingId;
      }

      id = R.id.defaultPriceContainer;
      LinearLayout defaultPriceContainer = rootView.findViewById(id);
      if (defaultPriceContainer == null) {
        break missingId;
      }

      id = R.id.emptySpaceForPriceContainer;
      View emptySpaceForPriceContainer = rootView.findViewById(id);
      if (emptySpaceForPriceContainer == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footerPriceContainer;
      LinearLayout footerPriceContainer = rootView.findViewById(id);
      if (footerPriceContainer == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      RecyclerView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      // The label text must exist for bind to succeed, though no field of this class holds it.
      id = R.id.labelText;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      LoadingIndicator loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = rootView.findViewById(id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = rootView.findViewById(id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.priceHolder;
      ConstraintLayout priceHolder = rootView.findViewById(id);
      if (priceHolder == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.propertiesContainer;
      NoFocusLinearLayout propertiesContainer = rootView.findViewById(id);
      if (propertiesContainer == null) {
        break missingId;
      }

      id = R.id.propertiesList;
      RecyclerView propertiesList = rootView.findViewById(id);
      if (propertiesList == null) {
        break missingId;
      }

      id = R.id.selectablePropertiesList;
      RecyclerView selectablePropertiesList = rootView.findViewById(id);
      if (selectablePropertiesList == null) {
        break missingId;
      }

      id = R.id.selectablePropertiesView;
      LinearLayout selectablePropertiesView = rootView.findViewById(id);
      if (selectablePropertiesView == null) {
        break missingId;
      }

      id = R.id.sliderIndicator;
      PageIndicatorView sliderIndicator = rootView.findViewById(id);
      if (sliderIndicator == null) {
        break missingId;
      }

      // The cast happens here, so a root that is not a LinearLayout throws ClassCastException
      // before the toolbar and volume text are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.volumeText;
      TextView volumeText = rootView.findViewById(id);
      if (volumeText == null) {
        break missingId;
      }

      return new CatalogItemDetailsBinding((LinearLayout) rootView, addToCartButton,
          availabilityRoot, bodyContainer, bodyText, checkAvailabilityButton, defaultPriceContainer,
          emptySpaceForPriceContainer, footerContainer, footerPriceContainer, imageSlider,
          labelText, loadingIndicator, mainScrollView, nameText, oldPrice, priceHolder, priceText,
          propertiesContainer, propertiesList, selectablePropertiesList, selectablePropertiesView,
          sliderIndicator, rootView_, toolbar, volumeText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. The
    // missing view is then reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
