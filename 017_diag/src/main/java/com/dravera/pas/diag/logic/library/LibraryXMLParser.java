/*
 * Imports the diagnostics stored with a library element, a "diagnostics/" folder holding
 * diagnosticsV21.xml plus resource files, as diagnostic items of a project.
 * createDiagnosticsFromLibraryElement reads the file, builds each item through
 * CreateDiagnosticController, flags it as coming from a library inside an EMF operation, and saves
 * the diagnostics aspect once at the end. recreateDiagnostics deletes the items tied to a library
 * block, re-imports them from the new version, and carries over the extra decider configs of the
 * old items, matched by diagnostic name. A static map keyed by POU name caches lightweight item
 * lists for blocks that exist only in a referenced library, and each import path evicts the entry
 * for its POU.
 */
package com.dravera.pas.diag.logic.library;

import com.dravera.pas.diag.ui.aspect.DiagnosticFileReader;
import com.dravera.pas.diag.ui.aspect.handlers.PSRInterProjectPasteResolver;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.aspect.util.CreationType;
import com.dravera.pas.diag.ui.aspect.util.DeleteTreeItems;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.iec1131.dataservices.IEC1131DiagnosticsFacade;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryResourceManager;
import com.dravera.pas.librarymanagement.internal.LibraryElementStructureManagement;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.xml.sax.SAXException;

public class LibraryXMLParser {

	/**
	 * Shared by all instances. Filled only by getTempLibraryDiagnostics for POUs found in the
	 * referenced library. Emptied per POU by updateCache after an import or a recreation, so a
	 * later lookup rebuilds the list.
	 */
	private static Map<String, Collection<IMInterface>> transientLibDiagCache = new HashMap<String, Collection<IMInterface>>();

	/**
	 * One recorder shared by every import. It is passed both to the DID bump and to each
	 * CreateDiagnosticParameter.
	 */
	private static RecordedMessages messages = RecordedMessages.create();

	public LibraryXMLParser() {

	}

	/**
	 * The items are created and saved first, and the cache is evicted last, so the next
	 * getTempLibraryDiagnostics call for this POU name does not return a list built before the
	 * import.
	 */
	public void createDiagnosticsFromLibraryElement(LibraryElement element, IMInterface pou, boolean upgrade) throws ParserConfigurationException, SAXException, IOException {
		IPath elementRoot = LibraryElementStructureManagement.getElementRoot(element);
		IPath diagDir = elementRoot.append("diagnostics/");
		createDiagnosticItems(diagDir, pou, upgrade);
		updateCache(pou.getInterfaceName());
	}

	/**
	 * Lookup order is the cache, then the project library, then the referenced library. An empty
	 * list comes back when the project has no project library or the POU is in neither library.
	 * POUs in the project library return the live connected diagnostics and are never cached.
	 * Referenced-only POUs get temporary items that are cached under pouName.
	 */
	public Collection<IMInterface> getTempLibraryDiagnostics(String pouName, IProject prj) {
		if(transientLibDiagCache.containsKey(pouName)) {
			return transientLibDiagCache.get(pouName);
		} else {
			ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
			Library projectLib = libraryManager.getProjectLibrary(prj);
			Library referencedLib = libraryManager.getProjectReferencedLibrary(prj);
			if(projectLib == null) {
				return new ArrayList<IMInterface>();
			}
			if(projectLib.getElementById(pouName) == null) {
				List<LibraryElement> refLibElem = referencedLib.getElementById(pouName);
				if (refLibElem == null || refLibElem.isEmpty()) {
					return new ArrayList<IMInterface>();
				}
				// Only the first matching referenced element is used.
				Collection<IMInterface> ims = translateDiagToIMInterface(createTempDiagnostics(refLibElem.get(0), prj));
				transientLibDiagCache.put(pouName, ims);
				return ims;
			} else {
				IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(prj.getName());
				List<String> pouList = new ArrayList<>();
				pouList.add(pouName);
				return translateDiagToIMInterface(DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToLibraryBlock(pouList, project));
			}
		}
	}

	/**
	 * Copies into a new list sized to the input, so callers cannot change the collection they were
	 * given.
	 */
	private Collection<IMInterface> translateDiagToIMInterface(Collection<DiagnosticItem> diagnostics) {
		List<IMInterface> ims = new ArrayList<IMInterface>(diagnostics.size());
		ims.addAll(diagnostics);
		return ims;
	}

