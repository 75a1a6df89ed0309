/*
 * Walks the global instance templates and grows the LNS tree on a node stack shared with the
 * caller. Each non-IO base object becomes a global variable node under the current top node. Each
 * structured object becomes either a POU node or a global variable node, whose members are filled
 * by walking its referenced type template. For a POU node it first walks the consumption and
 * production templates with an IO visitor, then the type template. Nested visitors receive the
 * same node stack, so each push made here is popped before the callback returns.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LnsGlobalTemplatesVisitor extends ALnsInstanceTemplateVisitor {
	/**
	 * Owned by the caller and shared with the nested visitors. Its top is the parent that new
	 * nodes are attached to.
	 */
	private final LinkedList<ALnsNode> nodeStack;
	/**
	 * Tracks the enclosing instance template, whose name and kind are read when each node is
	 * created.
	 */
	private final LinkedList<IInstanceTemplate> templateStack = new LinkedList<>();
	private final MscDataFE data;
	private final String name;
	private final List<Exception> errors = new ArrayList<>();
	private final int index;

	public LnsGlobalTemplatesVisitor(MscDataFE data, LinkedList<ALnsNode> nodeStack, String name, int index) {
		this.data = data;
		this.nodeStack = nodeStack;
		this.name = name;
		this.index = index;
	}

	public boolean hasErrors() {
		return errors.size() > 0;
	}

	public List<Exception> getErrors() {
		return errors;
	}

	@Override
	public VisitorStateEnum actOnInstanceTemplateBegin(IInstanceTemplate instanceTemplate) {
		templateStack.push(instanceTemplate);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnInstanceTemplateEnd(IInstanceTemplate instanceTemplate) {
		templateStack.pop();
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject instanceObject) {
		// create global base variable and add as child to the nodeStack Peek
		if (instanceObject.isIoObject()) {
			return VisitorStateEnum.WORKING;
		}
		// The last flag is true when the enclosing template is implicitly declared, a REDEFINED
		// type or an ARRAY.
		LnsGlobalVariableNode node = LnsUtil.createGlobalVariableNode(templateStack.peek().getName(), instanceObject,
				index,
				templateStack.peek().isImplcitDeclared() || templateStack.peek().getTypeEnum() == ETypeData.REDEFINED
						|| templateStack.peek().getTypeEnum() == ETypeData.ARRAY);
		nodeStack.peek().addChildNode(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject instanceObject) {
		// Returns NO_TRAVERSAL on every path. IO objects and function pointers produce no node,
		// and every other structure's members are added here by nested walks.
		if (instanceObject.isIoObject()) {
			return VisitorStateEnum.NO_TRAVERSAL;
		} else if (instanceObject.getTypeEnum() == ETypeData.FCT_PTR) {
			return VisitorStateEnum.NO_TRAVERSAL;
		} else if (instanceObject.getTypeEnum() == ETypeData.FB_PTR || instanceObject.getTypeEnum() == ETypeData.POU) {
			// it is a functionblock
			LnsPouNode node = LnsUtil.createPouNode(templateStack.peek().getName(), instanceObject, index);
			nodeStack.peek().addChildNode(node);
			// The POU node must be on top before the IO walks, because the IO visitor derives the
			// POU name from the node stack to match its elements.
			nodeStack.push(node);

			// walk consumption
			walkConsumptions();

			// walk production
			walkProductions();

			// mandatory walk type template
			walkTypeTemplate(instanceObject);

			nodeStack.pop();
		} else {
			LnsGlobalVariableNode node = LnsUtil.createGlobalVariableNode(templateStack.peek().getName(),
					instanceObject, index, templateStack.peek().isImplcitDeclared()
							|| templateStack.peek().getTypeEnum() == ETypeData.REDEFINED
							|| templateStack.peek().getTypeEnum() == ETypeData.ARRAY);
			nodeStack.peek().addChildNode(node);
			nodeStack.push(node);
			// call datatypetemplate visitor
			walkTypeTemplate(instanceObject);
			nodeStack.pop();
		}
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	/**
	 * Resolves the object's type by its reference name in the default templates. It then walks
	 * that template with a type-template visitor that shares the node stack, name and index.
	 */
	private void walkTypeTemplate(IInstanceObject instanceObject) {
		String referencedName = instanceObject.getReferenceName();
		IInstanceTemplate referenceTemplate = this.data.getDefaultTemplates().getInstanceTemplateByName(referencedName);
		LnsTypeTemplatesVisitor typeTemplateVisitor = new LnsTypeTemplatesVisitor(this.data, nodeStack, name, index);
		ILnsInstanceTemplateWalker instanceWalker = new LnsInstanceTemplateWalker(typeTemplateVisitor,
				this.data.getDefaultTemplates());
		referenceTemplate.acceptWalker(instanceWalker);
	}

	/**
	 * Passes this visitor's name as the IO visitor's owner name, which decides whether a matched
	 * IO element counts as a global IO variable.
	 */
	private void walkConsumptions() {
		LnsIOTemplatesVisitor ioTemplatesVisitor = new LnsIOTemplatesVisitor(this.data, nodeStack, this.name, this.index);
		ILnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(ioTemplatesVisitor,
				this.data.getDefaultTemplates());
		this.data.getConsumptions().acceptWalker(walker);
	}

	private void walkProductions() {
		LnsIOTemplatesVisitor ioTemplatesVisitor = new LnsIOTemplatesVisitor(this.data, nodeStack, this.name, this.index);
		ILnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(ioTemplatesVisitor,
				this.data.getDefaultTemplates());
		this.data.getProductions().acceptWalker(walker);
	}

}
