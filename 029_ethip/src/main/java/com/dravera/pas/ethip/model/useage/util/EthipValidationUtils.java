package com.dravera.pas.ethip.model.useage.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.preevent.validation.AddValidator;
import com.dravera.pas.device.model.preevent.validation.BaseValidator.Severity;
import com.dravera.pas.device.model.preevent.validation.BaseValidator.ValidationResult;
import com.dravera.pas.device.model.preevent.validation.SetValidator;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.resources.Messages;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.osgi.util.NLS;

/**
 * Util class for pre Event EthernetIP Model element validation
 *
 */
public class EthipValidationUtils {

	/**
	 * The class holds only static helpers and is never instantiated.
	 */
	private EthipValidationUtils() {
		// No instance
	}

	/**
	 * Checks if we can set the Instance number
	 * 
	 * @param ethipConfig
	 *            The configuration
	 * @param instanceNbr
	 *            The instance number to be set
	 */
	public static List<ValidationResult> canUseInstanceNbr(EthipConfiguration ethipConfig, Integer instanceNbr) {
		// The anonymous validator passes itself as the source of each result and is called once,
		// right away, with the same arguments.
		SetValidator<EthipConfiguration, Integer> validator = new SetValidator<EthipConfiguration, Integer>() {

			public List<ValidationResult> canSet(EthipConfiguration ethipConfig, Integer instanceNbr) {

				List<ValidationResult> results = new ArrayList<>();
				// Unboxing throws a NullPointerException if instanceNbr is null.
				int instanceNbrInt = instanceNbr; // auto-unbox
				// Input and output assemblies share one number space, so the new number is checked
				// against both lists. A number used in each list yields two errors.
				for (EthipAssembly assembly : ethipConfig.getStInputAssemblyList()) {
					if (assembly.getInstanceNbr() == instanceNbrInt) {
						results.add(this.new ValidationResult(Severity.error,
								NLS.bind(Messages.EthipERROR_INSTANCE_NUMBER_INUSE, instanceNbr)));
					}
				}

				for (EthipAssembly assembly : ethipConfig.getStOutputAssemblyList()) {
					if (assembly.getInstanceNbr() == instanceNbrInt) {
						results.add(this.new ValidationResult(Severity.error,
								NLS.bind(Messages.EthipERROR_INSTANCE_NUMBER_INUSE, instanceNbr)));
					}
				}

				// Instance numbers must lie from 100 to 198 inclusive. This check runs even when a
				// duplicate was already found, so one call can return both errors.
				if (instanceNbrInt < 100 || instanceNbrInt > 198) {
					results.add(this.new ValidationResult(Severity.error, NLS
							.bind(Messages.EthipERROR_OUT_OF_RANGE_INSTANCE_NUMBER, Integer.valueOf(100), 198)));
				}

				return results;

			}
		};

		return validator.canSet(ethipConfig, instanceNbr);
	}

	/**
	 * Validates before adding an {@link EthipAssembly} to an
	 * {@link EthipConfiguration}.
	 * 
	 * @param ethipConfig
	 *            A {@link EthipConfiguration}
	 * @param assembly
	 *            An {@link EthipAssembly}
	 * @return An {@link List} of {@link ValidationResult}s describing the
	 *         validation results. If no problems are detected, the list will be
	 *         empty.
	 */
	public static List<ValidationResult> canAddAssemby(EthipConfiguration ethipConfig, EthipAssembly assembly) {
		AddValidator<EthipConfiguration, EthipAssembly> validator = new AddValidator<EthipConfiguration, EthipAssembly>() {

			public List<ValidationResult> canAdd(EthipConfiguration ethipConfig, EthipAssembly assembly) {

				List<ValidationResult> results = new ArrayList<>();

				// 1. Mutiple assemblies are supported, but there is a max
				// number per scanner
				if (EthipPackage.eINSTANCE.getStInputAssembly().isInstance(assembly)) {
					// adding an input assembly
					Device d = EthipModelUtils.getDevice(ethipConfig);
					// The check uses >=, so the add is refused once the list already holds the
					// maximum. With a maximum of 4 and 4 present, a fifth is rejected.
					if (ethipConfig.getStInputAssemblyList()
							.size() >= EthipDDFUtils.getMaxNumberInputAssemblies(d.getOrderNo(), d.getReleaseCycleNumber())) {
						// not allowed
						results.add(this.new ValidationResult(Severity.error,
								Messages.EthipERROR_MAX_NUMBER_OF_SCANNER_OUTPUT_ASSEMBLIES));
					}
				} else if (EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(assembly)) {
					// adding an output assembly
					Device d = EthipModelUtils.getDevice(ethipConfig);
					if (ethipConfig.getStOutputAssemblyList()
							.size() >= EthipDDFUtils.getMaxNumberOutputAssemblies(d.getOrderNo(), d.getReleaseCycleNumber())) {
						// not allowed
						results.add(this.new ValidationResult(Severity.error,
								Messages.EthipERROR_MAX_NUMBER_OF_SCANNER_INPUT_ASSEMBLIES));
					}
				} else { // unknown assembly type!
					results.add(
							this.new ValidationResult(Severity.error, Messages.EthipERROR_UNKNOWN_ASSEMBLY_TYPE));
					
				}
				return results;

			}
		};
		return validator.canAdd(ethipConfig, assembly);
	}

