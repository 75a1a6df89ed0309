package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * This class represents a single element of the enumeration type.
 * 
 * 
 */
public class EnumElement extends AAstNode {

	/**
	 * stores the value. Default value is 0. If a value is explicitly
	 * assigned, it overwrites the default value.
	 */
	private int value = 0;

	/**
	 * Value String representation.
	 */
	private String valueString;

	/**
	 * Constructor.
	 */
	public EnumElement() {
		// default
	}

	/**
	 * Constructor.
	 * 
	 * @param token
	 *            Token containing the desired enumeration element.
	 */
	public EnumElement(CToken token) {
		// The token text becomes the element's value string. The numeric value stays 0 until
		// setValue is called, whatever the element's position.
		setTextCoordinates(token);

		setValueString(token.getText());
	}

	/**
	 * Walkers never visit enumeration elements through this node.
	 */
	@Override
	public void acceptWalker(IAstWalker walker) {
		// nothing at the moment
	}

	/**
	 * Method to get the interfaceString. The interfaceString for an element is
	 * it's valueString.
	 * 
	 * @return valueString, representing the element
	 */
	public String getInterfaceString() {
		// Returned as written in the source. ArrayType lowercases the enclosing enumeration's
		// string when building its own.
		return this.valueString;
	}

	/**
	 * Method to set the value assigned to this enumeration element.
	 * 
	 * @param value
	 *            Enumeration element value
	 */
	public void setValue(int value) {
		// No range or uniqueness check is made. Several elements can share a value.
		this.value = value;
	}

	/**
	 * Method to get the value assigned to this enumeration element.
	 * 
	 * @return the value
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Method to set the value String to this element.
	 * 
	 * @param valueString
	 *            String Value of the element.
	 */
	public void setValueString(String valueString) {
		this.valueString = valueString;
	}

	/**
	 * Method to get the value String of this element.
	 * 
	 * @return the valueString
	 */
	public String getValueString() {
		return valueString;
	}

	@Override
	public String toString() {
		String output = "[EnumerationElement]\n";
		output += this.getClass().toString() + "\n";
		output += "Name: " + valueString + "\n";
		output += describeLocation();
		return output;
	}

}
