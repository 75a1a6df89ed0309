/*
 * Builds and edits the module and diagnostic content of a Profinet configuration model. Adding
 * modules goes from createAndAddProfinetModule through addIOPointsCCA to either createBasicIO or
 * createBasicArray. Each new CCA module gets one root IO point whose direction, datatype and array
 * size are looked up in static data by the module's name. The point is attached to the module
 * before the module joins the configuration's module list. Initialization fills a diagnostic group
 * with one element per diagnostic enum literal and takes the default cycle time from the parent
 * device's order number and release cycle number.
 */
package com.dravera.pas.profinet.model.useage.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceCommonDomainUtils;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup;
import com.dravera.pas.profinet.model.model.ProfinetFactory;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

public class ProfinetEditLogicUtil {

	public static void createAndAddProfinetModule(
			ProfinetConfiguration profinetConfig, String moduleName, int amount) {
		
		// One map is shared by every createSLID call in the loop, so it is created outside the
		// loop; an amount of zero or less runs no iterations and adds nothing.
		Map<String,Object> umap = new HashMap<>();
		
		for (int i=0; i<amount; i++) {
			final ProfinetModuleCCA ccaModule = ProfinetFactory.eINSTANCE.createProfinetModuleCCA();
			ccaModule.setSlaveName(moduleName);

			ccaModule.setSlid(DeviceCommonDomainUtils.createSLID(umap));
			
			// The IO point is built and attached while the module is still detached, so the module
			// is complete when it enters the configuration's list.
			addIOPointsCCA(profinetConfig, ccaModule);
			profinetConfig.getModules().add(ccaModule);
		}
	}

	public static void deleteProfinetModuleFrom(
			final ProfinetConfiguration profinetConfig,
			List<IProfinetModule> pmodules) {

		// iterate over a copy so that removing does not affect the given list
		List<IProfinetModule> modules= new ArrayList<IProfinetModule>();
		for (IProfinetModule ipm: pmodules){
			modules.add(ipm);
		}
		for (IProfinetModule ipm: modules){

			// Only modules whose EClass is ProfinetModuleCCA are removed; any other
			// IProfinetModule in the given list is skipped without notice.
			if (ProfinetPackage.eINSTANCE.getProfinetModuleCCA().isInstance(ipm)) {
			profinetConfig.getModules().remove(ipm);
			}

		}
	}
	
	private static void addIOPointsCCA(ProfinetConfiguration assembly, ProfinetModuleCCA cca) {
		// The array flag from static data decides whether the root point gets an array datatype or
		// the module's plain datatype.
		final boolean isArray = ProfinetStaticDataUtils.isArray(cca.getModuleName());
		if (!isArray) {
			createBasicIO(assembly, cca);
		} else {
			createBasicArray(assembly, cca);
		}
	}

	/**
	 * Builds the root point for an array module and attaches it to the module; the configuration
	 * argument is not read here.
	 */
	private static void createBasicArray(ProfinetConfiguration profinetConfig,
			ProfinetModuleCCA cca) {
		
		final ProfinetIOPoint rootpoint = ProfinetFactory.eINSTANCE.createProfinetIOPoint();
		final String moduleName = cca.getModuleName();
		rootpoint.setAspectID(14);
		rootpoint.setInterfaceName(moduleName);
		if (ProfinetStaticDataUtils.isInputModule(moduleName)) {
			rootpoint.setInput(true);
			rootpoint.setOutput(false);
		} else {
			// Unlike createBasicIO, an array module that is neither input nor output fails here,
			// because Eclipse's Assert.isTrue throws AssertionFailedException.
			Assert.isTrue(ProfinetStaticDataUtils.isOutputModule(moduleName));
			rootpoint.setInput(false);
			rootpoint.setOutput(true);
		}
		
		IfaceDataTypeArray arrayDataType = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
		arrayDataType.setArrayType(ProfinetStaticDataUtils.getDatatype(moduleName));
		final int size = ProfinetStaticDataUtils.getArraySize(moduleName);
		// The range is zero-based with an inclusive upper bound, so an array size of 8 gives
		// "[0..7]".
		arrayDataType.getArraySize().add(String.format("[0..%s]", size-1));
		rootpoint.setDatatype(arrayDataType);
		rootpoint.setSafetytype(Safetytype.STANDARD);
		cca.setDatapoint(rootpoint);
		
	}
	
	/**
	 * Scalar counterpart of createBasicArray: any module that is not an input module is made an
	 * output point, with no further check.
	 */
	private static void createBasicIO(ProfinetConfiguration profinetConfig, ProfinetModuleCCA module) {
		final ProfinetIOPoint rootPoint = ProfinetFactory.eINSTANCE.createProfinetIOPoint();
		final String moduleName = module.getModuleName();
		
		rootPoint.setAspectID(14);
		rootPoint.setInterfaceName(moduleName);
		if (ProfinetStaticDataUtils.isInputModule(moduleName)) {
			rootPoint.setInput(true);
			rootPoint.setOutput(false);
		} else {
			rootPoint.setInput(false);
			rootPoint.setOutput(true);
		}
		rootPoint.setDatatype(ProfinetStaticDataUtils.getDatatype(moduleName));
		rootPoint.setSafetytype(Safetytype.STANDARD);
		module.setDatapoint(rootPoint);
	}

	
	public static void initProfinetConfiguration(ProfinetConfiguration profinetConfiguration,
			Device parentDevice) {
		// The configuration takes its name from its own EClass name.
		profinetConfiguration.setName(ProfinetPackage.eINSTANCE.getProfinetConfiguration().getName());
		
		final ProfinetDiagnosticGroup profinetGroup = ProfinetFactory.eINSTANCE.createProfinetDiagnosticGroup();
		// Adds one enabled element per enum literal, in the enum's declaration order.
		for (final ProfinetDiagnosticEnum pEnum :ProfinetDiagnosticEnum.values()) {
			final ProfinetDiagnosticElement element = ProfinetFactory.eINSTANCE.createProfinetDiagnosticElement();
			element.setKey(pEnum);
			element.setEnabled(true);
			profinetGroup.getProfinetDiagnostics().add(element);
		}
		profinetConfiguration.setDiagnosticGroup(profinetGroup);
		
		// Only the element for the first enum literal is then disabled. If the enum had no
		// literals, get(0) would throw IndexOutOfBoundsException.
		final ProfinetDiagnosticElement activateDiagnostic = profinetConfiguration.getDiagnosticGroup().getProfinetDiagnostics().get(0);
		activateDiagnostic.setEnabled(false);
		
		// The cycle time is marked as auto-calculated and stored as the string form of the
		// device's default value.
		profinetConfiguration.setCycleTimeAutoCalculated(true);
		profinetConfiguration.setCycletime(String.valueOf(
				ProfinetDDFUtils.getEntityCycletimeDefault(
						parentDevice.getOrderNo(), parentDevice.getReleaseCycleNumber())));
	}
	
}
