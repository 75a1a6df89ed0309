/*
 * Manages Eclipse problem markers that flag diagnostic items whose links or message IDs do not
 * check out, placing each new marker on the file that holds the project's DiagnosticAspect. A
 * marker is tied to an item by two string attributes: the parent aspect id and the diagnostic ID
 * string. The static _file and _project fields are shared state for all methods: the file is
 * resolved lazily from an aspect's resource and cached, and resetMarkers clears it and chooses the
 * project for the next lookup. checkForProblemMarkerOnDiagnosticItem runs the ordered checks; the
 * other methods find, remove, rename or map markers back to items.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.internal.resources.MarkerInfo;
import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

/**
 * Needed because getDiagnosticAspectFromMarker uses the Eclipse internal classes Workspace and
 * MarkerInfo.
 */
@SuppressWarnings("restriction")
public class DiagProblemMarkerUtils implements IPostDeleteValidation {

	/**
	 * Its value is stored in each marker's errorType attribute; createMarker always writes
	 * CONDITION_PROBLEM.
	 */
	public enum ERORR_TYPE {
		CONDITION_PROBLEM,

	}

	private static Logger logger = null;
	/**
	 * Cached marker file; createMarker and checkForProblemMarkerOnDiagnosticItem re-resolve it
	 * when null or gone, findMarkers only when null, and resetMarkers sets it to null.
	 */
	private static IFile _file = null;
	/**
	 * Project whose aspect findMarkers uses to resolve _file; null means the active or current
	 * project.
	 */
	private static IPasProject _project = null;
	/**
	 * Marker attribute key for the diagnostic ID string; together with DIAG_ASPECT_ID it
	 * identifies an item's marker.
	 */
	public static final String DIAG_ID = "DIAG_ID";
	public static final String DIAG_ASPECT_ID = "DIAG_ASPECT_ID";

	private static final String EDITOR_CLASS_NAME = "EDITOR_CLASS_NAME";

