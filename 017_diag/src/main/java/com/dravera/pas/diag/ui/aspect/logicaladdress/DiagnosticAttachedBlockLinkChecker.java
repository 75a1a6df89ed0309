package com.dravera.pas.diag.ui.aspect.logicaladdress;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.logic.DiagnosticLogicController;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

/**
 * {@code DiagnosticAttachedBlockLinkChecker}
 * 
 * service that gets called when a link to variables changes and diagnostic item
 * connections will updated accordingly
 * 
 */
public class DiagnosticAttachedBlockLinkChecker {

	/**
	 * Replaces all occurrences of the changed link in the diagnostic items (attached
	 * block, condition variable, configured instances and disabled instances) with
	 * the new link and saves the diagnostics aspect.
	 * 
	 * @param project
	 * @param changedLinkPair
	 * @throws Exception
	 */
	public void syncWithChangedLinkPair(IPasProject project, OldNewPair changedLinkPair) throws Exception {
		// The cast requires the aspect to be a DiagnosticAspectImpl; anything else throws out of
		// this method before any item is touched.
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) DiagPersistenceUtils
				.getDiagnosticsAspect(project.getModel());
		// Each of the four updates runs its own operation, and a failing operation is only logged.
		// The remaining updates and the final save still run.
		for (DiagnosticItem diagItem : diagAspect.getDiagnosticItems()) {
			updateLinkEncodedInDiagItem(diagItem, changedLinkPair);
			replaceConditionVariableLink(diagItem, changedLinkPair);
			updateLinkEncodedInConfiguredInstanceIds(diagItem, changedLinkPair);
			updateLinkInDissidentInstance(diagItem, changedLinkPair);
		}
		// Make sure write it back to the file system eagerly
		DiagPersistenceUtils.saveDiagnosticsAspect(project);
	}

	/**
	 * The item's id is the string form of its POU link, so both are set in one operation to stay
	 * equal.
	 */
	private void updateLinkEncodedInDiagItem(final DiagnosticItem diagItem, OldNewPair changedLinkPair) {

		final Link attachedBlockLink = diagItem.getPouLogicalAddress();
		if (attachedBlockLink != null && attachedBlockLink.contains(changedLinkPair.getOldLink())) {
			final Link newAttachedBlockLink = attachedBlockLink.replace(changedLinkPair.getOldLink(),
					changedLinkPair.getNewLink());
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
					"Update the diagnostic attached block link") {

				/*
				 * (non-Javadoc)
				 * 
				 * @see
				 * org.eclipse.emf.workspace.AbstractEMFOperation#doExecute(org.eclipse.core.
				 * runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
				 */
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					diagItem.setPouLogicalAddress(newAttachedBlockLink);
					diagItem.setId(newAttachedBlockLink.toString());
					return Status.OK_STATUS;
				}
			};
			try {
				// There is no progress monitor or info adaptable. Exceptions are logged and
				// swallowed so the caller's loop continues.
				operation.execute(null, null);
			} catch (Exception ex) {
				ExceptionLogger.logException(ex);
			}

		}

	}

	/**
	 * replace the old with the new variable and clean errormarkers in the diagitem
	 * 
	 * @param diagItem
	 * @param changedLinkPair
	 */
	private void replaceConditionVariableLink(final DiagnosticItem diagItem, OldNewPair changedLinkPair) {
		// getSetCondition() is dereferenced directly, so every item must have a set condition.
		Link conditionVariableLink = diagItem.getSetCondition().getVariableLogicalAddress();
		if (conditionVariableLink != null && conditionVariableLink.contains(changedLinkPair.getOldLink())) {
			final Link newConditionVariableLink = conditionVariableLink.replace(changedLinkPair.getOldLink(),
					changedLinkPair.getNewLink());

			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
					"Updating the diagnostic variable link") {

				/*
				 * (non-Javadoc)
				 * 
				 * @see
				 * org.eclipse.emf.workspace.AbstractEMFOperation#doExecute(org.eclipse.core.
				 * runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
				 */
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					diagItem.getSetCondition().setVariableLogicalAddress(newConditionVariableLink);
					return Status.OK_STATUS;
				}
			};
			try {
				operation.execute(null, null);
			} catch (Exception ex) {
				ExceptionLogger.logException(ex);
			}
			// The error marker is cleaned even when the operation above failed.
			GUIUtils.cleanErrorMarker(diagItem);

		}

	}

	/**
	 * For a given changedLinkPair, changes the configured instances of the diag
	 * item encoded with the old Link to new Link.
	 * 
	 * @param diagItem          {@code DiagnosticItem} diagnostic item
	 * @param changedLinkPair   {@code OldNewPair} old link and new link pair
	 */
	private void updateLinkEncodedInConfiguredInstanceIds(DiagnosticItem diagItem, OldNewPair changedLinkPair) {
		Link linkToCheck = changedLinkPair.getOldLink();
		Link linkToReplaceWith = changedLinkPair.getNewLink();
		// other configured diagnostic items
		for (int i = 1; i < diagItem.getDiagnosticInfoDeciderConfigs().size(); i++) {
			final DiagnosticInfoDeciderConfig instance = diagItem.getDiagnosticInfoDeciderConfigs().get(i);
			// The config id is parsed as a Link so it can be matched and rewritten like the other
			// links.
			Link instancePath = new Link(instance.getId());
			if (instancePath.contains(linkToCheck)) {
				final Link newInstPath = instancePath.replace(linkToCheck, linkToReplaceWith);
				// Update the link of the diagnostic configured instances
				IUndoableOperation operation = new PASAbstractEMFOperation(
						PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
						"Updating the instance path of configured diagnostic instance") { //$NON-NLS-1$
					// (non-Javadoc)
					// @see
					// org.eclipse.emf.workspace.AbstractEMFOperation#doExecute(org.eclipse.core.runtime.IProgressMonitor,
					// org.eclipse.core.runtime.IAdaptable)
					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
						// The config id and its diagnostic information id are kept equal.
						instance.setId(newInstPath.toString());
						instance.getDiagnosticInformation().setId(newInstPath.toString());
						return Status.OK_STATUS;
					}
				};
				try {
					operation.execute(null, null);
				} catch (Exception ex) {
					ExceptionLogger.logException(ex);
				}
			}
		}
	}

	/**
	 * Updated the link in disabled instances for the diagnostic
	 * @param diagItem
	 * @param changedLinkPair
	 */
	private void updateLinkInDissidentInstance(final DiagnosticItem diagItem, OldNewPair changedLinkPair) {
		// No operation is created for an empty list. Otherwise every entry is passed through
		// replace, not only those containing the old link.
		if (!diagItem.getDissidentInstances().isEmpty()) {
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
					"Updating the enabled/disbaled diagnostic instances") { //$NON-NLS-1$

				/*
				 * (non-Javadoc)
				 * 
				 * @see
				 * org.eclipse.emf.workspace.AbstractEMFOperation#doExecute(org.eclipse.core.
				 * runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
				 */
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					EList<Link> instances = diagItem.getDissidentInstances();
					for (int i = 0; i < instances.size(); i++) {
						Link newLink = instances.get(i).replace(changedLinkPair.getOldLink(), changedLinkPair.getNewLink());
						// Setting by index keeps the order and count of the disabled instances.
						instances.set(i, newLink);
					}
					return Status.OK_STATUS;
				}
			};
			try {
				operation.execute(null, null);
			} catch (Exception ex) {
				ExceptionLogger.logException(ex);
			}
		}

	}

	/**
	 * Updates the diagnostics when global variable link might be encoded or instance path for disbaled diags changed
	 * 
	 * @param project      {@code IPasproject} PAS project
	 * @param updatedLink  {@code Link} updated link
	 */
	public void syncWithUpdatedLink(IPasProject project, Link updatedLink) {
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) DiagPersistenceUtils
				.getDiagnosticsAspect(project.getModel());
		for (DiagnosticItem diagItem : diagAspect.getDiagnosticItems()) {
			Link conditionVariableLink = diagItem.getSetCondition().getVariableLogicalAddress();
			// Items without a condition variable are skipped entirely, including the
			// disabled-instance check below.
			if (conditionVariableLink != null) {
				if (conditionVariableLink.contains(updatedLink)) {

					// first check if the variable is proper
					IMInterface pouInterface = DiagnosticLogicalAddressUtils.INSTANCE
							.getIMInterfaceConnectedToDiag(diagItem);
					// means diagnostic is not attached to any block
					if (pouInterface == null) {
						// removing the corresponding error marker if exists
						DiagProblemMarkerUtils.removeAllMarkersForDiag(diagItem);
					} else {
						// The link is resolved in the project owning the item, and a null
						// interface counts as unresolved.
						LinkResult conditionVarResolveResult = LinkResolverService.getInstance().resolve(
								PlatformUIPlugin.getProjectManager().getPasProject(diagItem), conditionVariableLink);
						if (conditionVarResolveResult.getInterface() == null) {
							DiagProblemMarkerUtils.checkForProblemMarkerOnDiagnosticItem(diagItem);
						} else {

							IVariableSelector service = (IVariableSelector) PASServicePlugin
									.getPASService(IVariableSelector.class.getName());
							// The allowed variables are taken from the current PAS project, not
							// from the project argument.
							List<Link> diagVars = service.getVariablesForDiag(
									PlatformLogicPlugin.getProjectManager().getCurrentPasProject(),
									diagItem.getPouLogicalAddress());
							// The variable must equal one of the allowed links; containment is not
							// enough.
							if (!diagVars.contains(conditionVariableLink)) {

								DiagProblemMarkerUtils.updateConditionProblemMarker(diagItem, false);

							} else {
								// Remove the problem marker is if exists as the variable is now
								// available and it comes from allowed list for the diagnostic
								DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(diagItem);

								DiagnosticLogicController.ensurePISetCorrectly(
										diagItem.getLocationInformationForType(), diagItem);
							}
						}
					}
				}

				// A condition variable linked to a global variable is checked as a special
				// case against the externals declared in the updated POU
				if (LogicUtils.isLinkToGlobalVar(conditionVariableLink)) {
					// check is required only if the diagnostic is attached to the updated POU
					if (diagItem.getPouLogicalAddress().contains(updatedLink)) {
						// The POU is looked up by the updated link's type name, and only when the
						// item's attached block contains that link.
						Program program = ProjectNavigation.getPOUByName(project.getModel(), updatedLink.getType());
						AstController astController = AccessHalUtility.getInstance().getAstControllerForPOU(program);
						PElem elem = astController.getElemById(program.getId());
						HashMap<String, ArrayList<PExternalVariable>> externalsFor = astController
								.getVariableDeclCollectorProxy().getExternalsFor(elem);
						boolean isValueValid = false;
						// for an array element only the array variable itself is looked up
						Link l = conditionVariableLink.isArrayElement() ? conditionVariableLink.removeTail()
								: conditionVariableLink;
						// The externals map is keyed in upper case, so the instance name is
						// upper-cased. A null map counts as not declared.
						if (externalsFor != null && externalsFor.get(l.getInstance().toUpperCase()) != null) {
							isValueValid = true;
						} else {
							isValueValid = false;
						}
						// Now attach/remove error marker on the diagnostic item depending on the earlier
						// logic.
						DiagProblemMarkerUtils.updateProblemMarkerForGlobalVariable(diagItem, isValueValid);
					}
				}
				
				// Make sure the disabled instances exists
				if (!diagItem.getDissidentInstances().isEmpty()) {
					// Disabled instances that no longer match an existing instance are dropped.
					// Kept entries stay in their order, and duplicates are kept too.
					Collection<DiagnosticTreeInstanceWrapper> diagInstances = DiagnosticTreeInstanceUtils.getInstance()
							.getAllDiagnosticInstancesForDiagnostic(diagItem, false);
					List<Link> validLinks = new ArrayList<>();
					for (Link l : diagItem.getDissidentInstances()) {
						boolean found = false;
						for (DiagnosticTreeInstanceWrapper instance : diagInstances) {
							if (instance.getLogicalAddress().equals(l)) {
								found = true;
								break;
							}
						}
						if (found) {
							validLinks.add(l);
						}
					}

					// This runs even when nothing was dropped.
					IUndoableOperation operation = new PASAbstractEMFOperation(
							PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
							"Updating the enabled/disbaled diagnostic instances") { //$NON-NLS-1$

						/*
						 * (non-Javadoc)
						 * 
						 * @see
						 * org.eclipse.emf.workspace.AbstractEMFOperation#doExecute(org.eclipse.core.
						 * runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
						 */
						@Override
						protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
							// Clear and re-add happen inside one operation, so the list is
							// replaced in a single undoable step.
							diagItem.getDissidentInstances().clear();
							diagItem.getDissidentInstances().addAll(validLinks);
							return Status.OK_STATUS;
						}
					};
					try {
						operation.execute(null, null);
					} catch (Exception ex) {
						ExceptionLogger.logException(ex);
					}
				}
			}
		}
	}
}
