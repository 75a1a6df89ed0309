/*
 * Represents a PLDNode subtype with no fields of its own: only the identifier and the input and
 * output lists held in the base type. It supplies cloning, visitor dispatch, printing and the
 * child hooks over those three parts.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

public final class APrLDNode extends PLDNode {

	public APrLDNode() {
		// Constructor
	}

	public APrLDNode(
			final TTkIdentifier _nodeId_,
			final List<PInput> _inputs_,
			final List<POutput> _outputs_) {
		// Constructor
		setNodeId(_nodeId_);

		setInputs(_inputs_);

		setOutputs(_outputs_);

	}

	@Override
	public Object clone() {
		// Identifier and both lists are cloned and set through the constructor, giving the copy
		// its own children.
		return new APrLDNode(
				cloneNode(this._nodeId_),
				cloneList(this._inputs_),
				cloneList(this._outputs_));
	}

	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAPrLDNode(this);
	}

	@Override
	public String toString() {
		// Identifier, inputs and outputs are concatenated in that order with no separator.
		return "" + toString(this._nodeId_) + toString(this._inputs_)
				+ toString(this._outputs_);
	}

	@Override
	void removeChild(final Node child) {
		// Remove child
		if (this._nodeId_ == child) {
			this._nodeId_ = null;
			return;
		}

		// Lists are searched by equals after the identifier check; an emptied list is set to null.
		if (this._inputs_ != null && this._inputs_.remove(child)) {
			if (this._inputs_.isEmpty()) {
				this._inputs_ = null;
			}
			return;
		}

		if (this._outputs_ != null && this._outputs_.remove(child)) {
			if (this._outputs_.isEmpty()) {
				this._outputs_ = null;
			}
			return;
		}

		throw new RuntimeException("Not a child.");
	}

	@Override
	void replaceChild(final Node oldChild, final Node newChild) {
		// Replace child
		if (this._nodeId_ == oldChild) {
			setNodeId((TTkIdentifier) newChild);
			return;
		}

		if (oldChild instanceof PInput) {
			if (this._inputs_ != null) {
				final int index = this._inputs_.indexOf((PInput) oldChild);
				if (index != -1) {
					if (newChild != null) {
						if (newChild instanceof PInput) {
							oldChild.parent(null);
							// The index found above is reused, so the new input takes exactly the
							// old one's position.
							this._inputs_.set(index, (PInput) newChild);
							newChild.parent(this);
						}
					} else {
						oldChild.parent(null);
						this._inputs_.remove(index);
						if (this._inputs_.isEmpty()) {
							this._inputs_ = null;
						}
					}
					return;
				}
			}
		}

		if (oldChild instanceof POutput) {
			if (this._outputs_ != null) {
				final int index = this._outputs_.indexOf((POutput) oldChild);
				if (index != -1) {
					if (newChild != null) {
						if (newChild instanceof POutput) {
							oldChild.parent(null);
							// Same in-place write for outputs, at the index found by indexOf.
							this._outputs_.set(index, (POutput) newChild);
							newChild.parent(this);
						}
					} else {
						// A null replacement removes the output, and the list becomes null once it
						// holds nothing.
						oldChild.parent(null);
						this._outputs_.remove(index);
						if (this._outputs_.isEmpty()) {
							this._outputs_ = null;
						}
					}
					return;
				}
			}
		}

		// Reached when oldChild is not the identifier and appears in neither list.
		throw new RuntimeException("Not a child.");
	}
}
