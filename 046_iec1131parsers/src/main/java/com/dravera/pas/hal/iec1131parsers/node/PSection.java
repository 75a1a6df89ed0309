package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class PSection extends TextNode {
	LinkedList<PComment> comments = null;
	LinkedList<PPragma> pragmas = null;
	LinkedList<PSyntaxError> syntaxErrors = null;

	public LinkedList<PComment> getComment() {
		return this.comments;
	}

	/**
	 * Old entries are detached first, even ones that reappear in the new list, because the loop
	 * below re-attaches them. A null or empty list leaves the field null, so getComment then
	 * returns null rather than an empty list.
	 */
	public void setComment(List<PComment> list) {
		if (this.comments != null) {
			for (final PComment e : this.comments) {
				e.setParent(null);
			}
		}
		if ((list != null) && (list.size() > 0)) {
			// The list is copied before clear() so that passing this section's own list back in
			// does not empty it: with comments = [a, b], setComment(getComment()) still ends with
			// [a, b].
			List<PComment> copy = new LinkedList<PComment>(list);
			if (this.comments == null) {
				this.comments = new LinkedList<PComment>();
			}
			this.comments.clear();
			this.comments.addAll(copy);

			for (PComment e : this.comments) {
				// Entries already under this section are not passed to removeChild.
				if (e.parent() != null && e.parent() != this) {
					e.parent().removeChild(e);
				}
				e.setParent(this);
			}
		} else {
			this.comments = null;
		}
	}

	public void addComment(PComment e) {
		if (this.comments == null) {
			this.comments = new LinkedList<PComment>();
		}
		// Membership uses contains, so adding an element that is already listed does nothing, not
		// even a reparent.
		if (!this.comments.contains(e)) {
			if (e.parent() != null) {
				e.parent().removeChild(e);
			}
			e.setParent(this);
			this.comments.add(e);
		}
	}

	/**
	 * Elements are appended with no contains check, and a null argument is ignored; an empty
	 * collection still leaves an empty, non-null list behind. The loop then walks the whole list
	 * but only reparents entries whose parent is not this section.
	 */
	public void addAllComment(Collection<? extends PComment> list) {
		if (list != null) {
			if (this.comments == null) {
				this.comments = new LinkedList<PComment>();
			}
			this.comments.addAll(list);

			for (PComment e : this.comments) {
				if (e.parent() != this) {
					if (e.parent() != null) {
						e.parent().removeChild(e);
					}
					e.setParent(this);
				}
			}
		}
	}

	public LinkedList<PPragma> getPragma() {
		return this.pragmas;
	}

	public void setPragma(List<PPragma> list) {
		if (this.pragmas != null) {
			for (final PPragma e : this.pragmas) {
				e.setParent(null);
			}
		}
		if ((list != null) && (list.size() > 0)) {
			List<PPragma> copy = new LinkedList<PPragma>(list);
			if (this.pragmas == null) {
				this.pragmas = new LinkedList<PPragma>();
			}
			this.pragmas.clear();
			this.pragmas.addAll(copy);

			for (PPragma e : this.pragmas) {
				if (e.parent() != null && e.parent() != this) {
					e.parent().removeChild(e);
				}
				e.setParent(this);
			}
		} else {
			this.pragmas = null;
		}
	}

	public void addPragma(PPragma e) {
		if (this.pragmas == null) {
			this.pragmas = new LinkedList<PPragma>();
		}
		if (!this.pragmas.contains(e)) {
			if (e.parent() != null) {
				e.parent().removeChild(e);
			}
			e.setParent(this);
			this.pragmas.add(e);
		}
	}

	public void addAllPragma(Collection<? extends PPragma> list) {
		if (list != null) {
			if (this.pragmas == null) {
				this.pragmas = new LinkedList<PPragma>();
			}
			this.pragmas.addAll(list);

			for (PPragma e : this.pragmas) {
				if (e.parent() != this) {
					if (e.parent() != null) {
						e.parent().removeChild(e);
					}
					e.setParent(this);
				}
			}
		}
	}

	public LinkedList<PSyntaxError> getSyntaxError() {
		return this.syntaxErrors;
	}

	/**
	 * Same rules as setComment, applied to the syntax error list.
	 */
	public void setSyntaxError(List<PSyntaxError> list) {
		if (this.syntaxErrors != null) {
			for (final PSyntaxError e : this.syntaxErrors) {
				e.setParent(null);
			}
		}
		if ((list != null) && (list.size() > 0)) {
			List<PSyntaxError> copy = new LinkedList<PSyntaxError>(list);
			if (this.syntaxErrors == null) {
				this.syntaxErrors = new LinkedList<PSyntaxError>();
			}
			this.syntaxErrors.clear();
			this.syntaxErrors.addAll(copy);

			for (PSyntaxError e : this.syntaxErrors) {
				if (e.parent() != null && e.parent() != this) {
					e.parent().removeChild(e);
				}
				e.setParent(this);
			}
		} else {
			this.syntaxErrors = null;
		}
	}

	public void addSyntaxError(PSyntaxError e) {
		if (this.syntaxErrors == null) {
			this.syntaxErrors = new LinkedList<PSyntaxError>();
		}
		if (!this.syntaxErrors.contains(e)) {
			if (e.parent() != null) {
				e.parent().removeChild(e);
			}
			e.setParent(this);
			this.syntaxErrors.add(e);
		}
	}

	public void addAllSyntaxError(Collection<? extends PSyntaxError> list) {
		if (list != null) {
			if (this.syntaxErrors == null) {
				this.syntaxErrors = new LinkedList<PSyntaxError>();
			}
			this.syntaxErrors.addAll(list);

			for (PSyntaxError e : this.syntaxErrors) {
				if (e.parent() != this) {
					if (e.parent() != null) {
						e.parent().removeChild(e);
					}
					e.setParent(this);
				}
			}
		}
	}
}
