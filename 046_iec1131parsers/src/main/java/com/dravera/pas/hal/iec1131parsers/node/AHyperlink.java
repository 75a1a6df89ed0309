package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * Hyperlink node with a text identifier and an integer offset. Either child may be null.
 */
public final class AHyperlink extends PHyperlink {

	public AHyperlink() {
	}

	public AHyperlink(
		@SuppressWarnings("hiding") TTkIdentifier _text_, 
		@SuppressWarnings("hiding") TTkInteger _offset_) {
		setText(_text_);

		setOffset(_offset_);

	}

	@Override
	public Object clone() {
		return new AHyperlink(
			b(this.text), 
			b(this.offset));
	}

	@Override
	public void apply(Switch sw) {
		((Analysis) sw).caseAHyperlink(this);
	}


	@Override
	public String toString()
	{
		return ""
			+ d(this.text)
			+ d(this.offset);
	}

	@Override
	void a(Node child) {
		// Compares by identity, so only the exact child instance is cleared. Any other node
		// throws.
		if(this.text == child)
		{
			this.text = null;
			return;
		}

		if(this.offset == child)
		{
			this.offset = null;
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	@Override
	void a(Node oldChild, Node newChild) {
		if(this.text == oldChild)
		{
			// The cast fails if the replacement is not a TTkIdentifier.
			setText((TTkIdentifier) newChild);
			return;
		}

		if(this.offset == oldChild)
		{
			setOffset((TTkInteger) newChild);
			return;
		}

		throw new RuntimeException("Not a child.");
	}
}
