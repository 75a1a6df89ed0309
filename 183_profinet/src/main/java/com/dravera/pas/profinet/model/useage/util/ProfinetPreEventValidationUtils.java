/*
 * Runs pre-event checks for edits to a Profinet configuration, returning error results that are
 * empty when the edit may proceed. Each public can… method wraps its rules in an anonymous
 * AddMultipleValidator or SetValidator and calls it at once with the same arguments. Module
 * additions are checked against a total of 64 modules and against the receive and send bytes that
 * ProfinetModelUtils reports as remaining. The two byte-calculation helpers give the cost of the
 * new modules. Cycle times must parse as integers inside the device-specific minimum and maximum
 * from ProfinetDDFUtils. Checks do not stop early, so one call can yield several errors.
 */
package com.dravera.pas.profinet.model.useage.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.preevent.validation.AddMultipleValidator;
import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.device.model.preevent.validation.SetValidator;
import com.dravera.pas.device.model.preevent.validation.ValidationHelperUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.useage.util.resources.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public class ProfinetPreEventValidationUtils extends ValidationHelperUtils {
	
	/**
	 * Private constructor: the class is used only through its static methods.
	 */
	private ProfinetPreEventValidationUtils() {
	}

	public static List<BaseValidator.ValidationResult> canAddModuleToConfig(final ProfinetConfiguration profinetConfig,
			final String moduleType, final Integer multiple) {
		return new AddMultipleValidator<ProfinetConfiguration, String, Integer>() {
			@Override
			public List<BaseValidator.ValidationResult> canAdd(ProfinetConfiguration profinetConfig, String moduleType, Integer multiple) {
				
				List<BaseValidator.ValidationResult> results = new ArrayList<>();
				
				// multiple is an Integer, so a null value throws NullPointerException on unboxing.
				// Zero and negative counts get separate messages, and the later checks still run
				// after either one.
				if (multiple == 0) {
					results.add(new BaseValidator.ValidationResult(BaseValidator.Severity.error, NLS.bind(Messages.ProfinetMessage4, moduleType)));
				} else if (multiple < 0) {
					results.add(new BaseValidator.ValidationResult(BaseValidator.Severity.error,
							String.format("Cannot add a negative amount of '%s' module(s)", moduleType))); //$NON-NLS-1$
				}
				
				int modulesCount = profinetConfig.getModules().size();
				// The limit counts existing plus new modules: with 60 existing, adding 4 passes,
				// while adding 5 gives 65 and an error.
				if (modulesCount + multiple > 64 ) {
					Object[] messages2 = { multiple, moduleType, 64 };
					results.add(new BaseValidator.ValidationResult(BaseValidator.Severity.error, NLS.bind(Messages.ProfinetMessage1, messages2)));
				}
				
				final int receiveBytesRemaining = ProfinetModelUtils.getReceiveBytesRemaining(profinetConfig);
				final int sendBytesRemaining = ProfinetModelUtils.getSendBytesRemaining(profinetConfig);
				
				// A negative delta means the new modules need more receive bytes than remain; the
				// message reports the bytes remaining before the addition.
				final int deltaReceiveBytesRemainingAfterAdditionalModules = 
						receiveBytesRemaining - calculateReceiveBytesRequired(modulesCount, multiple, moduleType);
				if (deltaReceiveBytesRemainingAfterAdditionalModules < 0) {
					Object[] messages2 = { multiple, moduleType, receiveBytesRemaining };
					results.add(new BaseValidator.ValidationResult(BaseValidator.Severity.error, NLS.bind(Messages.ProfinetMessage2, messages2)));
				}
				
				final int deltaSendBytesRemainingAfterAdditionalModules = 
						sendBytesRemaining - calculateSendBytesRequired(modulesCount, multiple, moduleType);
				if (deltaSendBytesRemainingAfterAdditionalModules < 0) {
					Object[] messages2 = { multiple, moduleType, sendBytesRemaining };
					results.add(new BaseValidator.ValidationResult(BaseValidator.Severity.error, NLS.bind(Messages.ProfinetMessage3, messages2)));
				}
				
				
				return results;
			}
		}.canAdd(profinetConfig, moduleType, multiple);
	}
	
	/**
	 * Six extra bytes are charged only when the configuration has no modules yet. Each output
	 * module costs 1 receive byte, and any other module costs its byte size plus 1. Example: an
	 * empty configuration and 3 non-output modules of byte size 2 give 6 + 3 × 3 = 15, while 3
	 * output modules give 6 + 3 = 9.
	 */
	public static int calculateReceiveBytesRequired(int modulesCount, int multiple, final String moduleType) {
		int additionalBytes = 0;
		if (modulesCount == 0) {
			additionalBytes += 6;
		}
		if (ProfinetStaticDataUtils.isOutputModule(moduleType)) {
			return additionalBytes + multiple * 1;
		} else {
			return additionalBytes + multiple * (ProfinetStaticDataUtils.getByteSize(moduleType) +1);
		}
	}
	
	/**
	 * Mirror of calculateReceiveBytesRequired: here input modules cost 1 send byte each, and any
	 * other module costs its byte size plus 1.
	 */
	public static int calculateSendBytesRequired(int modulesCount, final int multiple, final String moduleType) {
		int additionalBytes = 0;
		if (modulesCount == 0) {
			additionalBytes += 6;
		}
		if (ProfinetStaticDataUtils.isInputModule(moduleType)) {
			return additionalBytes + multiple * 1;
		} else {
			return additionalBytes + multiple * (ProfinetStaticDataUtils.getByteSize(moduleType) +1);
		}
	}
	
	
	/**
	 * "Auto" in any letter case is accepted at once, before the device or its limits are looked
	 * up.
	 */
	public static List<BaseValidator.ValidationResult> canSetPASServerCycleTime(final ProfinetConfiguration profinetConfig, final String cycleTime) {
		return new SetValidator<ProfinetConfiguration, String>() {
			@Override
			public List<BaseValidator.ValidationResult> canSet(ProfinetConfiguration profinetConfig, String cycleTime) {
				
				List<BaseValidator.ValidationResult> results = new ArrayList<>();
				
				if (cycleTime.equalsIgnoreCase("Auto")) { //$NON-NLS-1$
					return results;
				}
				
				
				Device d = ProfinetModelUtils.getDevice(profinetConfig);
				
				final int profinetEntityCycleTimeMin = ProfinetDDFUtils.getEntityCycletimeMin(d.getOrderNo(), d.getReleaseCycleNumber());
				final int profinetEntityCycleTimeMax = ProfinetDDFUtils.getEntityCycletimeMax(d.getOrderNo(), d.getReleaseCycleNumber());
				
				if (!isCycleTimeAnInteger(cycleTime, profinetEntityCycleTimeMin, profinetEntityCycleTimeMax)) {
					results.add(new BaseValidator.ValidationResult(BaseValidator.Severity.error, NLS.bind(
							Messages.ProfinetERROR_OUT_OF_RANGE_CYCLETIME,
							profinetEntityCycleTimeMin, profinetEntityCycleTimeMax)));
				}
				
				return results;
			}
		}.canSet(profinetConfig, cycleTime);
	}
	
	/**
	 * Returns true only for an integer string inside the inclusive range. With a minimum of 4 and
	 * a maximum of 100, "4" passes, while "101" and "abc" fail. Input that cannot be parsed, null
	 * included, raises NumberFormatException, which is logged as handled and yields false.
	 */
	private static boolean isCycleTimeAnInteger(final String cycleTime, final int profinetEntityCycleTimeMin,
			final int profinetEntityCycleTimeMax) {
		try {
			Integer cycleTimeInt = null;
			cycleTimeInt = Integer.valueOf(cycleTime);
			
			if (cycleTimeInt != null) {
				if (cycleTimeInt < profinetEntityCycleTimeMin || cycleTimeInt > profinetEntityCycleTimeMax) {
					return false;
				}
			} else {
				return false;
			}
		} catch (NumberFormatException nfe) {
			// Not a number, invalid data - ignore
			ExceptionLogger.handledException("Not a number, invalid data - ignore", nfe); //$NON-NLS-1$
			return false;
		}
		return true;
	}

	/**
	 * Unlike canSetPASServerCycleTime, this looks up the device limits and parses the value first,
	 * and exempts "Auto" only after that check fails. So "Auto" still needs a device and logs a
	 * handled NumberFormatException.
	 */
	public static List<BaseValidator.ValidationResult> canSetCycleTime(final ProfinetConfiguration profinetConfig, final String cycleTime) {
		return new SetValidator<ProfinetConfiguration, String>() {
			@Override
			public List<BaseValidator.ValidationResult> canSet(ProfinetConfiguration profinetConfig, String cycleTime) {
				
				List<BaseValidator.ValidationResult> results = new ArrayList<>();
				
				Device d = ProfinetModelUtils.getDevice(profinetConfig);
				
				final int profinetEntityCycleTimeMin = ProfinetDDFUtils.getEntityCycletimeMin(d.getOrderNo(), d.getReleaseCycleNumber());
				final int profinetEntityCycleTimeMax = ProfinetDDFUtils.getEntityCycletimeMax(d.getOrderNo(), d.getReleaseCycleNumber());
				
				if (!isCycleTimeAnInteger(cycleTime, profinetEntityCycleTimeMin, profinetEntityCycleTimeMax)) {
					if (!cycleTime.equalsIgnoreCase("Auto")) { //$NON-NLS-1$
						results.add(new BaseValidator.ValidationResult(BaseValidator.Severity.error, NLS.bind(
							Messages.ProfinetERROR_OUT_OF_RANGE_CYCLETIME,
							profinetEntityCycleTimeMin, profinetEntityCycleTimeMax)));
					}
				}
				
				return results;
			}
		}.canSet(profinetConfig, cycleTime);
	}
	
}
