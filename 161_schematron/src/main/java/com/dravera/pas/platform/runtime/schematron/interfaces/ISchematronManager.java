package com.dravera.pas.platform.runtime.schematron.interfaces;

import com.dravera.pas.platform.runtime.xmleng.ddt.IDDTInput;

import java.util.List;

/**
 * Enable  client to manage multiple  test providers, 
 *
 */
public interface ISchematronManager {

	/***
	 * Runs the tests of all the test providers for the platform
	 * @return A list containing the test results
	 */
	List<ITestResult> runTests(IDDTInput ddtInput);
}
