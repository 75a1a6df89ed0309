package com.dravera.pas.platform.logic.internal.pasproject.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.edit.pasproject.provider.PasProjectEditPlugin;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectFactory;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;

import java.util.List;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.junit.Test;

/**
 * The project properties as the property sheet shows them: one descriptor per feature, named
 * from the part's plugin.properties, with the object type read-only.
 */
public class ProjectPropertiesItemProviderTest
{
	@Test
	public void describesEachPropertyWithItsLabel()
	{
		ProjectProperties properties = PasProjectFactory.eINSTANCE.createProjectProperties();
		properties.setName("Plant"); //$NON-NLS-1$
		properties.setAuthor("Jo"); //$NON-NLS-1$
		ProjectPropertiesItemProvider provider = new ProjectPropertiesItemProvider(new ComposedAdapterFactory());

		List<IItemPropertyDescriptor> descriptors = provider.getPropertyDescriptors(properties);

		assertEquals(15, descriptors.size());
		IItemPropertyDescriptor author = descriptors.get(4);
		assertEquals(PasProjectPackage.Literals.PROJECT_PROPERTIES__AUTHOR, author.getFeature(properties));
		assertEquals("Author", author.getDisplayName(properties)); //$NON-NLS-1$
		assertEquals("The Author of the Project Properties", author.getDescription(properties)); //$NON-NLS-1$
		assertTrue(author.canSetProperty(properties));
		assertFalse(descriptors.get(3).canSetProperty(properties));
		assertEquals("Project Properties Plant", provider.getText(properties)); //$NON-NLS-1$
		// the key the property descriptor and the download dialog look labels up by
		assertEquals("Comment", PasProjectEditPlugin.INSTANCE.getString("_UI_ProjectProperties_comment_feature", true)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
