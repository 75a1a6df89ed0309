package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinder;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderIgnorePOU;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeGeneratorVisitor;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeNodeInformation;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ArrayDataTypeUtility;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Resolves links of the IEC 1131 domain to interface objects.
 *   
 */

public class IEC1131DomainResolver implements ILinkResolver{
	
	/**
	 * LOCATOR_LENGHT is the length of this prefix, 6.
	 */
	public static final String LOCATOR_1131_PREFIX = "1131:-";
	public static final char DOT = '.';
	public static final int LOCATOR_LENGHT = LOCATOR_1131_PREFIX.length();
	private static final String UNRESOLVABLE = "UNRESOLVABLE"; //$NON-NLS-1$
	private static final String PROJECT_NAMESPACE_PREFIX = "prj::"; //$NON-NLS-1$
	private static Logger logger = null;
	
	
	/**
	 * The logger is created on first use.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(IEC1131DomainResolver.class);
		}

		return logger;
	}

	public Link.Domain getDomain() {
		return Link.Domain.IEC1131;
	}

	
	/**
	 * Returns one entry per link, in input order. Links that fail to resolve add null entries, so
	 * the result size matches the input size.
	 */
	public List<IInterface> resolveInterfaces(IPasProject project,
			List<Link> links) {
		List<IInterface> resObjs = new ArrayList<IInterface>();
		
		for (Link linkToRes : links) {
			resObjs.add(resolveInterface(project,linkToRes));	
		}
		return resObjs;
	}
	
	public List<LinkResult> resolve(IPasProject project, List<Link> links) {
		List<LinkResult> results = new ArrayList<LinkResult>();
		for (Link link : links) {
			results.add(resolve(project, link));
		}
		return results;
	}

	/**
	 * A link of one element gives the POU of that name, else the global of that name (a mapping
	 * names a located global by its instance marker's link, 1131:-/gsw, as IEC1131LinkResolver
	 * gives it, and an editor's 1131:-/VAR_GLOBAL:VAR_GLOBAL/gCount:INT as 1131:-/gCount); a longer
	 * one that resolves to a node of the instance tree gives its interface in the interaspect
	 * model. Otherwise the result carries an error.
	 */
	public LinkResult resolve(IPasProject project, Link link) {
		Link named = link != null && link.isGlobalVariable() ? new Link(LOCATOR_1131_PREFIX + Link.ELEMENT_SEP + link.removeHead().removeHead()) : link;
		Link address = named == null ? null : initialProcessOfLogicalAddress(named, null);
		Link[] elements = address == null ? null : address.getElements();
		if (elements != null && elements.length == 1) {
			POU pou = ProjectNavigation.getPOU(project.getModel(), elements[0].getInstance());
			IMInterface global = pou != null ? null : new IEC1131LinkResolver().getIMInterface(project, named.removeTypes(false));
			return pou != null ? new LinkResult(link, pou)
					: global != null ? new LinkResult(link, global) : new LinkResult(link, null, UNRESOLVABLE);
		}
		// the instance tree and the interface model name a variable without types (PIL.q, RTPPIL.q),
		// the editors' links carry them (1131:-/PIL:PIL/q:INT)
		Link untyped = link.removeTypes(false);
		if (resolveInterface(project, untyped) == null) {
			return new LinkResult(link, null, UNRESOLVABLE);
		}
		IMInterface iface = new IEC1131LinkResolver().getIMInterface(project, untyped);
		if (iface == null) {
			// a program in no task has no runtime program (RTPPIL.q): its variable is the POU's own (PIL.q),
			// as the instance tree found it
			List<IMInterface> declared = IAMServicesControllerImpl.getInstance(project)
					.getInterfacesByInterfaceNameAndAspectID(untyped.removeHead().toString().replace('/', DOT), 4);
			iface = declared.isEmpty() ? null : declared.get(0);
		}
		return new LinkResult(link, iface);
	}

