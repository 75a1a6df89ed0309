/*
 * Checks the input, communication and I/O module item providers as the property sheet reaches
 * them, through HwconfigItemProviderAdapterFactory. The model plugin is started once before all
 * tests so its static product data can be read. Each test then builds its modules through the
 * module helper and reads descriptors either through descriptors (the filtered list) or through
 * getPropertyDescriptorsGen (the unfiltered one). The last test unmarshals a catalogue module from
 * XML with Castor instead of building it.
 */
package com.dravera.pas.hwconfig.model.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.impl.IOModuleImpl;

import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.castor.mapping.BindingType;
import org.castor.mapping.MappingUnmarshaller;
import org.castor.xml.BackwardCompatibilityContext;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.XMLClassDescriptorResolver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;

/**
 * The item providers as the property sheet reaches them: through the adapter factory that the
 * plugin.xml registers for the model. The module products are the test's static data
 * (/hwconfig/static/TESTFAU_default.properties: a KFFAU module, TEST16DI: a digital input module).
 */
public class HwconfigItemProviderAdapterFactoryTest {

	/**
	 * Shorthand for the model factory used by every builder call below.
	 */
	private static final HwconfigFactory F = HwconfigFactory.eINSTANCE;

	/** The model bundle's activator, started as the platform starts it, gives the static data. */
	@BeforeClass
	public static void startModelPlugin() throws Exception {
		// Every BundleContext method called on the dynamic proxy returns null, so the activator's
		// start runs outside an OSGi framework.
		new HwconfigModelPlugin().start((BundleContext) Proxy.newProxyInstance(
				HwconfigItemProviderAdapterFactoryTest.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> null));
	}

	/**
	 * JUnit creates a new test instance for each test method, so each test gets a fresh adapter
	 * factory and fresh adapters.
	 */
	private final HwconfigItemProviderAdapterFactory factory = new HwconfigItemProviderAdapterFactory();

	/**
	 * Places the module in a container under a hardware device, gives it an empty metadata object,
	 * and appends the requested number of communications in order, so communication i is the
	 * module's i-th port.
	 */
	private static IOModule module(String productClass, int communications) {
		HardwareDevice device = F.createHardwareDevice();
		ModuleContainer container = F.createModuleContainer();
		device.getDeviceParts().add(container);
		IOModule module = F.createIOModule();
		module.setProductClass(productClass);
		module.setMetaData(F.createModuleMetaData());
		container.getModules().add(module);
		for (int i = 0; i < communications; i++) {
			module.getCommunications().add(F.createCommunication());
		}
		return module;
	}

	private List<IItemPropertyDescriptor> descriptors(Object object) {
		// Adapting for IItemPropertySource yields the object's item provider.
		// getPropertyDescriptors then gives the filtered list the property sheet shows.
		return ((IItemPropertySource) factory.adapt(object, IItemPropertySource.class)).getPropertyDescriptors(object);
	}

	@Test
	public void communicationsOfAKffauModuleAreNamedAfterTheirPort() {
		// With four communications on the KFFAU product, index 1 gets the suffix _ETH2 and index 3
		// gets _E from HwconfigCommunicationDescriptorSwitch.
		IOModule kffau = module("TESTFAU", 4);
		Communication eth2 = kffau.getCommunications().get(1);
		List<IItemPropertyDescriptor> props = descriptors(eth2);
		assertEquals(4, props.size());
		assertEquals("Equipment ID (ETH2)", props.get(0).getDisplayName(eth2));
		assertEquals("Device Name (ETH2)", props.get(1).getDisplayName(eth2));
		Communication e = kffau.getCommunications().get(3);
		assertEquals("Comment (E)", descriptors(e).get(3).getDisplayName(e));

		// another module's communication has the texts without a port
		IOModule other = module("TEST16DI", 1);
		Communication c = other.getCommunications().get(0);
		// A module of another product takes the default case, so the suffix is empty and the text
		// has no port.
		assertEquals("Equipment ID", descriptors(c).get(0).getDisplayName(c));
	}

