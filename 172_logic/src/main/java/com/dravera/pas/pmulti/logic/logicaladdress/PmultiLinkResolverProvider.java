package com.dravera.pas.pmulti.logic.logicaladdress;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.logic.deployment2.NameAndTypeGetter;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.PageUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * The {@link PmultiLinkResolverProvider} class is used to resolve links with
 * the PAS multi domain, and to format them for display.
 *
 * Sample Multi address is
 * "MultiLogic:-prj::App_PLCopen.PAS Multi.Resource.Task:MAIN.Program:main.GNDataTest[2].stCNCData.NcDataPCP.M64AxishArdW.Ref:BOOL";
 */
@SuppressWarnings({"unchecked","PMD.ConsecutiveLiteralAppends","PMD.GodClass"})
public class PmultiLinkResolverProvider implements ILinkResolver {

	private static Logger logger=null;
	
	/**
	 * Fetches the resolved logger
	 * @return the {@link Logger}
	 */
	private static Logger getLogger()
	{
		// The logger is created on first use rather than at class load.
		if (logger==null)
		{
		    logger=PlatformCorePlugin.getLogger(PmultiLinkResolverProvider.class);
		}
		return logger;
	}

	/**
	 * The 1131 locator prefix.
	 */
    public static final String LOCATOR_1131_PREFIX = "1131:-";

    /**
     * Stores the path split expression.
     */
    private static final String PATH_SPLIT_EXPRESSION = "\\.";
    /**
     * The namespace centre portion.
     */
    public static final String PAS_NAMESPACE_CENTRE = ".user_prg:app:"+PASmultiLogicMessages.PASMULTI_GUI_LABEL+":";
    /**
     * The namespace centre portion used for global variables referenced in multi domain.
     */
    public static final String GLOBAL_PAS_NAMESPACE_CENTRE = ".user_prg:var_global:";

	/**
	 * The RT namespace.
	 */
	public static final String RT_NAMESPACE_PREFIX = "prj::";

	/**
	 * RTP File.
	 */
	public static final String RTP = "RTP";

	private static final String CLOSE_ARRAY = "]";
	private static final String OPEN_ARRAY = "[";
	/**
	 * Tasks.
	 */
	private static final String PASMulti = "PAS Multi";
	private static final String _ST_RESOURCE_TASK = "_stResource.task:";
	private static final String _FS_RESOURCE_TASK = "_fsResource.task:";
	private static final String EXEC = ".exec:";
	private static final String PRJ = "prj::";

	/**
	 * System separator for use in building paths.
	 */
	public static final char DOT = '.';

	private IPasProject project = null;

	private Link link = null;


