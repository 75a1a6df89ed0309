package com.dravera.pas.platform.runtime.schematron.interfaces;

import com.dravera.pas.platform.runtime.xmleng.ddt.IDDTInput;

import java.util.List;

/**
 * Interface definition for any Schematron test providers.
 */
public interface ISchematronTest {
		
	/***
	 * Initialise the schematron tests. This basically involves and data to be added to the schematron rules.
	 * @param ddtInput input to DDT Domain
	 * @return Returns TRUE is successfully.
	 */
	boolean initialise(IDDTInput ddtInput);
	
	/**
	 * Perform the tests on the runtime activity and return the outcome.
	 * @return Returns the list of test outcomes.
	 */
	List<ITestResult> performTest();
}
