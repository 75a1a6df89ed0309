/*
 * Checks the deployment model without any workspace: XMI save and load of a task, the text for
 * priority values, the tree label of a task, and the validity of result composites after a merge.
 * Each test builds its objects through the generated factory and checks values read back from
 * them.
 */
package com.dravera.pas.platform.deployment.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

import com.dravera.pas.platform.deployment.model.provider.DeploymentItemProviderAdapterFactory;
import com.dravera.pas.platform.deployment.model.provider.TaskItemProvider;
import com.dravera.pas.platform.deployment.model.util.TaskUtils;

public class DeploymentModelTest {

	/** A task is saved and read back through XMI with its type, priority and interval. */
	@Test
	public void taskSurvivesXmiRoundTrip() throws Exception {
		Task task = DeploymentFactory.eINSTANCE.createTask();
		task.setPriority(1);
		task.setTaskType(TaskType.INTERVAL_OWN_TASK.getValue());
		task.setTextValue("100");

		ResourceSet set = new ResourceSetImpl();
		// "*" maps every extension to XMI, so createResource works for the mem: URI.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource out = set.createResource(URI.createURI("mem:/a.deployment"));
		out.getContents().add(task);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Saved into a byte array; a stream save does not open the mem: URI.
		out.save(bytes, Collections.emptyMap());

		// A separate resource outside the set, filled from the saved bytes.
		Resource in = new XMIResourceFactoryImpl().createResource(URI.createURI("mem:/b.deployment"));
		in.load(new ByteArrayInputStream(bytes.toByteArray()), Collections.emptyMap());
		Task read = (Task) in.getContents().get(0);

		assertEquals(1, read.getPriority());
		assertEquals("100", read.getTextValue());
		// The type is stored as the integer 1 and reads back as the literal "INTERVAL_OWN_TASK".
		assertEquals("INTERVAL_OWN_TASK", read.getTaskTypeString());
	}

	/** Priorities 1, 4 and 7 are high, medium and low; any other gives an empty text. */
	@Test
	public void priorityText() {
		assertEquals("High", TaskUtils.getPriorityText(1));
		assertEquals("Medium", TaskUtils.getPriorityText(4));
		assertEquals("Low", TaskUtils.getPriorityText(7));
		// A value between the known ones, such as 3, gives an empty string, not an error.
		assertEquals("", TaskUtils.getPriorityText(3));
	}

	/** The tree label of a task names its priority and interval. */
	@Test
	public void taskLabelShowsPriorityAndInterval() {
		Task task = DeploymentFactory.eINSTANCE.createTask();
		task.setName("T1");
		task.setPriority(7);
		task.setTextValue("20");
		TaskItemProvider provider = (TaskItemProvider) new DeploymentItemProviderAdapterFactory().createTaskAdapter();
		// The label is the name followed by [priority text,interval]: priority 7 gives Low, so "T1
		// [Low,20]".
		assertEquals("T1 [Low,20]", provider.getText(task));
	}

	/** A composite is valid only while every result in it is valid, merged ones included. */
	@Test
	public void compositeIsInvalidWhenAnyMergedResultIsInvalid() {
		DeploymentValidationResultObjectComposite all = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObjectComposite();
		DeploymentValidationResultObject ok = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObject();
		ok.setValid(true);
		all.getResultObjects().add(ok);
		assertTrue(all.isValid());

		DeploymentValidationResultObjectComposite other = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObjectComposite();
		DeploymentValidationResultObject bad = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObject();
		// Valid is not set, so it keeps its default of false, which makes this result invalid.
		bad.setMessage("no target");
		other.getResultObjects().add(bad);
		// After the merge, the composite holds both results, and the one invalid result makes the
		// whole composite invalid.
		all.merge(other);

		assertFalse(all.isValid());
		assertEquals(2, all.getResultObjects().size());
	}
}
