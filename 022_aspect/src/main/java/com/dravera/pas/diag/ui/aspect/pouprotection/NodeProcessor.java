/*
 * Reads diagnostic definitions out of DOM element attributes. processDiagProperties builds a
 * Condition from one element's CONDITION_* attributes and stores that element's other attributes
 * in instance fields. The getters return those fields, so they hold values from the last processed
 * node and should be read after processDiagProperties has run on it.
 * processDiagInstanceInformation works on its own: it turns each DIAG_INSTANCE_PROPERTIES child
 * into a DiagnosticInformation, filling priority, scope, remedies and location from that child's
 * own children, and records any instance address in a map the caller supplies.
 */
package com.dravera.pas.diag.ui.aspect.pouprotection;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Map;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class provides methods to process the nodes form the UI XML file
 */
public class NodeProcessor {

	/**
	 * Values captured by the most recent processDiagProperties call, overwritten on each call;
	 * before any call the getters return empty strings, and "0" for the delay time.
	 */
	private String diagnosticName = "";
	private String connectedPOUAddr = "";
	private String enabled = "";
	private String didKind = "";
	private String didClass = "";
	private String didNumber = "";
	private String delayTime = "0";
	private String author = "";
	private String comment = "";

	/**
	 * This method processes the node and returns the condition object. Along with that, a class variables are filled
	 */
	public Condition processDiagProperties(Node nodeToBeProcessed) {

		// Set when the node has no DIAG_POU_ADDRESS attribute; it later stops
		// DIAGNOSTIC_VARIABLE_LINK from being read.
		boolean isICMDiag = false;

		Condition condition = DiagnosticFactory.eINSTANCE.createCondition();
		NamedNodeMap map = nodeToBeProcessed.getAttributes();

		// getNamedItem returns null for an absent attribute, so any attribute read here without a
		// null check is required: if it is missing, getNodeValue throws a NullPointerException out
		// of this method.
		Node node = map.getNamedItem("DIAGNOSTIC_NAME");
		diagnosticName = node.getNodeValue();

		// An absent DIAG_POU_ADDRESS makes getNodeValue throw, and that exception is how an ICM
		// diagnostic is recognised. Its address then comes from handleICMPOUs, which is given the
		// child nodes and the condition being built.
		try {
			node = map.getNamedItem("DIAG_POU_ADDRESS");
			connectedPOUAddr = node.getNodeValue();
		} catch (NullPointerException e) {
			isICMDiag = true;
			connectedPOUAddr = DiagnosticBackupUtils.handleICMPOUs(nodeToBeProcessed.getChildNodes(), condition);
		}

		node = map.getNamedItem("ENABLED");
		enabled = node.getNodeValue();

		node = map.getNamedItem("DIAGNOSTIC_ID_KIND");
		didKind = node.getNodeValue();

		node = map.getNamedItem("DIAGNOSTIC_ID_CLASS");
		didClass = node.getNodeValue();

		node = map.getNamedItem("DIAGNOSTIC_ID_NUMBER");
		didNumber = node.getNodeValue();

		node = map.getNamedItem("ENABLED");
		enabled = node.getNodeValue();

		node = map.getNamedItem("DIAG_AUTHOR");
		author = node.getNodeValue();

		node = map.getNamedItem("DIAG_COMMENT");
		comment = node.getNodeValue();

		node = map.getNamedItem("CONDITION_TYPE");
		condition.setConditionType(ConditionType.getByName(node.getNodeValue()));

		node = map.getNamedItem("CONDITION_VALUE");
		// The attribute must be decimal integer text, e.g. "1" is passed as 1; any other text
		// throws NumberFormatException.
		condition.setValueBoolean((Integer.parseInt(node.getNodeValue())));

		node = map.getNamedItem("CONDITION_VALUE_ANAL");
		// Analog values, range bounds and hysteresis limits are all converted from attribute text
		// to decimals by getBigDecValue.
		condition.setValueAnal(DiagnosticBackupUtils.getBigDecValue(node.getNodeValue()));

		node = map.getNamedItem("CONDITION_VALUE_ANAL_OPERATOR");
		condition.setValueAnalOperator(node.getNodeValue());

		node = map.getNamedItem("CONDITION_RANGE_LOW_OPERATOR");
		condition.setRangeLowOperator(node.getNodeValue());

		node = map.getNamedItem("CONDITION_RANGE_LOW");
		condition.setRangeLow(DiagnosticBackupUtils.getBigDecValue(node.getNodeValue()));

		node = map.getNamedItem("CONDITION_RANGE_HIGH_OPERATOR");
		condition.setRangeHighOperator(node.getNodeValue());

		node = map.getNamedItem("CONDITION_RANGE_HIGH");
		condition.setRangeHigh(DiagnosticBackupUtils.getBigDecValue(node.getNodeValue()));

		node = map.getNamedItem("CONDITION_HYSTERESIS_LOW");
		condition.setHsyteresisLow(DiagnosticBackupUtils.getBigDecValue(node.getNodeValue()));

		node = map.getNamedItem("CONDITION_HYSTERESIS_HIGH");
		condition.setHysteresisHigh(DiagnosticBackupUtils.getBigDecValue(node.getNodeValue()));

		// Check for null value of hysteresys reset
		node = map.getNamedItem("CONDITION_HYSTERESIS_RESET");
		if (node != null && condition != null && node != null) {
			condition.setHysteresisSetOrReset(Boolean.parseBoolean(node.getNodeValue()));
		}

		// For a non-ICM diagnostic the variable link is optional and is wrapped in a Link only
		// when the attribute exists.
		if (isICMDiag == false) {
			node = map.getNamedItem("DIAGNOSTIC_VARIABLE_LINK");
			// Check the node and condition object for null value.
			if (condition != null && node != null) {
				condition.setVariableLogicalAddress(new Link(node.getNodeValue()));
			}
		}

		// Delay time is read last, so if it is missing the exception comes after the condition and
		// every field above have already been filled.
		node = map.getNamedItem("CONDITION_DELAY_TIME");
		delayTime = node.getNodeValue();
		return condition;
	}

