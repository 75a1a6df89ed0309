package com.dravera.pas.iec1131.logic.validation;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.IEC1131FbInstResolver;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.UpdateInfoInICM;
import com.dravera.pas.iec1131.logic.compare.CompareItem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.ExternalVarInstTreeGetter;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.POUMarkerInstanceExtensionImpl;
import com.dravera.pas.iec1131.model.impl.POUMarkerInstanceImpl;
import com.dravera.pas.iec1131.model.impl.POUMarkerTypeImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.ApplicationWorkbenchAdvisorHelper;
import com.dravera.pas.platform.gui.texteditor.ReconcilerSaveLock;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.gui.validation.IPreSaveHelperValidation;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.internal.CompareEditor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * This class is used to determine what connections need to be removed from
 * HAL when you try to save an editor.
 *
 */
public
class PreValidationSave implements IPreSaveValidation {

	/**
	 * completed POU's after logic to determine connection
	 */
	HashSet<POU> completedPOUs = null;

	/**
	 * Shared by all instances. While true, getPreSaveEditors serves the dependents cached in
	 * HalDependentPOUsUtils instead of recalculating them. Only a save or a cancel notification
	 * resets it.
	 */
	static boolean isCalculatedForThisPreSave = false;
	/**
	 * POUs whose dependents were calculated in the current pre-save.
	 */
	static HashSet<POU> calculatedPOUsForThisPreSave = new HashSet<POU>();
	/**
	 * User hits OK to prompt for save
	 * 
	 * @param list
	 */
	public
	boolean continueWithSave(List<IEditorPart> list) {
		// Always allows the save to continue.
		return true;
	}

	private
	void calculatePreSaveEditors(List<POU> pouList) {
		// Each POU is calculated once per pre-save, also when passed in after the flag is set.
		if (isCalculatedForThisPreSave == false) {
			calculatedPOUsForThisPreSave.clear();
		}
		for (POU pou : pouList) {
			if (calculatedPOUsForThisPreSave.add(pou)) {
				HalDependentPOUsUtils.calculateLastSavePlusRealTimeDependentPOUs(pou);
			}
		}
		// The flag is set even for an empty list.
		isCalculatedForThisPreSave = true;
	}

	private
	HashSet<POU> getPreSaveEditors(POU pou) {
		// The first uncached call calculates for this one POU and then marks the whole pre-save as
		// calculated. Lookups for other POUs after that read the cache.
		if (isCalculatedForThisPreSave == true) {
			return HalDependentPOUsUtils.getLastCalculatedSavedPlusRealTimeDependentPOUs(pou);
		}
		else {
			HashSet<POU> calculated = HalDependentPOUsUtils.calculateLastSavePlusRealTimeDependentPOUs(pou);
			calculatedPOUsForThisPreSave.clear();
			calculatedPOUsForThisPreSave.add(pou);
			isCalculatedForThisPreSave = true;
			return calculated;
		}
	}

	/**
	 * Called after a save of one or multiple dirty editors.
	 * After we press Save the pre save needs to be recalculated
	 * 
	 * @param needsSaveAll
	 * @param dirtyEditors
	 */
	public
	void noftifyOfSave(boolean needsSaveAll, List<IEditorPart> dirtyEditors) {
		// Resetting the flag makes the next pre-save recompute the HAL dependents against the
		// newly saved state.
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		// Without an active project no POU of it was saved: no operations to clear.
		if (pManager.getActivePasProject() == null) {
			isCalculatedForThisPreSave = false;
			return;
		}
		ICMController controller = ICMController.getInstance(pManager.getActiveProject());
		controller.clearAll1131Operations();
		//The static below is used to store dependent pous for HAL affecting changes
		isCalculatedForThisPreSave = false;
		//This one is used for the UpdateInterface aspect dependent POU determination
		controller.clearDepPOUs();
	}

	/*
	 * User hits CANCEL during save for one or multiple dirty editors
	 * 
	 * @param Listof cancelled editors, clean them all
	 */
	public
	void notifyOfCancel(List<IEditorPart> editList) {
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();

		ICMController controller = ICMController.getInstance(pManager.getActiveProject());
		// Reverts the ICM updates made while gathering connections for the cancelled editors.
		controller.undoLastUpdateICMObjects(editList);
		//The static below is used to store dependent pous for HAL affecting changes
		isCalculatedForThisPreSave = false;
		//This one is used for the UpdateInterface aspect dependent POU determination
		controller.clearDepPOUs();
	}

	private static
	Logger logger = null;

