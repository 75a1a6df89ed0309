/*
 * Propagates a rename into the interface model. Each entry point collects the interfaces whose
 * markers change into a HashSet. It then passes a list copy of that set to the project's
 * IAMServicesController.syncObjects in one call, and only when the set is non-empty. Variable and
 * type renames rewrite markers of the renamed POU. A POU rename also rewrites the POU name, its
 * runtime programs and the markers of dependent POUs. An instance rename walks the instance tree
 * to rebuild dotted interface names.
 */
package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.logic.icm.complexvarsupport.UpdateInfoInICMStructHelper;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeManager;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerInstanceExtension;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.EList;

/**
 * This class contains logic for updating refactor changes in the
 * InterAspectInfoModel
 */
public class RenameICMChanges {

	/**
	 * This will update the IMInterface (ICM) when a POU ( var block or actual POU)
	 * is renamed. API
	 * com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils.updateMarkersRename is used
	 * to do the actual updation.
	 * 
	 * @param project the Project under consideration 
	 * @param newPOU  the POU (var block or actual POU) being renamed
	 * @param _info   the RenameInfo Object
	 */
	protected static void updateICMonVariableName(Project project, PVersionObject newPOU, RenameInfo _info) {
		// It collects 'logical marker elements' that got affected due to this rename operation.
		// The list of logical elements is then forwarded to
		// IAMServicesController.syncObjects(list)
		HashSet<IMInterface> changedInterfaces = new HashSet<IMInterface>();
		POU pou = (POU) newPOU;
		EList<POUMarker> pouMarkers = pou.getMarkers();
		// The cast requires newPOU to be a POU. The global flag passed on to marker renaming is
		// true only for a GlobalVariablesImpl block.
		boolean isGlobal = true;
		if (!(pou instanceof GlobalVariablesImpl))
			isGlobal = false;
		
		// This method does renaming in markers
		IEC1131TEDUtils.updateMarkersRename(pouMarkers, _info.getNewName(), _info.getOldName(), _info.getType(),
				isGlobal, changedInterfaces);
		
		// This method updates markers for Structs and Arrays 
		updateForStructsAndArrays(pou, changedInterfaces);
		
		//This method updates the ICM Structure with input changed interfaces.
		if (!changedInterfaces.isEmpty()) {
			// Because the set removes duplicates, an interface touched by both the marker rename
			// and the struct/array pass is synced once.
			IAMServicesController _controller = IAMServicesControllerImpl.getInstance(project);
			_controller.syncObjects(new ArrayList<IMInterface>(changedInterfaces));
		}
	}

	/**
	 * This will update the IMInterface (ICM) when 'a type' is renamed.
	 *
	 * @param project		the Project under consideration
	 * @param newPOU		the POU ( var block or actual POU) being renamed
	 * @param _info		    the RenameInfo Object
	 */
	protected static void updateICMonTypeName(Project project, PVersionObject newPOU, RenameInfo _info) {
		// It collects 'logical marker elements' that got affected due to this rename operation.
		// The list of logical elements is then forwarded to IAMService.syncObjects(list) method
		// to invoke 'interaspect' functionality. 
		HashSet<IMInterface> changedInterfaces = new HashSet<IMInterface>();
		POU pou = (POU) newPOU;
		pou.getMarkers();
		boolean isGlobal = true;
		if (!(pou instanceof GlobalVariablesImpl))
			isGlobal = false;
		boolean changeSubVar = false;
		// A marker qualifies when any of its sub-variables has an interface name ending with the
		// old name, compared case-sensitively. For example, sub-variable 'prog.s.OldT' qualifies
		// for old name 'OldT'.
		for (POUMarker marker : pou.getMarkers()) {
			EList<IMAbstractVariable> subVariables = marker.getSubVariables();
			for (IMAbstractVariable var : subVariables) {
				if (var.getInterfaceName().endsWith(_info.getOldName())) {
					changeSubVar = true;
					break;
				}
			}
			// Only the sub-markers of type or instance markers are renamed, copied into a fresh
			// list for each marker. Other marker kinds are passed over even when they qualify.
			if (changeSubVar) {
				ArrayList<POUMarker> newMarkers = new ArrayList<POUMarker>();
				if (marker instanceof POUMarkerType) {
					POUMarkerType type = (POUMarkerType) marker;
					newMarkers.addAll(type.getSubPouMarker());
					// This method does renaming in markers
					IEC1131TEDUtils.updateMarkersRename(newMarkers, _info.getNewName(), _info.getOldName(),
							_info.getType(), isGlobal, changedInterfaces);
				} else if (marker instanceof POUMarkerInstance) {
					POUMarkerInstance type = (POUMarkerInstance) marker;
					newMarkers.addAll(type.getSubPouMarker());
					// This method does renaming in markers
					IEC1131TEDUtils.updateMarkersRename(newMarkers, _info.getNewName(), _info.getOldName(),
							_info.getType(), isGlobal, changedInterfaces);
				}
			}
		}
		if (!changedInterfaces.isEmpty()) {
			IAMServicesController _controller = IAMServicesControllerImpl.getInstance(project);
			_controller.syncObjects(new ArrayList<IMInterface>(changedInterfaces));
		}
	}

