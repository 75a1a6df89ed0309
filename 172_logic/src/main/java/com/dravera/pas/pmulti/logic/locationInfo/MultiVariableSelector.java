/*
 * Selects and maps variables for diagnostics and mapping, handling MULTI-domain links itself and
 * passing other links to an IEC 1131 selector. MULTI links are resolved through the pmulti link
 * resolver. getVariablesForDiag expands the diagnostic block interfaces, splitting arrays and
 * structures into links. The other methods map type variables onto instance paths, find the
 * mappable hardware-point variable, build instance tree models and turn condition links into
 * runtime paths. Both tree builders use the same frame: a project folder under an anchor, then an
 * application node holding a POUs folder and, for MULTI blocks, a new MULTI root node from
 * createMultiRoot. Instance paths are built by joining link text with "/".
 */
package com.dravera.pas.pmulti.logic.locationInfo;

import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentInstaceTreeUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeHelper;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.util.DiagnosticUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class MultiVariableSelector implements IVariableSelector {

    /**
     * Fallback used by every public method when its MULTI branches do not apply.
     */
    private final IVariableSelector _iec1131 = new com.dravera.pas.iec1131.dataservices.IEC1131VariableSelectorProvider();

    /*
     * (non-Javadoc)
     *
     * @see
     * com.dravera.pas.services.core.logic.interfaces.IVariableSelector#getVariablesForDiag
     * (com.dravera.pas.platform.logic.resources.IPasProject,
     * com.dravera.pas.platform.logicaladdress.model.Link)
     */
    public List<Link> getVariablesForDiag(IPasProject project, Link object) {
        // Filled by addInterfaces for MULTI links; non-MULTI links return the IEC 1131 result
        // instead.
        List<Link> multiLinks = new ArrayList<Link>();
        if (object.getDomain() == Domain.MULTI) {
            addInterfaces(project, object, multiLinks);
        } else {
            return _iec1131.getVariablesForDiag(project, object);
        }
        return multiLinks;
    }
    
    /**
     * A type variable link that already starts with the instance link text is treated as an
     * instance path and returned as is. Otherwise the link is trimmed to its first two elements
     * and resolved: a page interface keeps the type link, and any other interface gives the
     * instance link plus "/" plus the variable's tail. A compound link is first reduced to its
     * second domain part.
     */
    public Link getDefaultPIInstanceVariable(IPasProject project, Link typeVarLink, Link instanceLink){
    	if (typeVarLink.getDomain () == Link.Domain.MULTI) {
    		if(typeVarLink.toString().startsWith(instanceLink.toString())){
    			return typeVarLink;
    		}
    		if (typeVarLink.isCompound()) {
    			Link[] links = typeVarLink.splitByDomain();
    			typeVarLink = links[1];
    		}
    		int numOfParts = typeVarLink.getElements().length;
    		Link topPart= typeVarLink;
    		// Example: 4 elements give 2 removeTail calls, leaving the top two elements to
    		// resolve; with 2 or fewer elements the loop does not run.
    		int iterations =  numOfParts - 2;
    		for(int i = 0; i < iterations; i++ ){
    			topPart = topPart.removeTail();
    		}
			PmultiLinkResolverProvider provider = new PmultiLinkResolverProvider();
			LinkResult res = provider.resolve(project, topPart);
			if(res.getInterface() != null && res.getInterface() instanceof PageDefinition){
				/*
				 * Interface is page
				 */
				return typeVarLink;
			}
			Link varPart = typeVarLink.getTail();
			StringBuilder builder = new StringBuilder();
			builder.append(instanceLink.toString());
			builder.append("/");
			builder.append(varPart.toString());
			// Example: instance link "I" and a tail "v" give the link "I/v".
			return new Link(builder.toString());
    	}
    	return _iec1131.getDefaultPIInstanceVariable(project, typeVarLink, instanceLink);
    }

    /**
     * Each interface that DiagnosticUtils returns for diagnostics is expanded into links appended
     * to the caller's list.
     */
    private void addInterfaces(IPasProject project, Link object,
            List<Link> multiLinks) {
        List<BlockInterface> bInterfaces = DiagnosticUtils
                .getInterfacesForDiagnostics(object, project);
        for (BlockInterface bInterface : bInterfaces) {

            addInterfaceLinks(multiLinks, bInterface);
        }

    }


    /**
     * Returns a link only for interfaces in the HARDWARE_POINTS category and null for every other
     * MULTI case. For an instance object the block interface comes from the interface instance, or
     * from a second resolve when no instance is found. An input that is part of a complex variable
     * makes the method repeat on the link without its last element. This climbs until it reaches
     * an input that is not part of one, or an interface that is no longer a hardware point.
     */
    public Link getMappablePIVariableFrom(IPasProject project, Link variable) {
        if (variable.getDomain() == Link.Domain.MULTI) {
        	
        	PmultiLinkResolverProvider linkResolver = new PmultiLinkResolverProvider();
        	IMInterface pinterface = linkResolver.resolve(project, variable).getInterface();        
        	BlockInterface bi = null;
        	if(pinterface != null){
				if(pinterface  instanceof MultiDomainObject){
					TInterfaceInstance ii = MultiInstanceController.getInstance(project).findInterfaceInstance(variable);
					if(ii != null){
						bi = ii.getBlockInterface();
					}
					else{
						IMInterface result = new PmultiLinkResolverProvider().resolve(project, variable).getInterface();
						if(result instanceof BlockInterface){
							bi = (BlockInterface) result;
						}
					}
				}
				else if(pinterface instanceof BlockInterface){
					bi = (BlockInterface)pinterface;
				}
			}
			if(bi != null && bi.getCategory() == InterfaceCategory.HARDWARE_POINTS){
				// Outputs and stand-alone inputs both return the resolved interface link; only
				// inputs inside complex variables climb further.
				if (((IMAbstractVariable)pinterface).isInput()) {
					if(bi.isPartOfComplexVariable()){
						return getMappablePIVariableFrom(project, variable.removeTail());						
					}
					else{
						return pinterface.getLink();
					}
		        }
				else {
		            return pinterface.getLink();
		        }
			}
			return null;
        } else
            return _iec1131.getMappablePIVariableFrom(project, variable);
    }

    /**
     * Builds the tree model for a type variable. The anchor is named after the project, unlike the
     * instance variant. A MULTI domain block adds the instance tree of its block instance under a
     * new MULTI root. A component block type adds a childless node that takes the children of its
     * page's instance tree. Any other interface leaves only the folder nodes.
     */
    public IPlatformInstanceTreeNode getModelForTypePIVar(IPasProject project,
            Link object) {
        if (object.getDomain() == Link.Domain.MULTI) {
        	
        	PmultiLinkResolverProvider linkResolver = new PmultiLinkResolverProvider();
        	IMInterface pinterface = linkResolver.resolve(project, object).getInterface() ;          
            String projectName = project.getName();
            IPlatformInstanceTreeNode anchor = DeviceIndependentInstaceTreeUtils
                    .createProjectFolderNode(project.getName());

            IPlatformInstanceTreeNode root = DeviceIndependentInstaceTreeUtils
                    .createProjectFolderNode(projectName);
            anchor.addChild(root);

            IPlatformInstanceTreeNode appNode = DeviceIndependentInstaceTreeUtils
                    .createApplicationFolderNode();
            root.addChild(appNode);

            IPlatformInstanceTreeNode pouFolder = DeviceIndependentInstaceTreeUtils
                    .createPOUsFolderNode();
            appNode.addChild(pouFolder);
            if (pinterface instanceof MultiDomainBlock) {
            	MultiDomainBlock mdBlock = (MultiDomainBlock) pinterface;
            	TBlockInstance blockInst = MultiInstanceController.getInstance(mdBlock.getProject()).findBlockInstance(mdBlock.getLink());
                IPlatformInstanceTreeNode instanceTree = MultiInstanceTreeHelper.getInstanceTree(blockInst, false);
                IPlatformInstanceTreeNode multiRoot = createMultiRoot();    
                appNode.addChild(multiRoot);
                // Both setParent and addChild are called so the link between the nodes is set in
                // each direction.
                instanceTree.setParent(multiRoot);
                multiRoot.addChild(instanceTree);
            }
            else if (pinterface instanceof ComponentBlockType) {
                ComponentBlockType cbType = (ComponentBlockType)pinterface;
            	IPlatformInstanceTreeNode instanceTree = cbType.getInstanceTreeNodeNoChildren();
            	IPlatformInstanceTreeNode it = (IPlatformInstanceTreeNode)cbType.getWrappedObject().getPage().getInstanceTree();
            	if(it.getChildren() != null){
	            	instanceTree.addChildren(it.getChildren());
	            	// Each copied child is reparented so that walking up from it reaches the new
	            	// component node rather than the page tree.
	            	for (IPlatformInstanceTreeNode type : it.getChildren()) {
						type.setParent(instanceTree);
					}
            	}
                IPlatformInstanceTreeNode multiRoot = createMultiRoot();    
                appNode.addChild(multiRoot);
                instanceTree.setParent(multiRoot);
                multiRoot.addChild(instanceTree);
			}

            return anchor;
        } else
            return _iec1131.getModelForTypePIVar(project, object);
    }

    
    /**
     * Creates the MULTI root node. Its image is loaded only when a PasMultiProgram exists, the
     * workbench is running and the call is on a thread with a current Display, so the image is
     * null otherwise.
     */
    protected IPlatformInstanceTreeNode createMultiRoot(){
		
        PasMultiProgram pasMultiProgram = MultiModelUtils.getPasMultiProgram();

        Image image = null;
        if(pasMultiProgram != null)
        {
            IItemLabelProvider labelProvider = (IItemLabelProvider)new PmultiItemProviderAdapterFactory().createAdapter(pasMultiProgram);
            if (PlatformUI.isWorkbenchRunning() && Display.getCurrent() != null)
            {
                image = ExtendedImageRegistry.getInstance().getImage(labelProvider.getImage(pasMultiProgram));
            }
        }
		MultiInstanceTreeNode root = new MultiInstanceTreeNode(null, PASmultiLogicMessages.PASMULTI_GUI_LABEL, "PAS Multi", image);
		return root;
	}

    /*
     * (non-Javadoc)
     *
     * @see
     * com.dravera.pas.services.core.logic.interfaces.IVariableSelector#getModelForInstancePIVar
     * (com.dravera.pas.platform.logic.resources.IPasProject,
     * com.dravera.pas.platform.logicaladdress.model.Link)
     */
	public IPlatformInstanceTreeNode getModelForInstancePIVar(
			IPasProject project, Link object) {
		// Builds the tree model for an instance variable under an anchor with an empty name. A
		// MULTI domain block gets its instance tree wrapped in its ancestor blocks by
		// addMultiNodes. Any other interface takes its root node from the instance tree service.
		if (object.getDomain() == Link.Domain.MULTI) {

			PmultiLinkResolverProvider linkResolver = new PmultiLinkResolverProvider();
			IMInterface pinterface = linkResolver.resolve(project, object).getInterface();
			String projectName = project.getName();
			IPlatformInstanceTreeNode anchor = DeviceIndependentInstaceTreeUtils
					.createProjectFolderNode("");

			IPlatformInstanceTreeNode root = DeviceIndependentInstaceTreeUtils
					.createProjectFolderNode(projectName);
			anchor.addChild(root);

			IPlatformInstanceTreeNode appNode = DeviceIndependentInstaceTreeUtils
					.createApplicationFolderNode();
			root.addChild(appNode);

			IPlatformInstanceTreeNode pouFolder = DeviceIndependentInstaceTreeUtils
					.createPOUsFolderNode();
			appNode.addChild(pouFolder);

			if (pinterface instanceof MultiDomainBlock) {
				addMultiNodes(pinterface, appNode);

			} else {
				IInstanceTreeService service = (IInstanceTreeService) PASServicePlugin.getPASService(IInstanceTreeService.class.getName());
				IPlatformInstanceTreeNode multiRoot = service.getRoot(pinterface);
				appNode.addChild(multiRoot);

			}

			return anchor;
		} else
			return _iec1131.getModelForInstancePIVar(project, object);
	}

	/**
	 * Looks up the block instance of the block, builds its instance tree and wraps it in its
	 * ancestors through addParent. The topmost ancestor node is then hung under a new MULTI root
	 * on the application node.
	 */
	private void addMultiNodes(IMInterface pinterface,
			IPlatformInstanceTreeNode appNode) {
		MultiDomainBlock mdBlock = (MultiDomainBlock) pinterface;
		TBlockInstance blockInst = MultiInstanceController.getInstance(
				mdBlock.getProject()).findBlockInstance(mdBlock.getLink());
		IPlatformInstanceTreeNode instanceTree = MultiInstanceTreeHelper
				.getInstanceTree(blockInst, false);
		IPlatformInstanceTreeNode parent = addParent(instanceTree, blockInst);
		IPlatformInstanceTreeNode multiRoot = createMultiRoot();
		appNode.addChild(multiRoot);
		parent.setParent(multiRoot);
		multiRoot.addChild(parent);
	}

	/**
	 * Climbs the parent chain by recursion, wrapping the current tree in a node for each parent
	 * block instance without children or interfaces, and returns the topmost node. Example: block
	 * C with parent B, whose parent A has no parent, gives A > B > C and returns the A node. A
	 * null instance or one without an abstract block returns the tree unchanged.
	 */
	private IPlatformInstanceTreeNode addParent(
			IPlatformInstanceTreeNode instanceTree, TBlockInstance blockInst) {
		IPlatformInstanceTreeNode parent = instanceTree;
		if(blockInst != null && blockInst.getAbstractBlock() != null && blockInst.getParent() != null){
			TBlockInstance parentTblockInstance = blockInst.getParent();
			parent = MultiInstanceTreeHelper.getInstanceTreeNodeNoChildrenNoInterfaces(parentTblockInstance);
			parent.addChild(instanceTree);
			instanceTree.setParent(parent);
			parent = addParent(parent, parentTblockInstance);
		}
		return parent;
	}

    /**
     * Arrays, anonymous or DDT, add one link per index proxy. An interface with sub-interfaces
     * adds each sub-interface link, expanding array-typed ones by recursion. Any other interface
     * adds its own link.
     */
    private void addInterfaceLinks(List<Link> multiLinks,
            BlockInterface bInterface) {
        if (StructUtils.isAnonymousOrDDTArray(bInterface.getDatatype())) {
            List<IMAbstractVariable> proxies = ArrayIndexVarProxiesFactory
                    .getArrayIndexVarProxies(bInterface, false);

            for (IMAbstractVariable proxy : proxies) {
                multiLinks.add(proxy.getLink());
            }
            return;
        }
        if (!bInterface.getSubInterfaces().isEmpty()) {
            for (BlockInterface subVarBii : bInterface.getSubInterfaces()) {
                if (StructUtils.isArray(subVarBii.getType())) {
                    addInterfaceLinks(multiLinks, subVarBii);
                } else {
                    multiLinks.add(subVarBii.getLink());
                }
            }
            return;
        }
        multiLinks.add(bInterface.getLink());
    }

	/**
	 * Turns a condition variable link into a runtime variable path. A MULTI condition link is
	 * mapped onto the program instance path and resolved in the RTP instance-path format, with any
	 * array index appended in brackets. A MULTI program instance with an IEC 1131 condition joins
	 * the resolved interface name, any 1131 path part and the variable elements with dots. All
	 * other combinations go to the IEC 1131 selector. The result is kept only when its text before
	 * the first dot matches the program name.
	 */
	@Override
	public String getDeployedPathForDiag(String pProgramName, BuildContext buildContext, Link programInstanceLink, Link conditionVarLink) {
		String runtimeVar = null;
		
		if(conditionVarLink.getDomain().equals(Domain.MULTI)){
			String type = programInstanceLink.getType();
			String conditionInstanceLinkPath = "";
			Link arrayIndexLink = null;
			
			// Checks whether the condition link contains an element of the program instance's
			// type.
			if(conditionVarLink.contains(new Link(null, type))){
				StringBuffer conditionInstanceLinkPathBuff = new StringBuffer(programInstanceLink.toString());
		    	boolean typeFound = false;
		    	
		    	// The array index is removed first so it is not joined as a path element; it is
		    	// put back in brackets after resolution.
		    	if(conditionVarLink.isArrayElement()){
		    		arrayIndexLink = conditionVarLink.getTail();
		    		conditionVarLink = conditionVarLink.removeTail();
		    	}
		    	
		    	List<Link> links = conditionVarLink.getElementsAsList();
		    	// Example: condition elements e1 (of the program type), e2 and e3 give the program
		    	// instance path followed by "/e2/e3".
		    	for (Link conditionLink : links) {
					if(typeFound){
						conditionInstanceLinkPathBuff.append(new StringBuilder(String.valueOf('/')).append(conditionLink.toString()).toString());
					}
					else{
		    			if(conditionLink.getType().equals(type)){
		    				typeFound = true;
		    			}
		    		}
				}
		    	conditionInstanceLinkPath = conditionInstanceLinkPathBuff.toString(); 
			}
			else{
		    	// Without an element of that type, the first two elements of the condition link
		    	// are dropped and the rest are appended after a slash.
		    	conditionInstanceLinkPath = new StringBuilder(programInstanceLink.toString()).append('/').append(conditionVarLink.removeHead().removeHead()).toString(); 
			}
			
			runtimeVar = LinkResolverService.getInstance().getDisplayableFormat(buildContext.getProject(), ILinkResolver.DisplayFormat.RTP_INSTANCE_PATH, new Link(conditionInstanceLinkPath));
			
			if(arrayIndexLink != null){
				// Example: a resolved path "Prog.v" with array index 3 becomes "Prog.v[3]".
				runtimeVar = new StringBuilder(String.valueOf(runtimeVar)).append("[").append(arrayIndexLink.getInstance()).append("]").toString();
			}
		}
		else if(programInstanceLink.getDomain().equals(Domain.MULTI) && conditionVarLink.getDomain().equals(Domain.IEC1131)){
			LinkResolverService linkResolverSvc = LinkResolverService.getInstance();
			LinkResult linkResult = linkResolverSvc.resolve(buildContext.getProject(), programInstanceLink);
			String varIn1131 = "";
			
			if((linkResult.getInterface() == null || linkResult.getInterface().getLink().getDomain().equals(Domain.IEC1131)) && programInstanceLink.isCompound()){
				// resolve the multi part of the compound link and collect the remaining 1131 path
				Link[] links = programInstanceLink.splitByDomain();
				// Joins the MULTI part and the IEC 1131 part without its last element with "/",
				// and resolves that link instead of the full compound link.
				Link multiLink = new Link(new StringBuilder(links[0].toString()).append('/').append(links[1].removeTail()).toString());
				linkResult = linkResolverSvc.resolve(buildContext.getProject(), multiLink);
				
				Link[] elements = links[1].getElements();
				// The first two elements of the 1131 part are skipped; each later element adds
				// ".instance" to the path.
				for(int i=2; i<elements.length; i++){
					varIn1131 = new StringBuilder(varIn1131).append(".").append(elements[i].getInstance()).toString();
				}
			}
			if(linkResult.getInterface() != null){
				Link varLink = conditionVarLink.removeHead().removeHead();
				Link[] varElements = varLink.getElements();
				StringBuffer varStr = new StringBuffer();
				for(int i=0; i<varElements.length; i++){
					Link element = varElements[i];
					// Example: with elements a, b and c of an array element condition, the text is
					// ".a.b[c]".
					if(conditionVarLink.isArrayElement() && i==varElements.length - 1){
						varStr.append(new StringBuilder("[").append(element.getInstance()).append("]").toString());
					}
					else{
						varStr.append(".");
						varStr.append(element.getInstance());
					}
				}
				String interfaceName = linkResult.getInterface().getInterfaceName();
				runtimeVar = new StringBuilder(String.valueOf(interfaceName)).append(varIn1131).append(varStr).toString();
			}
		}
		else {
			return _iec1131.getDeployedPathForDiag(pProgramName, buildContext, programInstanceLink, conditionVarLink);
		}
		// Example: "Main.x" with program name "MAIN" is kept, but "Other.x" becomes null; a result
		// with no dot is returned unchanged.
		if(runtimeVar != null && runtimeVar.indexOf(".") != -1){
			String variablesRuntimeProg = runtimeVar.substring(0, runtimeVar.indexOf("."));
			if(!variablesRuntimeProg.equalsIgnoreCase(pProgramName)){
				//select variable only in runtime program
				runtimeVar = null;
			}
		}
		
		return runtimeVar;
	}
}
