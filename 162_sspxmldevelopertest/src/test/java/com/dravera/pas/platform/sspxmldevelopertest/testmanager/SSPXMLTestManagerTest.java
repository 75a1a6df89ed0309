/*
 * Runs SSPXMLTestManager the way the headless builder does, with a plain extension registry built
 * from this part's plugin.xml as the default. The input points only at a temporary runtime folder
 * of SSP documents. The tests check the FSST attribute test: which document fails and which
 * element is reported, that an unreadable document fails, and that an empty folder gives no
 * results.
 */
package com.dravera.pas.platform.sspxmldevelopertest.testmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.sspxmldevelopertest.interfaces.IDDTInput;
import com.dravera.pas.platform.sspxmldevelopertest.interfaces.ISSPXMLTestResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the developer tests as the headless builder does: through the manager, which finds them in
 * the extension registry (here a plain registry fed with this part's plugin.xml).
 */
public class SSPXMLTestManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void registry() throws Exception {
		// The same token is passed to addContribution, which accepts contributions only with the
		// token the registry was created with.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		try (InputStream in = new FileInputStream("plugin.xml")) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.platform.sspxmldevelopertest"),
					false, "plugin.xml", null, token);
		}
		// The default registry provider can be set only once in a JVM, hence the once-per-class
		// setup.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/**
	 * Only the runtime location is set; the other locations are null, so these tests depend on the
	 * FSST test reading the runtime folder alone.
	 */
	private static IDDTInput input(final String runtime) {
		return new IDDTInput() {
			public String getXMLEngLocation() { return null; }
			public String getRuntimeOutputLocation() { return runtime; }
			public String getSourceLocation() { return null; }
			public String getSchematronLocation() { return null; }
		};
	}

	private void write(File dir, String name, String xml) throws Exception {
		Files.write(new File(dir, name).toPath(), xml.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void flagsRuntimeDocumentWithElementLackingFsst() throws Exception {
		File runtime = tmp.newFolder("runtime");
		// In good.xml, Config and Item both carry fsst; bad.xml differs only in the Item element,
		// which lacks it.
		write(runtime, "good.xml", "<SSPDocument><DocumentType><SSPIDName>t</SSPIDName></DocumentType>"
				+ "<DocumentContentAny><Config fsst=\"1\"><Item fsst=\"1\"/></Config></DocumentContentAny></SSPDocument>");
		write(runtime, "bad.xml", "<SSPDocument><DocumentType><SSPIDName>t</SSPIDName></DocumentType>"
				+ "<DocumentContentAny><Config fsst=\"1\"><Item/></Config></DocumentContentAny></SSPDocument>");

		List<ISSPXMLTestResult> results = SSPXMLTestManager.getInstance().runTests(input(runtime.getPath()));

		// The FSST test is expected to be the first result the manager returns.
		ISSPXMLTestResult fsst = results.get(0);
		assertEquals("FSST Attribute Tests", fsst.getTestName());
		// Counts one test per document in the runtime folder: good.xml and bad.xml.
		assertEquals(2, fsst.getNumberTests());
		// The overall result fails when any one document fails.
		assertFalse(fsst.isTestPassed());
		int failed = 0;
		for (ISSPXMLTestResult doc : fsst.getTests()) {
			if (!doc.isTestPassed()) {
				failed++;
				assertTrue(doc.getTestSSPDocument(), doc.getTestSSPDocument().endsWith("bad.xml"));
				// The failing document's error tags are keyed by element name, so the Item without
				// fsst is reported under Item.
				assertTrue(doc.getTestSSPDocumentErrorTags().containsKey("Item"));
			}
		}
		assertEquals(1, failed);
	}

	@Test
	public void failsUnreadableDocumentAndFailureBeforeEmptySection() throws Exception {
		File runtime = tmp.newFolder("runtime");
		// This document is cut off after DocumentType and does not parse, yet it must still appear
		// as a failed test.
		write(runtime, "broken.xml", "<SSPDocument><DocumentType>");
		// The failing Config lies in the first DocumentContentAny and an empty one follows it; the
		// test expects the empty section not to turn the document's result back into a pass.
		write(runtime, "bad.xml", "<SSPDocument><DocumentType><SSPIDName>t</SSPIDName></DocumentType>"
				+ "<DocumentContentAny><Config fsst=\"1\"><Item/></Config></DocumentContentAny><DocumentContentAny/></SSPDocument>");

		ISSPXMLTestResult fsst = SSPXMLTestManager.getInstance().runTests(input(runtime.getPath())).get(0);

		// Both documents are tested: neither the unreadable one nor the failing one is dropped
		// from the list.
		assertEquals(2, fsst.getTests().size());
		for (ISSPXMLTestResult doc : fsst.getTests()) {
			assertFalse(doc.getTestSSPDocument(), doc.isTestPassed());
		}
	}

	@Test
	public void emptyRuntimeFolderRunsNoTests() throws Exception {
		// The FSST test does not initialise without documents, so the overall provider is skipped.
		List<ISSPXMLTestResult> results = SSPXMLTestManager.getInstance().runTests(input(tmp.newFolder("empty").getPath()));
		assertTrue(results.isEmpty());
	}
}
