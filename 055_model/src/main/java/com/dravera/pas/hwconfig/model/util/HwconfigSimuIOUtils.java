/*
 * Builds simulated IO modules for a hardware device, in a standard and a failsafe variant, by
 * filling a new IOModule with generated inputs and outputs. The two factory methods differ only in
 * the safety type they pass. Each calls generateInput and then generateOutput once per interface
 * data type, for 15 types at 64 entries each. generateInput wraps each variable in its own Input,
 * Structure and process image, and also appends a validity-bit extension to the device.
 * generateOutput adds a data output plus a separate Bool validity output per index, so every
 * module ends with 960 inputs and 1920 outputs.
 */
package com.dravera.pas.hwconfig.model.util;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

/**
 * Holder of static builders with no state; every call creates new model objects and changes only
 * the device passed in, through its validity-bit list.
 */
public class HwconfigSimuIOUtils
	{
	/**
	 * Returns a new STANDARD module; as a side effect the device gains 960 validity-bit extensions
	 * (15 types times 64), so calling it twice on one device appends a second set with the same
	 * names.
	 */
	@SuppressWarnings("deprecation")
	public static IOModule createStandardSimuIO(HardwareDevice device)
		{
		IOModule simuModule = HwconfigFactory.eINSTANCE.createIOModule();
		// Metadata is attached before any inputs or outputs, giving the module its own newly
		// created ModuleMetaData.
		simuModule.setMetaData(HwconfigFactory.eINSTANCE
				.createModuleMetaData());
		// Inputs come first, in this fixed type order; each type yields names <type>_0 to
		// <type>_63, so this order decides where each type's block sits in the inputs list.
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeBool(), 64);
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeByte(), 64);
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeWord(), 64);
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDWord(), 64);
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLWord(), 64);
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeSInt(), 64);
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeInt(), 64);
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDInt(), 64);
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLInt(), 64);
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUSInt(), 64);
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUInt(), 64);
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUDInt(), 64);
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeULInt(), 64);
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeReal(), 64);
		generateInput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLReal(), 64);

		// Outputs follow in the same type order; each type adds 128 outputs because every data
		// output is paired with a validity output.
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeBool(), 64);
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeByte(), 64);
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeWord(), 64);
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDWord(), 64);
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLWord(), 64);
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeSInt(), 64);
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeInt(), 64);
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDInt(), 64);
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLInt(), 64);
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUSInt(), 64);
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUInt(), 64);
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUDInt(), 64);
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeULInt(), 64);
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeReal(), 64);
		generateOutput(device, simuModule, Safetytype.STANDARD,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLReal(), 64);

		return simuModule;
		}

	/**
	 * Mirrors createStandardSimuIO with Safetytype.SAFE throughout; the names are identical, so
	 * building both modules for one device leaves two validity bits per name on the device's list.
	 */
	@SuppressWarnings("deprecation")
	public static IOModule createFailsafeSimuIO(HardwareDevice device)
		{
		IOModule failsafeIO = HwconfigFactory.eINSTANCE.createIOModule();
		failsafeIO.setMetaData(HwconfigFactory.eINSTANCE.createModuleMetaData());
		// SAFE is set on every generated input and output variable, while the input validity
		// extensions get no safety type, just as in the standard module.
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeBool(), 64);
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeByte(), 64);
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeWord(), 64);
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDWord(), 64);
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLWord(), 64);
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeSInt(), 64);
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeInt(), 64);
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDInt(), 64);
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLInt(), 64);
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUSInt(), 64);
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUInt(), 64);
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUDInt(), 64);
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeULInt(), 64);
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeReal(), 64);
		generateInput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLReal(), 64);

		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeBool(), 64);
		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeByte(), 64);
		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeWord(), 64);
		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDWord(), 64);
		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLWord(), 64);
		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeSInt(), 64);
		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeInt(), 64);
		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDInt(), 64);
		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLInt(), 64);
		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUSInt(), 64);
		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUInt(), 64);
		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUDInt(), 64);
		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeULInt(), 64);
		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeReal(), 64);
		generateOutput(device, failsafeIO, Safetytype.SAFE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLReal(), 64);

		return failsafeIO;
		}

	/**
	 * Adds numberOf inputs of one datatype to module, each with a validity-bit extension
	 * registered on device; a numberOf of zero or less adds nothing.
	 */
	private static void generateInput(HardwareDevice device, IOModule module,
			Safetytype safetyType, AIfaceDataType datatype, int numberOf)
		{
		int i, j;
		// j advances with i and always equals it, so names run from index 0 to numberOf minus 1;
		// with 64, the last name is <type>_63.
		for (i = 0, j = 0; i < numberOf; ++i, ++j)
			{
			// creating inputs
			// validity bits
			HwconfigIMVariableExtension validBitExtension = HwconfigFactory.eINSTANCE
					.createHwconfigIMVariableExtension();
			// The extension joins the device's list before its fields are filled, and the same
			// object is filled in place afterwards, so the device holds the finished values.
			device.getValidityBits().add(validBitExtension);
			// The name is the datatype's string plus the index, e.g. <type>_7; the extension puts
			// that name plus _validBit in all five name fields, giving <type>_7_validBit.
			String name = String.format("%s_%s",
					DatatypeUtilities.getStringForDatatype(datatype), j);
			validBitExtension.setName(name + "_validBit");
			validBitExtension.setDisplayName(name + "_validBit");
			validBitExtension.setInterfaceName(name + "_validBit");
			validBitExtension.setDefinedNameNamespace(name + "_validBit");
			validBitExtension.setDefinedNamePASApplication(name + "_validBit");
			// Aspect ID 3 and the input flag match the data variable built below, but the datatype
			// is always a new Bool, whatever the data type is.
			validBitExtension.setAspectID(3);
			validBitExtension.setOutput(false);
			validBitExtension.setInput(true);
			validBitExtension.setDatatype(DatatypesFactory.eINSTANCE
					.createIfaceDataTypeBool());
			validBitExtension.setObjectType("Input");
			// VALID marks this extension as a validity bit; it is linked to its variable further
			// down.
			validBitExtension.setExtensionType(ExtensionType.VALID);

			// Each input gets its own Structure, and each structure its own new process image, so
			// no two inputs share a process image.
			Input input = HwconfigFactory.eINSTANCE
					.createInput();
			// Input structure
			Structure structure = HwconfigFactory.eINSTANCE
					.createStructure();
			structure.setProcessImage(HwconfigFactory.eINSTANCE
					.createProcessImage());
			structure.setName(name);
			HwconfigIMVariable iMvariable = HwconfigFactory.eINSTANCE
					.createHwconfigIMVariable();
			iMvariable.setName(name);
			iMvariable.setDisplayName(name);
			iMvariable.setInterfaceName(name);
			iMvariable.setDefinedNameNamespace(name);
			iMvariable.setDefinedNamePASApplication(name);
			iMvariable.setSafetytype(safetyType);
			// The datatype argument is reused for every iteration, so each variable is handed
			// datatype.copy() rather than the argument itself.
			iMvariable.setDatatype(datatype.copy());
			iMvariable.setObjectType("Input");
			iMvariable.setAspectID(3);
			iMvariable.setInput(true);
			// Both directions of the link are set here: the variable lists the extension, and the
			// extension lists the variable it extends.
			iMvariable.getExtensions().add(validBitExtension);
			validBitExtension.getExtendedFrom().add(iMvariable);

			// Input variables go into the PII list of the process image, whereas outputs use PIO.
			structure.getProcessImage().getPii().add(iMvariable);
			input.getStructures().add(structure);
			module.getInputs().add(input);
			}
		}

	/**
	 * Adds 2 * numberOf outputs for one datatype, as a data output followed by its Bool validity
	 * output for each index.
	 */
	private static void generateOutput(HardwareDevice hardwareDevice,
			IOModule module, Safetytype safetyType, AIfaceDataType datatype,
			int numberOf)
		{

		int i, j;
		for (i = 0, j = 0; i < numberOf; ++i, ++j)
			{
			Output output = HwconfigFactory.eINSTANCE
					.createOutput();
			Structure structure = HwconfigFactory.eINSTANCE
					.createStructure();
			structure.setProcessImage(HwconfigFactory.eINSTANCE
					.createProcessImage());
			HwconfigIMVariable iMvariable = HwconfigFactory.eINSTANCE
					.createHwconfigIMVariable();
			// Uses the same naming as the inputs, so an input and an output of the same type and
			// index share the name <type>_k within the module.
			String name = String.format("%s_%s",
					DatatypeUtilities.getStringForDatatype(datatype), j);
			structure.setName(name);
			iMvariable.setName(name);
			iMvariable.setDisplayName(name);
			iMvariable.setInterfaceName(name);
			iMvariable.setDefinedNameNamespace(name);
			iMvariable.setDefinedNamePASApplication(name);
			iMvariable.setSafetytype(safetyType);
			iMvariable.setDatatype(datatype.copy());
			iMvariable.setObjectType("Output");
			iMvariable.setAspectID(3);
			iMvariable.setOutput(true);

			structure.getProcessImage().getPio().add(iMvariable);
			output.getStructures().add(structure);
			module.getOutputs().add(output);

			// validity bit output
			output = HwconfigFactory.eINSTANCE.createOutput();
			structure = HwconfigFactory.eINSTANCE.createStructure();
			structure.setProcessImage(HwconfigFactory.eINSTANCE
					.createProcessImage());
			// The suffix is _validbit with a lowercase b, so <type>_3 becomes <type>_3_validbit,
			// unlike the _validBit suffix on the input extensions.
			name = name + "_validbit";
			structure.setName(name);

			iMvariable = HwconfigFactory.eINSTANCE.createHwconfigIMVariable();
			iMvariable.setName(name);
			iMvariable.setDisplayName(name);
			iMvariable.setInterfaceName(name);
			iMvariable.setDefinedNameNamespace(name);
			iMvariable.setDefinedNamePASApplication(name);
			// The validity output takes the safety type of its data output but always gets a new
			// Bool datatype.
			iMvariable.setSafetytype(safetyType);
			iMvariable.setDatatype(DatatypesFactory.eINSTANCE
					.createIfaceDataTypeBool());
			iMvariable.setObjectType("Output");
			iMvariable.setAspectID(3);
			iMvariable.setOutput(true);
			structure.getProcessImage().getPio().add(iMvariable);
			output.getStructures().add(structure);
			// Appending right after the data output keeps each pair adjacent: for index k within a
			// type block, the data output sits at 2k and its validity output at 2k+1.
			module.getOutputs().add(output);
			}
		}
	}
