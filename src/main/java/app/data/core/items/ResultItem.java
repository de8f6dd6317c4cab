package app.data.core.items;

/**
 * One item of a mask: a fixed character, or a place that takes one digit.
 */
public class ResultItem {

  /** A fixed character with this flag decorates the text and is not part of its value. */
  public static final int FLAG_DECORATION = 14779;

  private static final char NONE = 0;

  private final char fixed;
  private int flags;
  private char value;

  ResultItem(char fixed) {
    this(fixed, 0, NONE);
  }

  public ResultItem(char fixed, int flags, char value) {
    this.fixed = fixed;
    this.flags = flags;
    this.value = value;
  }

  public ResultItem(ResultItem other) {
    this(other.fixed, other.flags, other.value);
  }

  public void addFlags(int flags) {
    this.flags |= flags;
  }

  public int getFlags() {
    return flags;
  }

  public boolean isFixed() {
    return fixed != NONE;
  }

  public boolean isDecoration() {
    return isFixed() && (flags & FLAG_DECORATION) == FLAG_DECORATION;
  }

  public boolean accepts(char c) {
    return !isFixed() && c >= '0' && c <= '9';
  }

  /** The fixed character, or the value filled in; 0 for an empty place. */
  public char getChar() {
    return isFixed() ? fixed : value;
  }

  public void setValue(char value) {
    this.value = value;
  }

  public boolean isEmpty() {
    return getChar() == NONE;
  }
}