	/**
	 * Checks that none of the results has error severity
	 * 
	 * @param results
	 *            The results of the validation
	 * @return {@code false} if any result is an error, otherwise {@code true}
	 */
	public static boolean isValidResult(List<ValidationResult> results) {
		// An empty list counts as valid. Only error severity fails; warnings and other severities
		// are ignored.
		for (ValidationResult result : results) {
			if (result.getSeverity() == Severity.error)
				return false;
		}
		return true;
	}

	/**
	 * Returns the first message from the list of ValidationResults which has the
	 * given severity.
	 * 
	 * @param results
	 *            The List of ValidationResults
	 * @param severity
	 *            The severity of the ValidationResult
	 * @return The first message with the given severity, otherwise an empty
	 *         String.
	 */
	public static String getFirstMessage(List<ValidationResult> results, Severity severity) {
		for (ValidationResult result : results) {
			if (result.getSeverity() == severity)
				return result.getMessage();
		}
		// The empty string is returned both for an empty list and when no result has the given
		// severity.
		return ""; //$NON-NLS-1$
	}

	/**
	 * Returns all messages from the list of ValidationResults which have the given
	 * severity.
	 * 
	 * @param results
	 *            The List of ValidationResults
	 * @param severity
	 *            The severity of the used
	 * @return All messages with the given severity, otherwise an empty String.
	 */
	public static String getAllMessages(List<ValidationResult> results, Severity severity) {
		// A non-empty list with no matching severity also returns an empty string. Every appended
		// message, including the last, ends with a newline.
		if (results.isEmpty())
			return ""; //$NON-NLS-1$
		StringBuffer buffer = new StringBuffer();
		for (ValidationResult result : results) {
			if (result.getSeverity() == severity) {
				buffer.append(result.getMessage());
				buffer.append('\n');
			}
		}
		return buffer.toString();
	}

	/**
	 * Checks the communication direction of the module against the assembly and
	 * whether the given number of modules fits into the remaining bytes.
	 * 
	 * @param assembly
	 *            The target {@link EthipAssembly}
	 * @param moduleName
	 *            The name of the module
	 * @param noOfModules
	 *            The number of modules to be added
	 * @return A {@link List} of {@link ValidationResult}s
	 */
	public static List<ValidationResult> canAddModuleToAssembly(final EthipAssembly assembly, final String moduleName, final int noOfModules) {		
		
		AddValidator<EthipAssembly, String> validator = new AddValidator<EthipAssembly, String>() {

			public List<ValidationResult> canAdd(EthipAssembly assembly, String moduleName) {

				List<ValidationResult> results = new ArrayList<>();
				// 1. Check for Communication Direction validity
				String commDir = StaticEthipConfigProvider.getInstance().getConfig(moduleName).getCommDirection();
				// The direction string is compared case-insensitively. An input assembly needs
				// "input" and an output assembly needs "output". An unknown assembly type is still
				// checked for space below.
				if (EthipPackage.eINSTANCE.getStInputAssembly().isInstance(assembly)) {
					if (!commDir.equalsIgnoreCase("input")) { //$NON-NLS-1$
						String error = NLS.bind(Messages.EthipERROR_ADDITION_INCORRECT_DIRECTION, moduleName, 
								Integer.valueOf((((StInputAssembly) assembly).getInstanceNbr())));
						results.add(this.new ValidationResult(Severity.error, error));
					}

				} else if (EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(assembly)) {
					if (!commDir.equalsIgnoreCase("output")) { //$NON-NLS-1$
						String error = NLS.bind(Messages.EthipERROR_ADDITION_INCORRECT_DIRECTION, moduleName, 
							Integer.valueOf((((StOutputAssembly) assembly).getInstanceNbr())));
						results.add(this.new ValidationResult(Severity.error, error));
					}
				} else { // unknown assembly type!
					results.add(
							this.new ValidationResult(Severity.error, Messages.EthipERROR_UNKNOWN_ASSEMBLY_TYPE));
					
				}

				// 2. Check if we can add one or more instances of this module to the assembly
				int moduleSize = StaticEthipConfigProvider.getInstance().getConfig(moduleName).getByteSize();
				// Both checks always run, so one call can report a direction error and a space
				// error together. The space needed is size times count: a 4-byte module added 3
				// times needs 12 bytes, so 10 bytes remaining gives an error.
				if (assembly.getBytesRemaining() < moduleSize * noOfModules) {
					results.add(this.new ValidationResult(Severity.error, NLS.bind(Messages.EthipERROR_NOT_ENOUGH_SPACE_TO_ADD_MODULE_TO_ASSEMBLY, moduleName, Integer.valueOf(assembly.getInstanceNbr()))));
				}
				
				return results;
			}
		};
		return validator.canAdd(assembly, moduleName);
	}
	
