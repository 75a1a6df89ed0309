/*
 * Finds name clashes inside each program of a project. Every block instance path and every
 * interface name in a program's instance tree is normalised by turning dots into underscores and
 * lowering the case, then collected in a map. Any normalised name seen twice is a conflict. Each
 * conflicting name gets one error marker on the project's programs-container file; the marker
 * lists the clashing instances and points at the first block involved. Existing name-conflict
 * markers are deleted before the scan, so the markers show only the latest run.
 */
package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.validation.ValidationMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

/**
 * Checks if the interface names are unique or not
 */
public class InterfaceNameConstraint {

	/**
	 * Returns true when no program contains a clash.
	 */
	public boolean validateProject(IPasProject pasProject) {
	    MultiInstanceController mic = MultiInstanceController.getInstance(pasProject);
	    
	    boolean foundConflict = false;
	    // Holds every normalised name seen so far in the current program, each mapped to the
	    // instances that carry it.
	    Map<String, List<ITInstance>> interfaceNameMap = new HashMap<String, List<ITInstance>>();
	    // Holds only the names seen more than once, mapped to the same list objects as
	    // interfaceNameMap, so later duplicates show up in both maps.
	    Map<String, List<ITInstance>> conflictNameMap = new HashMap<String, List<ITInstance>>();
	    List<Map.Entry<String, List<ITInstance>>> conflictEntries = new ArrayList<Map.Entry<String, List<ITInstance>>>();
	    deleteMarkers(pasProject, "com.dravera.pas.pmulti.diagram.nameconflict");
	    
	    for (TBlockInstance prog : mic.getPrograms()) {
	    	if (gatherInterfaceNames(prog, interfaceNameMap, conflictNameMap)) {
	    		foundConflict = true;
	    	}
	    	// The name map is cleared after each program, so names collide only inside the same
	    	// program. conflictNameMap is copied and cleared as well, so each program's conflicts
	    	// keep their own entry.
	    	interfaceNameMap.clear();
	    	// The copy is needed because conflictNameMap is cleared on the next line; the copied
	    	// entries still point to the full instance lists.
	    	conflictEntries.addAll(new HashMap<String, List<ITInstance>>(conflictNameMap).entrySet());
	    	conflictNameMap.clear();
	    }
	    if (foundConflict) {
		    for(Map.Entry<String, List<ITInstance>> conflictEntry : conflictEntries) {
		    	// Builds a list in which the separator " ," goes before every entry except the
		    	// first. For example, a block "A.B" and an interface "a_b" give the block label
		    	// with "A.B", then " ,", then the interface label with "a_b".
		    	String instList = "";
		    	boolean firstEntry = true;
		    	// Takes the block of the first block or interface instance in the list. It stays
		    	// null if the list holds neither kind, and then the marker gets no page or block
		    	// location.
		    	AbstractBlock firstBlock = null;
		    	for (ITInstance inst : conflictEntry.getValue()) {
		    		if (!firstEntry) {
		    			instList += " ,";
		    		}
		    		if (inst instanceof TBlockInstance) {
		    			TBlockInstance blockInstance = (TBlockInstance) inst;
		    			instList += ValidationMessages.PASMULTI_VALIDATION_NAME_CONFLICT_BLOCK + "\"" + blockInstance.getInstancePathAsString() + "\"";
		    			if (firstBlock == null) {
		    				firstBlock = blockInstance.getAbstractBlock();
		    			}
		    		} else if (inst instanceof TInterfaceInstance) {
		    			TInterfaceInstance interfaceInstance = (TInterfaceInstance) inst;
		    			instList += ValidationMessages.PASMULTI_VALIDATION_NAME_CONFLICT_INTERFACE + "\"" + interfaceInstance.getInterfaceName() + "\"";
		    			if (firstBlock == null) {
		    				firstBlock = interfaceInstance.getBlock().getAbstractBlock();
		    			}
		    		} else {
		    			instList += inst.getAddress();
		    		}
		    		firstEntry = false;
		    	}
		    	Object[] args = new Object[] {conflictEntry.getKey(), instList};
		    	// Fills the message with the normalised conflicting name as argument 0 and the
		    	// instance list as argument 1.
		    	String message = NLS.bind(ValidationMessages.PASMULTI_VALIDATION_NAME_CONFLICT_MESSAGE, args);
		    	createMarker(pasProject, firstBlock, message, IMarker.SEVERITY_ERROR, "com.dravera.pas.pmulti.diagram.nameconflict", ValidationMessages.PASMULTI_VALIDATION_NAME_CONFLICT_MESSAGE);
		    }
	    }
	    return !foundConflict;
	}

