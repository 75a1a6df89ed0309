/*
 * Adapts model objects through the generated item provider factory and checks their label text and
 * the order of their property rows. rows() collects the display name of each descriptor from the
 * property source adapter. Comparing the list's string form therefore checks both the order and
 * the content of the rows at once.
 */
package com.dravera.pas.platform.model.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.property.descriptors.PlatformPropertyDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.junit.Test;

/**
 * The labels and property rows the project tree and the property sheet get for model objects.
 */
public class FrameworkItemProviderTest {

	private final FrameworkItemProviderAdapterFactory factory = new FrameworkItemProviderAdapterFactory();

	private List<String> rows(Object object) {
		// The cast assumes the factory can adapt every object passed here to IItemPropertySource.
		IItemPropertySource source = (IItemPropertySource) factory.adapt(object, IItemPropertySource.class);
		List<String> names = new ArrayList<>();
		for (IItemPropertyDescriptor descriptor : source.getPropertyDescriptors(object)) {
			names.add(descriptor.getDisplayName(object));
		}
		return names;
	}

	@Test
	public void aProjectShowsNoAuthorButItsCreationDate() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Plant");
		IItemLabelProvider labels = (IItemLabelProvider) factory.adapt(project, IItemLabelProvider.class);
		assertEquals("Plant", labels.getText(project));

		// A project shows no Author row and puts Creation Date last, unlike the plain version
		// object below.
		assertEquals("[Name, Last Modification Date, Comment, Creation Date]", rows(project).toString());
		IItemPropertySource source = (IItemPropertySource) factory.adapt(project, IItemPropertySource.class);
		// Index 2, counted from zero, is the Comment row, which uses the platform descriptor
		// rather than EMF's generic one.
		assertTrue(source.getPropertyDescriptors(project).get(2) instanceof PlatformPropertyDescriptor);

		PVersionObject other = FrameworkFactory.eINSTANCE.createPVersionObject();
		// A plain version object lists all five rows, with Author before Comment.
		assertEquals("[Name, Creation Date, Last Modification Date, Author, Comment]", rows(other).toString());

		// A component has no provider of its own and is shown as the version object it is.
		PVersionObject component = FrameworkFactory.eINSTANCE.createComponent();
		component.setName("Press");
		// The label is the bare name, with no type prefix.
		assertEquals("Press", ((IItemLabelProvider) factory.adapt(component, IItemLabelProvider.class)).getText(component));
	}
}