	public LinkResult resolve(IPasProject project_p, Link link_p) {

		IMInterface imInterface = null;
		// getError and getTypeMismatchError read the link field. Error text therefore shows the
		// link as converted or rebuilt at the time of failure.
		project=project_p;
		link=link_p;
		if (link.getDomain() != Link.Domain.MULTI) {
			return new LinkResult(link, null, getError());
		}
		boolean compound = link.isCompound();
		if (compound) {
			try {
				link=PmultiLinkResolverProvider.convertToInternalFormat(link);
			}
			catch (IllegalArgumentException e) {
				return new LinkResult(link, null, e.getMessage());
			}
		}
		Link elems[] = link.removeHead().getElements();

		if (elems == null || elems.length < 1) {
			getLogger().warn("Failed to resolve multi address: "+link);
			return new LinkResult(link, null, getError());
		}
		int index = 0;

		IMInterface currentInstance = null;
		Object bii = null;
		// ================================
		// Resolve the page definition link.
		// ================================
		PageDefinition def = getPageDefinition(project, elems[index]);
		if (def == null) {
			return new LinkResult(link, null, getError());
		}
		currentInstance = handleProgramAndCBType(def);
		// ================================
		// Resolve middle links.
		// ================================
		if(elems.length != 1){

			List blocks = null;
			boolean matchFound = false;
			// The loop descends one child block per element while each element names a child of
			// the current block. It stops at the first element that matches no child, and index
			// then points at that element.
			do {
				index++;
				if (index >= elems.length) {
					break;
				}
				matchFound = false;
				if (currentInstance instanceof BlockInstance) {
					blocks = ((BlockInstance) currentInstance).getChildInstances();
				} else if (currentInstance instanceof ComponentBlockType || currentInstance instanceof PageDefinition)
				{
					blocks = PageUtils.getFunctionalBlocks(currentInstance);
				}
				for (Object childInstance : blocks)
				{
					try {
						if (blockMatches(childInstance, elems[index]))
						{
							currentInstance = (IMInterface) childInstance;
							matchFound = true;
							break;
						}
					} catch (NoSuchFieldException e) {
						return new LinkResult(link, null, e.getMessage());
					}
				}
			} while (matchFound);
		}
		// If index reached elems.length, every element named a block, and the last block matched
		// is the result.
		if(elems.length == 1 || index == elems.length){
			imInterface = currentInstance;
		}else{
		    try {
		    	// ================================
		    	// Resolve the actual interface of the program / FB..
		    	// ================================
		    	if(currentInstance instanceof BlockInstance){
		    	    bii = getMatchingBlockInterfaceInstance((BlockInstance) currentInstance, index, elems, project);
		    	}else{
		    	    bii = getMatchingBlockInterface(currentInstance, index, elems, project);
		    	}
		    } catch (NoSuchFieldException e) {
		        return new LinkResult(link, null, e.getMessage());
		    }

		    // Only a compound link whose unmatched element is the last one gets this fallback.
		    // That element may still hold dotted member names, so shorter dot prefixes of it are
		    // tried as the interface name. For "st.x.y", "st.x" is tried first and then "st".
		    if (bii == null && compound && index == elems.length - 1) {
		        if (elems[index].toString().contains(".")) {
		            Stack<String> lastElementStack = new Stack<String>();
		            String lastElement = elems[index].toString();
		            while(lastElement.indexOf(".") != -1) {
		                // The segments cut off the end are pushed in right-to-left order. Popping
		                // them later restores left-to-right order.
		                String lastStr = lastElement.substring(lastElement.lastIndexOf(".") + 1);
		                lastElementStack.push(lastStr);
		                lastElement = lastElement.substring(0, lastElement.lastIndexOf("."));
		                try {
		                    if(currentInstance instanceof BlockInstance){
		                        // Index 0 with a one-element array makes the match helpers test
		                        // only the candidate prefix.
		                        bii = getMatchingBlockInterfaceInstance((BlockInstance) currentInstance, 0, new Link[] { new Link(lastElement) }, project);
		                    }
                            if (bii == null) {
                                bii = getMatchingBlockInterface(currentInstance, 0, new Link[] { new Link(lastElement) }, project);
                            }
                        } catch (NoSuchFieldException e) {
                            return new LinkResult(link, null, e.getMessage());
                        }

		                if(bii != null) {
		                    // The matched prefix is pushed last so that it pops first. For
		                    // "st.x.y" with "st" matching, the stack holds y, x, st and pops as
		                    // st, x, y.
		                    lastElementStack.push(lastElement);
		                    break;
		                }
		            }

		            if(bii != null) {
		                // The link and elems are rebuilt with the dotted element split into
		                // separate elements. Later steps, and the link in the result, see that
		                // split form.
		                List<Link> newElements = new ArrayList<Link>();
		                for (int i = 0; i < index; i++) {
                            newElements.add(elems[i]);
                        }
		                while(!lastElementStack.isEmpty()) {
		                    newElements.add(new Link(lastElementStack.pop()));
		                }

		                LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.MULTI);
		                for (Link element  : newElements) {
		                    linkBuilder.add(element);
                        }
		                link = linkBuilder.toLink();
		                elems = newElements.toArray(new Link[] {});
		            }
		        }
		    }

		    if(bii == null){
                // An unresolved compound link not rooted at a page definition is handed to the IEC
                // 1131 resolver. It uses the second domain part of the original link_p, not the
                // converted link.
                if (compound && ! (currentInstance instanceof PageDefinition)) {
                    Link[] links = link_p.splitByDomain();
                    Link iec1131Link = links[1];

                    return new IEC1131DomainResolver().resolve(project_p, iec1131Link);
                }
                return new LinkResult(link, null, getError());
		    }
		    // ================================
		    // Get struct, array or loose blocks.
		    // ================================
		    if(index == elems.length - 1){
		        imInterface = (IMInterface) bii;
		    }else{
		    	try{
		    		// handleStructOrArray expects index to point at the element after the
		    		// interface.
		    		index++;
		    		imInterface = handleStructOrArray((IMAbstractVariable) bii, project, link, elems, index);
		    	}catch (NoSuchFieldException e) {
		    		return new LinkResult(link, null, e.getMessage());
		    	}
		    }
		}
		if(imInterface != null) {
			return new LinkResult(link, imInterface);
		} else {
			return new LinkResult(link, null, getError());
		}
	}

	/**
	 * This returns the error string
	 *
	 * @return the error message for the current link
	 */
	private String getError() {
		return "=Unable to resolve address:" + link ;
	}

	/**
	 * This gets the type mismatch error.
	 * @param expected
	 * @param got
	 * @return the type mismatch message
	 */
	private String getTypeMismatchError(Link expected, Link got) {
		return "Type mismatch in address " + link + ", expected " + expected + " but found " + got;
	}

	/**
	 * This handles the actual component block type and programs.
	 * @param def
	 * @return the component block type, or the page definition itself
	 */
	private IMInterface handleProgramAndCBType(PageDefinition def) {
		Page page = def.getPage();
		IMInterface imInterface = null;
		// A page with a component block type and no programs container is resolved from the type
		// rather than from the page definition. The middle-link loop then walks its functional
		// blocks.
		imInterface = (IMInterface) ((page.getCbType()!= null && def.getProgramsContainer() == null) ? page.getCbType() : def);
		return imInterface;
	}

	/**
	 * This finds the interface instance.
	 * @param currentInstance
	 * @param index
	 * @param elems
	 * @param project
	 * @return the matching interface instance, or null
	 * @throws NoSuchFieldException
	 */
	private BlockInterfaceInstance getMatchingBlockInterfaceInstance(BlockInstance currentInstance, int index, Link elems[], IPasProject project)
			throws NoSuchFieldException {
		BlockInterfaceInstance bii = null;
		// Get the actual matching interface instance of the last program
		for (BlockInterfaceInstance b : currentInstance.getInterfaceInstances()) {
			// The interface instances of the matched block are searched first. Only if none match
			// is the build resources container searched by full dotted display name.
			if (blockMatches(b, elems[index])) {
				bii = b;
				break;
			}
		}
		return bii;
	}

	/**
	 * This gets matching block interface.
	 * @param currentInstance
	 * @param index
	 * @param elems
	 * @param project
	 * @return the matching block interface, or null
	 * @throws NoSuchFieldException
	 */
	private BlockInterface getMatchingBlockInterface(IMInterface currentInstance, int index, Link elems[], IPasProject project)
			throws NoSuchFieldException {
		List<BlockInterface> blockInterfaces = new ArrayList<BlockInterface>();
		// Resolve the interface link
		PageDefinition pageDef = null;
		BlockInterface bi = null;
		if (currentInstance instanceof PageDefinition) {
			pageDef = (PageDefinition) currentInstance;
		} else if (currentInstance instanceof ComponentBlockType) {
			pageDef = ((ComponentBlockType) currentInstance).getWrappedObject();
		} else if (currentInstance instanceof AbstractBlock) {
			AbstractBlock absBlock = ((AbstractBlock) currentInstance);
			blockInterfaces.addAll(absBlock.getInputInterfaces());
			blockInterfaces.addAll(absBlock.getOutputInterfaces());
		}
		if (pageDef != null) {
			List<AbstractContainer> containersToCheck = new ArrayList<AbstractContainer>();
			containersToCheck.addAll(pageDef.getPage().getInputContainers());
			containersToCheck.addAll(pageDef.getPage().getOutputContainers());
			for (Object object : containersToCheck) {
				AbstractContainer ac = (AbstractContainer) object;
				if (ac.getBlock() != null) {
					AbstractBlock absBlock = ac.getBlock();
					blockInterfaces.addAll(absBlock.getInputInterfaces());
					blockInterfaces.addAll(absBlock.getOutputInterfaces());
				}
			}
		}

		for (BlockInterface abstractBlock : blockInterfaces) {
			if (blockMatches(abstractBlock, elems[index])) {
				bi = abstractBlock;
				break;
			}
		}
		return bi;
	}

	/**
	 * This handles the struct or array.
	 * @param bii
	 * @param project
	 * @param link
	 * @param elems
	 * @param index
	 * @return the resolved sub variable or array element, or null
	 * @throws NoSuchFieldException
	 */
	private IMInterface handleStructOrArray(IMAbstractVariable bii, IPasProject project, Link link, Link elems[],
			int index) throws NoSuchFieldException {
		IMInterface imInterface = null;
		if (bii.getDatatype() instanceof IfaceDataTypeUserDefined) {
			if (bii instanceof BlockInterfaceInstance) {
				for (BlockInterfaceInstance subVarBii : ((BlockInterfaceInstance) bii).getSubInterfaceInstances()) {
					if (blockMatches(subVarBii, link)) {
						imInterface = subVarBii;
						break;
					}
				}
			} else if (bii instanceof BlockInterface) {
				for (BlockInterface subVarBii : ((BlockInterface) bii).getSubInterfaces()) {
					if (blockMatches(subVarBii, link)) {
						imInterface = subVarBii;
						break;
					}
				}
			}
		} else if (bii.getDatatype() instanceof IfaceDataTypeArray) {
			if (bii instanceof BlockInterfaceInstance) {
				String toMatch = (elems[index - 1].getInstance() + '[' + elems[index].getInstance() + ']');
				BlockInterfaceInstance instance = null;
				for (BlockInterfaceInstance subVarBii :((BlockInterfaceInstance) bii).getSubInterfaceInstances()) {
					if (toMatch.equals(subVarBii.getName())) {
						instance = subVarBii;
						break;
					}
				}
				// The element after an array must be a decimal integer. Otherwise no element is
				// resolved.
				int elementIndex;
				try {
					elementIndex = Integer.valueOf(elems[index].getInstance());
				} catch (NumberFormatException e) {
					return null;
				}
				imInterface = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(bii, elementIndex);
			}
		}
		return imInterface;
	}

	/**
	 * This matches the block with the link.
	 * @param block
	 * @param link
	 * @return true if the block matches the link
	 * @throws NoSuchFieldException
	 */
	private boolean blockMatches(Object block, Link link) throws NoSuchFieldException {
		Link blockLink = NameAndTypeGetter.getNameAndType(block, false);
		// If the link carries no type, only names are compared, so the block's type is dropped
		// from its own link.
		if (!link.hasType() && blockLink.hasType()) {
			blockLink = new Link(blockLink.getInstance());
		}
		// Names are compared ignoring case.
		if (blockLink.getInstance().equalsIgnoreCase(link.getInstance())) {
			if (block instanceof BlockInterfaceInstance) {
				BlockInterfaceInstance blockInterfaceInstance = ((BlockInterfaceInstance) block);
				// A member of a complex variable matches only if the link element just before the
				// last one, counted after the head, names its parent variable. This needs at least
				// two elements after the head.
				if (blockInterfaceInstance.isPartOfComplexVariable()) {
					BlockInterfaceInstance parent = (BlockInterfaceInstance) blockInterfaceInstance.getVariableParent();
					Link[] elems = link.removeHead().getElements();
					if (!elems[elems.length - 2].getInstance().equalsIgnoreCase(parent.getName())) {
						return false;
					}
				}
			}
			// If the name matches but the type differs, this throws instead of returning false.
			// The whole resolve then fails with the mismatch message rather than trying other
			// candidates.
			if (link.hasType()) {
				if(link.getType().toLowerCase().equals(blockLink.getType().toLowerCase())){
					return true;
				} else {
					throw new NoSuchFieldException(getTypeMismatchError(blockLink, link));
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * This matches the link elements.
	 * @param elems
	 * @param displayName
	 * @return true if all elements match the dot separated display name
	 */
	private boolean matchAllLinkElement(Link[] elems, String displayName) {
		boolean match = true;
		// StringTokenizer skips empty tokens, so "a..b" yields two parts.
		StringTokenizer t = new StringTokenizer(displayName, String.valueOf(DOT));
		String[] displayNameElems = new String[t.countTokens()];
		int i = 0;
		while (t.hasMoreTokens()) {
			displayNameElems[i++] = t.nextToken();
		}
		// The element count must equal the number of display name parts exactly. Each element's
		// full string form is compared with its part, ignoring case.
		if (elems.length == displayNameElems.length) {
			for (int j = 0; j < elems.length; j++) {
				String linkPart = elems[j].toString();
				if (!linkPart.equalsIgnoreCase(displayNameElems[j])) {
					match = false;
					break;
				}
			}
		} else {
			match = false;
		}
		return match;
	}

	/**
	 * This returns the page definition.
	 *
	 * @param project
	 *            {@link IPasProject}
	 * @param programLink
	 *            the program link
	 * @return the {@link PageDefinition}
	 */
	private PageDefinition getPageDefinition(IPasProject project, Link programLink) {

		String programName = programLink.getInstance();
		String programType = programLink.getType();
		// If both an instance name and a type are given, they must be equal ignoring case, or no
		// page definition is returned. If only one of them is present, that one is used.
		if (programName != null && !programName.isEmpty() && programType != null && !programType.isEmpty() && (!programName.equalsIgnoreCase(programType))) {
			return null;
		} else if (programName != null && !programName.isEmpty()) {
			return getPageDefinition(project, programName);
		} else if (programType != null && !programType.isEmpty()) {
			return getPageDefinition(project, programType);
		} else {
			return null;
		}
	}

	/**
	 * This gets the page definition.
	 * @param project
	 * @param programName
	 * @return the matching page definition, or null
	 */
	private PageDefinition getPageDefinition(IPasProject project, String programName) {
		PageDefinition pageDefinition = null;
		// Resolve model
		PasMultiProgram multiProgram = (PasMultiProgram) project.getModel().getChild(PasMultiProgram.class.getSimpleName());
		List<PageDefinition> childInstances = multiProgram.getProgramsContainer().getPageDefinitions();
		// Resolve programs
		for (PageDefinition childInstance : childInstances) {
			// Programs are searched before component block types. A program therefore wins when
			// both share a name.
			if (childInstance.getName().equalsIgnoreCase(programName)) {
				pageDefinition = childInstance;
				break;
			}
		}
		// Resolve component block type
		if (pageDefinition == null) {
			List<PBaseObject> cbTypes = multiProgram.getComponentBlockTypesContainer().getChildren();
			for (PBaseObject childInstance : cbTypes) {
				if (childInstance instanceof ComponentBlockType) {
					ComponentBlockType tmp = (ComponentBlockType)childInstance;
					if (tmp.getName().equalsIgnoreCase(programName)) {
						// For a component block type, the page definition it wraps is returned.
						pageDefinition = (PageDefinition) tmp.getWrappedObject();
						break;
					}
				}
			}
		}
		return pageDefinition;
	}

	public List<LinkResult> resolve(IPasProject project, List<Link> links) {

		List<LinkResult> resObjs = new ArrayList<LinkResult>();

		for (Link linkToRes : links) {

			// One result per input link, in input order. A failure appears as an error result and
			// does not stop the loop.
			resObjs.add(resolve(project, linkToRes));
		}
		return resObjs;
	}

	public Link.Domain getDomain() {
		return Link.Domain.MULTI;
	}

	/**
	 * This returns the formatted path.
	 * @param link
	 * @return the dot separated instance path
	 */
	private String formatLinkToSimpleInstancePath(Link link) {
		String instancePath = null;
		link = link.removeTailTypes();
		link = link.removeHead();
		// Replace every / with a dot
		instancePath = link.toString().replace('/', '.');
		if (link.isArrayElement()) {
			String arrayElement = OPEN_ARRAY + link.getInstance() + CLOSE_ARRAY;
			// Drop original array entry and append working one.
			instancePath = instancePath.substring(0, instancePath.lastIndexOf(DOT)) + arrayElement;
		}
		return instancePath;
	}

	/**
	 * This converts to internal format.
	 * @param link
	 */
	public static Link convertToInternalFormat(Link link) {
		if (link.isCompound()) {
		    Link[] links = link.splitByDomain();
		    // A compound link must split into exactly two domain parts.
		    if (links.length != 2) {
		        throw new IllegalArgumentException(link + " is not supported");
		    }
			LinkBuilder linkBuilder = new LinkBuilder();
			Link mainLink = links[0];
			Link subLink = links[1];
			Link[] subElements = subLink.removeHead().getElements();
			// The first element of the sub link is the POU. Its type becomes the type of the main
			// link part in the result.
			String pouName = subElements[0].getInstance();
			String pouType = subElements[0].getType();
			if (pouName != null && !pouName.isEmpty() && pouType != null && !pouType.isEmpty()
					&& (!pouName.equalsIgnoreCase(pouType))) {
				throw new IllegalArgumentException("POU instance and type must be same");
			}
			linkBuilder.add(mainLink.toString(), pouType);
			StringBuffer sub = new StringBuffer();
			int length = subElements.length;
			// Elements after the POU are joined with dots using their instance names only. The
			// last element is appended in full, type included.
			for (int i = 1; i < length; i++) {
				if (i > 1) {
					sub.append(".");
				}
				if (i == length - 1) {
					if (i > 0) {
					    Link lastElement = subElements[i];
					    Link secondLastElement = subElements[i - 1];
                        String type = secondLastElement.getType();

                        // If the last element is an array index or the element before it has a
                        // struct type, the dot before it becomes "/" or ":type/". With elements
                        // POU, st typed T, and m, the result is "st:T/m".
                        if (lastElement.isArrayElement() || StructUtils.isStruct(type)) {
							if (type.equals("")) {
								sub.replace(sub.length()-1, sub.length(),"/");
							} else {
								sub.replace(sub.length()-1, sub.length(), ':' + type + "/");
							}
						}
					}
					sub.append(subElements[i]);
				} else {
					sub.append(subElements[i].getInstance());
				}
			}
			linkBuilder.addInstance(sub.toString());
			return linkBuilder.toLink();
		} else {
			return link;
		}
	}

	/**
	 * get variable instance path as per VW system expecting
	 */
	public String getVWInstancePath(IPasProject project, Link link) {
		StringBuilder iPaths = new StringBuilder();
		//Always starts with
		iPaths.append(PASMulti + DOT);
		// The head is removed, so the first element is the program name.
		List<Link> elems = link.removeHead().getElementsAsList();
		int i = 0;
		boolean skipNext = false;
		for (Link l : elems) {
			if (skipNext) {
				// The array index was already appended with the preceding element.
				skipNext = false;
			} else if (i == 0) {
				iPaths.append(l.getInstance() + DOT);
			} else {
				// check for array
				if (elems.size() > i + 1 && elems.get(i + 1).isArrayElement()) {
					iPaths.append(l.getInstance() + OPEN_ARRAY + elems.get(i + 1).getInstance() + CLOSE_ARRAY + DOT);
					skipNext = true;
					i++;
					continue;
				}
				iPaths.append(l.getInstance() + DOT);
			}
			i++;
		}
		// The path always ends with a dot.
		return iPaths.toString();
	}

	/**
	 * Instance paths (INSTANCE_PATH, USER_PRG, DIAG_PATH_INSTANCE) are the link's instances joined
	 * by dots, without the head; VW_IPATH is the variable-watch path; DIAG_PATH_TYPE is the display
	 * name of the resolved interface. Other formats give the link as text.
	 */
	public String getDisplayableFormat(IPasProject project, DisplayFormat format, Link link) {
		if (link == null) {
			return null;
		}
		switch (format) {
		case INSTANCE_PATH:
		case USER_PRG:
		case DIAG_PATH_INSTANCE:
			return formatLinkToSimpleInstancePath(link);
		case VW_IPATH:
			return getVWInstancePath(project, link);
		case DIAG_PATH_TYPE:
			IMInterface iface = resolve(project, link).getInterface();
			return iface != null ? iface.getDisplayName() : formatLinkToSimpleInstancePath(link);
		default:
			return link.toString();
		}
	}

	/**
	 * A multi link cannot be rebuilt from its display text.
	 */
	public Link getLinkFromDisplayableFormat(IPasProject project, DisplayFormat format, String namespace) {
		return null;
	}

}
