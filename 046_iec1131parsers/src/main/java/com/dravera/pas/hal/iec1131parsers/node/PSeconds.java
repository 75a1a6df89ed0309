/*
 * Syntax-tree node that holds a seconds value as two integer tokens, the whole part and the
 * fractional part, each owned as a child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PSeconds extends TextNode {
	protected TTkInteger sec;
	protected TTkInteger fractionalPart;

	public TTkInteger getSec() {
		return this.sec;
	}

	/**
	 * The old token is detached first, and a new token is taken from any previous parent before it
	 * becomes this node's child.
	 */
	public void setSec(TTkInteger node) {
		if (this.sec != null) {
			this.sec.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this.sec = node;
	}

	public TTkInteger getFractionalPart() {
		return this.fractionalPart;
	}

	public void setFractionalPart(TTkInteger node) {
		if (this.fractionalPart != null) {
			this.fractionalPart.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this.fractionalPart = node;
	}
}