	public static
	Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PreValidationSave.class);
		}
		return logger;
	}

	/**
	 * Kept across calls, so an editor's entry survives until it is overwritten. validateSave
	 * returns this same map.
	 */
	Map<IEditorPart, List<IACConnection>> partToConnsMap = new HashMap<IEditorPart, List<IACConnection>>();

	/**
	 * Kept across calls, so the returned map also holds editors from earlier calls.
	 */
	Map<IEditorPart, List<String>> partToDependentNamesMap = new HashMap<IEditorPart, List<String>>();

	/**
	 * Reset at the start of each editor-list validation and used to avoid listing a connection
	 * twice across POUs.
	 */
	List<IACConnection> _allConnectionsGathered = new ArrayList<IACConnection>();

	/**
	 * returns a map containing a list of all pous that depend on pous inside a
	 * list of editor parts
	 * @param list all the active dirty editorparts in the current editor view
	 * @return a map containing a list of pous that depend on changes made in the editor part 
	 */
	public
	Map<IEditorPart, List<String>> getDependentEditorList(List<IEditorPart> list) {

		Iterator iterator = list.iterator();
		/*
		 * Go thru all dirty editors
		 */
		while (iterator.hasNext()) {
			IEditorPart part = (IEditorPart) iterator.next();
			IEditorInput editorInput = part.getEditorInput();

			// An editor that is not a POU, split or compare editor, or any call made while no
			// editor is dirty, maps to an empty list.
			List<String> dependentNames = new ArrayList<String>();
			//Is there anything dirty
			if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0) {
				//Pou in the list
				List<POU> pouList = new ArrayList<POU>();
				//Deterimne what type of editor we need to validate
				if (editorInput instanceof SplitEditorInput || editorInput instanceof POUEditorInput ||
						(editorInput instanceof CompareEditorInput && editorInput.getAdapter(PreValidationSave.class) != null)) {
					if (editorInput instanceof SplitEditorInput) {

						SplitEditorInput splitInput = (SplitEditorInput) editorInput;
						IEditorInput[] currentInputs = splitInput.getEditorInputs();
						// The POU lives in the bottom input at index 1. Any other input type there
						// makes this cast throw.
						POUEditorInput thisBottomEditorInput = (POUEditorInput) currentInputs[1];
						POU pou = thisBottomEditorInput.getPOU();
						pouList.add(pou);
					}
					else if (editorInput instanceof POUEditorInput) {
						POUEditorInput globalInput = (POUEditorInput) editorInput;
						POU pou = globalInput.getPOU();
						pouList.add(pou);
					}
					else if (editorInput instanceof CompareEditorInput) {
						CompareEditorInput editor = (CompareEditorInput) editorInput;
						// The adapter yields the left item at index 0 and the right at index 1.
						// Only POUs of the active project are validated.
						CompareItem[] items = (CompareItem[]) editor.getAdapter(PreValidationSave.class);
						POU pou1 = items[0].getPOU();

						if (pou1.getProject().isActive()) {

							pouList.add(pou1);
						}

						POU pou2 = items[1].getPOU();

						if (pou2.getProject().isActive()) {
							pouList.add(pou2);
						}

					}

					/*
					 * Determine what pous need to be saved also to complete a save based on HAL dependencies
					 */
					calculatePreSaveEditors(pouList);
					// Reads the dependents cached by the call above.
					dependentNames = getDependentEditorListForPOU(pouList);
				}
			}

			partToDependentNamesMap.put(part, dependentNames);

		}
		return partToDependentNamesMap;

	}

	/**
	 * @param list
	 * @return boolean true for successful save, false for cancelled save
	 */
	public
	boolean confirmingSave(HashSet<POU> list) {

		/*
		 * gather all editors to save
		 */
		Map<IEditorPart, String> dependentEditors = new HashMap<IEditorPart, String>();

		Set<POU> allPOUsSave = new HashSet<POU>();

		/*
		 * Get Dependent POU's
		 */
		Project project = null;

		// Each POU contributes its dirty open dependents, itself included when dirty. The project
		// is taken from the first POU visited, and all POUs are assumed to share it.
		for (POU pou : list) {
			Set<POU> _nodesToSave = getDependentEditorsFromHashmap(pou);
			dependentEditors.putAll(getDependentEditorBasedOnPOU(pou, _nodesToSave));
			if (project == null) {
				project = pou.getProject();
			}
			allPOUsSave.addAll(_nodesToSave);
		}

		// The caller's set is enlarged with every dirty dependent, so it also feeds the validation
		// below.
		list.addAll(allPOUsSave);
		/*
		 * Get All Parts
		 */
		Set<IEditorPart> allPart = dependentEditors.keySet();
		/*
		 * ensure at least one is dirty
		 */
		Set<IEditorPart> dirtyEditors = new HashSet<IEditorPart>();
		for (IEditorPart part : allPart) {
			if (part.isDirty()) {
				dirtyEditors.add(part);
			}
		}

		// When no dependent editor is dirty, the save proceeds with no validation and no dialog.
		if (dirtyEditors.size() > 0) {
			ICMController impl = ICMController.getInstance(project);
			// Clears state left from earlier validations before gathering fresh connections.
			impl.cleanUp();
			impl.getSaver().cleanUp();
			ArrayList<POU> pouList = new ArrayList<POU>(list);

			// The dirty editor count acts as the number of POUs saved. Above one, interfaces are
			// filtered per POU.
			List<IACConnection> conn = validateSave(pouList, dirtyEditors.size(), impl);

			List<String> names = new ArrayList<String>(dependentEditors.values());
			/*
			 * Confirm Save of dependency
			 */
			int returnRes = impl.getController().confirmSave(conn, names);

			/*
			 * YES Save all editors
			 */
			if (returnRes == 0) {
				// A result of 0 is taken as Yes. Every collected editor is then saved here, before
				// the caller continues.
				for (IEditorPart editor : allPart) {
					editor.doSave(null);
				}
				/*
				 * continue with the save
				 */
				return true;
			}
			else {
				/*
				 * Abort Save
				 */
				return false;
			}
		}
		else {
			return true;
		}
	}

	/**
	 * @param pou
	 * @param _nodesToSave
	 */
	private
	Map<IEditorPart, String> getDependentEditorBasedOnPOU(POU pou, Set<POU> _nodesToSave) {
		Map<IEditorPart, String> dependentEditors = new HashMap<IEditorPart, String>();
		/*
		 * Getting the PreSave editors that need to be saved for a save to be complete
		 */

		for (POU thePOUs : _nodesToSave) {
			// A null reference means the POU is not open in an editor, so it is skipped.
			IEditorReference editorRef = EditorController.getCurrentEditorRef(thePOUs);
			if (editorRef != null) {

				IEditorPart part = editorRef.getEditor(false);
				// An editor holding several POUs, as a compare editor does, is named after the
				// first dirty POU found for it.
				if (part.isDirty() && dependentEditors.get(part) == null) {
					dependentEditors.put(part, thePOUs.getName());
				}
			}
		}
		return dependentEditors;
	}

	/**
	 * @param List<IEditorPart> list
	 * @return Map <IEditorPart, List<IACConnection>> connection map
	 */
	public
	Map<IEditorPart, List<IACConnection>> validateSave(List<IEditorPart> list) {
		try {
			// Resetting this set lets each POU's ICM objects be updated once per validation run.
			this.completedPOUs = new HashSet<POU>();
			if (getLogger().isDebugEnabled()) {
				getLogger().debug("validateSave(List<IEditorPart>) - STARTING PRE validateSave: " + Calendar.getInstance().getTime()); //$NON-NLS-1$
			}
			getLogger().debug("Validate Pre Save Recieved");
			this._allConnectionsGathered = new ArrayList<IACConnection>();
			IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
			// Only POUs of the active project are validated (as for a compare editor below): without
			// one (a new start; File > Back Up Project... saves all first) there is nothing to gather.
			if (pManager.getActivePasProject() == null) {
				return this.partToConnsMap;
			}
			ICMController controller = ICMController.getInstance(pManager.getActiveProject());
			controller.cleanUp();
			controller.getSaver().cleanUp();
			List<IACConnection> allConnections = new ArrayList<IACConnection>();
			ArrayList<POU> allPOUs = new ArrayList<POU>();

			IEditorPart part = null;

			// Held while editors are reconciled and connections gathered. The finally block always
			// releases it.
			ReconcilerSaveLock.setSaveLock(true);

			HashMap<POU, IEditorPart> pouMap = new HashMap<POU, IEditorPart>();

			Iterator iterator = list.iterator();

			while (iterator.hasNext()) {

				part = (IEditorPart) iterator.next();
				IEditorInput input = part.getEditorInput();
				PBaseObject objectDeleted = null;

				if (input instanceof SplitEditorInput) {
					SplitEditorInput currentEditorInput = (SplitEditorInput) input;
					IEditorInput[] currentInputs = currentEditorInput.getEditorInputs();
					POUEditorInput thisBottomEditorInput = (POUEditorInput) currentInputs[1];
					objectDeleted = thisBottomEditorInput.getPOU();
					allPOUs.add((POU) objectDeleted);
					// Reconciling first makes the model match the editor text before ICM objects
					// are updated.
					currentEditorInput.forceReconcile();
					pouMap.put((POU) objectDeleted, part);
				}
				else if (input instanceof POUEditorInput) {
					POUEditorInput pouInput = (POUEditorInput) input;
					objectDeleted = pouInput.getPOU();
					allPOUs.add((POU) objectDeleted);
					pouInput.forceReconcile();
					pouMap.put((POU) objectDeleted, part);
				}
				else if (input instanceof CompareEditorInput && (input.getAdapter(PreValidationSave.class) != null)) {
					CompareEditorInput compInput = (CompareEditorInput) input;
					this.partToConnsMap.remove(part);
					/*
					 * Get Both POU Items from Compare editor
					 */
					CompareItem[] items = (CompareItem[]) compInput.getAdapter(PreValidationSave.class);
					POU pou1 = items[0].getPOU();

					if (pou1.getProject().isActive()) {
						allPOUs.add(pou1);
						pouMap.put(pou1, part);
					}

					POU pou2 = items[1].getPOU();

					if (pou2.getProject().isActive()) {
						allPOUs.add(pou2);
						pouMap.put(pou2, part);
					}

					IReconcilingStrategy leftReconStrat = items[0].getReconcilerStrategy();
					IReconcilingStrategy rightReconStrat = items[1].getReconcilerStrategy();
					// Both compare sides are reconciled even when a side's project is not active.
					leftReconStrat.reconcile(null);
					rightReconStrat.reconcile(null);
				}
			}

			BusyIndicator.showBusy();
			try {

			for (POU pou : allPOUs) {
				// POUs detached from the model are skipped.
				if (pou.eContainer() != null) {
					// The number of editors, not of POUs, is passed as the save count.
					allConnections = new ArrayList<IACConnection>(gatherICMInformation(pou,
							list.size(), controller));
					List<IACConnection> newConnections = new ArrayList<IACConnection>();

					for (IACConnection conn : allConnections) {
						// Connections already gathered for an earlier POU are dropped here. Agree
						// connections are always added, so one can be listed under several
						// editors.
						if (!this._allConnectionsGathered.contains(conn) || conn instanceof IACAgreeConnection) {
							this._allConnectionsGathered.add(conn);
							newConnections.add(conn);
						}
					}
					part = pouMap.get(pou);

					// A compare editor adds its connections to what is already stored for it,
					// because both sides map to the same part. Any other editor's entry is
					// replaced.
					if (this.partToConnsMap.get(part) != null && part instanceof CompareEditor) {
						newConnections.addAll(this.partToConnsMap.get(part));
					}

					this.partToConnsMap.put(part, newConnections);
				}
			}

			}
			finally {
				BusyIndicator.showFree();
			}
			getLogger().debug("Validate Pre Save Done");
			if (getLogger().isDebugEnabled()) {
				getLogger().debug("validateSave(List<IEditorPart>) - DONE PRE validateSave: " + Calendar.getInstance().getTime()); //$NON-NLS-1$
			}

		}
		finally {
			ReconcilerSaveLock.setSaveLock(false);

		}

		return this.partToConnsMap;
	}

	/**
	 * Returns a list of names of dirty pous dependent on changes based on a list of
	 * pous. Adds a dependent pou name to the list if the list
	 * does not already contain the dependent pou name
	 * 
	 * @param pouList is a list of pous from an editor part
	 * @return a list containing names of dependent pous
	 */
	private
	List<String> getDependentEditorListForPOU(List<POU> pouList) {
		List<String> dependentNames = new ArrayList<String>();
		for (POU p : pouList) {
			
			  // Copies the cached dependents so the loop never changes the cache.
			  HashSet<POU> allPotentialPousToSave = new HashSet<POU>();
              allPotentialPousToSave.addAll(getPreSaveEditors(p));


			StringBuffer buff = new StringBuffer();
			for (POU thePOU : allPotentialPousToSave) {
				IEditorReference editorRef = EditorController.getCurrentEditorRef(thePOU);
				if (editorRef != null) {
					boolean nameOne = dependentNames.contains(thePOU.getName());
					IEditorPart part = editorRef.getEditor(false);
					// Only dirty, open dependents outside pouList are named. Because the list is
					// shared across all POUs, each name appears once.
					if (part.isDirty() && pouList.contains(thePOU) == false && nameOne == false) {
						buff.append("\n");
						buff.append(thePOU.getName());
						dependentNames.add(thePOU.getName());
					}
				}
			}
		}
		return dependentNames;
	}

	/**
	 * @param List
	 *            <POU> pouList
	 * @param int NumberOfPousBeingSaved
	 * @param ICMController
	 *            controller
	 * @return List<IACConnection> the generated set of connections needing
	 *         validated
	 */
	public
	List<IACConnection> validateSave(List<POU> pouList, int numberOfPousSaved, ICMController controller) {

		BusyIndicator.showBusy();
		// A set, so a connection reached from several POUs is returned once. The order of the
		// returned list is not defined.
		Set<IACConnection> allConnections = new HashSet<IACConnection>();
		for (POU pou : pouList) {
			if (pou.eContainer() != null) {
				Set<IACConnection> iacConnections = gatherICMInformation(pou, numberOfPousSaved,
						controller);
				allConnections.addAll(iacConnections);
			}
		}
		List<IACConnection> list = new ArrayList<IACConnection>(allConnections);

		BusyIndicator.showFree();
		return list;
	}

	/**
	 * Get all pous that are dirty vs pou that need to be saved in order to
	 * complete a save
	 * 
	 * @param pou
	 * @return a set containing all dirty POUS
	 */
	private
	Set<POU> getDependentEditorsFromHashmap(POU pou) {
		// Holds the dirty open POUs of the pre-save set, including pou itself when it is in the
		// set and dirty.
		Set<POU> allPou = new HashSet<POU>();
		HashSet<POU>  allPotentialPousToSave = new HashSet<POU>();
		allPotentialPousToSave.addAll(getPreSaveEditors(pou));

		HashSet<POU> _dirtyNodesToSave = new HashSet<POU>();

		for (POU thePOU : allPotentialPousToSave) {
			IEditorReference editorRef = EditorController.getCurrentEditorRef(thePOU);
			if (editorRef != null) {

				IEditorPart part = editorRef.getEditor(false);
				if (part.isDirty()) {
					_dirtyNodesToSave.add(thePOU);
					allPou.add(thePOU);
				}
			}
		}
		_dirtyNodesToSave.remove(pou);

		return allPou;
	}

	/**
	 * Updates the ICM objects of the pou and its dirty dependent pous and
	 * gathers the affected connections
	 * 
	 * @param pou
	 * @param numberOfPousSaved
	 * @param controller
	 */
	public
	HashSet<IACConnection> gatherICMInformation(POU pou, int numberOfPousSaved,
			ICMController controller) {
		// Created here for callers that did not go through the editor-list validateSave.
		if (this.completedPOUs == null) {
			this.completedPOUs = new HashSet<POU>();
		}
		if (getLogger().isDebugEnabled()) {
			getLogger().debug("gatherICMInformation(POU, HashSet<POU>, int, ICMController) - STARTING PRE gatherICMInformation: " + Calendar.getInstance().getTime()); //$NON-NLS-1$
		}
		HashSet<IACConnection> iacConnections = new HashSet<IACConnection>();

		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();

		if (pou != null) {
			// Captured before ensureCorrectName may change the name, so a type definition can be
			// updated from its old interface name.
			String oldName = pou.getInterfaceName();
			LogicUtils.ensureCorrectName(pou);
			Set<POU> pppo = getDependentEditorsFromHashmap(pou);

			if (!pppo.isEmpty()) {
				/*
				 * clean up any old updateInterface changes, and set the
				 * editors to remove for delete Interface
				 */
				controller.setDepPOUs(pppo);
				
				//Update all pous first to synch positions with HAL data if needed
				Object[] allpppo = pppo.toArray();
				for (int i = 0; i < allpppo.length; i++) {
					POU programPOU = (POU) allpppo[i];

					// Each POU is updated at most once per run, even when it is a dependent of
					// several saved POUs.
					if (completedPOUs.contains(programPOU) == false) {
						if (getLogger().isDebugEnabled()) {
							getLogger().debug("gatherICMInformation(POU, HashSet<POU>, int, ICMController) - gatherICMInformation - Calling updateICMObjects 1: " + Calendar.getInstance().getTime()); //$NON-NLS-1$
						}

						// For another type-definition POU, its own interface name is read before
						// it is renamed. For pou itself the name captured above is used.
						String programOldName = oldName;
						if (programPOU instanceof TypeDefinitionsImpl && programPOU.equals(pou) == false) {

							programOldName = programPOU.getInterfaceName();
						}
						LogicUtils.ensureCorrectName(programPOU);

						if (programPOU instanceof TypeDefinitionsImpl) {

							controller.updateICMObjects((TypeDefinitionsImpl) programPOU, null, programOldName);
						}
						else {
							controller.updateICMObjects(programPOU, null);
						}
						completedPOUs.add(programPOU);
						if (getLogger().isDebugEnabled()) {
							getLogger().debug("gatherICMInformation(POU, HashSet<POU>, int, ICMController) - gatherICMInformation - Done updateICMObjects 1: " + Calendar.getInstance().getTime()); //$NON-NLS-1$
						}
					}
				}

				controller.clearDepPOUs();
			}
			else {
				// With no dirty dependents, only the POU itself is updated.
				if (completedPOUs.contains(pou) == false) {
					if (getLogger().isDebugEnabled()) {
						getLogger().debug("gatherICMInformation(POU, HashSet<POU>, int, ICMController) - gatherICMInformation - Calling updateICMObjects 2: " + Calendar.getInstance().getTime()); //$NON-NLS-1$
					}

					if (pou instanceof TypeDefinitionsImpl) {

						controller.updateICMObjects((TypeDefinitionsImpl) pou, null, oldName);
					}
					else {
						controller.updateICMObjects(pou, null);
					}

					completedPOUs.add(pou);
					if (getLogger().isDebugEnabled()) {
						getLogger().debug("gatherICMInformation(POU, HashSet<POU>, int, ICMController) - gatherICMInformation - Done updateICMObjects 2: " + Calendar.getInstance().getTime()); //$NON-NLS-1$
					}
				}
			}
			if (getLogger().isDebugEnabled()) {
				getLogger().debug("gatherICMInformation(POU, HashSet<POU>, int, ICMController) - gatherICMInformation - Calling gatherConnsForList: " + Calendar.getInstance().getTime()); //$NON-NLS-1$
			}

			/*
			 * Gather all connections that will be affected
			 */
			iacConnections.addAll(gatherConnsForList(iamController, controller, pou, numberOfPousSaved));

			if (getLogger().isDebugEnabled()) {
				getLogger().debug("gatherICMInformation(POU, HashSet<POU>, int, ICMController) - gatherICMInformation - dONE gatherConnsForList: " + Calendar.getInstance().getTime()); //$NON-NLS-1$
			}
		}
		if (getLogger().isDebugEnabled()) {
			getLogger().debug("gatherICMInformation(POU, HashSet<POU>, int, ICMController) - DONE PRE gatherICMInformation: " + Calendar.getInstance().getTime()); //$NON-NLS-1$
		}

		return iacConnections;

	}

	/**
	 * @param iamController
	 * @param icmController
	 * @param pou
	 * @param numberOfPousSaved
	 */
	private
	Collection<? extends IACConnection> gatherConnsForList(IAMServicesController iamController,
			ICMController icmController, POU pou, int numberOfPousSaved) {

		/*
		 * gather all interfaces that will be removed
		 */
		HashSet<IACConnection> tempConnections = new HashSet<IACConnection>();

		// Insertion-ordered sets that drop duplicates reported by the two pre-sync steps.
		Set<IMInterface> origRemovedInterfaces = new LinkedHashSet<IMInterface>();

		Set<IMInterface> origModifiedInterfaces = new LinkedHashSet<IMInterface>();

		HashSet<POU> dependantPOUs = new HashSet<POU>();

		// POUs already queued in the saver's add map are included, so the pre-sync below covers
		// them as well.
		dependantPOUs.addAll(getDependentEditorsFromHashmap(pou));

		/*
		 * add everthing in the editor ICMToAddList map
		 */
		LinkedHashMap<POU, ArrayList<IMInterface>> stuffBeingSaved = icmController.getSaver().getEditorICMObjectsToAdd();
		Set<POU> pous = stuffBeingSaved.keySet();

		for (POU pouNew : pous) {
			if (!dependantPOUs.contains(pouNew)) {
				dependantPOUs.add(pouNew);
			}
		}
		// Must be set before performPreSyncForSave, which receives the same set.
		icmController.setDepPOUs(dependantPOUs);

		origRemovedInterfaces.addAll(icmController.performPreSyncForSave(dependantPOUs));

		origModifiedInterfaces.addAll(icmController.performPreSyncForIOChanges());

		/*
		 * FOR 1131 Types
		 */
		determine1131InterfacesToRemove(iamController, icmController, pou, origRemovedInterfaces,
				tempConnections, dependantPOUs);

		// When no filtering happens below, this is the same set object as origRemovedInterfaces.
		// The later addAll calls then grow that set directly.
		Collection<IMInterface> removedInterfaces = origRemovedInterfaces;

		Collection<IMInterface> modifiedInterfaces = origModifiedInterfaces;

		/*
		 * remove all interfaces that the POU does not have connection to.
		 */
		if (numberOfPousSaved > 1 && !(pou instanceof TypeDefinitionsImpl)) {
			// With more than one editor being saved, each POU keeps only the interfaces it is
			// connected to or contains. Type definitions always keep the full set. The result is a
			// list, so later additions may repeat entries.
			removedInterfaces = removeUnwantedInterfaces(iamController,
					origRemovedInterfaces, pou);
			modifiedInterfaces = removeUnwantedInterfaces(iamController,
					origModifiedInterfaces, pou);

		}
		List<IMInterface> newInterfacesToRemove = new ArrayList<IMInterface>();
		for (IMInterface remIface : removedInterfaces) {
			try {

				PBaseObject remObj = null;
				IMInterface containedDomainObject;

				if (remIface instanceof ICMInterface) {
					containedDomainObject = ((ICMInterface) remIface).getContainedDomainObject();
				}
				else {
					containedDomainObject = remIface.getContainingICMInterface().getContainedDomainObject();
				}

				// A marker instance with a user-defined type and no type reference is an FB
				// instance, so its inner instances are gathered as well.
				if (containedDomainObject instanceof POUMarkerInstance && ((POUMarkerInstance) containedDomainObject).getDatatype() instanceof IfaceDataTypeUserDefined && ((POUMarkerInstance) containedDomainObject).getTypeRef() == null) {
					/*
					 * Loop the removed Marker to see if it has a FB data type,
					 * if it does loop on those markers
					 */
					handleFBs(newInterfacesToRemove, (PBaseObject) containedDomainObject);
				}
			}
			catch (ClassCastException ex) {
				// An interface of an unexpected type is logged and skipped, and the loop carries
				// on.
				ExceptionLogger.logException(ex);
			}
		}

		if (pou instanceof Program) {
			// For a Program, the FB interfaces found here are also recorded for manual removal.
			DeleteValidationHelper.getInstance().addToInterfacesToRemoveManually((Program) pou, newInterfacesToRemove);
		}

		removedInterfaces.addAll(newInterfacesToRemove);
		/*
		 * add any sub variable's interfaces
		 */
		addSubVariableInterfaces(removedInterfaces, modifiedInterfaces, tempConnections);

		/*
		 * Get correct connections as well
		 */
		tempConnections.addAll(getConnectionsFromHelpersRemoved(removedInterfaces, iamController));

		/*
		 * Get correct connections as well
		 */
		tempConnections.addAll(getConnectionsFromHelpersModified(modifiedInterfaces, iamController));

		/*
		 * find sub-variable connections
		 */
		addSubVariableConnections(tempConnections);

		return tempConnections;
	}

	/**
	 * Handles go to all the inner FB instances and their inner connections,
	 * recursively
	 * 
	 * @param newInterfacesToRemove
	 * @param remObj
	 */
	private
	void handleFBs(List<IMInterface> newInterfacesToRemove, PBaseObject remObj) {

		AccessHalUtility.getInstance().getASTController(remObj.getProject());

		IfaceDataTypeUserDefined dataType = (IfaceDataTypeUserDefined) ((POUMarkerInstance) remObj).getDatatype();
		// If no POU matches the type name, nothing is added.
		POU p = ProjectNavigation.getPOU(dataType.getName());

		if (p == null) {
			return;
		}
		else {
			PElem pElem = AccessHalUtility.getInstance().getCorrrectAstNode(p);
			// A parsed POU is walked through its instance tree. Otherwise only its markers are
			// used.
			if (pElem != null && pElem instanceof APouElem) {
				List<IMInterface> interfacesToRemove = new ArrayList<IMInterface>();
				Set<POU> processedPOUS = new HashSet<POU>();
				// process long way for correct nodes
				walkTreeForInstancesRemoved(processedPOUS, p, interfacesToRemove);
				newInterfacesToRemove.addAll(interfacesToRemove);
			}
			else {
				// Markers are only valid nodes at this point
				walkDownMarkersForInstancesRemoved(newInterfacesToRemove, p);
			}
		}

	}

	/**
	 * Walks all FBs in the POU chain and adds interfaces to the removed
	 * interface list
	 * 
	 * @param newInterfacesToRemove
	 * @param p
	 */
	private
	void walkDownMarkersForInstancesRemoved(List<IMInterface> newInterfacesToRemove, POU p) {
		for (POUMarker marker : p.getMarkers()) {
			// Typed instances are added with their sub-variables. Untyped ones are followed into
			// their FB type.
			if (marker instanceof POUMarkerInstance && ((POUMarkerInstance) marker).getTypeRef() != null) {
				// in removed list
				newInterfacesToRemove.add(marker);
				if (marker.getSubVariables() != null) {
					newInterfacesToRemove.addAll(marker.getSubVariables());
				}
			}
			else if (marker instanceof POUMarkerInstance && ((POUMarkerInstance) marker).getTypeRef() == null && marker.getDatatype() instanceof IfaceDataTypeUserDefined) {
				handleFBs(newInterfacesToRemove, marker);
			}
		}
	}

	/**
	 * @param processedPOUS
	 * @param p
	 * @param interfacesToRemove
	 */
	private
	void walkTreeForInstancesRemoved(Set<POU> processedPOUS, POU p, List<IMInterface> interfacesToRemove) {
		// Marking the POU first keeps nested FB types that refer back to it from being walked
		// again.
		processedPOUS.add(p);
		IEC1131FbInstResolver resolver = new IEC1131FbInstResolver();
		AstController astCntrl = AccessHalUtility.getInstance().getASTController(p.getProject());
		ITFromNodeBuilder builder2 = new ITFromNodeBuilder(astCntrl, false);
		// The instance tree is built from the whole project AST on every call.
		astCntrl.getAstRoot().apply(builder2);
		IITNode newitnode2 = builder2.getIT();

		for (POUMarker marker : p.getMarkers()) {
			if (marker instanceof POUMarkerInstance) {
				// check if marker isb a valid name
				// instead we could possibly do an errormessage
				// dependencies could then do it for us
				if (marker.getDatatype() instanceof IfaceDataTypeUserDefined && ((POUMarkerInstance) marker).getTypeRef() == null) {
					POU newPou = ProjectNavigation.getPOU(((IfaceDataTypeUserDefined) marker.getDatatype()).getName());
					// see if its on the model but not in AST
					if (newPou != null && processedPOUS.contains(newPou) == false) {
						PElem pElem = AccessHalUtility.getInstance().getCorrrectAstNode(newPou);
						// FB types that are missing from the AST, or unrecognised there, are
						// skipped.
						if (pElem != null && (Object) pElem instanceof AUnrecognisedElem == false) {
							List<IMInterface> newInterfacesToRemove = new ArrayList<IMInterface>();
							// process long way for correct nodes
							walkTreeForInstancesRemoved(processedPOUS, newPou, newInterfacesToRemove);
							interfacesToRemove.addAll(newInterfacesToRemove);
						}
						else {
							continue;
						}

					}
					else {
						continue;
					}

				}
				else {
					boolean remove = true;
					// A marker that the resolver finds in the instance tree stays. An unresolved
					// one is added with its sub-variables, only once.
					if (resolver.resolve(p.getProject(), marker.getDisplayName(), newitnode2, p)) {
						remove = false;
					}
					else if (remove) {
						if (interfacesToRemove.contains(marker) == false) {
							interfacesToRemove.add(marker);
							interfacesToRemove.addAll(marker.getSubVariables());
						}
					}
				}

			}
		}
	}

	/**
	 * @param origRemovedInterfaces
	 * @param origModifiedInterfaces
	 */
	@SuppressWarnings("unchecked")
	private
	void addSubVariableInterfaces(Collection<IMInterface> origRemovedInterfaces, Collection<IMInterface> origModifiedInterfaces, HashSet<IACConnection> tempConnections) {

		/*
		 * add sub marker interfaces
		 */
		/*
		 * gather all sub interfaces of the removed interfaces
		 */
		ArrayList<IMInterface> imRemovedSubVariableInterfaces = new ArrayList<IMInterface>();
		// One buffer is reused and cleared before each flatten, so sub-variables from different
		// interfaces never mix.
		Collection<IMAbstractVariable> imCurrentSubVariableInterfaces = new LinkedHashSet<IMAbstractVariable>();
		for (IMInterface imInterface : origRemovedInterfaces) {
			if (imInterface instanceof IMAbstractVariable) {
				imCurrentSubVariableInterfaces.clear();
				StructUtils.flattenAbstractVariable(imCurrentSubVariableInterfaces, (IMAbstractVariable) imInterface);
				for (IMAbstractVariable subVariable : imCurrentSubVariableInterfaces) {
					imRemovedSubVariableInterfaces.add(subVariable);
				}
			}
		}
		/*
		 * add the sub variable interfaces which are not part of the removed
		 * interfaces yet
		 */
		for (IMInterface imSubVariableInterface : imRemovedSubVariableInterfaces) {
			// The passed collections are extended in place, and each sub-variable is added once.
			if (!origRemovedInterfaces.contains(imSubVariableInterface)) {
				origRemovedInterfaces.add(imSubVariableInterface);
			}
		}

		/*
		 * gather all sub interfaces of the modified interfaces
		 */
		ArrayList<IMInterface> imModifiedSubVariableInterfaces = new ArrayList<IMInterface>();
		for (IMInterface imInterface : origModifiedInterfaces) {
			if (imInterface instanceof IMAbstractVariable) {
				imCurrentSubVariableInterfaces.clear();
				StructUtils.flattenAbstractVariable(imCurrentSubVariableInterfaces, (IMAbstractVariable) imInterface);
				for (IMAbstractVariable subVariable : imCurrentSubVariableInterfaces) {
					imModifiedSubVariableInterfaces.add(subVariable);
				}
			}
		}
		/*
		 * add the sub variable interfaces which are not part of the modified
		 * interfaces yet
		 */
		for (IMInterface imSubVariableInterface : imModifiedSubVariableInterfaces) {
			if (!origModifiedInterfaces.contains(imSubVariableInterface)) {
				origModifiedInterfaces.add(imSubVariableInterface);
			}
		}
	}

	/**
	 * @param tempConnections
	 */
	@SuppressWarnings("unchecked")
	private
	void addSubVariableConnections(HashSet<IACConnection> tempConnections) {
		List<IACConnection> flattenedConnectionList = new ArrayList<IACConnection>();
		for (IACConnection connection : tempConnections) {
			flattenedConnectionList.add(connection);
		}
		// Flattening works on a list copy. Adding back into the set drops connections that were
		// already present.
		StructUtils.flattenStructConnections(flattenedConnectionList);
		for (IACConnection connection : flattenedConnectionList) {
			tempConnections.add(connection);
		}
	}

	/**
	 * @param iamController
	 * @param icmController
	 * @param pou
	 * @param origRemovedInterfaces
	 * @param tempConnections
	 * @param dependantPOUs
	 */
	private
	void determine1131InterfacesToRemove(IAMServicesController iamController,
			ICMController icmController, POU pou,
			Collection<IMInterface> origRemovedInterfaces,
			HashSet<IACConnection> tempConnections, Set<POU> dependantPOUs) {
		UpdateInfoInICM saver = icmController.getSaver();
		/*
		 * Determine Marker Types and Imported Types we are removing in this edit
		 */
		LinkedHashMap<IMInterface, ArrayList<IMInterface>> linkedConnections = saver.getConnectedObjectsMap();

		// When the saver has no linked objects, the fallback collects every aspect-4 connection of
		// each dependent POU. For a PROGRAM it also takes the connections of its first runtime
		// instance.
		if (linkedConnections.isEmpty() == true) {
			for (POU pous : dependantPOUs) {
				List<IACConnection> conns = iamController.getConnectionsByAspectID(pous, 4);
				IMExecution exec = null;

				if (pous instanceof ProgramImpl) {
					String pouType = ((Program)pous).getType().getName();
					if (pouType.equalsIgnoreCase(ProgramType.PROGRAM_LITERAL.getLiteral())) {
						Program ppp = (Program) pous;

						List rtps = ppp.getInstances();
						if (rtps.size() > 0) {
							// Only the first runtime instance is consulted.
							exec = (IMExecution) rtps.get(0);

							List<IACConnection> moreConns = iamController.getConnectionsByAspectID(exec, 4);
							conns.addAll(moreConns);
						}

					}
				}
				for (IACConnection storedConnections : conns) {

					IMInterface iface1 = ((ICMInterface)storedConnections.getIMInterfaceOne()).getContainedDomainObject();

					IMInterface connectediFace = ((ICMInterface)storedConnections.getIMInterfaceTwo()).getContainedDomainObject();

					// Puts the POU or execution side into iface1 and the other end into
					// connectediFace, whichever way round the connection was stored.
					if (!iface1.equals(pous) && !iface1.equals(exec)) {
						iface1 = ((ICMInterface)storedConnections.getIMInterfaceTwo()).getContainedDomainObject();

						connectediFace = ((ICMInterface)storedConnections.getIMInterfaceOne()).getContainedDomainObject();
					}
					if (iface1.equals(pous) || (iface1.equals(exec))) {

						if (connectediFace instanceof POUMarker) {

							tempConnections.add(storedConnections);
							storeToOrigRemovedInterfaces(connectediFace, iamController, origRemovedInterfaces);

						}
					}
				}
			}
		}
		else {

			Set<IMInterface> interfaces = linkedConnections.keySet();

			for (IMInterface inter : interfaces) {
				List<IACConnection> conns = iamController.getConnectionsByAspectID(inter, 4);

				ArrayList<IMInterface> toBeStoredInterfaces = linkedConnections.get(inter);

				for (IACConnection storedConnections : conns) {

					IMInterface iface1 = ((ICMInterface)storedConnections.getIMInterfaceOne()).getContainedDomainObject();

					// Only interface one is tested against the dependent POUs, and the test runs
					// before the swap below. A connection whose POU side is stored as interface
					// two is skipped here.
					if (dependantPOUs.contains(iface1) == false) {
						continue;
					}

					IMInterface connectediFace = ((ICMInterface)storedConnections.getIMInterfaceTwo()).getContainedDomainObject();

					if (iface1 != null && inter != null) {
						if (!iface1.equals(inter)) {
							iface1 = ((ICMInterface)storedConnections.getIMInterfaceTwo()).getContainedDomainObject();

							connectediFace = ((ICMInterface)storedConnections.getIMInterfaceOne()).getContainedDomainObject();
						}
					}
					if (iface1 != null && inter != null) {
						if (iface1.equals(inter)) {

							if (connectediFace instanceof POUMarker) {
								boolean exist = false;
								// A marker that is still in the list of interfaces to be stored is
								// being kept, so its connection is not gathered.
								for (IMInterface newConns : toBeStoredInterfaces) {
									if (connectediFace.equals(newConns)) {
										exist = true;
										break;
									}
								}
								if (exist == false) {
									tempConnections.add(storedConnections);

									storeToOrigRemovedInterfaces(connectediFace, iamController, origRemovedInterfaces);

									// For a global variable marker, also gather the runtime
									// program's global connections, as the comment below explains.
									if (connectediFace.eContainer() instanceof GlobalVariablesImpl) {

										/*
										 * There is the case that we remove an
										 * instance of a program which is being
										 * used in a different program. We could
										 * end in the situation where we don't
										 * have any connections between the
										 * runtime program and the global
										 * variables instance list. In that case
										 * we would never able to determine the
										 * same in ICMController and would mess
										 * the IOMAnager this case has been
										 * handled below.
										 */

										checkGlobalConnections(pou, connectediFace, tempConnections, iamController, icmController);

									}
								}
							}
						}
					}

				}

			}
		}

	}

	/**
	 * Checks the conditions mentioned above and adds connections between the
	 * runtime program and its global instances
	 * 
	 * @param pou
	 * @param connectedIface
	 * @param tempConnections
	 * @param iamController
	 * @param icmController
	 */
	private
	void checkGlobalConnections(POU pou, IMInterface connectedIface, HashSet<IACConnection> tempConnections, IAMServicesController iamController, ICMController icmController) {
		/*
		 * Check Below conditions
		 * 1. pou is a POU
		 * 2. pou is a Function block
		 * 3. connected interfaces to Global runtime should has any connected
		 * interfaces of type POU.
		 * 4. POU program that has connections with global runtime instance
		 * should not use the global variables.
		 */

		if (pou instanceof Program) {
			String pouType = ((Program)pou).getType().getName();

			// Only applies when the saved POU is a function block.
			if (pouType.equalsIgnoreCase(ProgramType.FUNCTION_BLOCK_LITERAL.getLiteral())) {
				List<IACConnection> conns = iamController.getConnectionsByAspectID(connectedIface, 4);

				if (conns != null && conns.size() > 0) {

					AstController controller = AccessHalUtility.getInstance().getASTController(pou.getProject());
					for (IACConnection conn : conns) {
						// Interface one of each connection is cast to a POU that is a Program. Any
						// other type makes this throw.
						POU p = (POU) ((ICMInterface) conn.getIMInterfaceOne()).getContainedDomainObject();

						String myPouType = ((Program) p).getType().getName();

						if (myPouType.equalsIgnoreCase(ProgramType.PROGRAM_LITERAL.getLiteral())) {

							/*
							 * we need to check if the program has not been
							 * modified by user to use global variables
							 */

							PElem pElem = AccessHalUtility.getInstance().getCorrrectAstNode(p);

							// Programs without an AST node are skipped.
							if (pElem != null) {
								ITFromNodeBuilder instTreeGen = new ITFromNodeBuilder(
										controller, false, true);
								pElem.apply(instTreeGen);

								IITNode treeRootNode = instTreeGen.getIT();

								ExternalVarInstTreeGetter extInstNodeGetter = new ExternalVarInstTreeGetter();

								treeRootNode.apply(extInstNodeGetter);

								boolean isReferenced = extInstNodeGetter.isGlobalReferenced(connectedIface.getInterfaceName());
								// The program's connection is gathered only when it does not
								// reference the global by name.
								if (!isReferenced) {
									tempConnections.add(conn);

									EList instances = p.getInstances();
									if (instances != null && instances.size() > 0) {
										// This should then guarantee that
										// only one instance exists
										RuntimeProgram rtp = (RuntimeProgram) instances.get(0);
										if (connectedIface instanceof POUMarkerType) {

											EList globalInstances = ((POUMarkerType) connectedIface).getInstances();
											if (globalInstances != null && globalInstances.size() > 0) {
												POUMarkerInstance instance = ((POUMarkerInstance) globalInstances.get(0));

												// Adds the connection between the first global
												// instance and the program's first runtime instance.
												tempConnections.add(iamController.getConnection(
														instance, rtp));
												List<IACConnection> globalInstConns = iamController.getConnectionsByAspectID(instance, 4);
												// Aspect-2 connections of the global instance are
												// added only when that instance has exactly one
												// aspect-4 connection.
												if (globalInstConns != null && globalInstConns.size() == 1) {
													tempConnections.addAll(iamController.getConnectionsByAspectID(
															instance, 2));
												}
											}
										}
									}
								}
							}

						}
					}
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private
	ArrayList<TextNode> determineVariable(POUMarker marker, LinkedHashMap<TTkIdentifier, TextNode> validVariables) {

		ArrayList<TextNode> allVariables = new ArrayList<TextNode>();

		Set<TTkIdentifier> identifierSets = validVariables.keySet();

		int index = marker.getDisplayName().lastIndexOf(".");

		String markerName = marker.getDisplayName().substring(index + 1);

		Iterator<TTkIdentifier> ident = identifierSets.iterator();

		while (ident.hasNext()) {

			TTkIdentifier name = ident.next();

			String variableName = name.getText();

			if (markerName.equalsIgnoreCase(variableName)) {
				allVariables.add(validVariables.get(name));
			}
		}
		return allVariables;
	}

	/**
	 * @param connectediFace
	 * @param iamController
	 * @param origRemovedInterfaces
	 */
	private
	void storeToOrigRemovedInterfaces(IMInterface connectediFace, IAMServicesController iamController, Collection<IMInterface> origRemovedInterfaces) {
		if (!origRemovedInterfaces.contains(connectediFace)) {
			// Only marker instances inside a global variable list can be added here. All other
			// interfaces, and instances that are not global, are never added. For example, a
			// global instance with two connected runtime programs is added; one with a single
			// runtime program is not.
			if ((connectediFace instanceof POUMarkerInstanceImpl || connectediFace instanceof POUMarkerInstanceExtensionImpl)) {

				if (connectediFace.eContainer() != null && connectediFace.eContainer() instanceof GlobalVariablesImpl) {
					List<IMInterface> globalCons = iamController.getConnectedInterfaces(connectediFace);

					int count = 0;

					for (IMInterface connect : globalCons) {
						if (connect instanceof RuntimeProgram) {
							count = count + 1;
						}
					}
					/*
					 * Only mark the global instance as removed if more than
					 * one runtime program is connected to it.
					 */

					if (count > 1) {
						origRemovedInterfaces.add(connectediFace);
					}
				}
			}
		}

	}

	/**
	 * Remove all interfaces from the given list that the pou does not have
	 * connection to
	 * 
	 * @param iamController controller reference.
	 * @param origInterfaces List with all IMInterfaces that are located in the
	 *        marker section of a POU.
	 * @param pou Current POU.
	 * @return List with IMInterfaces that belong to or are connected with the POU.
	 */
	private
	List<IMInterface> removeUnwantedInterfaces(IAMServicesController iamController,
			Collection<IMInterface> origInterfaces, POU pou) {

		List<IMInterface> retInterfaces = new ArrayList<IMInterface>();

		for (IMInterface imInterface : origInterfaces) {

			// ICM wrappers are unwrapped, so the returned list holds domain objects rather than
			// ICM interfaces.
			if (imInterface instanceof ICMInterface) {
				imInterface = ((ICMInterface) imInterface).getContainedDomainObject();
			}

			IACConnection connectExist = iamController.getConnection(imInterface, pou);

			// A sub-variable of a type marker counts as connected if any enclosing type marker is.
			// The loop stops at the first connected parent.
			if (connectExist == null && imInterface instanceof POUMarkerTypeImpl) {
				IMInterface subVariable = imInterface;
				while (connectExist == null && subVariable.getParent() instanceof POUMarkerTypeImpl) {
					subVariable = (IMInterface) subVariable.getParent();
					connectExist = iamController.getConnection(subVariable, pou);
				}
			}

			// For instance markers, the check is made against the POU's first instance and
			// replaces the result of the POU check above. It climbs instance parents until a
			// connection is found.
			if ((imInterface instanceof POUMarkerInstanceImpl || imInterface instanceof POUMarkerInstanceExtensionImpl) && pou.getInstances().size() > 0) {

				connectExist = iamController.getConnection(imInterface, (IMInterface) pou.getInstances().get(0));

				if (connectExist == null) {
					IMInterface subVariable = imInterface;
					while (connectExist == null && subVariable.getParent() instanceof POUMarkerInstanceImpl) {
						subVariable = (IMInterface) subVariable.getParent();
						connectExist = iamController.getConnection(subVariable, (IMInterface) pou.getInstances().get(0));
					}
				}
			}

			// An interface is kept if it is the POU, is connected to it, or is directly contained
			// in it. Interfaces with no container are always dropped.
			if (imInterface != null && imInterface.eContainer() != null && (pou.equals(imInterface) || connectExist != null || pou.equals(imInterface.eContainer()))) {
				retInterfaces.add(imInterface);
			}
		}

		return retInterfaces;
	}

	/**
	 * @param list
	 */
	private
	Collection<? extends IACConnection> getConnectionsFromHelpersRemoved(Collection<IMInterface> list, IAMServicesController iamController) {
		HashSet<IACConnection> tempConnections = new HashSet<IACConnection>();

		List<IMInterface> listToTest = new ArrayList<IMInterface>();

		// For an empty or null list, an empty set is returned and no helper is asked.
		if (list != null && !list.isEmpty()) {
			Set<IACConnection> set = new LinkedHashSet<IACConnection>();

			for (IMInterface imInterface : list) {
				listToTest.add(imInterface);
				set.addAll(iamController.getConnectionsByAspectID(imInterface, 4));
			}

			List<IPreSaveHelperValidation> validation = ApplicationWorkbenchAdvisorHelper.validatePreSaveHelper();

			List<IACConnection> connsFromHelpers = new ArrayList<IACConnection>();
			for (Iterator iter = validation.iterator(); iter.hasNext();) {
				IPreSaveHelperValidation val = (IPreSaveHelperValidation) iter.next();
				// Every registered pre-save helper may add connections for the removed interfaces.
				// The interfaces' own aspect-4 connections are merged in after.
				connsFromHelpers.addAll(val.gatherConnectionsForRemovedInterfaces(listToTest));
			}

			tempConnections.addAll(connsFromHelpers);
			tempConnections.addAll(set);
			return tempConnections;
		}
		else {
			return tempConnections;
		}
	}

	private
	Collection<? extends IACConnection> getConnectionsFromHelpersModified(Collection<IMInterface> list, IAMServicesController iamController) {
		HashSet<IACConnection> tempConnections = new HashSet<IACConnection>();

		List<IMInterface> listToTest = new ArrayList<IMInterface>();

		if (list != null && !list.isEmpty()) {
			Set<IACConnection> set = new LinkedHashSet<IACConnection>();

			for (IMInterface imInterface : list) {
				listToTest.add(imInterface);
				set.addAll(iamController.getConnectionsByAspectID(imInterface, 4));
			}

			List<IPreSaveHelperValidation> validation = ApplicationWorkbenchAdvisorHelper.validatePreSaveHelper();

			List<IACConnection> connsFromHelpers = new ArrayList<IACConnection>();
			for (Iterator iter = validation.iterator(); iter.hasNext();) {
				IPreSaveHelperValidation val = (IPreSaveHelperValidation) iter.next();
				// Same as for removed interfaces, but the helpers are asked about modified ones.
				connsFromHelpers.addAll(val.gatherConnectionsForModifiedInterfaces(listToTest));
			}

			tempConnections.addAll(connsFromHelpers);
			tempConnections.addAll(set);
			return tempConnections;
		}
		else {
			return tempConnections;
		}
	}

	public
	void continueWithoutSave(List<IEditorPart> editors) {

	}

	/**
	 * Always null, so no warnings are reported.
	 */
	public
	List<IEditorPart> getEditorsWithErrors(IEditorPart[] editorParts) {
		/*
		 * Nothing is done with the warningParts of this function
		 */
		return null;
	}

	public
	List<IEditorPart> getEditorsWithVetoErrors(IEditorPart[] editorParts) {

		Map<POU, IEditorPart> pous = getPOUsFromEditorList(editorParts);
		List<IEditorPart> editorsWithErrors = new ArrayList<IEditorPart>();

		if (pous != null && !pous.isEmpty()) {
			/*
			 * determine all pou that are not "Correct"
			 */
			AstController astCntrl = null;
			for (Iterator iterator = pous.keySet().iterator(); iterator.hasNext();) {
				POU p = (POU) iterator.next();

				if (astCntrl == null) {
					// The AST controller of the first POU's project is used for every POU.
					astCntrl = AccessHalUtility.getInstance().getASTController(p.getProject());
				}

				PElem elem = astCntrl.getElemById(p.getId());
				// A POU whose AST element is unrecognised vetoes saving its editor.
				if ((Object) elem instanceof AUnrecognisedElem) {
					// put editor to not save list
					editorsWithErrors.add(pous.get(p));
				}

			}

		}

		// Returns null rather than an empty list when no editor has errors.
		return editorsWithErrors == null || editorsWithErrors.isEmpty() ? null : editorsWithErrors;

	}

	public
	Map<POU, IEditorPart> getPOUsFromEditorList(IEditorPart[] editorParts) {
		Map<POU, IEditorPart> pous = new HashMap<POU, IEditorPart>();
		for (int i = 0; i < editorParts.length; i++) {
			IEditorPart part = editorParts[i];
			IEditorInput editorInput = part.getEditorInput();
			// Tests whether any editor on the active page is dirty, not this part. When none is,
			// the map stays empty.
			if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0) {

				if (editorInput instanceof SplitEditorInput || editorInput instanceof POUEditorInput ||
						(editorInput instanceof CompareEditorInput && editorInput.getAdapter(PreValidationSave.class) != null)) {

					if (editorInput instanceof SplitEditorInput) {
						SplitEditorInput splitInput = (SplitEditorInput) editorInput;
						IEditorInput[] currentInputs = splitInput.getEditorInputs();
						POUEditorInput thisBottomEditorInput = (POUEditorInput) currentInputs[1];
						POU pou = thisBottomEditorInput.getPOU();
						pous.put(pou, part);
					}
					else if (editorInput instanceof POUEditorInput) {

						POUEditorInput globalInput = (POUEditorInput) editorInput;
						POU pou = globalInput.getPOU();
						pous.put(pou, part);
					}
					else if (editorInput instanceof CompareEditorInput) {
						CompareEditorInput editor = (CompareEditorInput) editorInput;
						CompareItem[] items = (CompareItem[]) editor.getAdapter(PreValidationSave.class);
						POU pou1 = items[0].getPOU();

						if (pou1.getProject().isActive()) {

							// Both sides of a compare editor can map to the same part.
							pous.put(pou1, part);
						}

						POU pou2 = items[1].getPOU();

						if (pou2.getProject().isActive()) {
							pous.put(pou2, part);
						}

					}

				}
			}
		}
		return pous;
	}

	public
	boolean okToContinueSave(List<IEditorPart> editorParts) {
		/*
		 * Only check this if the feature is activated
		 * this way we don't have change list that costs time
		 * and Memory just to make a comment
		 */
		boolean commentFeature = PlatformUI.getPreferenceStore().getBoolean(FeatureEnumeration.POUCOMMENT_PREFERENCE.name());
		if (commentFeature) {

			IEditorPart[] arrayParts = new IEditorPart[editorParts.size()];
			arrayParts = editorParts.toArray(arrayParts);
			Map<POU, IEditorPart> pousFromEditPart = getPOUsFromEditorList(arrayParts);
			HashSet<String> names = new HashSet<String>();
			Iterator<POU> iter = pousFromEditPart.keySet().iterator();
			while (iter.hasNext()) {
				Set<POU> pous = getPreSaveEditors(iter.next());
				if (pous != null && !pous.isEmpty()) {
					Iterator<POU> iterator = pous.iterator();
					while (iterator.hasNext()) {
						POU p = iterator.next();
						// Only dirty POUs are compared. A null HAL comment never warns, but a null
						// model comment with a HAL comment present does.
						if (EditorController.isDirty(p)) {
							String commentFromHal = POUController.getCommentStringFromHal(p);
							if (commentFromHal != null) {
								String comment = p.getComment();
								if (comment != null) {

									if (!commentFromHal.equals(comment)) {
										names.add(p.getName());
									}
								}
								else {
									names.add(p.getName());

								}
							}
						}

					}

				}
			}

			if (!names.isEmpty()) {

				StringBuilder sb = new StringBuilder();
				Iterator<String> namesIter = names.iterator();
				while (namesIter.hasNext()) {
					// Names are quoted and comma-separated in no fixed order, for example "A",
					// "B".
					sb.append("\"").append(namesIter.next()).append("\"");

					if (namesIter.hasNext()) {
						sb.append(", ");
					}
				}

				String errors = NLS.bind(ResourceMessages.PouComment_Overwrite, sb.toString());

				// Button 0 is Yes and is the default.
				MessageDialog errorDialog = new MessageDialog(Display.getCurrent().getActiveShell(),
						"PAS4000", null, errors, MessageDialog.WARNING,
						new String[] { IDialogConstants.YES_LABEL, IDialogConstants.CANCEL_LABEL },
						0);

				errorDialog.open();

				int result = errorDialog.getReturnCode();

				// Cancel (1) stops the save. Any other return code lets it continue.
				switch (result)

				{
					case 1:
						return false;
					case 2:
						return true;
					default:
						return true;

				}
			}
			else {
				return true;
			}

		}

		else {
			return true;
		}
	}
}
