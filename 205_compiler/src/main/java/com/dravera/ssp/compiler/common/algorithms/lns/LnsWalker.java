package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.ILnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskProcessingTimeClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskStateClassNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.List;

/**
 * Depth-first walker over the LNS tree. Every traverse method follows the same protocol: the
 * visitor's Begin call decides whether the children are visited, then the End call runs. Once
 * isStopped is set, every later traverse call returns at once, so neither Begin nor End runs for
 * any further node until setVisitor clears the flag.
 */
public class LnsWalker implements ILnsWalker {

	// Attribute
	/**
	 * The visitor that shall be used in traversal.
	 */
	private ILnsVisitor visitor = null;

	/**
	 * Shows whether the walker is stopped.
	 */
	private boolean isStopped = false;

	// Public methods
	/**
	 * Constructor setting the visitor.
	 * 
	 * @param visitor
	 *            the visitor.
	 */
	public LnsWalker(ILnsVisitor visitor) {
		// The visitor is not checked for null; every traverse call dereferences it.
		this.visitor = visitor;
	}

	/**
	 * Set a new visitor.
	 * 
	 * @param visitor
	 */
	public void setVisitor(ILnsVisitor visitor) {
		// Clears the stop flag so a walker stopped by a previous visitor can be reused with a new
		// one.
		this.isStopped = false;
		this.visitor = visitor;
	}

	/**
	 * Traverse the given node.
	 */
	@Override
	public void traverseGlobalVariableClassNode(LnsGlobalVariableClassNode node) {
		// checks if traversal has been stopped
		if (this.isStopped) {
			// A stopped walker visits nothing more, neither Begin nor End, for this node and its
			// subtree.
			return;
		}
		// traverse children by calling their walker functions
		VisitorStateEnum state = visitor.visitGlobalVariableClassBegin(node);
		boolean visitorReturn = descendChildren(state, node);
		if (!visitorReturn) {
			// Begin reported completion, so End is not called for this node.
			isStopped = true;
			return;
		}
		// End returning COMPLETE stops the walker; any other state lets the parent go on with the
		// next sibling.
		state = visitor.visitGlobalVariableClassEnd(node);
		if (state == VisitorStateEnum.COMPLETE) {
			isStopped = true;
		}
	}

	/**
	 * Traverse the given node.
	 */
	@Override
	public void traverseGlobalVariableNode(LnsGlobalVariableNode node) {
		// checks if traversal has been stopped
		if (this.isStopped) {
			return;
		}
		// traverse children by calling their walker functions
		VisitorStateEnum state = visitor.visitGlobalVariableBegin(node);
		boolean visitorReturn = descendChildren(state, node);
		if (!visitorReturn) {
			isStopped = true;
			return;
		}
		state = visitor.visitGlobalVariableEnd(node);
		if (state == VisitorStateEnum.COMPLETE) {
			isStopped = true;
		}
	}

	/**
	 * Traverse the given node.
	 */
	@Override
	public void traverseIOVariableNode(LnsIOVariableNode node) {
		// checks if traversal has been stopped
		if (this.isStopped) {
			return;
		}
		// traverse children by calling their walker functions
		VisitorStateEnum state = visitor.visitIOVariableBegin(node);
		boolean visitorReturn = descendChildren(state, node);
		if (!visitorReturn) {
			isStopped = true;
			return;
		}
		state = visitor.visitIOVariableEnd(node);
		if (state == VisitorStateEnum.COMPLETE) {
			isStopped = true;
		}
	}

	/**
	 * Traverse the given node.
	 */
	@Override
	public void traverseLocalVariableNode(LnsLocalVariableNode node) {
		// checks if traversal has been stopped
		if (this.isStopped) {
			return;
		}
		// traverse children by calling their walker functions
		VisitorStateEnum state = visitor.visitLocalVariableBegin(node);
		boolean visitorReturn = descendChildren(state, node);
		if (!visitorReturn) {
			isStopped = true;
			return;
		}
		state = visitor.visitLocalVariableEnd(node);
		if (state == VisitorStateEnum.COMPLETE) {
			isStopped = true;
		}
	}

	/**
	 * Traverse the given node.
	 */
	@Override
	public void traversePouNode(LnsPouNode node) {
		// checks if traversal has been stopped
		if (this.isStopped) {
			return;
		}
		// traverse children by calling their walker functions
		VisitorStateEnum state = visitor.visitPouNodeBegin(node);
		boolean visitorReturn = descendChildren(state, node);
		if (!visitorReturn) {
			isStopped = true;
			return;
		}
		state = visitor.visitPouNodeEnd(node);
		if (state == VisitorStateEnum.COMPLETE) {
			isStopped = true;
		}
	}

	/**
	 * Traverse the given node.
	 */
	@Override
	public void traversePseudoPouNode(LnsPseudoPouNode node) {
		// checks if traversal has been stopped
		if (this.isStopped) {
			return;
		}
		// traverse children by calling their walker functions
		VisitorStateEnum state = visitor.visitPseudoPouNodeBegin(node);
		boolean visitorReturn = descendChildren(state, node);
		if (!visitorReturn) {
			isStopped = true;
			return;
		}
		state = visitor.visitPseudoPouNodeEnd(node);
		if (state == VisitorStateEnum.COMPLETE) {
			isStopped = true;
		}
	}

	/**
	 * Traverse the given node.
	 */
	@Override
	public void traversePseudoTaskNode(LnsPseudoTaskNode node) {
		// checks if traversal has been stopped
		if (this.isStopped) {
			return;
		}
		// traverse children by calling their walker functions
		VisitorStateEnum state = visitor.visitPseudoTaskNodeBegin(node);
		boolean visitorReturn = descendChildren(state, node);
		if (!visitorReturn) {
			isStopped = true;
			return;
		}
		state = visitor.visitPseudoTaskNodeEnd(node);
		if (state == VisitorStateEnum.COMPLETE) {
			isStopped = true;
		}
	}

