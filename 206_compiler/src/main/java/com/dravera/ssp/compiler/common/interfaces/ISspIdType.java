package com.dravera.ssp.compiler.common.interfaces;

/**
 * Names of an element in an SSP id: the full (type) name used for a parent, the instance name
 * used for the last element.
 */
public interface ISspIdType {

	public abstract String getFullName();

	public abstract String getInstanceName();

	public abstract void setInstanceName(String instanceName);

	/**
	 * The text placed after the instance name in the full name.
	 */
	public abstract String getSeparator();
}
