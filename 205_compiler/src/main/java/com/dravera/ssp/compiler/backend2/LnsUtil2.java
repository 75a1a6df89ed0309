package com.dravera.ssp.compiler.backend2;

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
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.Iterator;

/**
 * Creates instances of a LNS node and initialises the new object with some default values.
 */
public class LnsUtil2
{

	/**
	 * Creates a new resource class node.
	 * 
	 * @return node
	 */
	public static LnsResourceClassNode createResourceClassNode()
	{
		LnsResourceClassNode node = new LnsResourceClassNode(new AccessInformation());
		applyDefaults(node);
		return node;
	}

	/**
	 * Creates a new resource node.
	 * 
	 * @param name name
	 * @return node
	 */
	public static LnsResourceNode createResourceNode(String name)
	{
		LnsResourceNode node = new LnsResourceNode(name, new AccessInformation());
		applyDefaults(node);
		return node;
	}

	/**
	 * Creates a task class node.
	 * 
	 * @return node
	 */
	public static LnsTaskClassNode createTaskClassNode()
	{
		LnsTaskClassNode node = new LnsTaskClassNode(new AccessInformation());
		applyDefaults(node);
		return node;
	}

	/**
	 * Creates a task processing time class node.
	 * 
	 * @return node
	 */
	public static LnsTaskProcessingTimeClassNode createTaskProcessingTimeClassNode()
	{
		LnsTaskProcessingTimeClassNode node = new LnsTaskProcessingTimeClassNode(new AccessInformation());
		applyDefaults(node);
		return node;
	}

	/**
	 * Creates a task state class node.
	 * 
	 * @return node
	 */
	public static LnsTaskStateClassNode createTaskStateClassNode()
	{
		LnsTaskStateClassNode node = new LnsTaskStateClassNode(new AccessInformation());
		applyDefaults(node);
		return node;
	}

	/**
	 * creates a system variable node useful in task information and task state
	 * 
	 * @param treeData tree node of the task
	 * @return node
	 */
	public static LnsSystemVariableNode createSystemInformationVariable(TreeNode<InstanceTreeData> treeData)
	{
		// The node is named after the task's type name in lower case; a null type name throws
		// here.
		LnsSystemVariableNode node = new LnsSystemVariableNode(treeData.getNodeData().getTypeName().toLowerCase(), new AccessInformation());
		node.setAccessInformationValid(false);
		node.setAccessMode(EAccessMode.READ_ONLY);
		node.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
		node.setStorageClass(StorageClassEnum.UNDEFINED);
		node.setSymbolClass(SymbolClassEnum.UNDEFINED);
		node.setType(ETypeData.UNDEFINED);
		node.setTaskNumber(treeData.getNodeData().getTaskNumber());
		// Size and offset start at zero; only the IBackendInstanceRoot overload with a variable
		// fills them in.
		node.setSize(0);
		node.setOffset(0);
		node.setPou(false);
		node.setCount(null);
		node.setProtected(false);
		return node;
	}

	/**
	 * Creates a new task node.
	 * 
	 * @param name name
	 * @return node
	 */
	public static LnsTaskNode createTaskNode(String name)
	{
		LnsTaskNode node = new LnsTaskNode(name, new AccessInformation());
		applyDefaults(node);
		return node;
	}

	/**
	 * Creates a new pseudo task node.
	 * 
	 * @param name name
	 * @return node
	 */
	public static LnsPseudoTaskNode createPseudoTaskNode(String name)
	{
		LnsPseudoTaskNode node = new LnsPseudoTaskNode(name, new AccessInformation());
		applyDefaults(node);
		return node;
	}

	/**
	 * Creates a new POU node.
	 * 
	 * @param name template name
	 * @param element element
	 * @param taskNumber task number
	 * @return node
	 */
	public static LnsPouNode createPouNode(String name, IInstanceObject element, int taskNumber)
	{

		// The node is named after the element; the name argument only becomes the template name.
		LnsPouNode node = new LnsPouNode(element.getElementName(), new AccessInformation());
		node.setInstanceObjectName(element.getElementName());
		node.setInstanceTemplateName(name);

		// This call resets the POU flag to false, so the flag has to be set after it, not before.
		copyInstanceObjectAttributes(node, element, taskNumber);

		// mark as POU
		node.setPou(true);

		return node;
	}

	/**
	 * Creates a new pseudo POU node.
	 * 
	 * @param name name
	 * @return node
	 */
	public static LnsPseudoPouNode createPseudoPouNode(String name)
	{
		LnsPseudoPouNode node = new LnsPseudoPouNode(name, new AccessInformation());
		// applyDefaults clears the POU flag, so it must run before the flag is set below.
		applyDefaults(node);
		// mark as POU
		node.setPou(true);
		return node;
	}

