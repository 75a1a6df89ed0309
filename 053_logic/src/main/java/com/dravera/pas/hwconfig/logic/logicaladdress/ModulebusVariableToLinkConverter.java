package com.dravera.pas.hwconfig.logic.logicaladdress;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigSwitch;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;

/**
 * Converter which converts a Modulebus Variable into a Logical Address
 */
public class ModulebusVariableToLinkConverter {

	private IMInterface _imImInterface;

	/**
	 * A null interface is accepted here. convert then returns null.
	 */
	public ModulebusVariableToLinkConverter(IMInterface imInterface) {
		this._imImInterface = imInterface;
	}

	/**
	 * Returns null for a null interface, for a variable outside a hardware device, for one without
	 * a device, and for types the switch does not handle.
	 */
	public String convert() {

		getLogger().trace(String.format("Begin conversion of - %s", _imImInterface));

		// check for null type
		if (_imImInterface == null) {
			getLogger().trace("This should not be null");
			return null;
		}

		// determine if IMVariable belongs to a device or not
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(_imImInterface);
		if (hardwareDevice == null) {
			getLogger().trace("IMVariable not part of the harwaredevice?");
			return null;
		}
		Device device = HwconfigModelUtils.getDevice(hardwareDevice);
		if (device == null) {
			getLogger().trace("Device not found for hardwareDevice?");
			return null;
		}
		getLogger().trace("Determined that the interface belongs to us and is part of the project!");

		// convert the domain var into a link
		LinkBuilder linkBuilder = new LinkBuilder();
		// create initial Link part, this is the parent part of the IMVar. IN
		// our case it is the device part.
		linkBuilder.addDomain(Link.Domain.DEVICE);
		// Every case below builds on this prefix: device domain, device name, then the hwconfig
		// element.
		linkBuilder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
		linkBuilder.add(Link.Domain.HW_CONFIG.getLinkClass(), Link.Domain.HW_CONFIG.getLinkClass());
		getLogger().trace(String.format("Initial part created - %s", linkBuilder.toString()));

		String mbusLinkString = new HwconfigSwitch<String>() {

			/*
			 * (non-Javadoc)
			 *
			 * @see com.dravera.pas.hwconfig.model.util.HwconfigSwitch#
			 * caseHwconfigIMVariable
			 * (com.dravera.pas.hwconfig.model.HwconfigIMVariable)
			 */
			@Override
			public String caseHwconfigIMVariable(HwconfigIMVariable hwconfigIMVar) {

				Structure s = HwconfigModelUtils.getStructure(hwconfigIMVar);
				Link parentBit = new Link(caseStructure(s));
				String type = DatatypeUtilities.getFullStringForDataType(hwconfigIMVar.getDatatype());
				String safe = hwconfigIMVar.getSafetytype().toString();
				String tier1result = "";
				String output = "";
				LinkBuilder localBuilder = new LinkBuilder(parentBit);
				IMAbstractVariable parentIMVar = HwconfigModelUtils.getParentVariable(hwconfigIMVar);

				// will check for if the DataType is an Array or not.
				if ((Object) hwconfigIMVar.getDatatype() instanceof IfaceDataTypeArray) {
					// all bits that belong to an array and not part of
					// structure
					output = hwconfigIMVar.getDefinedNamePASApplication();
					// An unnamed array falls back to its interface name and full datatype string.
					if (output == null) { // We will assume , that if the array
											// isn't given a name we will use
											// the default name of the array as
											// provided by hwconfig for this
											// case.
						localBuilder.add(hwconfigIMVar.getInterfaceName(), DatatypeUtilities.getFullStringForDataType(hwconfigIMVar.getDatatype()));
					} else {
						// The defined name must have the form "name : type". Without a colon this
						// throws.
						localBuilder.add(output.split(":")[0].trim(), output.split(":")[1].trim());
					}
				} else {

					// will branch to parent
					if ((Object) parentIMVar.getDatatype() instanceof IfaceDataTypeArray) {

						// when the parent IMVar is an Array
						// we will need to find out each bit of the array

						// will check for the parent type recursively until the
						// root
						// parent is of non-array
						tier1result = caseHwconfigIMVariable((HwconfigIMVariable) parentIMVar);

						// now that we have result for parent, we explore each
						// bit for the array
						output = (hwconfigIMVar.getSafetytype() == Safetytype.STANDARD) ? type : (safe + type);

						// Array elements recurse up to the first non-array parent. Then the
						// element's position is appended, so the third element gets "2".
						int index = parentIMVar.getSubVariables().indexOf(hwconfigIMVar);

						// we now append the index of the bit within the array
						// to the link of the parent
						localBuilder = new LinkBuilder(new Link(tier1result));
						localBuilder.add(String.valueOf(index), output);
					} else {
						// else terminal condition where parent of Array is not
						// of Array-type
						output = (hwconfigIMVar.getSafetytype() == Safetytype.STANDARD) ? type : (safe + type);

						// it is a bit of structure but not of an array type
						localBuilder.add(hwconfigIMVar.getDefinedNamePASApplication(), output);
					}
				}
				return localBuilder.toString();
			}

			/*
			 * (non-Javadoc)
			 *
			 * @see com.dravera.pas.hwconfig.model.util.HwconfigSwitch#
			 * caseHwconfigIMVariableExtension
			 * (com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension)
			 */
			@Override
			public String caseHwconfigIMVariableExtension(HwconfigIMVariableExtension ext) {

				// Only the first extended-from variable is used, and the list must not be empty.
				String from = caseHwconfigIMVariable((HwconfigIMVariable) ext.getExtendedFrom().get(0));
				Link validBitLink = new Link(from);

				// PSS67 links carry extra elements, so they are rewired before trimming. Otherwise
				// the five-element cut would keep the wrong parts.
				if (validBitLink.getElements()[3].getType().equalsIgnoreCase("pss67")) {
					Link[] linkElements = HwconfigIP67Util.rewirePSS67LinkToOriginalLinkFormat(validBitLink.getElements(), HwconfigIP67Util.PSS67_FULL_LINK_MASK);
					validBitLink = new Link(linkElements);
				}

				// remove last bits of link
				while (validBitLink.getElements().length > 5) {
					// Trimming to five elements removes the bit addressing, and the valid or LED
					// element is appended in its place.
					validBitLink = validBitLink.removeTail();
				}

				// NOW we have erased the addressing of the LED
				LinkBuilder localBuilder = new LinkBuilder(validBitLink);
				// Input extensions get the valid bit. Output extensions get the LED bit.
				if (ext.isInput())
					localBuilder.add(IHwconfigLinkConstants.VALID, IHwconfigLinkConstants.VALIDBIT);
				else
					localBuilder.add(IHwconfigLinkConstants.LED, IHwconfigLinkConstants.LEDBIT);

				ModulebusVariableToLinkConverter.getLogger().trace("Valid bit - " + localBuilder.toString());

				return localBuilder.toString();
			}

			/**
			 * (non-Javadoc)
			 *
			 * @see
			 * com.dravera.pas.hwconfig.model.util.HwconfigSwitch#caseStructure(com.
			 * pilz.pas.hwconfig.model.Structure)
			 */
			@Override
			public String caseStructure(Structure s) {

				IOPoint ioPoint = HwconfigModelUtils.getIOPoint(s);
				Module module = HwconfigModelUtils.getModule(ioPoint);
				HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(module);
				Device device = HwconfigModelUtils.getDevice(hardwareDevice);
				// Both indexes are zero-based positions. The second structure of the first input
				// gives "Input0_Struct1". The module must be an IOModule, or the casts below
				// throw.
				int sIndex = ioPoint.getStructures().indexOf(s);
				String codex = null;
				int ioIndex;
				if (ioPoint instanceof Input) {
					ioIndex = ((IOModule) module).getInputs().indexOf(ioPoint);
					codex = String.format("%s%s_%s%s", IHwconfigLinkConstants.StructIndexCodex.INPUT.getCode(), ioIndex, IHwconfigLinkConstants.StructIndexCodex.STRUCT.getCode(),
							sIndex);
				} else {
					ioIndex = ((IOModule) module).getOutputs().indexOf(ioPoint);
					codex = String.format("%s%s_%s%s", IHwconfigLinkConstants.StructIndexCodex.OUTPUT.getCode(), ioIndex, IHwconfigLinkConstants.StructIndexCodex.STRUCT.getCode(),
							sIndex);
				}

				LinkBuilder localBuilder = new LinkBuilder(linkBuilder.toLink());

				boolean isPSS67 = HwconfigIP67Util.isPSS67(device);
				if (isPSS67) {
					// PSS67 devices get three extra elements before the module: the pss67 marker,
					// the device product class and the slot number.
					localBuilder.add("", "pss67");
					localBuilder.add("", device.getProductClass());
					localBuilder.add(String.valueOf(module.getSlotNumber()), "");
				}

				localBuilder.add(module.getSlid(), module.getProductClass());
				localBuilder.add(codex, DatatypeUtilities.getStringForDatatype(s.getDatatype()));

				return localBuilder.toString();
			}

			@Override
			public String defaultCase(EObject object) {
				return null;
			}
		}.doSwitch(_imImInterface);

		return mbusLinkString;
	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ModulebusVariableToLinkConverter.class);
	}
}
