/*
 * Checks how mapping flattening behaves for array variables under headless safety-agent builds.
 * Each test creates a named project and calls initialize, which creates three devices and two
 * data-flow POUs. It gives each POU a four-element SAFEDINT array, mapped in for POU_1 and out for
 * POU_2, and then wires variable-to-variable and variable-to-I/O mappings. The test builds without
 * a further flag and asserts that one exact error text appears among the build errors.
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

/**
 * Declared on the class, so the NETWORK/HEADLESS domain, the -safetyAgent parameter and the
 * safetyAgent tag cover every test method below.
 */
@PasTest(domain = Common.Domain.NETWORK,
         type = Common.Type.HEADLESS,
         param = "-safetyAgent",
         tags = { "safetyAgent" })
public class TestPAS_MappingFlatteningUsingAgents extends TestPAS_templateTestCase
{

  // Starts the AspectJ weaving bundle when the test case is created

  public TestPAS_MappingFlatteningUsingAgents(String name) {
    super(name);
    startWeavingBundle();
  }

  private void startWeavingBundle()
  {
    startBundle("org.eclipse.equinox.weaving.aspectj");
  }

  // Any failure, including the not-resolved case, comes out as a RuntimeException that wraps the
  // original exception.
  public void startBundle(String bundleName) throws RuntimeException
  {
    try
    {
      Bundle bundle = Platform.getBundle(bundleName);
      if (bundle == null)
      {
        throw new RuntimeException(bundleName + " is not resolved. Make sure its in your target workspace");
      }
      bundle.start();
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  private Project _project;

  /**
   * small device definition
   */
  private Device _smallDevice = null;

  /**
   * medium device definition
   */
  private Device _mediumDevice = null;

  /**
   * large device definition
   */
  private Device _largeDevice = null;


  /**
   * required pous for test
   */

  private Expert_DataFlow_POU_1 _pou_1 = null;

  private Expert_DataFlow_POU_2 _pou_2 = null;

  // _project must already be assigned, because every device is created in it; each test sets it
  // just before this call. The weaving bundle is started again here as well as in the constructor.
  private void initialize()
  {
    startWeavingBundle();
    _smallDevice = createSmallDevice(_project);
    _mediumDevice = createMediumDevice(_project);
    _largeDevice = createLargeDevice(_project);

    _pou_1 = new Expert_DataFlow_POU_1("POU_1", true);
    // The array name includes getName(). For test_SoftwareAgent_FlatteningMappingsIndexAgent this
    // gives "inGlobalDintArraytest_SoftwareAgent_FlatteningMappingsIndexAgent", which appears
    // lowercased in that test's expected message.
    ArrayVariable arrayVarIn = new ArrayVariable("inGlobalDintArray" + getName(), "SAFEDINT", "INPUT", "1", "DEC", true, 4);
    _pou_1.addVariable(arrayVarIn);
    _pou_1.getMappedInVars().add(arrayVarIn);
    // Both POUs are deployed to the large device, even though the small and medium devices also
    // receive I/O mappings.
    _pou_1.deployTo(_largeDevice);

    ArrayVariable arrayVarOut = new ArrayVariable("outGlobalDintArray" + getName(), "SAFEDINT", "OUTPUT", "1", "DEC", true,
        4);

    _pou_2 = new Expert_DataFlow_POU_2("POU_2", true);
    _pou_2.addVariable(arrayVarOut);
    _pou_2.getMappedOutVars().add(arrayVarOut);
    _pou_2.deployTo(_largeDevice);

    // Runs last, because it reads the mapped variable lists filled in just above and the three
    // device fields.
    createMappings();
  }

  // Maps each POU's outputs to the other's inputs in both directions. It then binds POU_1's I/O
  // variables to the FS namespace lists and POU_2's to the ST lists.
  private void createMappings()
  {
    createVarToVarMappings(_pou_1.getMappedOutVars(), _pou_2.getMappedInVars());
    createVarToVarMappings(_pou_2.getMappedOutVars(), _pou_1.getMappedInVars());

    createVarToIoMappings(_pou_1.getIOMappedInputs(), generateIoNamespacesForFSInputs());
    createVarToIoMappings(_pou_1.getIOMappedOutputs(), generateIoNamespacesForFSOutputs());

    createVarToIoMappings(_pou_2.getIOMappedInputs(), generateIoNamespacesForSTInputs());
    createVarToIoMappings(_pou_2.getIOMappedOutputs(), generateIoNamespacesForSTOutputs());

  }

  // Returns four output namespaces drawn from all three devices, in a fixed order; the FS input
  // list below also has four.
  private List<String> generateIoNamespacesForFSOutputs()
  {
    List<String> ioNamespaces = new ArrayList<String>();
    ioNamespaces.add(_largeDevice.getMappingNamespaceFor(6, "output", 2));
    ioNamespaces.add(_smallDevice.getMappingNamespaceFor(3, "output", 0));
    ioNamespaces.add(_largeDevice.getMappingNamespaceFor(5, "output", 0));
    ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(3, "output", 0));
    return ioNamespaces;
  }

  private List<String> generateIoNamespacesForFSInputs()
  {
    List<String> ioNamespaces = new ArrayList<String>();
    ioNamespaces.add(_largeDevice.getMappingNamespaceFor(4, "input", 2));
    ioNamespaces.add(_smallDevice.getMappingNamespaceFor(2, "input", 0));
    ioNamespaces.add(_largeDevice.getMappingNamespaceFor(4, "input", 1));
    ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(2, "input", 1));
    return ioNamespaces;
  }

