/*
 * Builds small networked safety projects, runs a headless build under the safety-agent test
 * parameter, and checks that the build reports one specific consistency error for the complex
 * output outDDT1. Each test first calls initaliseFields, which creates the project, devices,
 * programs and a struct type, and fills the paired leftVars/rightVars lists. The test then passes
 * those lists to createMappings, builds, and searches TemplateUtilities.getBuildErrors() through
 * checkExpectedMessage. The AddElement tests route through a shared helper that adds a third
 * device and program and a fourth mapping before building.
 */
package com.dravera.pas.safety.agentrunner;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.platform.passerver.tests.TestPAS_templateTestCase;
import com.dravera.pas.platform.passerver.tests.utils.Device;
import com.dravera.pas.platform.passerver.tests.utils.Program;
import com.dravera.pas.platform.passerver.tests.utils.Project;
import com.dravera.pas.platform.passerver.tests.utils.TemplateUtilities;
import com.dravera.pas.platform.passerver.tests.utils.Type;
import com.dravera.pas.platform.passerver.tests.utils.TypeDefinitions;
import com.dravera.pas.platform.passerver.tests.utils.Variable;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.testframework.Common;
import com.dravera.pas.testframework.collector.PasTest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * This class is used to test Consistency Builder Scenarios.
 */
public class TestPAS_ConsistencyScenariosUsingAgents extends TestPAS_templateTestCase
{

  // Starts the AspectJ weaving bundle when the test case is created

  public TestPAS_ConsistencyScenariosUsingAgents(String name) {
    super(name);
    // Runs on every construction, so a missing or unstartable weaving bundle makes creating the
    // test instance throw a RuntimeException.
    startWeavingBundle();
  }

  private void startWeavingBundle()
  {
    startBundle("org.eclipse.equinox.weaving.aspectj");
  }

