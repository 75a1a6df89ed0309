/*
 * Maps the elements of flattened production and consumption lists onto the non-flat elements whose
 * names prefix them. It then uses that map to turn complex (struct or array) elements into marker
 * variables with ordered sub-variables. A map call must come first: it stores both lists, fills
 * one translation table, and empties the other table and the created-name list.
 * getNextProductionElement or getNextConsumptionElement is then called for each flat element to
 * decide what to emit, recording each emitted complex name so that its remaining flat parts are
 * skipped. create...SubVariables builds index-sorted children for an emitted complex element, and
 * setSafetyTypeOnComplexVar raises the parent to SAFE from its descendants.
 */
package com.dravera.pas.iec1131.safetyloop.rt2eng.complexvarsupport;

import com.dravera.pas.hal.builder.runtimemodel.logic.ArrayNameToSSPIDTranslator;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.safetyloop.rt2eng.halRuntimeModelUtils;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class iec1131ComplexVarHelper {

	/**
	 * Consumption lists stored by mapFlatToNonFlatConsumptionElements; every consumption lookup
	 * below reads them, and they stay null until that call runs.
	 */
	List<Consumption> _flattenedConsumptionList;
	List<Consumption> _nonflattenedConsumptionList;

	/**
	 * Production lists stored by mapFlatToNonFlatProductionElements; they stay null until that
	 * call runs.
	 */
	List<Production> _flattenedProductionList;
	List<Production> _nonflattenedProductionList;

	/**
	 * Keys are flat element names and values are the non-flat names that prefix them; a simple
	 * element maps to itself because every name starts with itself.
	 */
	HashMap<String, String> _flatToNonFlatProductionTranslationTable = new HashMap<String, String>();
	HashMap<String, String> _flatToNonFlatConsumptionTranslationTable = new HashMap<String, String>();

	/**
	 * Non-flat names already emitted by getNextProductionElement or getNextConsumptionElement;
	 * both directions share this one list, and every map call resets it.
	 */
	List<String> _elementVariablesCreated = new ArrayList<String>();

	private static final String DOT= ".";

	/**
	 * Fills the consumption table by testing each flat name against each non-flat name. When
	 * several non-flat names are prefixes, the one met last overwrites the earlier entry: flat
	 * "s[3].a" with non-flat "s" and then "s[3]" ends up mapped to "s[3]".
	 */
	public void mapFlatToNonFlatConsumptionElements(List<Consumption> flattenedConsumptionList_p, 
			List<Consumption> unflattenedConsumptionList_p) {
		// Clearing also resets the production table and the created-name list, so only the
		// direction mapped most recently has a filled table.
		clearMappingData();
		_flattenedConsumptionList = flattenedConsumptionList_p;
		_nonflattenedConsumptionList = unflattenedConsumptionList_p;
		for (Consumption flatConsumption : flattenedConsumptionList_p) {			
			for (Element flatElement: flatConsumption.getElements()) {
				// non-flat element names are prefixes of flat element names
				// if prefix matches -> add to translation table
				// Note: flatElementName must match at its beginning -> consumption e.g. struct[3] keys indices 0 .. n must be
				// located in that struct[3] :-)
				for (Consumption unflatConsumption : unflattenedConsumptionList_p) {
					for (Element unflatElement: unflatConsumption.getElements()) {
						// This prefix test is case-sensitive, while the name lookups elsewhere in
						// the class ignore case.
						if (flatElement.getElementName().startsWith(unflatElement.getElementName())) {
							_flatToNonFlatConsumptionTranslationTable.put(flatElement.getElementName(), unflatElement.getElementName());		
						}
					}
				}
			}
		}
	}
	
	/**
	 * Production counterpart of the consumption mapping, with the same rule that the last matching
	 * non-flat name wins.
	 */
	public void mapFlatToNonFlatProductionElements(List<Production> flattenedProductionList_p,
			List<Production> unflattenedProductionList_p) {
		// Same reset as in the consumption mapping, so any consumption table built earlier is
		// emptied here.
		clearMappingData();
		_flattenedProductionList = flattenedProductionList_p;
		_nonflattenedProductionList = unflattenedProductionList_p;
		for (Production flatProduction : flattenedProductionList_p) {			
			for (Element flatElement: flatProduction.getElements()) {
				// non-flat element names are prefixes of flat element names
				// if prefix matches -> add to translation table
				// Note: flatElementName must match at its beginning -> production e.g. struct[3] keys indices 0 .. n must be
				// located in that struct[3] :-)
				for (Production unflatProduction : unflattenedProductionList_p) {
					for (Element unflatElement: unflatProduction.getElements()) {
						if (flatElement.getElementName().startsWith(unflatElement.getElementName())) {
							_flatToNonFlatProductionTranslationTable.put(flatElement.getElementName(), unflatElement.getElementName());		
						}
					}
				}
			}
		}
	}

	private void clearMappingData() {
		_flatToNonFlatProductionTranslationTable.clear();
		_flatToNonFlatConsumptionTranslationTable.clear();
		_elementVariablesCreated.clear();
	}

	/**
	 * Meant to be called once for each flat element in list order. The first part of a complex
	 * element yields its non-flat element and records that name, later parts yield null, and a
	 * name found in both lists yields the flat element itself. Example: flat st.a, st.b, x with
	 * non-flat st, x gives st, null, x.
	 */
	public Element getNextProductionElement(Element flatProductionElement) {
		if (isFirstInStructElementProductions(flatProductionElement.getElementName())) {
			String nonFlatElementName = _flatToNonFlatProductionTranslationTable.get(flatProductionElement.getElementName());
			for (Production prod : _nonflattenedProductionList) {
				for (Element elem : prod.getElements()) {
					if (elem.getElementName().equalsIgnoreCase(nonFlatElementName)) {
						//  flat struct element is a struct itself -> create variable from index 0 to n
						addElementCreated(nonFlatElementName);
						return elem;
					}
				}
			}
		} else if (isFollowingInStructElementProductions(flatProductionElement.getElementName())) {
			// struct has been produced before -> skip any further struct elements
			return null;
		} else if (isSimpleElementProductions(flatProductionElement.getElementName())) {
			// flat element should already be in non-flat element list
			return flatProductionElement;
		}
		// Also reached when the first branch was taken but no non-flat element carries the mapped
		// name, for instance when the flat name had no table entry; the other branches are then
		// not tried.
		return null;
	}
	
    /**
     * An unmapped flat name gives a null non-flat name, which is never recorded, so in that case
     * only the complex check decides.
     */
    private boolean isFirstInStructElementProductions(String flatElementName_p) {
    	String nonflatElementName = _flatToNonFlatProductionTranslationTable.get(flatElementName_p);
		if (!_elementVariablesCreated.contains(nonflatElementName) && isComplexElementProductions(flatElementName_p)) {
			return true;
		}
		return false;
	}

    /**
     * True for the later parts of a complex element whose non-flat name was already recorded by an
     * earlier call.
     */
    private boolean isFollowingInStructElementProductions(String flatElementName_p) {
    	String nonflatElementName = _flatToNonFlatProductionTranslationTable.get(flatElementName_p);
		if (_elementVariablesCreated.contains(nonflatElementName) && isComplexElementProductions(flatElementName_p)) {
			// still struct element in flat list. Any following struct elements should be ignored
			return true;
		}
		return false;
	}
	
    /**
     * True only when the name occurs, ignoring case, in both the flat and the non-flat production
     * list; both scans run to the end instead of stopping at the first match.
     */
    private boolean isSimpleElementProductions(String flatElementName_p) {
    	boolean inFlatList = false;
    	boolean inNonFlatList = false;
    	for (Production prod : _flattenedProductionList) {
			for (Element elem : prod.getElements()) {
				if (elem.getElementName().equalsIgnoreCase(flatElementName_p)) {
					inFlatList = true;
				}
			}
		}
    	
    	for (Production prod : _nonflattenedProductionList) {
			for (Element elem : prod.getElements()) {
				if (elem.getElementName().equalsIgnoreCase(flatElementName_p)) {
					inNonFlatList = true;
				}
			}
		}
		if (inFlatList && inNonFlatList) {
			return true;
		}
		return false;
	}
	
    /**
     * A flat name counts as complex when no non-flat production element has that name; the flag
     * here records presence in the non-flat list.
     */
    private boolean isComplexElementProductions(String flatElementName_p) {
    	boolean inFlatList = false;
    	for (Production prod : _nonflattenedProductionList) {
			for (Element elem : prod.getElements()) {
				if (elem.getElementName().equalsIgnoreCase(flatElementName_p)) {
					inFlatList = true;
				}
			}
		}
		return !inFlatList;
	}

	/**
	 * Consumption counterpart of getNextProductionElement; it reads the consumption table and
	 * lists but records into the created-name list shared with productions.
	 */
	public Element getNextConsumptionElement(Element flatConsumptionElement) {
		if (isFirstInStructElementConsumptions(flatConsumptionElement.getElementName())) {
			String nonFlatElementName = _flatToNonFlatConsumptionTranslationTable.get(flatConsumptionElement.getElementName());
			for (Consumption prod : _nonflattenedConsumptionList) {
				for (Element elem : prod.getElements()) {
					if (elem.getElementName().equalsIgnoreCase(nonFlatElementName)) {
						//  flat struct element is a struct itself -> create variable from index 0 to n
						addElementCreated(nonFlatElementName);
						return elem;
					}
				}
			}
		} else if (isFollowingInStructElementConsumptions(flatConsumptionElement.getElementName())) {
			// struct has been created before -> skip any further struct elements
			return null;
		} else if (isSimpleElementConsumptions(flatConsumptionElement.getElementName())) {
			// flat element should already be in non-flat element list
			return flatConsumptionElement;
		}
		// Null here means either a skipped later part or a first part whose mapped non-flat
		// element was not found.
		return null;
	}
	
    /**
     * Same test as for productions: the name is complex and its mapped non-flat name is not yet
     * recorded.
     */
    private boolean isFirstInStructElementConsumptions(String flatElementName_p) {
    	String nonflatElementName = _flatToNonFlatConsumptionTranslationTable.get(flatElementName_p);
		if (!_elementVariablesCreated.contains(nonflatElementName) && isComplexElementConsumptions(flatElementName_p)) {
			return true;
		}
		return false;
	}

    /**
     * True once the shared created-name list already holds the mapped non-flat name and the flat
     * name is complex.
     */
    private boolean isFollowingInStructElementConsumptions(String flatElementName_p) {
    	String nonflatElementName = _flatToNonFlatConsumptionTranslationTable.get(flatElementName_p);
		if (_elementVariablesCreated.contains(nonflatElementName) && isComplexElementConsumptions(flatElementName_p)) {
			// consumptions that should be struct elements, produced before 
			return true;
		}
		return false;
	}
	
    /**
     * True only when the name occurs, ignoring case, in both the flat and the non-flat consumption
     * list.
     */
    private boolean isSimpleElementConsumptions(String flatElementName_p) {
    	boolean inFlatList = false;
    	boolean inNonFlatList = false;
    	for (Consumption cons : _flattenedConsumptionList) {
    		for (Element elem : cons.getElements()) {
    			if (elem.getElementName().equalsIgnoreCase(flatElementName_p)) {
    				inFlatList = true;
    		}
    	}
    }
    
    for (Consumption cons : _nonflattenedConsumptionList) {
			for (Element elem : cons.getElements()) {
				if (elem.getElementName().equalsIgnoreCase(flatElementName_p)) {
					inNonFlatList = true;
				}
			}
		}
		if (inFlatList && inNonFlatList) {
			return true;
		}
		return false;
	}
    
    /**
     * Complex means that no element of the non-flat consumption list carries this flat name.
     */
    private boolean isComplexElementConsumptions(String flatElementName_p) {
    	boolean inNonFlatList = false;
    	for (Consumption cons : _nonflattenedConsumptionList) {
    		for (Element elem : cons.getElements()) {
    			if (elem.getElementName().equalsIgnoreCase(flatElementName_p)) {
    				inNonFlatList = true;
    			}
    		}
    	}
    	// if not in non flat list then still struct
    	return !inNonFlatList;
	}

	private void addElementCreated(String elementName) {
		_elementVariablesCreated.add(elementName);
	}

	/**
	 * Returns a user-defined type named STRUCT for "STRUCT", an array type for "ARRAY", and null
	 * for any other string; the comparison is case-sensitive.
	 */
	public AIfaceDataType handleStructAndArrayTypes(String type) {
		Object dataType = null;
		DatatypesFactory factory = DatatypesFactory.eINSTANCE;
		if (type.equals("STRUCT")) {
			dataType = factory.createIfaceDataTypeUserDefined();
			((IfaceDataTypeUserDefined) dataType).setName("STRUCT");
		}
		if (type.equals("ARRAY")) {
			dataType = factory.createIfaceDataTypeArray();
		}
		return (AIfaceDataType) dataType;
	}

	/**
	 * Acts only when the given element is not itself in the flat production list, that is, when it
	 * stands for a complex element. It then gathers every flat key whose table value equals the
	 * element's name, ignoring case. Requires a production map call first.
	 */
	public void createProductionSubVariables(POUMarker pouMarker, Element element) {
		List<Element> flattenedElements = new ArrayList<Element>();
		if (getProductionElementByNameInFlatList(element.getElementName()) == null) {
			for (String key: _flatToNonFlatProductionTranslationTable.keySet()) {
				String nonFlatElement = _flatToNonFlatProductionTranslationTable.get(key);
				if (nonFlatElement.equalsIgnoreCase(element.getElementName())) {
					flattenedElements.add(getProductionElementByNameInFlatList(key));
				}
			}
			// sort
			List<ElementSortedByIndex> sortedElements = new ArrayList<ElementSortedByIndex>();
			for (Element flattenedElement : flattenedElements ) {
				ElementSortedByIndex  sortedElement = new ElementSortedByIndex(flattenedElement);
				sortedElements.add(sortedElement);
			}
			Collections.sort(sortedElements);
			for (ElementSortedByIndex sortedIndexElement : sortedElements) {
				// Production children are built as outputs.
				POUMarker subpouMarker = createSubPouMarker(pouMarker, sortedIndexElement.getElement(), true);
				addSubPouMarker(pouMarker, subpouMarker);
			}
		}
	}

	/**
	 * Consumption counterpart of createProductionSubVariables, with the same rules; its children
	 * are built as inputs.
	 */
	public void createConsumptionSubVariables(POUMarker pouMarker, Element element) {
		List<Element> flattenedElements = new ArrayList<Element>();
		if (getConsumptionElementByNameInFlatList(element.getElementName()) == null) {
			for (String key: _flatToNonFlatConsumptionTranslationTable.keySet()) {
				String nonFlatElement = _flatToNonFlatConsumptionTranslationTable.get(key);
				if (nonFlatElement.equalsIgnoreCase(element.getElementName())) {
					flattenedElements.add(getConsumptionElementByNameInFlatList(key));
				}
			}
			// sort
			List<ElementSortedByIndex> sortedElements = new ArrayList<ElementSortedByIndex>();
			for (Element flattenedElement : flattenedElements ) {
				ElementSortedByIndex  sortedElement = new ElementSortedByIndex(flattenedElement);
				sortedElements.add(sortedElement);
			}
			Collections.sort(sortedElements);
			for (ElementSortedByIndex sortedIndexElement : sortedElements) {
				POUMarker subpouMarker = createSubPouMarker(pouMarker, sortedIndexElement.getElement(), false);
				addSubPouMarker(pouMarker, subpouMarker);
			}
		}
	}

	/**
	 * Builds one child marker. Its interface name extends the parent's, its datatype comes from
	 * the element's type string, its safety type from the element's Fsst value, and exactly one of
	 * input or output is set, chosen by isOutput.
	 */
	private POUMarker createSubPouMarker(POUMarker parentMarker, Element flattenedElement, boolean isOutput) {
		POUMarkerInstance instance = ProgFactory.eINSTANCE.createPOUMarkerInstance();
		// flatElement name is the qualified name
		// element name: test[1]. Interface name optional_it is part of test[1]. -> only consider components
		// separated by "." that are after the interface name
		if (isStruct(parentMarker) || isArray(parentMarker)) {
			// example element name: xx[3037][0].s1OK
			// example: computed .s1 -> use .s1
			instance.setInterfaceName(parentMarker.getInterfaceName() + getLastComponentOfStructOrArrayName(parentMarker.getInterfaceName(), flattenedElement.getElementName()));
		} else {
			// simple variable: get simple name of variable from element name
			instance.setInterfaceName(parentMarker.getInterfaceName() + DOT + halRuntimeModelUtils.getVarNameFromElementName(flattenedElement.getElementName()));
		}
		instance.setAspectID(4);
		// Type strings that DatatypeUtilities does not resolve fall back to
		// handleStructAndArrayTypes, which returns null for anything other than STRUCT or ARRAY.
		if (DatatypeUtilities.getDatatypeForString(flattenedElement.getType()) != null) {
			instance.setDatatype(DatatypeUtilities.getDatatypeForString(flattenedElement.getType()));
		} else {
			instance.setDatatype(handleStructAndArrayTypes(flattenedElement.getType()));
		}
		// Only Fsst.FS yields SAFE; every other value, null included, yields STANDARD.
		if (flattenedElement.getFsst() == Fsst.FS) {
			instance.setSafetytype(Safetytype.SAFE);
		} else {
			instance.setSafetytype(Safetytype.STANDARD);
		}
		if (isOutput) {
			instance.setInput(false);
			instance.setOutput(true);
		} else {
			instance.setInput(true);
			instance.setOutput(false);
		}
		return instance;
	}

	/**
	 * Returns the text after the last ".interface." occurrence in the element name, prefixed with
	 * a dot.
	 */
	private String getLastComponentOfStructOrArrayName(String interfaceName, String elementName) {
		String dottedInterfaceName = new StringBuilder(".").append(interfaceName).append(".").toString();
		int interfacePos = elementName.lastIndexOf(dottedInterfaceName);
		interfacePos = interfacePos +1;
		String fieldName = ""; 
		// e.g. element name dNestedStruct.s1 with interface name dNestedStruct; or dNestedStruct.s1 with interface name dNestedStruct.s1
		// element name test[1].dNested.s1 with interface name dNested.s1
		// expected field name: .s1
		fieldName = elementName.substring(interfacePos + interfaceName.length() + 1);
		fieldName = new StringBuilder(".").append(fieldName).toString();
		// The field is rewritten through ArrayNameToSSPIDTranslator only when the translator's
		// check reports an SSP ID array name in it.
		if (ArrayNameToSSPIDTranslator.containsSSPIDArrayName(fieldName)) {
			fieldName = ArrayNameToSSPIDTranslator.convertSSPIDToPASArrayName(fieldName);
		}
		return fieldName;
	}

	/**
	 * The parent's datatype picks the naming scheme in createSubPouMarker: user-defined types (as
	 * created for STRUCT) and array types use the field-suffix path.
	 */
	private boolean isStruct(POUMarker parentMarker) {
		return parentMarker.getDatatype() instanceof IfaceDataTypeUserDefined;
	}

	private boolean isArray(POUMarker parentMarker) {
		return (Object) parentMarker.getDatatype() instanceof IfaceDataTypeArray;
	}

	/**
	 * Attaches the child to both the sub-marker list and the sub-variable list; a parent that is
	 * not a POUMarkerInstance is left unchanged.
	 */
	private void addSubPouMarker(POUMarker pouMarker, POUMarker subpouMarker) {
		POUMarkerInstance pouMarkerInstance = null;
		if (pouMarker instanceof POUMarkerInstance) {
			pouMarkerInstance = (POUMarkerInstance) pouMarker;
		}
		if (pouMarkerInstance != null) {
			pouMarkerInstance.getSubPouMarker().add((POUMarkerInstance) subpouMarker);
			pouMarkerInstance.getSubVariables().add(subpouMarker);
		}
	}

	// sub-variables must be set before the parent variable to process parent safety type
	// set parent safety type
	public void setSafetyTypeOnComplexVar(POUMarker pouMarker) {
		// The parent is only ever raised to SAFE here and never set back to STANDARD, and only
		// when it is a POUMarkerInstance with at least one SAFE descendant.
		boolean hasSafeSubVariables = false;
		boolean hasSubVariables = false;
		POUMarkerInstance pouMarkerInstance = null;

		List <IMAbstractVariable> subVariables = new ArrayList<IMAbstractVariable>();
		// All descendants are collected, not just the direct children, so a SAFE grandchild also
		// makes the parent SAFE.
		iec1131ComplexVarUtilities.getAllSubVariables(pouMarker, subVariables);
		if (pouMarker instanceof POUMarkerInstance) {
			pouMarkerInstance = (POUMarkerInstance) pouMarker;
		}
		if (pouMarkerInstance != null) {
			for (IMAbstractVariable markerInstance : subVariables) {
				hasSubVariables = true;
				if (markerInstance.getSafetytype() == Safetytype.SAFE) {
					hasSafeSubVariables = true;
				}		
			}
		}
		// parent is safe if any sub-variable is safe
		if (hasSubVariables && hasSafeSubVariables) {
			pouMarker.setSafetytype(Safetytype.SAFE);
		}
	}

	/**
	 * Returns the first flat consumption element whose name matches, ignoring case, or null when
	 * none matches; the list must have been set by a map call first.
	 */
	Element getConsumptionElementByNameInFlatList(String flatElementName_p) {
		for (Consumption cons : _flattenedConsumptionList) {
			for (Element elem : cons.getElements()) {
				if (elem.getElementName().equalsIgnoreCase(flatElementName_p)) {
					return elem;
				}
			}
		}
		return null;
	}

	/**
	 * Same first-match lookup over the non-flat consumption list.
	 */
	Element getConsumptionElementByNameInNonFlatList(String nonflatElementName_p) {
		for (Consumption cons : _nonflattenedConsumptionList) {
			for (Element elem : cons.getElements()) {
				if (elem.getElementName().equalsIgnoreCase(nonflatElementName_p)) {
					return elem;
				}
			}
		}
		return null;
	}

	/**
	 * Same first-match lookup over the flat production list; createProductionSubVariables uses it
	 * both as a filter and to resolve table keys.
	 */
	Element getProductionElementByNameInFlatList(String flatElementName_p) {
		for (Production prod : _flattenedProductionList) {
			for (Element elem : prod.getElements()) {
				if (elem.getElementName().equalsIgnoreCase(flatElementName_p)) {
					return elem;
				}
			}
		}
		return null;
	}

	/**
	 * Same first-match lookup over the non-flat production list.
	 */
	Element getProductionElementByNameInNonFlatList(String nonflatElementName_p) {
		for (Production prod : _nonflattenedProductionList) {
			for (Element elem : prod.getElements()) {
				if (elem.getElementName().equalsIgnoreCase(nonflatElementName_p)) {
					return elem;
				}
			}
		}
		return null;
	}

	private String getLastComponentOfArrayName(String elementName) {
		String lastComponent = getLastComponentOfName(elementName);
		if (lastComponent != null) {
			int startIndex = lastComponent.indexOf("[");
			int endIndex = lastComponent.indexOf("]");
			if (startIndex != -1 && endIndex != -1) {
				return lastComponent.substring(startIndex,endIndex+1);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	private String getLastComponentOfName(String elementName) {
		String [] components = elementName.split("\\.");
		if (components.length > 0) {
			return components[components.length-1];
		} else {
			return null;
		}
	}
}
