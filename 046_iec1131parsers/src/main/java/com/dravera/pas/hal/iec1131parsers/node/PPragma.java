package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PPragma extends TextNode {
	protected TTkIdentifier _text_;

	public TTkIdentifier getText() {
		return this._text_;
	}

	/**
	 * Clears the old text's parent and moves the new node here from any former parent.
	 */
	public void setText(TTkIdentifier node) {
		if (this._text_ != null) {
			this._text_.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this._text_ = node;
	}
}
