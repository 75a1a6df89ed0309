/*
 * Builds the typed nodes of the LNS tree and fills each node's attributes in one of three ways.
 * Container and class nodes start from fixed blank defaults set by resetNodeDefaults. Variable and
 * POU nodes copy their attributes from an IInstanceObject plus a task id through
 * copyInstanceAttributes. System information variables are built from either a frontend TaskNode
 * or a backend IBackendInstanceRoot, each with a plain overload and a variant that also sets the
 * name and type. getNameWithoutClassQualifiers joins the names along an LNS node path into a
 * dotted string.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.AccessInformation;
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
import com.dravera.ssp.compiler.common.model.sspNamespace.ASspInstanceType;
import com.dravera.ssp.compiler.constants.EAccessMode;
import com.dravera.ssp.compiler.constants.ESystemInformationVariables;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import java.util.Iterator;

/**
 * Stateless holder of static factories. Every node it returns gets a fresh AccessInformation, so
 * no two nodes share one.
 */
public class LnsUtil {
	
	
	/**
	 * Class and container factories such as this one only construct the node and apply
	 * resetNodeDefaults, so the node starts with an UNDEFINED type and the task number 65535.
	 */
	public static LnsResourceClassNode createResourceClassNode() {
		LnsResourceClassNode currentNode = new LnsResourceClassNode(new AccessInformation());
		resetNodeDefaults(currentNode);
		return currentNode;
	}
	
	public static LnsResourceNode createResourceNode(String name) {
		LnsResourceNode currentNode = new LnsResourceNode(name, new AccessInformation());
		resetNodeDefaults(currentNode);
		return currentNode;
	}
	
	public static LnsTaskClassNode createTaskClassNode() {
		LnsTaskClassNode currentNode = new LnsTaskClassNode(new AccessInformation());
		resetNodeDefaults(currentNode);
		return currentNode;
	}
	
	public static LnsTaskProcessingTimeClassNode createTaskProcessingTimeClassNode() {
		LnsTaskProcessingTimeClassNode currentNode = new LnsTaskProcessingTimeClassNode(new AccessInformation());
		resetNodeDefaults(currentNode);
		return currentNode;
	}

	public static LnsTaskStateClassNode createTaskStateClassNode() {
		LnsTaskStateClassNode currentNode = new LnsTaskStateClassNode(new AccessInformation());
		resetNodeDefaults(currentNode);
		return currentNode;
	}

	/**
	 * Does not call resetNodeDefaults and leaves the type name unset, but takes its task number
	 * from the TaskNode. The node is always READ_ONLY and its name is the task's node name in
	 * lower case.
	 */
	public static LnsSystemVariableNode createSystemInformationVariable(TaskNode node) {
		LnsSystemVariableNode currentNode = new LnsSystemVariableNode(node.getNodeName().toLowerCase(), new AccessInformation());
		currentNode.setAccessInformationValid(false);
		currentNode.setAccessMode(EAccessMode.READ_ONLY);
		currentNode.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
		currentNode.setStorageClass(StorageClassEnum.UNDEFINED);
		currentNode.setSymbolClass(SymbolClassEnum.UNDEFINED);
		currentNode.setType(ETypeData.UNDEFINED);
		currentNode.setTaskNumber(node.getTaskNumber());
		currentNode.setPou(false);
		currentNode.setCount(null);
		currentNode.setProtected(false);
		return currentNode;
	}

	/**
	 * Starts from the plain overload, then renames the node and marks it as a valid SYSTEM
	 * variable of type UDINT.
	 */
	public static LnsSystemVariableNode createSystemInformationVariable(TaskNode node, ESystemInformationVariables sysVar) {
		LnsSystemVariableNode currentNode = createSystemInformationVariable(node);
		// Only TASK_STATE keeps the lower-cased task name. Every other variable takes its own
		// lower-cased enum name, so two such variables built for different tasks get the same
		// name.
		if (sysVar == ESystemInformationVariables.TASK_STATE) {// task state task class provides the task name which shall be used
			currentNode.setName(node.getNodeName().toLowerCase());
		} else {
			currentNode.setName(sysVar.getName().toLowerCase());
		}
		currentNode.setAccessInformationValid(true);
		currentNode.setType(ETypeData.UDINT);
		currentNode.setSymbolClass(SymbolClassEnum.SYSTEM);
		return currentNode;
	}	
	
	public static LnsTaskNode createTaskNode(String name) {
		LnsTaskNode currentNode = new LnsTaskNode(name, new AccessInformation());
		resetNodeDefaults(currentNode);
		return currentNode;
	}

