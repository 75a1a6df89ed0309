/*
 * Represents an external variable typed by a user-defined type reference, pairing an inherited
 * identifier name with a PTypeReference child. setUserType detaches the previous type and moves
 * the new one out of any other parent before linking it here. removeChild only clears a field, and
 * replaceChild goes through the setters.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUserDefinedExternalVariable extends PExternalVariable {
	/**
	 * The type reference child; may be null.
	 */
	private PTypeReference _userType_;

	public AUserDefinedExternalVariable() {
		// Empty body
	}

	public AUserDefinedExternalVariable(final TTkIdentifier _name_, final PTypeReference _userType_) {
		super();

		this.setName(_name_);

		this.setUserType(_userType_);

	}

	@Override
	public Object clone() {
		return new AUserDefinedExternalVariable(copyNode(this._name_),
				copyNode(this._userType_));
	}

	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAUserDefinedExternalVariable(this);
	}

	public PTypeReference getUserType() {
		return this._userType_;
	}

	/**
	 * The new node is taken from its old parent before setParent(this), so it is not left listed
	 * under two parents.
	 */
	public void setUserType(final PTypeReference node) {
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
		return AUserDefinedExternalVariable.nodeToString(this._name_)
				+ AUserDefinedExternalVariable.nodeToString(this._userType_);
	}

	/**
	 * Only clears the field; the child's parent link stays as it was.
	 */
	@Override
	void removeChild(final Node child) {
		if (this._name_ == child) {
			this._name_ = null;
			return;
		}

		if (this._userType_ == child) {
			this._userType_ = null;
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	/**
	 * Casts newChild to the slot's type, so a node of another type throws ClassCastException; a
	 * null clears the slot through the setter, which also detaches the old child.
	 */
	@Override
	void replaceChild(final Node oldChild, final Node newChild) {
		if (this._name_ == oldChild) {
			this.setName((TTkIdentifier) newChild);
			return;
		}

		if (this._userType_ == oldChild) {
			this.setUserType((PTypeReference) newChild);
			return;
		}

		throw new RuntimeException("Not a child.");
	}

}
