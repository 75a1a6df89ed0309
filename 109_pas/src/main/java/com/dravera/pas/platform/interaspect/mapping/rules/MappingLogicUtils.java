package com.dravera.pas.platform.interaspect.mapping.rules;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import org.eclipse.core.runtime.Assert;

/**
 * This class contains static utility methods to be used in the validation, etc.
 * 
 *
 */
public class MappingLogicUtils {

	/**
	 * Returns true if this variable represents a meaningful field bus
	 * connection or false otherwise.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a meaningful field bus
	 *         connection or false otherwise.
	 */
	public static boolean isFieldBus(IMAbstractVariable variable) {

		// Fails fast with an AssertionFailedException on null. The bus checks below assert again,
		// so this only makes the failure happen earlier.
		Assert.isNotNull(variable);

		// The three checks test distinct aspect IDs (9, 12, 13), so at most one can match and
		// their order does not change the result.
		if (true == isModbus(variable)) {
			return true;
		}
		
		if (true == isProfibus(variable)) {
			return true;
		}
		
		if (true == isEthip(variable)) {
			return true;
		}		
		return false;
	}

	/**
	 * Returns true if this variable represents a meaningful variable
	 * connection or false otherwise.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a meaningful variable
	 *         connection or false otherwise.
	 */

	public static boolean isVariable(IMAbstractVariable variable) {
		// The service is looked up on every call. Because || short-circuits, is1131 is only
		// consulted when the aspect ID is not 5, which is the same value isMultiSync tests.
		IIEC1131DataService svc = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class.getName());
		if (variable.getAspectID() == 5
				|| svc.is1131(variable)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns true if this variable represents a meaningful 1131 variable
	 * sync or false otherwise.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a meaningful 1131 variable
	 *         sync or false otherwise.
	 */
	public static boolean is1131Sync(IMAbstractVariable variable) {
		IIEC1131DataService svc = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class.getName());
		// A 1131 sync must be an input. Module bus and field bus syncs must be outputs instead, so
		// direction decides which side counts as the sync.
		if (variable.isInput() && svc.is1131(variable)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if this variable represents a meaningful multi-data
	 * variable sync or false otherwise.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a meaningful multi-data
	 *         variable sync or false otherwise.
	 */
	public static boolean isMultiSync(IMAbstractVariable variable) {
		// Unlike isVariable, which accepts aspect ID 5 in either direction, a multi-data sync also
		// requires the input direction.
		if (variable.isInput()
				&& variable.getAspectID() == 5) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if this variable represents a meaningful variable sync or
	 * false otherwise.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a meaningful variable sync or
	 *         false otherwise.
	 */
	public static boolean isVariableSync(IMAbstractVariable variable) {
		// Covers only the variable-side syncs. isDataSync adds the module bus and field bus output
		// syncs.
		if (is1131Sync(variable) || isMultiSync(variable)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns true if this variable represents a module bus variable or
	 * false otherwise.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a module bus variable or
	 *         false otherwise.
	 */
	public static boolean isModuleBus(IMAbstractVariable variable) {

		Assert.isNotNull(variable);
		// The agree validators compare aspect ID 3 directly instead of calling this method, so
		// changing the value here does not change them.
		if (variable.getAspectID() == 3) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if this variable represents a meaningful module bus sync or
	 * false otherwise.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a meaningful module bus sync or
	 *         false otherwise.
	 */
	public static boolean isModuleBusSynch(IMAbstractVariable variable) {
		// There is no null assertion here. A null variable fails with a NullPointerException at
		// isOutput before isModuleBus can assert.
		if (variable.isOutput() && MappingLogicUtils.isModuleBus(variable)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if this variable represents a meaningful field bus synch.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a meaningful field bus synch.
	 *         false otherwise
	 */
	public static boolean isFieldBusSynch(IMAbstractVariable variable) {
		// The field bus set includes Modbus, PROFIBUS and EtherNet/IP, so isModbusSync and
		// isProfibusSync always imply this. EtherNet/IP has no sync method of its own.
		if (variable.isOutput() && MappingLogicUtils.isFieldBus(variable)) {
			return true;
		}
		return false;
	}	
	
	/**
	 * Returns true if this variable represents a modbus variable or false otherwise.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a modbus variable or false
	 *         otherwise.
	 */
	public static boolean isModbus(IMAbstractVariable variable) {
		
		Assert.isNotNull(variable);
		if (variable.getAspectID() == 9) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if this variable represents a meaningful modbus sync.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a meaningful modbus sync or
	 *         false otherwise
	 */
	public static boolean isModbusSync(IMAbstractVariable variable) {
		
		Assert.isNotNull(variable);
		
		if (variable.isOutput() && MappingLogicUtils.isModbus(variable)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true if this variable represents a PROFIBUS variable or false otherwise.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a PROFIBUS variable or false
	 *         otherwise.
	 */
	public static boolean isProfibus(IMAbstractVariable variable) {
		
		Assert.isNotNull(variable);
		if (variable.getAspectID() == 12) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if this variable represents a meaningful PROFIBUS sync.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a meaningful PROFIBUS sync or
	 *         false otherwise
	 */
	public static boolean isProfibusSync(IMAbstractVariable variable) {
		
		Assert.isNotNull(variable);
		
		if (variable.isOutput() && MappingLogicUtils.isProfibus(variable)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true if this variable represents a EtherNet/IP variable or false otherwise.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a EtherNet/IP variable or false
	 *         otherwise.
	 */
	public static boolean isEthip(IMAbstractVariable variable) {
		
		Assert.isNotNull(variable);
		if (variable.getAspectID() == 13) {
			return true;
		}
		return false;
	}	
	
	/**
	 * Returns true if this variable represents a meaningful module bus sync,
	 * field bus sync, 1131 sync or multi-data sync.
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a meaningful data sync or false
	 *         otherwise.
	 */
	public static boolean isDataSync(IMAbstractVariable variable) {
		// StructBR5Check uses this to pick which side is the sync. A variable matching none of the
		// four is treated as a non-sync.
		if (isModuleBusSynch(variable) || isFieldBusSynch(variable)
				|| is1131Sync(variable) || isMultiSync(variable)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if this variable represents a meaningful failsafe input or
	 * false otherwise.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a meaningful failsafe input or
	 *         false otherwise.
	 */
	public static boolean isFailsafeInput(IMAbstractVariable variable) {
		// These four methods use == on Safetytype. A variable whose type is neither SAFE nor
		// STANDARD, or null, matches none of them, and neither does a variable that is neither
		// input nor output.
		if (variable.isInput() && variable.getSafetytype() == Safetytype.SAFE) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if this variable represents a meaningful standard input or
	 * false otherwise.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a meaningful standard input or
	 *         false otherwise.
	 */
	public static boolean isStandardInput(IMAbstractVariable variable) {
		if (variable.isInput()
				&& variable.getSafetytype() == Safetytype.STANDARD) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if this variable represents a meaningful failsafe output or
	 * false otherwise.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a meaningful failsafe output or
	 *         false otherwise.
	 */
	public static boolean isFailsafeOutput(IMAbstractVariable variable) {
		if (variable.isOutput() && variable.getSafetytype() == Safetytype.SAFE) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if this variable represents a meaningful standard output or
	 * false otherwise.<BR>
	 * 
	 * @param variable
	 *            IM variable
	 * @return true, if this variable represents a meaningful standard output or
	 *         false otherwise.
	 */
	public static boolean isStandardOutput(IMAbstractVariable variable) {
		if (variable.isOutput()
				&& variable.getSafetytype() == Safetytype.STANDARD) {
			return true;
		}
		return false;
	}

}
