/*
 * Represents a named user type with a referenced type and a default assignment, all held in fields
 * inherited from PUserType and set through inherited setters. Besides the visitor entry apply, it
 * takes part in IType recognition: recogniseType hands the node to
 * IASTTypesRecogniser.isAUserType.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class AUserType extends PUserType implements IType {
	public AUserType() {
		// Empty body
	}

	public AUserType(final TTkIdentifier _name_, final PTypeReference _userType_,
			final PDefaultAssignment _initialValue_) {
		super();

		this.setName(_name_);

		this.setUserType(_userType_);

		this.setInitialValue(_initialValue_);

	}

	/**
	 * Copies each child with copyNode, so the copy does not share child nodes with this one.
	 */
	@Override
	public Object clone() {
		return new AUserType(copyNode(this._name_), copyNode(this._userType_),
				copyNode(this._initialValue_));
	}

	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAUserType(this);
	}

	@Override
	public String toString() {
		return AUserType.nodeToString(this._name_) + AUserType.nodeToString(this._userType_)
				+ AUserType.nodeToString(this._initialValue_);
	}

	/**
	 * Clears the first field that holds child: name, then user type, then initial value; parent
	 * links are not touched.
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

		if (this._initialValue_ == child) {
			this._initialValue_ = null;
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	/**
	 * Goes through the inherited setters, so the casts throw ClassCastException for a node of the
	 * wrong type.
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

		if (this._initialValue_ == oldChild) {
			this.setInitialValue((PDefaultAssignment) newChild);
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	/**
	 * Double dispatch: the recogniser chooses its handling by which method is called, not by
	 * testing the node's class.
	 */
	@Override
	public void recogniseType(final IASTTypesRecogniser recogniser) {
		recogniser.isAUserType(this);
	}
}
