package com.dravera.pas.platform.runtime.schematron.tests;

import com.dravera.pas.platform.runtime.schematron.interfaces.ISchematronTest;
import com.dravera.pas.platform.runtime.schematron.interfaces.ITestResult;
import com.dravera.pas.platform.runtime.xmleng.ddt.IDDTInput;

import java.util.ArrayList;
import java.util.List;

/**
 * Perform tests at a domain level and call individual or overall service test.
 *
 */
public class OverallDomainTest implements ISchematronTest {

	/**
	 * List of tests for the overall domain.
	 */
	private List<ISchematronTest> _testList = new ArrayList<ISchematronTest>();
	
	/**
	 * Add all the tests supported by the DDT Domain.
	 */
	public OverallDomainTest() {
		_testList.add(new DataBrokerTest());
	}

	/**
	 * Initialise of the individual tests.
	 */
	@Override
	public boolean initialise(IDDTInput ddtInput) {
		// Stops at the first test that fails to initialise and returns false. With no tests in the
		// list, the result is also false.
		boolean result = false;
		
		for(ISchematronTest test : _testList) {
			result = test.initialise(ddtInput);
			
			if (result == false) {
				break;
			}
		}
		
		return result;
		
	}

	/**
	 * Performs all the tests for the DDT domain.
	 *
	 * @return Schematron test results for all tests in this domain
	 */
	@Override
	public List<ITestResult> performTest() {
		List<ITestResult> testResults = new ArrayList<ITestResult>();

		for(ISchematronTest test : _testList) {
			// Runs every contained test and concatenates their results in list order.
			List<ITestResult> testResultsGroup = test.performTest();
			if(testResultsGroup != null) {
				testResults.addAll(testResultsGroup);
			}
		}
		
		return testResults;
	}
}
