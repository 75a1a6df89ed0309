package com.dravera.pas.platform.gui.internal.properties;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The section plugin.xml registers for the Project view's General tab gives the property sheet the property
 * sources of the model's objects and of their properties' values, as the sheet asks for them before it hands a
 * value to the property's cell editor.
 */
public class PASAdvancedPropertiesSectionTest {

	/** The section asks the platform's adapter manager first, which answers once the platform is up. */
	@Before
	public void startPlatform() throws Exception {
		initialized().setBoolean(null, true);
	}

	@After
	public void stopPlatform() throws Exception {
		initialized().setBoolean(null, false);
	}

	private static Field initialized() throws Exception {
		Field initialized = InternalPlatform.class.getDeclaredField("initialized"); //$NON-NLS-1$
		initialized.setAccessible(true);
		return initialized;
	}

	/** A new instance of the section plugin.xml registers for the General tab, as the tabbed properties view makes it. */
	private static Object generalSection() throws Exception {
		NodeList sections = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("propertySection"); //$NON-NLS-1$
		for (int i = 0; i < sections.getLength(); i++) {
			Element section = (Element) sections.item(i);
			if ("com.dravera.pas.platform.gui.properties.general".equals(section.getAttribute("tab"))) { //$NON-NLS-1$ //$NON-NLS-2$
				return Class.forName(section.getAttribute("class")).getDeclaredConstructor().newInstance(); //$NON-NLS-1$
			}
		}
		throw new AssertionError("no General section"); //$NON-NLS-1$
	}

	/**
	 * A set property's value comes from its item provider wrapped; the sheet's cell editor gets the wrapper's
	 * editable value, the plain string (before, the library's section registered there had no property source for
	 * a model object, and 127's own gave none for the wrapper: a text cell editor got the wrapper,
	 * ClassCastException).
	 */
	@Test
	public void aPropertyValueGivesItsEditableValue() throws Exception {
		EClass pump = EcoreFactory.eINSTANCE.createEClass();
		pump.setName("Pump"); //$NON-NLS-1$
		IItemPropertySource itemSource = (IItemPropertySource) new ReflectiveItemProviderAdapterFactory().adapt(pump,
				IItemPropertySource.class);
		IItemPropertyDescriptor name = itemSource.getPropertyDescriptor(pump, EcorePackage.Literals.ENAMED_ELEMENT__NAME);

		IPropertySource valueSource = ((IPropertySourceProvider) generalSection()).getPropertySource(name.getPropertyValue(pump));

		assertEquals("Pump", valueSource.getEditableValue()); //$NON-NLS-1$
	}
}