	/**
	 * The name formats give the namespace path of the variable the link resolves to, e.g.
	 * <code>prj::M1.user_prg:app:PLC1.stResource.In0</code>; the formats without project leave out
	 * its <code>prj::&lt;project&gt;.</code> head. The instance path is the link's instances after
	 * its head, joined by dots (<code>PST.fb1</code>, a POU's name). The diagnostic condition's
	 * format is the variable below its POU and the link's type as 022's ConditionComposite reads
	 * them, <code>q : BOOL</code> (an array element <code>arr[3] : INT</code>). Other formats, and
	 * links that resolve to no variable, give the link as text.
	 */
	public String getDisplayableFormat(IPasProject project, DisplayFormat format, Link link) {
		switch (format) {
		case GEN_NAMESPACE_NAME:
		case GEN_NAMESPACE_NAME_NO_PROJ:
		case USER_PRG:
			IMInterface iface = new IEC1131LinkResolver().getIMInterface(project, link.removeTypes(false));
			String path = iface instanceof IMAbstractVariable ? ((IMAbstractVariable) iface).getPath() : null;
			if (path == null) {
				return link.toString();
			}
			String projectHead = PROJECT_NAMESPACE_PREFIX + project.getModel().getName() + DOT;
			if (format != DisplayFormat.GEN_NAMESPACE_NAME && path.startsWith(projectHead)) {
				return path.substring(projectHead.length());
			}
			return path;
		case INSTANCE_PATH:
			StringBuilder instancePath = new StringBuilder();
			for (Link element : link.removeHead().getElements()) {
				instancePath.append(instancePath.length() == 0 ? "" : String.valueOf(DOT)).append(element.getInstance());
			}
			return instancePath.toString();
		case VAR_AND_TYPE_DIAG:
			StringBuilder variable = new StringBuilder();
			for (Link element : link.removeHead().removeHead().getElements()) {
				variable.append(element.isArrayElement() ? "[" + element.getInstance() + "]"
						: (variable.length() == 0 ? "" : String.valueOf(DOT)) + element.getInstance());
			}
			return variable + " : " + link.getType();
		default:
			return link.toString();
		}
	}

	/**
	 * A variable of a runtime program as the PAS server names it,
	 * <code>prj::&lt;project&gt;.exec:&lt;resource&gt;.task:&lt;task&gt;.RTP&lt;POU&gt;.&lt;variable&gt;</code>
	 * (155's NameSpaceFormatter.addRTPToPouName), gives the link of the POU's variable,
	 * <code>1131:-/&lt;pou&gt;/&lt;variable&gt;</code>; other names and formats give null.
	 */
	public Link getLinkFromDisplayableFormat(IPasProject project, DisplayFormat format, String namespace) {
		String[] parts = namespace.split("\\.");
		if (format != DisplayFormat.PASSERVER_TEST || parts.length < 5 || !parts[1].startsWith("exec:")
				|| !parts[2].startsWith("task:") || !parts[3].toUpperCase().startsWith("RTP")) {
			return null;
		}
		LinkBuilder builder = new LinkBuilder(Link.Domain.IEC1131);
		for (int i = 3; i < parts.length; i++) {
			builder.addInstance((i == 3 ? parts[i].substring(3) : parts[i]).toLowerCase());
		}
		return builder.toLink();
	}

	public IInterface resolveInterface(IPasProject project, Link link) {
		if (link == null) {
			return null;
		}
		
		Project proj = project.getModel();
		AstController astCntrl = AccessHalUtility.getInstance().getASTController(proj);	
		IInterface iface = null;
		
		iface = internalResolve(link, astCntrl, proj);
		
		return iface;
	}

	
	private IInterface internalResolve(Link link, AstController astCntrl, Project proj) {
		// a link with a single element is not resolved
		if (isValid(link)) {
			return null;
		}
		
		Link address = initialProcessOfLogicalAddress(link, proj);
		
		if (address == null) {
			return null;
		}
		
		IITNode node = findNodeFromLogicalAddress (astCntrl, address);
		return create1131DomainObject(link,node);
	}

	/**
	 * Returns null for links outside the IEC 1131 domain. Otherwise it drops the head element and
	 * returns the remaining address.
	 */
	public static Link initialProcessOfLogicalAddress(Link link, Project proj) {
		if (link.getDomain() != Link.Domain.IEC1131) {
			return null;
		}
		
		link = link.removeHead();
		link.getElements();
		return link;
	}

