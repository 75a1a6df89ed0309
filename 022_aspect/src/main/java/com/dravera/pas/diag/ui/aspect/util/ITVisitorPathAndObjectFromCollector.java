package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.iec1131.model.impl.POUContainerImpl;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * ITVisitorPathAndObjectFromCollector
 * A visitor that follows the path that reaches a Diagnostic in the instance tree. This is done by remembering the tree nodes at each level
 * and aggregating this information
 */
public class ITVisitorPathAndObjectFromCollector extends ITVisitor {

	// Keeps track of the current path
	private Stack<IITNode> _currentPath = new Stack<IITNode>(); // here we store all paths that lead from root node through function blocks to the discovered diagnostics
	/**
	 * A copy of the current path is added only when a node is left directly after being entered.
	 * That means only leaf nodes contribute paths.
	 */
	private ArrayList<ArrayList<IITNode>> _pathsFromNode = new ArrayList<ArrayList<IITNode>>(); // NODE paths
	/** Paths at which a diagnostic was processed */
	private ArrayList<ArrayList<IITNode>> _diagPathsFromNode = new ArrayList<ArrayList<IITNode>>(); // DIAG paths
	/**
	 * Set by every inInstTreeNode and cleared by every outInstTreeNode. It is still true on exit
	 * only for a node whose children were never visited.
	 */
	private boolean _lastOpWasPush = false; // only paths ending in a leaf node are recorded
	// --multi--
	private ArrayList<DiagnosticToPOUMap> _diag2pouMap = null;
	/**
	 * When non-null, each diagnostic path is built below these objects instead of from the project
	 * POUs.
	 */
	private EList<IMInterface> _multiInstancePathObjects = null;
	private IMInterface _multiAspectBlock = null;
	private ICMUtilities _icm = null;
	/**
	 * Once set to true it stays true; reset() does not clear it.
	 */
	private boolean _saveRequired = false;
	/** A Lowercase version of the whole interface object set, to fetch expected Interface Object Objects */
	private Map<String, Set<IMInterface>> _lowerCaseInterfaceMap = null;

	public boolean isSaveRequired() {
		return _saveRequired;
	}

	/**
	 * With a null mapper, diagnostics are found through interface connections instead. _icm is
	 * only created in that case, and doing so requires a current PAS project.
	 */
	public ITVisitorPathAndObjectFromCollector(ArrayList<DiagnosticToPOUMap> mapper) {
		_diag2pouMap = mapper;
		if (_diag2pouMap == null) {
			Project project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel();
			_icm = ICMUtilities.getInstance(project);
		}
	}

	public ITVisitorPathAndObjectFromCollector(IMInterface multiAspectBlock, ArrayList<DiagnosticToPOUMap> mapper, EList<IMInterface> multiInstancePathObjects) {
		this(mapper);
		_multiAspectBlock = multiAspectBlock;
		_multiInstancePathObjects = multiInstancePathObjects;
	}

	/**
	 * Used to reset this visitor - clears the contained paths !
	 */
	public void reset() {
		// Only the current and leaf paths are cleared. Diagnostic paths, the save flag and the
		// cached interface map are kept.
		_currentPath.clear();
		_pathsFromNode.clear();
	}

	@Override
	public void inInstTreeNode(IITNode instNode_p) {
		// At every traversed node, add it to the currentPath
		_currentPath.push(instNode_p);
		_lastOpWasPush = true;

	}

	/**
	 * Handle new variable
	 */
	@Override
	public void caseInstTreeNode(IITNode instNode_p) {
		super.caseInstTreeNode(instNode_p);
	}


