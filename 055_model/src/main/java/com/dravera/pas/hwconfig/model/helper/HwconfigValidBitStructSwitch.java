/*
 * Attaches boolean valid-bit extensions to the status variables of a module's structures, choosing
 * what to attach by structure kind through the inherited switch. Each case builds or reuses an
 * extension with createValidBit, then links it to every status variable with hookup. Every case
 * returns true, including the output case, which links nothing.
 */
package com.dravera.pas.hwconfig.model.helper;

import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigIMStructureSwitch;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

public class HwconfigValidBitStructSwitch extends HwconfigIMStructureSwitch<Boolean> {

	/**
	 * Created once per switch object and reused by two cases, so its extendedFrom list grows with
	 * each signals or shutdown-triggered structure handled.
	 */
	HwconfigIMVariableExtension _inputSignalsValidbit = createValidBit(Safetytype.SAFE, 0, "InputSignals.Valid:X:");
	
	public HwconfigValidBitStructSwitch(Module module)
	{
		super(module);
	}
	
	@Override
	public Boolean case_FS_I_FAU_SIGNALS(Structure struct) {
		hookup(struct.getProcessImage().getStatus(), _inputSignalsValidbit);
		return true;
	}

	@Override
	public Boolean case_FS_I_FAU_FAST_SHUTDOWN_TRIGGERED(Structure struct) {
		// Shares the signals extension rather than creating its own.
		hookup(struct.getProcessImage().getStatus(), _inputSignalsValidbit);
		return true;
	}

	@Override
	public Boolean case_FS_I_FAU_SENSOR_STATE(Structure struct) {
		// A new extension per call, so each sensor-state structure gets its own valid bit, named
		// "SensorState.Valid:X:0".
		HwconfigIMVariableExtension  validbit = createValidBit(Safetytype.SAFE, 0, "SensorState.Valid:X:");
		hookup(struct.getProcessImage().getStatus(), validbit);
		return true;
	}

	@Override
	public Boolean case_FS_I_FAU_PROTECTION_FIELD_SIZE(Structure struct) {
		HwconfigIMVariableExtension  validbit = createValidBit(Safetytype.SAFE, 0, "Position.Valid:X:");
		hookup(struct.getProcessImage().getStatus(), validbit);
		return true;
	}

	@Override
	public Boolean case_FS_I_FAU_SENSOR_INFO(Structure struct) {
		HwconfigIMVariableExtension  validbit = createValidBit(Safetytype.SAFE, 0, "SensorInfo.Valid:X:");
		hookup(struct.getProcessImage().getStatus(), validbit);
		return true;
	}

	@Override
	public Boolean case_FS_O_FAU(Structure struct) {
		
		//No valid bit for these
		return true;
	}

	/**
	 * Links in both directions: each variable lists the extension, and the extension lists each
	 * variable. An empty list leaves both sides unchanged.
	 */
	private void hookup(EList<HwconfigIMVariable> imvars, HwconfigIMVariableExtension validbit)
	{
		for(HwconfigIMVariable hwconfigIMVariable : imvars)
		{
			hwconfigIMVariable.getExtensions().add(validbit);
			validbit.getExtendedFrom().add(hwconfigIMVariable);
		}		
	}
	
	/**
	 * Builds an input-only boolean extension of type VALID with the given safety type.
	 */
	private HwconfigIMVariableExtension createValidBit(Safetytype safetytype, int validbitIndex, String validbitName)
	{
		HwconfigIMVariableExtension validbit = HwconfigFactory.eINSTANCE.createHwconfigIMVariableExtension();
		validbit.setAspectID(3);
		validbit.setOutput(false);
		validbit.setInput(true);
		validbit.setSafetytype(safetytype);
		validbit.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		
		// The index is appended to the name, so "Position.Valid:X:" with 0 gives
		// "Position.Valid:X:0", which then fills all five name fields.
		validbitName = validbitName + validbitIndex;
		validbit.setName(validbitName);
		validbit.setDisplayName(validbitName);
		validbit.setInterfaceName(validbitName);
		validbit.setDefinedNameNamespace(validbitName);
		validbit.setDefinedNamePASApplication(validbitName);
		validbit.setExtensionType(ExtensionType.VALID);
		// A newly created extension must have no extensions of its own. Otherwise Eclipse's Assert
		// throws.
		Assert.isTrue(validbit.getExtensions().isEmpty());
		return validbit;
	}

}