	public static LnsPseudoTaskNode createPseudoTaskNode(String name) {
		LnsPseudoTaskNode currentNode = new LnsPseudoTaskNode(name, new AccessInformation());
		resetNodeDefaults(currentNode);
		return currentNode;
	}

	/**
	 * The node name and the instance object name are both the element name of iiObject.
	 */
	public static LnsPouNode createPouNode(String instanceTemplateName, IInstanceObject iiObject, int taskId) {
		LnsPouNode currentNode = new LnsPouNode(iiObject.getElementName(), new AccessInformation());
		currentNode.setInstanceObjectName(iiObject.getElementName());
		currentNode.setInstanceTemplateName(instanceTemplateName);
		copyInstanceAttributes(currentNode, iiObject, taskId);
		// This must come after copyInstanceAttributes, because that call sets the POU flag to
		// false.
		currentNode.setPou(true);
		return currentNode;
	}

	public static LnsPseudoPouNode createPseudoPouNode(String name) {
		LnsPseudoPouNode currentNode = new LnsPseudoPouNode(name, new AccessInformation());
		resetNodeDefaults(currentNode);
		// Set after resetNodeDefaults for the same reason: the reset clears the POU flag.
		currentNode.setPou(true);
		return currentNode;
	}

	public static LnsGlobalVariableClassNode createGlobalVariableClassNode() {
		LnsGlobalVariableClassNode currentNode = new LnsGlobalVariableClassNode(new AccessInformation());
		resetNodeDefaults(currentNode);
		return currentNode;
	}

	/**
	 * Delegates to the private builder and uses the element name as the node name.
	 */
	public static LnsGlobalVariableNode createGlobalVariableNode(String instanceTemplateName, IInstanceObject iiObject,
			int taskId, boolean isNotSynchronizingVariable) {
		return buildGlobalVariableNode(iiObject.getElementName(),instanceTemplateName, iiObject, taskId,
				isNotSynchronizingVariable);
	}

	/**
	 * Global, local and IO variable builders share the same four steps: construct, pass the
	 * synchronizing flag to removeNode, set the instance names, and copy the attributes.
	 */
	private static LnsGlobalVariableNode buildGlobalVariableNode(String name, String instanceTemplateName,
			IInstanceObject iiObject, int taskId, boolean isNotSynchronizingVariable) {
		LnsGlobalVariableNode currentNode = new LnsGlobalVariableNode(name, new AccessInformation());
		currentNode.removeNode(isNotSynchronizingVariable);
		currentNode.setInstanceObjectName(iiObject.getElementName());
		currentNode.setInstanceTemplateName(instanceTemplateName);
		copyInstanceAttributes(currentNode, iiObject, taskId);
		return currentNode;
	}
	
	public static LnsLocalVariableNode createLocalVariableNode(String instanceTemplateName, IInstanceObject iiObject,
			int taskId, boolean isNotSynchronizingVariable) {
		return buildLocalVariableNode(iiObject.getElementName(),instanceTemplateName, iiObject, taskId,
				isNotSynchronizingVariable);
	}

	private static LnsLocalVariableNode buildLocalVariableNode(String name, String instanceTemplateName,
			IInstanceObject iiObject, int taskId, boolean isNotSynchronizingVariable) {
		LnsLocalVariableNode currentNode = new LnsLocalVariableNode(name, new AccessInformation());
		currentNode.removeNode(isNotSynchronizingVariable);
		currentNode.setInstanceObjectName(iiObject.getElementName());
		currentNode.setInstanceTemplateName(instanceTemplateName);
		copyInstanceAttributes(currentNode, iiObject, taskId);
		return currentNode;
	}

	/**
	 * Unlike the global and local factories, the node name comes from the caller. The instance
	 * object name still comes from iiObject, so the two names can differ.
	 */
	public static LnsIOVariableNode createIOVariableNode(String variableName,String instanceTemplateName,
			IInstanceObject iiObject, int taskId, boolean isNotSynchronizingVariable) {
		LnsIOVariableNode currentNode = new LnsIOVariableNode(variableName, new AccessInformation());
		currentNode.removeNode(isNotSynchronizingVariable);
		currentNode.setInstanceObjectName(iiObject.getElementName());
		currentNode.setInstanceTemplateName(instanceTemplateName);
		copyInstanceAttributes(currentNode, iiObject, taskId);
		return currentNode;
	}