	/**
	 * Creates a new global variable class node.
	 * 
	 * @return node
	 */
	public static LnsGlobalVariableClassNode createGlobalVariableClassNode()
	{
		LnsGlobalVariableClassNode node = new LnsGlobalVariableClassNode(new AccessInformation());
		applyDefaults(node);
		return node;
	}

	/**
	 * Creates a new global variable node.
	 * 
	 * @param templateName template name
	 * @param instanceObject instance object
	 * @param taskNumber task number
	 * @return node
	 */
	public static LnsGlobalVariableNode createGlobalVariableNode(String templateName, IInstanceObject instanceObject, int taskNumber)
	{
		// The element name serves both as the node name and as the instance object name.
		return buildGlobalVariableNode(instanceObject.getElementName(), templateName, instanceObject, taskNumber);
	}

	/**
	 * Worker method for building the global variable node.
	 * 
	 * @param name name
	 * @param templateName templateName
	 * @param element element
	 * @param taskNumber task number
	 * @return node
	 */
	private static LnsGlobalVariableNode buildGlobalVariableNode(String name, String templateName, IInstanceObject element, int taskNumber)
	{
		LnsGlobalVariableNode node = new LnsGlobalVariableNode(name, new AccessInformation());
		node.setInstanceObjectName(element.getElementName());
		node.setInstanceTemplateName(templateName);
		copyInstanceObjectAttributes(node, element, taskNumber);
		return node;
	}

	/**
	 * Creates a new local variable node.
	 * 
	 * @param name template name
	 * @param element element
	 * @param taskNumber task number
	 * @return node
	 */
	public static LnsLocalVariableNode createLocalVariableNode(String name, IInstanceObject element, int taskNumber)
	{
		return buildLocalVariableNode(element.getElementName(), name, element, taskNumber);
	}

	/**
	 * Builds the local variable node.
	 * 
	 * @param name name
	 * @param templateName template name
	 * @param element element
	 * @param taskNumber task number
	 * @return node
	 */
	private static LnsLocalVariableNode buildLocalVariableNode(String name, String templateName, IInstanceObject element, int taskNumber)
	{
		LnsLocalVariableNode node = new LnsLocalVariableNode(name, new AccessInformation());
		node.setInstanceObjectName(element.getElementName());
		node.setInstanceTemplateName(templateName);
		copyInstanceObjectAttributes(node, element, taskNumber);
		return node;
	}

	/**
	 * Creates a new IO variable node.
	 * 
	 * @param name name
	 * @param templateName template name
	 * @param element IO element
	 * @param taskNumber task number
	 * @return node
	 */
	public static LnsIOVariableNode createIOVariableNode(String name, String templateName, IInstanceObject element, int taskNumber)
	{
		// Unlike the other variable factories, the node name comes from the caller and may differ
		// from the element name.
		LnsIOVariableNode node = new LnsIOVariableNode(name, new AccessInformation());
		node.setInstanceObjectName(element.getElementName());
		node.setInstanceTemplateName(templateName);
		copyInstanceObjectAttributes(node, element, taskNumber);
		return node;
	}

	/**
	 * Takes a list of LNS nodes and builds a dot separated string with all names of the elements, where no
	 * class qualifier is included.
	 * 
	 * @param iterator - Contains all nodes from the subtree structure
	 * @return dot separated name
	 */
	public static String getNameWithoutClassQualifiers(Iterator<? extends ILnsNode> iterator)
	{
		StringBuffer buffer = new StringBuffer();

		// A null iterator, or one with no qualifying nodes, yields an empty string.
		if (iterator != null)
		{
			while (iterator.hasNext())
			{
				ILnsNode lnsNode = iterator.next();
				// Only nodes whose instance type is an ASspInstanceType add their name; all others
				// are skipped. E.g. nodes a, x and b, where only x fails the check, give "a.b".
				if (lnsNode.getInstanceType() instanceof ASspInstanceType)
				{
					buffer.append(lnsNode.getName() + ".");
				}
			}
			// remove last dot
			if (buffer.length() > 0)
			{
				buffer.deleteCharAt(buffer.length() - 1);
			}
		}
		return buffer.toString();
	}

	// ------------------------------------------------------------------------