	/**
	 * This method does the actual update of markers in InterAspectInfo Model (ICM)
	 * when the POU name itself is being renamed.
	 *
	 * @param project		the Project under consideration
	 * @param newPou		the POU ( var block or actual POU) being renamed
	 * @param oldName		old name of the POU
	 * @param newName		new name of the POU
	 * @param type			The type of renaming operation
	 */
	public static void updateICMonPouRename(Project project, Program newPou, String newName, String oldName,
			LogicTypes type) {

		// The dependent POUs are fetched before the POU name is changed below. They are used only
		// inside the name check.
		Set<POU> pous = HalDependentPOUsUtils.getLastCalculatedSavedPlusRealTimeDependentPOUs(newPou);
		IAMServicesController _controller = IAMServicesControllerImpl.getInstance(project);
		HashSet<IMInterface> nodesToUpdate = new HashSet<IMInterface>();
		// The marker update runs only when the program already carries either name, ignoring case.
		// Otherwise nothing is synced, but the instance update at the end still runs.
		if (newPou.getName().equalsIgnoreCase(newName) || newPou.getName().equalsIgnoreCase(oldName)) {
			boolean isGlobal = false;
			if (newPou instanceof GlobalVariablesImpl)
				isGlobal = true;
			// Renaming the POU and adding it to the set makes the program itself one of the synced
			// interfaces, alongside each of its runtime programs.
			IEC1131TEDUtils.setPOUName(newPou, newName);
			nodesToUpdate.add(newPou);
			IEC1131TEDUtils.updateMarkersRename(newPou.getMarkers(), newName, oldName, type, isGlobal, nodesToUpdate);
			for (RuntimeProgram rtp : newPou.getRuntimePrograms()) {
				IEC1131TEDUtils.renameRTP(rtp, newPou);
				nodesToUpdate.add(rtp);
			}
			updateForStructsAndArrays(newPou, nodesToUpdate);
			// Each dependent POU gets its own global flag. The renamed program is skipped by
			// comparing ids case-insensitively, since its markers were already updated above.
			for (POU prog : pous) {
				if (!newPou.getId().equalsIgnoreCase(prog.getId())) {
					isGlobal = false;
					if (prog instanceof GlobalVariablesImpl)
						isGlobal = true;
					IEC1131TEDUtils.updateMarkersRename(prog.getMarkers(), newName, oldName, type, isGlobal,
							nodesToUpdate);
					updateForStructsAndArrays(prog, nodesToUpdate);
				}
			}
		}
		if (!nodesToUpdate.isEmpty())
			_controller.syncObjects(new ArrayList<IMInterface>(nodesToUpdate));
		// Function blocks and types both trigger an update of their instances, with false as the
		// second argument. Other program types stop after the sync.
		String pouType = newPou.getType().getName();
		if (pouType.equalsIgnoreCase(ProgramType.FUNCTION_BLOCK_LITERAL.getLiteral()))
			LogicUtils.updateInstancesOfFB(newPou,false);
		else if (pouType.equalsIgnoreCase(ProgramType.TYPE_LITERAL.getLiteral()))
			LogicUtils.updateInstancesOfFB(newPou,false);
	}

	/**
	 * Only markers with at least one sub-variable are touched. Their sub-structure changes are
	 * propagated into the set, and the marker itself is added.
	 */
	private static void updateForStructsAndArrays(POU program, HashSet<IMInterface> nodesToUpdate) {
		for (POUMarker pouMarker : program.getMarkers()) {
			if (pouMarker.getSubVariables().size() != 0) {
				UpdateInfoInICMStructHelper.propogateChangesToPOUMarker(nodesToUpdate, pouMarker);
				nodesToUpdate.add(pouMarker);
			}
		}
	}

