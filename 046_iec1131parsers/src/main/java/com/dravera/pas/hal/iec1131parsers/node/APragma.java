/*
 * Wraps the single text identifier child held in the PPragma base type, supplying cloning, visitor
 * dispatch, printing and the child removal and replacement hooks for it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class APragma extends PPragma {

	public APragma() {
		// Constructor
	}

	public APragma(
			final TTkIdentifier _text_) {
		// Constructor
		setText(_text_);

	}

	@Override
	public Object clone() {
		// Clones the text token so the copy owns its own child.
		return new APragma(
				cloneNode(this._text_));
	}

	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAPragma(this);
	}

	@Override
	public String toString() {
		return "" + toString(this._text_);
	}

	@Override
	void removeChild(final Node child) {
		// Remove child
		if (this._text_ == child) {
			// Only reference identity with the text token counts as a child; anything else throws.
			this._text_ = null;
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	@Override
	void replaceChild(final Node oldChild, final Node newChild) {
		// Replace child
		if (this._text_ == oldChild) {
			setText((TTkIdentifier) newChild);
			return;
		}

		throw new RuntimeException("Not a child.");
	}
}
