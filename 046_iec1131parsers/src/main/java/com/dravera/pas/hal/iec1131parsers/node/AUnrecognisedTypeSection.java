package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AUnrecognisedTypeSection extends PSection {
	/**
	 * TextNode children in order; null when there are none, so readers must check for null before
	 * iterating.
	 */
	private LinkedList<TextNode> _textNode_;

	public AUnrecognisedTypeSection() {
		super();
		this._textNode_ = null;
	}

	/**
	 * Text nodes are not a constructor argument, so a section built here has _textNode_ null until
	 * setTextNode or addTextNode runs.
	 */
	public AUnrecognisedTypeSection(final List<PComment> _comment_, final List<PPragma> _pragma_,
			final List<PSyntaxError> _syntaxError_) {
		super();

		this.setComment(_comment_);

		this.setPragma(_pragma_);

		this.setSyntaxError(_syntaxError_);

	}

	@Override
	public Object clone() {
		// cloneList clones every child so the clone owns its own nodes; text nodes are set
		// afterwards because the constructor does not take them.
		final AUnrecognisedTypeSection node = new AUnrecognisedTypeSection(
				cloneList(this.comments), cloneList(this.pragmas),
				cloneList(this.syntaxErrors));
		node.setTextNode(cloneList(this._textNode_));
		return node;
	}

	/**
	 * The cast means any Switch that is not an Analysis fails with ClassCastException.
	 */
	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAUnrecognisedTypeSection(this);
	}

	/**
	 * Returns the live list, not a copy, so edits made through it skip the parent bookkeeping done
	 * by the setters; may be null.
	 */
	public LinkedList<TextNode> getTextNode() {
		return this._textNode_;
	}

	/**
	 * Replaces all text nodes; the current ones lose their parent link first, then a null or empty
	 * argument leaves the field null.
	 */
	public void setTextNode(final List<TextNode> list) {
		if (this._textNode_ != null) {
			for (final TextNode e : this._textNode_) {
				e.setParent(null);
			}
		}
		if ((list == null) || (list.size() <= 0)) {
			this._textNode_ = null;
			return;
		}
		// The argument is copied before clear(), so passing this section's own list, as in
		// setTextNode(getTextNode()), does not empty the input before it is added back.
		final List<TextNode> copy = new LinkedList<TextNode>(list);
		if (this._textNode_ == null) {
			this._textNode_ = new LinkedList<>();
		}
		this._textNode_.clear();
		this._textNode_.addAll(copy);
		for (final TextNode e : this._textNode_) {
			// Nodes owned by another parent are pulled out of it; nodes that were already here had
			// their parent cleared by the first loop, so they are only reattached.
			if (e.parent() != null && e.parent() != this) {
				e.parent().removeChild(e);
			}

			e.setParent(this);
		}
	}

	/**
	 * Appends one node unless contains finds an equal one, in which case nothing changes, not even
	 * the node's current parent.
	 */
	public void addTextNode(final TextNode node) {
		if (this._textNode_ == null) {
			this._textNode_ = new LinkedList<>();
		}
		if (!this._textNode_.contains(node)) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}

			node.setParent(this);

			this._textNode_.add(node);
		}
	}

	/**
	 * A null argument is ignored; unlike addTextNode, this does not skip nodes already present in
	 * the list.
	 */
	public void addAllTextNode(final Collection<? extends TextNode> list) {
		if (list == null) {
			return;
		}
		if (this._textNode_ == null) {
			this._textNode_ = new LinkedList<>();
		}
		this._textNode_.addAll(list);
		// Walks the whole list, but nodes already parented here are skipped, so only the newly
		// added ones are detached and attached.
		for (final TextNode e : this._textNode_) {
			if (e.parent() != this) {
				if (e.parent() != null) {
					e.parent().removeChild(e);
				}

				e.setParent(this);
			}
		}
	}

	@Override
	public String toString() {
		return AUnrecognisedTypeSection.listToString(this.comments)
				+ AUnrecognisedTypeSection.listToString(this.pragmas)
				+ AUnrecognisedTypeSection.listToString(this.syntaxErrors)
				+ AUnrecognisedTypeSection.listToString(this._textNode_);
	}

	@Override
	void removeChild(final Node child) {
		if ((this.comments != null) && this.comments.remove(child)) {
			// An emptied list goes back to null to keep the rule that null means none.
			if (this.comments.isEmpty()) {
				this.comments = null;
			}
			return;
		}

		if ((this.pragmas != null) && this.pragmas.remove(child)) {
			if (this.pragmas.isEmpty()) {
				this.pragmas = null;
			}
			return;
		}

		if ((this.syntaxErrors != null) && this.syntaxErrors.remove(child)) {
			if (this.syntaxErrors.isEmpty()) {
				this.syntaxErrors = null;
			}
			return;
		}

		if ((this._textNode_ != null) && this._textNode_.remove(child)) {
			if (this._textNode_.isEmpty()) {
				this._textNode_ = null;
			}
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	/**
	 * Swaps oldChild in place at the same index of the list for its type, so order is kept. A null
	 * newChild removes the entry instead: comments [c1] with replaceChild(c1, null) ends with
	 * comments null. A non-null newChild of another type leaves the list as it was and still
	 * returns.
	 */
	@Override
	void replaceChild(final Node oldChild, final Node newChild) {
		if (oldChild instanceof PComment) {
			if (this.comments != null) {
				final int i = this.comments.indexOf(oldChild);
				if (i != -1) {
					if (newChild != null) {
						if (newChild instanceof PComment) {
							oldChild.setParent(null);
							this.comments.set(i, (PComment) newChild);
							newChild.setParent(this);
						}
					} else {
						oldChild.setParent(null);
						this.comments.remove(i);
						if (this.comments.isEmpty()) {
							this.comments = null;
						}
					}
					return;
				}
			}
		}

		if (oldChild instanceof PPragma) {
			if (this.pragmas != null) {
				final int i = this.pragmas.indexOf(oldChild);
				if (i != -1) {
					if (newChild != null) {
						if (newChild instanceof PPragma) {
							oldChild.setParent(null);
							this.pragmas.set(i, (PPragma) newChild);
							newChild.setParent(this);
						}
					} else {
						oldChild.setParent(null);
						this.pragmas.remove(i);
						if (this.pragmas.isEmpty()) {
							this.pragmas = null;
						}
					}
					return;
				}
			}
		}

		if (oldChild instanceof PSyntaxError) {
			if (this.syntaxErrors != null) {
				final int i = this.syntaxErrors.indexOf(oldChild);
				if (i != -1) {
					if (newChild != null) {
						if (newChild instanceof PSyntaxError) {
							oldChild.setParent(null);
							this.syntaxErrors.set(i, (PSyntaxError) newChild);
							newChild.setParent(this);
						}
					} else {
						oldChild.setParent(null);
						this.syntaxErrors.remove(i);
						if (this.syntaxErrors.isEmpty()) {
							this.syntaxErrors = null;
						}
					}
					return;
				}
			}
		}

		if (oldChild instanceof TextNode) {
			if (this._textNode_ != null) {
				final int i = this._textNode_.indexOf(oldChild);
				if (i != -1) {
					if (newChild != null) {
						if (newChild instanceof TextNode) {
							oldChild.setParent(null);
							this._textNode_.set(i, (TextNode) newChild);
							newChild.setParent(this);
						}
					} else {
						oldChild.setParent(null);
						this._textNode_.remove(i);
						if (this._textNode_.isEmpty()) {
							this._textNode_ = null;
						}
					}
					return;
				}
			}
		}

		// Reached when oldChild is none of the four child types, or is not found in the list for
		// its type.
		throw new RuntimeException("Not a child.");
	}

}
