/*
 * Checks ComponentLibraryElementManager.getLibraryElement. Converting a component that has one
 * dependency gives an element with three ordered properties and one dependence node that refers to
 * a separate, uncontained element made from the dependency. When a library contains both elements,
 * the result survives an XMI save and a load from disk into another resource set. A null component
 * gives null.
 */
package com.dravera.pas.platform.library.logic.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.lib.model.ComponentLibElement;
import com.dravera.pas.platform.lib.model.LibData;
import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.impl.LibElementDependenceImpl;
import com.dravera.pas.platform.lib.model.impl.LibraryElementImpl;
import com.dravera.pas.platform.lib.model.impl.PlatformLibFactoryImpl;
import com.dravera.pas.platform.library.logic.internal.PASMessages;
import com.dravera.pas.platform.model.Component;
import com.dravera.pas.platform.model.FrameworkFactory;

import java.io.File;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A component becomes a library element with its name, version and creation date properties,
 * and a dependence node naming the elements made from the components it depends on.
 */
public class ComponentLibraryElementManagerTest
{
	/**
	 * Gives each test a fresh directory, deleted afterwards, for the saved library file.
	 */
	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();

	/**
	 * Only the name is set; every other attribute keeps its model default.
	 */
	private static Component component(String name)
	{
		Component component = FrameworkFactory.eINSTANCE.createComponent();
		component.setName(name);
		return component;
	}

	@Test
	public void componentBecomesElementWithPropertiesAndDependence() throws Exception
	{
		Component timer = component("Timer");
		Component motor = component("Motor");
		// Motor depends on Timer, so converting Motor must also produce an element for Timer.
		motor.setDependencies(new Component[] {timer});

		ComponentLibElement element = new ComponentLibraryElementManager().getLibraryElement(motor);

		assertEquals("Motor", element.getName());
		// Property ids run 1, 2, 3 in order. The data is stored as bytes, and Utils.toObject turns
		// it back into the value; the second property holds Integer 1, and the value of the third
		// is not checked.
		List<LibData> properties = ((LibraryElementImpl)element).getProperties();
		assertEquals(3, properties.size());
		assertEquals(1, properties.get(0).getPropertyId());
		assertEquals(PASMessages.Library_Name_Property, properties.get(0).getName());
		assertEquals("Motor", Utils.toObject(properties.get(0).getData()));
		assertEquals(2, properties.get(1).getPropertyId());
		assertEquals(Integer.valueOf(1), Utils.toObject(properties.get(1).getData()));
		assertEquals(3, properties.get(2).getPropertyId());

		// Only the children of the dependence class are returned, and there must be exactly one
		// such node.
		List<LibElementDependenceImpl> dependence = ((LibraryElementImpl)element).getAllChildren(LibElementDependenceImpl.class);
		assertEquals(1, dependence.size());
		ComponentLibElement dependency = (ComponentLibElement)dependence.get(0).getDependencies().get(0);
		assertEquals("Timer", dependency.getName());
		// The dependency is an element of its own, not the converted element itself.
		assertNotSame(element, dependency);
		// the dependence node only refers to the dependency; it is not contained there
		assertSame(null, dependency.eContainer());
	}

	/**
	 * The library file (LibrariesManager's PASLibrary.config) keeps the element, its property
	 * bytes and the reference from its dependence node to the dependency, which the library holds
	 * beside it.
	 */
	@Test
	public void convertedElementSurvivesSaveAndLoad() throws Exception
	{
		Component timer = component("Timer");
		Component motor = component("Motor");
		motor.setDependencies(new Component[] {timer});
		ComponentLibElement element = new ComponentLibraryElementManager().getLibraryElement(motor);
		// The dependency has no container, as the first test shows, so it is added to the library
		// here; the dependence node's reference can then be written as a reference inside the same
		// file.
		LibraryElement dependency = ((LibElementDependenceImpl)((LibraryElementImpl)element).getAllChildren(LibElementDependenceImpl.class).get(0)).getDependencies().get(0);
		Library library = PlatformLibFactoryImpl.eINSTANCE.createLibrary();
		library.getChildren().add(dependency);
		// The order matters: the load below reads the dependency as child 0 and the element as
		// child 1.
		library.getChildren().add(element);

		File file = _folder.newFile("PASLibrary.config"); //$NON-NLS-1$
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key maps every file extension to XMI, so the .config file is read and written
		// without a registered extension.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		Resource resource = resourceSet.createResource(URI.createFileURI(file.getPath()));
		resource.getContents().add(library);
		resource.save(null);

		// A second resource set makes getResource read the file from disk instead of returning the
		// resource already held by the first set.
		ResourceSet other = new ResourceSetImpl();
		other.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		// The flag true makes getResource load the resource on demand.
		Library loaded = (Library)other.getResource(URI.createFileURI(file.getPath()), true).getContents().get(0);
		LibraryElementImpl loadedElement = (LibraryElementImpl)loaded.getChildren().get(1);
		assertEquals("Motor", loadedElement.getName());
		// The name property's bytes decode back to "Motor" after the round trip.
		assertEquals("Motor", Utils.toObject(loadedElement.getProperties().get(0).getData()));
		LibElementDependenceImpl loadedDependence = (LibElementDependenceImpl)loadedElement.getAllChildren(LibElementDependenceImpl.class).get(0);
		// The reference must resolve to the very object loaded as child 0, which shows that it was
		// saved as a reference inside the file.
		assertSame(loaded.getChildren().get(0), loadedDependence.getDependencies().get(0));
	}

	@Test
	public void nullGivesNoElement()
	{
		// A null component yields no element and no exception.
		assertNull(new ComponentLibraryElementManager().getLibraryElement(null));
	}
}
