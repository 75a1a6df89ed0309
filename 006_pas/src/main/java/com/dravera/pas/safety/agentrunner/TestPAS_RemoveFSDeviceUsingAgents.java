/*
 * Sets up a network project with five devices, deploys two safety data-flow POUs onto one of them,
 * wires the POUs to each other and to I/O namespaces on three devices, then builds and asserts
 * that a specific reverse-build error appears. The test method creates _project first,
 * initialize() fills the device and POU fields from it, and createMappings() and the namespace
 * generators then read those fields, so this order is required. Before initialize() runs, those
 * fields are null. The outcome is checked only through the build error strings.
 */
package com.dravera.pas.safety.agentrunner;

import com.dravera.pas.platform.passerver.tests.TestPAS_templateTestCase;
import com.dravera.pas.platform.passerver.tests.utils.ArrayVariable;
import com.dravera.pas.platform.passerver.tests.utils.Device;
import com.dravera.pas.platform.passerver.tests.utils.Expert_DataFlow_POU_1;
import com.dravera.pas.platform.passerver.tests.utils.Expert_DataFlow_POU_2;
import com.dravera.pas.platform.passerver.tests.utils.Project;
import com.dravera.pas.platform.passerver.tests.utils.TemplateUtilities;
import com.dravera.pas.testframework.Common;
import com.dravera.pas.testframework.collector.PasTest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

@SuppressWarnings({ "static-access" })
@PasTest(domain = Common.Domain.NETWORK, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = {"safetyAgent"})
public class TestPAS_RemoveFSDeviceUsingAgents extends TestPAS_templateTestCase {


	// Starts the weaving bundle at construction, so it is running before any test method, and a
	// missing bundle makes construction itself throw.
	public TestPAS_RemoveFSDeviceUsingAgents(String name) {
		super(name);
		startWeavingBundle();
	}

	private void startWeavingBundle() {
		String aspectjBundleName = "org.eclipse.equinox.weaving.aspectj";
		startBundle(aspectjBundleName);
	}

