package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

/**
 * Name and value pair. Both are null until set.
 */
public class NmSnetConfig {
	private String name;
	private String value;

	/**
	 * Getter of name.
	 * 
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Setter of the name.
	 * 
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Getter of value.
	 * 
	 * @return the value
	 */
	public String getValue() {
		return this.value;
	}

	/**
	 * Setter of the value.
	 * 
	 * @param value
	 *            the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Hands itself to the visitor, which selects the NmSnetConfig overload of visit.
	 */
	public void accept(NmSnetLoopVisitor visitor) throws SafetyloopException {
		visitor.visit(this);
	}
}
