package com.dravera.pas.platform.logic.internal.pasproject.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.edit.pasproject.provider.PasProjectEditPlugin;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectFactory;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;

import java.io.File;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.junit.Test;
import org.w3c.dom.Element;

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

	/**
	 * plugin.xml registers an item provider factory for the project properties' package, from which the
	 * Properties view's General tab takes a project's properties (before, none was registered: an empty table).
	 */
	@Test
	public void theRegisteredFactoryGivesAProjectItsProperties() throws Exception
	{
		Element factory = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("factory").item(0); //$NON-NLS-1$
		assertEquals(PasProjectPackage.eNS_URI, factory.getAttribute("uri")); //$NON-NLS-1$
		ComposedAdapterFactory registry = new ComposedAdapterFactory();
		registry.addAdapterFactory((AdapterFactory) Class.forName(factory.getAttribute("class")) //$NON-NLS-1$
				.getDeclaredConstructor().newInstance());
		ProjectProperties project = PasProjectFactory.eINSTANCE.createProjectProperties();

		IItemPropertySource source = (IItemPropertySource) registry.adapt(project, IItemPropertySource.class);

		assertEquals(15, source.getPropertyDescriptors(project).size());
	}
}
