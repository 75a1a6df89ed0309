package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPathToCollector;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.ExternalVarInstTreeGetter;
import com.dravera.pas.iec1131.logic.library.LibraryLoader;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeManager;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Class to determine the objects dependent on another object in the ICM
 * context.
 * NOT thread safe.
 * @mbt-ignore
 * 
 */
public class ICMInfoLocator {

	/**
	 * Map of currently known dependent POUs
	 */
	private HashMap<POU, HashSet<POU>> dependentPOUs = new HashMap<POU, HashSet<POU>>();

	/**
	 * The project whose programs the lookups find; null for the active project.
	 */
	private Project _project;

	public ICMInfoLocator() {
	}

	ICMInfoLocator(Project project) {
		_project = project;
	}

	/**
	 * Replaces the cache, so every later determineProgramPOUs call recomputes its set.
	 */
	protected void dispose() {
		dependentPOUs = new HashMap<POU, HashSet<POU>>();
	}

	/**
	 * This method gives the parent node if the node clicked by the user is an
	 * interface
	 * 
	 * @param node
	 *            node which the user has clicked/right clicked
	 * @return corresponding Parent AST node of the interface node
	 */
	protected ProgramImpl determineTypeNode(IInstanceTreeNode node) {
		ProgramImpl pou = null;
		// node must have a parent. The lookup starts from the parent, because node is the
		// interface itself.
		IInstanceTreeNode parent = node.getParent();
		Node myNode = parent.getASTNode();
		// A variable whose type is a function block stands for that FB's declaration, so the
		// search continues from the type node.
		if (myNode instanceof AUserDefinedVariable) {
			AUserDefinedVariable var = (AUserDefinedVariable) myNode;
			if (var.getType() instanceof AFunctionblockPou) {
				myNode = (Node) var.getType();
			}
		}
		if (myNode.parent() instanceof APouElem) {
			APouElem pp = (APouElem) myNode.parent();
			String name = fbNameGetter(pp);
			// name is null unless the element holds a function block, so the name lookup only has
			// a value for FBs.
			if (pp.getId() == null || pp.getId().equals("")) {
				// No ID set then we should take the name
				pou = ProjectNavigation.getPOU(name);
			} else {
				pou = (ProgramImpl) ProjectNavigation.getProjectObject(_project, ProgramImpl.class, pp.getId());
			}
		}
		return pou;
	}

	/**
	 * 
	 * @param pp
	 *            POU to check
	 * @return String fbName of the FB
	 */
	private String fbNameGetter(APouElem pp) {
		String fbName = null;
		if (pp.getPou() instanceof AFunctionblockPou) {
			AFunctionblockPou fb = (AFunctionblockPou) pp.getPou();
			fbName = fb.getName().getText();
		}
		return fbName;
	}