	/**
	 * Utility method to obtain a node containing an AST element from the HAL instance tree based on a logical address.
	 * @param astCntrl The AstController
	 * @param link The logical address of the node we want to retrieve
	 * @return the IITNode containing the AST element with the logical address passed in.
	 */
	public static IITNode findNodeFromLogicalAddress(AstController astCntrl,
			Link link) {
			// For an array element the trailing index is split off and the array itself is
			// searched. A tail of "3" gives arrayIndex 3.
			Integer arrayIndex=null;
			if (link.isArrayElement()) {
		    	arrayIndex = Integer.valueOf(link.getTail().toString());
		    	link = link.removeTail();
		    }
			
		//instance tree
		IITNode instanceTree = astCntrl.getDegeneratedInstanceTreeProxy().getITFor(astCntrl.getAstRoot(), false, true);
		

		// Path separators become dots and "root." is prefixed to match the instance tree path. For
		// example "prog/var" is searched as "root.prog.var".
		String searchStr = link.toString().replace('/', DOT);
		ITVisitorNodeFinder nodeFinder= new ITVisitorNodeFinderIgnorePOU("root."+searchStr, false);
		instanceTree.apply(nodeFinder);
		IITNode node = nodeFinder.getFoundNode();
		
		// The fallback applies only to two-element addresses (POU name, variable). Other lengths
		// fall through with node still null and end up returning null.
		if (node == null) {
			// fall back to an instance tree built from the POU alone
			Link[] elems = link.getElements();
			if (elems!=null && elems.length==2) {
				String pouName = elems[0].toString();
				if (ProjectNavigation.getPOU(pouName)!=null) {
					PElem pouElem = astCntrl.getElemById(ProjectNavigation.getPOU(pouName).getId());
					if (pouElem == null) {
						return null;
					}
					ITFromNodeBuilder itBuilder  = new ITFromNodeBuilder(astCntrl, false);
					pouElem.apply(itBuilder);
					IITNode pouInstanceTree = itBuilder.getIT();
					// No "root." prefix here, because this tree is rooted at the POU.
					ITVisitorNodeFinder pouNodeFinder = new ITVisitorNodeFinder(searchStr, false);
					pouInstanceTree.apply(pouNodeFinder);
					node = pouNodeFinder.getFoundNode();
				}
				if (node == null) {
					return null;
				}
			}
		}
		
		// The bounds check runs only when an index was split off and the node is an array.
		if (node!=null && arrayIndex !=null && (node.getASTNode() instanceof AArrayVariable || node.getASTNode() instanceof AArrayType)) {
			int lower,upper;
			PArraySpecInit init = null;
			if (node.getASTNode() instanceof AArrayVariable) {
				init = ((AArrayVariable)node.getASTNode()).getAnonType().getArraySpecInit();
			} else if (node.getASTNode() instanceof AArrayType) {
				init = ((AArrayType)node.getASTNode()).getArraySpecInit();
			}
			if (init == null) {//this shouldn't happen
				if (getLogger().isDebugEnabled())
					getLogger().debug("findNodeFromLogicalAddress - dealing with an array but cannot find its array spec init to get size of array");
				return null;
			}
			// The same index is checked against every dimension and must fit all of them. For
			// ARRAY[1..5], index 0 or 6 gives null.
			for (PSubrange range : init.getSpecification().getSubranges()) {
				// Bounds must be plain integer literals, otherwise parseInt throws
				// NumberFormatException.
				lower =  Integer.parseInt(range.getLowerBound().toString().trim());
				upper =  Integer.parseInt(range.getUpperBound().toString().trim());
				if (arrayIndex<lower || arrayIndex>upper) {//does not fit array
					return null;
				}
			}
		}
		return node;
	}
	
	/**
	 * Returns null when the node was not found or the type lookup threw.
	 */
	private IInterface create1131DomainObject(Link link, IITNode node) {
		
		if (node==null) {
			return null;//couldn't find it
		} 

		AIfaceDataType type = null;
		ITNodeTypeGetter itTypeGetter = new ITNodeTypeGetter((AstController)node.getASTNode().getAstControllerFor());
		node.getASTNode().apply(itTypeGetter);
		IType itType = itTypeGetter.getIType();

		// Any exception from the type lookup turns into a null result rather than propagating.
		try {
			type = getIfaceDataType(itType);
		} catch (Exception e) {
			if (getLogger().isDebugEnabled()) {
				getLogger().debug("NPE  GETTING TYPE: " + node.getASTNode());
			}
			return null;
		}

		// handle cases - ARRAY
		if ((itType != null) && (itType instanceof AArrayType)) {
			// link to the the array variable itself or an element of the array
			// variable

			Boolean isElement = false;

			// A numeric last path segment marks the link as an array element. ".../arr/4" yields
			// "4".
			String lastbit = link.toString().substring(
					link.toString().lastIndexOf('/') + 1,
					link.toString().length());
			try {
				Integer.parseInt(lastbit);
				isElement = true;
			} catch (NumberFormatException e) {
				// does not matter
			}

			// create array
			AIfaceDataType detailedIfaceType = ArrayDataTypeUtility
					.createDetailedArrayDataTypeFrom(itType);
			// The array link carries the detailed array type, and an element link carries its
			// element type. Both take the safety flag of the basic type.
			if (detailedIfaceType != null) {
				if (type != null) {
					detailedIfaceType.setSafe(type.isSafe());
				}
				
				type=detailedIfaceType;//replaced below with the element type for an array element
				if (isElement) {
					type =((IfaceDataTypeArray)detailedIfaceType).getArrayType();
					
				}
			}

		}
		
		return new IEC1131DomainInterface(link,type);
	}

