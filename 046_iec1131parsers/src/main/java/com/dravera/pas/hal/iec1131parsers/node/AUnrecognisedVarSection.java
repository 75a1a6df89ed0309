package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AUnrecognisedVarSection extends PSection {
	/**
	 * Null stands for no text nodes; the setters and the removal paths turn an empty list into
	 * null.
	 */
	private LinkedList<TextNode> _textNode_;

	public AUnrecognisedVarSection() {
		super();
		this._textNode_ = null;
	}

	/**
	 * Section-level lists go to the inherited setters; text nodes must be attached afterwards.
	 */
	public AUnrecognisedVarSection(final List<PComment> _comment_, final List<PPragma> _pragma_,
			final List<PSyntaxError> _syntaxError_) {
		super();

		this.setComment(_comment_);

		this.setPragma(_pragma_);

		this.setSyntaxError(_syntaxError_);

	}

	@Override
	public Object clone() {
		final AUnrecognisedVarSection node = new AUnrecognisedVarSection(
				cloneList(this.comments), cloneList(this.pragmas),
				cloneList(this.syntaxErrors));
		node.setTextNode(cloneList(this._textNode_));
		return node;
	}

	/**
	 * Fails with ClassCastException if the Switch is not an Analysis.
	 */
	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAUnrecognisedVarSection(this);
	}

	/**
	 * Live list or null; changing it directly does not update parent links.
	 */
	public LinkedList<TextNode> getTextNode() {
		return this._textNode_;
	}

	/**
	 * The old nodes are detached before the argument is checked, so a null or empty list clears
	 * the section and leaves those nodes parentless.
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
		// Example: calling with this section's own [t1, t2] first clears both parents, the copy
		// keeps [t1, t2] through clear(), and both are added back and reparented here.
		final List<TextNode> copy = new LinkedList<TextNode>(list);
		if (this._textNode_ == null) {
			this._textNode_ = new LinkedList<>();
		}
		this._textNode_.clear();
		this._textNode_.addAll(copy);
		for (final TextNode e : this._textNode_) {
			// Skipping removeChild for a node already parented here avoids removing it from the
			// list being iterated.
			if (e.parent() != null && e.parent() != this) {
				e.parent().removeChild(e);
			}

			e.setParent(this);
		}
	}

	/**
	 * Example: adding t1 twice leaves [t1]; adding t2 that belongs to another node removes it
	 * there first, then appends it here.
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
	 * Example: with [t1], addAllTextNode([t1]) gives [t1, t1]; the loop then skips both because
	 * their parent is already this section.
	 */
	public void addAllTextNode(final Collection<? extends TextNode> list) {
		if (list == null) {
			return;
		}
		if (this._textNode_ == null) {
			this._textNode_ = new LinkedList<>();
		}
		this._textNode_.addAll(list);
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
		return AUnrecognisedVarSection.listToString(this.comments)
				+ AUnrecognisedVarSection.listToString(this.pragmas)
				+ AUnrecognisedVarSection.listToString(this.syntaxErrors)
				+ AUnrecognisedVarSection.listToString(this._textNode_);
	}

	/**
	 * Removes child from the first list that holds it, nulls that list if it empties, and throws
	 * "Not a child." if no list holds it; the child's parent field is not touched.
	 */
	@Override
	void removeChild(final Node child) {
		if ((this.comments != null) && this.comments.remove(child)) {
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
	 * Only the list matching oldChild's runtime type is searched; if oldChild is missing from it,
	 * the later checks fail too and the exception is thrown.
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

		throw new RuntimeException("Not a child.");
	}

}
