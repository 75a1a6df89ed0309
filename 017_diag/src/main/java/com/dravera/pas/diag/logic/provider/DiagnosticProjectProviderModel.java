/*
 * Builds the diagnostic aspect of a project and attaches it to a parent object. initModel creates
 * a DiagnosticAspect, fills its priority, responsibility and scope lists, stores it in its own
 * resource, and then adds it to the parent's children. Each populate method wraps its edits in a
 * PASAbstractEMFOperation on the workspace editing domain and returns early when its list already
 * has entries. Scopes and responsibilities are read through a DiagnosticsXMLDBExportParser held in
 * a static field, priorities come from DiagUtils, and the resource is filled through
 * InitializeSemanticCommand.
 */
package com.dravera.pas.diag.logic.provider;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.xmlexport.parser.DiagnosticsXMLDBExportParser;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Priority;
import com.dravera.pas.diagnostic.model.impl.DiagnosticFactoryImpl;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.DSVResponsibilityList;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class DiagnosticProjectProviderModel implements IProjectProviderModel {

	public static String ID = "com.dravera.pas.diag.logic.tree.diagnosticProjectProvider";
	/**
	 * Static, so every instance and the static populate methods share one parser, and each
	 * constructor call replaces it. populateScopesFromDatabase dereferences it without creating
	 * one, so it needs a constructor call or a populateResponsibilitiesFromDatabase run first.
	 */
	private static DiagnosticsXMLDBExportParser _databaseController = null;

	/**
	 * File extension of the per-aspect resource, appended to the target id to give names of the
	 * form "<id>.diag".
	 */
	public static final String DIAGNOSTIC_FILE_EXT = "diag";
	/**
	 * Name of the subfolder of the project's "src" folder that holds the diagnostic resources.
	 */
	public static final String DIAGNOSTICS_CONTAINER_FOLDER = "-DIAGNOSTICS";

	public DiagnosticProjectProviderModel() {
		_databaseController = new DiagnosticsXMLDBExportParser();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel#getTopOfMetaModelType
	 * ()
	 */
	@Override
	public String getTopOfMetaModelType() {
		// A throwaway aspect is created only to read the object type that its class reports.
		return DiagnosticFactory.eINSTANCE.createDiagnosticAspect()
				.getObjectType();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel#initModel
	 * (java.lang.Object)
	 */
	@Override
	public void initModel(final Object parent) {
		if (parent != null) {
			try {
				// A parent that is not a PBaseObject throws ClassCastException here; the outer
				// catch logs it and nothing is created or attached.
				final PBaseObject parentObject = (PBaseObject) parent;

				final DiagnosticAspect diagAspect = DiagnosticFactory.eINSTANCE
						.createDiagnosticAspect();
				diagAspect
						.setName(AspectMessages.getString("DiagnsoticAspect"));
				// The lists are filled before the aspect is put into a resource or attached, so
				// the resource and the parent receive a fully populated aspect.
				populatePrioitiesFromDatabase(diagAspect);
				populateResponsibilitiesFromDatabase(diagAspect);
				populateScopesFromDatabase(diagAspect);

				createAndInitialiseIMSemantic(parentObject, diagAspect);

				IUndoableOperation operation = new PASAbstractEMFOperation(
						PlatformLogicPlugin.getProjectManager()
								.getWorkspaceEditingDomain(),
						"Diag initModel") {
					@Override
					protected IStatus doExecute(
							IProgressMonitor monitor,
							IAdaptable info) throws ExecutionException {
						// Add Aspect to pas config
						parentObject.getChildren().add(diagAspect);
						return Status.OK_STATUS;
					}
				};

				try {
					// Runs without a monitor or undo context; any failure is logged and rethrown
					// unchecked, unlike the populate methods, which only log.
					operation.execute(null, null);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}

			} catch (ClassCastException exp) {
				ExceptionLogger.logException(exp);
			}

		}
	}

	/**
	 * Holds the resource from the most recent createAndInitialiseIMSemantic call and is
	 * overwritten on each call.
	 */
	private Resource semanticIMResource = null;

	/**
	 * Creates the im semantic class.
	 * 
	 * @param parent
	 *            the parent
	 * @param target
	 *            the target
	 * 
	 * @return the representing {@link Resource}
	 */
	public Resource createAndInitialiseIMSemantic(final PBaseObject parent,
			final PBaseObject target) {

		// get project of parent
		final IPasProject pasProj = PlatformLogicPlugin.getProjectManager()
				.getPasProject(parent);

		// get editing domain of the project
		final TransactionalEditingDomain domain = pasProj
				.getTransactionalEditingDomain();

		final ResourceSet resourceSet = domain.getResourceSet();
		final IFolder folder = pasProj.getFolder("src").getFolder(
				DIAGNOSTICS_CONTAINER_FOLDER);

		// The URI combines the target's id with the extension inside the diagnostics folder, so
		// two targets with the same id map to the same resource URI.
		final URI semanticResourceURI = pasProj.getURIFromFolder(target.getId()
				+ "." + DIAGNOSTIC_FILE_EXT, folder);

		semanticIMResource = resourceSet.createResource(semanticResourceURI);
		// Looks the resource up again in the same set by its URI with loading off, and the field
		// keeps that result.
		semanticIMResource = resourceSet
				.getResource(semanticResourceURI, false);

		// Through InitializeSemanticCommand, adds the target only when the resource is empty, and
		// saves unless the PROJ_PERSISTENCE system property is set to something other than "true".
		initializeSemantic(semanticIMResource, domain, target);
		return semanticIMResource;
	}

	/**
	 * Initializes the semantic resource with the target.
	 * 
	 * @param semantic
	 *            the semantic
	 * @param domain
	 *            the {@link TransactionalEditingDomain}
	 * @param target
	 *            the target
	 */
	public static void initializeSemantic(final Resource semantic,
			final TransactionalEditingDomain domain,
			final PBaseObject target) {
		try {
			InitializeSemanticCommand command = new InitializeSemanticCommand(
					semantic, domain, target);

			// Runs the command directly with no undo history. An ExecutionException is logged and
			// rethrown unchecked.
			command.execute(new NullProgressMonitor(),
					null);
		} catch (ExecutionException myExecutionException) {
			ExceptionLogger.logException(myExecutionException);
			throw new RuntimeException(myExecutionException);
		}
	}

	/**
	 * populate priorities based on the PSR Standard 15 defined priorities and
	 * the predefines PSR priorities (Error, Warning, Status).
	 * 
	 * @param diagAspect
	 *            the diag aspect
	 */
	public static void populatePriorities(final DiagnosticAspect diagAspect) {
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager()
						.getWorkspaceEditingDomain(),
				"Populate priorities") {

			@Override
			protected IStatus doExecute(
					IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {

				// An aspect that already has priorities keeps them unchanged, so repeated calls
				// add nothing.
				if (!(diagAspect.getPriorities().isEmpty())) {
					return Status.OK_STATUS;
				}
				diagAspect.getPriorities().clear();
				PSRListItem currPrior = null;
				// create 15 Priorities with unmodifiable attributes
				for (int i = 1; i <= 15; i++) {
					currPrior = DiagnosticFactoryImpl.eINSTANCE.createPSRListItem();

					// Fixed positions: number 3 is named Error, 8 Warning and 13 Status, and the
					// other twelve numbers get empty names, for 15 items numbered 1 to 15.
					if (i == 3) {
						currPrior.setName(Priority.ERROR_LITERAL.toString());
					} else if (i == 8) {
						currPrior.setName(Priority.WARNING_LITERAL.toString());
					} else if (i == 13) {
						currPrior.setName(Priority.STATUS_LITERAL.toString());
					} else {
						currPrior.setName("");
					}

					currPrior.setNumber(i);
					diagAspect.getPriorities().add(currPrior);
				}
				return Status.OK_STATUS;
			}
		};

		try {
			// Failures are only logged, so the caller continues with whatever list the operation
			// left.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}

	}

	/**
	 * populate list of scopes based on the PSR Standard 30 defined scopes
	 * 
	 * @param diagAspect
	 *            the diag aspect
	 */
	public static void populateScopesFromDatabase(
			final DiagnosticAspect diagAspect) {
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager()
						.getWorkspaceEditingDomain(),
				"Populate scopes from database") {

			@Override
			protected IStatus doExecute(
					IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {

				if (!(diagAspect.getScopes().isEmpty())) {
					return Status.OK_STATUS;
				}

				diagAspect.getScopes().clear();
				PSRListItem currScope = null;

				// Scopes are parsed on each run, and the list is then read from the parser's
				// DSVScopeList.
				_databaseController.parseScopes();
				List<DSVScopeList.Scope> scopes = _databaseController
						.getDSVScopeList().getScope();

				int counter = 0;
				final List<Integer> usedCodes = new ArrayList<Integer>();

				for (DSVScopeList.Scope scope : scopes) {
					counter++;
					currScope = DiagnosticFactoryImpl.eINSTANCE
							.createPSRListItem();
					// Each imported scope keeps its database code as its number, cast to int, and
					// its text reference id as its name; the code is also recorded so the padding
					// loop can skip it.
					currScope.setNumber((int) scope.getCode());
					usedCodes.add((int) scope.getCode());
					currScope.setName(scope.getTextRef().getIdref());
					diagAspect.getScopes().add(currScope);
				}

				// Pads with blank items for every number from 1 to 30 that no scope code holds.
				// For example, codes 1 to 12 give blanks 13 to 30.
				for (int i = 1; i < 31; i++) {
					if (usedCodes.contains(i)) {
						continue;
					}
					currScope = DiagnosticFactoryImpl.eINSTANCE
							.createPSRListItem();
					currScope.setNumber(i);
					currScope.setName("");
					diagAspect.getScopes().add(currScope);
				}

				return Status.OK_STATUS;
			}
		};

		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
		}

	}

	/**
	 * populate list of responsibilities based on the PSR Standard 30 defined
	 * responsibilities
	 * 
	 * @param diagAspect
	 *            the diag aspect
	 */
	public static void populateResponsibilitiesFromDatabase(
			final DiagnosticAspect diagAspect) {
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager()
						.getWorkspaceEditingDomain(),
				"Populate responsibilities from database") {

			@Override
			protected IStatus doExecute(
					IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {

				if (!(diagAspect.getResponsibilities().isEmpty())) {
					return Status.OK_STATUS;
				}

				diagAspect.getResponsibilities().clear();
				PSRListItem currResp = null;

				_databaseController = new DiagnosticsXMLDBExportParser();
				_databaseController.parseText();
				_databaseController.parseResponsibilites();
				final List<DSVResponsibilityList.Responsibility> resps = _databaseController
						.getDSVRespList().getResponsibility();
				// Ends up holding the code of the last responsibility in list order, or 0 when the
				// list is empty.
				int currImportedRespNo = 0;

				for (final DSVResponsibilityList.Responsibility resp : resps) {
					currResp = DiagnosticFactoryImpl.eINSTANCE
							.createPSRListItem();
					currResp.setNumber((int) resp.getCode());
					currImportedRespNo = (int) resp.getCode();
					final String respName = resp.getTextRef().getIdref();
					currResp.setName(respName);
					diagAspect.getResponsibilities().add(currResp);
				}

				// Pads upward from the last imported code to 30. For example, a final code of 12
				// gives blanks 13 to 30, and an empty import gives blanks 1 to 30.
				for (int i = currImportedRespNo + 1; i < 31; i++) {
					currResp = DiagnosticFactoryImpl.eINSTANCE
							.createPSRListItem();
					currResp.setNumber(i);
					currResp.setName("");
					diagAspect.getResponsibilities().add(currResp);
				}

				return Status.OK_STATUS;
			}
		};

		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
		}

	}

	/**
	 * populate list of priorities based on the PSR Standard 15 defined
	 * priorities
	 * 
	 * @param diagAspect
	 *            the diag aspect
	 */
	public static void populatePrioitiesFromDatabase(
			final DiagnosticAspect diagAspect) {
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager()
						.getWorkspaceEditingDomain(),
				"Populate priorities from database") {

			@Override
			protected IStatus doExecute(
					IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {

				if (!(diagAspect.getScopes().isEmpty())) {
					return Status.OK_STATUS;
				}

				diagAspect.getScopes().clear();

				if (!(diagAspect.getPriorities().isEmpty())) {
					return Status.OK_STATUS;
				}

				diagAspect.getPriorities().clear();
				PSRListItem currPrior = null;
				// Copied into a new list so the index-based scan below works on its own snapshot
				// of the available priorities.
				final List<DSVPrioList.Prio> priorities = new ArrayList<DSVPrioList.Prio>(
						DiagUtils.getInstance().getAvailablePriorities());
				// Index into the priority list where the next search starts; it advances only when
				// a code matches.
				int numberOfAddedPriorities = 0;
				boolean priorityAdded = false;

				for (int i = 1; i <= 15; i++) {
					// For each number i, searches from the current index for a priority whose code
					// equals i. Codes 1, 2 and 4 give a named 1 at index 0 and a named 2 at index
					// 1; for 3 the search from index 2 finds only code 4, so 3 is a blank; then 4
					// matches at index 2.
					for (int j = numberOfAddedPriorities; j < priorities
							.size(); j++) {
						final DSVPrioList.Prio prio = priorities.get(j);
						if (prio.getCode() == i) {
							currPrior = DiagnosticFactoryImpl.eINSTANCE
									.createPSRListItem();
							currPrior.setNumber((int) prio.getCode());

							currPrior.setName(prio.getTextRef().getIdref());

							diagAspect.getPriorities().add(currPrior);
							numberOfAddedPriorities++;
							priorityAdded = true;
							break;
						}
					}
					// Numbers with no matching code get a blank entry, so the list always ends
					// with exactly 15 items numbered 1 to 15.
					if (!priorityAdded) {
						currPrior = DiagnosticFactoryImpl.eINSTANCE
								.createPSRListItem();
						currPrior.setNumber(i);
						currPrior.setName("");
						diagAspect.getPriorities().add(currPrior);
					}
					// Reset so that the next number starts without a match.
					priorityAdded = false;
				}
				return Status.OK_STATUS;
			}
		};

		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
		}

	}

}
