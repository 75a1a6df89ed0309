/*
 * Gives each begin and end callback of an LNS-node visitor a default body that only returns
 * WORKING, so a concrete visitor overrides just the node kinds it handles. The callbacks come in
 * Begin/End pairs per node kind: global, IO, local and system variables, POUs, pseudo POUs, pseudo
 * tasks, resources and tasks. There are also class nodes for global variables, resources, tasks,
 * task states and processing times. Errors are gathered in one protected list that subclasses can
 * add to and callers read through getErrors.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.ILnsVisitor;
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

import java.util.ArrayList;
import java.util.List;

public abstract class ALnsVisitor implements ILnsVisitor {
	/**
	 * Starts empty for each visitor instance. It is protected so subclasses add their errors to it
	 * directly.
	 */
	protected ArrayList<Exception> errors = new ArrayList<Exception>();

	/**
	 * Global variable nodes and their class node have separate pairs, so a visitor can act on the
	 * grouping node and on each variable independently.
	 */
	@Override
	public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode g) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitGlobalVariableClassBegin(LnsGlobalVariableClassNode g) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitGlobalVariableClassEnd(LnsGlobalVariableClassNode g) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode g) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode ioVariable) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode ioVariable) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode localVariable) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode localVariable) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitPouNodeBegin(LnsPouNode p) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode p) {
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Pseudo POU and pseudo task nodes get callbacks distinct from real POUs and tasks, so
	 * overriding visitPouNodeBegin does not cover them.
	 */
	@Override
	public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode ppouNode) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode ppouNode) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode ptaskNode) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode ptaskNode) {
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Resource class and resource node are separate kinds, like the task class and task pair
	 * further down.
	 */
	@Override
	public VisitorStateEnum visitResourceClassNodeBegin(LnsResourceClassNode resourceClass) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode resourceClass) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitResourceNodeBegin(LnsResourceNode resource) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode resource) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskClassBegin(LnsTaskClassNode taskClassNode) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode taskClassNode) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskNodeBegin(LnsTaskNode taskNode) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode taskNode) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitSystemVariableBegin(LnsSystemVariableNode g) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitSystemVariableEnd(LnsSystemVariableNode g) {
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Task processing-time and task-state classes have pairs of their own, separate from
	 * visitTaskClassBegin and visitTaskClassEnd.
	 */
	@Override
	public VisitorStateEnum visitTaskProcessingTimeClassBegin(LnsTaskProcessingTimeClassNode g) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskProcessingTimeClassEnd(LnsTaskProcessingTimeClassNode ptaskNode) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskStateClassBegin(LnsTaskStateClassNode g) {

		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskStateClassEnd(LnsTaskStateClassNode g) {
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Returns the field itself, not a copy, so errors added after this call still show up in the
	 * caller's list, and the caller can change it.
	 */
	@Override
	public List<Exception> getErrors() {
		return errors;
	}
}
