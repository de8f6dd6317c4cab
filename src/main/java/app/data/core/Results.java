package app.data.core;

import android.os.Parcelable;

import app.data.core.items.ResultItem;

/**
 * A mask over a text: its items in order, some fixed characters, some filled in by the user.
 * Positions are indexes into the formatted text that toString returns.
 */
public interface Results extends Iterable<ResultItem>, Parcelable {

  /** Removes up to items filled values from fromIndex on; returns the position of the edit. */
  int slice(int fromIndex, int items);

  int getCount();

  /** The text without its decoration: fixed characters that are not decoration, and the values. */
  String getLabel();

  /** Fills the values that the items accept from text in at fromIndex; returns the position after them. */
  int insertText(int fromIndex, CharSequence text);

  /** Removes up to items filled values before fromIndex; returns the position of the edit. */
  int trim(int fromIndex, int items);

  int appendText(CharSequence text);
}