	/**
	 * Builds items that are never saved and carry only their translated name, plus one empty
	 * decider config each. Any exception while reading the XML returns the still-empty list
	 * instead of propagating.
	 */
	private Collection<DiagnosticItem> createTempDiagnostics(LibraryElement element, IProject prj ) {
		List<DiagnosticItem> list = new ArrayList<DiagnosticItem>();
		IPath elementRoot = LibraryElementStructureManagement.getElementRoot(element);
		IPath diagDir = elementRoot.append("diagnostics/");

		DiagnosticFileReader fileReader = DiagnosticFileReader.getInstance();
		IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(prj.getName());
		// The resource files must be loaded before the loop so that getTranslatedValue can resolve
		// the item names.
		fileReader.readResourceFiles(diagDir, DiagPersistenceUtils.getDiagnosticsAspect(project.getModel()));

		IPath diagXmlFile = diagDir.append("diagnosticsV21.xml");
		List<LibraryDiagnosticItem> createLibraryDIsFromFile;
		try {
			createLibraryDIsFromFile = LibraryDiagnosticItem.createLibraryDIsFromFile(diagXmlFile);
		} catch (Exception e) {
			return list;
		}
		for (LibraryDiagnosticItem di : createLibraryDIsFromFile) {
			DiagnosticItem diagnostic = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
			DiagnosticInfoDeciderConfig diagInfoDeciderConfig = DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig();
			diagnostic.getDiagnosticInfoDeciderConfigs().add(diagInfoDeciderConfig);
			String translatedValue = fileReader.getTranslatedValue(di.name);
			diagnostic.setInterfaceName(translatedValue);
			diagnostic.setDisplayName(translatedValue);
			diagnostic.setName(translatedValue);
			list.add(diagnostic);
		}
		return list;
	}

