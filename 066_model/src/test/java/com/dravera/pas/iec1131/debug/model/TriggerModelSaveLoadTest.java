/*
 * Checks that a trigger root holding one trigger survives an XMI save to a temporary file and a
 * reload through a fresh resource set, and keeps its id, name and call path.
 */
package com.dravera.pas.iec1131.debug.model;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.model.FrameworkPackage;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TriggerModelSaveLoadTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Maps every extension to XMI and registers the framework and model packages so their
	 * namespace URIs resolve on load. Each call builds a new set, so the reload cannot hand back
	 * the objects held in memory.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(FrameworkPackage.eNS_URI, FrameworkPackage.eINSTANCE);
		set.getPackageRegistry().put(ModelPackage.eNS_URI, ModelPackage.eINSTANCE);
		return set;
	}

	@Test
	public void triggersSaveAndReloadWithIdNameAndCallPath() throws Exception {
		TriggerRoot root = ModelFactory.eINSTANCE.createTriggerRoot();
		Trigger trigger = ModelFactory.eINSTANCE.createTrigger();
		trigger.setId("EndOfCycle");
		trigger.setTriggerName("End of cycle");
		// A call path may name the same POU on two levels.
		trigger.getCallPath().addAll(Arrays.asList("Main", "FB1", "FB1"));
		root.getTriggers().add(trigger);

		File file = new File(tmp.getRoot(), "triggers.xmi");
		Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		out.getContents().add(root);
		// Saves with an empty option map, so XMI defaults apply.
		out.save(Collections.emptyMap());

		// Loads from disk through a second resource set and takes the single root object.
		TriggerRoot loaded = (TriggerRoot) resourceSet()
				.getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0);
		Trigger loadedTrigger = loaded.getTriggers().get(0);
		assertEquals("EndOfCycle", loadedTrigger.getId());
		assertEquals("End of cycle", loadedTrigger.getTriggerName());
		// List equality checks both the order and the repeated "FB1", so duplicate call path
		// entries must survive the round trip.
		assertEquals(Arrays.asList("Main", "FB1", "FB1"), loadedTrigger.getCallPath());
	}
}
