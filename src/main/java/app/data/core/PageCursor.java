/*
 * Keeps a mask of fixed characters and digit places, and edits it by counting values rather than
 * text positions. Each edit turns a position in the formatted text into the number of filled
 * values before it (valuesBefore). It then saves the values from there on, empties those places,
 * refills them with put, and measures render's output to return the new caret position. Filled
 * places stay contiguous from the left, which render and values rely on.
 */
package app.data.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.data.core.items.ResultItem;

/**
 * A mask of items that fills its places from left to right, without gaps.
 */
public class PageCursor implements Results {

  /**
   * Reads the fields in the order writeToParcel writes them: autocomplete, size, then for each
   * item its fixed character, value and flags.
   */
  public static final Parcelable.Creator<PageCursor> CREATOR = new Parcelable.Creator<PageCursor>() {
    @Override public PageCursor createFromParcel(Parcel source) {
      boolean autocomplete = source.readInt() != 0;
      int size = source.readInt();
      List<ResultItem> items = new ArrayList<>(size);
      for (int i = 0; i < size; i++) {
        char fixed = (char) source.readInt();
        char value = (char) source.readInt();
        // The third int read is the flags, passed as the middle constructor argument.
        items.add(new ResultItem(fixed, source.readInt(), value));
      }
      return new PageCursor(items, autocomplete);
    }

    @Override public PageCursor[] newArray(int size) {
      return new PageCursor[size];
    }
  };

  private final List<ResultItem> items;
  private boolean autocomplete;

  /**
   * Keeps the list as given; every caller passes a freshly built list.
   */
  private PageCursor(List<ResultItem> items, boolean autocomplete) {
    this.items = items;
    this.autocomplete = autocomplete;
  }

  public PageCursor(PageCursor other) {
    this(copyOf(other.items), other.autocomplete);
  }

  public static PageCursor of(ResultItem... items) {
    List<ResultItem> list = new ArrayList<>(items.length);
    Collections.addAll(list, items);
    return new PageCursor(copyOf(list), false);
  }

  /** With autocomplete, the fixed characters that follow the last value are shown too. */
  public void setAutocomplete(boolean autocomplete) {
    this.autocomplete = autocomplete;
  }

  public void clear() {
    clearFrom(0);
  }

  /**
   * Example: the mask ( d d ) d holding 12 shows "(12". insertText(3, "5") counts 2 values before
   * position 3 and saves an empty tail. It puts 5 into the third place and returns the length of
   * "(12)5", which is 5.
   */
  @Override public int insertText(int fromIndex, CharSequence text) {
    int before = valuesBefore(fromIndex);
    // Values after the insertion point are saved so they move right behind the new ones; those
    // that no longer fit are dropped.
    String tail = values(before);
    clearFrom(before);
    int placed = put(before, text);
    put(before + placed, tail);
    // Rendering up to the last inserted value, without the fixed characters after it, gives the
    // caret position.
    return render(true, before + placed, false).length();
  }

  @Override public int appendText(CharSequence text) {
    return insertText(toString().length(), text);
  }

  @Override public int slice(int fromIndex, int items) {
    int before = valuesBefore(fromIndex);
    return remove(before, before + items);
  }

  @Override public int trim(int fromIndex, int items) {
    int before = valuesBefore(fromIndex);
    // Clamped at 0, so asking for more values than stand before fromIndex removes only those.
    return remove(Math.max(0, before - items), before);
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override public String getLabel() {
    // Leaves out fixed characters flagged as decoration.
    return render(false, Integer.MAX_VALUE, autocomplete).toString();
  }

  @Override public Iterator<ResultItem> iterator() {
    return Collections.unmodifiableList(items).iterator();
  }

  @Override public String toString() {
    return render(true, Integer.MAX_VALUE, autocomplete).toString();
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * A place writes 0 as its fixed character and a fixed item writes 0 as its value, so CREATOR
   * rebuilds each item with the same isFixed.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(autocomplete ? 1 : 0);
    dest.writeInt(items.size());
    for (ResultItem item : items) {
      dest.writeInt(item.isFixed() ? item.getChar() : 0);
      dest.writeInt(item.isFixed() ? 0 : item.getChar());
      dest.writeInt(item.getFlags());
    }
  }

  private int remove(int from, int to) {
    String tail = values(to);
    clearFrom(from);
    put(from, tail);
    // The result is the length of the text up to the first removed value, where the later values
    // now continue.
    return render(true, from, false).length();
  }

  /** The text up to the limit-th value; fixed characters after the last value only with trailing. */
  private StringBuilder render(boolean decoration, int limit, boolean trailing) {
    StringBuilder out = new StringBuilder();
    StringBuilder pending = new StringBuilder();
    int count = 0;
    for (ResultItem item : items) {
      if (item.isFixed()) {
        if (decoration || !item.isDecoration()) pending.append(item.getChar());
        continue;
      }
      // Stops at the first empty place, since nothing after it is filled, or once limit values are
      // written.
      if (item.isEmpty() || count == limit) break;
      // Fixed characters held in pending are written only when a value follows them.
      out.append(pending).append(item.getChar());
      pending.setLength(0);
      count++;
    }
    if (trailing) out.append(pending);
    return out;
  }

  /** How many values stand before the position in the formatted text. */
  private int valuesBefore(int position) {
    // Each fixed item takes one text position, as in render with decoration. Example: for "(12)",
    // position 2 counts only the 1 and returns 1.
    int index = 0;
    int count = 0;
    for (ResultItem item : items) {
      if (item.isFixed()) {
        index++;
        continue;
      }
      if (item.isEmpty() || index >= position) break;
      index++;
      count++;
    }
    return count;
  }

  /** The values from the given one on. */
  private String values(int from) {
    StringBuilder out = new StringBuilder();
    int count = 0;
    for (ResultItem item : items) {
      if (item.isFixed() || item.isEmpty()) continue;
      if (count++ >= from) out.append(item.getChar());
    }
    return out.toString();
  }

  private void clearFrom(int from) {
    int count = 0;
    for (ResultItem item : items) {
      if (!item.isFixed() && count++ >= from) item.setValue((char) 0);
    }
  }

  /** Puts the characters that the places from the given one on accept; returns how many. */
  private int put(int from, CharSequence chars) {
    int placed = 0;
    int next = 0;
    int count = 0;
    for (ResultItem item : items) {
      if (item.isFixed() || count++ < from) continue;
      while (next < chars.length() && !item.accepts(chars.charAt(next))) next++;
      if (next == chars.length()) break;
      item.setValue(chars.charAt(next++));
      placed++;
    }
    return placed;
  }

  private static List<ResultItem> copyOf(List<ResultItem> items) {
    List<ResultItem> copy = new ArrayList<>(items.size());
    for (ResultItem item : items) copy.add(new ResultItem(item));
    return copy;
  }
}
