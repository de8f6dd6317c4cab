/*
 * Builds mask items: a fixed character, or an empty digit place.
 */
package app.data.core.items;

public final class MaskItems {

  private MaskItems() {
  }

  public static ResultItem fixed(char c) {
    return new ResultItem(c);
  }

  public static ResultItem digit() {
    return new ResultItem((char) 0);
  }
}