	private boolean gatherInterfaceNames(TBlockInstance blockInst, Map<String, List<ITInstance>> interfaceNameMap, Map<String, List<ITInstance>> conflictNameMap) {
		boolean conflictFound = false;
		// For example, the path "Main.Pump1" becomes "main_pump1", so it clashes with an interface
		// named "Main_Pump1" in the same program.
		String interfaceName = blockInst.getInstancePathAsString().replace('.','_').toLowerCase();
		List<ITInstance> nameConflictList = interfaceNameMap.get(interfaceName);
		// A new list is made the first time a name is seen. On the second sighting the stored list
		// is already non-empty, so a conflict is recorded. Each further instance is added to the
		// same list, so the conflict entry ends up holding all the clashing instances.
		if (nameConflictList == null) {
			nameConflictList = new ArrayList<ITInstance>();
		}
		if (!nameConflictList.isEmpty()) {
			conflictFound = true;
			conflictNameMap.put(interfaceName, nameConflictList);
		}
		nameConflictList.add(blockInst);
		interfaceNameMap.put(interfaceName, nameConflictList);

		// Recurses depth-first into child blocks, then into this block's interface instances; a
		// conflict found anywhere below is passed up.
		for (TBlockInstance childBlock : blockInst.getBlockInstances()) {
			if (gatherInterfaceNames(childBlock, interfaceNameMap, conflictNameMap)) {
				conflictFound = true;
			}
		}
		for (TInterfaceInstance childInfInstance : blockInst.getInterfaceInstances()) {
			if (gatherBlockInterfaceNames(childInfInstance, interfaceNameMap, conflictNameMap)) {
				conflictFound = true;
			}
		}
		return conflictFound;
	}
	
	private boolean gatherBlockInterfaceNames(TInterfaceInstance infInst, Map<String, List<ITInstance>> interfaceNameMap, Map<String, List<ITInstance>> conflictNameMap) {
		boolean conflictFound = false;
		// Interfaces of category NON_INTERFACE_CONNECTION_POINT are skipped, together with every
		// interface instance nested under them.
		if (infInst.getBlockInterface().getCategory() != InterfaceCategory.NON_INTERFACE_CONNECTION_POINT) {
			String interfaceName = infInst.getInterfaceName().replace('.','_').toLowerCase();
			List<ITInstance> nameConflictList = interfaceNameMap.get(interfaceName);
			if (nameConflictList == null) {
				nameConflictList = new ArrayList<ITInstance>();
			}
			if (!nameConflictList.isEmpty()) {
				conflictFound = true;
				conflictNameMap.put(interfaceName, nameConflictList);
			}
			nameConflictList.add(infInst);
			interfaceNameMap.put(interfaceName, nameConflictList);

			// Nested interface instances are checked against the same per-program map.
			for (TInterfaceInstance childInfInstance : infInst.getInterfaceInstances()) {
				if (gatherBlockInterfaceNames(childInfInstance, interfaceNameMap, conflictNameMap)) {
					conflictFound = true;
				}
			}
		}
		return conflictFound;
	}
	
	
	/**
	 * Creates a marker
	 * 
	 * @param pasProject
	 *            the {@link IPasProject} to add the marker to.
	 * 
	 * @param block
	 *            the {@link AbstractBlock} to which the marker need to be added.
	 * @param message
	 *            the message shown by the marker.
	 * @param severity
	 *            the severity of the marker.
	 */
	protected void createMarker(IPasProject pasProject,
			AbstractBlock block,
			String message,
			int severity,
			String markerType,
			String genericMessage) {

		// With a null project no marker is created.
		if (pasProject != null) {
			Page page;
			IMarker marker = null;
			String projectName = "";
			projectName = pasProject.getName();
			PasMultiProgram prog = pasProject.getModel().getChild(
					PasMultiProgram.class);

			try {
				// The marker always goes on the file of the programs container, not on the page
				// file, whatever page the block sits on.
				IFile file = WorkspaceSynchronizer.getFile(prog
						.getProgramsContainer()
						.eResource());
				// Without a workspace file, no marker can be attached.
				if (file == null) {
					return;
				}
				marker = file.createMarker(markerType);
				marker.setAttribute("markerInDomain", "IS_PMULTI_DOMAIN");
				marker.setAttribute(IMarker.SEVERITY, new Integer(severity));
				marker.setAttribute(IMarker.MESSAGE, message);
				marker.setAttribute("errorType", genericMessage);
				marker.setAttribute("markerForProject", projectName);
				marker.setAttribute("markerFilter", "com.dravera.pas.pmulti.diagram.multimarker");
				marker.setAttribute("platformCategory",
						"MultiEditorMarker");				

				// Page id, page address, block id and block name are added only when both the
				// block and its page are known.
				if(block != null) {
					page = block.getPage();
					if (page != null) {
						marker.setAttribute("PASMULTI_LOCATION_ID", page.getId());
						marker.setAttribute("org.eclipse.ui.views.markers.path",MultiUtils.getAddress(page));
						marker.setAttribute("PASMULTI_BLOCK_ID", block.getId());
						marker.setAttribute("org.eclipse.ui.views.markers.name", block.getName());
					}
				}
			} catch (CoreException e) {
				// A failure is logged and not rethrown, so the remaining conflicts still get their
				// markers.
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Removes every marker of the given type, excluding subtypes, from the programs-container
	 * file. Failures are logged and swallowed.
	 */
	protected void deleteMarkers(IPasProject pasProject, String markerType) {
		try {
			PasMultiProgram prog = pasProject.getModel().getChild(
					PasMultiProgram.class);

			IFile file = WorkspaceSynchronizer
					.getFile(prog
							.getProgramsContainer()
							.eResource());

			// if the file does not exist in the workspace we have nothing to
			// remove
			if (file == null || !file.exists()) {
				return;
			}

			// delete all markers of the given type
			file.deleteMarkers(markerType, false, 0);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}	
}
