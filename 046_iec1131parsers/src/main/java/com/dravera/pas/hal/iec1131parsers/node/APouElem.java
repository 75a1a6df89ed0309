/*
 * Represents an element holding one PPou child plus an optional list of syntax-error children. The
 * error list is not a constructor argument, so clone attaches a cloned list afterwards through its
 * setter. Null stands for no errors: setting an empty list, removing the last error or replacing
 * it with null all leave the field null. Every path that takes an error in reparents it here,
 * removing it from any other parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class APouElem extends PElem {
	private PPou _pou_;
	private LinkedList<PSyntaxError> _textSyntaxError_ = null;

	public APouElem() {
		// Constructor
	}

	public APouElem(
			final PPou _pou_) {
		// Constructor
		setPou(_pou_);

	}

	@Override
	public Object clone() {
		// The constructor only takes the PPou, so the cloned error list is attached afterwards
		// with the setter.
		final APouElem elem = new APouElem(
				cloneNode(this._pou_));
		elem.setTextSyntaxError(cloneList(this._textSyntaxError_));
		return elem;
	}

	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAPouElem(this);
	}

	public PPou getPou() {
		return this._pou_;
	}

	public void setPou(final PPou node) {
		if (this._pou_ != null) {
			this._pou_.parent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}

			node.parent(this);
		}

		this._pou_ = node;
	}

	public LinkedList<PSyntaxError> getTextSyntaxError() {
		return this._textSyntaxError_;
	}

	/**
	 * Releases the old errors through setParent, copies the new list before clearing the field so
	 * that passing this node's own list keeps its elements, and then adopts each error.
	 */
	public void setTextSyntaxError(final List<PSyntaxError> list) {
		if (this._textSyntaxError_ != null) {
			for (final PSyntaxError e : this._textSyntaxError_) {
				e.setParent(null);
			}
		}
		if (list != null && list.size() > 0) {
			final List<PSyntaxError> copy = new LinkedList<PSyntaxError>(list);
			if (this._textSyntaxError_ == null) {
				this._textSyntaxError_ = new LinkedList<PSyntaxError>();
			}
			this._textSyntaxError_.clear();
			this._textSyntaxError_.addAll(copy);

			for (final PSyntaxError e : this._textSyntaxError_) {
				// Errors whose parent is already this node are not passed to removeChild, which
				// would take them back out of the list being iterated here.
				if (e.parent() != null && e.parent() != this) {
					e.parent().removeChild(e);
				}

				e.parent(this);
			}
			return;
		}
		this._textSyntaxError_ = null;
	}

	/**
	 * Appends e once; an error already in the list by equals is ignored. e must not be null.
	 */
	public void addTextSyntaxError(final PSyntaxError e) {
		if (this._textSyntaxError_ == null) {
			this._textSyntaxError_ = new LinkedList<PSyntaxError>();
		}
		if (!this._textSyntaxError_.contains(e)) {
			if (e.parent() != null) {
				e.parent().removeChild(e);
			}

			e.parent(this);
			this._textSyntaxError_.add(e);
		}
	}

	/**
	 * Appends the whole collection, then adopts every element whose parent is not yet this node.
	 */
	public void addAllTextSyntaxError(final Collection<? extends PSyntaxError> collection) {
		if (collection != null) {
			if (this._textSyntaxError_ == null) {
				this._textSyntaxError_ = new LinkedList<PSyntaxError>();
			}
			this._textSyntaxError_.addAll(collection);

			for (final PSyntaxError e : this._textSyntaxError_) {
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
		return "" + toString(this._pou_) + toString(this._textSyntaxError_);
	}

	@Override
	void removeChild(final Node child) {
		// Remove child
		if (this._pou_ == child) {
			this._pou_ = null;
			return;
		}

		// Errors are matched by equals, after the PPou is checked by identity.
		if (this._textSyntaxError_ != null && this._textSyntaxError_.remove(child)) {
			if (this._textSyntaxError_.isEmpty()) {
				this._textSyntaxError_ = null;
			}
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	@Override
	void replaceChild(final Node oldChild, final Node newChild) {
		// Replace child
		if (this._pou_ == oldChild) {
			setPou((PPou) newChild);
			return;
		}

		// A different PSyntaxError takes the old one's index and is adopted while the old one
		// loses its parent; passing the same node as both arguments changes nothing; null deletes
		// the entry and nulls an emptied list.
		if (oldChild instanceof PSyntaxError) {
			if (this._textSyntaxError_ != null) {
				final int index = this._textSyntaxError_.indexOf((PSyntaxError) oldChild);
				if (index != -1) {
					if (newChild != null) {
						if (newChild instanceof PSyntaxError && newChild != oldChild) {
							this._textSyntaxError_.set(this._textSyntaxError_.indexOf((PSyntaxError) oldChild),
									(PSyntaxError) newChild);
							newChild.parent(this);
							oldChild.parent(null);
						}
					} else {
						oldChild.parent(null);
						this._textSyntaxError_.remove(index);
						if (this._textSyntaxError_.isEmpty()) {
							this._textSyntaxError_ = null;
						}
					}
					return;
				}
			}
		}

		throw new RuntimeException("Not a child.");
	}
}
