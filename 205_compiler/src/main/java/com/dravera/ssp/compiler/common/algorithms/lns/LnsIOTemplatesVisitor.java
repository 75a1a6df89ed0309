/*
 * Turns consumption and production templates into IO variable nodes of the LNS tree, attaching
 * each to the top of a node stack shared with the caller. An element is kept when it is a direct
 * member of the POU named by the node stack. At the owner's own level, any name without a dot is
 * also kept. Structured IO elements are pushed and filled by walking their type template, and
 * valid-bit objects are skipped.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LnsIOTemplatesVisitor extends ALnsInstanceTemplateVisitor {
	private final LinkedList<ALnsNode> nodeStack;
	/**
	 * Tracks the enclosing template, whose name and kind are passed to each IO node.
	 */
	private final LinkedList<IInstanceTemplate> templateStack = new LinkedList<>();
	private final String ownerName;
	private final MscDataFE data;
	private final int index;
	private final List<Exception> errors = new ArrayList<>();

	public LnsIOTemplatesVisitor(MscDataFE data, LinkedList<ALnsNode> nodeStack, String ownerName, int index) {
		this.data = data;
		this.nodeStack = nodeStack;
		this.ownerName = ownerName;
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
		// skip valid bit
		if (instanceObject.getTypeEnum() == ETypeData.VALID_BIT) {
			return VisitorStateEnum.NO_TRAVERSAL;
		}
		// create IO variable and add as child to the nodeStack Peek
		ALnsNode node = createIoNode(instanceObject);
		if (node != null) {
			nodeStack.peek().addChildNode(node);
		}
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject instanceObject) {
		// check same level as pou, create io variable and walk its type template if one was created
		ALnsNode node = createIoNode(instanceObject);
		if (node != null) {
			// create io node and add to nodeStack peek
			nodeStack.peek().addChildNode(node);
			nodeStack.push(node);
			// because it is a io template use frontend type template
			walkTypeTemplate(instanceObject);
			nodeStack.pop();
		}

		return VisitorStateEnum.NO_TRAVERSAL;
	}

	/**
	 * Decides by name whether an element belongs at this level. pouName is the name LnsUtil builds
	 * from the node stack, read bottom to top, plus a dot, and it is compared case-insensitively.
	 * Example: with pouName "P.", element "p.x" becomes "x" and yields a node, while "P.s.y"
	 * leaves "s.y", which still has a dot, and yields null.
	 */
	private ALnsNode createIoNode(IInstanceObject instanceObject) {
		StringBuffer ioName = new StringBuffer(instanceObject.getElementName());
		String pouName = LnsUtil.getNameWithoutClassQualifiers(nodeStack.descendingIterator()) + ".";
		if (ioName.toString().toLowerCase().startsWith(pouName.toLowerCase())) {
			// remove pou name, check if it a global object
			ioName = ioName.delete(0, pouName.length());
			if (!ioName.toString().contains(".")) {
				// When the POU is the owner itself, the stripped name is a global IO variable.
				// Otherwise it is the POU's own IO variable, marked as an extension when the
				// object extends another.
				if (pouName.equalsIgnoreCase(ownerName + ".")) {
					// global io variable
					String fromTemplate = templateStack.peek().getName();
					return LnsUtil.createIOVariableNode(ioName.toString(), fromTemplate, instanceObject, index,
							templateStack.peek().isImplcitDeclared()
									|| templateStack.peek().getTypeEnum() == ETypeData.REDEFINED
									|| templateStack.peek().getTypeEnum() == ETypeData.ARRAY);
				} else {
					String fromTemplate = templateStack.peek().getName();
					ALnsNode node = LnsUtil.createIOVariableNode(ioName.toString(), fromTemplate, instanceObject, index,
							templateStack.peek().isImplcitDeclared()
									|| templateStack.peek().getTypeEnum() == ETypeData.REDEFINED
									|| templateStack.peek().getTypeEnum() == ETypeData.ARRAY);
					if (instanceObject.getExtensionOf() != null) {
						node.setExtention();
					}
					return node;
				}
			}
		} else {
			// Unprefixed names are accepted only at the owner's level and only when they contain
			// no dot, and they keep the full element name.
			if (pouName.equalsIgnoreCase(ownerName + ".") && !ioName.toString().contains(".")) {
				// global io variable
				String fromTemplate = templateStack.peek().getName();
				return LnsUtil.createIOVariableNode(ioName.toString(), fromTemplate, instanceObject, index,
						templateStack.peek().isImplcitDeclared()
								|| templateStack.peek().getTypeEnum() == ETypeData.REDEFINED
								|| templateStack.peek().getTypeEnum() == ETypeData.ARRAY);
			}
		}
		return null;
	}

	/**
	 * Resolves the type template by the object's reference name in the default templates. It walks
	 * it with a type-template visitor that shares this node stack and owner name, so member nodes
	 * land under the IO node just pushed.
	 */
	private void walkTypeTemplate(IInstanceObject instanceObject) {
		String referencedName = instanceObject.getReferenceName();
		IInstanceTemplate referenceTemplate = this.data.getDefaultTemplates().getInstanceTemplateByName(referencedName);
		LnsTypeTemplatesVisitor typeTemplateVisitor = new LnsTypeTemplatesVisitor(this.data, nodeStack, ownerName, index);
		ILnsInstanceTemplateWalker instanceWalker = new LnsInstanceTemplateWalker(typeTemplateVisitor,
				this.data.getDefaultTemplates());
		referenceTemplate.acceptWalker(instanceWalker);
	}
}
