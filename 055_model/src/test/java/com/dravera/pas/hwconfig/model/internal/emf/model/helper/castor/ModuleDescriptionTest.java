package com.dravera.pas.hwconfig.model.internal.emf.model.helper.castor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.config.HwconfigConfigItem;
import com.dravera.pas.hwconfig.config.HwconfigConfigUtil;
import com.dravera.pas.hwconfig.config.StaticHardwareConfigProvider;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.config.bean.ModuleConfig;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.ModuleType;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.impl.IOModuleImpl;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.switches.HwconfigStructureHookupSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.io.InputStreamReader;

import org.castor.mapping.BindingType;
import org.castor.mapping.MappingUnmarshaller;
import org.castor.xml.BackwardCompatibilityContext;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.XMLClassDescriptorResolver;
import org.junit.Test;

/**
 * The module of 050's modules.config binds, through the Castor mapping of its module type and with
 * the unmarshaller settings of FileXMLProcessor, to an IO module whose inputs and outputs carry the
 * process-image variables, hooked up below their structures as ModuleCreationHelper does.
 */
public class ModuleDescriptionTest {

	@Test
	public void theCataloguedModuleBindsToAnIOModuleWithItsPoints() throws Exception {
		HwconfigConfigItem item = HwconfigConfigUtil.getInstance().getConfigItems().get(0);
		assertEquals(ModuleType.ST_DIG, ModuleType.get(item.getType()));

		IOModule template = bind(item);

		assertEquals(4, template.getInputs().size());
		assertEquals(4, template.getOutputs().size());
		// as ModuleCreationHelper.duplicateModule does for the copy it places (the rest of it needs the bundle)
		for (Structure structure : HwconfigModelUtils.getStructures(template)) {
			new HwconfigStructureHookupSwitch().doSwitch(structure);
		}
		IOModule module = template;
		Structure in0 = module.getInputs().get(0).getStructures().get(0);
		// the hookup switch made the structure an ST_I_DI input with its PII variable below it
		assertEquals("ST_I_DI", in0.getInterfaceName());
		assertTrue(in0.isInput());
		assertEquals(1, in0.getSubVariables().size());
		assertTrue(in0.getSubVariables().get(0).getDatatype() instanceof IfaceDataTypeBool);
		assertEquals(Safetytype.STANDARD, in0.getSubVariables().get(0).getSafetytype());
		Structure out3 = module.getOutputs().get(3).getStructures().get(0);
		assertEquals("ST_O_DO", out3.getInterfaceName());
		assertEquals("O3", out3.getProcessImage().getPio().get(0).getDefinedNamePASApplication());
	}

	/** The module of the catalogue entry, bound with FileXMLProcessor's mapping and unmarshaller settings. */
	private IOModule bind(HwconfigConfigItem item) throws Exception {
		// FileXMLProcessor reads these two from the bundle (getEntry, FileLocator); here from the classpath
		Mapping mapping = new Mapping();
		mapping.loadMapping(getClass().getResource("/castor_mappings/HwconfigIOModuleMapping.xml"));
		XMLClassDescriptorResolver resolver = new BackwardCompatibilityContext().getXMLClassDescriptorResolver();
		resolver.setMappingLoader(new MappingUnmarshaller().getMappingLoader(mapping, BindingType.XML));
		Unmarshaller unmarshaller = new Unmarshaller(IOModuleImpl.class);
		unmarshaller.setResolver(resolver);
		unmarshaller.setValidation(false);
		unmarshaller.setIgnoreExtraElements(true);
		unmarshaller.setIgnoreExtraAttributes(true);
		return (IOModule) unmarshaller.unmarshal(
				new InputStreamReader(getClass().getResourceAsStream("/hwconfig/" + item.getFileName()), "UTF-8"));
	}

	/**
	 * Convert KFEI to KFEI CV takes its template from product 312434's static data: the catalogue's KFE-I CV, a KFE-I
	 * by its device id, whose internal input's 20th structure is the counter value the conversion copies.
	 */
	@Test
	public void theKfeiCvTemplateHoldsTheCounterValue() throws Exception {
		ModuleConfig config = new StaticHardwareConfigProvider().getModuleConfig("312434", VariantType.DEFAULT_VARIANT.getLiteral());
		assertTrue(HwconfigDeviceIDUtils.isKFEIModule(config.getDeviceId()));
		IOModule template = bind(HwconfigConfigUtil.getInstance().getNode(config.getName()));
		// 049's KFEI_INPUT_INDEX.INTERNAL
		Input internal = template.getInputs().get(8);
		assertTrue(internal.isInternal());
		assertTrue(internal.getStructures().get(19).getName().endsWith("FS_I_EI_CV"));
	}
}
