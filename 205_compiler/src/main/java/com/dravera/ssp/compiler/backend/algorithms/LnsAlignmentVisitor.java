/*
 * Assigns a memory offset and size to each LNS variable node by looking up its instance object in
 * one template list merged from the aligned data. Begin callbacks push their node onto nodeStack
 * and the matching End callbacks pop it, so during a visit the front of the stack is the current
 * node and the entries behind it are its ancestors. Scalar nodes copy offset and size from their
 * object. Array element nodes get the named array's base offset plus a row-major element offset.
 * System variables take an offset from a name-to-enum table, and IO nodes whose object is a valid
 * bit are flagged for deletion.
 */
package com.dravera.ssp.compiler.backend.algorithms;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsArrayType;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.constants.ESystemInformationVariables;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class LnsAlignmentVisitor extends ALnsVisitor 
{
	/**
	 * Lookup list used by both findInstanceObject and resolveLeafObject, so one name search covers
	 * default, global, production and consumption templates.
	 */
	private final IBackendInstanceTemplateList<IInstanceTemplate> instanceTemplates;
	
	/**
	 * Built once, when the class loads, from every enum value keyed by its name; if two values
	 * share a name, the later one in values() order wins.
	 */
	private static HashMap<String, ESystemInformationVariables> systemInformationVariables = new HashMap<String, ESystemInformationVariables>();
	
	static
	{
		ESystemInformationVariables[] values = ESystemInformationVariables.values();
		for (final ESystemInformationVariables value : values)
		{
			LnsAlignmentVisitor.systemInformationVariables.put(value.getName(),value);
		}
	}

	/**
	 * push and get(0) both work on the front of the list, so index 0 is the node currently being
	 * visited and higher indices walk outward to its ancestors.
	 */
	private final LinkedList<ALnsNode> nodeStack = new LinkedList<ALnsNode>();
	
	public LnsAlignmentVisitor(IMscAlignedData alignedData) 
	{
		instanceTemplates = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
		
		instanceTemplates.mergeWithList(alignedData.getDefaultTemplates());
		instanceTemplates.mergeWithList(alignedData.getGlobalTemplates());
		instanceTemplates.mergeWithList(alignedData.getProductions());
		instanceTemplates.mergeWithList(alignedData.getConsumptions());
		instanceTemplates.mergeWithList(alignedData.getDefaultTemplates());
	}

	@Override
	public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode node) 
	{
		// Pushed before any lookup so that findNamedArrayObject can start its search at this node.
		nodeStack.push(node);
			
		IBackendInstanceObject instanceObject = findInstanceObject(node);
		
		// A node without array type is taken as a whole; otherwise only the innermost indexed
		// level receives an offset (see alignArrayNode).
		if (node.getArrayType() == null)
		{
			copyOffsetAndSize(node,instanceObject);
		}
		else
		{
			alignArrayNode(node, instanceObject);
		}
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode node)
	{
		nodeStack.pop();
		
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode node) 
	{
		nodeStack.push(node);
		
		IBackendInstanceObject instanceObject = findInstanceObject(node);
		
		if (node.getArrayType() == null)
		{
			copyOffsetAndSize(node,instanceObject);
		}
		else
		{
			alignArrayNode(node, instanceObject);
		}
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode node)
	{
		nodeStack.pop();
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode node) 
	{
		nodeStack.push(node);
		
		IBackendInstanceObject instanceObject = findInstanceObject(node);
		
		if (node.getArrayType() == null)
		{
			copyOffsetAndSize(node,instanceObject);
		}
		else
		{
			alignArrayNode(node, instanceObject);
		}
		
		// The offset and size are still set first; a valid-bit IO node is only flagged, not
		// removed here.
		if(instanceObject.getTypeEnum() == ETypeData.VALID_BIT)
		{
			node.setDeleteFlag(true);
		}
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode node)
	{
		nodeStack.pop();
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitSystemVariableBegin(LnsSystemVariableNode node) 
	{
		nodeStack.push(node);
		
		// Names missing from the table fall back to TASK_STATE, so every system variable gets an
		// offset and no lookup fails; the size is always one DINT.
		ESystemInformationVariables systemVariable = systemInformationVariables.get(node.getName());
		if (systemVariable == null)
		{
			systemVariable = ESystemInformationVariables.TASK_STATE;
		}
		
		node.setOffset(systemVariable.getValue());
		node.setSize(ETypeData.DINT.getSize());
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitSystemVariableEnd(LnsSystemVariableNode node)
	{
		nodeStack.pop();
		
		return VisitorStateEnum.WORKING;
	}
	/**
	 * POU nodes carry no offset but are pushed so that the stack stays balanced with
	 * visitPouNodeEnd.
	 */
	@Override
	public VisitorStateEnum visitPouNodeBegin(LnsPouNode node)
	{
		nodeStack.push(node);
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode node)
	{
		nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	private void copyOffsetAndSize(ALnsNode source, IBackendInstanceObject instanceObject)
	{
		source.setOffset(instanceObject.getOffset());
		source.setSize(instanceObject.getSize());		
	}
	
	/**
	 * Name nodes and intermediate index levels return untouched; only the last level gets offset =
	 * named array offset + element offset and size = leaf element size.
	 */
	private void alignArrayNode(ALnsNode source, IBackendInstanceObject instanceObject)
	{
		ILnsArrayType arrayType = source.getArrayType();
		
		if (arrayType.isNameNode() || !arrayType.isLast())
		{
			return;
		}
	
		IBackendInstanceObject arrayObject = findNamedArrayObject();
		
		long offset = arrayObject.getOffset();
		
		IBackendInstanceObject leafInstanceObject = resolveLeafObject(instanceObject);
		
		long elementSize = leafInstanceObject.getSize();
		
		long elementOffset = computeElementOffset(arrayType,elementSize);
		
		source.setOffset(offset + elementOffset);
		source.setSize(elementSize);
	}

	/**
	 * Flattens the index list row-major, subtracting each lower bound. Example: ranges [1..3] and
	 * [0..4], indices [2,3]: step 1 gives 0*3 + 2 - 1 = 1, step 2 gives 1*5 + 3 - 0 = 8, so with
	 * element size 4 the result is 32. ranges must have at least as many entries as indices, and
	 * indices are not checked against the bounds.
	 */
	private long computeElementOffset(ILnsArrayType arrayType, long elementSize)
	{
		List<Long> indices = arrayType.getIndex();
		IRange[] ranges = arrayType.getDimension();
		
		long globalIndex = 0;
		
		for (int i = 0 ; i < indices.size() ; i++)
		{
			IRange range = ranges[i];
			
			long indexCount = range.upper() - range.lower() + 1;
			
			globalIndex = globalIndex*indexCount + indices.get(i) - range.lower();
		}
		
		return elementSize * globalIndex;
	}
	
	/**
	 * Object names are compared ignoring case.
	 */
	private boolean matchesInstanceObject(ILnsNode node,IInstanceObject instanceObject)
	{
		if (node.getInstanceObjectName().equalsIgnoreCase(instanceObject.getElementName()))
		{
			return true;
		}
		
		return false;
	}
	
	@SuppressWarnings("unchecked")
	private IBackendInstanceObject findInstanceObject(ILnsNode node)
	{
		IInstanceObject result = null;
		
		IInstanceTemplate instanceTemplate = instanceTemplates.getInstanceTemplateByName(node.getInstanceTemplateName());
		if (instanceTemplate == null)
		{
			System.err.println("InstanceTemplate not found!");
			throw new RuntimeException("InstanceTemplate not found!");
		}
		
		for (final IInstanceObject instanceObject : (List<IInstanceObject>) (List) instanceTemplate.getInstanceObjects())
		{		
			if (matchesInstanceObject(node,instanceObject))
			{
				result = instanceObject;
				break;
			}
		}
		
		if(result == null)
		{
			System.err.println("InstanceObject not found!");
			throw new RuntimeException("InstanceObject not found!");
		}
		
		if (!(result instanceof IBackendInstanceObject)) {
			throw new RuntimeException("LnsAlignmentVisitor: The instanceObject is not type of IBackendInstanceObject");
		 }
		
		return (IBackendInstanceObject) result;
	}
	
	/**
	 * Scans from the current node outward to the first node whose array type is the name node.
	 * Every node reached before that one must have a non-null array type.
	 */
	private IBackendInstanceObject findNamedArrayObject()
	{
		ALnsNode name;
		
		int index = 0;
		
		do
		{
			name = nodeStack.get(index++);
		} while (!name.getArrayType().isNameNode());
		
		return findInstanceObject(name);
	}
	
	@SuppressWarnings("unchecked")
	private IBackendInstanceObject resolveLeafObject(IInstanceObject instanceObject)
	{
		IInstanceObject referenceObject = instanceObject;
		String referenceName;
		IInstanceTemplate nextReferencedTemplate;
		
		do 
		{
			referenceName = referenceObject.getReferenceName();
			nextReferencedTemplate = instanceTemplates.getInstanceTemplateByName(referenceName);
			if (nextReferencedTemplate == null)
			{
				throw new RuntimeException("LnsAlignmentVisitor: Found no corresponding template for the reference from the instance object");
			}
			
			ETypeData type = nextReferencedTemplate.getTypeEnum();
			
			if(type == ETypeData.STRUCT || type == ETypeData.ENUM)
			{
				break;
			}
			
			if (nextReferencedTemplate.getInstanceObjects().size() != 1)
			{
				throw new RuntimeException("LnsAlignmentVisitor: The instance template holds more then one instance objects");
			}
			
			referenceObject = nextReferencedTemplate.getInstanceObjects().get(0);
			
		} while(!referenceObject.isLeaf());
		
	
		if (!(referenceObject instanceof IBackendInstanceObject)) {
			throw new RuntimeException("LnsAlignmentVisitor: The instanceObject is not type of IBackendInstanceObject");
		 }
		
		return (IBackendInstanceObject) referenceObject;
	}
}
