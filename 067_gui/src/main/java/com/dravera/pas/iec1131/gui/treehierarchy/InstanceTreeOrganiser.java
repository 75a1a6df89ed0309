package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPathToCollector;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentInstaceTreeUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeBuilder;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.treeview.ITreeOrganiser;
import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/**
 * <dl>
 *  <dt><b>Description:</b></dt>
 *   <dd>The responsibility of this class includes:<br>
 *    <ul>
 *     <li> Building the instance tree structure. </li>
 *    </ul>
 *   </dd>
 * </dl>
 */
public class InstanceTreeOrganiser implements ITreeOrganiser {

	/**
	 * getRefreshedTree: This method returns the refreshed instance tree.
	 * 
	 * @param context
	 *            The root context object
	 * @return model instance tree
	 */
	public IPlatformInstanceTreeNode getRefreshedTree(Object context) {
		IPlatformInstanceTreeNode it = null;
		if(context instanceof PasProject) {
			it = getInstanceTree((PasProject) context);
		}
		else if(context instanceof ProgramImpl) {
			ProgramImpl pou = (ProgramImpl) context;
			// Set the tree title
			InstanceTreeController.getInstance().setTreeTitle(ResourceMessages.InstanceTree_AllInstancesOfDataType_LABEL, 
					pou.getName());
			it = getInstanceTree(pou);
		}
		else if(context instanceof TextNode) {
			TextNode astNode = (TextNode) context;
			// For a stale node, the name comes from its containing element instead of walking it
			// with PouNameGetter.
			if(Utilities.isNodeStale((TextNode) context)) {
				String pouName = Utilities.getContainingPElemName(astNode);
				// Set the tree title
				InstanceTreeController.getInstance().setTreeTitle(ResourceMessages.InstanceTree_AllInstancesOfDataType_LABEL,
						pouName);
			}
			else {
				PouNameGetter png = new PouNameGetter();
				astNode.apply(png);
				// Set the tree title
				InstanceTreeController.getInstance().setTreeTitle(ResourceMessages.InstanceTree_AllInstancesOfDataType_LABEL,
						png.getName());
			}
			it = getInstanceTree((TextNode)context);
		} else if(context instanceof IEC1131Container) {
			it = getInstanceTree((IEC1131Container)context);
		}
		// No branch matched, or the build failed. The error dialog appears only for program and
		// AST node contexts.
		if(it == null) {
			handleErrorConditions(context);
		}
		return it;
	}
	
	/**
	 * getInstanceTree : This method is responsible for building the instance
	 * tree from the full model.
	 * 
	 * @param project
	 *            Platform Model
	 * @return IPlatformInstanceTreeNode: Instance tree node root
	 */
	public IPlatformInstanceTreeNode getInstanceTree(IPasProject project) {
		//Get the ast controller
		AstController astCtrlr = AstControllerFactory.getInstance().getAstController(project.getModel());
		//Create the instance tree root.
		IPlatformInstanceTreeNode mainRoot = DeviceIndependentInstaceTreeUtils.createProjectFolderNode(project.getName());
		//Create the project root node
		IPlatformInstanceTreeNode guiRoot = DeviceIndependentInstaceTreeUtils.createProjectFolderNode(project.getName());
		// The outer root only wraps guiRoot; both carry the project name.
		mainRoot.addChild(guiRoot);
		//Get a tree that reflects the degenerated instance tree.
		IITNode root = astCtrlr.getDegeneratedInstanceTreeProxy().getITFor(astCtrlr.getAstRoot(), true, false);
		// Build the global folder.
		addAllGlobalToTree(guiRoot, root, null);
		IPlatformInstanceTreeNode applicationFolder = DeviceIndependentInstaceTreeUtils.createApplicationFolderNode();
		guiRoot.addChild(applicationFolder);
		//Call the instance tree service in the platform to query it for the node, if any
		//that are registered to the platform
		addInstanceTreeServiceToNode(applicationFolder, project);
		populateApplicationFolderNode(applicationFolder, root, astCtrlr);
		return mainRoot;
	}

