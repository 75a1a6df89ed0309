/*
 * Builds one task that holds a single program and no pseudo POU, runs the visitor's resource and
 * task callbacks on it, and checks that the first child of the task state class node has no
 * reference name.
 */
package com.dravera.ssp.compiler.backend.algorithms;

import static org.junit.Assert.assertNull;

import com.dravera.ssp.compiler.backend.model.instanceData.MscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.runtimeConfiguration.BackendInstanceRoot;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskStateClassNode;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.InstanceNode;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.InstanceRoot;
import com.dravera.ssp.compiler.constants.ETaskType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import org.junit.Test;

/**
 * The local name service tree the visitor builds from the instance table.
 */
public class LnsInstanceTreeVisitorTest {

	@Test
	public void aTaskWithoutPseudoPouGivesItsTaskStateNoReferenceName() {
		InstanceNode program = new InstanceNode();
		program.setInstanceName("prg1");
		program.setPouName("P1");
		program.setPouType(PouTypeEnum.PROGRAM);
		InstanceRoot task = new InstanceRoot(ETaskType.NORMAL_TASK);
		task.setTaskName("T1");
		task.setTaskNumber(1);
		task.add(program);
		// The same empty heap list fills all six template-list slots of the aligned data.
		BackendInstanceTemplateList empty = new BackendInstanceTemplateList(ETemplateListType.HEAP_TEMPLATE_LIST);
		LnsInstanceTreeVisitor visitor = new LnsInstanceTreeVisitor(new MscAlignedData(empty, empty, empty, empty, empty, empty));

		// Order matters: the resource begins first, and the lookup below goes to root child 0,
		// then to its child 0, to reach the task's class node.
		visitor.actOnResourceBegin("res");
		visitor.actOnTaskBegin(new BackendInstanceRoot(task));

		ALnsNode taskClass = (ALnsNode) ((ALnsNode) visitor.getLnsTree().getChildNodes().get(0)).getChildNodes().get(0);
		for (Object child : taskClass.getChildNodes()) {
			if (child instanceof LnsTaskStateClassNode) {
				assertNull(((ALnsNode) ((ALnsNode) child).getChildNodes().get(0)).getReferenceName());
				return;
			}
		}
		// Reached only when no child of the task class node is a LnsTaskStateClassNode.
		throw new AssertionError("no task state node");
	}
}