	/**
	 * Walks the whole tree depth-first. Each user-defined variable node whose name equals the new
	 * name, ignoring case, contributes every PVariable node below it. The recursion also continues
	 * into matched nodes, so a variable can be reached twice; the set absorbs the repeat.
	 */
	private static void iterateThroughGettingRequiredInfo(final IInstanceTreeNode node, RenameInfo _info,
			Set<IInstanceTreeNode> variable) {
		// function to iterate through to get all renamed information.
		for (IInstanceTreeNode childNode : node.getChildren()) {
			Node astNode = childNode.getASTNode();
			if (astNode instanceof AUserDefinedVariable) {
				if (childNode.getNodeName().equalsIgnoreCase(_info.getNewName())) {
					iterateThroughGettingVariables(childNode, variable);
				}
			}
			if (childNode.getChildren() != null)
				iterateThroughGettingRequiredInfo(childNode, _info, variable);
		}
	}

	/**
	 * Adds every PVariable descendant at any depth, but not the starting node itself. It also
	 * descends through nodes that are not variables.
	 */
	private static void iterateThroughGettingVariables(IInstanceTreeNode node, Set<IInstanceTreeNode> variable) {
		if (node.getChildren() != null)
			for (IInstanceTreeNode childNode : node.getChildren()) {
				if (childNode.getASTNode() instanceof PVariable) {
					variable.add(childNode);
				}
				if (childNode.getChildren() != null)
					iterateThroughGettingVariables(childNode, variable);
			}
	}

	/**
	 * Fills the list leaf first, climbing parents until one is null, has no AST node or is an
	 * aspect node; that stopping node is not added. For example, x under fb1 under prog under an
	 * aspect gives [x, fb1, prog], which the caller reverses to [prog, fb1, x].
	 */
	private static void determineInstancePath(IInstanceTreeNode variable, ArrayList<String> instancePath) {
		instancePath.add(variable.getNodeName());
		IInstanceTreeNode parent = variable.getParent();
		while (parent != null && parent.getASTNode() != null && !(parent.getASTNode() instanceof AAspect)) {
			instancePath.add(parent.getNodeName());
			parent = parent.getParent();
		}
	}

	protected static void updateICMonPouInstanceRename(Project project, POU pou, RenameInfo _info) {
		HashSet<IMInterface> nodesToUpdate = new HashSet<IMInterface>();
		Set<IInstanceTreeNode> variable = new HashSet<IInstanceTreeNode>();
		final IInstanceTreeNode node = InstanceTreeManager.getInstance().getInstanceTree((POUImpl) pou);

		// The steps run in order: collect the variables under instances named with the new name,
		// then rewrite instance markers in the POUs of their parents' types, then the POU's own
		// instance markers. Finally everything is synced in one call.
		iterateThroughGettingRequiredInfo(node, _info, variable);
		
		performForFBInstances(nodesToUpdate, variable, _info);
		
		performForPOUInstances(_info, pou, nodesToUpdate);
		
		if (!nodesToUpdate.isEmpty()) {
			IAMServicesController _controller = IAMServicesControllerImpl.getInstance(project);
			_controller.syncObjects(new ArrayList<IMInterface>(nodesToUpdate));
		}

	}

