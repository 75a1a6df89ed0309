package com.dravera.pas.platform.sspxmldevelopertest.interfaces;

import java.util.List;

/**
 * The test manager is responsible for managing all the tests that are present in the system
 * for the developer tests.
 * 
 */
public interface ISSPXMLTestManager
{

	/**
	 * The method name to run all the test implementations registered with the system.
	 * @param input The paths to the documents on the file system to test.
	 * @return The results from running all the individual tests.
	 */
	public List <ISSPXMLTestResult> runTests(IDDTInput input);
}