	/**
	 * This method determines the connection points (the POUs) of a specified
	 * variable. Gets the AST Variable, looks into the Hal tree and from there
	 * the pous are determined by getting the parents of the mapping members.
	 * 
	 * @param variable
	 *            variable to determine connections for
	 * @param connectedPOUs
	 *            Receiving hash set of POUs this variable is connected in
	 * @param root
	 *            Root node of POU Instance tree - prevents re-evaluating the Instance tree every time
	 */
	public void determineConnectionParent(TextNode variable, Set<POU> connectedPOUs, IITNode root) {
		// A null root leaves connectedPOUs unchanged.
		if (root != null) {
			ITVisitorNodeFinderBasedAstNode finder = new ITVisitorNodeFinderBasedAstNode(variable, false);
			root.apply(finder);
			ITVisitorPathToCollector pathsToCollector = new ITVisitorPathToCollector(root);

			if (finder.getFoundNodeList() != null) {
				for (IITNode nodefound : finder.getFoundNodeList()) {
					// The collector is shared across found nodes and is reset so paths from
					// earlier nodes are not mixed in.
					pathsToCollector.reset();
					nodefound.applyUp(pathsToCollector);
					ArrayList<ArrayList<IITNode>> allPaths = pathsToCollector
							.getPaths();
					for (ArrayList<IITNode> paths : allPaths) {
						// Only the second node of each collected path is checked, and it counts
						// only when it is a program POU.
						if (paths.size() >= 2) {
							IITNode node = paths.get(1);
							if (node.getASTNode() instanceof AProgramPou) {
								AProgramPou pouElem = (AProgramPou) node.getASTNode();
								Program program = (ProgramImpl) ProjectNavigation.getProjectObject(_project, ProgramImpl.class, pouElem.getId());
								if (program != null) {
									connectedPOUs.add(program);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Determine the program POUs that are affected by deleting or changing the
	 * specified pou. This is done by traversing the Instance Tree and analysing the types of the selected POU
	 * and all dependent POUs via function or FB use.
	 * 
	 * @param var
	 *            Variable for which POUs should be found
	 * @param pou
	 *            Root POU for which to find affected POUs. If POU is already present in <code>dependentPous</code>
	 *            , then the Hash Set found there will be used as basis for the POU.
	 * @param userDefnNodes
	 *            The nodes that have already been analysed
	 * @return The calculated programs that are affected by this variable
	 */
	public HashSet<POU> determineProgramPOUs(Node var, POU pou, ArrayList<Node> userDefnNodes) {
		HashSet<POU> programPOUs = new HashSet<POU>();
		// The cache is keyed only by pou. Later calls return the stored HashSet itself, whatever
		// var or userDefnNodes are passed. An empty result is cached too and is not recomputed.
		if (dependentPOUs.get(pou) == null) {
			determineProgramPOUs(var, programPOUs, userDefnNodes);
			dependentPOUs.put(pou, programPOUs);
		} else {
			programPOUs = dependentPOUs.get(pou);
		}
		return programPOUs;
	}

	/**
	 * Determine the program POUs that are affected by deleting or changing the
	 * specified pou. This is done by traversing the Instance Tree and analysing the types of the selected POU
	 * and all dependent POUs via function or FB use.
	 * 
	 * @param var
	 *            Variable for which POUs should be found
	 * @param pou
	 *            Root POU for which to find affected POUs. If POU is already present in <code>dependentPous</code>
	 *            , then the Hash Set found there will be used as basis for the POU.
	 * @return The calculated programs that are affected by this variable
	 */
	protected HashSet<POU> determineProgramPOUs(Node var, POU pou) {
		ArrayList<Node> userDefnNodes = new ArrayList<Node>();
		HashSet<POU> programPOUs = new HashSet<POU>();
		if (dependentPOUs.get(pou) == null) {
			determineProgramPOUs(var, programPOUs, userDefnNodes);
			dependentPOUs.put(pou, programPOUs);
		} else {
			programPOUs = dependentPOUs.get(pou);
		}
		return programPOUs;
	}
	
	/**
	 * Collects the programs containing the given node, following the users
	 * of function blocks upward.
	 * 
	 * @param var
	 *            Variable for which POU should be found
	 * @param programPOUs
	 *            Program POUs that are affected by change on this var
	 * @param userDefnNodes
	 *            The nodes that have already been analysed
	 */
	public void determineProgramPOUs(Node var, HashSet<POU> programPOUs,
			ArrayList<Node> userDefnNodes) {
		AFunctionblockPou fbPOU = null;
		AProgramPou programPOU = null;
		Node pouVar = var;

	// to carry forward the search upward we need to get the parents
		while (pouVar != null && fbPOU == null && programPOU == null) {
			if (pouVar instanceof AFunctionblockPou) {
				fbPOU = ((AFunctionblockPou) pouVar);
				break;
			}
			if (pouVar instanceof AProgramPou) {
				programPOU = (AProgramPou) pouVar;
				break;
			}
			pouVar = pouVar.parent();
		}

		if (fbPOU != null) {
			Iterable<ITypeReference> allReferences = fbPOU.getTypeRef();
			for (ITypeReference ref : allReferences) {
				// go through all the typereferences and find the user defined
				// ones
				if (ref instanceof AUserDefinedVariable
						&& !userDefnNodes.contains(ref.getNode())) {
					AUserDefinedVariable udf = (AUserDefinedVariable) ref;
					userDefnNodes.add(ref.getNode());
					determineProgramPOUs(udf, programPOUs, userDefnNodes);
				}
			}
		}
		if (programPOU != null) {
			Program pou = (ProgramImpl) ProjectNavigation.getProjectObject(_project, ProgramImpl.class, programPOU.getId());
			if (pou != null) {
				programPOUs.add(pou);
			}
		}

	}
	
	/**
	 * Method to get Instance Tree of the POU containing the global variables
	 * used in the given POU
	 * 
	 * @param pou
	 *            POU whose global variables are to be found
	 * @param halRoot
	 *            Instance tree root node
	 * @return Instance Tree with global variables as root and variable as
	 *         leaves.
	 */
	public IInstanceTreeNode getPOUInstanceTree(POUImpl pou, IInstanceTreeNode halRoot) {
		return getPOUInstanceTree(pou, halRoot, false);
	}

	/**
	 * Method to get Instance Tree of the POU containing the global variables
	 * used in the given POU
	 * 
	 * @param pou
	 *            POU whose global variables are to be found
	 * @param halRoot
	 *            Instance tree root node
	 * @param addAllGlobals
	 *            boolean flag to indicate whether all globals of Project are to be added to the global IT node or not
	 * @return Instance Tree with global variables as root and variable as
	 *         leaves.
	 */
	public IInstanceTreeNode getPOUInstanceTree(POUImpl pou, IInstanceTreeNode halRoot, boolean addAllGlobals) {
		// Fallback order for the root: the passed tree, then the POU's own tree, then the project
		// tree.
		if (halRoot == null) {
			halRoot = InstanceTreeManager.getInstance()
					.getInstanceTree(pou);
		}

		IInstanceTreeNode prjRoot = InstanceTreeManager.getInstance()
				.getInstanceTree(pou.getProject());

		if (halRoot == null) {
			halRoot = prjRoot;
		}

		AstController astCtrler = AccessHalUtility
				.getInstance().getAstControllerForPOU(pou);

		boolean isLibFB = astCtrler.getLibManager()
				.getLibFBExceptSTDAndInternPilzBls().contains(pou.getName());

		// While library preloading is not yet complete, a library FB uses the preloaded instance
		// tree instead of the parsed AST.
		if (!LibraryLoader.getInstance(pou.getProject())
				.isPreLoadingComplete() && isLibFB) {
			prjRoot = InstanceTreeManager.getInstance()
					.getPreLoadedInstanceTree(pou);
			halRoot = prjRoot;
		} else {

			if (pou instanceof GlobalVariablesImpl) {
				halRoot = InstanceTreeManager.getInstance()
						.getTreeOfGlobals(pou.getProject());
			} else {
				AccessHalUtility util = AccessHalUtility
						.getInstance();
				PElem elem = util.getCorrrectAstNode(pou);
				
				// A POU without an AST node falls back to the preloaded tree.
				if (elem == null){
					prjRoot = InstanceTreeManager.getInstance()
							.getPreLoadedInstanceTree(pou);
					halRoot = prjRoot;
				} else {
					if (elem instanceof APouElem
							&& ((APouElem) elem).getPou() != null) {
						if (((APouElem) elem).getPou() instanceof AFunctionblockPou && isLibFB) {
							AFunctionblockPou fbPOU = (AFunctionblockPou) ((APouElem) elem)
									.getPou();
							// A library FB without type references returns the preloaded tree at
							// once and skips the global merge.
							if (fbPOU.getTypeRef() == null
									|| fbPOU.getTypeRef().isEmpty()) {
								prjRoot = InstanceTreeManager
										.getInstance()
										.getPreLoadedInstanceTree(pou);
								halRoot = prjRoot;
								return halRoot;
							}
						}
					}
	
					if (elem instanceof APouElem) {
		
						halRoot = InstanceTreeManager.getInstance()
								.getInstanceTreeFrom(pou.getProject(), (APouElem) elem);
		
						if (halRoot != null) {
							// Get the referenced Global Varable
		
							AstController controller = AccessHalUtility.getInstance()
									.getASTController(pou.getProject());
							// This second tree is built from the element only to learn which
							// globals it references through external variables.
							ITFromNodeBuilder instTreeGen = new ITFromNodeBuilder(
									controller, false, true);
							elem.apply(instTreeGen);
							IITNode treeRootNode = instTreeGen.getIT();
							ExternalVarInstTreeGetter extInstNodeGetter = new ExternalVarInstTreeGetter();
							treeRootNode.apply(extInstNodeGetter);
							IInstanceTreeNode globalTree = InstanceTreeManager
									.getInstance().getTreeOfGlobals(pou.getProject());
							
							// With addAllGlobals, every global child is attached. Otherwise only
							// globals reported by isGlobalReferenced for the node name are
							// attached.
							if (addAllGlobals){
								if (globalTree != null && globalTree.getChildren() != null
										&& globalTree.getChildren().size() > 0) {
									for (IInstanceTreeNode node : globalTree.getChildren()) {
										halRoot.addChild(node);
									}
									return halRoot;
								}
							} else {
								if (globalTree != null && globalTree.getChildren() != null
										&& globalTree.getChildren().size() > 0) {
									for (IInstanceTreeNode node : globalTree.getChildren()) {
										boolean isReferenced = extInstNodeGetter
												.isGlobalReferenced(node.getNodeName());
										if (isReferenced) {
											halRoot.addChild(node);
										}
									}
									return halRoot;
								}
								
							}
						}
					}
				}
			}
		}
		// Reached whenever no globals were attached, so the root chosen above is returned as is.
		return halRoot;
	}


	// Method to find leaves of the given root node; erroneous variables are
	// skipped together with their subtrees
	protected void findLeaves(IInstanceTreeNode root,
			ArrayList<IInstanceTreeNode> leafNodes, LinkedHashMap<PVariable, ArrayList<String>> nodesAlreadyAdded) {

		if (root != null && root.getChildren() != null) {
			int cc = root.getChildren().size();
			for (int i = 0; i < cc; i++) {
				IInstanceTreeNode child = root.getChildren()
						.get(i);
				if (child.getASTNode() instanceof PVariable) {

					PVariable variable = (PVariable) child.getASTNode();
					IType type = variable.getType();
					// Do not add Declaration or Syntax erroneous
					// types
					if (type instanceof TextNode) {
						TextNode txtNode = (TextNode) type;
						HashSet<TextError> errors = txtNode.getErrors();

						// Only ERROR-severity errors exclude the variable; lower severities keep
						// it.
						if (errors != null && errors.size() > 0) {
							for (TextError error : errors) {
								ErrorCodes code = (ErrorCodes)error.getCode();
									if (code.getSeverity().equals(ErrorCodes.Severity.ERROR)) {
										type = null;
										break;
									}
							}
						}
					}

					// To check if declaration or syntax error in array var
					if (variable instanceof AArrayVariable) {
						AArrayVariable arrayVar = (AArrayVariable) variable;
						AArrayType arrayType = (AArrayType) arrayVar.getType();
						if (arrayType == null) {
							arrayType = (AArrayType) arrayVar.getAnonType();
						}
						// For array variables, the declared or anonymous array type decides. Its
						// getType() replaces the result of the text-error check above, and the
						// cast expects an AArrayType.
						type = arrayType.getType();
					}

                    if (type == null) {
                    	// Skipping here also skips the recursion below, so the whole subtree of an
                    	// excluded variable is left out.
                    	continue;
                    }
                    boolean proceed = false;
                    // Deduplication is per variable and instance node name. A declaration seen as
                    // "a" and then as "b" gives two leaves, while a second "a" is skipped.
                    if (! nodesAlreadyAdded.containsKey(variable)){
                    	proceed = true;
                    } else {
                    	ArrayList<String> names = nodesAlreadyAdded.get(variable);
                    	if (names == null || names.size() == 0){
                    		proceed = true;
                    	} else if (!names.contains(child.getNodeName())){
                    		proceed = true;
                    	}
                    }
                    if (proceed){
						leafNodes.add(child);
						// A missing or empty name list is replaced by a new one. Re-putting an
						// existing key keeps its LinkedHashMap position.
						ArrayList<String> names = nodesAlreadyAdded.get(variable);
						if (names == null || names.size() == 0){
							names = new ArrayList<String>();
						}
						names.add(child.getNodeName());
						nodesAlreadyAdded.put(variable, names);
					}
				}
				findLeaves(child, leafNodes, nodesAlreadyAdded);
			}
		}
	}

	// Method to collect the variable children of the given root node
	protected void findLeavesAndStructs(IInstanceTreeNode root,
			ArrayList<IInstanceTreeNode> allNodes, LinkedHashMap<PVariable, ArrayList<String>> nodesAlreadyAdded) { // NOPMD

		// Unlike findLeaves, only the direct children of root are examined, with no recursion.
		if (root != null && root.getChildren() != null) {
			int cc = root.getChildren().size();
			for (int i = 0; i < cc; i++) {
				IInstanceTreeNode child = root.getChildren()
						.get(i);
				if (child.getASTNode() instanceof PVariable) {
					PVariable variable = (PVariable) child.getASTNode();
					IType type = variable.getType();
					// Do not add Declaration or Syntax erroneous
					// types

					if (variable instanceof AUserDefinedVariable) {
						// For user-defined variables, errors on the variable itself also exclude
						// it, in addition to errors on its type.
						HashSet<TextError> errors = variable.getErrors();
						if (errors != null && errors.size() > 0) {
							for (TextError error : errors) {
								ErrorCodes code = (ErrorCodes)error.getCode();
									if (code.getSeverity().equals(ErrorCodes.Severity.ERROR)) {
										type = null;
										break;
									}
							}
						}

					}

					if (type instanceof TextNode) {
						TextNode txtNode = (TextNode) type;
						HashSet<TextError> errors = txtNode.getErrors();
						if (errors != null && errors.size() > 0) {
							for (TextError error : errors) {
								ErrorCodes code = (ErrorCodes)error.getCode();
									if (code.getSeverity().equals(ErrorCodes.Severity.ERROR)) {
										type = null;
										break;
									}
							}
						}
					}

					// To check if declaration or syntax error in array var
					if (variable instanceof AArrayVariable) {
						AArrayVariable arrayVar = (AArrayVariable) variable;
						AArrayType arrayType = (AArrayType) arrayVar.getType();
						if (arrayType == null) {
							arrayType = (AArrayType) arrayVar.getAnonType();
						}
						type = arrayType.getType();
					}

					if (type != null) {
						proceed(allNodes, child, nodesAlreadyAdded, variable);
					}
				}
			}
		}
	}

	/**
	 * Applies the same once-per-instance-name rule as findLeaves.
	 */
	private void proceed(ArrayList<IInstanceTreeNode> allNodes,
			IInstanceTreeNode child,
			LinkedHashMap<PVariable, ArrayList<String>> nodesAlreadyAdded, PVariable variable) {
		boolean proceed = false;
		if (! nodesAlreadyAdded.containsKey(variable)){
			proceed = true;
		} else {
			ArrayList<String> names = nodesAlreadyAdded.get(variable);
			if (names == null || names.size() == 0){
				proceed = true;
			} else if (!names.contains(child.getNodeName())){
				proceed = true;
			}
		}
		if (proceed){
			allNodes.add(child);
			ArrayList<String> names = nodesAlreadyAdded.get(variable);
			if (names == null || names.size() == 0){
				names = new ArrayList<String>();
			}
			names.add(child.getNodeName());
			nodesAlreadyAdded.put(variable, names);
		}
	}
	

	/**
	 * This method gives the RTP node
	 * 
	 * @param iTnode
	 *            root node of the halRoot
	 * @param node
	 *            IInterfaceExecutionModel
	 * @param pNodes
	 *            Resulting list of found nodes
	 */
	public void getRTPNode(IPlatformInstanceTreeNode iTnode,
			IMExecution node, ArrayList<IPlatformInstanceTreeNode> pNodes) {

		if (iTnode != null) {
			int cc = iTnode.getChildren().size();
			for (int i = 0; i < cc; i++) {
				IPlatformInstanceTreeNode ch = iTnode
						.getChildren().get(i);
				// A matching runtime program is collected and its subtree is not searched.
				// Interface names match case-insensitively, and children must be non-null.
				if (ch.getNode() != null && ch.getNode() instanceof RuntimeProgram && node.getInterfaceName().equalsIgnoreCase(((RuntimeProgram)ch.getNode()).getInterfaceName())) {
					pNodes.add(ch);
				} else {
					getRTPNode(ch, node, pNodes);
				}
			}
		}
	}

	/**
	 * Method to find AST nodes for the selected POU
	 * 
	 * @param pou
	 *            Pou for which to find correct node
	 * @return correct AST node
	 */
	protected PElem accessCorrectNode(POU pou) {
		AccessHalUtility util = AccessHalUtility
				.getInstance();
		PElem astNode = null;
		// An empty ID yields null without a lookup. getId() must not return null.
		if (pou != null && !pou.getId().equalsIgnoreCase("")) {
			astNode = util.getCorrrectAstNode(pou);
		}
		return astNode;
	}

	/**
	 * Method to return Type of the selected POU
	 * 
	 * @param pou
	 *            POU to get type of.
	 * @return label for POU
	 */
	public String getPouType(POU pou) {
		String pouType = "";

		// Anything that is not a Program must be GlobalVariables, or the cast fails.
		if (pou instanceof Program) {
			pouType = ((Program) pou).getType().getName();
		} else {
			pouType = ((GlobalVariables) pou).getObjectType();
		}
		return pouType;
	}

	/**
	 * Method to find the instance paths whatever case is to deal with
	 * 
	 * @param typeMarker
	 *            POU Marker to show type of POU
	 * @param itRoot
	 *            Root of instance tree where node is available
	 * @param instancePaths
	 *            not used
	 * @return The computed instance paths.
	 */
	public List<String> determineInstancePaths(POUMarker typeMarker, IPlatformInstanceTreeNode itRoot, List<String> instancePaths) {
		ArrayList<String> ipaths = new ArrayList<String>();
		ArrayList<String> retIpaths = new ArrayList<String>();
		if (typeMarker.eContainer() instanceof Program) {
			String pouType = ((Program) typeMarker.eContainer()).getType()
					.getName();
			// A plain program has exactly one instance path, its interface name.
			if (pouType.equalsIgnoreCase(ProgramType.PROGRAM_LITERAL.getLiteral())) {
				retIpaths.add(typeMarker.getInterfaceName());
				return retIpaths;
			}
		}
		InstanceTreeUtils.getInstance().getFBInstancePaths(itRoot,
				((PObject)typeMarker.eContainer()).getName(), ipaths);

		for (String ipath : ipaths){
			// drop the first three path segments
			ipath = ipath.substring(ipath.indexOf(".") + 1, ipath.length());
			ipath = ipath.substring(ipath.indexOf(".") + 1, ipath.length());
			ipath = ipath.substring(ipath.indexOf(".") + 1, ipath.length());

			String varName = typeMarker.getDisplayName();
			// Appends the display name from its first dot on, so display name "fb.in" and path
			// "d.e" give "d.e.in". The display name must contain a dot.
			ipath = ipath
					+ varName.substring(varName.indexOf("."), varName.length());
			retIpaths.add(ipath);
		}
		return retIpaths;
	}

}
