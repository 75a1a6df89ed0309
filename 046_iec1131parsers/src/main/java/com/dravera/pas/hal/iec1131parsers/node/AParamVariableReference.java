/*
 * Represents a variable reference that wraps one identifier token as its name child, linked back
 * to this node through the parent pointer.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AParamVariableReference extends PVariableReference {
	private TTkIdentifier _name_;

	public AParamVariableReference() {
		// Constructor
	}

	public AParamVariableReference(
			final TTkIdentifier _name_) {
		// Constructor
		setName(_name_);

	}

	@Override
	public Object clone() {
		// The name token is copied through cloneNode and adopted by the new node.
		return new AParamVariableReference(
				cloneNode(this._name_));
	}

	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAParamVariableReference(this);
	}

	public TTkIdentifier getName() {
		return this._name_;
	}

	/**
	 * Drops the old name's parent link, takes the new token away from any previous parent, then
	 * stores it; null clears the name.
	 */
	public void setName(final TTkIdentifier node) {
		if (this._name_ != null) {
			this._name_.parent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}

			node.parent(this);
		}

		this._name_ = node;
	}

	@Override
	public String toString() {
		return "" + toString(this._name_);
	}

	@Override
	void removeChild(final Node child) {
		// Remove child
		if (this._name_ == child) {
			// Only reference identity with the name token counts; any other node throws below.
			this._name_ = null;
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	@Override
	void replaceChild(final Node oldChild, final Node newChild) {
		// Replace child
		if (this._name_ == oldChild) {
			// A replacement that is not a TTkIdentifier fails the cast; null leaves the reference
			// without a name.
			setName((TTkIdentifier) newChild);
			return;
		}

		throw new RuntimeException("Not a child.");
	}
}
