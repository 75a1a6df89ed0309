package com.dravera.pas.hwconfig.model.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.config.HwconfigConfigUtil;
import com.dravera.pas.hwconfig.config.pss67.HwconfigPSS67ConfigUtil;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers for the PSS67 devices, which are identified by order number. The private
 * constructor prevents instances.
 */
public class HwconfigIP67Util {

	/**
	 * Looked up once, when the class is loaded. Every order-number check in this class goes
	 * through this service.
	 */
	private static final IDDFService _ddfService = PASServicePlugin.getPASService(IDDFService.class);

	private HwconfigIP67Util() {
		// Private constructor
	}

	public static boolean isPSS67(Device device) {
		// A null device is not a PSS67. The other overloads pass whatever device their lookup
		// chain yields into this check.
		if (device == null) {
			return false;
		} else {
			return isPSS67(device.getOrderNo());
		}
	}

	public static boolean isPSS67(Module module) {
		return isPSS67(HwconfigModelUtils.getDevice(HwconfigModelUtils.getHardwareDevice(module)));
	}

	public static boolean isPSS67(Input input) {
		return isPSS67(
				HwconfigModelUtils.getDevice(HwconfigModelUtils.getHardwareDevice(HwconfigModelUtils.getModule(input))));
	}

	/**
	 * Checks if the given orderNumber is an IP67 device with one of the known
	 * PSS67 order numbers.
	 */
	public static boolean isPSS67(final String orderNumber) {
		// Both conditions must hold: an IP67 device with any other order number, or one of these
		// numbers the service does not report as IP67, is not a PSS67.
		return _ddfService.isIP67Device(orderNumber)
				&& (orderNumber.equals("316010") || orderNumber.equals("316020"));
	}

	/**
	 * Returns a list with one module name per IO module of the given PSS67
	 * device. The elements of the list are the name of the "F 4DI" node from
	 * the HwconfigConfigUtil. For other devices the list is empty.
	 */
	public static List<String> getModuleList(final Device device) {
		// The node name is read even when the list stays empty. The device must not be null,
		// unlike in isPSS67(Device).
		final String moduleName = HwconfigConfigUtil.getInstance().getNode("F 4DI").getName();
		final List<String> modules = new ArrayList<String>();
		if (isPSS67(device.getOrderNo())) {
			// Four equal entries, one per IO module. They match modules 1 to 4, which
			// hardcodeInformationIntoModules fills.
			modules.add(moduleName);
			modules.add(moduleName);
			modules.add(moduleName);
			modules.add(moduleName);
		}
		return modules;
	}

	/**
	 * Sets the terminals, the test pulse (T0, T1) and the structure names of
	 * the inputs of the four IO modules, read from the HwconfigPSS67ConfigUtil.
	 */
	public static void hardcodeInformationIntoModules(final Device device, final HardwareDevice hardware) {
		final String productClass = _ddfService.getProductClass(device.getOrderNo());
		// Modules 1 to 4 are the IO modules
		for (int i = 1; i <= 4; i++) {
			// Index 0 of the first device part's module list is skipped. That list needs at least
			// five entries, and entries 1 to 4 must be IOModules, or the get or the cast throws.
			IOModule ioModule = (IOModule) ((ModuleContainer) hardware.getDeviceParts().get(0)).getModules().get(i);
			populateInformation(productClass, ioModule);
		}
	}

