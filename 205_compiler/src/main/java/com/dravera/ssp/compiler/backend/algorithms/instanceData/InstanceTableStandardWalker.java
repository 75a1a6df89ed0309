/*
 * Drives an IInstanceTableVisitor over an instance table. Each task and POU instance is cast to
 * its backend interface and asked to acceptWalker, which hands it back to the traverse method of
 * its level here. Every level wraps its children between a Begin and an End hook, so the visitor
 * sees the resource, each task and each POU instance with its nested children, depth first.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInstance;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceRoot;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceRoot;

/**
 * Walks the instance table depth first: the resource, each of its tasks and, in each task, the
 * POU instances with the instances nested in them, calling the visitor's hooks on the way.
 */
public class InstanceTableStandardWalker implements IInstanceTableWalker {

	/**
	 * The single visitor receives every hook of the walk; the walker keeps no other state between
	 * calls.
	 */
	private final IInstanceTableVisitor visitor;

	public InstanceTableStandardWalker(IInstanceTableVisitor visitor) {
		this.visitor = visitor;
	}

	@Override
	public void traverseInstanceTable(IBackendInstanceTable instanceTable) {
		visitor.actOnResourceBegin(instanceTable.getResourceName());
		// A null task list is treated as empty: the resource still gets both hooks.
		if (instanceTable.getInstances() != null) {
			// Each task must be an IBackendInstanceRoot, or the cast throws ClassCastException.
			for (IInstanceRoot task : instanceTable.getInstances()) {
				((IBackendInstanceRoot) task).acceptWalker(this);
			}
		}
		visitor.actOnResourceEnd(instanceTable.getResourceName());
	}

	@Override
	public void traverseTaskInstance(IBackendInstanceRoot taskInstance) {
		visitor.actOnTaskBegin(taskInstance);
		if (taskInstance.getInstances() != null) {
			for (IInstance instance : taskInstance.getInstances()) {
				((IBackendInstance) instance).acceptWalker(this);
			}
		}
		visitor.actOnTaskEnd(taskInstance);
	}

	@Override
	public void traversePouInstance(IBackendInstance pouInstance) {
		visitor.actOnPouBegin(pouInstance);
		// Recursion through nested instances; a null child list makes this instance a leaf.
		if (pouInstance.getChildInstances() != null) {
			for (IInstance child : pouInstance.getChildInstances()) {
				((IBackendInstance) child).acceptWalker(this);
			}
		}
		// End fires after all descendants, so a visitor can close whatever its Begin hook opened.
		visitor.actOnPouEnd(pouInstance);
	}
}
