/*
 * Holds one diagnostic item as plain strings so that it can pass between the diagnostic model and
 * a library XML file. One constructor copies the fields out of a model DiagnosticItem.
 * createXMLLibraryDiagnosticItem then writes them as a DiagnosticItem element with fixed child
 * elements, and hands the set condition, the remedies and the location to their own writers. In
 * the other direction, createLibraryDIsFromFile parses a file, and createLibDiag fills a new
 * instance through the setters from each DiagnosticItem element's attributes and children. The
 * inner DiagnosticCondition mirrors this write and read pair for the setCondition element, and it
 * is owned by its enclosing item.
 */
package com.dravera.pas.diag.logic.library;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.Remedy;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LibraryDiagnosticItem{
	
	/**
	 * Each string field starts empty, so an item read from a file that lacks one of the optional
	 * child elements still writes empty attributes and still gives a usable toString.
	 */
	String name = ""; //$NON-NLS-1$
	String didNumber = ""; //$NON-NLS-1$
	String didKind = ""; //$NON-NLS-1$
	String didClass = ""; //$NON-NLS-1$
	String textRef = ""; //$NON-NLS-1$
	String prioRef = ""; //$NON-NLS-1$
	String scopeRef = ""; //$NON-NLS-1$
	String author = ""; //$NON-NLS-1$
	String comment = ""; //$NON-NLS-1$
	String lastModTimeStamp = ""; //$NON-NLS-1$
	String creationTimeStamp = ""; //$NON-NLS-1$
	/**
	 * Starts as the string form of zero, the same value createLibDiag puts back when the file
	 * gives an empty suppressionTime.
	 */
	String delay = "0.0"; //$NON-NLS-1$
	/**
	 * Stays null until the model constructor or setLocationInformation sets it.
	 * createXMLLibraryDiagnosticItem dereferences it, so an item built with the no-argument
	 * constructor needs a LocationInformation child or a setter call before it is written.
	 */
	LibraryLocationInformation locationInformation;
	List<LibraryRemedy> remedies = new ArrayList<LibraryRemedy>();
	boolean enabled = true;
	/**
	 * Null by default; both the model constructor and createLibDiag overwrite it.
	 */
	String POULogicalAddress = null; 
	/**
	 * Every constructor assigns it and there is no setter, so it is never null. The reader fills
	 * it in place rather than replacing it.
	 */
	DiagnosticCondition condition;
	
	/**
	 * Used by createLibDiag, which fills the fields afterwards through the setters.
	 */
	public LibraryDiagnosticItem(){
		condition = new DiagnosticCondition(); 
	}
	
	/**
	 * Copies a model item into strings. The item needs at least one diagnostic-info decider
	 * config, and only the first is used. It also needs a non-null POU logical address; otherwise
	 * get(0) or toString throws.
	 */
	public LibraryDiagnosticItem(DiagnosticItem di){
		condition = new DiagnosticCondition(di.getSetCondition()); 
		name = di.getName();
		author = di.getAuthor();
		didNumber = di.getDiagnosticID().getNumberPart();
		didKind = Character.toString(di.getDiagnosticID().getKindPart());
		didClass = di.getDiagnosticID().getClassPart();
		comment = di.getComment();
		DiagnosticInformation diInfo = di.getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation();
		
		textRef = diInfo.getShortText();
		prioRef = diInfo.getPriority().getName();
		scopeRef = diInfo.getScope().getName();
		
		// Formats in the default time zone with milliseconds and an RFC 822 offset such as +0100.
		// Both timestamps use this one pattern.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");//$NON-NLS-1$
		lastModTimeStamp = df.format(di.getLastModificationDate());
		creationTimeStamp = df.format(di.getCreationDate());
		
		// A suppression time of 3 becomes "3.0" and one of 2.5 becomes "2.5". Both match the form
		// of the "0.0" default.
		delay = Double.toString(diInfo.getSuppressionTime());
		
		locationInformation = new LibraryLocationInformation(diInfo.getLocationInformation());
		POULogicalAddress = di.getPouLogicalAddress().toString();
		enabled = di.isEnabled();
		
		// Each model remedy is wrapped in list order. This local variable shadows the field, so
		// the field is reached through this.remedies.
		EList<Remedy> remedies = diInfo.getRemedyList().getRemedies();
		for(Remedy remedy: remedies){
			this.remedies.add(new LibraryRemedy(remedy));
		}
	}
	
	/**
	 * Appends children in a fixed order: DiagnosticName, DID, setCondition, TextRef, PrioRef,
	 * ScopeRef, Remedies, LocationInformation. The reader matches children by name, so it accepts
	 * any order. The element is created by doc but not attached, so the caller must append it.
	 */
	public Element createXMLLibraryDiagnosticItem(Document doc){
		Element diagItem = doc.createElement("DiagnosticItem"); //$NON-NLS-1$
		diagItem.setAttribute("author", author); //$NON-NLS-1$
		diagItem.setAttribute("comment", comment); //$NON-NLS-1$
		diagItem.setAttribute("enabled", Boolean.toString(enabled)); //$NON-NLS-1$
		diagItem.setAttribute("creationDate", creationTimeStamp); //$NON-NLS-1$
		diagItem.setAttribute("lastModificationDate", lastModTimeStamp); //$NON-NLS-1$
		diagItem.setAttribute("pouLogicalAddress", POULogicalAddress); //$NON-NLS-1$
		diagItem.setAttribute("suppressionTime", delay); //$NON-NLS-1$
		Element eDiagnosticName = doc.createElement("DiagnosticName"); //$NON-NLS-1$
		
		
		eDiagnosticName.setAttribute("Name", name); //$NON-NLS-1$
		diagItem.appendChild(eDiagnosticName);
		
		Element eDID = doc.createElement("DID"); //$NON-NLS-1$
		eDID.setAttribute("DIDClass", didClass); //$NON-NLS-1$
		eDID.setAttribute("DIDKind", didKind); //$NON-NLS-1$
		eDID.setAttribute("DIDNumber", didNumber); //$NON-NLS-1$
		diagItem.appendChild(eDID);
		
		Element conditionEl = condition.createXMLLibraryItem(doc);
		diagItem.appendChild(conditionEl);
		
		Element eTextRef = doc.createElement("TextRef"); //$NON-NLS-1$
		eTextRef.setAttribute("idref", textRef); //$NON-NLS-1$
		diagItem.appendChild(eTextRef);
		
		Element ePrioRef = doc.createElement("PrioRef"); //$NON-NLS-1$
		ePrioRef.setAttribute("idref", prioRef); //$NON-NLS-1$
		diagItem.appendChild(ePrioRef);
	
		Element eScopeRef = doc.createElement("ScopeRef"); //$NON-NLS-1$
		eScopeRef.setAttribute("idref", scopeRef); //$NON-NLS-1$
		diagItem.appendChild(eScopeRef);
		
		// Remedies is written even when the list is empty, which gives an empty element that the
		// reader turns back into no remedies.
		Element eRemedies = doc.createElement("Remedies"); //$NON-NLS-1$
		for(LibraryRemedy r: remedies){
			eRemedies.appendChild(r.createXMLElement(doc));
		}
		diagItem.appendChild(eRemedies);
		
		diagItem.appendChild(locationInformation.createXMLElement(doc));
		
		return diagItem;
	}
	
	/**
	 * Parses the file and returns one item per DiagnosticItem element in document order, or an
	 * empty list when there are none. Parse failures propagate as SAXException or IOException.
	 */
	public static List<LibraryDiagnosticItem> createLibraryDIsFromFile(IPath filename) throws ParserConfigurationException, SAXException, IOException{

		DocumentBuilderFactory docFact = DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs from the library file
		docFact.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		docFact.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		docFact.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		docFact.setXIncludeAware(false);
		docFact.setExpandEntityReferences(false);
        DocumentBuilder builder = docFact.newDocumentBuilder();
        Document diagDoc = builder.parse(filename.toFile());
		// Merges adjacent text nodes before the tree is walked.
		diagDoc.getDocumentElement().normalize();
		// Matches DiagnosticItem elements at any depth, not only the direct children of the root.
		NodeList diags = diagDoc.getElementsByTagName("DiagnosticItem"); //$NON-NLS-1$
		List<LibraryDiagnosticItem> diagnostics = new ArrayList<LibraryDiagnosticItem>();
		for(int i = 0; i < diags.getLength(); i++){
			diagnostics.add(createLibDiag(diags.item(i)));
		}
		return diagnostics;
	}

	/**
	 * Builds one item from a DiagnosticItem element. All seven attributes read here must be
	 * present, because getNamedItem returns null for a missing one and the following getNodeValue
	 * then throws NullPointerException.
	 */
	private static LibraryDiagnosticItem createLibDiag(Node node) {
		LibraryDiagnosticItem di = new LibraryDiagnosticItem();
		NamedNodeMap diagDetails = node.getAttributes();
		di.setAuthor(diagDetails.getNamedItem("author").getNodeValue()); //$NON-NLS-1$
		di.setComment(diagDetails.getNamedItem("comment").getNodeValue()); //$NON-NLS-1$
		// Boolean.valueOf gives true only for "true" in any letter case. Any other text, including
		// an empty value, disables the item.
		di.setEnabled(Boolean.valueOf(diagDetails.getNamedItem("enabled").getNodeValue())); //$NON-NLS-1$
		di.setCreationTimeStamp(diagDetails.getNamedItem("creationDate").getNodeValue()); //$NON-NLS-1$
		di.setLastModTimeStamp(diagDetails.getNamedItem("lastModificationDate").getNodeValue()); //$NON-NLS-1$
		di.setPOULogicalAddress(diagDetails.getNamedItem("pouLogicalAddress").getNodeValue()); //$NON-NLS-1$
		di.setDelay(diagDetails.getNamedItem("suppressionTime").getNodeValue()); //$NON-NLS-1$
		
		// An attribute that is present but empty, as in suppressionTime="", is set back to the
		// "0.0" the field starts with.
		if(di.delay.isEmpty()){
			di.delay = "0.0"; //$NON-NLS-1$
		}
		
		// Only element children are used, and each is dispatched by its tag name. Unknown elements
		// are ignored. A repeated element overwrites earlier values, except Remedies, whose
		// entries accumulate.
		NodeList nodeList = node.getChildNodes();
		for(int i = 0; i < nodeList.getLength(); i++){
			Node cn = nodeList.item(i);
			if(cn instanceof Element){
				NamedNodeMap attrs = cn.getAttributes();
				String type = cn.getNodeName();
				if(type.equals("DiagnosticName")){ //$NON-NLS-1$
					di.setName(attrs.getNamedItem("Name").getNodeValue()); //$NON-NLS-1$
				}
				else if(type.equals("DID")){ //$NON-NLS-1$
					di.setDidClass(attrs.getNamedItem("DIDClass").getNodeValue()); //$NON-NLS-1$
					di.setDidKind(attrs.getNamedItem("DIDKind").getNodeValue()); //$NON-NLS-1$
					di.setDidNumber(attrs.getNamedItem("DIDNumber").getNodeValue()); //$NON-NLS-1$
				}
				else if(type.equals("TextRef")){ //$NON-NLS-1$
					di.setTextRef(attrs.getNamedItem("idref").getNodeValue()); //$NON-NLS-1$
				}
				else if(type.equals("PrioRef")){ //$NON-NLS-1$
					di.setPrioRef(attrs.getNamedItem("idref").getNodeValue()); //$NON-NLS-1$
				}
				else if(type.equals("ScopeRef")){ //$NON-NLS-1$
					di.setScopeRef(attrs.getNamedItem("idref").getNodeValue()); //$NON-NLS-1$
				}
				else if(type.equals("Remedies")){ //$NON-NLS-1$
					NodeList remedyList = cn.getChildNodes();
					for(int r = 0; r < remedyList.getLength(); r++){
						Node rn = remedyList.item(r);
						// Child nodes include whitespace text nodes named #text, so filtering by
						// name also skips them.
						if(rn.getNodeName().equals("Remedy")){ //$NON-NLS-1$
							di.addRemedy(LibraryRemedy.createRemedy(rn));
						}
					}
				}
				else if(type.equals("LocationInformation")){ //$NON-NLS-1$
					di.setLocationInformation(LibraryLocationInformation.createLocInfo(cn));
				}
				else if(type.equals("setCondition")){ //$NON-NLS-1$
					// Fills the item's existing condition instead of creating a new one.
					di.condition.createLibDiagCondition(cn);
				}
			}
		}
		return di;
	}

	/**
	 * An inner, non-static class, so each instance belongs to one LibraryDiagnosticItem. It holds
	 * the condition as strings and converts between a model Condition and the setCondition
	 * element.
	 */
	public class DiagnosticCondition {
		
		private String conditionVarLogicalAddress = null;
		private String valueBoolean;
		private String valueValueOp;
		private String valueRangeHighOp;
		private String valueRangeLowOp;
		/**
		 * Defaults to the VALUE type, so a condition that is never read or set writes neither
		 * range nor hysteresis attributes.
		 */
		private String conditionType = ConditionType.VALUE.toString();
		private String hsyteresisLow = ""; //$NON-NLS-1$
		private String hysteresisHigh = ""; //$NON-NLS-1$
		private String rangeLow = ""; //$NON-NLS-1$
		private String rangeHigh = ""; //$NON-NLS-1$
		private String value = ""; //$NON-NLS-1$
		
		public DiagnosticCondition(){}
		
		/**
		 * Copies a model condition, whose variable logical address must be non-null. The numeric
		 * fields and the condition type are null-checked and become empty strings when absent. A
		 * null type becomes "", which matches neither RANGE nor HYSTERESIS when written.
		 */
		public DiagnosticCondition(Condition condition){
			conditionVarLogicalAddress = condition.getVariableLogicalAddress().toString();
			valueBoolean = Integer.toString(condition.getValueBoolean());
			valueValueOp = condition.getValueAnalOperator();
			valueRangeHighOp = condition.getRangeHighOperator();
			valueRangeLowOp = condition.getRangeLowOperator();
			
			hysteresisHigh = condition.getHysteresisHigh() != null ? condition.getHysteresisHigh().toString(): ""; //$NON-NLS-1$
			hsyteresisLow = condition.getHsyteresisLow() != null ? condition.getHsyteresisLow().toString() : ""; //$NON-NLS-1$
			conditionType = condition.getConditionType() != null ? condition.getConditionType().toString() : ""; //$NON-NLS-1$
			rangeHigh = condition.getRangeHigh() != null ? condition.getRangeHigh().toString() : ""; //$NON-NLS-1$
			rangeLow = condition.getRangeLow() != null ? condition.getRangeLow().toString() : ""; //$NON-NLS-1$
			value = condition.getValueAnal() != null ? condition.getValueAnal().toString() : ""; //$NON-NLS-1$
		}
		
		/**
		 * Always writes the seven common attributes, valueAnal included. It adds the type-specific
		 * pair only for RANGE or HYSTERESIS, chosen by comparing conditionType with the enum's
		 * toString.
		 */
		public Element createXMLLibraryItem(Document doc) {
			Element conditionElement = doc.createElement("setCondition"); //$NON-NLS-1$
			conditionElement.setAttribute("valueBoolean", valueBoolean); //$NON-NLS-1$
			conditionElement.setAttribute("valueAnalOperator", valueValueOp); //$NON-NLS-1$
			conditionElement.setAttribute("rangeHighOperator", valueRangeHighOp); //$NON-NLS-1$
			conditionElement.setAttribute("rangeLowOperator", valueRangeLowOp); //$NON-NLS-1$
			conditionElement.setAttribute("variableLogicalAddress", conditionVarLogicalAddress); //$NON-NLS-1$
			conditionElement.setAttribute("valueAnal", value); //$NON-NLS-1$
			conditionElement.setAttribute("conditionType", conditionType); //$NON-NLS-1$
			
			if(conditionType.equals(ConditionType.RANGE.toString())){
				conditionElement.setAttribute("rangeHigh", rangeHigh); //$NON-NLS-1$
				conditionElement.setAttribute("rangeLow", rangeLow); //$NON-NLS-1$
			}
			else if(conditionType.equals(ConditionType.HYSTERESIS.toString())){
				conditionElement.setAttribute("hsyteresisLow", hysteresisHigh); //$NON-NLS-1$
				conditionElement.setAttribute("hysteresisHigh", hsyteresisLow); //$NON-NLS-1$
			}
					
			return conditionElement;
		}
		

		/**
		 * The six attributes read unconditionally must all be present. The extra attributes are
		 * chosen by which ones exist, not by conditionType: rangeHigh first, then hsyteresisLow,
		 * else valueAnal. So valueAnal is read only when neither pair exists, and in the other
		 * branches value keeps its earlier content. rangeHigh requires rangeLow, and hsyteresisLow
		 * requires hysteresisHigh, or getNodeValue throws.
		 */
		public void createLibDiagCondition(Node cn) {
			NamedNodeMap conditionAttributes = cn.getAttributes();
			valueBoolean = conditionAttributes.getNamedItem("valueBoolean").getNodeValue(); //$NON-NLS-1$
			valueValueOp = conditionAttributes.getNamedItem("valueAnalOperator").getNodeValue(); //$NON-NLS-1$
			valueRangeHighOp = conditionAttributes.getNamedItem("rangeHighOperator").getNodeValue(); //$NON-NLS-1$
			valueRangeLowOp = conditionAttributes.getNamedItem("rangeLowOperator").getNodeValue(); //$NON-NLS-1$
			conditionVarLogicalAddress = conditionAttributes.getNamedItem("variableLogicalAddress").getNodeValue(); //$NON-NLS-1$
			conditionType = conditionAttributes.getNamedItem("conditionType").getNodeValue(); //$NON-NLS-1$
			
			if(conditionAttributes.getNamedItem("rangeHigh") != null){ //$NON-NLS-1$
				rangeHigh  = conditionAttributes.getNamedItem("rangeHigh").getNodeValue(); //$NON-NLS-1$
				rangeLow  = conditionAttributes.getNamedItem("rangeLow").getNodeValue(); //$NON-NLS-1$
			}
			else if(conditionAttributes.getNamedItem("hsyteresisLow") != null){
				hysteresisHigh = conditionAttributes.getNamedItem("hsyteresisLow").getNodeValue(); //$NON-NLS-1$
				hsyteresisLow = conditionAttributes.getNamedItem("hysteresisHigh").getNodeValue(); //$NON-NLS-1$
			}
			else {
				value = conditionAttributes.getNamedItem("valueAnal").getNodeValue(); //$NON-NLS-1$
			}
		}

		public String getConditionVarLogicalAddress() {
			return conditionVarLogicalAddress;
		}

		public String getValueBoolean() {
			return valueBoolean;
		}

		public String getValueValueOp() {
			return valueValueOp;
		}

		public String getValueRangeHighOp() {
			return valueRangeHighOp;
		}

		public String getValueRangeLowOp() {
			return valueRangeLowOp;
		}

		public String getConditionType() {
			return conditionType;
		}

		public String getHsyteresisLow() {
			return hsyteresisLow;
		}

		public String getHysteresisHigh() {
			return hysteresisHigh;
		}

		public String getRangeLow() {
			return rangeLow;
		}

		public String getRangeHigh() {
			return rangeHigh;
		}

		public String getValue() {
			return value;
		}

		public void setConditionVarLogicalAddress(String conditionVarLogicalAddress) {
			this.conditionVarLogicalAddress = conditionVarLogicalAddress;
		}

		public void setValueBoolean(String valueBoolean) {
			this.valueBoolean = valueBoolean;
		}

		public void setValueValueOp(String valueValueOp) {
			this.valueValueOp = valueValueOp;
		}

		public void setValueRangeHighOp(String valueRangeHighOp) {
			this.valueRangeHighOp = valueRangeHighOp;
		}

		public void setValueRangeLowOp(String valueRangeLowOp) {
			this.valueRangeLowOp = valueRangeLowOp;
		}

		public void setConditionType(String type) {
			this.conditionType = type;
		}

		public void setHysteresisLow(String hsyteresisLow) {
			this.hsyteresisLow = hsyteresisLow;
		}

		public void setHysteresisHigh(String hysteresisHigh) {
			this.hysteresisHigh = hysteresisHigh;
		}

		public void setRangeLow(String rangeLow) {
			this.rangeLow = rangeLow;
		}

		public void setRangeHigh(String rangeHigh) {
			this.rangeHigh = rangeHigh;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDidNumber(String didNumber) {
		this.didNumber = didNumber;
	}

	public void setDidKind(String didKind) {
		this.didKind = didKind;
	}

	public void setDidClass(String didClass) {
		this.didClass = didClass;
	}

	public void setTextRef(String textRef) {
		this.textRef = textRef;
	}

	public void setPrioRef(String prioRef) {
		this.prioRef = prioRef;
	}

	public void setScopeRef(String scopeRef) {
		this.scopeRef = scopeRef;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setLastModTimeStamp(String lastModTimeStamp) {
		this.lastModTimeStamp = lastModTimeStamp;
	}

	public void setCreationTimeStamp(String creationTimeStamp) {
		this.creationTimeStamp = creationTimeStamp;
	}

	public void setDelay(String delay) {
		this.delay = delay;
	}

	public void setLocationInformation(
			LibraryLocationInformation locationInformation) {
		this.locationInformation = locationInformation;
	}

	public void addRemedy(LibraryRemedy remedy) {
		this.remedies.add(remedy);
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setPOULogicalAddress(String pOULogicalAddress) {
		POULogicalAddress = pOULogicalAddress;
	}
	
	public DiagnosticCondition getCondition(){
		return condition;
	}

	public String getDidNumber() {
		return didNumber;
	}

	public String getDidClass() {
		return didClass;
	}
	
	/**
	 * An empty name falls back to Object's identity string. Otherwise name "Overheat", kind "E",
	 * class "AB" and number "001" give "Overheat: E-AB-001".
	 */
	@Override
	public String toString(){
		if(name.isEmpty()){
			return super.toString();
		}
		return String.format("%s: %s-%s-%s", name, didKind, didClass, didNumber); //$NON-NLS-1$
	}
}
