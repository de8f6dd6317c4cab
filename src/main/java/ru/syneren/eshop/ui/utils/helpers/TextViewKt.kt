package ru.syneren.eshop.ui.utils.helpers

import android.widget.TextView

fun TextView.setTextIfChanged(text: String) {
    // Skips setting text when it already matches, which avoids notifying any TextWatchers again.
    if (text != this.text.toString()) {
        this.text = text
    }
}