	private static void performForFBInstances(HashSet<IMInterface> nodesToUpdate, Set<IInstanceTreeNode> variable,
			RenameInfo _info) {
		// check for all instances marker which have changed markers.

		Set<POU> pousChanged = new HashSet<POU>();
		Set<POUMarker> markersDone = new HashSet<POUMarker>();

		// Each variable yields its instance path, reversed to root first. Its parent's data type
		// names the POU whose markers are searched; a null POU skips the variable.
		for (IInstanceTreeNode vv : variable) {
			ArrayList<String> instancePath = new ArrayList<String>();
			determineInstancePath(vv, instancePath);
			Collections.reverse(instancePath);
			IInstanceTreeNode variableParent = vv.getParent();
			POU program = ProjectNavigation.getPOU(variableParent.getDataType());
			if (program != null) {
				List<POUMarker> markers = program.getMarkers();
				for (POUMarker marker : markers) {
					// Only instance markers with a type reference are examined here; those without
					// one are handled by performForPOUInstances. A marker already rewritten for
					// one variable is skipped for the others via markersDone.
					if (marker instanceof POUMarkerInstance || marker instanceof POUMarkerInstanceExtension) {
						if (((IMVariable) marker).getTypeRef() != null) {
							if (markersDone.contains(marker))
								continue;
							boolean correctName = false;
							String interfaceName = marker.getInterfaceName();
							// This prefilter requires the interface name to contain the old name
							// between dots, and a dot followed by the variable's name, both
							// ignoring case.
							int oldNameIndex = interfaceName.toLowerCase()
									.indexOf("." + _info.getOldName().toLowerCase() + ".");
							int isInterestedVariable = interfaceName.toLowerCase()
									.indexOf("." + vv.getNodeName().toLowerCase());
							if (oldNameIndex != -1 && isInterestedVariable != -1) {
								StringTokenizer tokens = new StringTokenizer(interfaceName, ".");
								int index = 0;
								String newName = "";
								// The dotted name must have exactly as many parts as the path.
								// Parts are compared pairwise and case-sensitively, with the first
								// path part prefixed by RTP to match the first token.
								if (tokens.countTokens() == instancePath.size()) {
									Iterator<String> pathIterator = instancePath.iterator();
									int countDifferences = 0;
									while (pathIterator.hasNext() && tokens.hasMoreTokens()) {
										String token = tokens.nextToken();
										String partOfInstancePath = pathIterator.next();
										if (index == 0)
											partOfInstancePath = "RTP" + partOfInstancePath;
										if (!token.equals(partOfInstancePath)) {
											// Comparison stops at a second differing part, and the
											// marker is then rejected below.
											if (++countDifferences > 1)
												break;
											if (token.equalsIgnoreCase(_info.getOldName())
													&& partOfInstancePath.equalsIgnoreCase(_info.getNewName())) {
												correctName = true;
											}
										}

										// newName is rebuilt from the path parts joined by dots.
										// For example, 'RTPprog.OldFb.x' against path [prog,
										// NewFb, x], with old name 'OldFb' and new name 'NewFb':
										// only the middle part differs, and it maps old to new,
										// giving 'RTPprog.NewFb.x'.
										if (index == 0)
											newName = partOfInstancePath + ".";
										else if (index < instancePath.size() - 1)
											newName = newName + partOfInstancePath + ".";
										else
											newName = newName + partOfInstancePath;
										index++;
									}
									// The rewrite is applied only when exactly one part differs
									// and that part is the old name replaced by the new one. The
									// marker's struct children are then propagated too.
									if (countDifferences == 1 && correctName) {
										pousChanged.add(program);
										markersDone.add(marker);
										IEC1131TEDUtils.updateMarkerOnPOUInstanceNameChange(marker, newName,
												interfaceName);
										nodesToUpdate.add(marker);
										UpdateInfoInICMStructHelper.propogateChangesToPOUMarker(nodesToUpdate, marker);
									}
								}
							}
						}
					}
				}
			}
		}
		// Each POU whose markers changed is saved once, after all variables are processed.
		for (POU pouchange : pousChanged) {
			PlatformLogicPlugin.getProjectManager().saveResourceOf(pouchange);
		}
	}

	private static void performForPOUInstances(RenameInfo _info, POU pou, HashSet<IMInterface> nodesToUpdate) {
		List<POUMarker> markers = pou.getMarkers();
		List<POUMarker> libraryElementsToUpdate = new ArrayList<POUMarker>();
		for (POUMarker marker : markers) {
			// Instance markers without a type reference take their second dotted part as the
			// instance name. For example, 'A.OldInst' becomes 'A.NewInst', and parts after the
			// second are not carried into the new name. At least two parts are required, since
			// nextToken throws NoSuchElementException otherwise.
			if ((marker instanceof POUMarkerInstance || marker instanceof POUMarkerInstanceExtension)
					&& ((IMVariable) marker).getTypeRef() == null) {
				String newName = "";
				String interfaceName = marker.getInterfaceName();
				StringTokenizer tokens = new StringTokenizer(interfaceName, ".");
				String firstToken = tokens.nextToken();
				String nextToken = tokens.nextToken();
				if (nextToken.equalsIgnoreCase(_info.getOldName())) {
					newName = firstToken + "." + _info.getNewName();
					IEC1131TEDUtils.updateMarkerOnPOUInstanceNameChange(marker, newName, interfaceName);
					nodesToUpdate.add(marker);
				}
			} else {
				// Other markers are kept only when their type is user defined and sub-variables
				// are present. They receive the ordinary marker rename and then struct
				// propagation.
				if (marker.getDatatype() instanceof IfaceDataTypeUserDefined && marker.getSubVariables() != null) {
					libraryElementsToUpdate.add(marker);
				}
			}
		}
		boolean isGlobal = false;
		if (pou instanceof GlobalVariablesImpl)
			isGlobal = true;
		IEC1131TEDUtils.updateMarkersRename(libraryElementsToUpdate, _info.getNewName(), _info.getOldName(),
				_info.getType(), isGlobal, nodesToUpdate);
		for (POUMarker marker : libraryElementsToUpdate)
			UpdateInfoInICMStructHelper.propogateChangesToPOUMarker(nodesToUpdate, marker);
	}

}
