/*
 * Checks the pmulti model from four sides: a program with its two type containers and a function
 * block is saved to XMI in memory and loaded back, a block parameter's long range is probed at and
 * beyond its bounds, time-of-day cast prefixes are checked against the parameter type, and the
 * item provider factory is asked for labels, icons and properties. Every test builds its own
 * objects through PmultiFactory, so no test depends on another's state or on their run order.
 */
package com.dravera.pas.pmulti.pmultiModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.LongInterval;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.junit.Test;

public class PmultiModelTest {

	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		// The "*" key maps every URI extension to the XMI factory; without it a plain resource set
		// has no factory for the mem: URI and cannot create the resource.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set;
	}

	/**
	 * A multi program with its containers and a function block with an input interface, made through
	 * the factory and written to XMI, reads back with its values and references: the feature ids of
	 * the package, its literals and the Impl classes agree.
	 */
	@Test
	public void multiProgramSurvivesXmiRoundTrip() throws Exception {
		PasMultiProgram program = PmultiFactory.eINSTANCE.createPasMultiProgram();
		program.setName("Multi");
		program.setMultiCrcForLastBuild("CAFE");
		ComponentBlockTypesContainer cbTypes = PmultiFactory.eINSTANCE.createComponentBlockTypesContainer();
		AspectBlockTypesContainer abTypes = PmultiFactory.eINSTANCE.createAspectBlockTypesContainer();
		program.setComponentBlockTypesContainer(cbTypes);
		program.setAspectBlockTypesContainer(abTypes);
		// The back reference from the aspect container to its program is set by hand, and the read
		// side checks it below.
		abTypes.setPasMultiProgram(program);

		FunctionBlock block = PmultiFactory.eINSTANCE.createFunctionBlock();
		block.setName("FB1");
		block.setInterfaceName("FB1");
		block.setInLibrary(true);
		block.setImage("icons/and.png");
		block.setEquipId("E-7");
		block.setTypeId("AND");
		InputInterface input = PmultiFactory.eINSTANCE.createInputInterface();
		input.setName("IN1");
		input.setInterfaceName("FB1.IN1");
		input.setType("BOOL");
		input.setNegated(true);
		block.getInputInterfaces().add(input);

		Resource out = resourceSet().createResource(URI.createURI("mem:/multi.xmi"));
		// The order of adding fixes the root indices 0 to 3 that the read side uses with get(0) to
		// get(3).
		out.getContents().add(program);
		out.getContents().add(cbTypes);
		out.getContents().add(abTypes);
		out.getContents().add(block);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The resource is written into the byte buffer, not to its URI, so nothing touches a file
		// system.
		out.save(bytes, Collections.emptyMap());

		// A fresh resource set shares nothing with the saved objects, so each reference read back
		// must have been resolved from the loaded XMI alone.
		Resource in = resourceSet().createResource(URI.createURI("mem:/multi.xmi"));
		in.load(new ByteArrayInputStream(bytes.toByteArray()), Collections.emptyMap());
		PasMultiProgram readProgram = (PasMultiProgram) in.getContents().get(0);
		assertEquals("Multi", readProgram.getName());
		assertEquals("CAFE", readProgram.getMultiCrcForLastBuild());
		// assertSame proves the program's references point at the loaded roots themselves, not at
		// copies or unresolved proxies.
		assertSame(in.getContents().get(1), readProgram.getComponentBlockTypesContainer());
		assertSame(in.getContents().get(2), readProgram.getAspectBlockTypesContainer());
		assertTrue(readProgram.getChildren().contains(readProgram.getAspectBlockTypesContainer()));
		assertSame(readProgram, ((AspectBlockTypesContainer) in.getContents().get(2)).getPasMultiProgram());

		FunctionBlock readBlock = (FunctionBlock) in.getContents().get(3);
		assertEquals("FB1", readBlock.getName());
		assertEquals("FB1", readBlock.getInterfaceName());
		assertTrue(readBlock.isInLibrary());
		assertEquals("icons/and.png", readBlock.getImage());
		assertEquals("E-7", readBlock.getEquipId());
		assertEquals("AND", readBlock.getTypeId());
		assertEquals(1, readBlock.getInputInterfaces().size());
		// No output interfaces were added, so an empty list shows the load did not invent
		// contents.
		assertTrue(readBlock.getOutputInterfaces().isEmpty());
		InputInterface readInput = readBlock.getInputInterfaces().get(0);
		assertEquals("IN1", readInput.getName());
		assertEquals("FB1.IN1", readInput.getInterfaceName());
		assertEquals("BOOL", readInput.getType());
		assertTrue(readInput.isNegated());
	}

	/** A block parameter's value range takes whole numbers within both bounds only. */
	@Test
	public void parameterRangeTakesWholeNumbersWithinBounds() {
		LongInterval range = new LongInterval(0, 3000);
		// Both bounds are inclusive: 0 and 3000 pass, while 3001 and -1, one step outside, fail.
		assertTrue(range.contains("0"));
		assertTrue(range.contains("3000"));
		assertFalse(range.contains("3001"));
		assertFalse(range.contains("-1"));
		// "1.5" lies within the bounds but is rejected because it is not a whole number.
		assertFalse(range.contains("1.5"));
	}

	/**
	 * A time-of-day cast prefix is removed only for a time-of-day parameter; an integer parameter
	 * keeps the value as entered.
	 */
	@Test
	public void timeOfDayPrefixIsRemovedOnlyForTimeOfDay() {
		// For the type TOD the "TIME_OF_DAY#" prefix is cut, leaving "12:00"; for INT the same
		// input comes back unchanged.
		assertEquals("12:00", MultiModelUtils.getValueToCast("TIME_OF_DAY#12:00", "TOD"));
		assertEquals("TIME_OF_DAY#12:00", MultiModelUtils.getValueToCast("TIME_OF_DAY#12:00", "INT"));
	}

	/**
	 * The item providers give blocks, interfaces and aspect block types of a page their label, icon
	 * and properties (the newer model's classes too).
	 */
	@Test
	public void itemProvidersLabelTheModel() {
		PmultiItemProviderAdapterFactory factory = new PmultiItemProviderAdapterFactory();
		AspectBlockType abType = PmultiFactory.eINSTANCE.createAspectBlockType();
		abType.setName("Main");
		// The objects cover a block, an interface, a named aspect block type and a type output
		// interface of the newer model.
		for (EObject object : new EObject[] { PmultiFactory.eINSTANCE.createFunctionBlock(), PmultiFactory.eINSTANCE.createInputInterface(),
				abType, PmultiFactory.eINSTANCE.createTypeOutputInterface() }) {
			IItemLabelProvider labels = (IItemLabelProvider) factory.adapt(object, IItemLabelProvider.class);
			// The class name is the failure message, so a missing provider names the model class
			// that lacks one.
			assertNotNull(object.eClass().getName(), labels);
			assertNotNull(labels.getText(object));
			assertNotNull(labels.getImage(object));
			// The cast relies on the returned provider also implementing IItemPropertySource; each
			// object must offer at least one property.
			assertFalse(((IItemPropertySource) labels).getPropertyDescriptors(object).isEmpty());
		}
	}
}
