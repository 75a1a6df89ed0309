package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PPragma extends TextNode {
	protected TTkIdentifier text;

	public TTkIdentifier getText() {
		return this.text;
	}

	/**
	 * Clears the old text's parent and moves the new node here from any former parent.
	 */
	public void setText(TTkIdentifier node) {
		if (this.text != null) {
			this.text.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this.text = node;
	}
}
