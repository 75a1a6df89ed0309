/*
 * Wraps a single PUserType child slot as a struct element declaration, and visitors reach it
 * through caseAUserTypeStructElementDeclaration. The setter detaches the old child and moves the
 * new one from any previous parent. Both child-removal methods accept only that one child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUserTypeStructElementDeclaration extends PStructElementDeclaration {
	/**
	 * The wrapped user type; null until set.
	 */
	private PUserType _userType_;

	public AUserTypeStructElementDeclaration() {
		// Empty body
	}

	public AUserTypeStructElementDeclaration(final PUserType _userType_) {
		super();

		this.setUserType(_userType_);

	}

	@Override
	public Object clone() {
		return new AUserTypeStructElementDeclaration(copyNode(this._userType_));
	}

	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAUserTypeStructElementDeclaration(this);
	}

	public PUserType getUserType() {
		return this._userType_;
	}

	/**
	 * Same detach-then-attach order as the other setters, so node is removed from its old parent
	 * before it is attached here.
	 */
	public void setUserType(final PUserType node) {
		if (this._userType_ != null) {
			this._userType_.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}

			node.setParent(this);
		}

		this._userType_ = node;
	}

	@Override
	public String toString() {
		return "" + AUserTypeStructElementDeclaration.nodeToString(this._userType_);
	}

	/**
	 * Nulls the field without clearing the child's parent link.
	 */
	@Override
	void removeChild(final Node child) {
		if (this._userType_ == child) {
			this._userType_ = null;
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	/**
	 * The cast throws ClassCastException for a node that is not a PUserType.
	 */
	@Override
	void replaceChild(final Node oldChild, final Node newChild) {
		if (this._userType_ == oldChild) {
			this.setUserType((PUserType) newChild);
			return;
		}

		throw new RuntimeException("Not a child.");
	}

}