	/**
	 * Written to markerInDomain and markerFilter; containsDiagnosticMarkerChange and
	 * isDiagnosticMarker recognise diagnostic markers by it.
	 */
	public static final String DIAG_MARKER_ID = "Diagnostics";

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DiagProblemMarkerUtils.class);

		}
		return logger;
	}

	/**
	 * An invalid value adds a compile-problem marker only when no marker for the item exists yet;
	 * a valid value removes it only if both links resolve.
	 */
	public static void updateConditionProblemMarker(final DiagnosticItem diagnosticItem, final boolean isValueValid) {
		if (!isValueValid) {
			if (!checkForProblemMarker(diagnosticItem)) {
				createMarker(diagnosticItem, NLS.bind(AspectMessages.getString("DiagnosticInError_COMPILE"), diagnosticItem.getDisplayName()),
						"DIAGNOSTIC ICM editorClass");
			}

		} else {
			checkForAndRemoveProblemMarker(diagnosticItem);
		}
	}

	@SuppressWarnings("unchecked")
	public static IMarker createMarker(final DiagnosticItem di, final String errorText, final String editorClassName) {
		// Items outside a container, or without a POU logical address, get no marker and null is
		// returned.
		if (di.eContainer() == null) {
			return null;
		}
		
		if(di.getPouLogicalAddress() == null) {
			return null;
		}

		IMarker marker = null;
		try {
			if (_file == null || !_file.exists()) {
				_file = WorkspaceSynchronizer.getFile(DiagPersistenceUtils.getDiagnosticsAspect(di).eResource());
			}

			// Searches only the file itself with no subtypes, a narrower set than findMarkers,
			// which includes subtypes at any depth.
			final IMarker[] markers = _file.findMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);

			// Returning the found marker keeps a second marker from being made for the same aspect
			// id and diagnostic ID pair.
			marker = markerAlreadyExists(markers, di);
			if (marker != null) {
				return marker;
			}

			final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(di.getProject());

			marker = _file.createMarker(IMarker.PROBLEM);
			final Map map = new HashMap();
			map.put(IMarker.MESSAGE, errorText);
			map.put(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
			map.put(IMarker.LINE_NUMBER, 1);
			map.put("errorType", ERORR_TYPE.CONDITION_PROBLEM.toString());
			map.put(DIAG_ASPECT_ID, di.getParent().getId());
			map.put(DIAG_ID, di.getDiagnosticID().toString());
			map.put(EDITOR_CLASS_NAME, editorClassName);
			// These tags bind the marker to the project and the diagnostics domain;
			// containsDiagnosticMarkerChange reads markerInDomain.
			map.put("markerForProject", pasProject.getName());
			map.put("markerInDomain", DIAG_MARKER_ID);
			map.put("markerFilter", DIAG_MARKER_ID);
			map.put("platformCategory", "DiagMarker");
			marker.setAttributes(map);
		} catch (final CoreException e) {
			// If setAttributes throws, the already created marker is still returned without its
			// attributes; if finding markers throws, null is returned.
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();
		}

		return marker;
	}

	/**
	 * Checks for an existing marker for the diagnostic item given.
	 */
	protected static IMarker markerAlreadyExists(final IMarker[] markers, final DiagnosticItem di) {
		// First marker whose aspect id and diagnostic ID both equal the item's wins; a missing
		// attribute reads as null and does not match, and a CoreException ends the search with
		// null.
		try {
			for (int i = 0; i < markers.length; i++) {
				if (di.getParent().getId().equals(markers[i].getAttribute(DIAG_ASPECT_ID))
						&& di.getDiagnosticID().toString().equals(markers[i].getAttribute(DIAG_ID))) {
					return markers[i];
				}
			}
		} catch (final CoreException e) {
			ExceptionLogger.logException(e);
			getLogger().error("exception trying to find existing marker", e);
		}
		return null;
	}

	/**
	 * Same match as markerAlreadyExists, but over findMarkers' wider set of problem markers.
	 */
	public static boolean checkForProblemMarker(final DiagnosticItem di) {
		final IMarker[] markers = findMarkers();
		try {
			for (final IMarker marker : markers) {
				if (di.getParent().getId().equals(marker.getAttribute(DIAG_ASPECT_ID))
						&& di.getDiagnosticID().toString().equals(marker.getAttribute(DIAG_ID))) {
					return true;
				}
			}
		} catch (final CoreException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * A matching marker is deleted only when the condition variable address is set and resolves to
	 * an interface and the POU address is set; otherwise it stays. A CoreException stops the loop
	 * at that marker.
	 */
	public static void checkForAndRemoveProblemMarker(final DiagnosticItem di) {
		final IMarker[] markers = findMarkers();
		try {
			for (final IMarker marker : markers) {
				if (di.getParent().getId().equals(marker.getAttribute(DIAG_ASPECT_ID)) && di.getDiagnosticID().toString().equals(marker.getAttribute(DIAG_ID))) {
					if (di.getSetCondition().getVariableLogicalAddress() != null) {
						LinkResult conditionVarResolveResult = LinkResolverService.getInstance()
								.resolve(PlatformUIPlugin.getProjectManager().getPasProject(di), di.getSetCondition().getVariableLogicalAddress());

						if (di.getPouLogicalAddress() != null && conditionVarResolveResult.getInterface() != null) {
							marker.delete();
						}
					}
				}
			}
		} catch (final CoreException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();
		}
	}

	/**
	 * Matches on DIAG_ID alone, so markers with that ID are removed whatever aspect they name.
	 */
	public static void removeAllMarkersForDiag(final DiagnosticItem di) {
		final IMarker[] markers = findMarkers();
		try {
			for (final IMarker marker : markers) {
				if (di.getDiagnosticID().toString().equals(marker.getAttribute(DIAG_ID))) {
					marker.delete();
				}
			}
		} catch (final CoreException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();
		}
	}

	/**
	 * Moves markers to a renamed ID: every marker whose DIAG_ID equals oldId's string gets newId's
	 * string, keeping it tied to the item.
	 */
	public static void updateAllMarkersForDID(final DiagnosticID oldId, final DiagnosticID newId) {
		final IMarker[] markers = findMarkers();
		try {
			for (final IMarker marker : markers) {
				if (oldId.toString().equals(marker.getAttribute(DIAG_ID))) {
					marker.setAttribute(DIAG_ID, newId.toString());
				}
			}
		} catch (final CoreException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();
		}
	}

	/**
	 * Deletes every problem marker findMarkers returns, not only diagnostics-tagged ones.
	 */
	public static void removeAllMarkers() {
		final IMarker[] markers = findMarkers();
		try {
			for (final IMarker marker : markers) {
				marker.delete();
			}
		} catch (final CoreException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();
		}

	}

	/**
	 * Checks run in order and stop at the first failure. An existing marker returns (null, true);
	 * an unresolved POU link returns (null, false) and makes no marker; a missing interface,
	 * unresolved condition link or missing variable adds a condition marker and returns (interface
	 * or null, true); an empty ID part adds a general marker; passing everything returns
	 * (interface, false).
	 */
	public static ConnectedIMInterfaceAndBooleanWrapper checkForProblemMarkerOnDiagnosticItem(final DiagnosticItem diagItem) {
		IMarker marker;
		try {
			if (_file == null || !_file.exists()) {
				_file = WorkspaceSynchronizer.getFile(DiagPersistenceUtils.getDiagnosticsAspect(diagItem).eResource());
			}

			final IMarker[] markers = _file.findMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);

			marker = markerAlreadyExists(markers, diagItem);
			if (marker != null) {
				return new ConnectedIMInterfaceAndBooleanWrapper(null, true);
			}
		} catch (CoreException coreEx) {
			// A failed marker lookup is only logged and the checks still run.
			ExceptionLogger.logException(coreEx);
		}

		IMInterface connectedIMInterface = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diagItem);
		boolean pouLinkResolves = false;

		// PouLogicalAddress Check
		if (diagItem.getPouLogicalAddress() != null) {
			pouLinkResolves = LinkResolverService.getInstance().resolve(PlatformUIPlugin.getProjectManager().getPasProject(diagItem), diagItem.getPouLogicalAddress())
					.getInterface() != null;
		}
		if (!pouLinkResolves) {
			// Do not create problem marker.
			return new ConnectedIMInterfaceAndBooleanWrapper(null, false);
		}


		// Interface Check
		if (connectedIMInterface == null) {
			updateConditionProblemMarker(diagItem, false);
			return new ConnectedIMInterfaceAndBooleanWrapper(connectedIMInterface, true);
		}


		// Link Check
		boolean conditionVarLinkResolves = false;
		if (diagItem.getSetCondition().getVariableLogicalAddress() != null) {
			conditionVarLinkResolves = LinkResolverService.getInstance()
					.resolve(PlatformUIPlugin.getProjectManager().getPasProject(diagItem), diagItem.getSetCondition().getVariableLogicalAddress()).getInterface() != null;
		}
		if (!conditionVarLinkResolves) {
			updateConditionProblemMarker(diagItem, false);
			return new ConnectedIMInterfaceAndBooleanWrapper(connectedIMInterface, true);
		}


		// Variable Check
		if (DiagnosticLogicalAddressUtils.INSTANCE.getIMVariableConnectedToDiag(diagItem) == null) {
			updateConditionProblemMarker(diagItem, false);
			return new ConnectedIMInterfaceAndBooleanWrapper(connectedIMInterface, true);
		}

		// Message ID Check
		if (diagItem.getDiagnosticID().toString().isEmpty() || diagItem.getDiagnosticID().getClassPart().isEmpty() || diagItem.getDiagnosticID().getNumberPart().isEmpty()) {
			// Called directly so the general-problem text is used; createMarker still skips an
			// item that already has a marker.
			createMarker(diagItem,
					NLS.bind(AspectMessages.getString("DiagnosticInError_GENERAL_PROBLEM"), diagItem.getDisplayName()),
					"DIAGNOSTIC " + diagItem.getDisplayName());
			return new ConnectedIMInterfaceAndBooleanWrapper(connectedIMInterface, true);
		}

		return new ConnectedIMInterfaceAndBooleanWrapper(connectedIMInterface, false);
	}

	/**
	 * True when findMarkers returns any problem marker, whatever its severity or domain.
	 */
	public static boolean errorsExist() {
		IMarker[] markers = findMarkers();
		if (markers.length != 0) {
			return true;
		}
		return false;
	}

	public static boolean warningsExist() {
		return false;
	}

	/**
	 * Finds the problem markers on the diagnostics resource of the reset project, or of the current project if none was set.
	 */
	private static IMarker[] findMarkers() {
		// Stays empty when the file does not exist or the lookup throws.
		IMarker[] markers = new IMarker[0];
		// Only a null cache is re-resolved here; a cached file that no longer exists yields an
		// empty array.
		if (_file == null) {
			final DiagnosticAspect aspect = (_project == null ? DiagPersistenceUtils.getDiagnosticsAspect() : DiagPersistenceUtils
					.getDiagnosticsAspect(_project.getModel()));
			_file = WorkspaceSynchronizer.getFile(aspect.eResource());
		}
		try {
			if (_file.exists())
			{
				// True and DEPTH_INFINITE include marker subtypes and the resource's descendants.
				markers = _file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
			}
		} catch (final Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}

		return markers;
	}

	/**
	 * Null when the workspace holds no marker info for this marker; otherwise the aspect is looked
	 * up by DIAG_ASPECT_ID among the current project's children, not those of the marker's
	 * resource's project.
	 */
	public static DiagnosticAspect getDiagnosticAspectFromMarker(final IMarker marker) throws Exception {
		final Workspace ws = (Workspace) marker.getResource().getWorkspace();
		final MarkerInfo mi = ws.getMarkerManager().findMarkerInfo(marker.getResource(), marker.getId());
		if (mi != null) {
			final IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
			final Project project = pManager.getCurrentPasProject().getModel();
			final String aspectId = (String) marker.getAttribute(DIAG_ASPECT_ID);
			final DiagnosticAspect da = (DiagnosticAspect) project.getChildById(aspectId);
			return da;
		}

		return null;
	}

	/**
	 * Scans the aspect's items in order and returns the first whose ID string equals DIAG_ID; null
	 * when no aspect or item matches.
	 */
	private static EObject getDiagnosticArtefactFromMarker(final IMarker marker) throws Exception {
		DiagnosticItem diag = null;
		final DiagnosticAspect da = getDiagnosticAspectFromMarker(marker);
		if (da != null) {
			final String diagId = (String) marker.getAttribute(DIAG_ID);
			final EList<DiagnosticItem> diags = da.getDiagnosticItems();
			final Iterator<DiagnosticItem> diagsIter = diags.iterator();
			while (diagsIter.hasNext()) {
				diag = diagsIter.next();
				if (diag.getDiagnosticID().toString().equals(diagId)) {
					return diag;
				}
			}
		}
		return null;
	}

	public static DiagnosticItem getDiagnosticItemFromMarker(final IMarker marker) throws Exception {
		return (DiagnosticItem) getDiagnosticArtefactFromMarker(marker);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.validation.IPostDeleteValidation#validatePostDelete(com.dravera.pas.platform.model.PBaseObject)
	 */
	public void validatePostDelete(final PBaseObject objectDeleted) {
	}

	/**
	 * The next findMarkers call resolves _file from this project's aspect.
	 */
	public static void resetMarkers(IPasProject project) {
		_file = null;
		_project = project;
	}

	public static void updateProblemMarkerForGlobalVariable(DiagnosticItem diagnosticItem, boolean isValueValid) {
		// Only condition variables linked to a global variable are accepted; any other throws
		// IllegalArgumentException naming the item.
		if (LogicUtils.isLinkToGlobalVar(diagnosticItem.getSetCondition().getVariableLogicalAddress())) {
			updateConditionProblemMarker(diagnosticItem, isValueValid);
		} else {
			throw new IllegalArgumentException("Not a global variable: " + diagnosticItem.getDisplayName());
		}
	}

	public static boolean containsDiagnosticMarkerChange(IResourceChangeEvent event) {
		// Problem deltas without subtypes; for each, the attribute recorded in the delta is
		// checked first, then the live marker, and true is returned on the first hit.
		IMarkerDelta[] markerDeltas = event.findMarkerDeltas(IMarker.PROBLEM, false);
		for (IMarkerDelta markerDelta : markerDeltas) {
			String domain = markerDelta.getAttribute("markerInDomain", null);
			if (DIAG_MARKER_ID.equals(domain)) {
				return true;
			}
			if (isDiagnosticMarker(markerDelta.getMarker())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Checks whether the marker passed in belongs to the diagnostics domain.
	 *
	 * @param marker The marker to check.
	 * @return <code>true</code> if the marker exists and belongs to the diagnostics domain, <code>false</code> otherwise.
	 */
	private static boolean isDiagnosticMarker(IMarker marker) {
		// A marker deleted after the event no longer exists and counts as non-diagnostic.
		if (!marker.exists()) {
			return false;
		}
		String domain = marker.getAttribute("markerInDomain", null);
		return DIAG_MARKER_ID.equals(domain);
	}
}
