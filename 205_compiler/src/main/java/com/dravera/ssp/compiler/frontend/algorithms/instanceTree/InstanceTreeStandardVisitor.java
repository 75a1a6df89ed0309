package com.dravera.ssp.compiler.frontend.algorithms.instanceTree;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTreeBaseWalker;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.InstanceTreeNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import java.util.Iterator;

/**
 * Depth-first walk over the instance tree that calls the assigned visitor's Begin hook of each
 * node, walks the node's children while the visitor answers WORKING, then calls its End hook.
 * NO_TRAVERSAL from a Begin hook skips that node's children; COMPLETE from any hook ends the walk.
 */
public class InstanceTreeStandardVisitor implements IInstanceTreeBaseWalker {

	private IInstanceTreeVisitor visitor;

	private boolean complete = false;

	/**
	 * A visitor must be set with setVisitor before walking.
	 */
	public InstanceTreeStandardVisitor() {
	}

	public InstanceTreeStandardVisitor(IInstanceTreeVisitor visitor) {
		this.visitor = visitor;
	}

	public void setVisitor(IInstanceTreeVisitor visitor) {
		this.visitor = visitor;
		this.complete = false;
	}

	public IInstanceTreeVisitor getVisitor() {
		return visitor;
	}

	@Override
	public void traverseConfigurationNode(ConfigurationNode node) {
		if (complete) {
			return;
		}
		if (begin(visitor.actOnConfigurationNodeBegin(node), node)) {
			end(visitor.actOnConfigurationNodeEnd(node));
		}
	}

	@Override
	public void traverseResourceNode(ResourceNode node) {
		if (complete) {
			return;
		}
		if (begin(visitor.actOnResourceNodeBegin(node), node)) {
			end(visitor.actOnResourceNodeEnd(node));
		}
	}

	@Override
	public void traverseTaskNode(TaskNode node) {
		if (complete) {
			return;
		}
		if (begin(visitor.actOnTaskNodeBegin(node), node)) {
			end(visitor.actOnTaskNodeEnd(node));
		}
	}

	@Override
	public void traversePouNode(PouNode node) {
		if (complete) {
			return;
		}
		if (begin(visitor.actOnPouNodeBegin(node), node)) {
			end(visitor.actOnPouNodeEnd(node));
		}
	}

	/**
	 * Walks the node's children if the Begin hook answered WORKING. Returns whether the End hook is
	 * still to run.
	 */
	private boolean begin(VisitorStateEnum state, InstanceTreeNode node) {
		if (state == VisitorStateEnum.COMPLETE) {
			complete = true;
			return false;
		}
		if (state == VisitorStateEnum.WORKING) {
			Iterator<InstanceTreeNode> children = node.getChildNodeIterator();
			while (children.hasNext() && !complete) {
				children.next().acceptWalker(this);
			}
		}
		return !complete;
	}

	private void end(VisitorStateEnum state) {
		if (state == VisitorStateEnum.COMPLETE) {
			complete = true;
		}
	}
}
