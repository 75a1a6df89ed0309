/*
 * Converts the instance tree into an instance table by walking it depth-first, passing each call
 * the table node its children should hang under. A software configuration node opens a pseudo-task
 * root, and each task node opens a normal-task root. A resource declaration only sets the table's
 * resource name and adds no node of its own. Every other node becomes an InstanceNode under the
 * current parent. Call generateInstanceTable before reading getInstanceTable, or the table stays
 * empty.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.generators;

import com.dravera.ssp.compiler.common.interfaces.ICommonTableNode;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.InstanceNode;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.InstanceRoot;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.InstanceTable;
import com.dravera.ssp.compiler.constants.ETaskType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeNodeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

public class InstanceTableBuilder {

	/*
	 * Instance tree root node
	 */
	private final TreeNode<InstanceTreeData> rootNode;

	/*
	 * Instance table instance 
	 */
	private InstanceTable instanceTable = null;

	/**
	 * Task name of the pseudo-task root created for the software configuration node.
	 */
	private static final String GLOBAL_INSTANCE_NAME = "__global_instance";

	public InstanceTableBuilder(final TreeNode<InstanceTreeData> rootNode) {
		this.rootNode = rootNode;
		this.instanceTable = new InstanceTable();
	}

	/**
	 * Generates the instance table of the instance tree.
	 */
	public void generateInstanceTable() {
		// The root has no table parent, so it must be a configuration or task node; an ordinary
		// node here would reach addChild with a null parent.
		this.buildTableNode(this.rootNode, null);
	}


	/**
	 * Builds an instance table node.
	 * @param node instance tree node to transform into a node of the instance table
	 * @param tableNode the parent node in the instance table
	 */
	private void buildTableNode(final TreeNode<InstanceTreeData> node, final ICommonTableNode tableNode) {

		// Children inherit this value, so a resource node's children attach to the resource's own
		// table parent.
		ICommonTableNode currentTableNode = tableNode;

		if (node.getNodeData().nodeType == InstanceTreeNodeEnum.SOFTWARE_CONFIGURATION) {
			final InstanceRoot globalInstance = new InstanceRoot(ETaskType.PSEUDO_TASK);
			globalInstance.setTaskName(GLOBAL_INSTANCE_NAME);
			this.instanceTable.addRootNode(globalInstance);

			currentTableNode = globalInstance;
		}
		else if (node.getNodeData().nodeType == InstanceTreeNodeEnum.RESOURCE_DECLARATION) {
			this.instanceTable.setResourceName(node.getNodeData().typeName);
			// Only applies when the resource sits directly under a root, such as the global
			// pseudo-task.
			if (currentTableNode instanceof InstanceRoot) {
				((InstanceRoot) currentTableNode).setTaskNumber(node.getNodeData().taskNumber);
			}
		}
		else if (node.getNodeData().nodeType == InstanceTreeNodeEnum.TASK_NODE) {
			final InstanceRoot task = new InstanceRoot(ETaskType.NORMAL_TASK);
			task.setTaskNumber(node.getNodeData().taskNumber);
			// Task names are stored in lower case, so "Main" is listed as "main".
			task.setTaskName(node.getNodeData().typeName.toLowerCase());

			currentTableNode = task;
			this.instanceTable.addRootNode(task);
		}
		else {
			final InstanceNode n = new InstanceNode();

			if (node.getNodeData().channelAOnly) {
				n.setChannelAonly();
			}
			// The code and data access IDs are taken from the node's comment and description
			// fields.
			n.setCodeAccessID(node.getNodeData().comment);
			n.setDataAccessID(node.getNodeData().description);
			n.setInstanceName(node.getNodeData().instanceName);
			n.setPouName(node.getNodeData().typeName);
			n.setPouType(this.toPouType(node.getNodeData().nodeType));
			n.setProtected(node.getNodeData().protectedFlag);
			n.setSspID(node.getNodeData().initialValue);

			currentTableNode.addChild(n);

			// Later children nest under this new node, mirroring the tree's nesting.
			currentTableNode = n;
		}


		for (final TreeNode<InstanceTreeData> child : node.children) {
			this.buildTableNode(child, currentTableNode);
		}
	}



	/**
	 * Transforms the node instance tree node enumeration into an POU type
	 * @param itne instance tree node enumeration
	 * @return pou type
	 */
	private PouTypeEnum toPouType(final InstanceTreeNodeEnum itne) {
		switch (itne) {
		case PSEUDO_POU:
			return PouTypeEnum.PSEUDO_POU;
		case PROGRAM:
			return PouTypeEnum.PROGRAM;
		case FUNCTION_BLOCK:
			return PouTypeEnum.FUNCTION_BLOCK;
		case FUNCTION:
			return PouTypeEnum.FUNCTION;
		case SOFTWARE_CONFIGURATION:
			return PouTypeEnum.SOFTWARE_CONFIGURATION;
		case RESOURCE_DECLARATION:
			return PouTypeEnum.RESOURCE_DECLARATION;
		case DIAGNOSTIC_POU:
			return PouTypeEnum.DIAGNOSTIC_POU;
		}

		// Reached for any node type without a case, such as TASK_NODE, which buildTableNode
		// handles before calling this method.
		return null;
	}


	/**
	 * @return the instance table.
	 */
	public InstanceTable getInstanceTable() {
		return this.instanceTable;
	}
}
