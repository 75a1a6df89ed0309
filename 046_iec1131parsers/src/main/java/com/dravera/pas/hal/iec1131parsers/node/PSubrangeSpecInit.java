package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PSubrangeSpecInit extends TextNode {
	protected PSubrange subrange;

	public PSubrange getSubrange() {
		return this.subrange;
	}

	/**
	 * Detaches the old subrange and takes the new one from any former parent.
	 */
	public void setSubrange(PSubrange node) {
		if (this.subrange != null) {
			this.subrange.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this.subrange = node;
	}
}
