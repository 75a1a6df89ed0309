/*
 * Models a variable declaration typed by a user type reference, with a list of names, an optional
 * initial value and location prefix, and extension data held in inherited fields. Single children
 * sit in plain fields and change through setters that detach the old child and pull the new one
 * from its previous parent. List children are edited in place by index in replaceChild.
 * removeChild and replaceChild search the slots in a fixed order and throw "Not a child." when
 * nothing matches.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AUserDefinedVariable extends PVariable {
	/**
	 * Referenced user type; may be null.
	 */
	private PTypeReference _userType_;
	/**
	 * Optional default assignment; null when there is none.
	 */
	private PDefaultAssignment _initialValue_;

	public AUserDefinedVariable() {
		super();
	}

	/**
	 * Each argument passes through its own setter in turn, in the order of the parameters.
	 */
	public AUserDefinedVariable(final List<TTkIdentifier> _varNames_, final PTypeReference _userType_,
			final PDefaultAssignment _initialValue_, final PLocationPrefix _locationPrefix_,
			final List<PExtension> _extension_, final PExtensible _extensible_,
			final PVariableReference _extensionOf_) {
		super();

		this.setVarNames(_varNames_);

		this.setUserType(_userType_);

		this.setInitialValue(_initialValue_);

		this.setLocationPrefix(_locationPrefix_);

		this.setExtension(_extension_);

		this.setExtensible(_extensible_);

		this.setExtensionOf(_extensionOf_);

	}

	/**
	 * Arguments follow the constructor's order; lists are copied with copyList and single children
	 * with copyNode.
	 */
	@Override
	public Object clone() {
		return new AUserDefinedVariable(copyList(this._varNames_),
				copyNode(this._userType_), copyNode(this._initialValue_),
				copyNode(this._locationPrefix_), copyList(this._extension_),
				copyNode(this._extensible_), copyNode(this._extensionOf_));
	}

	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAUserDefinedVariable(this);
	}

	public PTypeReference getUserType() {
		return this._userType_;
	}

	/**
	 * Detaches the current type, moves node out of any other parent, then stores it; a null
	 * argument just clears the slot.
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

	public PDefaultAssignment getInitialValue() {
		return this._initialValue_;
	}

	/**
	 * Works the same way as setUserType, for the initial value slot.
	 */
	public void setInitialValue(final PDefaultAssignment node) {
		if (this._initialValue_ != null) {
			this._initialValue_.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}

			node.setParent(this);
		}

		this._initialValue_ = node;
	}

	@Override
	public String toString() {
		return AUserDefinedVariable.listToString(this._varNames_) + AUserDefinedVariable.nodeToString(this._userType_)
				+ AUserDefinedVariable.nodeToString(this._initialValue_)
				+ AUserDefinedVariable.nodeToString(this._locationPrefix_)
				+ AUserDefinedVariable.listToString(this._extension_)
				+ AUserDefinedVariable.nodeToString(this._extensible_)
				+ AUserDefinedVariable.nodeToString(this._extensionOf_);
	}

	/**
	 * Order: names, user type, initial value, location prefix, extensions, extensible,
	 * extension-of. Example: with _varNames_ [a], removeChild(a) leaves _varNames_ null.
	 */
	@Override
	void removeChild(final Node child) {
		if ((this._varNames_ != null) && this._varNames_.remove(child)) {
			if (this._varNames_.isEmpty()) {
				this._varNames_ = null;
			}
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

		if (this._locationPrefix_ == child) {
			this._locationPrefix_ = null;
			return;
		}

		if ((this._extension_ != null) && this._extension_.remove(child)) {
			if (this._extension_.isEmpty()) {
				this._extension_ = null;
			}
			return;
		}

		if (this._extensible_ == child) {
			this._extensible_ = null;
			return;
		}

		if (this._extensionOf_ == child) {
			this._extensionOf_ = null;
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	/**
	 * List slots swap by index and keep their order; single slots delegate to their setters with a
	 * cast.
	 */
	@Override
	void replaceChild(final Node oldChild, final Node newChild) {
		// A non-null replacement that is not a TTkIdentifier leaves the name list unchanged and
		// still returns.
		if (oldChild instanceof TTkIdentifier) {
			if (this._varNames_ != null) {
				final int i = this._varNames_.indexOf(oldChild);
				if (i != -1) {
					if (newChild != null) {
						if (newChild instanceof TTkIdentifier) {
							oldChild.setParent(null);
							this._varNames_.set(i, (TTkIdentifier) newChild);
							newChild.setParent(this);
						}
					} else {
						oldChild.setParent(null);
						this._varNames_.remove(i);
						if (this._varNames_.isEmpty()) {
							this._varNames_ = null;
						}
					}
					return;
				}
			}
		}

		// The cast throws ClassCastException if newChild is not a PTypeReference.
		if (this._userType_ == oldChild) {
			this.setUserType((PTypeReference) newChild);
			return;
		}

		if (this._initialValue_ == oldChild) {
			this.setInitialValue((PDefaultAssignment) newChild);
			return;
		}

		if (this._locationPrefix_ == oldChild) {
			this.setLocationPrefix((PLocationPrefix) newChild);
			return;
		}

		// Same index-based swap as for names; a null newChild removes the extension and nulls the
		// list when it empties.
		if (oldChild instanceof PExtension) {
			if (this._extension_ != null) {
				final int i = this._extension_.indexOf(oldChild);
				if (i != -1) {
					if (newChild != null) {
						if (newChild instanceof PExtension) {
							oldChild.setParent(null);
							this._extension_.set(i, (PExtension) newChild);
							newChild.setParent(this);
						}
					} else {
						oldChild.setParent(null);
						this._extension_.remove(i);
						if (this._extension_.isEmpty()) {
							this._extension_ = null;
						}
					}
					return;
				}
			}
		}

		if (this._extensible_ == oldChild) {
			this.setExtensible((PExtensible) newChild);
			return;
		}

		if (this._extensionOf_ == oldChild) {
			this.setExtensionOf((PVariableReference) newChild);
			return;
		}

		// Reached when no slot holds oldChild.
		throw new RuntimeException("Not a child.");
	}

}
