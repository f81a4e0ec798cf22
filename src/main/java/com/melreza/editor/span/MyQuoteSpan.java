package com.melreza.editor.span;

import android.text.style.QuoteSpan;

/**
 * A quoted passage of a paragraph.
 */
public class MyQuoteSpan extends QuoteSpan {
}