	// Looks the bundle up by symbolic name through Platform.getBundle, where null means it is not
	// resolved. Any exception, including the one thrown for null, comes out wrapped in a
	// RuntimeException.
	public void startBundle(String bundleName) throws RuntimeException {
		try {
			Bundle aspectjBundle = Platform.getBundle(bundleName);
			if(aspectjBundle == null)
				throw new RuntimeException(bundleName + " is not resolved. Make sure its in your target workspace");
			aspectjBundle.start();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private Project _project;
	// Device and POU fields start null and are assigned only in initialize(); the namespace
	// generators call methods on them directly.
	private Device _smallDevice_ToBeDeleted = null;
	private Device _smallDevice_010 = null;
	private Device _smallDevice_011 = null;
	private Device _smallDevice_012 = null;
	private Device _pcDevice = null;
	private Expert_DataFlow_POU_1 _pou_1 = null;
	private Expert_DataFlow_POU_2 _pou_2 = null;


	@PasTest(domain = Common.Domain.NETWORK, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = {"safetyAgent"})
	public void test_SoftwareAgent_RemoveFSDevice() {
		// The project must exist before initialize(), because every device creator there takes
		// _project.
		_project = createProject("TestPAS_RemoveFSDeviceUsingAgents");
		initialize();
		build(false);
		// Passes only if one build error equals this text, ignoring case.
		assertTrue(checkExpectedMessage("Network ReverseBuildProvider: Shadow model missing from engineering device(s)"));
	}


	private void initialize() {
		startWeavingBundle();
		
		_smallDevice_010 = createMediumDevice(_project);
		// Created before the OPC server call below, which reads this device's name.
		_pcDevice = createPCDevice(_project);
		_smallDevice_011 = createLargeDevice(_project);
		// Unlike the other four devices, this one gets its name and further settings passed in
		// directly.
		_smallDevice_012 = createCustomDevice(_project, "myDevice_012", "192.168.1.12", "312071");
		_smallDevice_ToBeDeleted = createSmallDevice(_project);

		TemplateUtilities.getPASDynamicAPIHandler().PAS_Dynamic_SetOpcServer(_pcDevice.getName());

		{
			_pou_1 = new Expert_DataFlow_POU_1("POU_1", true);

			// Appending getName() keeps the variable name distinct per test.
			ArrayVariable arrayVarIn = new ArrayVariable("inGlobalDintArray" + getName(), "SAFEDINT", "INPUT", "1", "DEC", true, 4);
			_pou_1.addVariable(arrayVarIn);
			// The variable is added both to the POU and to its mapped-in list, which
			// createMappings() later reads through getMappedInVars().
			_pou_1.getMappedInVars().add(arrayVarIn);

			_pou_1.deployTo(_smallDevice_011);
		}
		{
			ArrayVariable arrayVarOut = new ArrayVariable("outGlobalDintArray" + getName(), "SAFEDINT", "OUTPUT", "1", "DEC", true, 4);
			_pou_2 = new Expert_DataFlow_POU_2("POU_2", true);
			_pou_2.addVariable(arrayVarOut);
			_pou_2.getMappedOutVars().add(arrayVarOut);

			// Both POUs go onto the same device.
			_pou_2.deployTo(_smallDevice_011);
		}

		createMappings();

	}
	
	private void createMappings(){
		// The mappings cross over: POU_1's mapped outputs feed POU_2's mapped inputs, and POU_2's
		// mapped outputs feed POU_1's mapped inputs, so arrayVarIn receives from POU_2's side,
		// including arrayVarOut.
		createVarToVarMappings(_pou_1.getMappedOutVars(), _pou_2.getMappedInVars());
		createVarToVarMappings(_pou_2.getMappedOutVars(), _pou_1.getMappedInVars());
		// The FS namespace lists go to POU_1's I/O variables and the ST lists to POU_2's.
		createVarToIoMappings(_pou_1.getIOMappedInputs(), generateIoNamespacesForFSInputs());
		createVarToIoMappings(_pou_1.getIOMappedOutputs(), generateIoNamespacesForFSOutputs());
		createVarToIoMappings(_pou_2.getIOMappedInputs(), generateIoNamespacesForSTInputs());
		createVarToIoMappings(_pou_2.getIOMappedOutputs(), generateIoNamespacesForSTOutputs());

	}

	// Four output namespaces on three devices, one of them _smallDevice_ToBeDeleted. This ties
	// POU_1's I/O mapping to that device.
	private List<String> generateIoNamespacesForFSOutputs(){
		List<String> ioNamespaces = new ArrayList<String>();

		ioNamespaces.add(_smallDevice_011.getMappingNamespaceFor(6, "output", 2));
		ioNamespaces.add(_smallDevice_ToBeDeleted.getMappingNamespaceFor(3, "output", 0));
		ioNamespaces.add(_smallDevice_011.getMappingNamespaceFor(5, "output", 0));
		ioNamespaces.add(_smallDevice_010.getMappingNamespaceFor(3, "output", 0));

		return ioNamespaces;
	}
	private List<String> generateIoNamespacesForFSInputs(){
		List<String> ioNamespaces = new ArrayList<String>();

		ioNamespaces.add(_smallDevice_011.getMappingNamespaceFor(4, "input", 2));
		ioNamespaces.add(_smallDevice_ToBeDeleted.getMappingNamespaceFor(2, "input", 0));
		ioNamespaces.add(_smallDevice_011.getMappingNamespaceFor(4, "input", 1));
		ioNamespaces.add(_smallDevice_010.getMappingNamespaceFor(2, "input", 1));

		return ioNamespaces;
	}
	private List<String> generateIoNamespacesForSTOutputs(){
		List<String> ioNamespaces = new ArrayList<String>();

		ioNamespaces.add(_smallDevice_011.getMappingNamespaceFor(5, "output", 1));
		ioNamespaces.add(_smallDevice_010.getMappingNamespaceFor(3, "output", 1));
		ioNamespaces.add(_smallDevice_011.getMappingNamespaceFor(12, "output", 0));
		ioNamespaces.add(_smallDevice_010.getMappingNamespaceFor(7, "output", 0));
		ioNamespaces.add(_smallDevice_ToBeDeleted.getMappingNamespaceFor(5, "output", 0));
		ioNamespaces.add(_smallDevice_010.getMappingNamespaceFor(1, "output", 0));
		ioNamespaces.add(_smallDevice_ToBeDeleted.getMappingNamespaceFor(1, "output", 0));

		return ioNamespaces;
	}
	// Seven input namespaces, two of them on _smallDevice_ToBeDeleted.
	private List<String> generateIoNamespacesForSTInputs(){
		List<String> ioNamespaces = new ArrayList<String>();

		ioNamespaces.add(_smallDevice_011.getMappingNamespaceFor(4, "input", 0));
		ioNamespaces.add(_smallDevice_010.getMappingNamespaceFor(2, "input", 0));
		ioNamespaces.add(_smallDevice_011.getMappingNamespaceFor(11, "input", 0));
		ioNamespaces.add(_smallDevice_010.getMappingNamespaceFor(6, "input", 0));
		ioNamespaces.add(_smallDevice_ToBeDeleted.getMappingNamespaceFor(4, "input", 0));
		ioNamespaces.add(_smallDevice_010.getMappingNamespaceFor(0, "input", 0));
		ioNamespaces.add(_smallDevice_ToBeDeleted.getMappingNamespaceFor(0, "input", 0));

		return ioNamespaces;
	}


	// Takes all current build errors and compares each in lower case with the lower-cased
	// expectation, stopping at the first match. Only a whole-string match counts, so a message
	// that merely contains the text returns false, as does an empty error array.
	private boolean checkExpectedMessage(String expectedMessage) {
		boolean bReturn = false;
		String[] buildErrors = TemplateUtilities.getBuildErrors();
		for (String error : buildErrors) {
			if (error.toLowerCase().equals(expectedMessage.toLowerCase())) {
				bReturn = true;
				break;
			}
		}
		return bReturn;
	}


}
