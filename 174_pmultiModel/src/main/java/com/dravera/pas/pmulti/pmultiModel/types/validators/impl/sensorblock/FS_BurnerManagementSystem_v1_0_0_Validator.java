/*
 * Provides the shared validator for this burner management sensor block. Its ten option flags
 * accept only booleans, and each timing parameter is bound to its own fixed integer interval. No
 * check is overridden, so the base SensorBlockValidator applies these domains to every parameter
 * update independently.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerInterval;

public class FS_BurnerManagementSystem_v1_0_0_Validator extends
		SensorBlockValidator {
	private final static FS_BurnerManagementSystem_v1_0_0_Validator INSTANCE = new FS_BurnerManagementSystem_v1_0_0_Validator();

	private FS_BurnerManagementSystem_v1_0_0_Validator() {
		setParameterDomain("MasterBurner", getBooleanDomain());
		setParameterDomain("IndirectIgnition", getBooleanDomain());
		setParameterDomain("CommonFlameMonitoring", getBooleanDomain());
		setParameterDomain("TightnessControl", getBooleanDomain());
		setParameterDomain("VentingViaVentValve", getBooleanDomain());
		setParameterDomain("AutomaticRestartAtSafetyChain2", getBooleanDomain());
		setParameterDomain("AutomaticRestartAtSafetyChain3", getBooleanDomain());
		setParameterDomain("AutomaticRestartAtAirPressureError",
				getBooleanDomain());
		setParameterDomain("AutomaticRestartAtFlameError", getBooleanDomain());
		setParameterDomain("SequenceWithCompoundController", getBooleanDomain());
		// DurationStartPosition is the only interval here that admits 0, and its upper bound 32767
		// is the largest signed 16-bit value.
		setParameterDomain("DurationStartPosition", new IntegerInterval(0,
				32767));
		// Every Steptime interval starts at 1 except SteptimePrepurge, which starts at 10. For
		// example, a prepurge of 5 falls outside its interval, while a venting step of 5 exceeds
		// its upper bound of 3.
		setParameterDomain("SteptimeRunupVentilator", new IntegerInterval(1, 60));
		setParameterDomain("SteptimeToPurgePosition", new IntegerInterval(1,
				300));
		setParameterDomain("SteptimePrepurge", new IntegerInterval(10, 999));
		// SteptimeVenting, SteptimeFilling and SteptimeFillBetweenValves share the narrowest
		// window, 1 to 3.
		setParameterDomain("SteptimeVenting", new IntegerInterval(1, 3));
		setParameterDomain("SteptimeTestAirPressure", new IntegerInterval(1, 90));
		setParameterDomain("SteptimeFilling", new IntegerInterval(1, 3));
		setParameterDomain("SteptimeTestGasPressure", new IntegerInterval(1, 90));
		setParameterDomain("SteptimeToIgnitionPosition", new IntegerInterval(1,
				300));
		setParameterDomain("SteptimePreIgnition", new IntegerInterval(1, 10));
		setParameterDomain("SteptimeFillBetweenValves", new IntegerInterval(1, 3));
		setParameterDomain("SteptimeIgniteIgnitionFlame", new IntegerInterval(1,
				10));
		setParameterDomain("SteptimeStabilizeIgnitionFlame", new IntegerInterval(1,
				100));
		setParameterDomain("SteptimeIgniteMainFlame", new IntegerInterval(1, 5));
		setParameterDomain("SteptimeStabilizeMainFlame", new IntegerInterval(1, 10));
		setParameterDomain("SteptimeAfterBurn", new IntegerInterval(1, 10));
		setParameterDomain("SteptimePostPurge", new IntegerInterval(1, 300));
		setParameterDomain("SteptimeRundownVentilator", new IntegerInterval(1, 60));
	}

	public static FS_BurnerManagementSystem_v1_0_0_Validator getTypedInstance() {
		return INSTANCE;
	}

	public static SensorBlockValidator getInstance() {
		return getTypedInstance();
	}
}