	/**
	 * populateApplicationFolderNode : Handles populating
	 *  the application folder node.
	 * @param applicationFolder
	 * @param root
	 * @param astCtrlr
	 */
	protected void populateApplicationFolderNode(
			IPlatformInstanceTreeNode applicationFolder, IITNode root, 
			AstController astCtrlr) {
		//Build a partial PIT based on the instance tree. This is done so as to not 
		//build the full tree because the full tree contains all global variables.
		//The application folder shall contain only the DDT folder if it exists
		//and POUs folder if it exists.
		IEC1131InstanceTreeNode pitRoot = buildMiniPITTreeForNode(root);
		// pousAdded is true whenever root has a children list, even an empty one. It is also true
		// when at least one function definition exists.
		boolean pousAdded = false;
		if(root != null && root.getChildren() != null) {
			//Extract the DDT folder if it exists.
			IPlatformInstanceTreeNode typeFolder = processForDanglingDDT(pitRoot);
			// An empty type folder is not attached. When present, it is added before pitRoot, so
			// types come first.
			if(typeFolder.getChildren() != null && !typeFolder.getChildren().isEmpty()) {
				applicationFolder.addChild(typeFolder);
			}
			pousAdded = true;
		}
		pousAdded |= addAllFunctionsToTree(astCtrlr, pitRoot);
		if(pousAdded)
		applicationFolder.addChild(pitRoot);
		
		
	}

	/**
	 * processForDanglingDDT: This method moves any direct DDT children of the
	 * instance tree root into a data type folder. Remember the instance tree root
	 * is not actually the real root but an artificial construct.
	 * @param pitRoot
	 * @return the data type folder node
	 */
	protected IPlatformInstanceTreeNode processForDanglingDDT(IEC1131InstanceTreeNode pitRoot) {
		IPlatformInstanceTreeNode typeFolder = DeviceIndependentInstaceTreeUtils.createDataTypeFolderNode();
		// Matches are only collected here and moved after the loop, so the root's children list is
		// not changed while it is being iterated.
		ArrayList<IPlatformInstanceTreeNode> toRemove = new ArrayList<IPlatformInstanceTreeNode>();
		if(pitRoot.getChildren() != null) {
			for(IPlatformInstanceTreeNode child : pitRoot.getChildren()) {
				if(isDDT(child)) {toRemove.add(child);}
			}
		}
		if(!toRemove.isEmpty()) {
			for(IPlatformInstanceTreeNode forRemoval : toRemove) {
				// The node is detached from the root before it is added to the folder, so it keeps
				// a single parent.
				forRemoval.getParent().removeChild(forRemoval);
				typeFolder.addChild(forRemoval);
			}
			return typeFolder;
		}
		return typeFolder;
	}
	
