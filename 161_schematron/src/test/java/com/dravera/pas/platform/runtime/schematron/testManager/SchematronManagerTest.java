/*
 * Builds a fresh extension registry from this part's plugin.xml and installs it as the default, so
 * SchematronManager finds the contributed providers without a running platform. The manager is
 * then run against an engineering file that does not exist, and the test expects no results.
 */
package com.dravera.pas.platform.runtime.schematron.testManager;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.runtime.schematron.interfaces.ITestResult;
import com.dravera.pas.platform.runtime.xmleng.ddt.IDDTInput;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the schematron manager with the providers this part's plugin.xml contributes, in a plain
 * extension registry.
 */
public class SchematronManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void registry() throws Exception {
		Object token = new Object();
		// The registry is created with token as its master token, and addContribution below
		// accepts the contribution only because it passes the same token.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// plugin.xml is read from the working directory, so the test must run from this part's
		// root.
		try (InputStream in = new FileInputStream("plugin.xml")) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.platform.runtime.schematron"),
					false, "plugin.xml", null, token);
		}
		// The default registry provider can be set only once in a JVM, which is why this runs once
		// per class.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	public void providerWhoseEngineeringFileIsMissingIsSkipped() throws Exception {
		final String dir = tmp.getRoot().getPath();
		// Only the engineering file is missing; every other location is the empty temporary
		// folder.
		List<ITestResult> results = SchematronManager.getInstance().runTests(new IDDTInput() {
			public String getXMLEngLocation() { return dir + "/missing.xml"; }
			public String getRuntimeOutputLocation() { return dir; }
			public String getSourceLocation() { return dir; }
			public String getSchematronLocation() { return dir; }
		});
		assertTrue(results.isEmpty());
	}
}
