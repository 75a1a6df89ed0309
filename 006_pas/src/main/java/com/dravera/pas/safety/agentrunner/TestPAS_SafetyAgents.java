/*
 * Runs a data-driven set of safety agent tests. One CommonSafetyAgentRunner is shared by every
 * case. JUnitParams takes each SafetyAgentTestData case from that runner class and passes it to
 * launchTest. Report-file IOExceptions and AgentExceptions become test failures that carry their
 * messages.
 */
package com.dravera.pas.safety.agentrunner;

import com.dravera.pas.testframework.Common;
import com.dravera.pas.testframework.collector.PasTest;

import java.io.IOException;

import junitparams.JUnitParamsRunner;
import junitparams.Parameters;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JUnitParamsRunner.class)
@PasTest(domain = Common.Domain.PLATFORM, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = {"safetyAgent"})
public class TestPAS_SafetyAgents{
	
	private static CommonSafetyAgentRunner agentRunner;

	@BeforeClass
	public static void initialisation(){
		try {
			agentRunner = new CommonSafetyAgentRunner();
		} catch (IOException e) {
			// A failure in @BeforeClass aborts the whole class, so no parameterised case runs.
			Assert.fail("Could not open report file: " + e.getLocalizedMessage());
		}
	}

	@Test
	@Parameters(source = CommonSafetyAgentRunner.class)
	public void testSafetyAgents(SafetyAgentTestData data) {

		try {
			agentRunner.launchTest(data);
		} catch (IOException e) {
			Assert.fail("Could not close report file: " + e.getLocalizedMessage());
		} catch (AgentException e) {
			Assert.fail(e.getMessage());
		}
	}

}
