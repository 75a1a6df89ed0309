/*
 * Graph node with an identifier, a PIdable, and lists of inputs and outputs. Only the PIdable slot
 * is declared here; the rest are inherited from PLDNode. Single slots change through setters that
 * maintain parent links, while list entries are edited in place by removeChild and replaceChild,
 * which collapse a list to null once it empties. clone rebuilds the node from cloneNode and
 * cloneList through the four-argument constructor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

/**
 * AST node ANCCLDNode, built the same way as APTSCLDNode.
 */
public final class ANCCLDNode extends PLDNode {
	private PIdable _idable_;

	public ANCCLDNode() {
		// Constructor
	}

	public ANCCLDNode(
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
		return new ANCCLDNode(
				cloneNode(this._nodeId_),
				cloneNode(this._idable_),
				cloneList(this._inputs_),
				cloneList(this._outputs_));
	}

	@Override
	public void apply(final Switch sw) {
		((Analysis) sw).caseANCCLDNode(this);
	}

	public PIdable getIdable() {
		return this._idable_;
	}

	/**
	 * Releases the old PIdable, detaches the new one from any former parent, then adopts it, so no
	 * node sits under two parents.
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
		return "" + toString(this._nodeId_) + toString(this._idable_)
				+ toString(this._inputs_) + toString(this._outputs_);
	}

	/**
	 * Single slots are matched by reference, while list entries go through List.remove, which
	 * matches by equals. A list that becomes empty is set to null, so no empty list is left
	 * behind; for example, removing the only input leaves _inputs_ null.
	 */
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

		// The instanceof test picks which list to search. An input not found in _inputs_ falls
		// through to the output check and then to the final exception.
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
						// A null replacement deletes the entry. Removing the last entry sets the
						// list to null, the same as removeChild does.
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

		throw new RuntimeException("Not a child.");
	}
}
