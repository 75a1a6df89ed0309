/*
 * Builds a filtered instance tree that shows where a diagnostic item sits, either as a multi tree
 * (component blocks and pages) or as an IEC 1131 tree. getInstanceTreeConnectedToDiag resolves the
 * interface connected to the diagnostic, chooses a branch and delegates to getInstanceTreeForMulti
 * or getInstanceTreeForIEC1131Item. Both fetch a base tree from the shared
 * LocationInformationInstanceTreeOrganiser singleton and graft a globals folder onto it through
 * addGlobalsToPOUTree. They then narrow the tree to the diagnostic instance with
 * FilterTreeForDiagInstance and finish with a variable-filter visitor. The returned map holds at
 * most one entry, keyed by the kind of tree built.
 */
package com.dravera.pas.diag.ui.aspect.util.location;

import com.dravera.pas.diag.ui.aspect.util.DiagnosticInstanceUtils;
import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diag.ui.aspect.util.Indirect1131AccessUtility;
import com.dravera.pas.diag.ui.aspect.util.MultiPredefinedBlockCache;
import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils.ProgramTypeEnumeration;
import com.dravera.pas.diag.ui.aspect.util.location.visitors.FilterPIVariablesForMultiTree;
import com.dravera.pas.diag.ui.aspect.util.location.visitors.FilterPIVariablesVisitor;
import com.dravera.pas.diag.ui.aspect.util.location.visitors.FilterTreeForDiagInstance;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeNodeInformation;
import com.dravera.pas.hal.internal.visitors.GlobalVariableDeclCollector;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentInstaceTreeUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.provider.ProgEditPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class LocationInformationInstanceTree {
	/**
	 * This method returns the corresponding instance tree for diagnostic
	 * instance taking IMItem as the input.
	 */
	public Map<ProgramTypeEnumeration, IPlatformInstanceTreeNode> getInstanceTreeConnectedToDiag(
			final DiagnosticItem diagItem, DiagnosticInfoDeciderConfig diagInstance) {
		// Each branch below puts at most one entry and returns. The map comes back empty when no
		// interface is connected to the diagnostic, or when the interface kind matches no branch.
		Map<ProgramTypeEnumeration, IPlatformInstanceTreeNode> nodeMap = new HashMap<ProgramTypeEnumeration, IPlatformInstanceTreeNode>();
		IMInterface im = ICMUtilities.getIMConnectedToDiag(diagItem);
		if (im == null)
			return nodeMap;
		Project project = im.getProject();

		// The casts to IMExecutionType further down throw ClassCastException for any interface
		// that passes this test but is not an IMExecutionType.
		if (im instanceof IMInterface && Indirect1131AccessUtility.is1131IMExecutionType(im)) {
			IMInterface pou = im;
			MultiPredefinedBlockCache multiCache = MultiPredefinedBlockCache.getInstance();

			// Refreshing before the first lookup makes the block set reflect the current project,
			// not a state left over from an earlier call.
			multiCache.refreshCache();

			Set<BlockInstance> usedMultiBlocks = multiCache.getBlocks(((IMExecutionType) im).getInterfaceName());
			if (usedMultiBlocks != null) {
				for (BlockInstance blockInstance : usedMultiBlocks) {
					// A single block without a containing interface marks the cache as stale. One
					// refresh rebuilds it entirely, so the loop stops at the first such block.
					if (blockInstance.getContainingICMInterface() == null) // this
																			// means
																			// that
																			// we
																			// should
																			// refresh
																			// the
																			// cache
					{
						multiCache.refreshCache();
						break;
					}
				}
			}
			// The set is read again because the refresh above may have replaced it. Blocks that
			// still lack a containing interface are skipped in the loop that follows.
			usedMultiBlocks = multiCache.getBlocks(((IMExecutionType) im).getInterfaceName());
			if (usedMultiBlocks != null) {
				for (BlockInstance blockInstance : usedMultiBlocks) {
					if (blockInstance.getContainingICMInterface() != null) {
						String instanceName = DiagnosticLocationInformationUtils.getInstanceName(blockInstance);
						String diagID = diagInstance.getDiagnosticInformation().getInstancePathAsString();
						instanceName = DiagnosticInstanceUtils.convertInstancePath(instanceName);
						diagID = DiagnosticInstanceUtils.convertInstancePath(diagID);
						// Both paths are normalised first ('.' becomes '_'). The prefix test matches nested
						// instances, e.g. block "Main.fb1" matches diagnostic path "Main.fb1.sub".
						// The equalsIgnoreCase test also accepts an exact match that differs only
						// in case.
						boolean starts = diagID.startsWith(instanceName + "_");
						// Appending "_" keeps a block "fb1" from matching the path of a sibling
						// "fb10", because "fb10".startsWith("fb1_") is false. The prefix test is
						// case-sensitive and only the exact match ignores case. The first block
						// that matches decides the result and ends the method.
						if (starts || diagID.equalsIgnoreCase(instanceName)) {
							nodeMap.put(ProgramTypeEnumeration.Multi_Node,
									getInstanceTreeForMulti(pou, blockInstance, diagInstance));
							return nodeMap;
						}
						continue;
					}
				}
			}

			// Only Program interfaces get a tree here. Any other 1131 interface falls through and
			// returns the empty map.
			if (pou instanceof Program) {
				if (((Program) pou).getType() == ProgramType.FUNCTION_BLOCK_LITERAL) {
					HashSet<POU> allDependentPOUs = HalDependentPOUsUtils.getAllDependentPOUs((POU) pou);

					PasMultiProgram multiProgram = (PasMultiProgram) project
							.getChild(PasMultiProgram.class.getSimpleName());
					EList<PBaseObject> listofAspectBlockTypes = new BasicEList<PBaseObject>();
					if (multiProgram != null) {
						listofAspectBlockTypes.addAll(multiProgram.getAspectBlockTypesContainer().getChildren());
					}
					listofAspectBlockTypes.addAll(allDependentPOUs);

					/**
					 * Check whether the HALIMDiagInstance is a part of the AB
					 * or CB type.
					 * 
					 * CBs will be a part of MultiNode
					 * 
					 * ABs and also POUs are part of IEC1131_Node
					 */

					if (DiagnosticLocationInformationUtils.isDiagInstanceContainedInAComponentBlock(diagInstance)) {
						// The interface serves both as the program whose variables select the
						// globals and as the context for the multi tree.
						nodeMap.put(ProgramTypeEnumeration.Multi_Node,
								getInstanceTreeForMulti(pou, im, diagInstance));
					} else {
						nodeMap.put(ProgramTypeEnumeration.IEC1131_Node,
								getInstanceTreeForIEC1131Item(pou, im, diagInstance));
					}

				} else {
					// Programs that are not function blocks always get the IEC 1131 tree, with no
					// component-block check.
					IPlatformInstanceTreeNode platformInstanceTreeNode = getInstanceTreeForIEC1131Item(pou, im,
							diagInstance);
					nodeMap.put(ProgramTypeEnumeration.IEC1131_Node, platformInstanceTreeNode);

				}
			}
			return nodeMap;

		} else if (im instanceof PageDefinitionType || im instanceof ComponentBlockType) {
			// For pages and component blocks, the program is looked up separately. If it is null,
			// getInstanceTreeForMulti passes null variables on, and every global is added.
			IMInterface pou = ICMUtilities.getInstance(im).getPOUConnectedToDiag(diagItem);
			nodeMap.put(ProgramTypeEnumeration.Multi_Node, getInstanceTreeForMulti(pou, im, diagInstance));
			return nodeMap;
		} else {
			return nodeMap;
		}
	}

	/**
	 * Builds the multi tree in a fixed order: skeleton first, then globals, then the diagnostic
	 * filter, then the variable visitor and pruning. Globals are grafted before filtering, so the
	 * filter runs over them too. Each later step works on the tree returned by getFilteredTree,
	 * not on the original skeleton.
	 */
	private IPlatformInstanceTreeNode getInstanceTreeForMulti(IMInterface program, IMInterface im,
			DiagnosticInfoDeciderConfig diagInstance) {
		List<IMAbstractVariable> variables = null;
		// When program is null, variables stays null, and addGlobalsToPOUTree treats that as "add
		// all globals" rather than "add none".
		if (program != null) {
			variables = ICMUtilities.getInstance(program).get1131VarFromIMforPOU(program);
		}
		LocationInformationInstanceTreeOrganiser liTreeOrg = LocationInformationInstanceTreeOrganiser.getInstance();
		IPlatformInstanceTreeNode multiNode = liTreeOrg.getTreeForMultiProject(im);
		multiNode = addGlobalsToPOUTree(multiNode, diagInstance, variables);
		FilterTreeForDiagInstance diagInstanceTreeFilter = new FilterTreeForDiagInstance(diagInstance);
		multiNode.apply(diagInstanceTreeFilter);

		multiNode = diagInstanceTreeFilter.getFilteredTree();
		FilterPIVariablesForMultiTree multiTreevisitor = new FilterPIVariablesForMultiTree();
		multiNode.apply(multiTreevisitor);
		multiTreevisitor.pruneTree(multiNode);
		return multiNode;
	}

	/**
	 * Unlike the multi variant, the base tree is rooted at the POU named first in the diagnostic's
	 * instance path, not at the interface passed in. It also ends with the variable visitor alone,
	 * with no pruneTree pass.
	 */
	private IPlatformInstanceTreeNode getInstanceTreeForIEC1131Item(IMInterface program, IMInterface im,
			DiagnosticInfoDeciderConfig diagInstance) {
		List<IMAbstractVariable> variables = null;
		if (program != null) {
			variables = ICMUtilities.getInstance(program).get1131VarFromIMforPOU(program);
		}
		// An empty instance path makes get(0) throw. A first element that is not an IMInterface
		// makes the cast throw.
		IMInterface rootPouInstance = (IMInterface) diagInstance.getDiagnosticInformation().getInstancePath().get(0);
		String name = rootPouInstance.getDisplayName();
		// Keeps only the text before the first dot: "Main.fb1" gives "Main", and "Main" stays
		// "Main".
		String rootPouName = name.indexOf('.') == -1 ? name : name.substring(0, name.indexOf('.'));
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class.getName());
		IMInterface rootPou = service.getPOUFromProjectUsingName(im.getProject(), rootPouName);
		LocationInformationInstanceTreeOrganiser liTreeOrg = LocationInformationInstanceTreeOrganiser.getInstance();
		IPlatformInstanceTreeNode treeRoot = liTreeOrg.getLIInstanceTreeForIEC1131(rootPou);

		treeRoot = addGlobalsToPOUTree(treeRoot, diagInstance, variables);
		FilterTreeForDiagInstance diagInstanceTreeFilter = new FilterTreeForDiagInstance(diagInstance);
		treeRoot.apply(diagInstanceTreeFilter);
		treeRoot = diagInstanceTreeFilter.getFilteredTree();
		FilterPIVariablesVisitor visitor = new FilterPIVariablesVisitor();
		treeRoot.apply(visitor);
		return treeRoot;

	}

	/**
	 * Collects the project's global variables into a new globals folder and inserts that folder at
	 * index 0 of the tree's first child. With organiser trees, that first child is the inner
	 * project folder, so the globals come before the application node. Callers run this before
	 * filtering, so the tree still has the organiser's shape.
	 */
	private IPlatformInstanceTreeNode addGlobalsToPOUTree(IPlatformInstanceTreeNode pouTree,
			DiagnosticInfoDeciderConfig diagInstance, List<IMAbstractVariable> variables) {

		IPlatformInstanceTreeNode globalsFolder = DeviceIndependentInstaceTreeUtils.createGlobalNode();

		Set<PVariable> globalVariables = getGlobalVariables();
		for (PVariable globalVariable : globalVariables) {

			// A null list means no filtering. With a list, a global is added once for every
			// variable whose display name equals the global's name ignoring case. For example, two
			// variables both named "Speed" would add global "SPEED" twice.
			if (variables != null) {
				for (IMAbstractVariable abstractVariable : variables) {
					IInstanceTreeNode innerNode = new InstanceTreeNodeInformation(globalVariable.getNode());
					String displayName = innerNode.getNodeName();
					boolean foundMatch = abstractVariable.getDisplayName().equalsIgnoreCase(displayName);
					if (foundMatch)
						addGlobalVarToGlobalFolder(globalVariable, globalsFolder);
				}
			} else {
				addGlobalVarToGlobalFolder(globalVariable, globalsFolder);
			}
		}

		List<IPlatformInstanceTreeNode> globalVariablesInFolder = globalsFolder.getChildren();
		// An empty folder is not attached, so a tree with no matching globals keeps its shape.
		if (globalVariablesInFolder != null && globalVariablesInFolder.size() > 0)
			((IPlatformInstanceTreeNode) pouTree.getChildren().get(0)).addChild(0, globalsFolder);
		return pouTree;
	}

	/**
	 * Wraps one global as a tree node named by its trimmed declaration name and labelled "name :
	 * type", e.g. "Speed : INT".
	 */
	private void addGlobalVarToGlobalFolder(PVariable globalVariable, IPlatformInstanceTreeNode globalsFolder) {
		IInstanceTreeNode innerNode = new InstanceTreeNodeInformation(globalVariable.getNode());
		IPlatformInstanceTreeNode globalNode = new PlatformInstanceTreeNode(innerNode);
		globalNode.setName(innerNode.getNodeName().trim());
		globalNode.setLabel(globalNode.getName() + " : " + innerNode.getDataType());
		globalNode.setImage(ProgEditPlugin.getInstanceNodeImage());
		globalsFolder.addChild(globalNode);
	}

	/**
	 * This method scans the entire HAL Tree and returns all the global
	 * variables.
	 */
	private Set<PVariable> getGlobalVariables() {
		// Globals are read from the active project, which need not be the diagnostic item's
		// project. With no AST controller the set is empty, and addGlobalsToPOUTree then attaches
		// no folder.
		Set<PVariable> allGlobals = new HashSet<PVariable>();
		AccessHalUtility util = AccessHalUtility.getInstance();
		Project p = PlatformLogicPlugin.getProjectManager().getActiveProject();
		AstController astController = util.getASTController(p);
		if (astController != null) {
			GlobalVariableDeclCollector globalCollector = new GlobalVariableDeclCollector();
			astController.apply(globalCollector);
			// The collector groups declarations by name. Flattening every list keeps all
			// declarations that share a name, and the set drops only repeats of the same object.
			for (ArrayList<PVariable> gvarsWithName : globalCollector.getGlobalVariableDeclarations().values()) {
				for (PVariable gvar : gvarsWithName) {
					allGlobals.add(gvar);
				}
			}
			return allGlobals;
		}
		return allGlobals;
	}
}
