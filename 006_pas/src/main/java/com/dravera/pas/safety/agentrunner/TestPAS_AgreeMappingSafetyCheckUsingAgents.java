/*
 * Runs safety-agent checks on projects where two POUs are deployed to devices and their output
 * variables are joined by agree mappings to an output namespace of the large device. Each test
 * builds the project and passes only if some build error has the expected start and end. Every
 * test follows the same order: create the project and devices, call one of the run methods, call
 * build, then check the messages. The run methods store the large device in a field that
 * generateIoNamespacesForOutput reads, so they must run before it. The constructor starts the
 * AspectJ weaving bundle before any test executes.
 */
package com.dravera.pas.safety.agentrunner;

import com.dravera.pas.platform.passerver.tests.TestPAS_AgreeMappings_base;
import com.dravera.pas.platform.passerver.tests.utils.AgreeMappings_POU_1;
import com.dravera.pas.platform.passerver.tests.utils.AgreeMappings_POU_2;
import com.dravera.pas.platform.passerver.tests.utils.Device;
import com.dravera.pas.platform.passerver.tests.utils.TemplateUtilities;
import com.dravera.pas.platform.passerver.tests.utils.Variable;
import com.dravera.pas.testframework.Common;
import com.dravera.pas.testframework.collector.PasTest;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class TestPAS_AgreeMappingSafetyCheckUsingAgents extends TestPAS_AgreeMappings_base {

	/**
	 * Set by the run methods. _largeDevice must be set before generateIoNamespacesForOutput runs,
	 * or that method throws NullPointerException.
	 */
	private Device _largeDevice = null;
	private AgreeMappings_POU_1 _pou_1 = null;
	private AgreeMappings_POU_2 _pou_2 = null;

	/**
	 * JUnit 3 builds one instance per test method, so the weaving bundle is started before every
	 * test. If the start fails, construction aborts with a RuntimeException.
	 */
	public TestPAS_AgreeMappingSafetyCheckUsingAgents(String name) {
		super(name);
		startWeavingBundle();
	}
	
	private void startWeavingBundle() {
		startBundle("org.eclipse.equinox.weaving.aspectj");
	}
	
	/**
	 * A bundle that is not resolved raises a RuntimeException inside the try, and the catch wraps
	 * it again. Callers therefore see a RuntimeException whose cause holds the not-resolved
	 * message.
	 */
	public void startBundle(String bundleName) throws RuntimeException {
		try {
			Bundle bundle = Platform.getBundle(bundleName);
			if (bundle == null) {
				throw new RuntimeException(bundleName + " is not resolved. Make sure its in your target workspace");
			}
			bundle.start();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Three-device variant: POU_1 and POU_2 go to separate devices, and the first output of each
	 * must map to exactly one namespace. Those namespaces become the ST and FS sides of the agree
	 * mappings to the large device's output namespace.
	 */
	public void runAgreeMappingsTest( Device largeDevice, Device deviceForPOU_1, Device deviceForPOU_2) {
		_largeDevice = largeDevice;
		_pou_1 = new AgreeMappings_POU_1("POU_1");
		_pou_1.deployTo(deviceForPOU_1);
		_pou_2 = new AgreeMappings_POU_2("POU_2");
		_pou_2.deployTo(deviceForPOU_2);
				
		List<String> stVars = new ArrayList<String>();
		Variable stVar = _pou_1.getOutputVariables().get(0);
		// Fails the test if the first output variable maps to zero or several namespaces, before
		// any mapping is created.
		Assert.assertTrue(stVar.getMappingNamespaces().size() == 1);
		String STns = stVar.getMappingNamespaces().get(0);
		stVars.add(STns);
		
		List<String> fsVars = new ArrayList<String>();
		Variable fsVar = _pou_2.getOutputVariables().get(0);
		Assert.assertTrue(fsVar.getMappingNamespaces().size() == 1);
		String FSns = fsVar.getMappingNamespaces().get(0);
		fsVars.add(FSns);
		
		TemplateUtilities.createAgreeMappings(stVars, fsVars, generateIoNamespacesForOutput());
	}
	
	/**
	 * Single-device variant: both POUs go to the large device and the same one-namespace
	 * assertions run, but createAgreeMappings2 receives the full output variable lists of both
	 * POUs.
	 */
	public void runAgreeMappingsTest( Device largeDevice) {
		_largeDevice = largeDevice;
		_pou_1 = new AgreeMappings_POU_1("POU_1");
		_pou_1.deployTo(largeDevice);
		_pou_2 = new AgreeMappings_POU_2("POU_2");
		_pou_2.deployTo(largeDevice);
				
		List<String> stVars = new ArrayList<String>();
		Variable stVar = _pou_1.getOutputVariables().get(0);
		Assert.assertTrue(stVar.getMappingNamespaces().size() == 1);
		String STns = stVar.getMappingNamespaces().get(0);
		stVars.add(STns);
		
		List<String> fsVars = new ArrayList<String>();
		Variable fsVar = _pou_2.getOutputVariables().get(0);
		Assert.assertTrue(fsVar.getMappingNamespaces().size() == 1);
		String FSns = fsVar.getMappingNamespaces().get(0);
		fsVars.add(FSns);
		
		TemplateUtilities.createAgreeMappings2(_pou_1.getOutputVariables(), _pou_2.getOutputVariables(), generateIoNamespacesForOutput());
	}
	
	/**
	 * Works like the three-device variant, but POU_1 gets an extra SAFEBOOL input and POU_2 an
	 * extra SAFEBOOL output before deployment. Those two variables are then joined by a direct
	 * variable mapping alongside the agree mapping.
	 */
	public void runSwappedMappingsTest(Device largeDevice, Device deviceForPOU_1, Device deviceForPOU_2) {
		_largeDevice = largeDevice;
		_pou_1 = new AgreeMappings_POU_1("POU_1");
		
		Variable secondFsIn = new Variable ("fsIntVar", "SAFEBOOL", "INPUT", "TRUE", "INDETERMINATE", false);
		_pou_1.addVariable(secondFsIn);
		_pou_1.deployTo(deviceForPOU_1);
		
		_pou_2 = new AgreeMappings_POU_2("POU_2");
		
		Variable secondFsOut = new Variable ("fsOutVar2", "SAFEBOOL", "OUTPUT", "TRUE", "INDETERMINATE", false);
		_pou_2.addVariable(secondFsOut);
		
		_pou_2.deployTo(deviceForPOU_2);
		
		List<String> stVars = new ArrayList<String>();
		Variable stVar = _pou_1.getOutputVariables().get(0);
		Assert.assertTrue(stVar.getMappingNamespaces().size() == 1);
		String STns = stVar.getMappingNamespaces().get(0);
		stVars.add(STns);
		
		List<String> fsVars = new ArrayList<String>();
		Variable fsVar = _pou_2.getOutputVariables().get(0);
		Assert.assertTrue(fsVar.getMappingNamespaces().size() == 1);
		String FSns = fsVar.getMappingNamespaces().get(0);
		fsVars.add(FSns);
		
		// add intentional fault
		TemplateUtilities.createAgreeMappings(stVars, fsVars, generateIoNamespacesForOutput());
		// add legal, but different mapping
		TemplateUtilities.createVarToVarMapping(secondFsIn, secondFsOut);
	}
	
	/**
	 * Returns a one-element list holding the large device's mapping namespace for the arguments 6,
	 * "output" and 2, which every agree mapping in this class targets.
	 */
	private List<String> generateIoNamespacesForOutput() {
		List<String> ioNamespaces = new ArrayList<String>();
		ioNamespaces.add( _largeDevice.getMappingNamespaceFor (6, "output", 2) );
		return ioNamespaces;
	}
	
	@PasTest(domain = Common.Domain.NETWORK, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = { "safetyAgent" })
	/**
	 * Builds a project with three devices, two POUs and agree mappings
	 * and expects a missing connection error for the ST element.
	 */
	public void test_SoftwareAgent_AgreeMappingStElementMissingDifferentDevices() {
		_project = createProject("AgreeMappingStElementMissingDifferentDevices");
		
		Device largeDevice = createLargeDevice(_project);
		Device mediumDevice = createMediumDevice(_project);
		Device smallDevice = createSmallDevice(_project);
		runAgreeMappingsTest(largeDevice,mediumDevice,smallDevice);
		
		// The build result itself is not checked; the test only inspects the error messages that
		// TemplateUtilities collects.
		build(false);
		
		// The start string is matched against the lowercased error exactly as written, so it must
		// be all lowercase, while the end string is lowercased before matching.
		assertTrue("didn't find expected failure message",checkExpectedMessage("logical address reverse no connection found: 1131:-/pou_2/fsoutvar->","2:output/0:fs_o_do/fs_o_do:datastructure/data"));
	}
	
	@PasTest(domain = Common.Domain.NETWORK, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = { "safetyAgent" })
	/**
	 * Builds a project with three devices, two POUs and agree mappings
	 * and expects a missing production error for the FS element.
	 */
	public void test_SoftwareAgent_AgreeMappingFsElementMissingDifferentDevices() {
		_project = createProject("AgreeMappingFsElementMissingDifferentDevices");
		
		Device largeDevice = createLargeDevice(_project);
		Device mediumDevice = createMediumDevice(_project);
		Device smallDevice = createSmallDevice(_project);
		runAgreeMappingsTest(largeDevice,mediumDevice,smallDevice);
		
		build(false);
		
		// The expected end embeds the project name in lowercase, so renaming the project in
		// createProject requires changing this string too.
		assertTrue("didn't find expected failure message",checkExpectedMessage("consumption mapping element production name could not be found","prj::agreemappingfselementmissingdifferentdevices.entity:mydevice_181.mysafetynet.production2"));
	}
	
	@PasTest(domain = Common.Domain.NETWORK, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = { "safetyAgent" })
	/**
	 * Builds a project with one device, two POUs and agree mappings
	 * and expects a missing connection error for the ST element.
	 */
	public void test_SoftwareAgent_AgreeMappingStElementMissingSingleDevices() {
		_project = createProject("AgreeMappingStElementMissingSingleDevices");
		
		Device largeDevice = createLargeDevice(_project);
		runAgreeMappingsTest(largeDevice);
		
		build(false);
		
		assertTrue("didn't find expected failure message",checkExpectedMessage("logical address reverse no connection found: 1131:-/pou_2/fsoutvar->","2:output/0:fs_o_do/fs_o_do:datastructure/data"));
	}
	
	@PasTest(domain = Common.Domain.NETWORK, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = { "safetyAgent" })
	/**
	 * Builds a project with one device, two POUs and agree mappings
	 * and expects a missing production error for the FS element.
	 */
	public void test_SoftwareAgent_AgreeMappingFsElementMissingSingleDevices() {
		_project = createProject("AgreeMappingFsElementMissingSingleDevices");
		
		Device largeDevice = createLargeDevice(_project);
		runAgreeMappingsTest(largeDevice);
		
		build(false);
		
		assertTrue("didn't find expected failure message",checkExpectedMessage("consumption mapping element production name could not be found","prj::agreemappingfselementmissingsingledevices.entity:mydevice_181.myfsruntime.production:mydevice_181_fsresource.__productions0"));
	}
	
	/**
	 * Unlike the other tests, this one is tagged safetyAgentOptional and marked with rack
	 * "optional". Its expected message again embeds the lowercased project name.
	 */
	@PasTest(domain = Common.Domain.NETWORK, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = { "safetyAgentOptional" }, rack = "optional")
	/**
	 * Builds a project with one device, two POUs and agree mappings
	 * and expects a missing production error.
	 */
	public void test_SoftwareAgent_AgreeMappingLedElementMissingDifferentDevices() {
		_project = createProject("AgreeMappingLedElementMissingDifferentDevices");
		
		Device largeDevice = createLargeDevice(_project);
		runAgreeMappingsTest(largeDevice);
		
		build(false);
		
		assertTrue("didn't find expected failure message",checkExpectedMessage("consumption mapping element production name could not be found","prj::agreemappingledelementmissingdifferentdevices.entity:mydevice_181.myfsruntime.production:mydevice_181_fsresource.__productions0"));
	}
	
	@PasTest(domain = Common.Domain.NETWORK, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = { "safetyAgent" })
	/**
	 * Builds a project with three devices, two POUs, a faulty agree mapping
	 * and an additional variable mapping, and expects a missing connection error.
	 */
	public void test_SoftwareAgent_AgreeMappingWrongFsElement() {
		_project = createProject("AgreeMappingWrongFsElement");
		
		Device largeDevice = createLargeDevice(_project);
		Device mediumDevice = createMediumDevice(_project);
		Device smallDevice = createSmallDevice(_project);
		runSwappedMappingsTest(largeDevice,mediumDevice,smallDevice);
		
		build(false);
		
		// The swapped setup moves the expected error to fsoutvar2, the extra output added by
		// runSwappedMappingsTest.
		assertTrue("didn't find expected failure message",checkExpectedMessage("logical address reverse no connection found: 1131:-/pou_2/fsoutvar2->","2:output/0:fs_o_do/fs_o_do:datastructure/data"));
	}
	
	@PasTest(domain = Common.Domain.NETWORK, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = {  "safetyAgent" })
	/**
	 * Same setup as the wrong FS element test, but expects the error on the LED element.
	 */
	public void test_SoftwareAgent_AgreeMappingWrongLedElement() {
		_project = createProject("AgreeMappingWrongLedElement");
		
		Device largeDevice = createLargeDevice(_project);
		Device mediumDevice = createMediumDevice(_project);
		Device smallDevice = createSmallDevice(_project);
		runSwappedMappingsTest(largeDevice,mediumDevice,smallDevice);
		
		build(false);
		
		// Uses the same setup and message start as the wrong FS element test; only the .LED suffix
		// on the expected end differs.
		assertTrue("didn't find expected failure message",checkExpectedMessage("logical address reverse no connection found: 1131:-/pou_2/fsoutvar2->","2:output/0:fs_o_do/fs_o_do:datastructure/data.LED"));
	}
	
	/**
	 * Returns true at the first build error that matches both the start and the end, and false
	 * when none matches, including when there are no errors. For example, an error beginning
	 * "Logical Address..." still matches a lowercase start because the error is lowercased first.
	 */
	private boolean checkExpectedMessage (String expectedMessageStart, String expectedMessageEnd) {
		boolean bReturn = false;
		
		String[] buildErrors = TemplateUtilities.getBuildErrors();
		for ( String error : buildErrors ) {
			if( error.toLowerCase().startsWith(expectedMessageStart) && 
				error.toLowerCase().endsWith(expectedMessageEnd.toLowerCase()) ) {
				bReturn = true;
				break;
			}
		}
		
		return bReturn;
	}
}
