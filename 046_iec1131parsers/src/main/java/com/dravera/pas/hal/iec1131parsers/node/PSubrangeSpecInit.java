/*
 * Node wrapping one subrange child; setSubrange detaches the old subrange and reparents the new
 * one under this node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PSubrangeSpecInit extends TextNode {
	protected PSubrange _subrange_;

	public PSubrange getSubrange() {
		return this._subrange_;
	}

	public void setSubrange(PSubrange node) {
		if (this._subrange_ != null) {
			this._subrange_.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this._subrange_ = node;
	}
}
