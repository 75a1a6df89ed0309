package com.dravera.ssp.compiler.frontend.model.derivedData;

import com.dravera.ssp.compiler.frontend.interfaces.ITaskConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTreeBaseWalker;

import java.util.Iterator;

/**
 * A task of a resource in the instance tree; its children are the program instances it runs.
 */
public class TaskNode extends InstanceTreeNode {

	private ITaskConfiguration taskData;

	private int taskNumber;

	@Override
	public void acceptWalker(IInstanceTreeBaseWalker walker) {
		walker.traverseTaskNode(this);
	}

	/**
	 * The task's declaration in the resource.
	 */
	public ITaskConfiguration getTaskData() {
		return taskData;
	}

	public void setTaskData(ITaskConfiguration taskData) {
		this.taskData = taskData;
	}

	public int getTaskNumber() {
		return taskNumber;
	}

	public void setTaskNumber(int taskNumber) {
		this.taskNumber = taskNumber;
	}

	/**
	 * The program instance the task runs: its first POU child, or null when it has none.
	 */
	public PouNode getTaskProgram() {
		Iterator<InstanceTreeNode> children = getChildNodeIterator();
		while (children.hasNext()) {
			InstanceTreeNode child = children.next();
			if (child instanceof PouNode) {
				return (PouNode) child;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return "[TaskNode]\n" + getClass().toString() + "\nTask name: " + getNodeName() + "\n";
	}
}