	/**
	 * Appends "name." for each qualifying node and then drops the final dot. For example, nodes a,
	 * b and c with SSP instance types give "a.b.c". A null iterator, or one with no qualifying
	 * nodes, gives "".
	 */
	public static String getNameWithoutClassQualifiers(Iterator<? extends ILnsNode> it) {
		// StringBuffer is synchronized; the buffer is local here, so StringBuilder would behave
		// the same.
		StringBuffer path = new StringBuffer();
		if (it != null) {
			while (it.hasNext()) {
				ILnsNode node = it.next();
				if (node.getInstanceType() instanceof ASspInstanceType) {
					// ignore global and local qualifiers
					path.append(node.getName() + ".");
				}
			}
			// remove last dot
			if (path.length() > 0) {
				// Runs only when at least one name was appended, so an empty path is never
				// trimmed.
				path.deleteCharAt(path.length() - 1);
			}
		}
		return path.toString();
	}
	
	/**
	 * Blanks every attribute that the instance-based factories copy, except the reference name,
	 * which it does not touch.
	 */
	private static void resetNodeDefaults(ALnsNode node) {
		node.setAccessInformationValid(false);
		node.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
		node.setStorageClass(StorageClassEnum.UNDEFINED);
		node.setSymbolClass(SymbolClassEnum.UNDEFINED);
		node.setType(ETypeData.UNDEFINED);
		node.setTypeName(TypeEnumeration.UNDEFINED.getTypeName());
		node.setPou(false);
		node.setCount(null);
		// A fixed task number, used by every node built through this reset.
		node.setTaskNumber(65535);
		node.setProtected(false);
	}

	/**
	 * Overwrites the POU flag, protection and access validity, so any factory that needs other
	 * values must set them after this call.
	 */
	private static void copyInstanceAttributes(ALnsNode currentNode, IInstanceObject iiObject,
			int taskId) {
		// The isLeaf value is set here, but the last statement of this method sets access validity
		// again, to false.
		currentNode.setAccessInformationValid(iiObject.isLeaf());
		currentNode.setIOLocationClass(iiObject.getIOLocationClass());
		currentNode.setStorageClass(iiObject.getStorageClass());
		currentNode.setSymbolClass(iiObject.getSymbolClass());
		currentNode.setType(iiObject.getTypeEnum());
		currentNode.setTypeName(iiObject.getReferenceName());
		currentNode.setPou(false);
		// The reference name is stored both as the type name and as the reference name.
		currentNode.setReferenceName(iiObject.getReferenceName());
		currentNode.setCount(iiObject.getCount());
		currentNode.setTaskNumber(taskId);
		currentNode.setProtected(false);
		currentNode.setAccessInformationValid(false);
	}

	/**
	 * Backend counterpart of the TaskNode overload. It reads the task name and number from the
	 * instance root and also zeroes the size and offset.
	 */
	public static LnsSystemVariableNode createSystemInformationVariable(IBackendInstanceRoot node) {
		LnsSystemVariableNode currentNode = new LnsSystemVariableNode(node.getTaskName().toLowerCase(),
				new AccessInformation());
		currentNode.setAccessInformationValid(false);
		currentNode.setAccessMode(EAccessMode.READ_ONLY);
		currentNode.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
		currentNode.setStorageClass(StorageClassEnum.UNDEFINED);
		currentNode.setSymbolClass(SymbolClassEnum.UNDEFINED);
		currentNode.setType(ETypeData.UNDEFINED);
		currentNode.setTaskNumber(node.getTaskNumber());
		currentNode.setSize(0L);
		currentNode.setOffset(0L);
		currentNode.setPou(false);
		currentNode.setCount(null);
		currentNode.setProtected(false);
		return currentNode;
	}

	/**
	 * Names the node as in the TaskNode variant, then fills in the layout fields that the plain
	 * overload zeroed.
	 */
	public static LnsSystemVariableNode createSystemInformationVariable(IBackendInstanceRoot node, ESystemInformationVariables sysVar) {
		LnsSystemVariableNode currentNode = createSystemInformationVariable(node);
		if (sysVar == ESystemInformationVariables.TASK_STATE) {//task state task class provides the task name which shall be used
			currentNode.setName(node.getTaskName().toLowerCase());
		} else {
			currentNode.setName(sysVar.getName().toLowerCase());
		}
		currentNode.setAccessInformationValid(true);
		// The size is the byte size of UDINT, matching the type set two lines below.
		currentNode.setSize(ETypeData.UDINT.getSize());
		// The offset is taken straight from the enum constant's value, so each system variable's
		// position follows the ESystemInformationVariables definition.
		currentNode.setOffset(sysVar.getValue());
		currentNode.setType(ETypeData.UDINT);
		currentNode.setSymbolClass(SymbolClassEnum.SYSTEM);
		return currentNode;
	}	

}