	/**
	 * Diagnostics are looked up only for function block variables and programs. Lookup runs before
	 * the pop so that _currentPath still ends with this node.
	 */
	public void outInstTreeNode(IITNode instNode_p) {
	
		// Do we use a diagnostic2POU map or the CM to find diagnostics ?
		if (instNode_p.getASTNode() instanceof AUserDefinedVariable
				&& ((AUserDefinedVariable) instNode_p.getASTNode()).getType() instanceof AFunctionblockPou
				|| (instNode_p.getASTNode() instanceof AProgramPou)
		) {
			if (_diag2pouMap != null) {
				for (DiagnosticToPOUMap map : _diag2pouMap) {
					if (map.getPouID().equalsIgnoreCase(instNode_p.getDataType())) {
						// we have a hit - this is a pou that may be called with a diagnostic
						DiagnosticItem diagnostic = map.getDiagnostic();
						processDiagnostic(diagnostic);
					}
				}
			}
			else {
				// Regular search
				List<IMInterface> interfaces = getInterfacesByName(instNode_p.getDataType());
				if (interfaces != null && !interfaces.isEmpty()) {
					// Only the first interface found under this name is used.
					List<IACConnection> listOfConnectedDiagnostics = _icm.getDiagConnectionsToIMInterface(interfaces.get(0));
					List<DiagnosticItem> diags = new ArrayList<DiagnosticItem>();
					for (IACConnection conn : listOfConnectedDiagnostics) {
						// A diagnostic may sit on either end of a connection. If end one holds
						// one, end two is not inspected.
						if (conn.getIMInterfaceOne() instanceof ICMInterface && ((ICMInterface) conn.getIMInterfaceOne()).getContainedDomainObject() instanceof DiagnosticItemImpl) {
							diags.add((DiagnosticItem) ((ICMInterface) conn.getIMInterfaceOne()).getContainedDomainObject());
						} else if (conn.getIMInterfaceTwo() instanceof ICMInterface && ((ICMInterface) conn.getIMInterfaceTwo()).getContainedDomainObject() instanceof DiagnosticItemImpl) {
							diags.add((DiagnosticItem) ((ICMInterface) conn.getIMInterfaceTwo()).getContainedDomainObject());
						}
					}
					if (!diags.isEmpty()) {
						// Process all available diagnostics and their connections
						for (DiagnosticItem di : diags) {
							processDiagnostic(di);
						}
					}
				}
			}
		}
		// Recorded before the pop so that the leaf itself is the last element of the stored path.
		if (_lastOpWasPush) {
			_pathsFromNode.add(new ArrayList<IITNode>(_currentPath));
		}
		_currentPath.pop();
		_lastOpWasPush = false;
	}

	/**
	 * Builds the interface object path for the diagnostic at the current node and adds a tree
	 * instance unless one already exists. Paths of sub types are skipped, but the save flag is
	 * still set.
	 */
	private void processDiagnostic(DiagnosticItem diagnostic) {
		_diagPathsFromNode.add(new ArrayList<IITNode>(_currentPath));
		// Create the base path
		ArrayList<IITNode> currentPath = new ArrayList<IITNode>(_currentPath);
		// Check if the drop position is compatible with the drop object
		boolean validInstance = false;
		EList<IMInterface> pathObjects = null;
		// We have 2 cases:
		// 1st: no multi instance path is given - the path is built from the project POUs
		// 2nd: a multi instance path is given - the path must belong to the given multi aspect block
		if (_multiInstancePathObjects == null) {
			pathObjects = getPathInObjectFormat(currentPath);
			validInstance = true;

			// Now, check all POUs in the path. If a POU is instantiated in multi on lower level, add an additional POU with corresponding
			// instance and diagnostic
			IMInterface pouType = null;
			EList<IMInterface> pathObjectCopy = new BasicEList<IMInterface>();
			pathObjectCopy.addAll(pathObjects);
			int index = 0;
			for (IMInterface pathObj : pathObjects) {
				// A domain object directly under a POUContainerImpl is the POU itself. Otherwise
				// its parent is taken as the POU type.
				if (IAMServicesControllerHelper.getICMInterface(pathObj).getContainedDomainObject().getParent() instanceof POUContainerImpl) {
					// POU interface itself
					pouType = IAMServicesControllerHelper.getICMInterface(pathObj).getContainedDomainObject();
				} else {
					// Instance
					pouType = (IMInterface) IAMServicesControllerHelper.getICMInterface(pathObj).getContainedDomainObject().getParent();
				}
				// Passes the tail of the path starting at this POU, e.g. for [A, B, C] and B the
				// tail is [B, C]. The post-increment keeps index aligned with pathObj.
				boolean instanceCreated = createDiagnosticInstanceForPOUInstaniatedInMulti(currentPath, pathObjects.subList(index++, pathObjects.size()), diagnostic, pouType);
				if (instanceCreated) {
					_saveRequired = true;
				}
			}
		} else {
			pathObjects = new BasicEList<IMInterface>();
			pathObjects.addAll(_multiInstancePathObjects);
			// retrieve the part that is relevant to us
			EList<IMInterface> pathInObjectFormat = getPathInObjectFormat(currentPath);
			// Accepted only if the parent of the first path element resolves to the given multi
			// aspect block. Otherwise validInstance stays false and nothing is added.
			if (!pathInObjectFormat.isEmpty() && IAMServicesControllerHelper.getICMInterface((IMInterface) IAMServicesControllerHelper.getICMInterface(pathInObjectFormat.get(0)).getContainedDomainObject().getParent()) == _multiAspectBlock) {
				// yes, it is a sub part of the aspect block instance used by this multi - so we add it to the path
				validInstance = true;
				// use the remaining parts
				int startIndex = _multiInstancePathObjects.size();
				// Walking backwards while inserting at a fixed index keeps the order: inserting C
				// then B at 2 after [X, Y] gives [X, Y, B, C].
				ListIterator<IMInterface> iter = pathInObjectFormat.listIterator(pathInObjectFormat.size());
				while (iter.hasPrevious()) {
					pathObjects.add(startIndex, iter.previous());
				}
			}
		}
		// The cast holds because both branches build pathObjects as a BasicEList.
		if (!ITVisitorDiagnosticPathToCollector.isInstanceAlreadyCreated(diagnostic, (BasicEList<IMInterface>) pathObjects) && validInstance) {
			if (!ITVisitorDiagnosticPathToCollector.isSubTypeInstance(diagnostic, pathObjects)) {
				DiagnosticTreeInstanceUtils.getInstance().addDiagnosticInstanceToTree(diagnostic, ITUtils.getPathInStringFormat(currentPath), pathObjects);
			}
			_saveRequired = true;
		}
	}

