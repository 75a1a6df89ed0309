/*
 * Models an enumeration type whose elements are numbered in insertion order and looked up by name,
 * ignoring case. addElement assigns each element's value from the element added before it.
 * getInterfaceString hashes the element list into a fingerprint, while matches compares only the
 * qualifier and the name.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

import java.util.List;
import java.util.Vector;

public class EnumerationType extends AType {
	
	
	
	/**
	 * Elements added through addElement get consecutive values in this order.
	 */
	private final Vector<EnumElement> elements;
	
	
	private final int defaultValue;
	
	
	
	public EnumerationType() {
		
		elements = new Vector<>();
		
		setTypeQualifier(TypeEnumeration.ENUM);
		
		defaultValue = TypeEnumeration.ENUM.getDefaultValueObject().intValue();
		
	}
	
	
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		
		if (walker instanceof IAstBaseWalker)
			((IAstBaseWalker)walker).traverseEnumerationType(this);
		
	}
	
	
	
	@Override
	public String toString() {
		String ret = "[EnumerationType]\n" + getClass().toString() + "\n";
		ret += implicitDefinedNote();
		ret += "Name: " + this.getTypeName() + "\n";
		ret += describeLocation();
		return ret;
		
	}
	
	
	
	// ######################### Getters and Setters ################################
	
	
	
	public int getDefaultValue() {
		return defaultValue;
	}
	
	
	
	@Override
	public boolean isAnyDerived() {
		return true;
	}
	
	
	
	@Override
	public int getTypeSize() {
		
		// ENUM occupies 4 bytes
		return 4;
		
	}
	
	
	
	@Override
	public String getInterfaceString() throws InternalCompilerException {
		
		StringBuilder sb = new StringBuilder();
		sb.append("[#ENUM#");
		
		if (! this.isImplicit()) {
			sb.append(this.getTypeName());
		}
		// Each element adds "@", its own interface string and ":udint"; a named enum with two
		// elements gives "[#ENUM#name@e1:udint@e2:udint]" before lowercasing.
		for(EnumElement elem : elements) {
			sb.append('@');
			sb.append(elem.getInterfaceString());
			// Every element is described with the base type udint
			sb.append(":udint");
		}
		sb.append("]");
		
		// Lowercasing before the MD5 makes the fingerprint ignore case, so "Color" and "COLOR"
		// hash alike.
		return Md5Calculator.toString(Md5Calculator.calcMD5(sb.toString().toLowerCase()));
		
	}

	
	
	/**
	 * @param element 
	 *   Element to add to this enumeration; 
	 *   The element value is initialized accordingly
	 */
	public void addElement(EnumElement element) {
		
		// Any value already on the element is overwritten: the first element gets 0 and each later
		// one the last value plus one, so adding A, B and C yields 0, 1 and 2.
		int value = 0;
		if(elements.size() > 0)
		{
			EnumElement lastElement = elements.lastElement();
			value = lastElement.getValue() + 1;
		}
		element.setValue(value);
		
		elements.add(element);
		
	}

	
	
	public List<EnumElement> getElements() {
		// Returns the live vector, so elements added through it skip the numbering done in
		// addElement.
		return this.elements;
	}

	
	
	public EnumElement lookupElement(final String name) {
		
		EnumElement ret = null;
		
		for(EnumElement element : elements) {
			// The first case-insensitive match wins; null is returned when nothing matches.
			if(element.getValueString().equalsIgnoreCase(name)) {
				ret = element;
				break;
			}
		}
		
		return ret;
		
	}

	
	
	@Override
	public boolean matches(IType type) {
		
		// Element lists are not compared, so two enums with the same name but different elements
		// match.
		return 	type.getTypeQualifier() == getTypeQualifier() &&
				this.getTypeName().equalsIgnoreCase(type.getTypeName());
		
	}
	
	
	
}
