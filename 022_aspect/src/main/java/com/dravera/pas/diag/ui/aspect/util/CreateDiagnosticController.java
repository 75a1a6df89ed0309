/*
 * Creates diagnostic items in a project's diagnostic aspect and keeps an in-memory map from DID
 * strings to usage states, so that a new DID can be checked against the DIDs already taken and
 * moved to a free one. The constructor binds the controller to one aspect and fills the map from
 * that aspect's items and from the project's list of used DIDs. After that, addDID, removeDID and
 * aboutToBeUsed keep the map current, and replaceToUniqueDID and bumpDIDIfPossible read it to step
 * a clashing DID forward. createDiagnosticNoSave copies the parameters into a new item, sets
 * location, scope, priority and remedies through operations, adds the item in a transaction, then
 * validates its set condition into problem markers; createDiagnostic also saves the aspect.
 * Messages about changed DIDs go into a RecordedMessages and appear in the UI only when both the
 * controller flag and the call's own flag allow it.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.creatediagnostic.notifier.CreateDiagnosticNotifier;
import com.dravera.pas.diag.did.DIDModelUtils;
import com.dravera.pas.diag.did.ProjectProviderUsedDIDModel;
import com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl;
import com.dravera.pas.diag.ui.aspect.handlers.PSRInterProjectPasteResolver;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.propertiesview.ConditionSection;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;

/**
 * Each instance keeps its own usage map, so two controllers for the same project can disagree
 * until each calls reloadDidCache.
 */
public class CreateDiagnosticController{
	private final DiagnosticAspect _diagnosticAspect;

	/**
	 * Upper bound of both the class part and the number part; increment wraps a part that has
	 * reached it back to ONE, so each part cycles through 1 to 9999.
	 */
	public static final int MAX_ID = 9999;

	/**
	 * 9999 * 9999 = 99980001 class/number pairs; replaceToUniqueDID runs its counter from 0 up to
	 * and including this value, so it tests every pair at most once before giving up.
	 */
	private static final int MAX_ITERATIONS = 99980001;// MAX_ID^2 (number of possible DIDs)

	/**
	 * Written into both parts by setZero to signal that no free DID was found.
	 */
	private static final String ZERO = "0";
	/**
	 * The value a part wraps to after MAX_ID, so a stepped DID never gets a zero part from
	 * increment.
	 */
	public static final String ONE = "1";

	protected static final String TITLE = AspectMessages.getString("DiagnosticInError_TITLE");

	/**
	 * Keyed by the string from DiagUtils.getDiagnosticID; a missing key reads as NOT_IN_USE in
	 * getUsageFor. The field is final, so reloadDidCache updates it in place.
	 */
	private final Map<String, DidUsage> _didUsageCache;

	private static Logger logger = null;

	/**
	 * The logger is created on first use and then reused by every instance.
	 */
	private static Logger getLogger() {
		if(logger == null){
			logger = PlatformCorePlugin.getLogger(CreateDiagnosticController.class);
		}
		return logger;
	}

	/**
	 * ANDed with each call's verbose flag before a DID message is shown; messages are recorded
	 * either way.
	 */
	private final boolean displayUIMessages;

	/**
	 * @param displayClashesInUI
	 *            this parameter controls whether the diag id related messages will be shown in the gui
	 *            (true) or not (false - and also false in all headless operations)
	 */
	public CreateDiagnosticController(boolean displayClashesInUI, Project prj) {
		_diagnosticAspect = DiagPersistenceUtils.getDiagnosticsAspect(prj);
		displayUIMessages = displayClashesInUI;
		_didUsageCache = new HashMap<String, DidUsage>(400);
		// This must run after the aspect is set, because the reload reads the aspect's items.
		reloadDidCache(prj);
	}

	public CreateDiagnosticController(Project prj) {
		this(true, prj);
	}

	/** For the active project, with the diag id messages shown in the UI. */
	public CreateDiagnosticController() {
		this(true);
	}

	/** For the active project. */
	public CreateDiagnosticController(boolean displayClashesInUI) {
		this(displayClashesInUI, PlatformLogicPlugin.getProjectManager().getActiveProject());
	}

