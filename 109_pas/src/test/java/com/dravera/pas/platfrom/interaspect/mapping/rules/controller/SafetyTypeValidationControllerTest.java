package com.dravera.pas.platfrom.interaspect.mapping.rules.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;
import com.dravera.pas.platfrom.interaspect.mapping.rules.agree.AgreeBasicValidation;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExecutableExtensionFactory;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.BeforeClass;
import org.junit.Test;

public class SafetyTypeValidationControllerTest {

	/** The IEC 61131 data service as the program offers it; no I/O point or bus data is a 61131 variable. */
	public static class DataServiceFactory implements IExecutableExtensionFactory {
		public Object create() {
			return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IIEC1131DataService.class },
					(proxy, method, args) -> "is1131".equals(method.getName()) ? Boolean.FALSE : null);
		}
	}

	/** Outside the platform the service is contributed to an extension registry of its own. */
	@BeforeClass
	public static void contributeDataService() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		String id = IIEC1131DataService.class.getName();
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" + id + "\" name=\"service\"/>"
				+ "<extension point=\"" + id + "\"><service class=\"" + DataServiceFactory.class.getName() + "\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test"), false, "test", null, token);
	}

	/** A variable or point of the given aspect (3 module bus, 5 variable, 9 Modbus), direction and safety type. */
	private static IMAbstractVariable var(int aspectId, boolean input, Safetytype safetytype) {
		return (IMAbstractVariable) Proxy.newProxyInstance(SafetyTypeValidationControllerTest.class.getClassLoader(),
				new Class<?>[] { IMAbstractVariable.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getAspectID": return aspectId;
					case "isInput": return input;
					case "isOutput": return !input;
					case "getSafetytype": return safetytype;
					default: throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	/** Standard data may not reach a failsafe variable, in whichever order the two are given. */
	@Test
	public void standardInputToFailsafeVariableIsRejected() {
		IMAbstractVariable stInputPoint = var(3, true, Safetytype.STANDARD);
		IMAbstractVariable fsInputVariable = var(5, true, Safetytype.SAFE);
		for (ValidationResult result : Arrays.asList(new SafetyTypeValidationController().validate(stInputPoint, fsInputVariable),
				new SafetyTypeValidationController().validate(fsInputVariable, stInputPoint))) {
			assertFalse(result.isResult());
			assertEquals(PluginTexts.StandardPhysicalInputToFailsafeVariableInput_interaspect, result.getErrorString());
		}
	}

	/** Failsafe data may go to a standard field bus, with a warning; a same-type mapping passes plainly. */
	@Test
	public void failsafeToStandardFieldbusWarns() {
		ValidationResult result = new SafetyTypeValidationController().validate(var(5, false, Safetytype.SAFE), var(9, false, Safetytype.STANDARD));
		assertTrue(result.isResult());
		assertEquals(PluginTexts.FailsafeVariableOutputToStandardFieldbusOutput_Warning, result.getWarningString());

		ValidationResult plain = new SafetyTypeValidationController().validate(var(3, true, Safetytype.SAFE), var(5, true, Safetytype.SAFE));
		assertTrue(plain.isResult());
		assertNull(plain.getWarningString());
	}

	/** An agree mapping takes the standard input first, then the failsafe one, onto a failsafe module bus output. */
	@Test
	public void agreeNeedsStandardThenFailsafeInput() {
		IMAbstractVariable st = var(5, true, Safetytype.STANDARD);
		IMAbstractVariable fs = var(5, true, Safetytype.SAFE);
		IMAbstractVariable out = var(3, false, Safetytype.SAFE);
		assertTrue(new AgreeBasicValidation().validate(Arrays.asList(st, fs), Collections.singletonList(out)).isResult());
		ValidationResult swapped = new AgreeBasicValidation().validate(Arrays.asList(fs, st), Collections.singletonList(out));
		assertFalse(swapped.isResult());
		assertEquals(PluginTexts.AgreeBasicValidation_BasicValidationMessage, swapped.getErrorString());
	}
}
