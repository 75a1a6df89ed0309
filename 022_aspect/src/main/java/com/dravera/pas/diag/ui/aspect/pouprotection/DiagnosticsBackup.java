package com.dravera.pas.diag.ui.aspect.pouprotection;

import com.dravera.pas.diag.ui.aspect.editors.instances.CreateDiagnosticConfiguration;
import com.dravera.pas.diag.ui.aspect.handlers.PSRInterProjectPasteResolver;
import com.dravera.pas.diag.ui.aspect.logic.DiagnosticLogicController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.aspect.util.CreationType;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.validation.IBackupFileValidation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DiagnosticsBackup implements IBackupFileValidation {

	private Condition _currCondition;

	/**
	 * Enum constant names are used as element and attribute names in the backup file. Renaming a
	 * constant changes the file format, and existing files would no longer be read.
	 */
	protected enum LocationSection {
		LOCATION_ELEMENT, LOCATION_PHYSICAL_LOCATION, LOCATION_EQUIPMENT_ID, LOCATION_SYMBOL, LOCATION_DEVICE, LOCATION_DESCRIPTION, LOCATION_INFORMATION_TYPE, LOCATION_SECONDARY_VAR
	}

	protected enum RemedySection {
		REMEDY_ELEMENT, REMEDY_TEXT

	}

	protected enum ResponsibilitySection {
		RESPONSIBILITY_ELEMENT, RESPONSIBILITY_NAME, RESPONSIBILITY_NUMBER

	}

	
	/**
	 * Reads in all the diagnostic data from the xml file
	 * */
	public void readFromBackupFile(Node rootNode) {
		// Only the first child named DIAG_TO_RESTORE (name compared ignoring case) is read. If
		// there is none, nothing is restored.
		NodeList rootList = rootNode.getChildNodes();
		Element rootElem = null;
		for (int i = 0; i < rootList.getLength(); i++) {
			if ("DIAG_TO_RESTORE".equalsIgnoreCase(rootList.item(i).getNodeName())) {
				rootElem = (Element) rootList.item(i);
				break;
			}
		}

		if (rootElem != null) {
			// Each DIAGNOSTIC gets a fresh Condition and NodeProcessor, so no values carry over
			// from one diagnostic to the next.
			NodeList nodeLst = rootElem.getElementsByTagName("DIAGNOSTIC");
			for (int n = 0; n < nodeLst.getLength(); n++) {
				_currCondition = DiagnosticFactory.eINSTANCE.createCondition();

				Node singleDiagElement = nodeLst.item(n);
				NodeList childNodes = singleDiagElement.getChildNodes();

				NodeProcessor nodeProcessor = new NodeProcessor();
				for (int n1 = 0; n1 < childNodes.getLength(); n1++) {
					processNode(childNodes.item(n1), nodeProcessor);
				}

			}
		}

	}

	private void processNode(Node nodeToBeProcessed, NodeProcessor nodeProcessor) {

		// The address map and messages are new on every call, so they hold only data from the node
		// being processed.
		Map<DiagnosticInformation,String> diagInfoAddressMap = new HashMap<DiagnosticInformation,String>();
		RecordedMessages messages = RecordedMessages.create();
		ArrayList<DiagnosticInformation> instanceInformation = null;

		// The reader relies on DIAG_PROPERTIES coming before DIAGNOSTIC_INSTANCE_INFORMATION,
		// which is the order createDiagnosticElement writes them in. The instance branch reads the
		// name, DID, POU address and project that the properties step stored in nodeProcessor and
		// _currCondition.
		if (nodeToBeProcessed.getNodeName().equalsIgnoreCase("DIAG_PROPERTIES")) {
			_currCondition = nodeProcessor.processDiagProperties(nodeToBeProcessed);

		} else if (nodeToBeProcessed.getNodeName().equalsIgnoreCase("DIAGNOSTIC_INSTANCE_INFORMATION")) {
			instanceInformation = (nodeProcessor.processDiagInstanceInformation(nodeToBeProcessed, diagInfoAddressMap));

			DiagnosticID restoredDID = DiagnosticFactory.eINSTANCE.createDiagnosticID();
			// Only the first character of the stored kind is used. An empty kind leaves the new
			// ID's kind part unset.
			if (nodeProcessor.getDidKind().length() > 0) {
				restoredDID.setKindPart(nodeProcessor.getDidKind().charAt(0));
			}

			restoredDID.setClassPart(nodeProcessor.getDidClass());
			restoredDID.setNumberPart(nodeProcessor.getDidNumber());
			CreateDiagnosticController createDiagController = new CreateDiagnosticController(
					_currCondition.getProject());

			// When the diagnostic already exists, the whole DIAGNOSTIC entry is skipped, including
			// all of its instances, so restoring the same backup twice creates no duplicates.
			if (!diagAlreadyExists(nodeProcessor.getConnectedPOUAddr(), nodeProcessor.getDiagnosticName())) {

				// The DID from the file may be changed here so it does not clash with IDs already
				// in the project. Use restoredDID only after this call.
				createDiagController.replaceToUniqueDIDVerbose(messages, restoredDID);

				IPasProject project = PlatformLogicPlugin.getProjectManager()
						.getPasProject(_currCondition.getProject());
				LinkResolverService resolver = LinkResolverService.getInstance();
				IMInterface connectedPOU = resolver.resolve(project, nodeProcessor.getConnectedPOUAddr())
						.getInterface();

				// create new diagnostics with first existing instance
				DiagPersistenceUtils.saveDiagnosticsAspect();
				// The first instance entry defines the diagnostic itself, so the instance section
				// must hold at least one entry. The delay time must parse as a double. For
				// ENABLED, any text other than "true" (ignoring case) gives false.
				DiagnosticItem diagItem = createDiagController
						.createDiagnostic(CreateDiagnosticParameter.createUsing(messages)
								.setDiagnosticName(nodeProcessor.getDiagnosticName()).setDid(restoredDID)
								.setComment(nodeProcessor.getComment())
								.setMessageText(instanceInformation.get(0).getShortText())
								.setPriority(instanceInformation.get(0).getPriority())
								.setScope(instanceInformation.get(0).getScope()).setSetCondition(_currCondition)
								.setPou(connectedPOU)
								.setSuppressionTime(Double.parseDouble(nodeProcessor.getDelayTime()))
								.setRemedyList(instanceInformation.get(0).getRemedyList())
								.setLocationInformation(instanceInformation.get(0).getLocationInformation())
								.setAuthor(nodeProcessor.getAuthor())
								.setEnabled(Boolean.valueOf(nodeProcessor.getEnabled()))
								.setCreationType(CreationType.BACKUP));

				DiagnosticLogicController.setConditionVariable(_currCondition.getVariableLogicalAddress(), diagItem);

				//create any additional Diagnostic  instances (second to n)

				Object[] instInfos = instanceInformation.toArray();
				for (int i = 1; i < instInfos.length; i++) {
					DiagnosticInformation info = (DiagnosticInformation) instInfos[i];
					String instanceAddress = diagInfoAddressMap.get(info);
					// Instances without a recorded address, or whose address does not resolve to
					// an interface in this project, are dropped silently.
					if ((instanceAddress != null) && (resolver.resolve(project, new Link(instanceAddress))
							.getInterface() != null)) {
						CreateDiagnosticConfiguration operation = new CreateDiagnosticConfiguration(
								info,
								diagItem,
								instanceAddress,
								instanceInformation.get(i).getLocationInformation(),true);

						// A failed instance is only logged, and the loop goes on with the
						// remaining instances.
						try {
							operation.execute(null, null);
						} catch (ExecutionException e) {
							ExceptionLogger.logException(e);
						}
					}
				}

				// check if the diagnostic has any PSR List Clashes
				PSRInterProjectPasteResolver psrListValidator = new PSRInterProjectPasteResolver();
				// These run only after every instance has been added, so the clash check and
				// marker cleanup see the complete diagnostic.
				psrListValidator.checkIncomingDiagnosticForPSRClashes(diagItem, diagItem.getProject());

				DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(diagItem);

				GUIUtils.refreshDiagEditor();
			}

		}

	}

	
	/**
	 * Builds the document tree for the diagnostics connected to the given
	 * IMs and assigns all node values
	 * */
	public Document writeToBackupFile(List<IMAbstractExecution> pous, Document backupFile, Element root) {

		DocumentFragment fragment = backupFile.createDocumentFragment();
		Element diagnosticElement = backupFile.createElement("DIAG_TO_RESTORE");
		fragment.appendChild(diagnosticElement);

		// A diagnostic connected to several POUs in the list is written once per POU, each time
		// with that POU's address.
		for (IMAbstractExecution pou : pous) {
			Collection<DiagnosticItem> diags = DiagnosticLogicalAddressUtils.INSTANCE
					.getDiagnosticsConnectedToIM(pou);
			for (DiagnosticItem diagnostic : diags) {
				diagnosticElement.appendChild(createDiagnosticElement(backupFile, diagnostic, pou));
			}
		}

		// The finished fragment is attached to root in one step. The document passed in is changed
		// and then returned.
		root.appendChild(fragment);

		return backupFile;

	}

	private Element createDiagnosticElement(Document doc, DiagnosticItem diagnostic, IMAbstractExecution pou) {
		Element singleDiagElement = doc.createElement("DIAGNOSTIC");

		Element propertiesElement = doc.createElement("DIAG_PROPERTIES");
		singleDiagElement.appendChild(propertiesElement);

		propertiesElement.setAttribute("DIAGNOSTIC_NAME", diagnostic.getName());
		propertiesElement.setAttribute("DIAG_POU_ADDRESS", pou.getLink().toString());

		propertiesElement
				.setAttribute("DIAGNOSTIC_ID_KIND", Character.toString(diagnostic.getDiagnosticID().getKindPart()));
		propertiesElement.setAttribute("DIAGNOSTIC_ID_CLASS", diagnostic.getDiagnosticID().getClassPart());
		propertiesElement.setAttribute("DIAGNOSTIC_ID_NUMBER", diagnostic.getDiagnosticID().getNumberPart());

		propertiesElement.setAttribute("ENABLED", Boolean.toString(diagnostic.isEnabled()));

		propertiesElement.setAttribute("PHYSICAL_LOCATION", diagnostic.getPhysicalLocation());
		propertiesElement.setAttribute("FUNCTIONAL_LOCATION", diagnostic.getFunctionalLocation());

		Condition condition = diagnostic.getSetCondition();
		propertiesElement.setAttribute("CONDITION_TYPE", condition.getConditionType().getName());
		propertiesElement.setAttribute("CONDITION_VALUE", Integer.toString(condition.getValueBoolean()));
		propertiesElement.setAttribute("CONDITION_VALUE_ANAL", String.valueOf(condition.getValueAnal()));
		propertiesElement.setAttribute("CONDITION_VALUE_ANAL_OPERATOR", condition.getValueAnalOperator());
		propertiesElement.setAttribute("CONDITION_RANGE_LOW_OPERATOR", condition.getRangeLowOperator());
		propertiesElement.setAttribute("CONDITION_RANGE_LOW", String.valueOf(condition.getRangeLow()));
		propertiesElement.setAttribute("CONDITION_RANGE_HIGH_OPERATOR", condition.getRangeHighOperator());
		propertiesElement.setAttribute("CONDITION_RANGE_HIGH", String.valueOf(condition.getRangeHigh()));
		propertiesElement.setAttribute("CONDITION_HYSTERESIS_LOW", String.valueOf(condition.getHsyteresisLow()));
		propertiesElement.setAttribute("CONDITION_HYSTERESIS_HIGH", String.valueOf(condition.getHysteresisHigh()));
		propertiesElement.setAttribute("CONDITION_HYSTERESIS_RESET",
				Boolean.toString(condition.isHysteresisSetOrReset()));
		// The delay time is taken from the first decider config only. A diagnostic with no configs
		// cannot be written.
		propertiesElement.setAttribute("CONDITION_DELAY_TIME", Double.toString(diagnostic
				.getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation().getSuppressionTime()));
		
		// The attribute is left out entirely when there is no variable link.
		if (condition.getVariableLogicalAddress() != null) {
			propertiesElement.setAttribute("DIAGNOSTIC_VARIABLE_LINK", condition.getVariableLogicalAddress().toString());	
		}	

		propertiesElement.setAttribute("DIAG_AUTHOR", diagnostic.getAuthor());

		propertiesElement.setAttribute("DIAG_COMMENT", diagnostic.getComment());

		Element diagInstanceInfo = doc.createElement("DIAGNOSTIC_INSTANCE_INFORMATION");
		EList<DiagnosticInfoDeciderConfig> diddc = diagnostic.getDiagnosticInfoDeciderConfigs();
		// Configs are written in list order. On restore, the first one becomes the diagnostic and
		// the rest become extra instances.
		for (DiagnosticInfoDeciderConfig configInfo : diddc) {
			diagInstanceInfo.appendChild(createInstanceInfoElement(doc, configInfo));
		}

		singleDiagElement.appendChild(diagInstanceInfo);

		return singleDiagElement;

	}

	private Element createInstanceInfoElement(Document doc, DiagnosticInfoDeciderConfig configInfo) {
		Element diagInstPropertiesElement = doc.createElement("DIAG_INSTANCE_PROPERTIES");
		diagInstPropertiesElement.setAttribute("DIAGNOSTIC_INSTANCE_LOG_ADDR", configInfo.getId());
		diagInstPropertiesElement.setAttribute("DIAG_INST_SHORT_TEXT", configInfo.getDiagnosticInformation().getShortText());
		diagInstPropertiesElement.appendChild(createPriorityElement(doc, configInfo.getDiagnosticInformation().getPriority()));
		diagInstPropertiesElement.appendChild(createScopeElement(doc, configInfo.getDiagnosticInformation().getScope()));
		
		
		// Each remedy gets its own element, in list order, after priority and scope and before the
		// location element.
		for (Remedy remedy : configInfo.getDiagnosticInformation().getRemedyList().getRemedies()) {
			diagInstPropertiesElement.appendChild(createRemedyElement(doc, remedy));
		}
		
		diagInstPropertiesElement
				.appendChild(createLocationElement(doc, configInfo.getDiagnosticInformation().getLocationInformation()));
		
		return diagInstPropertiesElement;
	}


	private Element createRemedyElement(Document doc, Remedy remedy) {

		Element remedyElement = doc.createElement(RemedySection.REMEDY_ELEMENT.toString());
		remedyElement.setAttribute(RemedySection.REMEDY_TEXT.toString(), remedy.getText());
		remedyElement.appendChild(createResponsibilityElement(doc, remedy.getResponsibility()));
		remedyElement.appendChild(createScopeElement(doc, remedy.getScope()));
		
		// A remedy's location is optional, so its element is written only when present.
		if (remedy.getLocation() != null) {
			remedyElement.appendChild(createLocationElement(doc, remedy.getLocation()));
		}

		return remedyElement;
	}

	private Element createResponsibilityElement(Document doc, PSRListItem responsibility) {
		Element responsibilityElement = doc.createElement(ResponsibilitySection.RESPONSIBILITY_ELEMENT.toString());
		responsibilityElement.setAttribute(ResponsibilitySection.RESPONSIBILITY_NUMBER.toString(),
				Integer.valueOf(responsibility.getNumber()).toString());
		responsibilityElement.setAttribute(ResponsibilitySection.RESPONSIBILITY_NAME.toString(),
				responsibility.getName());
		return responsibilityElement;
	
	}

	private Element createLocationElement(Document doc, LocationInformation location) {
		Element locationElement = doc.createElement(LocationSection.LOCATION_ELEMENT.toString());
		locationElement.setAttribute(LocationSection.LOCATION_DESCRIPTION.toString(), location.getLocationDescription());
		locationElement.setAttribute(LocationSection.LOCATION_DEVICE.toString(), location.getDevice());
		locationElement.setAttribute(LocationSection.LOCATION_INFORMATION_TYPE.toString(),
				Integer.valueOf(location.getLocationInformationType()).toString());
		locationElement.setAttribute(LocationSection.LOCATION_EQUIPMENT_ID.toString(), location.getEquipmentID());
		locationElement.setAttribute(LocationSection.LOCATION_PHYSICAL_LOCATION.toString(),
				location.getPhysicalLocation());

		// A missing secondary variable is written as an empty string, so the attribute is always
		// present.
		String secondaryVar = "";
		if ((location.getSecondaryVar() != null)) {
			secondaryVar = location.getSecondaryVar().toString();
		}

		locationElement.setAttribute(LocationSection.LOCATION_SECONDARY_VAR.toString(), secondaryVar);
		return locationElement;
	}

	private Element createScopeElement(Document doc, PSRListItem scope) {
		Element diagInstScopePropertiesElement = doc.createElement("DIAG_SCOPE_PROPERTIES");
		diagInstScopePropertiesElement.setAttribute("DIAG_SCOPE_NAME", scope.getName());
		diagInstScopePropertiesElement.setAttribute("DIAG_SCOPE_NUMBER", scope.getNumber() + "");

		return diagInstScopePropertiesElement;
	}

	private Element createPriorityElement(Document doc, PSRListItem priority) {
		Element diagInstPriorityPropertiesElement = doc.createElement("DIAG_PRIORITY_PROPERTIES");
		diagInstPriorityPropertiesElement.setAttribute("DIAG_PRIORITY_NAME", priority.getName());
		diagInstPriorityPropertiesElement.setAttribute("DIAG_PRIORITY_NUMBER", priority.getNumber() + "");

		return diagInstPriorityPropertiesElement;
	}

	private boolean diagAlreadyExists(Link connectedPOU, String diagName) {
		DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(_currCondition.getProject());

		if (diagAspect != null) {
			EList<DiagnosticItem> diagItems = diagAspect.getDiagnosticItems();
			for (DiagnosticItem diagItem : diagItems) {
				getLogger().debug("-------------------------------------------------------\n");
				getLogger().debug("Checking : " + diagItem.getPouLogicalAddress().toString() + " -vs- " + connectedPOU);
				getLogger().debug("Checking : " + diagItem.getName() + " -vs- " + diagName);
				getLogger().debug("-------------------------------------------------------\n");

				// A stored diagnostic counts as already present when its POU address equals the
				// backup's and its name ends with the backup's name. For example, a stored
				// "Line_Motor1" on the same POU blocks restoring "Motor1".
				if (diagItem.getPouLogicalAddress().equals(connectedPOU) && diagItem.getName().endsWith(diagName)) {
					return true;
				}

			}
		}
		return false;
	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DiagnosticsBackup.class);
	}

	/**
	 * Always returns null, whatever the document contains.
	 */
	@Override
	public String verifyDocument(Node rootNode) {
		return null;
	}
}