	/**
	 * Items come from the aspect fixed at construction, while prj supplies only the downloaded DID
	 * list. Example: a DID used by an item and also downloaded becomes DOWNLOADED_IN_USE, and one
	 * that is only downloaded becomes DOWNLOADED_NOT_IN_USE.
	 */
	public void reloadDidCache(Project prj) {
		HashMap<String, DidUsage> loadingItems = new HashMap<String, DidUsage>(400);
		// The map keeps the string for each DiagnosticID object, so the same object shared by
		// several items is converted once.
		Map<DiagnosticID, String> didsCache = new HashMap<DiagnosticID, String>(_diagnosticAspect.getDiagnosticItems().size());

		for (DiagnosticItem item : _diagnosticAspect.getDiagnosticItems()) {
			if(item.getPouLogicalAddress() == null) {
				// does not help anyone, skip
				continue;
			}
			final DiagnosticID diagnosticID = item.getDiagnosticID();
			String did = didsCache.get(diagnosticID);
			if(did == null){
				did = DiagUtils.getDiagnosticID(diagnosticID);
				didsCache.put(diagnosticID, did);
			}
			// Items sharing a DID fold into one entry, with no count of how many items use it.
			loadingItems.put(did, DidUsage.IN_USE);
		}

		DiagnosticIDInfoImpl diagIDInfos = DIDModelUtils.getDiagocticIDInfo(prj);
		// A project without DID info (none before its first build) has no downloaded DIDs; the
		// items collected above still go into the cache.
		final Set<String> dids = diagIDInfos == null ? new HashSet<String>() : asStringSet(diagIDInfos.getUsedDIDInProjectList());

		// Downloaded DIDs override the IN_USE state from the items, or add entries that no item
		// uses.
		for (String string : dids) {
			if(loadingItems.containsKey(string)){
				loadingItems.put(string, DidUsage.DOWNLOADED_IN_USE);
			} else {
				loadingItems.put(string, DidUsage.DOWNLOADED_NOT_IN_USE);
			}
		}
		// Keys missing from the fresh load are removed after the merge, including TO_BE_USED
		// entries that aboutToBeUsed added and that no item or downloaded DID backs yet.
		List<String> unusedKeys = new ArrayList<String>(_didUsageCache.keySet());
		unusedKeys.removeAll(loadingItems.keySet());
		_didUsageCache.putAll(loadingItems);
		for (String unused : unusedKeys) {
			_didUsageCache.remove(unused);
		}
	}

	/**
	 * Converts the DID type from the used-DID model into the same string keys used for aspect
	 * items, so both sources can be matched in one map.
	 */
	private static Set<String> asStringSet(Iterable<com.dravera.pas.diag.did.model.DiagnosticID> usedDIDsInProjectList) {
		final Set<String> dids = new HashSet<String>();
		for (com.dravera.pas.diag.did.model.DiagnosticID did : usedDIDsInProjectList) {
			dids.add(DiagUtils.getDiagnosticID(did));
		}
		return dids;
	}

	public DiagnosticItem createDiagnostic(final CreateDiagnosticParameter parameters) {
		// The item is built and added first; the whole aspect is then saved.
		final DiagnosticItem item = createDiagnosticNoSave(parameters);
		DiagPersistenceUtils.saveDiagnosticsAspect(_diagnosticAspect);
		return item;
	}

	public DiagnosticItem createDiagnosticNoSave(final CreateDiagnosticParameter parameters) {
		// The new item holds one decider config, and that config owns the DiagnosticInformation
		// that the location, scope, priority and remedy steps below fill in.
		final DiagnosticItem diagnostic = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
		DiagnosticInfoDeciderConfig diagInfoDeciderConfig = DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig();
		DiagnosticInformation diagInformation = DiagnosticFactory.eINSTANCE.createDiagnosticInformation();
		diagInfoDeciderConfig.setDiagnosticInformation(diagInformation);
		if (parameters.getLogicalAddressLink() != null) {
			diagInfoDeciderConfig.setId(parameters.getLogicalAddressLink().toString());
		}
		diagnostic.getDiagnosticInfoDeciderConfigs().add(diagInfoDeciderConfig);
		diagnostic.setName(parameters.getDiagnosticName());
		// The item gets its own copy of the condition; the copy's variable address drives the
		// location step, and the parameters keep the original.
		final Condition conditionCopy = EcoreUtil.copy(parameters.getSetCondition());
		diagnostic.setSetCondition(conditionCopy);
		diagnostic.setCreationDate(parameters.getCreationDate());
		diagnostic.setLastModificationDate(parameters.getCreationDate());
		diagnostic.setComment(parameters.getComment());
		diagnostic.setAuthor(parameters.getAuthor());
		diagInformation.setShortText(parameters.getMessageText());
		diagInformation.setSuppressionTime(parameters.getSuppressionTime());

		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_diagnosticAspect);

