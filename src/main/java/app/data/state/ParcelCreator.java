/*
 * Serves as the CREATOR for ParcelableResults, rebuilding instances through its Parcel constructor
 * and allocating typed arrays.
 */
package app.data.state;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator<ParcelableResults> {
  @Override public ParcelableResults createFromParcel(Parcel source) {
    return new ParcelableResults(source);
  }

  @Override public ParcelableResults[] newArray(int size) {
    return new ParcelableResults[size];
  }
}
