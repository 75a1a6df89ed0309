/*
 * Describes an array specification whose element type is a user type reference: an inherited list
 * of PSubrange children plus one PTypeReference. The subrange list keeps its order and becomes
 * null once emptied. The element type slot changes only through setType, which keeps parent links
 * consistent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AUsertypeArraySpecification extends PArraySpecification {
	/**
	 * Element type of the array; may be null.
	 */
	private PTypeReference _type_;

	public AUsertypeArraySpecification() {
		super();
	}

	public AUsertypeArraySpecification(final List<PSubrange> _subranges_, final PTypeReference _type_) {
		super();

		this.setSubranges(_subranges_);

		this.setType(_type_);

	}

	/**
	 * Subranges go through cloneList and the element type through copyNode.
	 */
	@Override
	public Object clone() {
		return new AUsertypeArraySpecification(cloneList(this._subranges_),
				copyNode(this._type_));
	}

	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAUsertypeArraySpecification(this);
	}

	public PTypeReference getType() {
		return this._type_;
	}

	/**
	 * A null argument clears the type and detaches the previous one.
	 */
	public void setType(final PTypeReference node) {
		if (this._type_ != null) {
			this._type_.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}

			node.setParent(this);
		}

		this._type_ = node;
	}

	@Override
	public String toString() {
		return AUsertypeArraySpecification.listToString(this._subranges_)
				+ AUsertypeArraySpecification.nodeToString(this._type_);
	}

	/**
	 * Checks subranges before the type; removing the last subrange sets the list to null.
	 */
	@Override
	void removeChild(final Node child) {
		if ((this._subranges_ != null) && this._subranges_.remove(child)) {
			if (this._subranges_.isEmpty()) {
				this._subranges_ = null;
			}
			return;
		}

		if (this._type_ == child) {
			this._type_ = null;
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	/**
	 * Example: with subranges [r1, r2], replaceChild(r1, r3) gives [r3, r2], and replaceChild(r1,
	 * null) gives [r2].
	 */
	@Override
	void replaceChild(final Node oldChild, final Node newChild) {
		if (oldChild instanceof PSubrange) {
			if (this._subranges_ != null) {
				final int i = this._subranges_.indexOf(oldChild);
				if (i != -1) {
					if (newChild != null) {
						if (newChild instanceof PSubrange) {
							oldChild.setParent(null);
							this._subranges_.set(i, (PSubrange) newChild);
							newChild.setParent(this);
						}
					} else {
						oldChild.setParent(null);
						this._subranges_.remove(i);
						if (this._subranges_.isEmpty()) {
							this._subranges_ = null;
						}
					}
					return;
				}
			}
		}

		// The type slot is replaced through setType, so a non-PTypeReference newChild throws
		// ClassCastException.
		if (this._type_ == oldChild) {
			this.setType((PTypeReference) newChild);
			return;
		}

		// Reached when oldChild is neither a held subrange nor the type.
		throw new RuntimeException("Not a child.");
	}

}
