/*
 * Holds one test outcome: the report page path with its display name, the number of tests defined
 * and the number that failed. Each value is returned exactly as last set.
 */
package com.dravera.pas.platform.runtime.schematron.tests;

import com.dravera.pas.platform.runtime.schematron.interfaces.ITestResult;

/**
 * Implementation of Schematron Test Result
 *
 */

public class TestResult implements ITestResult {
	/**
	 * _link is returned by getOutputResultsWebPage and _linkDisplay by getOutputResultsLinkName.
	 */
	String _link = null;
	String _linkDisplay = null;
	/**
	 * Both counts stay 0 until set and are stored with no range check.
	 */
	int _numberTests = 0;
	int _numberFailedTests = 0;
	
	@Override
	public String getOutputResultsLinkName() {
		return _linkDisplay;
	}

	@Override
	public String getOutputResultsWebPage() {
		return _link;
	}

	@Override
	public void setOutputResultsLinkName(String linkName) {
		_linkDisplay = linkName;
	}

	@Override
	public void setOutputResultsWebPage(String webPage) {
		_link = webPage;
	}

	@Override
	public void setNumberTests(int numTests) {
		_numberTests = numTests;		
	}

	@Override
	public int getNumberTests() {		
		return _numberTests;
	}

	@Override
	public void setNumberFailedTests(int numFailedTests) {
		_numberFailedTests = numFailedTests;
	}

	@Override
	public int getNumberFailedTests() {
		return _numberFailedTests;
	}
}
