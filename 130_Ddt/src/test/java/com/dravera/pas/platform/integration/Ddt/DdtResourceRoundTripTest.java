/*
 * Builds a small nested model through DdtFactory, saves it to a temporary file through the
 * resource factory registered for the ddt extension, and loads it into a separate resource set.
 * The first test checks exact XML fragments in the saved text and then compares the reloaded tree
 * with a freshly built one. The second test checks that a boolean explicitly set to false is still
 * marked set after reload, while flags never touched stay unset. Both tests depend on sampleModel
 * producing the same tree on every call.
 */
package com.dravera.pas.platform.integration.Ddt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.integration.Ddt.util.DdtResourceFactoryImpl;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Creates a small device description through the factory, saves it through the Ddt resource and
 * reads it back, as the engineering-model builders do.
 */
public class DdtResourceRoundTripTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The shared factory singleton; every model object in sampleModel comes from it.
	 */
	private static final DdtFactory F = DdtFactory.eINSTANCE;

	private Resource newResource(ResourceSet set, File file) {
		// The mapping is registered on each new resource set, so only file names ending in .ddt
		// are saved and loaded through the Ddt resource factory.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("ddt", new DdtResourceFactoryImpl());
		return set.createResource(URI.createFileURI(file.getAbsolutePath()));
	}

	/**
	 * Each call returns a new, independent tree. This lets one copy be attached to a resource
	 * while another is built only for comparison.
	 */
	private DocumentRoot sampleModel() {
		ProjectsType projects = F.createProjectsType();
		ProjectType project = F.createProjectType();
		project.setName("P1");
		projects.getProject().add(project);

		ApplicationType application = F.createApplicationType();
		POUType pou = F.createPOUType();
		pou.setName("Main");
		pou.setType("PROGRAM");
		pou.setLanguage("ST");
		VarSectionType vars = F.createVarSectionType();
		vars.setType("RelativePath");
		vars.setValue("main.var");
		pou.setVarSection(vars);
		TaskDefinitionType task = F.createTaskDefinitionType();
		task.setName("task");
		task.setPriority(BigInteger.valueOf(3));
		pou.setTaskDefinition(task);
		application.getPOU().add(pou);
		project.setApplication(application);

		NetworkType network = F.createNetworkType();
		DeviceType device = F.createDeviceType();
		device.setId("312085");
		device.setName("dev1");
		ModbusTableType table = F.createModbusTableType();
		Read0xType read0x = F.createRead0xType();
		read0x.setLength(BigInteger.TEN);
		read0x.setOffset(BigInteger.ONE);
		table.setRead0x(read0x);
		device.setModbusTable(table);
		ConnectionsType connections = F.createConnectionsType();
		ConnectionType connection = F.createConnectionType();
		connection.setType("Modbus");
		connection.setConnectionID(BigInteger.valueOf(7));
		// The value is set explicitly to false, so the second test can check that false is stored
		// as set rather than treated as absent.
		connection.setServerMode(false);
		TimeoutType timeout = F.createTimeoutType();
		timeout.setTimeoutValue(BigInteger.valueOf(100));
		connection.setTimeout(timeout);
		connections.getConnection().add(connection);
		device.setConnections(connections);
		DeviceConfigType config = F.createDeviceConfigType();
		PropertyType property = F.createPropertyType();
		property.setFeatureName("slotNumber");
		property.setValue("2");
		HardwareRefType ref = F.createHardwareRefType();
		ref.setType(Type.getByName("HeadModule"));
		// A negative slot number is included, so the structural comparison also covers a
		// BigInteger below zero.
		ref.setSlotNumber(BigInteger.valueOf(-1));
		property.setHardwareRef(ref);
		config.getProperty().add(property);
		device.setDeviceConfig(config);
		network.getDevice().add(device);
		project.setNetwork(network);

		DeploymentType deployment = F.createDeploymentType();
		ResMappingType resMapping = F.createResMappingType();
		MappingType1 resource = F.createMappingType1();
		resource.setProgram("Main");
		resource.setDeviceResource("dev1.RES");
		resMapping.getMapping().add(resource);
		deployment.setResMapping(resMapping);
		MappingType mapping = F.createMappingType();
		VariableToVariableMappingType varToVar = F.createVariableToVariableMappingType();
		varToVar.getVariable().add("a");
		varToVar.getVariable().add("b");
		varToVar.setCycleTime(BigInteger.TEN);
		varToVar.setTimeout(BigInteger.valueOf(22));
		mapping.getVariableToVariableMapping().add(varToVar);
		deployment.setMapping(mapping);
		project.setDeployment(deployment);

		DocumentRoot root = F.createDocumentRoot();
		root.setProjects(projects);
		return root;
	}

	@Test
	public void savesAndReloadsModelWithTheNamesTheXmlReadersUse() throws Exception {
		File file = tmp.newFile("model.ddt");
		DocumentRoot root = sampleModel();
		Resource out = newResource(new ResourceSetImpl(), file);
		out.getContents().add(root);
		// Passing null saves with default options. The assertions below therefore describe the
		// default serialization.
		out.save(null);

		// The checks that follow match exact text, including attribute order and double quotes.
		// Each one passes the whole document as its message, so a failure prints what was written.
		String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// Names read through VTD by the device, POU and Modbus builders.
		assertTrue(xml, xml.contains("<POU language=\"ST\" type=\"PROGRAM\">"));
		assertTrue(xml, xml.contains("<var_section type=\"RelativePath\">main.var</var_section>"));
		assertTrue(xml, xml.contains("<task_definition name=\"task\">"));
		assertTrue(xml, xml.contains("<Priority>3</Priority>"));
		assertTrue(xml, xml.contains("<Device id=\"312085\">"));
		assertTrue(xml, xml.contains("<name>dev1</name>"));
		assertTrue(xml, xml.contains("<Connection type=\"Modbus\">"));
		assertTrue(xml, xml.contains("<ConnectionID>7</ConnectionID>"));
		assertTrue(xml, xml.contains("<Timeout>"));
		assertTrue(xml, xml.contains("<Read0x>"));

		// Loading into a new resource set forces a real parse of the file instead of reusing
		// objects already in memory.
		Resource in = newResource(new ResourceSetImpl(), file);
		in.load(null);
		DocumentRoot loaded = (DocumentRoot) in.getContents().get(0);
		// A second fresh tree is built because the first one is now contained in the output
		// resource. EcoreUtil.equals compares structure, attribute values and list order.
		assertTrue(EcoreUtil.equals(sampleModel(), loaded));
		ProjectType project = loaded.getProjects().getProject().get(0);
		// Index 1 is checked to confirm that the variable list keeps its order, a then b, after
		// the reload.
		assertEquals("b", project.getDeployment().getMapping().getVariableToVariableMapping().get(0).getVariable().get(1));
		assertEquals(Type.HEAD_MODULE, project.getNetwork().getDevice().get(0).getDeviceConfig().getProperty().get(0).getHardwareRef().getType());
	}

	@Test
	public void explicitFalseSurvivesReloadWhileUnsetFlagsStayUnset() throws Exception {
		File file = tmp.newFile("flags.ddt");
		Resource out = newResource(new ResourceSetImpl(), file);
		out.getContents().add(sampleModel());
		out.save(null);

		Resource in = newResource(new ResourceSetImpl(), file);
		in.load(null);
		ConnectionType connection = ((DocumentRoot) in.getContents().get(0)).getProjects().getProject().get(0)
				.getNetwork().getDevice().get(0).getConnections().getConnection().get(0);
		// setServerMode(false) in sampleModel must come back as set, while broadcastEnabled and
		// timeoutEnabled, never assigned, must stay unset after reload.
		assertTrue(connection.isSetServerMode());
		assertFalse(connection.isServerMode());
		assertFalse(connection.isSetBroadcastEnabled());
		assertFalse(connection.getTimeout().isSetTimeoutEnabled());
	}
}
