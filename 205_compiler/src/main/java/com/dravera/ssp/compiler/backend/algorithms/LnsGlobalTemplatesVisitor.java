/*
 * Builds LNS nodes for global instance objects during an instance-template walk, attaching each
 * new node under the node on top of a stack shared with the caller. Plain objects become global
 * variable nodes. Structured objects become POU nodes or global variable nodes, which are pushed
 * while nested visitors fill them. For POUs the consumption and production lists are walked before
 * the type template. IO objects are left out. Conversion errors and errors from nested visitors
 * are gathered in a list rather than thrown, and callers read them through hasErrors and
 * getErrors.
 */
package com.dravera.ssp.compiler.backend.algorithms;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsUtil;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LnsGlobalTemplatesVisitor extends ALnsInstanceTemplateVisitor
{
	/**
	 * Shared with the caller and every nested visitor; each push here is matched by a pop before
	 * returning so the caller's top node is unchanged.
	 */
	private final LinkedList<ALnsNode> nodeStack;
	private final IMscAlignedData alignedData;
	
	private final String rootName;
	private final List<Exception> errors = new ArrayList<Exception>();
	
	private final int depth;
	
	public LnsGlobalTemplatesVisitor(IMscAlignedData alignedData, LinkedList<ALnsNode> nodeStack, String rootName, int depth)
	{
		this.alignedData = alignedData;
		this.nodeStack = nodeStack;
		this.rootName = rootName;
		this.depth = depth;
	}
	
	public boolean hasErrors()
	{
		return errors.size() > 0;
	}
	
	public List<Exception> getErrors()
	{
		return errors;
	}

	@Override
	public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject instanceObject)
	{
		IBackendInstanceObject backendInstanceObject = null;
		
		try {
			backendInstanceObject = InstanceDataConverter.castInstanceObject(instanceObject);
		} catch (InternalCompilerBackendException e) {
			errors.add(e);
			// A failed conversion is recorded and reported as COMPLETE instead of propagating the
			// exception.
			return VisitorStateEnum.COMPLETE;
		}
		
		if (backendInstanceObject.isIoObject())
		{
			/*
			 * IO objects are handled by the LnsIOTemplatesVisitor
			 */
			return VisitorStateEnum.WORKING;
		}
		
		
		// Base objects have no children, so their node is attached but not pushed.
		LnsGlobalVariableNode node = LnsUtil.createGlobalVariableNode(null, backendInstanceObject, depth, false);
		
		nodeStack.peek().addChildNode(node);
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override 
	public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject instanceObject)
	{
		IBackendInstanceObject backendInstanceObject = null;
		
		try {
			backendInstanceObject = InstanceDataConverter.castInstanceObject(instanceObject);
		} catch (InternalCompilerBackendException e) {
			errors.add(e);
			return VisitorStateEnum.COMPLETE;
		}
		
		if (backendInstanceObject.isIoObject())
		{
			/*
			 * IO objects are handled by the LnsIOTemplatesVisitor
			 */
			return VisitorStateEnum.NO_TRAVERSAL;
		}
		
		if (backendInstanceObject.getTypeEnum() == ETypeData.FCT_PTR)
		{
			// Function pointers get no node, and their contents are not traversed.
			return VisitorStateEnum.NO_TRAVERSAL;
		}
		
	
		if (backendInstanceObject.getTypeEnum() == ETypeData.FB_PTR ||
			backendInstanceObject.getTypeEnum() == ETypeData.POU)
		{
			LnsPouNode node = LnsUtil.createPouNode(null, backendInstanceObject, depth);
			
			nodeStack.peek().addChildNode(node);
			
			// Pushed so that the nested visitors attach their nodes beneath this POU node.
			nodeStack.push(node);
			
			walkConsumptions();
			walkProductions();
			walkTypeTemplates(backendInstanceObject);
			
			nodeStack.pop();
		}
		else
		{
			LnsGlobalVariableNode node = LnsUtil.createGlobalVariableNode(null, backendInstanceObject, depth, false);
			
			nodeStack.peek().addChildNode(node);
			
			nodeStack.push(node);

			walkTypeTemplates(backendInstanceObject);
	
			nodeStack.pop();
		}
		
		// NO_TRAVERSAL because this object's contents were already walked by the nested visitors
		// above.
		return VisitorStateEnum.NO_TRAVERSAL;
	}
	
	private void walkTypeTemplates(IBackendInstanceObject instanceObject)
	{
		String templateName = instanceObject.getReferenceName();
		
		// Only the default templates are searched for the referenced type template.
		IInstanceTemplate instanceTemplate = alignedData.getDefaultTemplates().getInstanceTemplateByName(templateName);
		
		LnsTypeTemplatesVisitor typeVisitor = new LnsTypeTemplatesVisitor(alignedData, nodeStack, rootName, depth);
		
		instanceTemplate.acceptWalker((ILnsInstanceTemplateWalker) new LnsInstanceTemplateWalker(typeVisitor, alignedData.getDefaultTemplates()));
		
		errors.addAll(typeVisitor.getErrors());
	}
	
	private void walkConsumptions()
	{
		LnsIOTemplatesVisitor consumptionVisitor = new LnsIOTemplatesVisitor(alignedData, nodeStack, rootName, depth);
		
		LnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(consumptionVisitor, alignedData.getDefaultTemplates());
		
		// The whole consumption list is walked again for every POU object met.
		alignedData.getConsumptions().acceptWalker((ILnsInstanceTemplateWalker) walker);
		
		errors.addAll(consumptionVisitor.getErrors());
	}
	
	private void walkProductions()
	{
		LnsIOTemplatesVisitor productionVisitor = new LnsIOTemplatesVisitor(alignedData, nodeStack, rootName, depth);
		
		LnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(productionVisitor, alignedData.getDefaultTemplates());
		
		alignedData.getProductions().acceptWalker((ILnsInstanceTemplateWalker) walker);
		
		errors.addAll(productionVisitor.getErrors());
	}
}
