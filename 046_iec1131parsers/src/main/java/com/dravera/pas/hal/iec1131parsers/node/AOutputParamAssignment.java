/*
 * Represents a node with two variable-reference children, an output reference and a value
 * reference, each linked back to this node through its parent pointer. A setter detaches the child
 * it replaces, takes the new node away from any former parent, and only then adopts it, so a node
 * sits under one parent at a time. removeChild and replaceChild are the hooks a former parent uses
 * to drop or swap a child by reference identity.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AOutputParamAssignment extends PParamAssignment {
	private PVariableReference _outp_;
	private PVariableReference _value_;

	public AOutputParamAssignment() {
		// Constructor
	}

	public AOutputParamAssignment(final PVariableReference _outp_,
			final PVariableReference _value_) {
		// Constructor
		setOutp(_outp_);

		setValue(_value_);

	}

	@Override
	public Object clone() {
		// Each child is copied through cloneNode and passed to the constructor, so the copies are
		// adopted by the new node and the originals keep this one as parent.
		return new AOutputParamAssignment(
				cloneNode(this._outp_),
				cloneNode(this._value_));
	}

	/**
	 * The switch must be an Analysis; any other Switch makes the cast throw ClassCastException.
	 */
	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAOutputParamAssignment(this);
	}

	public PVariableReference getOutp() {
		return this._outp_;
	}

	public void setOutp(final PVariableReference node) {
		if (this._outp_ != null) {
			this._outp_.parent(null);
		}

		// An incoming node that already has a parent is removed from it first, so that parent's
		// field no longer points at a node now owned here.
		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}

			node.parent(this);
		}

		this._outp_ = node;
	}

	public PVariableReference getValue() {
		return this._value_;
	}

	public void setValue(final PVariableReference node) {
		if (this._value_ != null) {
			this._value_.parent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}

			node.parent(this);
		}

		this._value_ = node;
	}

	@Override
	public String toString() {
		// Output text comes first, then value text, with nothing between them.
		return "" + toString(this._outp_) + toString(this._value_);
	}

	@Override
	void removeChild(final Node child) {
		// Remove child
		if (this._outp_ == child) {
			this._outp_ = null;
			return;
		}

		if (this._value_ == child) {
			this._value_ = null;
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	@Override
	void replaceChild(final Node oldChild, final Node newChild) {
		// Replace child
		if (this._outp_ == oldChild) {
			// A replacement that is not a PVariableReference fails the cast with
			// ClassCastException; null simply clears the slot.
			setOutp((PVariableReference) newChild);
			return;
		}

		if (this._value_ == oldChild) {
			setValue((PVariableReference) newChild);
			return;
		}

		throw new RuntimeException("Not a child.");
	}
}
