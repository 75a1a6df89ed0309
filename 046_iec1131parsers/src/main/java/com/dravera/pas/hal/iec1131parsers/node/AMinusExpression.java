/*
 * Binary expression node with left and right operand slots. The setters keep the parent links
 * consistent, so the constructor, clone and replaceChild all go through setL and setR, while
 * removeChild only clears a slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node AMinusExpression, built the same way as APlusExpression.
 */
public final class AMinusExpression extends PExpression {
	private PExpression _l_;
	private PExpression _r_;

	public AMinusExpression() {
		// Constructor
	}

	public AMinusExpression(
			final PExpression _l_,
			final PExpression _r_) {
		// Constructor
		setL(_l_);

		setR(_r_);

	}

	@Override
	public Object clone() {
		return new AMinusExpression(
				cloneNode(this._l_),
				cloneNode(this._r_));
	}

	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAMinusExpression(this);
	}

	public PExpression getL() {
		return this._l_;
	}

	/**
	 * The order matters. The outgoing child loses its parent link, then the incoming node is
	 * detached from any former parent so it sits in one tree only, and only then is it adopted.
	 * For example, passing the current right operand first clears _r_ through removeChild, then
	 * stores it in _l_.
	 */
	public void setL(final PExpression node) {
		if (this._l_ != null) {
			this._l_.parent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}

			node.parent(this);
		}

		this._l_ = node;
	}

	public PExpression getR() {
		return this._r_;
	}

	public void setR(final PExpression node) {
		if (this._r_ != null) {
			this._r_.parent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}

			node.parent(this);
		}

		this._r_ = node;
	}

	@Override
	public String toString() {
		return "" + toString(this._l_) + toString(this._r_);
	}

	/**
	 * Matching is by reference. The removed child's own parent link is not touched here; setL and
	 * setR set it right after calling this on a former parent.
	 */
	@Override
	void removeChild(final Node child) {
		// Remove child
		if (this._l_ == child) {
			this._l_ = null;
			return;
		}

		if (this._r_ == child) {
			this._r_ = null;
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	@Override
	void replaceChild(final Node oldChild, final Node newChild) {
		// Replace child
		if (this._l_ == oldChild) {
			setL((PExpression) newChild);
			return;
		}

		if (this._r_ == oldChild) {
			setR((PExpression) newChild);
			return;
		}

		throw new RuntimeException("Not a child.");
	}
}