	/**
	 * Reads the information for the terminals from the HwconfigPSS67ConfigUtil
	 * and populates every Input with the Values read.
	 */
	private static void populateInformation(String productClass, IOModule ioModule) {
		final int slot = ioModule.getSlotNumber();
		// The terminal key is formatted with the slot and the input index; the struct key adds
		// structure index 0.
		String terminalKey = String.format(HwconfigPSS67ConfigUtil.TERMINAL_KEY, slot, 0);
		String clampName = HwconfigPSS67ConfigUtil.getInstance().getTerminal(productClass, terminalKey);
		String structKey = String.format(HwconfigPSS67ConfigUtil.STRUCT_KEY, slot, 0, 0);
		String structName = HwconfigPSS67ConfigUtil.getInstance().getStructName(productClass, structKey);

		Input input = ioModule.getInputs().get(0);
		input.setClamp(clampName);
		// Inputs 0 and 2 get T0 and inputs 1 and 3 get T1. The module needs four inputs, each with
		// at least one structure.
		input.setTestPulse(TestPulseType.TESTPULSE_T0);
		input.getStructures().get(0).setName(structName);

		terminalKey = String.format(HwconfigPSS67ConfigUtil.TERMINAL_KEY, slot, 1);
		clampName = HwconfigPSS67ConfigUtil.getInstance().getTerminal(productClass, terminalKey);
		structKey = String.format(HwconfigPSS67ConfigUtil.STRUCT_KEY, slot, 1, 0);
		structName = HwconfigPSS67ConfigUtil.getInstance().getStructName(productClass, structKey);

		input = ioModule.getInputs().get(1);
		input.setTestPulse(TestPulseType.TESTPULSE_T1);
		input.setClamp(clampName);
		input.getStructures().get(0).setName(structName);

		terminalKey = String.format(HwconfigPSS67ConfigUtil.TERMINAL_KEY, slot, 2);
		clampName = HwconfigPSS67ConfigUtil.getInstance().getTerminal(productClass, terminalKey);
		structKey = String.format(HwconfigPSS67ConfigUtil.STRUCT_KEY, slot, 2, 0);
		structName = HwconfigPSS67ConfigUtil.getInstance().getStructName(productClass, structKey);

		input = ioModule.getInputs().get(2);
		input.setTestPulse(TestPulseType.TESTPULSE_T0);
		input.setClamp(clampName);
		input.getStructures().get(0).setName(structName);

		terminalKey = String.format(HwconfigPSS67ConfigUtil.TERMINAL_KEY, slot, 3);
		clampName = HwconfigPSS67ConfigUtil.getInstance().getTerminal(productClass, terminalKey);
		structKey = String.format(HwconfigPSS67ConfigUtil.STRUCT_KEY, slot, 3, 0);
		structName = HwconfigPSS67ConfigUtil.getInstance().getStructName(productClass, structKey);

		input = ioModule.getInputs().get(3);
		input.setTestPulse(TestPulseType.TESTPULSE_T1);
		input.setClamp(clampName);
		input.getStructures().get(0).setName(structName);
	}

	/**
	 * Link element indices removed for the full link format: 3, 4 and 5. The list is unmodifiable.
	 */
	public final static List<Integer> PSS67_FULL_LINK_MASK = Collections
			.unmodifiableList(new ArrayList<Integer>() {
				{
					add(3);
					add(4);
					add(5);
				}
			});

	/**
	 * Link element indices removed for the short link format: 1, 2 and 3.
	 */
	public final static List<Integer> PSS67_SHORT_LINK_MASK = Collections
			.unmodifiableList(new ArrayList<Integer>() {
				{
					add(1);
					add(2);
					add(3);
				}
			});

	/**
	 * Removes the link elements at the given indices to rewrite the internal link format back to the original one.
	 */
	public static Link[] rewirePSS67LinkToOriginalLinkFormat(final Link[] currentLinkElements, final List<Integer> indicesToRemove) {
		final LinkBuilder newLinkBuilder = new LinkBuilder();
		for (int i = 0; i < currentLinkElements.length; i++) {
			// Kept elements stay in their order, and indices beyond the array are ignored. For
			// example, seven elements with PSS67_FULL_LINK_MASK keep elements 0, 1, 2 and 6.
			if (!indicesToRemove.contains(i))
				newLinkBuilder.add(currentLinkElements[i]);
		}
		return newLinkBuilder.toLink().getElements();
	}

}
