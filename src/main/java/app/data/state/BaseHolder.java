package app.data.state;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.TextView;

import app.data.core.Results;

/**
 * Keeps the text of a bound view in the form of a mask: every edit is filled into a fresh copy of
 * the mask (snapshot) and the view shows what the mask makes of it.
 */
public abstract class BaseHolder implements TextWatcher {

  private TextView view;
  private Results current;
  private boolean formatting;
  private int deletedAt = -1;

  public abstract Results snapshot();

  public void bindTo(TextView view) {
    this.view = view;
    view.addTextChangedListener(this);
    notifyChanged();
  }

  /** The mask as the view shows it now, read-only; null before anything was formatted. */
  public Results currentResults() {
    return current == null ? null : new ParcelableResults(current);
  }

  /** The mask changed: the text of the view is formatted again. */
  protected void notifyChanged() {
    if (view != null) notifyReset(view.getText().toString());
  }

  /** The view is given the text, which is formatted with the mask; the same text is only formatted again. */
  protected void notifyReset(String text) {
    if (view == null) return;
    Editable shown = view.getEditableText();
    if (shown != null && text.contentEquals(shown)) {
      format(shown);
    } else {
      view.setText(text);
    }
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    deletedAt = !formatting && count > after ? start : -1;
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
    if (!formatting) format(s);
  }

  private void format(Editable s) {
    Results results = snapshot();
    results.insertText(0, s);
    // Deleting only fixed characters would change nothing: the value before them goes instead.
    if (deletedAt >= 0 && current != null && results.toString().equals(current.toString())) {
      results.trim(deletedAt, 1);
    }
    deletedAt = -1;
    current = results;
    String text = results.toString();
    if (!text.contentEquals(s)) {
      formatting = true;
      s.replace(0, s.length(), text);
      Selection.setSelection(s, s.length());
      formatting = false;
    }
  }
}