		try {
			SetLocationOperation setLocationOper = new SetLocationOperation(project, diagInformation, parameters.getLocationInformation(), conditionCopy.getVariableLogicalAddress());
			// A failed location step is only logged, and creation goes on without the location.
			setLocationOper.execute(null, null);
		} catch (ExecutionException e1) {
			ExceptionLogger.logException(e1);
			getLogger().error(e1);
		}
		
		diagnostic.setEnabled(parameters.isEnabled());
		// The copy is registered through addDID, so the map marks it IN_USE, or DOWNLOADED_IN_USE
		// if it was downloaded before; afterwards the parameters' DID object is deleted, so
		// callers must not use it again.
		final DiagnosticID copyDID = SaveUtils.copyDID(parameters.getDid());
		diagnostic.setDiagnosticID(copyDID);
		addDID(copyDID);
		// old did object would be still kept in memory if not deleted here
		EcoreUtil.delete(parameters.getDid());
		// Interface name and display name both start as the item name; the marker texts below use
		// the display name.
		diagnostic.setInterfaceName(diagnostic.getName());
		diagnostic.setDisplayName(diagnostic.getName());
		diagnostic.setAspectID(1);
		diagnostic.setSafetytype(Safetytype.STANDARD);
		
		// Scope and priority are copied into the information before the item joins the aspect.
		setScopeAndPriorityLists(parameters.getRecordedMessages(), parameters.getPriority(), parameters.getScope(), diagInformation, parameters.getCreationType().isBackupOrPaste());
		