	/**
	 * Maps a HAL type to an interface data type by its name. Returns null for a null type.
	 */
	private static AIfaceDataType getIfaceDataType(IType type) {

		AIfaceDataType afaceType = null;

		if (type != null) {

			boolean setSafe = false;
			String typeName = HALNavigation.getTypeName(type);
			// A name starting with "SAFE" loses its first four characters and is marked safe. For
			// example "SAFEBOOL" becomes "BOOL".
			if (typeName.startsWith("SAFE")) {
				typeName = typeName.substring("SAFE".length());
				setSafe = true;
			}

			afaceType = DatatypeUtilities.getDatatypeForString(typeName);
			
			if (setSafe && afaceType != null) {
				afaceType.setSafe(true);
			}
			
			if (afaceType != null) {
				if (type!=null) {
					// HAL's safety classification overrides the flag derived from the name, in
					// either direction.
					if (HALNavigation.isTypeSafe(type)) {
						if (!afaceType.isSafe()) {
							IEC1131TEDUtils
							.setDataTypeSafetyType(afaceType, true);	
						}
					} else {
						if (afaceType.isSafe()) {
							IEC1131TEDUtils
							.setDataTypeSafetyType(afaceType, false);
						}
					}
				}
			}	
		}
		return afaceType;
	}

	/**
	 * True only for a single-element link. Callers treat such a link as not resolvable and as
	 * having no children.
	 */
	public static boolean isValid(Link link) {
		if (link.getElements().length==1 ) {
			return true;
		} 
		return false;
	}

