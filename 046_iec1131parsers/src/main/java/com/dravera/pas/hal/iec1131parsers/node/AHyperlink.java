/*
 * Parse-tree node for a hyperlink made of an identifier token and an integer offset token, whose
 * inherited setters keep each child's parent link in step.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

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
			cloneNode(this._text_), 
			cloneNode(this._offset_));
	}

	/**
	 * Double dispatch: the switch is cast to Analysis, so any other Switch fails with
	 * ClassCastException.
	 */
	@Override
	public void apply(Switch sw) {
		((Analysis) sw).caseAHyperlink(this);
	}


	@Override
	public String toString()
	{
		return ""
			+ toString(this._text_)
			+ toString(this._offset_);
	}

	@Override
	void removeChild(Node child) {
		// Children are matched by identity, and only the field is cleared, not the child's parent
		// link.
		if(this._text_ == child)
		{
			this._text_ = null;
			return;
		}

		if(this._offset_ == child)
		{
			this._offset_ = null;
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	@Override
	void replaceChild(Node oldChild, Node newChild) {
		// The setters detach the old child and reparent the new one; a new child of the wrong
		// token type fails the cast.
		if(this._text_ == oldChild)
		{
			setText((TTkIdentifier) newChild);
			return;
		}

		if(this._offset_ == oldChild)
		{
			setOffset((TTkInteger) newChild);
			return;
		}

		throw new RuntimeException("Not a child.");
	}
}
