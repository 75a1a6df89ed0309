package com.dravera.pas.iec1131.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.TaskDef;

/**
 * A program keeps the task definition its deployment takes (078 gives a new program one, the API's
 * deployPOUToTask fills it from the task): it is saved in the program's file, and so are its runtime programs.
 */
public class ProgramTaskDefPersistenceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void aProgramKeepsItsTaskDefinitionAfterAReload() throws Exception {
		Program program = ProgFactory.eINSTANCE.createProgram();
		TaskDef taskDef = DeploymentFactory.eINSTANCE.createTaskDef();
		taskDef.setExecutionName("P1Task");
		taskDef.setTextValue("20");
		program.setTaskDef(taskDef);
		assertSame(program, taskDef.eContainer());
		program.getRuntimePrograms().add(ProgFactory.eINSTANCE.createRuntimeProgram());
		URI uri = URI.createFileURI(new File(tmp.getRoot(), "p1.pouxmi").getAbsolutePath());
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource out = set.createResource(uri);
		out.getContents().add(program);
		out.save(null);

		ResourceSet other = new ResourceSetImpl();
		other.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Program loaded = (Program) other.getResource(uri, true).getContents().get(0);
		assertEquals("P1Task", loaded.getTaskDef().getExecutionName());
		assertEquals("20", loaded.getTaskDef().getTextValue());
		// its executions are its saved runtime programs (078's UpdateInfoInICM makes the globals' instance markers from them)
		assertEquals(1, loaded.getInstances().size());
	}
}