	/**
	 * Creates diagnostic instances for all multi blocks that instantiate the given POU type.
	 */
	public static boolean createDiagnosticInstanceForPOUInstaniatedInMulti(ArrayList<IITNode> currentPath,
			List<IMInterface> pathObjects,
			DiagnosticItem diagnostic,
			IMInterface pouType) {
		// check multi if the given PASPou is instantiated under the position that has been dragged to with the given
		// pouType to get all diagnostic paths that exist
		boolean instanceCreated = false;

		// Returns true if at least one new instance was added. It returns false without doing
		// anything when no multi root exists.
		PasMultiProgram root = MultiModelUtils.getMultiRoot(diagnostic.getProject());
		if (root == null) {
			// multi model is not set yet
			return instanceCreated;
		}
		// now we obtain the instances of the Pou that is instaniated in Multi
		Set<PageDefinition> pages = new HashSet<PageDefinition>();
		// A set, so a page reached both as a program and as a component block type is scanned
		// once.
		pages.addAll(root.getProgramsContainer().getPageDefinitions());
		for (PBaseObject cbtObj : root.getComponentBlockTypesContainer().getChildren()) {
			pages.add(((ComponentBlockType) cbtObj).getWrappedObject());
		}

		for (PageDefinition pageDef : pages) {
			for (AbstractBlock absBlk : pageDef.getPage().getBlocks()) {
				// 1000: predefined block type
				if (absBlk.getBlockType() == 1000
						&& BlockHelper.getFunctionType(absBlk).equalsIgnoreCase(pouType.getInterfaceName())) {
					// import that diagnostic by creating a new instance
					instanceCreated = processBlockDiag(pathObjects, diagnostic, instanceCreated, absBlk);
				}
			}
		}
		// A new project's multi program has no aspect block types container (174's model keeps one only
		// where aspect block types were added): then no aspect block instantiates the POU.
		if (root.getAspectBlockTypesContainer() == null) {
			return instanceCreated;
		}
		EList<PBaseObject> aspectBlockTypes = root.getAspectBlockTypesContainer().getChildren();
		for (PBaseObject ab : aspectBlockTypes) {
			// Unlike the predefined block check above, this name match is case sensitive.
			if (((AspectBlockType) ab).getInterfaceName().contentEquals(pouType.getInterfaceName())) {
				EList<AspectBlock> aspectBlocks = ((AspectBlockType) ab).getAspectBlocks();
				for (AspectBlock aspectBlock : aspectBlocks) {
					// process the instances for this aspectblock instance
					instanceCreated = processBlockDiag(pathObjects, diagnostic, instanceCreated, aspectBlock);
				}
			}
		}
		return instanceCreated;
	}

