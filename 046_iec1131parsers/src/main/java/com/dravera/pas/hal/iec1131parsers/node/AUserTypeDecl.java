/*
 * Wraps a single PUserType child slot as a type declaration. setUserType keeps parent links
 * consistent, and removeChild and replaceChild accept only that one child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUserTypeDecl extends PTypeDecl {
	/**
	 * The wrapped user type; may be null.
	 */
	private PUserType _userType_;

	public AUserTypeDecl() {
		// Empty body
	}

	public AUserTypeDecl(final PUserType _userType_) {
		super();

		this.setUserType(_userType_);

	}

	@Override
	public Object clone() {
		return new AUserTypeDecl(copyNode(this._userType_));
	}

	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAUserTypeDecl(this);
	}

	public PUserType getUserType() {
		return this._userType_;
	}

	/**
	 * The old child loses its parent before the new one is moved out of its previous parent and
	 * attached here.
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
		return "" + AUserTypeDecl.nodeToString(this._userType_);
	}

	/**
	 * Throws "Not a child." for any node other than the wrapped user type.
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
	 * A non-PUserType newChild throws ClassCastException; null empties the slot through
	 * setUserType.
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
