/*
 * Represents a node made of an optional qualifier child and an ordered list of variable children,
 * with the list held as null rather than empty when there are no variables. Every path that takes
 * a node in first removes it from its former parent and then points it at this node. removeChild
 * and replaceChild let other nodes release a child held here, matching the qualifier by identity
 * and list elements by equals.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class AOutputVariables extends PVariables {
	private PVarQualifier _varQualifier_;
	/**
	 * Null means no variables; removal and null replacement set the field back to null when the
	 * last element goes.
	 */
	private LinkedList<PVariable> _variable_ = null;

	public AOutputVariables() {
		// Constructor
	}

	public AOutputVariables(
			final PVarQualifier _varQualifier_,
			final List<PVariable> _variable_) {
		// Constructor
		setVarQualifier(_varQualifier_);

		setVariable(_variable_);

	}

	@Override
	public Object clone() {
		return new AOutputVariables(
				cloneNode(this._varQualifier_),
				cloneList(this._variable_));
	}

	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAOutputVariables(this);
	}

	public PVarQualifier getVarQualifier() {
		return this._varQualifier_;
	}

	public void setVarQualifier(final PVarQualifier node) {
		if (this._varQualifier_ != null) {
			this._varQualifier_.parent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}

			node.parent(this);
		}

		this._varQualifier_ = node;
	}

	public LinkedList<PVariable> getVariable() {
		return this._variable_;
	}

	/**
	 * Replaces the whole list: old elements lose their parent, then a copy of the argument is
	 * adopted, so later changes to the caller's list do not reach this node. A null or empty
	 * argument leaves the field null.
	 */
	public void setVariable(final List<PVariable> list) {
		if (this._variable_ != null) {
			for (final PVariable e : this._variable_) {
				e.parent(null);
			}
		}
		if (list != null && list.size() > 0) {
			// The argument is copied before clear, so passing this node's own list back in keeps
			// its elements instead of emptying them.
			final List<PVariable> copy = new LinkedList<PVariable>(list);
			if (this._variable_ == null) {
				this._variable_ = new LinkedList<PVariable>();
			}
			this._variable_.clear();
			this._variable_.addAll(copy);

			for (final PVariable e : this._variable_) {
				if (e.parent() != null) {
					e.parent().removeChild(e);
				}

				e.parent(this);
			}
			return;
		}
		this._variable_ = null;
	}

	/**
	 * Appends e only if the list does not already contain it by equals, reparenting it from any
	 * former parent. e must not be null, since its parent is read.
	 */
	public void addVariable(final PVariable e) {
		if (this._variable_ == null) {
			this._variable_ = new LinkedList<PVariable>();
		}
		if (!this._variable_.contains(e)) {
			if (e.parent() != null) {
				e.parent().removeChild(e);
			}

			e.parent(this);
			this._variable_.add(e);
		}
	}

	/**
	 * Appends the whole collection, then walks every element and adopts each one whose parent is
	 * not already this node.
	 */
	public void addAllVariable(final Collection<? extends PVariable> collection) {
		if (collection != null) {
			if (this._variable_ == null) {
				this._variable_ = new LinkedList<PVariable>();
			}
			this._variable_.addAll(collection);

			for (final PVariable e : this._variable_) {
				if (e.parent() != this) {
					if (e.parent() != null) {
						e.parent().removeChild(e);
					}

					e.parent(this);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "" + toString(this._varQualifier_) + toString(this._variable_);
	}

	@Override
	void removeChild(final Node child) {
		// Remove child
		if (this._varQualifier_ == child) {
			this._varQualifier_ = null;
			return;
		}

		// LinkedList.remove matches by equals; a list emptied here is set back to null.
		if (this._variable_ != null && this._variable_.remove(child)) {
			if (this._variable_.isEmpty()) {
				this._variable_ = null;
			}
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	@Override
	void replaceChild(final Node oldChild, final Node newChild) {
		// Replace child
		if (this._varQualifier_ == oldChild) {
			setVarQualifier((PVarQualifier) newChild);
			return;
		}

		// A non-null replacement takes the old element's index after leaving its own parent, and
		// the old element loses its parent. A null replacement deletes the element: replacing the
		// only variable with null, for example, leaves the field null.
		if (oldChild instanceof PVariable) {
			if (this._variable_ != null) {
				final int index = this._variable_.indexOf((PVariable) oldChild);
				if (index != -1) {
					if (newChild != null) {
						if (newChild instanceof PVariable && newChild != oldChild) {
							final PVariable variable = (PVariable) newChild;
							if (variable.parent() != null) {
								variable.parent().removeChild(variable);
							}
							oldChild.parent(null);
							variable.parent(this);
							this._variable_.set(this._variable_.indexOf((PVariable) oldChild), variable);
						}
					} else {
						oldChild.parent(null);
						this._variable_.remove(index);
						if (this._variable_.isEmpty()) {
							this._variable_ = null;
						}
					}
					return;
				}
			}
		}

		throw new RuntimeException("Not a child.");
	}
}
