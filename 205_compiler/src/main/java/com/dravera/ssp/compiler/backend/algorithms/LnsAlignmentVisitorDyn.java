/*
 * Fills in the offset and size of each variable node in the Lns tree as the visitor walks it.
 * Global, local and IO variables take both values from the aligned instance object that the
 * LnsInstanceObjectFinder finds for the node. System variables instead get the value of their
 * ESystemInformationVariables entry as offset and the size of a DINT. IO variables whose instance
 * object has type VALID_BIT are also marked for deletion.
 */
package com.dravera.ssp.compiler.backend.algorithms;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.constants.ESystemInformationVariables;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

/**
 * Sets each variable node's offset and size from its aligned instance object. Unlike
 * {@link LnsAlignmentVisitor} it leaves arrays whole: {@link LnsComplexTypeVisitorDyn} gives their
 * levels dynamic access afterwards and adds the parents' offsets.
 */
public class LnsAlignmentVisitorDyn extends ALnsVisitor {

	/**
	 * Built once from the aligned data; every variable hook reads offsets and sizes through it.
	 */
	private final LnsInstanceObjectFinder instanceObjectFinder;

	public LnsAlignmentVisitorDyn(IMscAlignedData alignedData) {
		instanceObjectFinder = new LnsInstanceObjectFinder(alignedData);
	}

	@Override
	public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode node) {
		copyOffsetAndSize(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode node) {
		copyOffsetAndSize(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode node) {
		// The offset and size are copied before the type check, so a node marked for deletion
		// still carries them.
		if (copyOffsetAndSize(node).getTypeEnum() == ETypeData.VALID_BIT) {
			node.setDeleteFlag(true);
		}
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitSystemVariableBegin(LnsSystemVariableNode node) {
		// An unknown name falls back to TASK_STATE, as in LnsAlignmentVisitor.
		ESystemInformationVariables systemVariable = ESystemInformationVariables.TASK_STATE;
		// There is no break, so if several values share a name, the last match wins.
		for (ESystemInformationVariables value : ESystemInformationVariables.values()) {
			if (value.getName().equals(node.getName())) {
				systemVariable = value;
			}
		}
		node.setOffset(systemVariable.getValue());
		// Every system variable gets the DINT size, whichever entry matched.
		node.setSize(ETypeData.DINT.getSize());
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Returns the instance object so a caller can inspect its type after the copy.
	 */
	private IBackendInstanceObject copyOffsetAndSize(ALnsNode node) {
		IBackendInstanceObject instanceObject = instanceObjectFinder.search(node);
		node.setOffset(instanceObject.getOffset());
		node.setSize(instanceObject.getSize());
		return instanceObject;
	}
}