  // Returns seven output namespaces; the ST input list below has seven as well.
  private List<String> generateIoNamespacesForSTOutputs()
  {
    List<String> ioNamespaces = new ArrayList<String>();
    ioNamespaces.add(_largeDevice.getMappingNamespaceFor(5, "output", 1));
    ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(3, "output", 1));
    ioNamespaces.add(_largeDevice.getMappingNamespaceFor(12, "output", 0));
    ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(7, "output", 0));
    ioNamespaces.add(_smallDevice.getMappingNamespaceFor(5, "output", 0));
    ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(1, "output", 0));
    ioNamespaces.add(_smallDevice.getMappingNamespaceFor(1, "output", 0));
    return ioNamespaces;
  }

  private List<String> generateIoNamespacesForSTInputs()
  {
    List<String> ioNamespaces = new ArrayList<String>();
    ioNamespaces.add(_largeDevice.getMappingNamespaceFor(4, "input", 0));
    ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(2, "input", 0));
    ioNamespaces.add(_largeDevice.getMappingNamespaceFor(11, "input", 0));
    ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(6, "input", 0));
    ioNamespaces.add(_smallDevice.getMappingNamespaceFor(4, "input", 0));
    ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(0, "input", 0));
    ioNamespaces.add(_smallDevice.getMappingNamespaceFor(0, "input", 0));
    return ioNamespaces;
  }

  // Each test uses its own project name with the same initialize and build steps, and expects a
  // different exact error.
  public void test_SoftwareAgent_FlatteningMappingsArrayNumbersMismatchAgent()
  {
    _project = createProject( "FlatteningMappingsArrayNumbersMismatchAgent");//$NON-NLS-1$
    initialize();
    this.build(false);
    assertTrue(checkExpectedMessage("mapping source child list size differs from target child list size"));
  }
  public void test_SoftwareAgent_FlatteningMappingsIndexAgent()
  {
    _project = createProject( "FlatteningMappingsIndexAgent");//$NON-NLS-1$
    initialize();
    this.build(false);

    // The expected text embeds the lowercased, getName()-derived array names, so renaming this
    // method changes the message the test needs.
    assertTrue(checkExpectedMessage("mismapping between 1131:-/outglobaldintarraytest_softwareagent_flatteningmappingsindexagent/02 " +
                                           "and 1131:-/inglobaldintarraytest_softwareagent_flatteningmappingsindexagent/0"));
  }
  public void test_SoftwareAgent_FlattenRegularMappingDeleteCheck()
  {
    _project = createProject( "flattenRegularMappingDeleteCheck");//$NON-NLS-1$
    initialize();
    this.build(false);


    assertTrue(checkExpectedMessage("the flattened mapping has not deleted the parent mapping1131:-/outbool5_fs :: 1131:-/inbool3_st"));
  }
  public void test_SoftwareAgent_FlattenMappingDeleteExtraCheck()
  {
    _project = createProject( "flatteningMappingsWrongNumberOfElementsDeleted");//$NON-NLS-1$
    initialize();
    this.build(false);

    assertTrue(checkExpectedMessage("the flattening has removed an incorrect number of elements"));
  }

  // Compares each build error with the expected message, ignoring case, and stops at the first
  // exact match. It returns false when there is no match or no error at all.
  private boolean checkExpectedMessage(String expectedMessage)
  {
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
