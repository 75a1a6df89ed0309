package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

import java.util.Stack;

public class MultiInterfaceResolver {
	boolean codegenerated = false;
	
	/**
	 * Builds a MULTI-domain link from the outermost element down to the interface. Returns null
	 * for any aspect ID other than 5, or when no name can be found.
	 */
	public static Link getLink(IPasProject project, IMInterface imInterface)
	{
		IMInterface var = imInterface;
		if(var.getAspectID() != 5) {
			return null;
		}
		//get NavigatorBlockInstances of the elements
		PBaseObject current = var;
		if(current instanceof NavigatorBlockInstance) {
			current = ((NavigatorBlockInstance) current).getBlockInstance();
		}
		// Unwrapped a second time so a navigator instance wrapping another navigator instance
		// still reaches its block. Deeper nesting is not unwrapped.
		if(current instanceof NavigatorBlockInstance) {
			current = ((NavigatorBlockInstance) current).getBlockInstance();
		}
		
		//skip page definition types and page definitions of non top pages
		if(current instanceof PageDefinitionType) {
			PageDefinitionType pdt = (PageDefinitionType)current;
			current = (IMInterface) pdt.getParent();
		}
		else if(current instanceof PageDefinition && ((PageDefinition)current).getPage() != null && !((PageDefinition)current).getPage().isTopPage()) {
			//main page definitions are not skipped
			current = ((PageDefinition)current).getPage().getCbType();
		}
		
		//now build the link
		Stack<Link> linkStack = new Stack<>();
		
		//first inserts as name and type the name of the pmulti elements
		PBaseObject currentObject = current;
		Link nameLink = NameAndTypeGetter.getNameAndType(currentObject);
		String name = "";;
		// A name link carrying the IEC1131 domain is used whole as the name. Otherwise only its
		// instance part is used.
		if(nameLink.toString().contains(Link.Domain.IEC1131.toString())) {
			name = nameLink.toString();
		}
		else {
			name = nameLink.getInstance();
		}
		String type = nameLink.getType();
		
		if(name ==null) {
			if(((IMInterface) currentObject).getDisplayName() != null && ((IMInterface) currentObject).getDisplayName().contains("interRes")) {
				// Example: a display name "a.interRes.b" becomes the link path "a/interRes/b".
				String addr = ((IMInterface) currentObject).getDisplayName().replace('.', '/');
				LinkBuilder builder = new LinkBuilder(Link.Domain.MULTI);
				builder.add(new Link(addr));
				return builder.toLink();
			}
			return null;
		}
		
		PBaseObject parent = ((IMInterface) currentObject).getParent();
		
		//if the elemet is BlockInterfaceInstance and its parent element is BlockInterfaceInstance too and the datatype of the parent element is array
		//then the interfacename of the current element has to be corrected in a special way because the name of the ast node needs array to struct tranformation
		if(parent instanceof BlockInterfaceInstance) {
			BlockInterfaceInstance parentInstance = (BlockInterfaceInstance)parent;
			if(parentInstance.getDatatype() instanceof IfaceDataTypeArray) {
				//change name to correct the arrays
				name = name.replace('[', '.');
				if(name.endsWith("]")) {
					name = name.substring(0, name.length()-1);
				}
				parent = parent.getParent();
			}
		}
		
		// Segments are pushed leaf first. Popping them later puts the outermost element first in
		// the link.
		linkStack.push(new Link(name, type));
		
		//skip elements without further semantical information
		parent = skipParent(parent);
		
		//stop at the programs and component block types containers
		if(!(parent instanceof ProgramsContainer) && !(parent instanceof ComponentBlockTypesContainer) && parent != null) {
			//now add the other parent
			do {
				linkStack.push(NameAndTypeGetter.getNameAndType(parent));
				parent = parent.getParent();
				parent = skipParent(parent);
			}while(parent != null && ((parent instanceof BlockInterfaceInstance) || (parent instanceof AspectBlock ) || (parent instanceof BlockInstance && (!(parent instanceof PageDefinition)))));
		}
		
		//add last parent
		if(parent != null && parent instanceof PageDefinition) {
			linkStack.push(NameAndTypeGetter.getNameAndType(parent));
		}
		
		LinkBuilder builder = new LinkBuilder(Link.Domain.MULTI);
		while(!linkStack.isEmpty()) {
			builder.add(linkStack.pop());
		}
		
		Link link = builder.toLink();
		return link;
		
	}
	
	/**
	 * Each kind is skipped at most once, in this order. For example, a ladder block inside a
	 * container on a page resolves to the page's definition.
	 */
	private static PBaseObject skipParent(PBaseObject parent) {
		PBaseObject current = parent;
		if (current instanceof AbstractLadderBlock) {
			current = current.getParent();
		}
		if (current instanceof AbstractContainer) {
			current = current.getParent();
		}
		if(current instanceof Page) {
			current = ((Page)current).getPageDefinition();
		}
		if(current instanceof NavigatorBlockInstance) {
			current = ((NavigatorBlockInstance)current).getBlockInstance();
		}
		return current;
	}
}
