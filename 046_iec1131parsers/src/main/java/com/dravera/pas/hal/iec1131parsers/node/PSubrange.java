/*
 * Subrange node that owns the lower and upper bound constants as children; it does not compare the
 * bounds, so any ordering is accepted.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PSubrange extends TextNode {
	protected PConstant lowerBound;
	protected PConstant upperBound;

	public PConstant getLowerBound() {
		return this.lowerBound;
	}

	/**
	 * Replacing a bound detaches the old constant and takes the new one from its previous parent.
	 */
	public void setLowerBound(PConstant node) {
		if (this.lowerBound != null) {
			this.lowerBound.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this.lowerBound = node;
	}

	public PConstant getUpperBound() {
		return this.upperBound;
	}

	public void setUpperBound(PConstant node) {
		if (this.upperBound != null) {
			this.upperBound.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this.upperBound = node;
	}
}
