/*
 * Handles an online server command that changes one detail of the diagnostic information attached
 * to a named diagnostic instance in the active project. startCommand reads the diagnostic name,
 * instance path, detail type and new value from the parameter data. It locates every matching
 * decider configuration and passes each one to writeDiagnosticInformation, which applies the
 * change inside an undoable EMF operation. Write failures are gathered in a shared flag that
 * startCommand checks after the search, and the project is saved only when all lookups and writes
 * succeeded.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PriorityListItem;
import com.dravera.pas.diagnostic.model.ScopeListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

public class PAS_setDiagnosticInstanceDetails extends BasePASAPICommand {

	/**
	 * Set when a write in the current startCommand run throws an ExecutionException; startCommand
	 * resets it first, so a failure from an earlier call cannot leak into the next result.
	 */
	private boolean writeFailed;

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.setDiagInstanceDetails";
	}

	/**
	 * MethodResult is true only when the diagnostic and at least one matching instance were found,
	 * every write succeeded and the save completed; MethodMessage names the first failing stage.
	 */
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug(
				"Start PAS_setDiagnosticInstanceDetails :: startCommand () method.");

		boolean varFound = false;
		boolean diagFound = false;
		writeFailed = false;

		IMAbstractVariable foundVar = null;

		Map<String, Object> methodResult = new HashMap<String, Object>();
		String diagnosticName = ((String) getParamData().get("VarDiagName"));
		String diagnosticInstanceDetailsType = ((String) getParamData().get(
				"VarDiagInstanceDetailType"));
		String instancePath = ((String) getParamData().get("VarInstancePath"));
		final String diagnosticInstanceDetail = ((String) getParamData().get(
				"DiagInstanceDetail"));

		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();

		// Precondition: the active project contains at least one diagnostic aspect, and only the
		// first one returned is used.
		final DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) project
				.getAllChildren(DiagnosticAspectImpl.class).get(0);

		final EList<DiagnosticItem> dis = diagAspect.getDiagnosticItems();
		// Every item with the given name is visited, not only the first, and every matching
		// decider config inside it is written, so duplicate names or paths all receive the same
		// change.
		for (DiagnosticItem di : dis) {
			if (di.getName().contentEquals(diagnosticName)) {
				diagFound = true;
				EList<DiagnosticInfoDeciderConfig> didcs = di
						.getDiagnosticInfoDeciderConfigs();
				for (final DiagnosticInfoDeciderConfig didc : didcs) {
					String path = didc.getDiagnosticInformation()
							.getInstancePathAsString();
					// a "prj::" path is resolved to its interface variable first
					if (instancePath.startsWith("prj::")) {
						// The namespace lookup is repeated for each config; a null result skips
						// the config and leaves varFound unchanged.
						foundVar = getImVarFromNamespace(instancePath);
						if (foundVar != null
								&& foundVar.getInterfaceName()
										.contentEquals(path)) {
							writeDiagnosticInformation(diagAspect, didc,
									diagnosticInstanceDetailsType,
									diagnosticInstanceDetail);
							varFound = true;
						}
					} else if (instancePath.contentEquals(path)) {
						writeDiagnosticInformation(diagAspect, didc,
								diagnosticInstanceDetailsType,
								diagnosticInstanceDetail);
						varFound = true;
					}
				}
			}
		}

		// Checks run in priority order: a missing diagnostic hides any variable or write failure,
		// and a missing variable hides a write failure.
		if (!diagFound) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Failed to find diagnostic");
		} else if (!varFound) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Failed to find variable");
		} else if (writeFailed) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage",
					"Failed to set diagnostic instance details");
		} else {
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "");
			// The save runs once, after all writes, and only on success; an IOException turns the
			// already successful result into a failure with its own message.
			try {
				PlatformLogicPlugin.getProjectManager().getActivePasProject()
						.saveAllResources();
			} catch (IOException e1) {
				ExceptionLogger.logException(e1);
				methodResult.put("MethodResult", false);
				methodResult
						.put("MethodMessage",
								"Failed to save after setting diagnostic instance details");
			}
		}

		Activator
				.getLogger()
				.debug("End PAS_setDiagnosticInstanceDetails :: startCommand () method.");
		return methodResult;
	}

	private void writeDiagnosticInformation(
			final DiagnosticAspectImpl diagAspect,
			final DiagnosticInfoDeciderConfig didc,
			final String diagnosticInstanceDetailsType,
			final String diagnosticInstanceDetail) {
		// Wraps the model change in an operation bound to the workspace editing domain; doExecute
		// picks the target field by comparing the detail type case-insensitively, so "text" and
		// "TEXT" both set the short text.
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager()
						.getWorkspaceEditingDomain(),
				"save Diagnostic Information") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				if (diagnosticInstanceDetailsType.equalsIgnoreCase("Text")) {
					didc.getDiagnosticInformation().setShortText(
							diagnosticInstanceDetail);
					return Status.OK_STATUS;
				}
				// The detail is parsed as an integer and matched against each scope's number, e.g.
				// detail "3" selects the scope whose getNumber() is 3, and a copy without children
				// is stored. When no number matches, none of the later type checks match either,
				// so the call ends with OK and the scope unchanged.
				if (diagnosticInstanceDetailsType.equalsIgnoreCase("Scope")) {
					EList<PSRListItem> scopes = diagAspect.getScopes();
					for (PSRListItem scope : scopes) {
						if (scope.getNumber() == Integer
								.parseInt(diagnosticInstanceDetail)) {
							didc.getDiagnosticInformation().setScope(
									(PSRListItem) scope.createCopyWithoutChildren());
							return Status.OK_STATUS;
						}
					}
				}
				if (diagnosticInstanceDetailsType.equalsIgnoreCase("Priority")) {
					EList<PSRListItem> priorities = diagAspect
							.getPriorities();
					for (PSRListItem priority : priorities) {
						if (priority.getNumber() == Integer
								.parseInt(diagnosticInstanceDetail)) {

							// Stores a new PriorityListItem that carries only the name and number
							// of the matched entry, not the entry itself.
							PriorityListItem newPrio = DiagnosticFactory.eINSTANCE
									.createPriorityListItem();
							newPrio.setName(priority.getName());
							newPrio.setNumber(priority.getNumber());
							didc.getDiagnosticInformation().setPriority(newPrio);
							return Status.OK_STATUS;
						}
					}
				}
				if (diagnosticInstanceDetailsType
						.equalsIgnoreCase("LocationType")) {
					// The location type is stored as the integer parsed from the detail string.
					didc.getDiagnosticInformation().getLocationInformation()
							.setLocationInformationType(
									Integer.parseInt(diagnosticInstanceDetail));
					return Status.OK_STATUS;
				}
				if (diagnosticInstanceDetailsType
						.equalsIgnoreCase("LocationEquipmentID")) {
					didc.getDiagnosticInformation().getLocationInformation()
							.setEquipmentID(diagnosticInstanceDetail);
					return Status.OK_STATUS;
				}
				if (diagnosticInstanceDetailsType
						.equalsIgnoreCase("LocationDeviceName")) {
					didc.getDiagnosticInformation().getLocationInformation()
							.setDevice(diagnosticInstanceDetail);
					return Status.OK_STATUS;
				}
				if (diagnosticInstanceDetailsType
						.equalsIgnoreCase("LocationLocationDescription")) {
					didc.getDiagnosticInformation().getLocationInformation()
							.setLocationDescription(diagnosticInstanceDetail);
					return Status.OK_STATUS;
				}
				if (diagnosticInstanceDetailsType
						.equalsIgnoreCase("LocationPhysicalAddress")) {
					didc.getDiagnosticInformation().getLocationInformation()
							.setPhysicalLocation(diagnosticInstanceDetail);
					return Status.OK_STATUS;
				}
				if (diagnosticInstanceDetailsType
						.equalsIgnoreCase("LocationSecondaryVariable")) {
					ICMUtilities icm = ICMUtilities.getInstance(diagAspect
							.getProject());

					// The detail is treated as an interface name. The first match's link becomes
					// the secondary variable, and the first key of that variable's mappings, if
					// any, becomes the physical location. With no match the location is left as it
					// was and OK is still returned.
					List<IMInterface> interfaces = icm.getController()
							.getInterfacesByName(diagnosticInstanceDetail);
					if (interfaces.size() > 0) {
						didc.getDiagnosticInformation().getLocationInformation()
								.setSecondaryVar(((IMAbstractVariable) interfaces.get(0)).getLink());
						List<String> mappings = new ArrayList<String>(DiagnosticLocationInformationUtils
								.getMappingsForVariable(PlatformLogicPlugin.getProjectManager().getPasProject(diagAspect),
										((IMAbstractVariable) interfaces.get(0)).getLink()).keySet());
						if (mappings.size() > 0) {
							didc.getDiagnosticInformation()
									.getLocationInformation()
									.setPhysicalLocation(mappings.get(0));
						}
					}
					return Status.OK_STATUS;
				}
				// An unrecognised detail type changes nothing and still reports OK.
				return Status.OK_STATUS;
			}
		};
		// The operation is run with neither a progress monitor nor adaptable info.
		try {
			// A failure is logged and recorded so that startCommand reports it.
			operation.execute(null, null);
		} catch (ExecutionException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
			writeFailed = true;
		}
	}

	/**
	 * Inspect and stop have nothing to do for this one-shot command and return null instead of a
	 * result map.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
