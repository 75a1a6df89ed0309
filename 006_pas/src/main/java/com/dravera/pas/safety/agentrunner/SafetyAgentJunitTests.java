/*
 * Collects five agent-based JUnit 3 test classes into one named suite, returned by the static
 * suite method that JUnit 3 runners look for.
 */
package com.dravera.pas.safety.agentrunner;

import junit.framework.Test;
import junit.framework.TestSuite;

public class SafetyAgentJunitTests {

	public static Test suite() {
		TestSuite suite = new TestSuite("Test suite 1 for junits using safety agents");
		suite.addTestSuite(TestPAS_MappingFlatteningUsingAgents.class);
		suite.addTestSuite(TestPAS_ConsistencyScenariosUsingAgents.class);
		suite.addTestSuite(TestPAS_VaidBitSafetCheckUsingAgents.class);
		suite.addTestSuite(TestPAS_AgreeMappingSafetyCheckUsingAgents.class);
		suite.addTestSuite(TestPAS_RemoveFSDeviceUsingAgents.class);
		return suite;
	}

}