	/**
	 * Children are the array elements or structure members. Other nodes give an empty collection,
	 * and a missing array spec gives null.
	 */
	public Collection<IInterface> getChildren(Link address) {

		Collection<IInterface> children = new ArrayList<IInterface>();
		
		if (isValid(address)) {//a single element has no children
			return children;
		}
		
		//initial processing of logical address
		Link logAddr = initialProcessOfLogicalAddress(address,null);
		if (logAddr == null) {
			return children;//not an IEC 1131 address
		}
			
		if (logAddr.isArrayElement()) {
			return children;//there's no point working with it, arrays elements are by definition primitive
		}
		
		Project proj = PlatformLogicPlugin.getProjectManager().getActiveProject();
		AstController astCntrl = AccessHalUtility.getInstance().getASTController(proj); 
		
		IITNode node = findNodeFromLogicalAddress(astCntrl, logAddr);
		
		if (node == null) {
			return children;
		}
		
		//POU - no
		//Array - yes
		//Structure - yes
		//Simple - no
		
		if ((node.getASTNode() instanceof AArrayVariable) || (node.getASTNode() instanceof AArrayType)) {
			LiteralValueGetter valueGetter = new LiteralValueGetter();
			PArraySpecInit init = null;
			if (node.getASTNode() instanceof AArrayVariable) {
				init = ((AArrayVariable)node.getASTNode()).getAnonType().getArraySpecInit();
			} else if (node.getASTNode() instanceof AArrayType) {
				init = ((AArrayType)node.getASTNode()).getArraySpecInit();
			}
			if (init == null) {//this shouldn't happen
				return null;
			}
			
			// Only the first subrange is used, so only the first dimension's indices become
			// children. The getter is reset before each read so the upper bound is not mixed with
			// the lower. For [0..2] the children are address/0, address/1 and address/2.
			valueGetter.reset();
			init.getSpecification().getSubranges().get(0).getLowerBound().apply(valueGetter);
			BigInteger lower = valueGetter.getLiteralNumericValue();
			valueGetter.reset();
			init.getSpecification().getSubranges().get(0).getUpperBound().apply(valueGetter);
			BigInteger upper = valueGetter.getLiteralNumericValue();
			List<Link> links = new ArrayList<Link>();
			for (int i = lower.intValue(); i<=upper.intValue(); i++) {
				Link link = new Link(address.toString()+'/'+i); //array elements are addressed with '/'
				links.add(link);
			}
			return resolveInterfaces(PlatformLogicPlugin.getProjectManager().getActivePasProject(),links);
			
		} else if ((node.getASTNode() instanceof AUserDefinedVariable)) {
			if (((AUserDefinedVariable)node.getASTNode()).getType() instanceof AStructureType) {
			//get information stored during creation of IT
				InstanceTreeGeneratorVisitor visitor = new InstanceTreeGeneratorVisitor(astCntrl);
				// The whole AST is walked again on each call to rebuild the structure member map.
				// The key is the structure type name in upper case.
				astCntrl.apply(visitor);
				HashMap<String, List<InstanceTreeNodeInformation>> map = visitor.getMapOfStructChildren();
				List<InstanceTreeNodeInformation> structChildren = map.get(((AStructureType)((AUserDefinedVariable)node.getASTNode()).getType()).getName().getText().toUpperCase());
				if (structChildren!=null) {
					List<Link> links = new ArrayList<Link>();
					for (InstanceTreeNodeInformation child : structChildren) {
						// Member links use the lower-case member name appended to the original
						// address.
						Link link = new LinkBuilder(address).addInstance((child.getNodeName().toLowerCase())).toLink();
						links.add(link);
					}
					children.addAll(resolveInterfaces(PlatformLogicPlugin.getProjectManager().getActivePasProject(), links));										
				} else {
					return children; //no information gathered is no children
				}
			} else if (((AUserDefinedVariable)node.getASTNode()).getType() instanceof AArrayType) {
				// Same element enumeration as above, for a user-defined variable whose type is an
				// array.
				LiteralValueGetter valueGetter = new LiteralValueGetter();
				PArraySpecInit init = null;
				if (node.getASTNode() instanceof AArrayVariable) {
					init = ((AArrayVariable)node.getASTNode()).getAnonType().getArraySpecInit();
				} else if (((AUserDefinedVariable)node.getASTNode()).getType() instanceof AArrayType) {
					init = ((AArrayType)((AUserDefinedVariable)node.getASTNode()).getType()).getArraySpecInit();
				}
				if (init == null) {//this shouldn't happen
					return null;
				}
				
				valueGetter.reset();
				init.getSpecification().getSubranges().get(0).getLowerBound().apply(valueGetter);
				BigInteger lower = valueGetter.getLiteralNumericValue();
				valueGetter.reset();
				init.getSpecification().getSubranges().get(0).getUpperBound().apply(valueGetter);
				BigInteger upper = valueGetter.getLiteralNumericValue();
				List<Link> links = new ArrayList<Link>();
				for (int i = lower.intValue(); i<=upper.intValue(); i++) {
					Link link = new Link(address.toString()+'/'+i); //array elements are addressed with '/'
					links.add(link);
				}
				return resolveInterfaces(PlatformLogicPlugin.getProjectManager().getActivePasProject(),links);
						
			}
			
		} 
				
		return children; 
	}

	/**
	 * The parent of an array element is the array, and the parent of a structure member is the
	 * structure. All other nodes, including top-level ones, give null.
	 */
	public IInterface getParent(Link link) {
		//initial processing of logical address
		Link logAddr = initialProcessOfLogicalAddress(link,null);
		if (logAddr == null) {
			return null;
		}
		
		if (logAddr.isArrayElement()) {
			Integer.valueOf(logAddr.getTail().toString());
			// The tail is removed from the full link, not logAddr, so the domain head needed by
			// resolve is kept.
			Link newLink = new Link(link.removeTail().toString());
			return resolveInterface(PlatformLogicPlugin.getProjectManager().getActivePasProject(), newLink);//parent of an array element is the array itself
		}
		
		//now we have to find the node in HAL to infer who's the parent
		Project proj = PlatformLogicPlugin.getProjectManager().getActiveProject();
		AstController astCntrl = AccessHalUtility.getInstance().getASTController(proj); 
		
		IITNode node = findNodeFromLogicalAddress(astCntrl, logAddr);
		
		if (node == null) {
			return null;
		}
		
		//for an element of a struct and elements of an array, we need to remove the last element and return that
		if (node.getASTNode() instanceof ASimpleStructElementDeclaration
				|| (node.getASTNode() instanceof AArrayType && node.getASTNode().parent() instanceof AArrayStructElementDeclaration)) {
			Link newLink = new Link(link.removeTail().toString());
			return resolveInterface(PlatformLogicPlugin.getProjectManager().getActivePasProject(), newLink);
		}
		
		return null;
	}
}