	/**
	 * Unlike createTempDiagnostics, this path lets a failure to read diagnosticsV21.xml propagate
	 * to the caller. Each item is created without saving, and the aspect is saved once after the
	 * loop.
	 */
	private void createDiagnosticItems(IPath dir, IMInterface pou, boolean upgrade) throws ParserConfigurationException, SAXException, IOException {
		DiagnosticFileReader fileReader = DiagnosticFileReader.getInstance();
		Project project = pou.getProject();
		DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(project);
		// Loading the resource files first makes the priority, scope, responsibility and
		// translation lookups below work against this folder.
		fileReader.readResourceFiles(dir, diagAspect);
		CreateDiagnosticController ctrl = new CreateDiagnosticController(project);

		IPath diagXmlFile = dir.append("diagnosticsV21.xml");
		PSRListItem priority;
		PSRListItem scope;
		List<LibraryDiagnosticItem> createLibraryDIsFromFile = LibraryDiagnosticItem.createLibraryDIsFromFile(diagXmlFile);
		// The lower-cased POU name is combined with each text reference to form the resource keys
		// for message and remedy texts.
		String pouNameLower = pou.getInterfaceName().toLowerCase();
		for (LibraryDiagnosticItem di : createLibraryDIsFromFile) {
			priority = fileReader.findPriority(di.prioRef, dir, diagAspect);
			scope = fileReader.findScope(di.scopeRef, dir, diagAspect, false);

			List<LibraryRemedy> remedies = di.remedies;
			RemedyList list = DiagnosticFactory.eINSTANCE.createRemedyList();
			for (LibraryRemedy r : remedies) {
				Remedy remedy = DiagnosticFactory.eINSTANCE.createRemedy();
				PSRListItem responsibility = fileReader.findResponsibility(r.respRef, dir, diagAspect);
				// A remedy whose responsibility reference is not found falls back to the "RESP1"
				// entry.
				if(responsibility == null) {
					responsibility = fileReader.findResponsibility("RESP1", dir, diagAspect);
				}
				remedy.setResponsibility(responsibility);

				remedy.setScope(fileReader.findScope(r.scopeRef, dir, diagAspect, true));
				remedy.setText(LibraryResourceManager.generateResourceKey(r.textRef, pouNameLower));

				remedy.setLocation(createLocInfo(r.locationInformation, pou, fileReader));
				list.getRemedies().add(remedy);
			}

			String msg = LibraryResourceManager.generateResourceKey(di.textRef, pouNameLower);
			Link pouLink = new Link(di.POULogicalAddress);

			// The expected form has milliseconds and a numeric zone offset, for example seconds
			// "…:05.123+0100". An unparsable or differently formatted timestamp falls back to the
			// current time rather than aborting the import.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
			Date creation;
			try {
				creation = df.parse(di.creationTimeStamp);
			} catch (ParseException e) {
				creation = new Date();
			}

			final DiagnosticItem diagItem;
			DiagnosticID did = createDID(di);
			// On a DID clash the controller tries to bump the number. During an upgrade the last
			// flag is passed as false.
			if (!ctrl.isUniqueDID(did)) {
				ctrl.bumpDIDIfPossible(messages, did, pou, !upgrade);
			}

			// A non-numeric delay makes Double.parseDouble throw NumberFormatException. That ends
			// the loop before the single save at the end.
			diagItem = ctrl.createDiagnosticNoSave(CreateDiagnosticParameter.createUsing(messages).setAuthor(di.author).setComment(di.comment).setCreationDate(creation)
				.setCreationType(CreationType.PASTE).setDiagnosticName(fileReader.getTranslatedValue(di.name)).setDid(did).setEnabled(di.enabled)
				.setLocationInformation(createLocInfo(di.locationInformation, pou, fileReader)).setLogicalAddressLink(pouLink).setMessageText(msg).setPou(pou)
				.setPriority(priority).setRemedyList(list).setScope(scope).setSetCondition(createCondition(di.condition)).setSuppressionTime(Double.parseDouble(di.delay)));

			// The library flag is set in its own operation on the project's transactional editing
			// domain. Execution errors are only logged, so in that case the item stays without the
			// flag.
			IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getPasProject(project).getTransactionalEditingDomain(), "Setting diag origin as library") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws org.eclipse.core.commands.ExecutionException {
					diagItem.setInLibrary(true);
					return Status.OK_STATUS;
				}

			};
			try {
				operation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}
			// The PSR clash check runs on the finished item, after the flag has been set.
			new PSRInterProjectPasteResolver().checkIncomingDiagnosticForPSRClashes(diagItem, project);
		}
		// Saved once for all items, then the editor is refreshed.
		DiagPersistenceUtils.saveDiagnosticsAspect(diagAspect);
		GUIUtils.refreshDiagEditor();
	}
	
	/**
	 * The old version contributes only its logical address, which is used to find the POU whose
	 * diagnostics are replaced.
	 */
	public void recreateDiagnostics(LibraryElement oldVersion, LibraryElement newVersion, IPasProject pasProject) throws ParserConfigurationException, SAXException, IOException {
		recreateDiagnostics(new Link(oldVersion.getLogicalAddress()), newVersion, pasProject);
	}

	/**
	 * The same element supplies both the address of the existing POU and the new diagnostics
	 * content.
	 */
	public void recreateDiagnosticsFromR1(LibraryElement library, IPasProject pasProject) throws ParserConfigurationException, SAXException, IOException {
		recreateDiagnostics(new Link(library.getLogicalAddress()), library, pasProject);
	}
	
	/**
	 * Steps: resolve the POU, collect the diagnostics of every POU tied to the library element,
	 * keep deep copies of the decider configs of items that have more than one, delete the items,
	 * re-import with upgrade set, query again and reattach the copies. When two old items share a
	 * name, the later one's copies replace the earlier ones in the map.
	 */
	private void recreateDiagnostics(Link linkToOldLibIM,  LibraryElement newVersion, IPasProject pasProject) throws ParserConfigurationException, SAXException, IOException {
		IMInterface pou = LinkResolverService.getInstance().resolve(pasProject, linkToOldLibIM).getInterface();
		
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		List<String> pous = IEC1131DiagnosticsFacade.getInstance(project).getPousForLibraryElement(pou);
	
		Collection<DiagnosticItem> diagnostics = DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToLibraryBlock(pous, project);
		Map<String, List<DiagnosticInfoDeciderConfig>> diagNameToConfiguredInstance = new HashMap<>();
	
		for (DiagnosticItem di : diagnostics) {
			EList<DiagnosticInfoDeciderConfig> instances = di.getDiagnosticInfoDeciderConfigs();
			// Index 0 acts as the type config and the rest as configured instances, so an item
			// with a single config has nothing worth keeping.
			if(instances.size() > 1)  {
				List<DiagnosticInfoDeciderConfig> configuredInstances = new ArrayList<>();
				diagNameToConfiguredInstance.put(di.getName(), configuredInstances);
				for (DiagnosticInfoDeciderConfig instance : instances) {
					// EcoreUtil.copy makes deep copies that do not depend on the original item,
					// which is deleted next.
					configuredInstances.add(EcoreUtil.copy(instance));
				}
			}
			new DeleteTreeItems(di);
		}
		// upgrade is true here, so the DID bump receives false as its last argument.
		createDiagnosticsFromLibraryElement(newVersion, pou, true);
		final Collection<DiagnosticItem> libDiagnostics = DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToLibraryBlock(pous, project);

		// Unlike the per-item flag operation, this one runs on the workspace editing domain.
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Add Diagnostic") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws org.eclipse.core.commands.ExecutionException {
				
				for (DiagnosticItem di : libDiagnostics) {
					// Copies are matched only by name. New diagnostics with no old counterpart get
					// nothing, and the copies after the first are appended after the new item's
					// existing configs.
					if(diagNameToConfiguredInstance.containsKey(di.getName())) {
						// The freshly imported item's first config gives the reference texts used
						// to turn the copied literal texts back into resource keys.
						DiagnosticInfoDeciderConfig diagType = di.getDiagnosticInfoDeciderConfigs().get(0);
						List<DiagnosticInfoDeciderConfig> list = diagNameToConfiguredInstance.get(di.getName());
						for (DiagnosticInfoDeciderConfig instance : list) {
							updateTextStrings(instance, diagType);
						}
						// Example: an old item had configs [T, A, B], so the copies are [T', A',
						// B']. A new item [N] becomes [N, A', B']. T' is updated but not re-added.
						di.getDiagnosticInfoDeciderConfigs().addAll(list.subList(1, list.size()));
					}
				}
				return Status.OK_STATUS;
			}

			// A short text starting with "MSG_PFB_" is left alone, and every other text goes
			// through lookupKey against the type's text. Remedies are paired by position. Instance
			// remedies beyond the type's remedy count keep their text.
			private void updateTextStrings(DiagnosticInfoDeciderConfig instance, DiagnosticInfoDeciderConfig diagType) {
				LibraryResourceManager libraryResourceManager = LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager();
				String instanceText = instance.getDiagnosticInformation().getShortText();
				String typeText = diagType.getDiagnosticInformation().getShortText();
				if(!instanceText.startsWith("MSG_PFB_")) {
					instance.getDiagnosticInformation().setShortText(lookupKey(libraryResourceManager, instanceText, typeText));
				}
				
				EList<Remedy> remedies = instance.getDiagnosticInformation().getRemedyList().getRemedies();
				EList<Remedy> diagTypeRemedies = diagType.getDiagnosticInformation().getRemedyList().getRemedies();
				int count = 0;
				for (Remedy remedy : remedies) {
					if(!remedy.getText().startsWith("MSG_PFB_") && count < diagTypeRemedies.size()) {
						remedy.setText(lookupKey(libraryResourceManager, remedy.getText(), diagTypeRemedies.get(count).getText()));
					}
					count++;
				}
			}

			// Returns the type's key when it translates, in any supported language, to exactly the
			// instance text. Example: the key "K" translates to "Pump fault" and the instance text
			// is "Pump fault", so the result is "K". With no match the instance text is returned
			// unchanged.
			private String lookupKey(LibraryResourceManager libraryResourceManager, String instanceText, String typeText) {
				for (Locale locale : libraryResourceManager.getSupportedLanguages()) {
					String translatedText = libraryResourceManager.getResourceValue(typeText, locale);
					if(translatedText != null && translatedText.contentEquals(instanceText)) {
						return typeText;
					}
				}
				return instanceText;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}

		// Persisted only after the config transfer, so the saved aspect already contains the
		// reattached instances.
		DiagPersistenceUtils.saveDiagnosticsAspect(pou);

		updateCache(pou.getInterfaceName());
	}
	
	/**
	 * The three operators are always copied, and the condition type decides which value fields are
	 * parsed. HYSTERESIS reads the hysteresis bounds, RANGE reads the range bounds, and otherwise
	 * an empty value string means a boolean condition parsed as int, else an analog BigDecimal.
	 * Example: RANGE with "0" and "100" sets the bounds 0 and 100 and ignores the value fields.
	 * Non-numeric strings throw NumberFormatException.
	 */
	private Condition createCondition(LibraryDiagnosticItem.DiagnosticCondition condition) {
		Condition cond = DiagnosticFactory.eINSTANCE.createCondition();
		cond.setVariableLogicalAddress(new Link(condition.getConditionVarLogicalAddress()));
		cond.setConditionType(ConditionType.get(condition.getConditionType()));
		cond.setValueAnalOperator(condition.getValueValueOp());
		cond.setRangeLowOperator(condition.getValueRangeLowOp());
		cond.setRangeHighOperator(condition.getValueRangeHighOp());
		if(cond.getConditionType() == ConditionType.HYSTERESIS) {
			cond.setHsyteresisLow(new BigDecimal(condition.getHsyteresisLow()));
			cond.setHysteresisHigh(new BigDecimal(condition.getHysteresisHigh()));
		} else if(cond.getConditionType() == ConditionType.RANGE) {
			cond.setRangeLow(new BigDecimal(condition.getRangeLow()));
			cond.setRangeHigh(new BigDecimal(condition.getRangeHigh()));
		} else if(condition.getValue().isEmpty()) {
			cond.setValueBoolean(Integer.parseInt(condition.getValueBoolean()));
		} else {
			cond.setValueAnal(new BigDecimal(condition.getValue()));
		}
		return cond;
	}

	/**
	 * The text fields are translated through the loaded resources. A null or empty piVar leaves no
	 * secondary variable. A full IEC1131 or MULTI link string is used as is. Anything else is
	 * treated as an instance name below the POU and resolved, which can set null. liKind must be
	 * an integer string.
	 */
	private LocationInformation createLocInfo(LibraryLocationInformation locInfo, IMInterface pou, DiagnosticFileReader fileReader) {
		LocationInformation li = DiagnosticFactory.eINSTANCE.createLocationInformation();
		li.setDevice(fileReader.getTranslatedValue(locInfo.device));
		li.setEquipmentID(fileReader.getTranslatedValue(locInfo.equipmentId));
		li.setLocationDescription(fileReader.getTranslatedValue(locInfo.locationDescription));
		li.setPhysicalLocation(fileReader.getTranslatedValue(locInfo.address));
		if (locInfo.piVar != null && !locInfo.piVar.equals("")) {
			if (isValidLinkString(locInfo.piVar)) {
				li.setSecondaryVar(new Link(locInfo.piVar));
			} else {
				li.setSecondaryVar(getPIVarLink(locInfo.piVar, pou));
			}
		}
		li.setLocationInformationType(Integer.parseInt(locInfo.liKind));
		return li;
	}
	
	/**
	 * Only the domain prefix is checked; the rest of the string is not validated.
	 */
	private boolean isValidLinkString(String str) {
		if (!str.startsWith(Link.Domain.IEC1131.toString()) && !str.startsWith(Link.Domain.MULTI.toString())) {
			return false;
		}
		return true;
	}

	/**
	 * Appends the instance name to the POU's link and resolves it in the POU's project. Returns
	 * null when no interface is found.
	 */
	private Link getPIVarLink(String str, IMInterface pou) {
		Link l = null;
		Link link = new LinkBuilder().add(pou.getLink()).addInstance(str).toLink();
		LinkResult res = LinkResolverService.getInstance().resolve(PlatformLogicPlugin.getProjectManager().getPasProject(pou), link);
		if (res.getInterface() != null) {
			l = res.getInterface().getLink();
		}
		return l;
	}
	
	
	/**
	 * Only the first character of didKind is used, so an empty kind throws
	 * StringIndexOutOfBoundsException.
	 */
	private DiagnosticID createDID(LibraryDiagnosticItem di) {
		DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
		did.setClassPart(di.didClass);
		did.setKindPart(di.didKind.charAt(0));
		did.setNumberPart(di.didNumber);
		return did;
	}

	/**
	 * Dropping the entry forces the next getTempLibraryDiagnostics call for this name to rebuild
	 * or re-query.
	 */
	private void updateCache(String pouName) {
		if (transientLibDiagCache.containsKey(pouName)) {
			transientLibDiagCache.remove(pouName);
		}
	}
}
