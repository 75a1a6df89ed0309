/*
 * Tests that writeEngModel copies a project's POUs into a DDT project model. A program inside a
 * folder of the project's POU container must come out as a DDT POU carrying its name and, as its
 * code section, its source file location.
 */
package com.dravera.pas.iec1131.integration.buildengmodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.integration.Ddt.DdtFactory;
import com.dravera.pas.platform.integration.Ddt.ProjectType;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

/**
 * The POUs that Export Mappings to DDT writes for a project.
 */
public class BuildEngModelTest {

	@Test
	public void aProgramInAPOUFolderIsWrittenWithItsCodeSection() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		POUContainer pous = ProgFactory.eINSTANCE.createPOUContainer();
		POUContainerFolder folder = ProgFactory.eINSTANCE.createPOUContainerFolder();
		Program program = ProgFactory.eINSTANCE.createProgram();
		program.setName("P1"); //$NON-NLS-1$
		program.setSourceFileLocation("POUs/P1.st"); //$NON-NLS-1$
		folder.getContainedObjects().add(program);
		pous.getContainedObjects().add(folder);
		// A second, empty folder sits beside the first in the container; the program from the
		// first folder is still expected at index 0.
		POUContainerFolder emptyFolder = ProgFactory.eINSTANCE.createPOUContainerFolder();
		emptyFolder.getContainedObjects();
		pous.getContainedObjects().add(emptyFolder);
		project.getChildren().add(pous);
		ProjectType ddtProject = DdtFactory.eINSTANCE.createProjectType();

		new BuildEngModel().writeEngModel(ddtProject, project);

		assertEquals("P1", ddtProject.getApplication().getPOU().get(0).getName()); //$NON-NLS-1$
		// The code section holds the path "POUs/P1.st" exactly as set on the program, not the
		// file's content.
		assertEquals("POUs/P1.st", ddtProject.getApplication().getPOU().get(0).getCodeSection().getValue()); //$NON-NLS-1$
	}
}
