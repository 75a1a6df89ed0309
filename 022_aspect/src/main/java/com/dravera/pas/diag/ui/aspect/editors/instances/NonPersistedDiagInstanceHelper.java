package com.dravera.pas.diag.ui.aspect.editors.instances;

import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashMap;

import org.eclipse.core.commands.ExecutionException;

/**
 * <p>
 * Description: Helper class for transient (non persisted) diagnostic instances
 * <br>
 * Use this class as Singleton to get a list of all available transient tree
 * instances in a Diagnostic Item<br>
 */
public enum NonPersistedDiagInstanceHelper {

	/**
	 * The single constant gives one process-wide map. HashMap is not synchronized, so all calls
	 * must come from one thread.
	 */
	INSTANCE;

	private HashMap<DiagnosticItem, NonPersistedDiagPotentialInstanceData> _diagItem2PotentialInstancesMap;

	private NonPersistedDiagInstanceHelper() {
		// Create the Map that contains the Relation from the Diagnostic
		// Item to the non-persisted potential instances
		_diagItem2PotentialInstancesMap = new HashMap<DiagnosticItem, NonPersistedDiagPotentialInstanceData>();
	}

	/**
	 * Creates a non persisted diagnostic tree item
	 *
	 * @param diagItem
	 * @param instance
	 * @return NonPersistedDiagPotentialInstanceData
	 */
	public NonPersistedDiagPotentialInstanceData createNonPersistedDiagTreeInstance(DiagnosticItem diagItem, Link instance) {
		// Search the Map for an existing Element
		NonPersistedDiagPotentialInstanceData diagnosticPotentialInstanceData = _diagItem2PotentialInstancesMap
				.get(diagItem);

		if (diagnosticPotentialInstanceData == null) {

			// The item's first config becomes the template for all its potential instances. The
			// item needs at least one config or get(0) throws, and later calls reuse this
			// template.
			DiagnosticInfoDeciderConfig defaultInstance = diagItem.getDiagnosticInfoDeciderConfigs().get(0);
			NonPersistedDiagPotentialInstanceData nonPersistedDiagInstance = new NonPersistedDiagPotentialInstanceData(defaultInstance);

			// put it in the Map
			_diagItem2PotentialInstancesMap.put(diagItem, nonPersistedDiagInstance);
			nonPersistedDiagInstance.addLogicalAddress(instance);
			return nonPersistedDiagInstance;
		} else {
			// Adding a link that is already present replaces its stored copy with a fresh clone of
			// the default, which discards edits to the earlier copy.
			diagnosticPotentialInstanceData.addLogicalAddress(instance);
			return diagnosticPotentialInstanceData;
		}
	}

	/**
	 * Converts a non persisted diagnostic instance to a persisted diagnostic
	 * instance.
	 *
	 * @param potentialInstance
	 * @return DiagnosticItem
	 */
	public DiagnosticItem convertPotentialInstanceToConfiguredInstance(DiagnosticTreeInstanceWrapper potentialInstance) {

		if (potentialInstance.getContent() instanceof NonPersistedDiagPotentialInstanceData) {
			NonPersistedDiagPotentialInstanceData potentialInstanceData = (NonPersistedDiagPotentialInstanceData) potentialInstance
					.getContent();
			// Removing through the key-set view also drops the link's copy. This happens before
			// execution, so a failed conversion leaves the link removed and returns null.
			potentialInstanceData.getLogicalAddresses().remove(potentialInstance.getLogicalAddress());

			/*
			 * Create the DiagnosticConfiguration as copy of the default instance.
			 */
			DiagnosticInfoDeciderConfig defaultInstance = potentialInstanceData.getDefaultInstance();
			DiagnosticItem diagnosticItem = getDiagnosticItemForPotentialInstanceData(potentialInstanceData);
			CreateDiagnosticConfiguration operation = new CreateDiagnosticConfiguration(
					defaultInstance.getDiagnosticInformation(), diagnosticItem, potentialInstance.getLogicalAddress().toString(),
					potentialInstance.getLocationInformation());
			try {
				operation.execute(null, null);
				// Switches the wrapper to PERSISTED so later getters read the new config.
				potentialInstance.setContent(operation.getNewlyCreatedInstance());
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				return null;
			}
			return diagnosticItem;
		}
		return null;
	}

	/**
	 * Gets the persistent parent of a non-persisted potential instance
	 *
	 * @param potentialInstanceData
	 * @return DiagnosticItem
	 */
	public DiagnosticItem getDiagnosticItemForPotentialInstanceData(
			NonPersistedDiagPotentialInstanceData potentialInstanceData) {
		// This is a linear reverse lookup using the data object's equals. It returns null for data
		// not created by this helper.
		for (DiagnosticItem item : _diagItem2PotentialInstancesMap.keySet()) {
			if (_diagItem2PotentialInstancesMap.get(item).equals(potentialInstanceData)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Removes all non persisted diagnostic instances for a diagnostic item
	 *
	 * @param diagItem
	 */
	public void clearPotentialInstancesForDiagnosticItem(DiagnosticItem diagItem) {
		// Search the Map for an existing Element
		NonPersistedDiagPotentialInstanceData nonPersistedDiagInstance = _diagItem2PotentialInstancesMap.get(diagItem);
		// Only the links are cleared. The map entry and its template stay, and the next create
		// call reuses them.
		if (nonPersistedDiagInstance != null)
			nonPersistedDiagInstance.clear();
	}
}