  /**
   * Looks the bundle up by symbolic name through the Eclipse platform and starts it; any failure
   * comes out as a RuntimeException.
   */
  public void startBundle(String bundleName) throws RuntimeException
  {
    try
    {
      Bundle bundle = Platform.getBundle(bundleName);
      if (bundle == null)
      {
        // This exception is caught by the catch below and wrapped again, so callers see it as the
        // cause of an outer RuntimeException.
        throw new RuntimeException(bundleName + " is not resolved. Make sure its in your target workspace");
      }
      bundle.start();
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  private Project project;

  private Device device1SmallDevice;

  private Device device2MediumDevice;

  /**
   * Only the AddElement helper sets the large device and program3; for the Move tests they stay
   * null.
   */
  private Device device3LargeDevice;

  private Program program1;

  private Program program2;

  private Program program3;
  /**
   * Null until initaliseFields runs; after that it holds one target per entry in leftVars, in the
   * same order.
   */
  List<String> rightVars;
  /*
   * Mapping sources; leftVars[i] is mapped to rightVars[i]
   */
 List<String> leftVars = new ArrayList<String>();

  NetworkRuntime networkRuntime;
  /**
   * Only fsArrayName is used in mapping paths; stArrayName appears only as a member name of the
   * struct type.
   */
  String fsArrayName = "fsArray";
  String stArrayName = "stArray";

  /**
   * Must run before createMappings or the AddElement helper, since those read the lists and
   * programs set here. Both lists are replaced with new ones, so each test starts from exactly
   * three mappings.
   */
  private void initaliseFields(String projectName)
  {
 
    project = createProject(projectName);

    device1SmallDevice = createSmallDevice(project);
    device2MediumDevice = createMediumDevice(project);

    program1 = new Program("prog1", POULanguage.IL.getLiteral());
    program2 = new Program("prog2", POULanguage.IL.getLiteral());

    program1.deployTo(device1SmallDevice);
    program2.deployTo(device2MediumDevice);

    TypeDefinitions td1 = new TypeDefinitions("DDT_1", TypeDefinitions.RETURNTYPE_STRUCT); //$NON-NLS-1$
    // Removes the StructElement member before the two arrays are added as members.
    td1.removeType("StructElement");//$NON-NLS-1$
    // The bounds 0..114 give 115 SAFEBYTE elements; the ST array below has 246 BYTE elements
    // (0..245).
    td1.addType(new Type(fsArrayName, "ARRAY[0..114] OF SAFEBYTE")); //$NON-NLS-1$
    td1.addType(new Type(stArrayName, "ARRAY[0..245] OF BYTE")); //$NON-NLS-1$

    program1.addVariable(new Variable("outDDT1", td1.getName(), "OUTPUT", null, false, null, null)); //$NON-NLS-1$ //$NON-NLS-2$
    rightVars = new ArrayList<String>();
    leftVars = new ArrayList<String>();
    // Each pass adds input "in" + i to prog2 and pairs it with element i of the FS array. For
    // example, i = 1 maps "<outDDT1 namespace>.fsArray[1]" to in1's namespace.
    for (int i = 0; i < 3; i++)
    {

      program2.addVariable(new Variable("in" + i, "SAFEBYTE", "INPUT", null, false, null, null));//$NON-NLS-1$ //$NON-NLS-2$

      // outDDT1 is the only output added to program1, so get(0) is its mapping namespace.
      leftVars.add(program1.getOutputVariables().get(0).getMappingNamespaces().get(0) + "." + fsArrayName + "[" + i + "]");//$NON-NLS-1$ //$NON-NLS-2$
      // get(i) works because the inputs are added in index order inside this same loop.
      rightVars.add(program2.getInputVariables().get(i).getMappingNamespaces().get(0));

    }
  }

  @PasTest(domain = Common.Domain.NETWORK,
           type = Common.Type.HEADLESS,
           param = "-safetyAgent",
           tags = { "safetyAgent" })
  public void test_SoftwareAgent_MixedPou_MixedDdt_MultArraysElement_MoveElementFs()
  {
    initaliseFields("test_MixedPou_MixedDdt_MultArraysElement_MoveElementFs");//$NON-NLS-1$
    createMappings(leftVars, rightVars);
	  build(false);

	  // Ensure expected build error was found
    assertTrue("didn't find expected failure message", checkExpectedMessage());//$NON-NLS-1$

  }

  @PasTest(domain = Common.Domain.NETWORK,
           type = Common.Type.HEADLESS,
           param = "-safetyAgent",
           tags = { "safetyAgent" })
  public void test_SoftwareAgent_MixedPou_MixedDdt_MultArraysElement_MoveElementSt()
  {
    initaliseFields("test_MixedPou_MixedDdt_MultArraysElement_MoveElementSt");//$NON-NLS-1$
    createMappings(leftVars, rightVars);
	  build(false);

	  // Ensure expected build error was found
    assertTrue("didn't find expected failure message", checkExpectedMessage());//$NON-NLS-1$
  }



  @PasTest(domain = Common.Domain.NETWORK,
             type = Common.Type.HEADLESS,
             param = "-safetyAgent",
             tags = { "safetyAgent" })
  public void test_SoftwareAgent_MixedPou_MixedDdt_MultArraysElement_AddElementFs()
  {
    // The four AddElement tests run the same steps; only the project name passed in differs.
    String projectName = "test_MixedPou_MixedDdt_MultArraysElement_AddElementFs";//$NON-NLS-1$
    initaliseFields(projectName);
    MixedPou_MixedDdt_MultArraysElement_AddElement(projectName);
  }

  @PasTest(domain = Common.Domain.NETWORK,
           type = Common.Type.HEADLESS,
           param = "-safetyAgent",
           tags = { "safetyAgent" })
  public void test_SoftwareAgent_MixedPou_MixedDdt_MultArraysElement_AddElementSt()
  {
    String projectName = "test_MixedPou_MixedDdt_MultArraysElement_AddElementSt";//$NON-NLS-1$
    initaliseFields(projectName);
    MixedPou_MixedDdt_MultArraysElement_AddElement(projectName);
  }

  @PasTest(domain = Common.Domain.NETWORK,
           type = Common.Type.HEADLESS,
           param = "-safetyAgent",
           tags = { "safetyAgent" })
  public void test_SoftwareAgent_MixedPou_MixedDdt_MultArraysElement_MoveElementFsWithDelete()
  {
    initaliseFields("test_MixedPou_MixedDdt_MultArraysElement_MoveElementFsWithDeleteInAgent");//$NON-NLS-1$
    createMappings(leftVars, rightVars);
	  build(false);

	  // Ensure expected build error was found
    assertTrue("didn't find expected failure message", checkExpectedMessage());//$NON-NLS-1$

  }

  @PasTest(domain = Common.Domain.NETWORK,
           type = Common.Type.HEADLESS,
           param = "-safetyAgent",
           tags = { "safetyAgent" })
  public void test_SoftwareAgent_MixedPou_MixedDdt_MultArraysElement_MoveElementStWithDelete()
  {
    initaliseFields("test_MixedPou_MixedDdt_MultArraysElement_MoveElementStWithDeleteInAgent");//$NON-NLS-1$
    createMappings(leftVars, rightVars);
	  build(false);

	  // Ensure expected build error was found
    assertTrue("didn't find expected failure message", checkExpectedMessage());//$NON-NLS-1$

  }

  /**
   * Tagged safetyAgentOptional and given the optional rack, unlike the other tests here, which
   * carry the plain safetyAgent tag.
   */
  @PasTest(domain = Common.Domain.NETWORK,
             type = Common.Type.HEADLESS,
             param = "-safetyAgent",
             tags = { "safetyAgentOptional" },
             rack = "optional")
  public void test_SoftwareAgent_MixedPou_MixedDdt_MultArraysElement_AddElementFsWithDelete()
  {
    String projectName = "test_MixedPou_MixedDdt_MultArraysElement_AddElementFsWithDeleteInAgent";//$NON-NLS-1$
    initaliseFields(projectName);
    MixedPou_MixedDdt_MultArraysElement_AddElement(projectName);
  }

  @PasTest(domain = Common.Domain.NETWORK,
           type = Common.Type.HEADLESS,
           param = "-safetyAgent",
           tags = { "safetyAgentOptional" },
           rack = "optional")
  public void test_SoftwareAgent_MixedPou_MixedDdt_MultArraysElement_AddElementStWithDelete()
  {
    String projectName = "test_MixedPou_MixedDdt_MultArraysElement_AddElementStWithDeleteInAgent";//$NON-NLS-1$
    initaliseFields(projectName);
    MixedPou_MixedDdt_MultArraysElement_AddElement(projectName);
  }

  /**
   * Runs after initaliseFields and extends its three mappings. Index 3 of the FS array is mapped
   * to an input on a new program deployed to a new large device, giving four mappings in total.
   * The project is then built and the consistency error is expected.
   */
  private void MixedPou_MixedDdt_MultArraysElement_AddElement(String projectName)
  {
    // add program 3 to create variable in an already mapped array
    device3LargeDevice = createLargeDevice(project);
    program3 = new Program("prog3", POULanguage.IL.getLiteral());
    program3.deployTo(device3LargeDevice);

    program3.addVariable(new Variable("in" + 0, "SAFEBYTE", "INPUT", null, false, null, null));//$NON-NLS-1$ //$NON-NLS-2$

    // add new index in mapping
    leftVars.add(program1.getOutputVariables().get(0).getMappingNamespaces().get(0) + "." + fsArrayName + "[" + 3 + "]");//$NON-NLS-1$ //$NON-NLS-2$
    // Stays aligned with leftVars: the pair added at position 3 links fsArray[3] to prog3's in0.
    rightVars.add(program3.getInputVariables().get(0).getMappingNamespaces().get(0));

    createMappings(leftVars, rightVars);
	  build(false);

	  // Ensure expected build error was found
    assertTrue("didn't find expected failure message", checkExpectedMessage());//$NON-NLS-1$
  }

  /**
   * Returns true only when some build error equals the expected text, ignoring case; "outddt1"
   * therefore matches the variable outDDT1. If the build produced no errors, the result is false.
   */
  private boolean checkExpectedMessage()
	  {
	    String expectedMessage = "consistency safety loop exception for complex type : outddt1"; //$NON-NLS-1$
	    boolean bReturn = false;
	    for(String error : TemplateUtilities.getBuildErrors())
	    {
	      if (error.toLowerCase().equals(expectedMessage.toLowerCase()))
	      {
	        bReturn = true;
	        break;
	      }
	    }
	    return bReturn;
	  }
}
