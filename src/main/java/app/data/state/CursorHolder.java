package app.data.state;

import app.data.core.PageCursor;
import app.data.core.Results;

public class CursorHolder extends BaseHolder {

  private PageCursor cursor;

  public CursorHolder(PageCursor cursor) {
    setCursor(cursor);
  }

  @Override
  public Results snapshot() {
    // Returns a new PageCursor built from the held one, not the held instance itself.
    return new PageCursor(this.cursor);
  }

  public void setCursor(PageCursor cursor) {
    this.cursor = cursor;
    // Also fires from the constructor, so listeners are notified during construction.
    notifyChanged();
  }

  // Stores a cleared copy of the given cursor and reports the original's label.
  public void resetCursor(PageCursor cursor) {
    this.cursor = new PageCursor(cursor);
    this.cursor.clear();
    notifyReset(cursor.toString());
  }
}