	/**
	 * Processes the remedy node and location node in one shot
	 */
	public ArrayList<DiagnosticInformation> processDiagInstanceInformation(Node nodeToBeProcessed,
			Map<DiagnosticInformation, String> diagInfoAddressMap) {

		// One DiagnosticInformation is returned for each DIAG_INSTANCE_PROPERTIES child, in
		// document order. Other child nodes are skipped, including whitespace text nodes.
		ArrayList<DiagnosticInformation> instanceInformation = new ArrayList<DiagnosticInformation>();
		NodeList instanceProp = nodeToBeProcessed.getChildNodes();

		for (int nodeCounter = 0; nodeCounter < instanceProp.getLength(); nodeCounter++) {
			DiagnosticInformation instanceInfo = DiagnosticFactory.eINSTANCE.createDiagnosticInformation();
			RemedyList remedyList = DiagnosticFactory.eINSTANCE.createRemedyList();

			Node instProp1 = instanceProp.item(nodeCounter);

			if (instProp1.getNodeName().equalsIgnoreCase("DIAG_INSTANCE_PROPERTIES")) {
				NamedNodeMap map = instProp1.getAttributes();
				// DIAG_INST_SHORT_TEXT is required; if it is absent the getNodeValue call throws.
				Node instProp = map.getNamedItem("DIAG_INST_SHORT_TEXT");

				String dvName = instProp.getNodeValue();
				instanceInfo.setShortText(dvName);

				// The address is optional. The map is keyed by the new instanceInfo object, so the
				// caller can pair each returned item with its address; items without the attribute
				// get no entry.
				Node addressProp = map.getNamedItem("DIAGNOSTIC_INSTANCE_LOG_ADDR");
				if (addressProp != null) {
					String addressStr = addressProp.getNodeValue();
					diagInfoAddressMap.put(instanceInfo, addressStr);
				}

				NodeList instanceNodes = instProp1.getChildNodes();
				for (int instanceCounter = 0; instanceCounter < instanceNodes.getLength(); instanceCounter++) {

					final Node instanceNode = instanceNodes.item(instanceCounter);
					// Child element names are compared ignoring case. If several priority, scope
					// or location children appear, the last one wins, while remedies accumulate in
					// order.
					if (instanceNode.getNodeName().equalsIgnoreCase("DIAG_PRIORITY_PROPERTIES")) {
						NamedNodeMap map2 = instanceNode.getAttributes();

						Node prioProp = map2.getNamedItem("DIAG_PRIORITY_NAME");
						String priorityName = prioProp.getNodeValue();

						prioProp = map2.getNamedItem("DIAG_PRIORITY_NUMBER");
						String priorityNumber = prioProp.getNodeValue();

						PSRListItem priority = DiagnosticFactory.eINSTANCE.createPSRListItem();

						priority.setName(priorityName);
						// The priority number must be integer text, e.g. "3" gives 3.
						priority.setNumber(Integer.parseInt(priorityNumber));

						instanceInfo.setPriority(priority);

					} else if (instanceNode.getNodeName().equalsIgnoreCase("DIAG_SCOPE_PROPERTIES")) {
						instanceInfo.setScope(DiagnosticBackupUtils.getScopeFromNode(instanceNode));

					} else if (instanceNode.getNodeName()
							.equalsIgnoreCase(DiagnosticsBackup.RemedySection.REMEDY_ELEMENT.toString())) {
						remedyList.getRemedies().add(DiagnosticBackupUtils.getRemedyFromNode(instanceNode));
					} else if (instanceNode.getNodeName()
							.equalsIgnoreCase(DiagnosticsBackup.LocationSection.LOCATION_ELEMENT.toString())) {
						instanceInfo.setLocationInformation(DiagnosticBackupUtils.getLocationFromNode(instanceNode));
					}
				}

				// The remedy list is attached even when no remedy children were found, so it is
				// never left unset on a returned item.
				instanceInfo.setRemedyList(remedyList);
				instanceInformation.add(instanceInfo);

			}
		}

		return instanceInformation;
	}

	/**
	 * @return the diagnosticName
	 */
	public String getDiagnosticName() {
		return diagnosticName;
	}

	/**
	 * @return the connectedPOUAddr
	 */
	public Link getConnectedPOUAddr() {
		// Builds a new Link from the stored address text on every call.
		return new Link(connectedPOUAddr);
	}

	/**
	 * @return the enabled
	 */
	public String getEnabled() {
		return enabled;
	}

	/**
	 * @return the didKind
	 */
	public String getDidKind() {
		return didKind;
	}

	/**
	 * @return the didClass
	 */
	public String getDidClass() {
		return didClass;
	}

	/**
	 * @return the didNumber
	 */
	public String getDidNumber() {
		return didNumber;
	}

	/**
	 * @return the delayTime
	 */
	public String getDelayTime() {
		return delayTime;
	}

	/**
	 * @return the author
	 */
	public String getAuthor() {
		return author;
	}

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

}
