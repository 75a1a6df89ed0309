/*
 * Represents a PLDNode subtype that adds one PIdable child to the identifier and the input and
 * output lists held in the base type. The constructor routes every argument through its setter, so
 * each child is adopted by this node, and clone rebuilds the node the same way from cloned
 * children. removeChild and replaceChild check the identifier and idable first, by identity, and
 * then search the input and output lists.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

public final class APTSCCoilLDNode extends PLDNode {
	private PIdable _idable_;

	public APTSCCoilLDNode() {
		// Constructor
	}

	public APTSCCoilLDNode(
			final TTkIdentifier _nodeId_,
			final PIdable _idable_,
			final List<PInput> _inputs_,
			final List<POutput> _outputs_) {
		// Constructor
		setNodeId(_nodeId_);

		setIdable(_idable_);

		setInputs(_inputs_);

		setOutputs(_outputs_);

	}

	@Override
	public Object clone() {
		// Children are cloned in the order the constructor sets them: identifier, idable, inputs,
		// outputs.
		return new APTSCCoilLDNode(
				cloneNode(this._nodeId_),
				cloneNode(this._idable_),
				cloneList(this._inputs_),
				cloneList(this._outputs_));
	}

	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseAPTSCCoilLDNode(this);
	}

	public PIdable getIdable() {
		return this._idable_;
	}

	/**
	 * Unlinks the current idable, removes the new one from any other parent, then stores it; null
	 * only clears the slot.
	 */
	public void setIdable(final PIdable node) {
		if (this._idable_ != null) {
			this._idable_.parent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}

			node.parent(this);
		}

		this._idable_ = node;
	}

	@Override
	public String toString() {
		// Identifier, idable, inputs and outputs are concatenated in that order with no separator.
		return "" + toString(this._nodeId_) + toString(this._idable_)
				+ toString(this._inputs_) + toString(this._outputs_);
	}

	@Override
	void removeChild(final Node child) {
		// Remove child
		if (this._nodeId_ == child) {
			this._nodeId_ = null;
			return;
		}

		if (this._idable_ == child) {
			this._idable_ = null;
			return;
		}

		// Lists are searched by equals only after both single fields fail to match; a list emptied
		// here becomes null.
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

		if (this._idable_ == oldChild) {
			setIdable((PIdable) newChild);
			return;
		}

		// An input is replaced at the same index, so the order of the other inputs is kept; a null
		// replacement deletes it and nulls the list once it is empty.
		if (oldChild instanceof PInput) {
			if (this._inputs_ != null) {
				final int index = this._inputs_.indexOf((PInput) oldChild);
				if (index != -1) {
					if (newChild != null) {
						if (newChild instanceof PInput) {
							oldChild.parent(null);
							this._inputs_.set(this._inputs_.indexOf((PInput) oldChild), (PInput) newChild);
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

		// Outputs follow the same rules as inputs: in-place swap for a non-null POutput, deletion
		// for null.
		if (oldChild instanceof POutput) {
			if (this._outputs_ != null) {
				final int index = this._outputs_.indexOf((POutput) oldChild);
				if (index != -1) {
					if (newChild != null) {
						if (newChild instanceof POutput) {
							oldChild.parent(null);
							this._outputs_.set(this._outputs_.indexOf((POutput) oldChild), (POutput) newChild);
							newChild.parent(this);
						}
					} else {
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

		// Reached when oldChild is neither single field and is not found in either list.
		throw new RuntimeException("Not a child.");
	}
}