	/**
	 * Traverse the given node.
	 */
	@Override
	public void traverseResourceClassNode(LnsResourceClassNode node) {
		// checks if traversal has been stopped
		if (this.isStopped) {
			return;
		}
		// traverse children by calling their walker functions
		VisitorStateEnum state = visitor.visitResourceClassNodeBegin(node);
		boolean visitorReturn = descendChildren(state, node);
		if (!visitorReturn) {
			isStopped = true;
			return;
		}
		state = visitor.visitResourceClassNodeEnd(node);
		if (state == VisitorStateEnum.COMPLETE) {
			isStopped = true;
		}
	}

	/**
	 * Traverse the given node.
	 */
	@Override
	public void traverseResourceNode(LnsResourceNode node) {
		// checks if traversal has been stopped
		if (this.isStopped) {
			return;
		}
		// traverse children by calling their walker functions
		VisitorStateEnum state = visitor.visitResourceNodeBegin(node);
		boolean visitorReturn = descendChildren(state, node);
		if (!visitorReturn) {
			isStopped = true;
			return;
		}
		state = visitor.visitResourceNodeEnd(node);
		if (state == VisitorStateEnum.COMPLETE) {
			isStopped = true;
		}
	}

	/**
	 * Traverse the given node.
	 */
	@Override
	public void traverseTaskClassNode(LnsTaskClassNode node) {
		// checks if traversal has been stopped
		if (this.isStopped) {
			return;
		}
		// traverse children by calling their walker functions
		VisitorStateEnum state = visitor.visitTaskClassBegin(node);
		boolean visitorReturn = descendChildren(state, node);
		if (!visitorReturn) {
			isStopped = true;
			return;
		}
		state = visitor.visitTaskClassEnd(node);
		if (state == VisitorStateEnum.COMPLETE) {
			isStopped = true;
		}
	}

	/**
	 * Traverse the given node.
	 */
	@Override
	public void traverseTaskNode(LnsTaskNode node) {
		// checks if traversal has been stopped
		if (this.isStopped) {
			return;
		}
		// traverse children by calling their walker functions
		VisitorStateEnum state = visitor.visitTaskNodeBegin(node);
		boolean visitorReturn = descendChildren(state, node);
		if (!visitorReturn) {
			isStopped = true;
			return;
		}
		state = visitor.visitTaskNodeEnd(node);
		if (state == VisitorStateEnum.COMPLETE) {
			isStopped = true;
		}
	}

	/**
	 * Traverse the given node.
	 */
	@Override
	public void traverseTaskProcessingTimeClassNode(LnsTaskProcessingTimeClassNode node) {
		// checks if traversal has been stopped
		if (this.isStopped) {
			return;
		}
		// traverse children by calling their walker functions
		VisitorStateEnum state = visitor.visitTaskProcessingTimeClassBegin(node);
		boolean visitorReturn = descendChildren(state, node);
		if (!visitorReturn) {
			isStopped = true;
			return;
		}
		state = visitor.visitTaskProcessingTimeClassEnd(node);
		if (state == VisitorStateEnum.COMPLETE) {
			isStopped = true;
		}
	}

	/**
	 * Traverse the given node.
	 */
	@Override
	public void traverseTaskStateClassNode(LnsTaskStateClassNode node) {
		// checks if traversal has been stopped
		if (this.isStopped) {
			return;
		}
		// traverse children by calling their walker functions
		VisitorStateEnum state = visitor.visitTaskStateClassBegin(node);
		boolean visitorReturn = descendChildren(state, node);
		if (!visitorReturn) {
			isStopped = true;
			return;
		}
		state = visitor.visitTaskStateClassEnd(node);
		if (state == VisitorStateEnum.COMPLETE) {
			isStopped = true;
		}
	}

	/**
	 * Traverse the given node.
	 */
	@Override
	public void traverseSystemVariableNode(LnsSystemVariableNode node) {
		// checks if traversal has been stopped
		if (this.isStopped) {
			return;
		}
		// traverse children by calling their walker functions
		VisitorStateEnum state = visitor.visitSystemVariableBegin(node);
		boolean visitorReturn = descendChildren(state, node);
		if (!visitorReturn) {
			isStopped = true;
			return;
		}
		state = visitor.visitSystemVariableEnd(node);
		if (state == VisitorStateEnum.COMPLETE) {
			isStopped = true;
		}
	}

	// Private methods	
	/**
	 * Let the given node descend.
	 * 
	 * @param state
	 *            the current state of the node.
	 * @param node
	 *            the node.
	 * @return false if the visitor reported completion, true otherwise.
	 */
	private boolean descendChildren(VisitorStateEnum state, ILnsNode node) {
		// traverses the descendants of the given node to accept the walker
		if (state == VisitorStateEnum.WORKING) {
			// A null child list is treated like an empty one, so the node acts as a leaf.
			List<? extends ILnsNode> children = node.getChildNodes();
			if (children != null) {
				// Each child must be an ALnsNode, otherwise the cast throws ClassCastException.
				// The loop does not check isStopped itself; remaining children are still handed to
				// acceptWalker after a stop.
				for (ILnsNode childNode : children) {
					((ALnsNode) childNode).acceptWalker(this);
				}
			}
		} else if (state == VisitorStateEnum.COMPLETE) {
			// Reported back to the caller so it can set isStopped and skip the End call.
			return false;
		}
		// WORKING after the children have been walked, and any state other than COMPLETE, both
		// count as continuing.
		return true;
	}
}
