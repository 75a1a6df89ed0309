package com.dravera.pas.iec1131.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;

import org.junit.Test;

public class ProgramDeploymentTest {

	/** Deployment takes a program as a task based unit; one already running in a task is refused. */
	@Test
	public void aProgramRunningInATaskIsRefusedAsADeployableUnit() {
		Program program = ProgFactory.eINSTANCE.createProgram();
		program.setName("P1");
		program.getRuntimePrograms().add(ProgFactory.eINSTANCE.createRuntimeProgram());
		ITaskBasedDeployableUnit unit = (ITaskBasedDeployableUnit) (Object) program;

		assertFalse(unit.validateDeployment(null));
		assertTrue(unit.getValidationMessage(), unit.getValidationMessage().startsWith("P1 : "));
		assertEquals(program, program.getRuntimePrograms().get(0).eContainer());
	}

	/** A runtime program moved under another program leaves the first one's list. */
	@Test
	public void aRuntimeProgramMovedToAnotherProgramLeavesTheFirst() {
		Program first = ProgFactory.eINSTANCE.createProgram();
		Program second = ProgFactory.eINSTANCE.createProgram();
		RuntimeProgram runtimeProgram = ProgFactory.eINSTANCE.createRuntimeProgram();
		first.getRuntimePrograms().add(runtimeProgram);

		second.getRuntimePrograms().add(runtimeProgram);

		assertTrue(first.getRuntimePrograms().isEmpty());
		assertEquals(second, runtimeProgram.eContainer());
	}
}