	/**
	 * Checks whether a single module can be added to the assembly.
	 * 
	 * @param assembly
	 *            The target {@link EthipAssembly}
	 * @param moduleName
	 *            The name of the module
	 * @return A {@link List} of {@link ValidationResult}s
	 */
	public static List<ValidationResult> canAddModuleToAssembly(final EthipAssembly assembly, final String moduleName) {
		AddValidator<EthipAssembly, String> validator = new AddValidator<EthipAssembly, String>() {

			public List<ValidationResult> canAdd(EthipAssembly assembly, String moduleName) {

				// just call with "1" to only check one module
				return EthipValidationUtils.canAddModuleToAssembly(assembly, moduleName, 1);			
			}
		};
		return validator.canAdd(assembly, moduleName);
	}

	/**
	 * Checks if we are allowed to set the run/idle header of the Input
	 * Assembly; it may not be switched off
	 * 
	 * @param inputAssembly
	 *            The {@link StInputAssembly}
	 * @param setRunIdleHeader
	 *            The boolean {@code true} or {@code false}
	 * @return a {@link List} of {@link ValidationResult}s
	 */
	public static List<ValidationResult> canSetRunIdleHeader(StInputAssembly inputAssembly, Boolean setRunIdleHeader) {

		SetValidator<StInputAssembly, Boolean> validator = new SetValidator<StInputAssembly, Boolean>() {

			public List<ValidationResult> canSet(StInputAssembly inputAssembly, Boolean setRunIdleHeader) {

				List<ValidationResult> results = new ArrayList<>();

				// Should only be a Valid setting of state of the Checkbox

				Assert.isTrue(inputAssembly.isRunIdleHeader() == true);

				// Only switching the header off is refused; passing true returns an empty list.
				// Unboxing a null argument throws a NullPointerException.
				if (setRunIdleHeader == false) {
					results.add(
							this.new ValidationResult(Severity.error, Messages.ERROR_CANNOT_SET_RUN_IDLE_HEADER));
				}

				return results;

			}
		};

		return validator.canSet(inputAssembly, setRunIdleHeader);

	}

	/**
	 * Checks if we are allowed to set this attribute based on the size of
	 * OutPut Assembly
	 * 
	 * @param outputAssembly
	 *            The {@link StOutputAssembly}
	 * @param setStatusWord
	 *            The boolean {@code true} or {@code false}
	 * @return a {@link List} of {@link ValidationResult}s
	 */
	public static List<ValidationResult> canSetUseStatusWord(StOutputAssembly outputAssembly, Boolean setStatusWord) {

		SetValidator<StOutputAssembly, Boolean> validator = new SetValidator<StOutputAssembly, Boolean>() {

			public List<ValidationResult> canSet(StOutputAssembly outputAssembly, Boolean setRunIdleHeader) {

				List<ValidationResult> results = new ArrayList<>();

				if (setRunIdleHeader == Boolean.FALSE) {
					// you can always set the status word to off
					return results;
				}

				// Turning the status word on requires at least 2 remaining bytes. With 1 byte
				// left, an error is reported. The module name in the message is left empty because
				// no module is involved.
				if (outputAssembly.getBytesRemaining() < 2) {
					results.add(this.new ValidationResult(Severity.error, NLS.bind(
							Messages.EthipERROR_NOT_ENOUGH_SPACE_TO_ADD_MODULE_TO_ASSEMBLY, "", //$NON-NLS-1$
							Integer.valueOf(outputAssembly.getInstanceNbr()))));
				}

				return results;
			}
		};
		return validator.canSet(outputAssembly, setStatusWord);
	}

