package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

/**
 * Numbers the tasks of the instance tree in the order they are walked, the first one 1.
 */
public class InstanceTreeNumberGenerator extends InstanceTreeBaseVisitor {

	private int taskCount = 0;

	@Override
	public VisitorStateEnum actOnTaskNodeBegin(final TaskNode taskNode) {
		taskCount++;
		taskNode.setTaskNumber(taskCount);
		return VisitorStateEnum.WORKING;
	}
}