	/**
	 * instanceCreated is passed through, so a true result from an earlier call is never turned
	 * back to false.
	 */
	private static boolean processBlockDiag(List<IMInterface> pathObjects, DiagnosticItem diagnostic, boolean instanceCreated, AbstractBlock aspectBlock) {
		EList<IMExecution> instances = aspectBlock.getInstances();
		EList<IMInterface> multiInstancePathObjects = new BasicEList<IMInterface>();
		for (IMExecution imExecution : instances) {
			if (imExecution instanceof BlockInstance) {
				BlockInstance ptr = (BlockInstance) imExecution;
				// Inserting at the front while walking up parents puts the outermost instance
				// first.
				do {
					multiInstancePathObjects.add(0, ptr);
					ptr = ptr.getParentInstance();
				} while (ptr != null);
				// multi instances done - now add low level instance
				ListIterator<IMInterface> iter = pathObjects.listIterator(pathObjects.size());
				int startIndex = multiInstancePathObjects.size();
				while (iter.hasPrevious()) {
					multiInstancePathObjects.add(startIndex, iter.previous());
				}
				if (!ITVisitorDiagnosticPathToCollector.isInstanceAlreadyCreated(diagnostic, (BasicEList<IMInterface>) multiInstancePathObjects)) {
					// These instances get an empty string path.
					DiagnosticTreeInstanceUtils.getInstance().addDiagnosticInstanceToTree(diagnostic, "", multiInstancePathObjects);
					instanceCreated = true;
				}
				// The list is reused for the next BlockInstance, so it must start empty.
				multiInstancePathObjects.clear();
			}
		}
		return instanceCreated;
	}

	public ArrayList<ArrayList<IITNode>> getPaths() {
		return _pathsFromNode;
	}

	public ArrayList<String> getPathsAsStrings() {
		ArrayList<ArrayList<IITNode>> allPaths = getPaths();
		ArrayList<String> allPathsAsStrings = new ArrayList<String>();
		for (ArrayList<IITNode> path : allPaths) {
			// Connect string parts together
			String currentPath = ITUtils.getPathInStringFormat(path);
			allPathsAsStrings.add(currentPath);
		}
		return allPathsAsStrings;
	}

	public ArrayList<String> getDiagPathsAsStrings() {
		ArrayList<ArrayList<IITNode>> allPaths = _diagPathsFromNode;
		ArrayList<String> allPathsAsStrings = new ArrayList<String>();
		for (ArrayList<IITNode> path : allPaths) {
			// Connect string parts together
			String currentPath = ITUtils.getPathInStringFormat(path);
			allPathsAsStrings.add(currentPath);
		}
		return allPathsAsStrings;
	}

	/**
	 * Each node after the first is looked up as "<parent data type>.<node name>", e.g. a program P
	 * with instance fb1 gives "P.fb1". A lookup miss empties the result. It also returns at once,
	 * unless the parent data type is "root", in which case the walk continues.
	 */
	public BasicEList<IMInterface> getPathInObjectFormat(ArrayList<IITNode> path) {
		BasicEList<IMInterface> pathObjects = new BasicEList<IMInterface>();
		// Start building the path
		String previousPathString = "";
		// -- Retrieve the model --
		IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
		// As a special case, if the path only contains a single child and no induced instances, try to retrieve it directly
		if (_multiInstancePathObjects == null && path.size() == 2) {
			// innocent normal case - no instance structure here
			List<IMInterface> found = getInterfacesByName(path.get(1).getNodeName());
			if (found.size() > 0) {
				pathObjects.add(found.get(0));
			}
			return pathObjects;
		} else {
			for (IITNode itnodeinpath : path) {
				if (previousPathString.length() > 0) {
					itnodeinpath.getNodeName();
					List<IMInterface> found = getInterfacesByName(previousPathString + "." + itnodeinpath.getNodeName());
					if (found.size() > 0) {
						// take the first interface object found for this path
						pathObjects.add(found.get(0));
					} else {
						// there was no interface for that path
						pathObjects.clear();
						if (!previousPathString.contentEquals("root")) {
							return pathObjects;
						}
					}
				}
				previousPathString = itnodeinpath.getDataType();
			}
		}
		return pathObjects;
	}

	/**
	 * The lower case map is fetched once per visitor, so lookups ignore case. A null or unknown
	 * name gives an empty list, never null.
	 */
	private List<IMInterface> getInterfacesByName(String nodeName) {
		// Fetch map
		if (_lowerCaseInterfaceMap == null) {
			_lowerCaseInterfaceMap = IAMServicesControllerImpl.getInstanceForActiveProject().getLowerCaseInterfacesNameMap();
		}
		// Here we assume there are no duplicate interface names to be found! (This should work if functionblock types have uniue names)
		ArrayList<IMInterface> interfaces = new ArrayList<IMInterface>();
		if (nodeName != null) {
			Set<IMInterface> interfacesSet = _lowerCaseInterfaceMap.get(nodeName.toLowerCase());
			if (interfacesSet != null) {
				interfaces.addAll(interfacesSet);
			}
		}
		return interfaces;
	}

}
