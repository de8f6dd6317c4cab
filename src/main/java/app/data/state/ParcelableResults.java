/*
 * Wraps a Results so it can travel in a Parcel: writeToParcel stores the wrapped object as a
 * nested parcelable, and the Parcel constructor reads it back with the Results class loader. Read
 * calls fall back to null, -1 or empty text when there is no delegate, and every editing call
 * throws UnsupportedOperationException.
 */
package app.data.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import app.data.core.Results;
import app.data.core.items.ResultItem;

/**
 * Parcelable wrapper around results: read-only calls are delegated to the wrapped
 * instance, modifying calls are unsupported.
 */
class ParcelableResults implements Results, Parcelable {

  private final Results delegate;

  /**
   * Android looks up this static field by name to rebuild instances read from a parcel.
   */
  public static final Parcelable.Creator<ParcelableResults> CREATOR = new ParcelCreator();

  public ParcelableResults(Results delegate) {
    this.delegate = delegate;
  }

  @Override public int slice(int fromIndex, int items) {
    throw new UnsupportedOperationException();
  }

  @Override public Iterator<ResultItem> iterator() {
    return delegate == null ? null : delegate.iterator();
  }

  @Override public int getCount() {
    // -1 marks the missing-delegate case, keeping it apart from an empty result whose count is 0.
    return delegate == null ? -1 : delegate.getCount();
  }

  @Override public String getLabel() {
    return delegate == null ? "" : delegate.getLabel();
  }

  @Override public String toString() {
    return delegate == null ? "" : delegate.toString();
  }

  @Override public int insertText(int fromIndex, CharSequence text) {
    throw new UnsupportedOperationException();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.delegate, flags);
  }

  @Override public int trim(int fromIndex, int items) {
    throw new UnsupportedOperationException();
  }

  @Override public int appendText(CharSequence text) {
    throw new UnsupportedOperationException();
  }

  protected ParcelableResults(Parcel in) {
    this.delegate = in.readParcelable(Results.class.getClassLoader());
  }

}
