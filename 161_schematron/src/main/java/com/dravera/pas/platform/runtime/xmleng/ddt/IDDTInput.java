package com.dravera.pas.platform.runtime.xmleng.ddt;

/**
 * The file-system locations a test run against a device description is given: the XML
 * engineering files of the project, the generated runtime files, the source files and the
 * schematron files to check them with.
 */
public interface IDDTInput {

	/**
	 * @return The location of the XML engineering files that make up the project.
	 */
	String getXMLEngLocation();

	/**
	 * @return The location of the generated runtime files.
	 */
	String getRuntimeOutputLocation();

	/**
	 * @return The location of the source files.
	 */
	String getSourceLocation();

	/**
	 * @return The location of the schematron files to use.
	 */
	String getSchematronLocation();
}
