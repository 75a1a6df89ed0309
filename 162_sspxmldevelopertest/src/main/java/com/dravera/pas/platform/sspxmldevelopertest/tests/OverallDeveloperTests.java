/*
 * Combines the separate developer tests into one composite test that uses the same test interface.
 * The constructor fixes which child tests run. `initialise` has to be passed to each child before
 * `performTest`, which collects every child's results into one list in child order.
 */
package com.dravera.pas.platform.sspxmldevelopertest.tests;

import com.dravera.pas.platform.sspxmldevelopertest.interfaces.IDDTInput;
import com.dravera.pas.platform.sspxmldevelopertest.interfaces.ISSPXMLDeveloperTest;
import com.dravera.pas.platform.sspxmldevelopertest.interfaces.ISSPXMLTestResult;

import java.util.ArrayList;
import java.util.List;

public class OverallDeveloperTests
        implements
            ISSPXMLDeveloperTest
{
    /**
     * The order of this list sets both the order of initialisation and the order of the results.
     */
    private List<ISSPXMLDeveloperTest> _testsToRun = new ArrayList<ISSPXMLDeveloperTest>();
    
    public OverallDeveloperTests()
    {
        // add all test objects here implementing ISSPXMLDeveloperTest.
        _testsToRun.add(new FSSTAttributeTest());
        _testsToRun.add(new DiagnosticIDSetCorrectlyTest());
    }
    
    @Override
    public boolean initialise(IDDTInput input)
    {
        boolean result = true;
        
        for (ISSPXMLDeveloperTest test : _testsToRun)
        {
            if (!test.initialise(input))
            {
                result = false;
                // Stops at the first child that fails, so later children are left uninitialised
                // and the whole composite reports false.
                break;
            }
        }
        
        return result;
    }
    
    @Override
    public List<ISSPXMLTestResult> performTest()
    {
        List<ISSPXMLTestResult> results = new ArrayList<ISSPXMLTestResult>();
        for (ISSPXMLDeveloperTest test : _testsToRun)
        {
            results.addAll(test.performTest());
        }
        
        return results;
    }
    
}