	/**
	 * isDDT: It merely defines what it takes for this
	 * selection to be a data type declaration.
	 * 
	 * @param node
	 * @return boolean
	 */
	public boolean isDDT(IPlatformInstanceTreeNode node) {
		// Only ITNode wrappers whose AST node is a structure or array type count. Any null along
		// the way gives false.
		if(node.getNode() != null && node.getNode() instanceof ITNode && 
				((ITNode)node.getNode()).getASTNode() != null) {
			if((((ITNode)node.getNode()).getASTNode() instanceof AStructureType) ||
					(((ITNode)node.getNode()).getASTNode() instanceof AArrayType)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * addAllFunctionsToTree: This method will extract all function definitions and
	 * call createITForFunction on individual functions.
	 * 
	 * @param astCtrlr
	 */
	private boolean addAllFunctionsToTree(AstController astCtrlr, IEC1131InstanceTreeNode pitRoot) {
		//First lets get all function definitions.
		Collection<ArrayList<AFunctionVarSection>> allFunctionsInAST = 
			astCtrlr.getFuncCollectorProxy().getAllFunctionDefinitions().values();
		// Returns true when the map has any entry, even if that entry's list is empty.
		if(allFunctionsInAST != null && !allFunctionsInAST.isEmpty()) {
			// One builder serves every function; createITForFunction resets it each time.
			ITFromNodeBuilder funcITBuilder = new ITFromNodeBuilder(astCtrlr, true);
			//Extract all functions from map, convert to instance tree and add it to main tree.
			for(ArrayList<AFunctionVarSection> funcs: allFunctionsInAST) {
				for(AFunctionVarSection func: funcs) {
					IEC1131InstanceTreeNode fpitRoot = createITForFunction(funcITBuilder,
							Utilities.getContainingElem(func));
					pitRoot.addChild(fpitRoot);
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * createITForFunction: This method builds the instance tree for a function
	 * block or a function.
	 * 
	 * @param funcITBuilder
	 * @param pElem
	 * @return IITNode instance tree node.
	 */
	private IEC1131InstanceTreeNode createITForFunction(
			ITFromNodeBuilder funcITBuilder, PElem pElem) {
		PElem funcElem = Utilities.getContainingElem(pElem);
		// The builder is shared across calls, so it must be reset. Otherwise the previous
		// function's tree would carry over into this one.
		funcITBuilder.reset();
		funcElem.apply(funcITBuilder);
		IITNode froot=funcITBuilder.getIT();
		ITPITreeBuilder iec1131PitBuilder = new ITPITreeBuilder(froot);
		froot.apply(iec1131PitBuilder);
		IEC1131InstanceTreeNode fpitRoot = iec1131PitBuilder.getPITRoot();
		return fpitRoot;
	}

	/**
	 * getInstanceTree This method retrieves the instance tree for program.
	 * 
	 * @param program
	 *            Input program
	 * @return IPlatformInstanceTreeNode: Instance tree node root
	 */
	public IPlatformInstanceTreeNode getInstanceTree(Program program) {
		TextNode type = AccessHalUtility.getInstance().getTypeFromForProgramImpl(
				program);
		if(type != null) {
			IPlatformInstanceTreeNode node = getInstanceTree(type);
			return node;
		}
		return null;
	}
	
	/**
	 * getInstanceTree This method retrieves the instance tree for type.
	 * 
	 * @param astNode
	 *            Input AST node
	 * @return IPlatformInstanceTreeNode: Instance tree node root
	 */
	public IPlatformInstanceTreeNode getInstanceTree(TextNode astNode) {
		if(astNode != null) {
			//Get the Project associated with the TextNode
			IPasProject project =  Utilities.getIPasProjectForTextNode(astNode).get();
			IPlatformInstanceTreeNode mainRoot = DeviceIndependentInstaceTreeUtils.createProjectFolderNode(
					project.getName());
			//Create the project root node
			IPlatformInstanceTreeNode guiRoot = DeviceIndependentInstaceTreeUtils.createProjectFolderNode(
					project.getName());
			mainRoot.addChild(guiRoot);
			IPlatformInstanceTreeNode applicationFolder = DeviceIndependentInstaceTreeUtils.createApplicationFolderNode();
			// Determine POU that textNode belongs to.
			POU POUNode = ProjectNavigation.getPOUByID(project.getModel(), astNode.getId());
			// If POU is not present, then create a dummy Program because using
			// this
			// we can get all the POU name for the text node
			if(POUNode == null) {
				POUNode = ProgFactory.eINSTANCE.createProgram();
				// set the aspectID as declaration
				POUNode.setAspectID(4);
				POUNode.setName(Utilities.getContainingPElemName(astNode));
			}
			//Call the instance tree service in the platform to query it for the node, if any
			//that are registered to the platform
			addInstanceTreeServiceToNode(applicationFolder, POUNode);
			AstController astCtrlr = getAstController(astNode, POUNode);
			if(astCtrlr != null) {
				// A stale node is replaced by the current type node read from the POU.
				if(Utilities.isNodeStale(astNode) && POUNode != null)
					astNode = AccessHalUtility.getInstance().getTypeFromForProgramImpl(
						(ProgramImpl) POUNode);
				// Type nodes get the instance-to-type tree. Any other node is shown only when it
				// lies inside a function.
				if(astNode instanceof IType) {
					IITNode root = astCtrlr.getDegeneratedInstanceTreeProxy().getITFor(
						astCtrlr.getAstRoot(), true, false);
					IEC1131InstanceTreeNode pitRoot = createToFromITForType(root, astNode);
					if(pitRoot != null) {
						// Function occurrences are added under pitRoot before deciding which
						// folder receives it.
						addAllFunctionsOccurrencesToTree(pitRoot, astCtrlr, (IType)astNode);
						// Simple types go directly into the application folder
						if(!(astNode instanceof AStructureType) && 
								!(astNode instanceof AArrayType)){
							applicationFolder.addChild(pitRoot);
						} else {
							// add the global variables of this type to the global folder
							addAllGlobalToTree(guiRoot, root, astNode);
							// Structure or array children are moved out of pitRoot into the type
							// folder. If the type itself is found in that folder (non-null list),
							// the folder is shown; otherwise what remains of pitRoot is shown.
							IPlatformInstanceTreeNode typeFolder = processForDanglingDDT(pitRoot);
							PITVisitorNodeFinderBasedAstNode nodeFinder = new PITVisitorNodeFinderBasedAstNode(astNode, true);
							typeFolder.apply(nodeFinder);
							if(nodeFinder.getFoundNodeList() != null)
								applicationFolder.addChild(typeFolder);
							else
								applicationFolder.addChild(pitRoot);
						}
					} else {
						// A null result makes getRefreshedTree show the deleted-POU message.
						return null;
					}
				} else {
					PElem func = Utilities.getContainingElem(astNode);
					// Widening to Object lets the instanceof test compile even if PElem and
					// AFunctionElem are seen as unrelated types.
					if((Object) func instanceof AFunctionElem) {
						IPlatformInstanceTreeNode pousFolder = DeviceIndependentInstaceTreeUtils.createPOUsFolderNode();
						applicationFolder.addChild(pousFolder);
						ITFromNodeBuilder funcITBuilder = new ITFromNodeBuilder(astCtrlr, true);
						IEC1131InstanceTreeNode fpitRoot = createITForFunction(funcITBuilder, func);
						pousFolder.addChild(fpitRoot);
					}
				}
			} else {
				return null;
			}
			// The application folder is attached last, after any global folder added above.
			guiRoot.addChild(applicationFolder);
			return mainRoot;
		}
		return null;
	}

	/**
	 * getAstController: This method retrieves an AstController for the node.
	 * 
	 * @param astNode
	 *            Input astNode
	 * @param pouNode
	 *            Input pouNode
	 * @return AstController of the node, or of the POU's project if the node has none.
	 */
	private AstController getAstController(TextNode astNode, POU pouNode) {
		// The node's own controller is preferred. The POU's project controller is only a fallback.
		AstController astCtlr = (AstController) astNode.getAstControllerFor();
		if(astCtlr == null && pouNode != null)
			return AstControllerFactory.getInstance().getAstController(
				pouNode.getProject());
		return astCtlr;
	}

	/**
	 * addAllFunctionsOccurrencesToTree: This method builds the instance tree
	 * for all references of this data type within a function block or function
	 * and adds them to the parent. Similar to the addAllFunctionsToTree method
	 * this method obtains a list of all functions and function block references
	 * that belong to this data-type. For each of these elements, it determines
	 * if this data type is in the function definition or not.
	 * 
	 * @param parent
	 * @param astCtrlr
	 * @param type
	 */
	private void addAllFunctionsOccurrencesToTree(IPlatformInstanceTreeNode parent,
			AstController astCtrlr, IType type) {
		ITFromNodeBuilder funcITBuilder = new ITFromNodeBuilder(astCtrlr, true);
		// Each containing function is processed only once.
		Set<PElem> processed = new HashSet<PElem>();
		for(ITypeReference ref: type.getTypeRef()) {
			PElem cElem = Utilities.getContainingElem(ref.getNode());
			// A function that references the type several times is built only once. Non-function
			// containers are ignored.
			if((Object) cElem instanceof AFunctionElem && !processed.contains(cElem)) {
				processed.add(cElem);
				funcITBuilder.reset();
				cElem.apply(funcITBuilder);
				IITNode froot=funcITBuilder.getIT();
				parent.addChild(createToFromITForType(froot, type.getNode()));
			}
		}
	}

	/**
	 * createToFromITForType: This method builds an instance tree for the type.
	 * This entails traversing along path from root node to instances and from
	 * the instances (data type instances) to their base part (the data
	 * template) and then on to this type. All of these tree nodes need to be
	 * consolidated in a single tree.
	 * 
	 * @param root
	 * @param type
	 * @return IEC1131Node
	 */
	private IEC1131InstanceTreeNode createToFromITForType(IITNode root, TextNode type) {
		ITVisitorNodeFinderBasedAstNode nodeFinderBonAst = new ITVisitorNodeFinderBasedAstNode(type, false);
		root.apply(nodeFinderBonAst);
		IEC1131InstanceTreeNode pitRoot = null;
		if(nodeFinderBonAst.getFoundNodeList() != null) {
			ITVisitorPathToCollector pathToGetter = new ITVisitorPathToCollector(root);
			// One tree node per instance node, so paths with a shared prefix merge. For example,
			// paths [A, B, C] and [A, B, D] give A with child B, and B with children C and D.
			HashMap<IITNode, IEC1131InstanceTreeNode> itMap = new HashMap<IITNode, IEC1131InstanceTreeNode>();
			Set<IITNode> foundNodes = nodeFinderBonAst.getFoundNodeList();
			for(IITNode foundNode: foundNodes) {
				// Array nodes are never used as starting points for the upward paths.
				if(!(foundNode instanceof ITArrayNode)) {
					// Collect the upward traversal paths from the found node
					pathToGetter.reset();
					foundNode.applyUp(pathToGetter);
					IEC1131InstanceTreeNode pitFrom = buildMiniPITTreeForNode(foundNode);
					IEC1131InstanceTreeNode current = null;
					for(ArrayList<IITNode> pNodes: pathToGetter.getPaths()) {
						for(IITNode pNode: pNodes) {
							IEC1131InstanceTreeNode pitNode = null;
							if(itMap.containsKey(pNode))
								pitNode = itMap.get(pNode);
							else {
								pitNode = new IEC1131InstanceTreeNode(pNode);
								itMap.put(pNode, pitNode);
							}
							if(current == null) {
								// If current is null then set current to the first 
								//node of the path and set it as the root.
								current = pitNode;
								// Each path begins a fresh descent from its first node. Paths
								// sharing that first instance node map to the same tree node
								// through itMap.
								pitRoot = current;
							} else {//Add this node as a child of current if it
								//is not already one of its children.
								if(current.getChildren() == null) {
									current.addChild(pitNode);
								} else if(!current.getChildren().contains(pitNode)) {
									current.addChild(pitNode);
								}
								current = pitNode;
							}
						}
						// Instances under the found node are attached only if the end of this path
						// has no children yet, so a node reached by several paths does not get the
						// same instances twice.
						if(pitFrom.getChildren() != null && current.getChildren() == null) {
							//Obtain the entire set of instances under each instance from which we traverse. 
							//They are all relevant. Add them as 
							//children of the lowest level of the nodes of the tree 
							//traversed from root to from.
							for(IPlatformInstanceTreeNode pit: pitFrom.getChildren())
								current.addChild(pit);
						}
						//Reset current to the root
						current = null;
					}
				}
			}
		}
		return pitRoot;
	}

	/**
	 * addAllGlobalToTree: This method is responsible for building the global
	 * folder in the instance tree.
	 * 
	 * @param guiRoot
	 * @param root
	 * @param astNode
	 *            For data type type (this is the structure or array type)
	 */
	protected void addAllGlobalToTree(IPlatformInstanceTreeNode guiRoot, IITNode root,
			TextNode astNode) {
		if(root == null)
			return;
		List<IITNode> directchildren = root.getChildren();
		if(directchildren != null) {
			IPlatformInstanceTreeNode globalFolder = DeviceIndependentInstaceTreeUtils.createGlobalNode();
			// varIndex counts only the variables actually added, so globals keep the order of
			// root's children.
			int varIndex = 0;
			for(IITNode directchild: directchildren) {
				if(directchild.getASTNode() instanceof PVariable) {
					// When a type is given, only variables declared with exactly that type node
					// are kept.
					if(astNode != null && ((PVariable)directchild.getASTNode()).getType().equals(astNode)) {
						IEC1131InstanceTreeNode gpitRoot = buildMiniPITTreeForNode(directchild);
						globalFolder.addChild(varIndex++, gpitRoot);
					} else if(astNode == null) {
						IEC1131InstanceTreeNode gpitRoot = buildMiniPITTreeForNode(directchild);
						globalFolder.addChild(varIndex++, gpitRoot);
					}
				}
			}
			// The folder is attached only once a variable was added, judged by getChildren being
			// non-null.
			if(globalFolder.getChildren() != null) {
				guiRoot.addChild(globalFolder);
			}
		}
	}

	/**
	 * buildMiniPITTreeForNode: This method builds a tree that consists of a
	 * single layer, either 1 or more leaf nodes or 1 node with a single or
	 * multiple children.
	 * 
	 * @param directchild
	 * @return the root of the built tree
	 */
	protected IEC1131InstanceTreeNode buildMiniPITTreeForNode(IITNode directchild) {
		ITPITreeBuilder iec1131PitBuilder = new ITPITreeBuilder(directchild);
		directchild.apply(iec1131PitBuilder);
		IEC1131InstanceTreeNode gpitRoot = iec1131PitBuilder.getPITRoot();
		return gpitRoot;
	}

	/*
	 * Returns the folder filter for containers plus the filters of the
	 * registered instance tree service.
	 */
	public List<ViewerFilter> getFilters(IPlatformInstanceTreeNode rootNode, Object context) {
		List<ViewerFilter> filters = new ArrayList<ViewerFilter>();
		// The folder filter applies only to container contexts. Service filters are appended in
		// every case.
		if(context instanceof IEC1131Container) {
			//Add the folder filter
			FolderBasedFilter folderFilter = new FolderBasedFilter();
			filters.add(folderFilter);
			
		}
		IInstanceTreeService instanceTreeservice = (IInstanceTreeService) 
			PASServicePlugin.getPASService(IInstanceTreeService.class.getName());
		if(instanceTreeservice != null) {
			filters.addAll(instanceTreeservice.getFilters(rootNode, context));
		}
		return filters;
	}
	
	public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode) {
		return new InstanceTreeSorter();
	}
	
	/**
	 * addInstanceTreeServiceToNode: This method checks whether the service 
	 * has been registered. If it has been registered, then it extends that 
	 * node and adds it to the root as its child.
	 * 
	 * @param root
	 * @param context
	 */
	protected void addInstanceTreeServiceToNode(IPlatformInstanceTreeNode root, Object context) {
		IInstanceTreeService service = (IInstanceTreeService) PASServicePlugin.getPASService(IInstanceTreeService.class.getName());
		if(service != null) {
			IPlatformInstanceTreeNode node = service.getRoot(context);
			// A service root with no children is not shown.
			if(node != null && !node.getChildren().isEmpty()) {
				root.addChild(node);
			}
		}
	}

	/*
	 * Builds the instance tree for the project owning the container.
	 */
	public IPlatformInstanceTreeNode getInstanceTree(IEC1131Container pousContainer) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pousContainer);
		return getInstanceTree(pasProject);
	}
	
	/*
	 * This method is called within getRefreshedTree if and when the instance tree
	 * cannot be built for a particular root node.
	 */
	public void handleErrorConditions(Object context) {
		// An empty message means no dialog is shown for other context types.
		String message = "";
		if(context instanceof ProgramImpl) {
			ProgramImpl pou = (ProgramImpl) context;
			message=NLS.bind
				(ResourceMessages.MSG_InstanceTree_ErrorDeletedPOU, pou.getName());
		}
		else if(context instanceof TextNode) {
			TextNode astNode = (TextNode) context;
			PouNameGetter png = new PouNameGetter();
			astNode.apply(png);
			message=NLS.bind
				(ResourceMessages.MSG_InstanceTree_ErrorDeletedPOU, png.getName());
		}
		if(!message.isEmpty())
			GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(), 
				message, SWT.ICON_ERROR, new String[]{ResourceMessages.COMMON_MESSAGE_BUTTON_OK});
	}
}