	@Test
	public void peripheryLoadCurrentIsTakenOnlyUpToTheModulesMaximum() {
		IOModule module = module("TEST16DI", 0);
		IItemPropertyDescriptor load = null;
		// The unfiltered list is searched for the periphery load descriptor. If it were missing,
		// load would stay null and the call below would throw.
		for (Object o : ((IOModuleItemProvider) factory.adapt(module, IItemPropertySource.class)).getPropertyDescriptorsGen(module)) {
			IItemPropertyDescriptor d = (IItemPropertyDescriptor) o;
			if (d.getFeature(module) == HwconfigPackage.Literals.IO_MODULE__PERIPHERY_LOAD_CURRENT_CONSUMPTION) {
				load = d;
			}
		}
		// 150 lies within 0 to 200, so PeripheryLoadConsumptionItemPropertyDescriptor passes it on
		// to the model.
		load.setPropertyValue(module, 150);
		assertEquals(150, module.getPeripheryLoadCurrentConsumption());
		// above the product's maximum of 200 mA, and below zero, the value stays
		load.setPropertyValue(module, 201);
		// 201 is above the maximum and -1 is below zero, so both calls return before setting
		// anything.
		load.setPropertyValue(module, -1);
		assertEquals(150, module.getPeripheryLoadCurrentConsumption());
	}

	@Test
	public void anInputShowsTheFeaturesItsModuleListsInThatOrder() {
		// The input is added to the module first, so the filter can find the module that decides
		// which features are shown.
		IOModule module = module("TEST16DI", 0);
		Input input = F.createInput();
		module.getInputs().add(input);
		List<IItemPropertyDescriptor> props = descriptors(input);
		// The product lists five features: equipment ID first, device name second, and the mapping
		// variable last.
		assertEquals(5, props.size());
		assertEquals(HwconfigPackage.Literals.INPUT__EQUIPMENT_ID, props.get(0).getFeature(input));
		assertEquals(HwconfigPackage.Literals.INPUT__MAPPING_VARIABLE, props.get(4).getFeature(input));
		assertEquals("Device Name", props.get(1).getDisplayName(input));
		// an internal input shows none
		input.setInternal(true);
		// With internal set to true, the filter keeps no descriptor at all.
		assertEquals(0, descriptors(input).size());
	}

	/**
	 * The inputs of the catalogue's FS module (055's hwconfig/FSDIO44.xml, bound with the mapping and the
	 * unmarshaller settings of FileXMLProcessor) have their terminal, so their test pulse is settable to the
	 * values its descriptor offers (before, the clamp was null and canSetProperty threw).
	 */
	@Test
	public void theTestPulseOfTheCataloguedFsModulesInputsIsSettable() throws Exception {
		Mapping mapping = new Mapping();
		mapping.loadMapping(getClass().getResource("/castor_mappings/HwconfigIOModuleMapping.xml"));
		// The mapping is loaded into the resolver as an XML binding, so the unmarshaller uses the
		// mapping file's descriptors instead of introspecting the classes.
		XMLClassDescriptorResolver resolver = new BackwardCompatibilityContext().getXMLClassDescriptorResolver();
		resolver.setMappingLoader(new MappingUnmarshaller().getMappingLoader(mapping, BindingType.XML));
		Unmarshaller unmarshaller = new Unmarshaller(IOModuleImpl.class);
		unmarshaller.setResolver(resolver);
		// Validation is off and unknown elements and attributes are skipped, so parts of the XML
		// that the mapping does not cover do not fail the unmarshal.
		unmarshaller.setValidation(false);
		unmarshaller.setIgnoreExtraElements(true);
		unmarshaller.setIgnoreExtraAttributes(true);
		IOModule module = (IOModule) unmarshaller.unmarshal(
				new InputStreamReader(getClass().getResourceAsStream("/hwconfig/FSDIO44.xml"), "UTF-8"));
		// As in the module helper, the module gets a fresh metadata object after unmarshalling.
		module.setMetaData(F.createModuleMetaData());
		// Only the module's first two inputs are checked.
		for (int i = 0; i < 2; i++) {
			Input input = module.getInputs().get(i);
			IItemPropertyDescriptor pulse = null;
			// The unfiltered list is used so the test pulse descriptor is found whatever the
			// filter shows.
			for (Object o : ((InputItemProvider) factory.adapt(input, IItemPropertySource.class)).getPropertyDescriptorsGen(input)) {
				if (((IItemPropertyDescriptor) o).getFeature(input) == HwconfigPackage.Literals.INPUT__TEST_PULSE) {
					pulse = (IItemPropertyDescriptor) o;
				}
			}
			assertTrue(pulse.canSetProperty(input));
			// the module's device id (3584) drops T1
			assertEquals(Arrays.asList(TestPulseType.TESTPULSE_24V, TestPulseType.TESTPULSE_T0),
					new ArrayList<Object>(pulse.getChoiceOfValues(input)));
			// T0 is among the offered choices, so setting it is expected to reach the input.
			pulse.setPropertyValue(input, TestPulseType.TESTPULSE_T0);
			assertEquals(TestPulseType.TESTPULSE_T0, input.getTestPulse());
		}
	}
}
