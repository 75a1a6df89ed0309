/*
 * Builds a project with two safe IL programs on two devices. The first program has 130 SAFEWORD
 * inputs, each given a companion name "in<i>Ex" as its valid-bit variable; the second has 130
 * SAFEWORD outputs. Each test calls initialize() with its own project name, maps either the first
 * input to the first output or the whole input list onto the output list, and builds. It then
 * asserts that the build errors contain one exact missing-valid-bit message, which names a
 * consumption and an output variable. initialize() must come first because it replaces the
 * project, devices and programs on every call.
 */
package com.dravera.pas.safety.agentrunner;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.platform.passerver.tests.TestPAS_templateTestCase;
import com.dravera.pas.platform.passerver.tests.utils.Device;
import com.dravera.pas.platform.passerver.tests.utils.Program;
import com.dravera.pas.platform.passerver.tests.utils.Project;
import com.dravera.pas.platform.passerver.tests.utils.TemplateUtilities;
import com.dravera.pas.platform.passerver.tests.utils.Variable;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.testframework.Common;
import com.dravera.pas.testframework.collector.PasTest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

@SuppressWarnings({ "static-access", "unused" })
 public class TestPAS_VaidBitSafetCheckUsingAgents extends TestPAS_templateTestCase {


	// Starting the weaving bundle here means a missing bundle fails construction, before any test
	// runs.
	public TestPAS_VaidBitSafetCheckUsingAgents(String name) {
		super(name);
		startWeavingBundle();
	}

	private void startWeavingBundle() {
		String aspectjBundleName = "org.eclipse.equinox.weaving.aspectj";
		startBundle(aspectjBundleName);
	}

	// Looks the bundle up by symbolic name, and a null result means it is not resolved. Every
	// exception, including the one thrown for null, is rethrown wrapped in a RuntimeException.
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
	List<String> rightVars ;
	List<String> leftVars = new ArrayList<>();
	NetworkRuntime networkRuntime;
	String fsArrayName = "fsArray";
	String stArrayName = "stArray";
	Project _project;
	private Device _device1SmallDevice;
	private Device _device2MediumDevice;
	private Program _program1;
	private Program _program2;
	
	// The project name shows up in lower case in the expected message. For example,
	// "test_ValidBitsNoSplit_ValidBitMissing" appears as
	// "prj::test_validbitsnosplit_validbitmissing".
	private void initialize(String projectName){
		_project = createProject(projectName);
		_device1SmallDevice = createSmallDevice(_project);
		_device2MediumDevice = createMediumDevice(_project);
		_program1 = new Program("mypou1", POULanguage.IL.getLiteral());
		_program2 = new Program("mypou2", POULanguage.IL.getLiteral());
		
		// Both lists are recreated on every call, so nothing carries over from an earlier
		// initialize().
		rightVars = new ArrayList<>();
		leftVars = new ArrayList<>();
		
		// Builds the input and output lists in index order. i=0 gives in0, with valid-bit name
		// in0Ex, and outvar0. i=33 gives outvar33, the variable named in the second-consumption
		// messages.
		for(int i=0; i < 130; i++){
			String inVarName = "in" + i;
			String validBitVarName = inVarName + "Ex";
			// Only inputs pass a valid-bit name as the last argument; outputs pass null there.
			_program1.addVariable(new Variable(inVarName, "SAFEWORD", "INPUT", "TRUE", false, null, validBitVarName));
			_program2.addVariable(new Variable("outvar" + i, "SAFEWORD", "OUTPUT", null, false, null, null));
		}
		TemplateUtilities.pause(10000);

		// Both programs are marked safe before deployment, and a fixed pause comes before and
		// after this step.
		_program1.setSafe(true);
		_program2.setSafe(true);
		TemplateUtilities.pause(10000);
		_program1.deployTo(_device1SmallDevice);
		_program2.deployTo(_device2MediumDevice);
		
		TemplateUtilities.getPASAPIHandler().PAS_setLicense(1);
	}

	/**
	 * <h1> Purpose :</h1>
	 * Maps a single input variable to a single output variable and builds the network.
	 * <h1> Expected behaviour :</h1>
	 * Safety should detect the missing valid bit check.
	 */
	@PasTest(domain = Common.Domain.NETWORK, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = {"safetyAgentOptional"}, rack="optional")
	public void test_SoftwareAgent_ValidBitsNoSplit_ValidBitMissing(){
		initialize("test_ValidBitsNoSplit_ValidBitMissing");
		// Maps only element 0 of each list, so the expected message names consumption1 and
		// outvar0.
		TemplateUtilities.createVarToVarMapping((Variable) _program1.getInputVariables().get(0), (Variable) _program2.getOutputVariables().get(0));
		build(false);
		assertTrue(checkExpectedMessage("missing valid bit for :prj::test_validbitsnosplit_validbitmissing.entity:mydevice_109.mysafetynet.consumption1.prj::test_validbitsnosplit_validbitmissing.exec:mydevice_109_fsresource.task:task_1.mydevice_109_fsresource.task_1.rtp_pseudo0_mydevice_109_fsresource.rtpmypou2.outvar0"));
	}
	
	/**
	 * <h1> Purpose :</h1>
	 * Maps a single input variable to a single output variable and builds the network.
	 * <h1> Expected behaviour :</h1>
	 * The build reports the missing valid bit for the mapped output variable.
	 *
	 */
	@PasTest(domain = Common.Domain.NETWORK, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = {"safetyAgentOptional"}, rack="optional")
	public void test_SoftwareAgent_ValidBitsNoSplit_ValidBitAdded(){
		initialize("test_ValidBitsNoSplit_ValidBitAdded");
		TemplateUtilities.createVarToVarMapping((Variable) _program1.getInputVariables().get(0), (Variable) _program2.getOutputVariables().get(0));
		build(false);
		assertTrue(checkExpectedMessage("missing valid bit for :prj::test_validbitsnosplit_validbitadded.entity:mydevice_109.mysafetynet.consumption1.prj::test_validbitsnosplit_validbitadded.exec:mydevice_109_fsresource.task:task_1.mydevice_109_fsresource.task_1.rtp_pseudo0_mydevice_109_fsresource.rtpmypou2.outvar0"));
	}
	
	/**
	 * <h1>Purpose : </h1> Maps all input variables to all output variables and builds the network.
	 * 
	 * <h1>Expected Behaviour : </h1>
	 * The build reports the missing valid bit in the first consumption.
	 */
	
	@PasTest(domain = Common.Domain.NETWORK, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = {"safetyAgent"})
	public void test_SoftwareAgent_Network_ValidBitMissing_First(){
		
		initialize("test_ValidBitsSplit_ValidBitMissing_FirstConsumption");
		// With the whole lists mapped, the expected message names consumption1_0 instead of
		// consumption1 as in the single-mapping tests.
		TemplateUtilities.createVarToVarMappings(_program1.getInputVariables(), _program2.getOutputVariables());
		build(false);
		
		assertTrue(checkExpectedMessage("missing valid bit for :prj::test_validbitssplit_validbitmissing_firstconsumption.entity:mydevice_109.mysafetynet.consumption1_0.prj::test_validbitssplit_validbitmissing_firstconsumption.exec:mydevice_109_fsresource.task:task_1.mydevice_109_fsresource.task_1.rtp_pseudo0_mydevice_109_fsresource.rtpmypou2.outvar0"));
		
	}
	
	
	@PasTest(domain = Common.Domain.NETWORK, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = {"safetyAgent"})
	public void test_SoftwareAgent_Network_ValidBitMissing_Second(){
		
		initialize("test_ValidBitsSplit_ValidBitMissing_SecondConsumption");
		TemplateUtilities.createVarToVarMappings(_program1.getInputVariables(), _program2.getOutputVariables());
		build(false);
		// Same full mapping as above, but the expectation names consumption1_1 and outvar33.
		assertTrue(checkExpectedMessage("missing valid bit for :prj::test_validbitssplit_validbitmissing_secondconsumption.entity:mydevice_109.mysafetynet.consumption1_1.prj::test_validbitssplit_validbitmissing_secondconsumption.exec:mydevice_109_fsresource.task:task_1.mydevice_109_fsresource.task_1.rtp_pseudo0_mydevice_109_fsresource.rtpmypou2.outvar33"));
	}
	
	
	@PasTest(domain = Common.Domain.NETWORK, type = Common.Type.HEADLESS, param = "-safetyAgent", tags = {"safetyAgentOptional"}, rack="optional")
	public void test_SoftwareAgent_Network_ValidBitMissingFromClone(){

		initialize("test_SoftwareAgent_Network_ValidBitMissingFromClone");
		TemplateUtilities.createVarToVarMappings(_program1.getInputVariables(), _program2.getOutputVariables());
		build(false);
		
		// Same mapping and expectation shape as the second-consumption test; only the project name
		// differs.
		assertTrue(checkExpectedMessage("missing valid bit for :prj::test_softwareagent_network_validbitmissingfromclone.entity:mydevice_109.mysafetynet.consumption1_1.prj::test_softwareagent_network_validbitmissingfromclone.exec:mydevice_109_fsresource.task:task_1.mydevice_109_fsresource.task_1.rtp_pseudo0_mydevice_109_fsresource.rtpmypou2.outvar33"));
	
	}


	// Compares each build error in lower case with the lower-cased expectation and returns true at
	// the first whole-string match. An empty error array, or text that is only contained in an
	// error, gives false.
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