	/**
	 * Applies the default values to the LNS node.
	 * 
	 * @param node node
	 */
	private static void applyDefaults(ALnsNode node)
	{
		// Factories without an instance object start from these values, so such nodes begin
		// untyped, unprotected and not POUs.
		node.setAccessInformationValid(false);
		node.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
		node.setStorageClass(StorageClassEnum.UNDEFINED);
		node.setSymbolClass(SymbolClassEnum.UNDEFINED);
		node.setType(ETypeData.UNDEFINED);
		node.setTypeName(TypeEnumeration.UNDEFINED.getTypeName());
		node.setPou(false);
		node.setCount(null);
		// Nodes built from defaults all share task number 65535; nodes built through
		// copyInstanceObjectAttributes take the caller's task number instead.
		node.setTaskNumber(65535);
		node.setProtected(false);
	}

	/**
	 * Copies certain useful attributes from the InstanceObject to the LnsNode.
	 * 
	 * @param node node
	 * @param element element
	 * @param taskNumber task number
	 */
	private static void copyInstanceObjectAttributes(ALnsNode node, IInstanceObject element, int taskNumber)
	{
		node.setAccessInformationValid(element.isLeaf());
		node.setIOLocationClass(element.getIOLocationClass());
		node.setStorageClass(element.getStorageClass());
		node.setSymbolClass(element.getSymbolClass());
		node.setType(element.getTypeEnum());
		// Type name and reference name both come from the element's reference name.
		node.setTypeName(element.getReferenceName());
		node.setPou(false);
		node.setReferenceName(element.getReferenceName());
		// The count comes from the element, whereas nodes built from defaults get null.
		node.setCount(element.getCount());
		node.setTaskNumber(taskNumber);
		node.setProtected(false);
		node.setAccessInformationValid(false);
	}

	/**
	 * creates a system variable node useful in task information and task state
	 * 
	 * @param root instance root of the task
	 * @return node
	 */
	public static LnsSystemVariableNode createSystemInformationVariable(IBackendInstanceRoot root)
	{
		LnsSystemVariableNode node;

		// The node is named after the task name in lower case; a null task name throws here.
		node = new LnsSystemVariableNode(root.getTaskName().toLowerCase(), new AccessInformation());
		node.setAccessInformationValid(false);
		node.setAccessMode(EAccessMode.READ_ONLY);
		node.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
		node.setStorageClass(StorageClassEnum.UNDEFINED);
		node.setSymbolClass(SymbolClassEnum.UNDEFINED);
		node.setType(ETypeData.UNDEFINED);
		node.setTaskNumber(root.getTaskNumber());
		node.setSize(0);
		node.setOffset(0);
		node.setPou(false);
		node.setCount(null);
		node.setProtected(false);

		return node;
	}

	/**
	 * Tree-based counterpart of the IBackendInstanceRoot overload; size and offset keep the zero
	 * set by the base node.
	 */
	public static LnsSystemVariableNode createSystemInformationVariable(TreeNode<InstanceTreeData> treeData, ESystemInformationVariables variable)
	{
		LnsSystemVariableNode node;

		node = createSystemInformationVariable(treeData);
		// TASK_STATE keeps the task's own type name; every other variable is named after the enum
		// constant's name, in lower case.
		if (variable == ESystemInformationVariables.TASK_STATE)
		{
			node.setName(treeData.getNodeData().getTypeName().toLowerCase());
		}
		else
		{
			node.setName(variable.getName().toLowerCase());
		}

		// The base node is marked invalid and untyped; these settings turn it into a valid UDINT
		// system symbol.
		node.setAccessInformationValid(true);
		node.setType(ETypeData.UDINT);
		node.setSymbolClass(SymbolClassEnum.SYSTEM);

		return node;
	}

	/**
	 * creates a system variable node useful in task information and task state
	 * 
	 * @param root instance root of the task
	 * @param variable system information variable
	 * @return node
	 */
	public static LnsSystemVariableNode createSystemInformationVariable(IBackendInstanceRoot root, ESystemInformationVariables variable)
	{
		LnsSystemVariableNode node;

		node = createSystemInformationVariable(root);
		// TASK_STATE keeps the task name; every other variable is named after the enum constant's
		// name, in lower case.
		if (variable == ESystemInformationVariables.TASK_STATE)
		{
			node.setName(root.getTaskName().toLowerCase());
		}
		else
		{
			node.setName(variable.getName().toLowerCase());
		}

		node.setAccessInformationValid(true);
		// Each variable takes one UDINT, placed at the offset given by its enum value.
		node.setSize(ETypeData.UDINT.getSize());
		node.setOffset(variable.getValue());
		node.setType(ETypeData.UDINT);
		node.setSymbolClass(SymbolClassEnum.SYSTEM);

		return node;
	}
}
