package com.dravera.pas.platform.interaspect.interfaceModel.util;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

public class ComplexTypesUtilities {

	/**
	 * A Variable is complex if its datatype is an array or if it has sub Variables.
	 */
	public static boolean isComplexVariable(IMAbstractVariable var) {
		AIfaceDataType dt = var.getDatatype();
		
		// Array datatypes count as complex even when no sub-variables exist.
		if(dt instanceof IfaceDataTypeArray || DatatypeUtilities.isDDTOfTypeArray(dt)) {
			return true;
		}else if(var.getSubVariables()!=null && var.getSubVariables().size()>0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Checks if a Variable is part of a compound of Variables.
	 */
	public static boolean isPartOfComplexVariable(IMAbstractVariable var) {
		if(var.getVariableParent()!=null) {
			return true;
		}
		return false;
	}
	
	/**
	 * For any possible child element in a complex type system, this function
	 * will return the compound of Variables it belongs to.
	 */
	public static IMAbstractVariable getContainingComplexType(IMAbstractVariable possibleChildElement) {
		if(ComplexTypesUtilities.isPartOfComplexVariable(possibleChildElement)) {
			possibleChildElement = possibleChildElement.getVariableParent();
			// Climbs parent links until it reaches a variable without a parent; a variable that
			// has none is returned as it is.
			return ComplexTypesUtilities.getContainingComplexType(possibleChildElement);
		}else {
			return possibleChildElement;
		}
	}
	
	/**
	 * Returns all non complex sub Variables of a complex Variable
	 */
	public static List<IMAbstractVariable> flattenComplexType(IMAbstractVariable complexType){
		List<IMAbstractVariable> flattenedComplexTypeElements = new ArrayList<IMAbstractVariable>();
		// A null argument yields an empty list rather than null.
		if(complexType!=null) {
			for(IMAbstractVariable currComplexSubElement: complexType.getSubVariables()) {
				if(ComplexTypesUtilities.isComplexVariable(currComplexSubElement)) {
					// A complex sub-element is replaced by its own leaves, so an array-typed
					// sub-variable with no sub-variables adds nothing to the result.
					flattenedComplexTypeElements.addAll(flattenComplexType(currComplexSubElement));
				}else {
					flattenedComplexTypeElements.add(currComplexSubElement);
				}
			}
			return flattenedComplexTypeElements;		
		} else {
			return flattenedComplexTypeElements;
		}
	}	
	
}
