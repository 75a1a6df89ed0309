/*
 * Turns a Multi-domain interface into a Link path, and a link back into an interface. getLink
 * handles only interfaces with aspect ID 5. It first unwraps the object to the element that
 * carries the name. It then either builds a short path for build resource pins, or pushes name and
 * type entries while walking up the parents and pops them so the outermost element comes first.
 * When the resulting link reaches into the IEC1131 domain, that part is replaced by a typed
 * IEC1131 link where one can be found.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.multi;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.migration.icmremoval.IR11LinkProvider;
import com.dravera.pas.platform.migration.icmremoval.prepare.iec1131.IEC1131ICMRemovalUtils;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.BuildResourcesContainer;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

import java.util.Stack;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;

public class MultiInterfaceResolver implements IR11LinkProvider {

	/**
	 * Created on the first call to getLogger rather than when the class loads.
	 */
	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(MultiInterfaceResolver.class);
		}
		return logger;
	}

	boolean codegenerated = false;

	@Override
	public Link getLink(IPasProject project, IMInterface imInterface) {

		Object node = imInterface;

		// Only aspect ID 5 is handled; every other interface yields null.
		if (((IMInterface) node).getAspectID() != 5) {
			return null;
		}

		// An ICM wrapper is replaced by the domain object it holds, and a navigator block instance
		// by its block instance, so later steps see the model element itself.
		if (node instanceof ICMInterface) {
			node = ((ICMInterface) node).getContainedDomainObject();
		}

		if (node instanceof NavigatorBlockInstance) {
			node = ((NavigatorBlockInstance) node).getBlockInstance();
		}

		if (node instanceof NavigatorBlockInstance) {
			node = ((NavigatorBlockInstance) node).getBlockInstance();
		}

		ArrayIndexVarProxy proxy = null;
		// A content page definition is replaced by its page's component block type, while a top
		// page definition is kept. An array element proxy is replaced by its array variable and
		// kept in proxy, so its index can be added to the IEC1131 part later.
		if (node instanceof PageDefinitionType) {
			PageDefinitionType pdt = (PageDefinitionType) node;
			node = (IMInterface) pdt.getParent();
			// page definition type ---> its page definition
		} else if (node instanceof PageDefinition) {
			if (((PageDefinition) node).getPage() != null) {
				if (((PageDefinition) node).getPage().isTopPage()) {
					// topPage
				} else {
					// content page
					node = ((PageDefinition) node).getPage().getCbType();
				}
			}
		} else if (node instanceof ArrayIndexVarProxy) {
			proxy = ((ArrayIndexVarProxy) node);
			node = (BlockInterfaceInstance) ((ArrayIndexVarProxy) node)
					.getArrayVar();
		}

		Stack<Link> linkStack = new Stack<Link>();
		IMInterface resolved = (IMInterface) node;

		// Resolve parent hierarchy
		Link nameAndType = NameAndTypeGetter.getNameAndType(node);
		String name = "";
		// When the name and type link has the IEC1131 form with '-' as its first part, the whole
		// link text is used as the name instead of only the instance.
		if (nameAndType.toString().contains(
				Link.Domain.IEC1131.toString() + ":" + "-" + '/')) {
			name = nameAndType.toString();
		} else {
			name = nameAndType.getInstance();
		}

		String type = nameAndType.getType();

		// Interfaces anywhere below a BuildResourcesContainer get a single-element path built from
		// display names with dots turned into slashes. A pin shown as 'interRes.out' becomes
		// 'interRes/out', and a pin 'X' inside an interface shown as 'interRes.out' becomes
		// 'interRes/out/X'. Any other build resource interface yields null.
		if (isParentBuildResource(resolved)) {
			if (resolved.getDisplayName() != null
					&& resolved.getDisplayName().contains("interRes")) {
				// Build resource input or output directly connected
				String addr = resolved.getDisplayName().replace('.', '/');
				LinkBuilder builder;
				builder = new LinkBuilder(Link.Domain.MULTI);
				builder.add(new Link(addr));

				return builder.toLink();
			} else if (resolved.eContainer() instanceof BlockInterfaceInstance) {
				BlockInterfaceInstance parentBii = (BlockInterfaceInstance) resolved
						.eContainer();
				if (parentBii.getDisplayName() != null
						&& parentBii.getDisplayName().contains("interRes")) {

					// Following code handles the scenario where resolved is an interface
					// and belongs to Pas Multi blocks which are connected to Pas Multi buildResource internal pins 
					// Ex: IClean.Clean_Vor label that belongs to interRes.set ( BuildResourcesInterface )					
					String addr = parentBii.getDisplayName().replace('.', '/')
							+ '/' + resolved.getDisplayName();

					LinkBuilder builder;
					builder = new LinkBuilder(Link.Domain.MULTI);
					builder.add(new Link(addr));

					return builder.toLink();
				} else {
					return null;
				}
			} else {
				return null;
			}
		} else {
			PBaseObject parent = resolved.getParent();			

			if (parent instanceof BlockInterfaceInstance) {
				BlockInterfaceInstance parentInstance = (BlockInterfaceInstance) parent;
				// An element of an array interface named like 'arr[3]' becomes 'arr.3', and the
				// array interface itself is left out of the path.
				if (parentInstance.getDatatype() instanceof IfaceDataTypeArray) {
					name = name.replace('[', '.');
					if (name.endsWith("]")) {
						name = name.substring(0, name.length() - 1);
					}
					// Skip the array parent
					parent = parent.getParent();
				}
			}

			// push from the innermost element outwards; popped in reverse order below
			linkStack.push(new Link(name, type));

			// The walk continues only through interface instances, aspect blocks and block
			// instances other than page definitions. A programs or component block types container
			// ends it with no further entry, and a page definition reached at the end is added as
			// the outermost entry.
			parent = skipParent(parent);

			if (!(parent instanceof ProgramsContainer)
					&& !(parent instanceof ComponentBlockTypesContainer)
					&& parent != null) {
				do {
					linkStack.push(NameAndTypeGetter.getNameAndType(parent));
					parent = parent.getParent();
					
					parent = skipParent(parent);
					
				} while (parent != null
						&& (parent instanceof BlockInterfaceInstance
								|| parent instanceof AspectBlock
								|| (parent instanceof BlockInstance && !(parent instanceof PageDefinition))));

			}
			if (parent != null && parent instanceof PageDefinition) {
				linkStack.push(NameAndTypeGetter.getNameAndType(parent));
			}

			// transform this in the link
			LinkBuilder builder;
			builder = new LinkBuilder(Link.Domain.MULTI);
			// Popping reverses the push order, so the builder receives the outermost element
			// first.
			while (!linkStack.isEmpty()) {
				builder.add(linkStack.pop());
			}
			Link link = builder.toLink();


			// In a link spanning both domains, element 0 is the Multi part and element 1 the
			// IEC1131 part. An array proxy's element index is appended to the IEC1131 part before
			// typing, so '.../arr' with index 2 becomes '.../arr/2'.
			if (link.isCompound()) {
				Link[] links = link.splitByDomain();
				Link multiLink = links[0];
				Link iec1131Link = links[1];
				
				// Handle resolution for next level of array
				if (proxy != null) {
					iec1131Link = new Link(iec1131Link + "/"	+ proxy.getElementIndex());
				}
				iec1131Link = getProperIEC1131Link(project, iec1131Link);
		    	
		    	builder = new LinkBuilder();
		    	builder.add(multiLink);
		    	builder.add(iec1131Link);
		    	link = builder.toLink();
			}
			

			return link;
		}
	}


	/**
	 * Applies each skip at most once and in this order, so a ladder block inside a container is
	 * passed over together with that container, and a page becomes its page definition before the
	 * navigator check.
	 */
	private PBaseObject skipParent(PBaseObject parent) {
		// Skip ladder block
		if (parent instanceof AbstractLadderBlock)
			parent = parent.getParent();
		
		// Skip Abstract container
		if (parent instanceof AbstractContainer)
			parent = parent.getParent();
		
		// Skip page content
		if (parent instanceof Page){
			parent = ((Page) parent).getPageDefinition();
		}
		
		// Skip navigator 
		if (parent instanceof NavigatorBlockInstance)
			parent = ((NavigatorBlockInstance) parent).getBlockInstance();
		
		return parent;
	}
	

	/**
	 * Walks the EMF containment chain upwards and returns true as soon as any ancestor is a
	 * BuildResourcesContainer, or false once the top is reached.
	 */
	private boolean isParentBuildResource(IMInterface imInterface) {
		boolean result = false;

		EObject parent = imInterface.eContainer();

		while (parent != null) {
			if (parent instanceof BuildResourcesContainer) {
				return true;

			}
			parent = parent.eContainer();
		}

		return result;
	}

	@Override
	public IMInterface getIMInterface(IPasProject project, Link link) {
		return new PmultiLinkResolverProvider().resolve(project, link).getInterface();
	}

	/**
	 * When the second element has no type, its instance is used as its type as well. The link is
	 * returned as it stands whenever IEC1131ICMRemovalUtils finds no typed link.
	 */
	private Link getProperIEC1131Link(IPasProject project, Link link) {

    	Link[] elements = link.getElements();
    	if(elements[1].getType()==null || elements[1].getType().length() == 0) {
    		elements[1] = new Link(elements[1].getInstance(), elements[1].getInstance());
    		LinkBuilder linkBulder = new LinkBuilder();
    		linkBulder.add(elements);
    		link = linkBulder.toLink();
    	}
		
    	Link iec1131Link = IEC1131ICMRemovalUtils.get1131TypedLink(project, link);
    	if (iec1131Link == null) {
    		getLogger().debug("1131 could not resolve:" + link);
    		return link;
    	} else {
    		return iec1131Link;
    	}
	}
}