	/**
     * Validate against Device DDF and the value entered.
	 * 
	 * @param ethipConfig
	 *            The {@link EthipConfiguration}
	 * @param cycleTime
	 *            The cycle time as {@link String}
	 * @return a {@link List} of {@link ValidationResult}s
	 * 
	 * @pre Device Type must be determined in this context
	 */
	public static List<ValidationResult> canSetCycleTime(EthipConfiguration ethipConfig, String cycleTime) {

		SetValidator<EthipConfiguration, String> validator = new SetValidator<EthipConfiguration, String>() {

			public List<ValidationResult> canSet(EthipConfiguration ethipConfig, String cycleTime) {

				List<ValidationResult> results = new ArrayList<>();

				// 1. check for special value of "Auto"
				if (cycleTime.equalsIgnoreCase("Auto")) { //$NON-NLS-1$
					// always valid
					return results;
				}
				Integer value = null;

				// 2. otherwise must be within range provided by the associated DDF
				Device d = EthipModelUtils.getDevice(ethipConfig);
				Assert.isNotNull(d);

				// Generic code: Check if EthernetIP is Applicable
				// Pre: Device Type Determined in this context
				if (!EthipDDFUtils.deviceSupportsEthernetIP(d.getOrderNo(), d.getReleaseCycleNumber())) {
					return results; // No Validation
				}

				// The bounds are read before parsing so that the error for an unparsable value can
				// show the valid range.
				int ethipTaskCycletimeMin = EthipDDFUtils.getEthipEntityCycletimeMin(d.getOrderNo(),
						d.getReleaseCycleNumber());
				int ethipTaskCycletimeMax = EthipDDFUtils.getEthipEntityCycletimeMax(d.getOrderNo(),
						d.getReleaseCycleNumber());

				try {

					// parseInt accepts an optional leading sign but rejects spaces and decimals,
					// so " 10" and "10.5" both produce the range error.
					value = Integer.parseInt(cycleTime);

				} catch (NumberFormatException e) {
					ExceptionLogger.handledException("Not a number, invalid data - ignore", e); //$NON-NLS-1$
					results.add(
							this.new ValidationResult(Severity.error,
									NLS.bind(Messages.EthipERROR_OUT_OF_RANGE_CYCLETIME, ethipTaskCycletimeMin, ethipTaskCycletimeMax)));

					return results;
				}

				// sanity
				Assert.isNotNull(value);

				// Both bounds are inclusive. With a minimum of 1 and a maximum of 100, 100 is
				// accepted and 101 is rejected.
				if (value.intValue() < ethipTaskCycletimeMin || value.intValue() > ethipTaskCycletimeMax) {
					results.add(
							this.new ValidationResult(Severity.error,
									NLS.bind(Messages.EthipERROR_OUT_OF_RANGE_CYCLETIME, Integer.valueOf(ethipTaskCycletimeMin), Integer.valueOf(ethipTaskCycletimeMax))));
				}

				return results;

			}

		};

		return validator.canSet(ethipConfig, cycleTime);

	}
    
	/**
	 * Checks that the endianess is either "big" or "little".
	 * 
	 * @param assembly
	 *            {@link EthipAssembly}
	 * @param endianess
	 *            "little" or "big"
	 * @return a {@link List} of {@link ValidationResult}s
	 */
	public static List<ValidationResult> canSetEndianess(EthipAssembly assembly, String endianess) {

		SetValidator<EthipAssembly, String> validator = new SetValidator<EthipAssembly, String>() {

			public List<ValidationResult> canSet(EthipAssembly assembly, String endianess) {

				List<ValidationResult> results = new ArrayList<>();
				// sanity on endianess
				String currentValue = assembly.getEndianess();

				// The stored value must already be "big" or "little" in any letter case. The new
				// value is accepted under the same case-insensitive rule, so "BIG" passes.
				Assert.isTrue(currentValue.equalsIgnoreCase("big") || currentValue.equalsIgnoreCase("little")); //$NON-NLS-1$ //$NON-NLS-2$
				if (!endianess.equalsIgnoreCase("big") && !endianess.equalsIgnoreCase("little")) { //$NON-NLS-1$//$NON-NLS-2$
					results.add(this.new ValidationResult(Severity.error,
							Messages.EthipERROR_INVALID_ARG_ENDIANESS_TYPE_NAME));
				}

				return results;
			}
		};
		return validator.canSet(assembly, endianess);

	}

}