		final IUndoableOperation operation;
		// With no remedy list, the item gets an empty one. Otherwise the list is copied through a
		// paste resolver, and the resolver's slot moves are then applied to the new item.
		if (parameters.getRemedyList() == null) {
			diagInformation.setRemedyList(DiagnosticFactory.eINSTANCE.createRemedyList());
		}
		else{
			final PSRInterProjectPasteResolver interProjectPasteResolver = new PSRInterProjectPasteResolver();
			setRemedyList(copyRemedyList(interProjectPasteResolver, parameters.getRemedyList()), diagInformation);
			interProjectPasteResolver.processSlotMoves(diagnostic);
		}
		// The item joins the aspect only inside this transaction on the project's editing domain.
		// The POU link is set, and link listeners notified, only when the parameters carry a link.
		operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(), "Add Diagnostic") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				_diagnosticAspect.getChildren().add(diagnostic);
				_diagnosticAspect.getDiagnosticItems().add(diagnostic);
				if (parameters.getLogicalAddressLink() != null) {
					diagnostic.setPouLogicalAddress(parameters.getLogicalAddressLink());
					PlatformLinkNotifier.getInstance().notifyLinksAdded(PlatformLogicPlugin.getProjectManager().getPasProject(diagnostic.getProject()),
							Link.Domain.DIAGNOSTICS, new ArrayList<Link>(Arrays.asList(new Link[] { parameters.getLogicalAddressLink() })));
				}
				return Status.OK_STATUS;
			}
		};

		try {
			// If the operation fails, the error is logged and the item is still returned and
			// validated, even though it may not be in the aspect.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e);
		}
		try{
			// The type and values checked come from the parameters' condition, while the variable
			// address comes from the item's copied condition. Any runtime error becomes one
			// general problem marker on the item, not a failure of creation.
			validateCondition(parameters.getSetCondition(), diagnostic);
		}
		catch(RuntimeException e){
			DiagProblemMarkerUtils.createMarker(diagnostic, NLS.bind(AspectMessages.getString("DiagnosticInError_GENERAL_PROBLEM"), diagnostic.getDisplayName()),  "DIAGNOSTIC "+diagnostic.getDisplayName());
		}
		return diagnostic;
	}

	public RemedyList copyRemedyList(PSRInterProjectPasteResolver psrResolver, RemedyList remedyList) {
		// Copy and original hold the same remedies in the same order, so index i refers to the
		// same remedy in both.
		final RemedyList remedyListCopy = EcoreUtil.copy(remedyList);
		final Project project = _diagnosticAspect.getProject();

		for (int i = 0; i < remedyListCopy.getRemedies().size(); ++i) {

			try {
				// The copy's responsibility and scope are set to the project's PSR objects that
				// carry the original remedy's numbers. A failure is logged and the clash handling
				// below still runs for that remedy.
				SetRemedyRespOperation setRemedyRespOper = new SetRemedyRespOperation(PSRModelObjectRetriever.getInstance().getPSRObject(PSRTableContentProvider.PSRType.RESPONSIBILITY, remedyList.getRemedies().get(i).getResponsibility().getNumber(), project), remedyListCopy.getRemedies().get(i));
				setRemedyRespOper.execute(null, null);

				SetRemedyScopeOperation setRemedyScopeOper = new SetRemedyScopeOperation(PSRModelObjectRetriever.getInstance().getPSRObject(PSRTableContentProvider.PSRType.SCOPE, remedyList.getRemedies().get(i).getScope().getNumber(), project), remedyListCopy.getRemedies().get(i));
				setRemedyScopeOper.execute(null, null);
			} catch (ExecutionException ex) {
				ExceptionLogger.logException(ex);
				ex.printStackTrace();
			}

			// The resolver works on fresh copies of the original's responsibility and scope, so
			// the original list is never changed. Names that clash in the target project are
			// collected into an ordered map, which processClashes then handles.
			final PSRListItem responsibilityFromOriginal = EcoreUtil.copy(remedyList.getRemedies().get(i).getResponsibility());
			LinkedHashMap<String, PSRListItem> updatedNameToClashingRespsItemMap = new LinkedHashMap<String, PSRListItem>();
			updatedNameToClashingRespsItemMap = psrResolver.processScopeOrResponsibility(updatedNameToClashingRespsItemMap, responsibilityFromOriginal, PSRTableContentProvider.PSRType.RESPONSIBILITY, project);
			psrResolver.processClashes(updatedNameToClashingRespsItemMap, PSRTableContentProvider.PSRType.RESPONSIBILITY);

			final PSRListItem scopeFromOriginal = EcoreUtil.copy(remedyList.getRemedies().get(i).getScope());
			LinkedHashMap<String, PSRListItem> updatedNameToClashingScopesItemMap = new LinkedHashMap<String, PSRListItem>();
			updatedNameToClashingScopesItemMap = psrResolver.processScopeOrResponsibility(updatedNameToClashingScopesItemMap, scopeFromOriginal, PSRTableContentProvider.PSRType.SCOPE, project);
			psrResolver.processClashes(updatedNameToClashingScopesItemMap, PSRTableContentProvider.PSRType.SCOPE);
		}
		return remedyListCopy;
	}

	private void setScopeAndPriorityLists(RecordedMessages recordedMessages, final PSRListItem priority, final PSRListItem scope, final DiagnosticInformation diagInformation, boolean pasteOrBackup) {
		// Scope is set before priority in a single try, so a scope failure also skips the priority
		// step; both get copies, so the passed items stay where they are.
		try {

			SetScopeOperation setScopeOper = new SetScopeOperation(EcoreUtil.copy(scope), diagInformation);
			setScopeOper.execute(null, null);

			SetPriorityOperation setPriorOper = new SetPriorityOperation(EcoreUtil.copy(priority), diagInformation);
			setPriorOper.execute(null, null);

		} catch (ExecutionException ex) {
			ex.printStackTrace();
			ExceptionLogger.logException(ex);
		}
	}

	private void setRemedyList(final RemedyList remedyList, final DiagnosticInformation diagInformation) {
		// This runs on the workspace editing domain, unlike the item's own insertion, and any
		// exception is only logged.
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				diagInformation.setRemedyList(remedyList);
				return Status.OK_STATUS;
			}
		};

		try {
			operation.execute(null, null);
		} catch (Exception ex) {
			ex.printStackTrace();
			ExceptionLogger.logException(ex);
		}
	}

	/**
	 * Brings an existing diagnostic's information up to a library's: the priority and scope with
	 * these numbers in the POU's project (the library's names for them are not taken over: the
	 * project names its own lists) and a copy of the remedy list, as createDiagnostic sets them.
	 */
	public void updateDiagnostic(DiagnosticInformation diagInformation, int priorityNumber, String priorityName,
			int scopeNumber, String scopeName, IMInterface pou, RemedyList remedyList) {
		Project project = pou.getProject();
		// Lookups use the POU's project, so numbers are mapped onto that project's own priority
		// and scope lists.
		PSRListItem priority = PSRModelObjectRetriever.getInstance().getPSRObject(PSRTableContentProvider.PSRType.PRIORITY, priorityNumber, project);
		PSRListItem scope = PSRModelObjectRetriever.getInstance().getPSRObject(PSRTableContentProvider.PSRType.SCOPE, scopeNumber, project);
		setScopeAndPriorityLists(RecordedMessages.create(), priority, scope, diagInformation, true);
		if (remedyList != null) {
			// Without a remedy list, the information keeps its current remedies.
			setRemedyList(copyRemedyList(new PSRInterProjectPasteResolver(), remedyList), diagInformation);
		}
	}

	/**
	 * Sends the notifier's new-diagnostic event, which listeners receive for both creation and
	 * modification.
	 */
	public static void notifyDiagnosticModified() {
		final CreateDiagnosticNotifier diagnosticNotifier = new CreateDiagnosticNotifier();
		diagnosticNotifier.notifyNewDiagnosticCreated();
	}

	/**
	 * Reports results only through problem markers and range codes on the item; nothing is
	 * returned. A missing or unresolved variable gets its own marker and stops the checks.
	 */
	public static void validateCondition(Condition condition, DiagnosticItem diagnostic) {
		diagnostic.getPouLogicalAddress();
		final ConditionType conType = condition.getConditionType();

		if(diagnostic.getSetCondition().getVariableLogicalAddress() == null){
			DiagProblemMarkerUtils.createMarker(diagnostic, NLS.bind(AspectMessages.getString("DiagnosticInError_NO_VARIABLE"), diagnostic.getDisplayName()), "DIAGNOSTIC "+diagnostic.getDisplayName() );
			return;
		}
		IMInterface imInterface = LinkResolverService.getInstance().resolve(PlatformLogicPlugin.getProjectManager().getPasProject(diagnostic), diagnostic.getSetCondition().getVariableLogicalAddress()).getInterface();
		if (imInterface == null)
		{
			DiagProblemMarkerUtils.createMarker(diagnostic, NLS.bind(AspectMessages.getString("DiagnosticInError_VARIABLE_NOT_EXIST"), diagnostic.getDisplayName()), "DIAGNOSTIC "+diagnostic.getDisplayName() );
			return;			
		}
		// The resolved interface is assumed to be a variable; another kind would throw
		// ClassCastException here.
		IMAbstractVariable variable = (IMAbstractVariable) imInterface;

		// range codes: 0 = valid, 3 = lower bound out of range, 4 = higher bound out of range, 5 = set/reset condition error
		boolean isValid = true;
		// For VALUE, only numeric, WORD and BYTE types are checked. An unknown type (no range) or
		// a missing value is marked invalid, and a value outside the type's range is too; a valid
		// value makes no marker call.
		if (conType == ConditionType.VALUE) {

			final String datatype = DatatypeUtilities.getStringForDatatype(variable.getDatatype());
			if(DatatypeUtilities.isNumType(datatype) || datatype.contains("WORD") || datatype.contains("BYTE"))
			{
			final Range validRange = ValidRanges.getRange(DatatypeUtilities.getStringForDatatype(variable.getDatatype()));
			final BigDecimal valueAnal = condition.getValueAnal();

			if (validRange == null || valueAnal == null) {
				if (validRange == null) {
					getLogger().warn(String.format("An unknown data type (%s) has been specified. Can't validate diagnostic condition", datatype));
				}
				isValid = false;
				DiagProblemMarkerUtils.updateConditionProblemMarker(diagnostic, isValid);
			} else if (!validRange.isValid(valueAnal)) {
				isValid = false;
				DiagProblemMarkerUtils.updateConditionProblemMarker(diagnostic, isValid);
			}
			}
		} else if (conType == ConditionType.RANGE) {
			// Unlike the VALUE branch, a null range here throws NullPointerException at the first
			// isValid call. createDiagnosticNoSave turns that into its general marker.
			final Range validRange = ValidRanges.getRange(DatatypeUtilities.getStringForDatatype(variable.getDatatype()));
			if (!validRange.isValid(condition.getRangeLow())) {
				isValid = false;
				DiagProblemMarkerUtils.updateConditionProblemMarker(diagnostic, isValid);
			}
			if (!validRange.isValid(condition.getRangeHigh())) {
				isValid = false;
				DiagProblemMarkerUtils.updateConditionProblemMarker(diagnostic, isValid);
			}
			
			if (condition.getRangeLow().compareTo(validRange.getLowValue()) < 0 && !condition.getRangeLowOperator().isEmpty()) {
				ConditionSection.validateRangeValue(3, diagnostic);
			} else if (condition.getRangeHigh().compareTo(validRange.getHighValue()) > 0 && !condition.getRangeHighOperator().isEmpty()) {
				ConditionSection.validateRangeValue(4, diagnostic);
			} else {
				boolean rangeValid = Range.isValid(condition.getRangeLow(), condition.getRangeHigh());
				if (rangeValid) {
					ConditionSection.validateRangeValue(0, diagnostic);
				} else {
					ConditionSection.validateRangeValue(5, diagnostic);
				}
			}
		} else if (conType == ConditionType.HYSTERESIS) {
			final Range validHysteresisRange = ValidRanges.getRange(DatatypeUtilities.getStringForDatatype(variable.getDatatype()));
			if (!validHysteresisRange.isValid(condition.getHsyteresisLow())) {
				isValid = false;
				DiagProblemMarkerUtils.updateConditionProblemMarker(diagnostic, isValid);
			}
			if (!validHysteresisRange.isValid(condition.getHysteresisHigh())) {
				isValid = false;
				DiagProblemMarkerUtils.updateConditionProblemMarker(diagnostic, isValid);
			}
			// When set/reset is inverted, the roles swap. Low is tested against the type's high
			// value (above gives 3), high is tested against the low value (below gives 4), and
			// Range.isValid receives (high, low).
			final boolean invertLowAndHigh = condition.isHysteresisSetOrReset();
			if ((invertLowAndHigh ? (condition.getHsyteresisLow().compareTo(validHysteresisRange.getHighValue()) > 0) : (condition.getHsyteresisLow().compareTo(validHysteresisRange.getLowValue()) < 0)) && !condition.getRangeLowOperator().isEmpty()) {
				ConditionSection.validateRangeValue(3, diagnostic);
			} else if ((invertLowAndHigh ? (condition.getHysteresisHigh().compareTo(validHysteresisRange.getLowValue()) < 0) : (condition.getHysteresisHigh().compareTo(validHysteresisRange.getHighValue()) > 0)) && !condition.getRangeHighOperator().isEmpty()) {
				ConditionSection.validateRangeValue(4, diagnostic);
			} else {
				final boolean rangeValid;
				if (invertLowAndHigh) {
					rangeValid = Range.isValid(condition.getHysteresisHigh(), condition.getHsyteresisLow());
				} else {
					rangeValid = Range.isValid(condition.getHsyteresisLow(), condition.getHysteresisHigh());
				}
				if (rangeValid) {
					ConditionSection.validateRangeValue(0, diagnostic);
				} else {
					ConditionSection.validateRangeValue(5, diagnostic);
				}
			}
		}
	}

	/**
	 * Reserves a DID before any item uses it: isUniqueDID reports it as taken, and
	 * replaceToUniqueDID steps past it. removeDID turns it into DOWNLOADED_NOT_IN_USE, and
	 * reloadDidCache drops it unless an item or the downloaded list still has it.
	 */
	public void aboutToBeUsed(DiagnosticID diagnosticID) {
		_didUsageCache.put(DiagUtils.getDiagnosticID(diagnosticID), DidUsage.TO_BE_USED);
	}

	/**
	 * Never returns null: a DID missing from the map is reported as NOT_IN_USE.
	 */
	public DidUsage getUsageFor(DiagnosticID diagnosticID) {
		DidUsage result = _didUsageCache.get(DiagUtils.getDiagnosticID(diagnosticID));
		if (result == null) {
			return DidUsage.NOT_IN_USE;
		}
		return result;
	}

	/**
	 * Any entry counts as taken here, even DOWNLOADED_NOT_IN_USE, which replaceToUniqueDID still
	 * accepts on its first try.
	 */
	public boolean isUniqueDID(DiagnosticID diagnosticID) {
		return !_didUsageCache.containsKey(DiagUtils.getDiagnosticID(diagnosticID));
	}

	/**
	 * Missing or NOT_IN_USE becomes IN_USE, and DOWNLOADED_NOT_IN_USE becomes DOWNLOADED_IN_USE.
	 * IN_USE, DOWNLOADED_IN_USE and TO_BE_USED stay as they are, so repeat calls change nothing.
	 */
	public void addDID(DiagnosticID diagnosticID) {
		final String key = DiagUtils.getDiagnosticID(diagnosticID);
		final DidUsage previous = _didUsageCache.get(key);
		if (previous == null || DidUsage.NOT_IN_USE.equals(previous)) {
			_didUsageCache.put(key, DidUsage.IN_USE);
		} else if (DidUsage.DOWNLOADED_NOT_IN_USE.equals(previous)) {
			_didUsageCache.put(key, DidUsage.DOWNLOADED_IN_USE);
		}
	}

	/**
	 * DOWNLOADED_IN_USE and TO_BE_USED fall back to DOWNLOADED_NOT_IN_USE, and other entries are
	 * removed. Because there is no count, removing one of two items that share a DID frees it for
	 * both.
	 */
	public void removeDID(DiagnosticID diagnosticID) {
		final String key = DiagUtils.getDiagnosticID(diagnosticID);
		final DidUsage previous = _didUsageCache.get(key);
		if (DidUsage.DOWNLOADED_NOT_IN_USE.equals(previous)) {
			// nothing changes here
			return;
		}
		if (DidUsage.DOWNLOADED_IN_USE.equals(previous) || DidUsage.TO_BE_USED.equals(previous)) {
			_didUsageCache.put(key, DidUsage.DOWNLOADED_NOT_IN_USE);
		} else {
			_didUsageCache.remove(key);
		}
	}
	/**
	 * Shows the message in the UI only if this controller was built to display it.
	 */
	public DidReplacementResult replaceToUniqueDIDVerbose(final RecordedMessages messages, DiagnosticID diagnosticID) {
		return replaceToUniqueDID(messages, diagnosticID, true);
	}

	/**
	 * Records any message without showing it.
	 */
	public DidReplacementResult replaceToUniqueDIDQuiet(final RecordedMessages messages, DiagnosticID diagnosticID) {
		return replaceToUniqueDID(messages, diagnosticID, false);
	}

	/**
	 * Changes diagnosticID in place and keeps a copy of the starting value for the message. The
	 * first pass accepts NOT_IN_USE or DOWNLOADED_NOT_IN_USE, and later passes accept only
	 * NOT_IN_USE; the accepted DID is registered through addDID before returning.
	 */
	public DidReplacementResult replaceToUniqueDID(final RecordedMessages messages, DiagnosticID diagnosticID, boolean verbose) {
		final DiagnosticID original = EcoreUtil.copy(diagnosticID);
		for (int counter = 0; counter <= MAX_ITERATIONS; ++counter) {
			DidReplacementResult result = null;

			DidUsage usage = getUsageFor(diagnosticID);
			if (usage == null || DidUsage.NOT_IN_USE.equals(usage)) {
				result = DidReplacementResult.UNIQUE;
			}
			if (DidUsage.DOWNLOADED_NOT_IN_USE.equals(usage) && counter == 0) {
				result = DidReplacementResult.PREVIOUSLY_DOWNLOADED;
			}
			if (result != null) {
				addDID(diagnosticID);
				if (result.hasMessage()) {
					messages.recordAndDisplayMessage(TITLE, result.getMessage(original), null, displayUIMessages && verbose);
				}
				return result;
			}
			// Example: class 9999 with number 5 is taken, so the next candidate is class 1 with
			// number 6.
			increment(diagnosticID);
			// On the last pass the DID is set to 0/0 and NO_SPACE_LEFT is returned, so the loop
			// always returns from inside.
			if (counter >= MAX_ITERATIONS) {
				setZero(diagnosticID);
				return DidReplacementResult.NO_SPACE_LEFT;
			}
		}
		// we usually don't get here
		return null;
	}

	private void setZero(DiagnosticID diagnosticID) {
		diagnosticID.setClassPart(ZERO);
		diagnosticID.setNumberPart(ZERO);
	}

	private void increment(final DiagnosticID diagnosticID) {
		// Each step is its own transaction on the workspace editing domain, so a long search runs
		// one transaction per candidate.
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Add Diagnostic") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// The class part is the one that changes fastest. A number part at MAX_ID wraps to
				// ONE along with the class, so after 9999/9999 the sequence continues at 1/1.
				int classPart = Integer.parseInt(diagnosticID.getClassPart());
				// This method doesn't verify if the DID has been taken !!!
				if (classPart < MAX_ID) {
					diagnosticID.setClassPart(String.valueOf(++classPart));
				} else {
					// class part is at its maximum: wrap it and advance the number part
					diagnosticID.setClassPart(ONE);
					int numberPart = Integer.parseInt(diagnosticID.getNumberPart());
					if (numberPart < MAX_ID) {
						diagnosticID.setNumberPart(String.valueOf(++numberPart));
					} else {
						diagnosticID.setNumberPart(ONE);
					}
				}
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e);
		}
	}

	/**
	 * Returns null, and records nothing, when there is no clash.
	 */
	public DidClashDescription bumpDIDIfPossible(final RecordedMessages messages, DiagnosticID did, IMInterface pou, final boolean verbose) {
		final DiagnosticID original = EcoreUtil.copy(did);
		DidClashDescription result = null;
		{
			DiagnosticItem localDiag = null;
			// Items are searched in the POU's aspect. The DID map that replaceToUniqueDID consults
			// is still the one loaded for this controller.
			DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(pou);
			EList<DiagnosticItem> dis = diagAspect.getDiagnosticItems();
			for (DiagnosticItem di : dis) {
				DiagnosticID takenDID = di.getDiagnosticID();
				if (takenDID == null) {
					continue;
				}
				// Number and class are compared as text, and kind with ==. The first matching item
				// wins.
				if (takenDID.getNumberPart().contentEquals(did.getNumberPart()) && takenDID.getClassPart().contentEquals(did.getClassPart()) && takenDID.getKindPart() == did.getKindPart()) {
					localDiag = di;
					break;
				}
			}
			if (localDiag != null) {
				final IMInterface diagPou = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(localDiag);
				// A local clash moves the existing item's DID, not the incoming one, and does so
				// quietly. A clash with an item whose POU is in a library leaves both DIDs
				// unchanged and only warns.
				if (diagPou == null || !diagPou.isInLibrary()) {
					replaceToUniqueDID(messages, localDiag.getDiagnosticID(), false);
					result = DidClashDescription.LOCAL_CLASH;
				} else {
					result = DidClashDescription.LIB_CLASH_WARNING;
				}
			} else {
				final Project project = PlatformLogicPlugin.getProjectManager().getPasProject(pou).getModel();
				{
					// make sure the used DID model exists before reading it
					PBaseObject diagIDInfos = (PBaseObject) project.getChild(DiagnosticIDInfoImpl.class);
					// When the project has no used-DID model, one is built first. The child is
					// then read again and may still be absent, in which case no deployed clash is
					// reported.
					if (diagIDInfos == null) {
						final ProjectProviderUsedDIDModel providerModel = new ProjectProviderUsedDIDModel();
						providerModel.initModel(project);
					}
				}
				DiagnosticIDInfoImpl didInfo = project.getChild(DiagnosticIDInfoImpl.class);

				if (didInfo != null) {
					EList<com.dravera.pas.diag.did.model.DiagnosticID> dids = didInfo.getUsedDIDInProjectList();
					for (com.dravera.pas.diag.did.model.DiagnosticID used : dids) {
						if (used == null) {
							continue;
						}
						if (used.getNumberPart().contentEquals(did.getNumberPart()) && used.getClassPart().contentEquals(did.getClassPart()) && used.getKindPart() == did.getKindPart()) {
							// A match against a deployed DID moves the incoming DID itself to the
							// next free value.
							replaceToUniqueDID(messages, did, false);
							result = DidClashDescription.DEPLOYED_WARNING;
							break;
						}
					}
				}
			}
		}
		if (result == null) {
			return null;
		}
		// The message describes the DID as it was before any change, using the copy taken on
		// entry.
		final String message = result.getMessage(original);
		messages.recordAndDisplayMessage(TITLE, message, null, verbose && displayUIMessages);
		return result;
	}
}
