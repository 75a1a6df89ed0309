/*
 * An immutable pair of a name and a type, used for interface tooltips and rendered by toString()
 * as "name : type". For example, name "X1" with type "BOOL" gives "X1 : BOOL", and a null part
 * shows as "null".
 */
package com.dravera.pas.pmulti.diagram.custom.gui.common;

public class InterfaceToolTipData {

	private final String _name;
	private final String _type;

	public InterfaceToolTipData(String name, String type) {
		_name = name;
		_type = type;
	}

	/**
	 * @return the _name
	 */
	public String getName() {
		return _name;
	}

	/**
	 * @return the _type
	 */
	public String getType() {
		return _type;
	}
	
	/**
	 * The separator is the text placed between the name and the type in toString().
	 */
	private static final String _separator = " : ";
	/**
	 * @return the _separator
	 */
	public static String getSeparator() {
		return _separator;
	}

	@Override
	public String toString() {
		return new StringBuilder(String.valueOf(getName())).append(getSeparator()).append(getType()).toString();
	}
	
	
}
