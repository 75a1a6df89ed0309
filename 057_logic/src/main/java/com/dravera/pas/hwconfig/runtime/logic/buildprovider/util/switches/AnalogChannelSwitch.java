/*
 * Turns one configured I/O module into the runtime channel list that describes it. The case method
 * picked for the module type walks the module's inputs or outputs and builds one
 * AnalogueModuleChannel per entry, each filled with numbered AnalogueModuleParameter records. Most
 * records pack several model settings into one unsigned word by OR-ing flag bits and shifted enum
 * values. Plain scaling and limit values are either copied directly or resolved through
 * HwconfigRuntimeAnalogueParameterUtil, which supplies id, sign and integer value for a model
 * attribute. The two KFEI variants instead build a single channel of fourteen 64-bit parameters,
 * gathered from inputs and outputs at fixed KFEI_INPUT_INDEX and KFEI_OUTPUT_INDEX positions and
 * stored as unsigned BigInteger values. The only state is the module given to the constructor;
 * every call builds fresh lists, and parameters appear in a channel in the order they are added.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.switches;

import com.dravera.pas.hwconfig.IHwconfigConstants.KFEI_INPUT_INDEX;
import com.dravera.pas.hwconfig.IHwconfigConstants.KFEI_OUTPUT_INDEX;
import com.dravera.pas.hwconfig.model.CounterEvaluationType;
import com.dravera.pas.hwconfig.model.DuplexType;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.INCFunctionType;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.SwitchOnType;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeAnalogueParameterUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleChannel;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleParameter;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * Selects the right function for processing the current iomodul 
 * </p>
 * 
 */
public class AnalogChannelSwitch extends HwconfigModuleSwitch<EList<AnalogueModuleChannel>> 
{
	
	/**
	 * Hands the module to the superclass as the context that every case method reads; each case
	 * method casts that context back to IOModule, so only an IOModule context fits.
	 */
	public AnalogChannelSwitch(IOModule context)
	{
		super(context);
	}

	/**
	* Method for processing all analog input modules
	*/
	@Override
	public EList<AnalogueModuleChannel> caseES2AIISE()
	{
		// Shares buildInputChannels with caseES2AIU and caseES4AIU: one channel per input, holding
		// config id 5 followed by nine attribute parameters.
		return buildInputChannels((IOModule)context);
	}
	/**
	 * Same channel layout as caseES2AIISE.
	 */
	@Override
	public EList<AnalogueModuleChannel> caseES2AIU()
	{
		return buildInputChannels((IOModule)context);
	}
	/**
	 * Uses the RTD layout per input: config id 10, signed scaling ids 15 to 18 and the unsigned
	 * two-wire offset id 24.
	 */
	@Override
	public EList<AnalogueModuleChannel> caseES2AIRTD()
	{
		return buildRtdChannels((IOModule)context);
	}
	/**
	 * Uses the thermocouple layout, which differs from the RTD one by config id 9 and by having no
	 * id 24.
	 */
	@Override
	public EList<AnalogueModuleChannel> caseES2AITC()
	{
		return buildThermocoupleChannels((IOModule)context);
	}
	/**
	 * Builds the single KFEI channel; its parameter 40 comes from createToleranceValueParameter.
	 */
	@Override
	public EList<AnalogueModuleChannel> caseKFEI()
	{
		return buildKfeiChannels((IOModule)context);
	}
	/**
	 * Differs from caseKFEI only in parameter 40, which here also carries the counter-evaluation
	 * bit.
	 */
	@Override
	public EList<AnalogueModuleChannel> caseKFEICV()
	{
		return buildKfeiCvChannels((IOModule)context);
	}
	/**
	 * Returns a list with exactly one channel, however many inputs the module has. The parameters
	 * go in id order 33 to 46, and each reads inputs or outputs at fixed KFEI indices, so the
	 * module's lists must reach the highest index used or List.get throws
	 * IndexOutOfBoundsException.
	 */
	private EList<AnalogueModuleChannel> buildKfeiCvChannels(IOModule iomodule)
	{
			 EList<AnalogueModuleChannel> moduleChannel = new BasicEList<AnalogueModuleChannel>();
			 AnalogueModuleChannel channel = RuntimeFactory.eINSTANCE.createAnalogueModuleChannel();
				new BasicEList<AnalogueModuleParameter>();
				channel.getParameters().add(createSensorTypeParameter(iomodule));
				channel.getParameters().add(createStatusFlagsParameter(iomodule));
				channel.getParameters().add(createSsm0ToleranceParameter(iomodule));
				channel.getParameters().add(createSsm1ToleranceParameter(iomodule));
				channel.getParameters().add(createSsrmToleranceParameter(iomodule));
				channel.getParameters().add(createScalingParameter(iomodule));
				channel.getParameters().add(createTimeScalingParameter(iomodule));
				channel.getParameters().add(createToleranceValueWithEvalParameter(iomodule));
				channel.getParameters().add(createMaxFrequencyParameter(iomodule));
				channel.getParameters().add(createMaximumSpeedParameter(iomodule));
				channel.getParameters().add(createSdimToleranceParameter(iomodule));
				channel.getParameters().add(createSosmToleranceParameter(iomodule));
				channel.getParameters().add(createDelayTimeStoParameter(iomodule));
				channel.getParameters().add(createDelayTimeParameter(iomodule));	
				moduleChannel.add(channel);
				
			 	return moduleChannel;
	}
	/**
	 * Creates the analog channel for the KFEI module
	 * 
	 * @param iomodule
	 *           the module to read the configuration from
	 * @return Returns a list of analogue channels
	 */
	private EList<AnalogueModuleChannel> buildKfeiChannels(IOModule iomodule)
	{
		
		 // Same sequence as buildKfeiCvChannels except createToleranceValueParameter in eighth
		 // place, so both variants yield ids 33 to 46 in the same order.
		 EList<AnalogueModuleChannel> moduleChannel = new BasicEList<AnalogueModuleChannel>();
		 AnalogueModuleChannel channel = RuntimeFactory.eINSTANCE.createAnalogueModuleChannel();
			channel.getParameters().add(createSensorTypeParameter(iomodule));
			channel.getParameters().add(createStatusFlagsParameter(iomodule));
			channel.getParameters().add(createSsm0ToleranceParameter(iomodule));
			channel.getParameters().add(createSsm1ToleranceParameter(iomodule));
			channel.getParameters().add(createSsrmToleranceParameter(iomodule));
			channel.getParameters().add(createScalingParameter(iomodule));
			channel.getParameters().add(createTimeScalingParameter(iomodule));
			channel.getParameters().add(createToleranceValueParameter(iomodule));
			channel.getParameters().add(createMaxFrequencyParameter(iomodule));
			channel.getParameters().add(createMaximumSpeedParameter(iomodule));
			channel.getParameters().add(createSdimToleranceParameter(iomodule));
			channel.getParameters().add(createSosmToleranceParameter(iomodule));
			channel.getParameters().add(createDelayTimeStoParameter(iomodule));
			channel.getParameters().add(createDelayTimeParameter(iomodule));	
			moduleChannel.add(channel);
			
		 	return moduleChannel;
	}
	/**
	 * Same input layout as caseES2AIISE; the channel count follows the module's input list, not
	 * the module type.
	 */
	@Override
	public EList<AnalogueModuleChannel> caseES4AIU()
	{
		return buildInputChannels((IOModule)context);
	}

	/**
	 * Method for processing all analog output modules
	 */
	@Override
	public EList<AnalogueModuleChannel> caseES2AOI()
	{
		// Output modules get one channel per output through buildOutputChannels, shared with
		// caseES2AOU and caseES4AOU.
		return buildOutputChannels((IOModule)context);
	}
	/**
	 * Same output layout as caseES2AOI.
	 */
	@Override
	public EList<AnalogueModuleChannel> caseES2AOU()
	{
		return buildOutputChannels((IOModule)context);
	}
	@Override
	public EList<AnalogueModuleChannel> caseES4AOU()
	{
		return buildOutputChannels((IOModule)context);
	}
	/**
	 * One channel per input, each holding only the counter config word id 8; caseESINC24V and
	 * caseEFINC repeat this loop unchanged.
	 */
	@Override
	public EList<AnalogueModuleChannel> caseESINC()
	{
		IOModule iomodul = (IOModule)context;
		EList<AnalogueModuleChannel> channels = new BasicEList<AnalogueModuleChannel>();
		
		for(Input input:iomodul.getInputs())
		{
			AnalogueModuleChannel channel = RuntimeFactory.eINSTANCE.createAnalogueModuleChannel();
			
			channel.getParameters().add(createCounterConfigParameter(input));
			
			channels.add(channel);
		}
		return channels;
	}
	
	/**
	 * Identical to caseESINC.
	 */
	@Override
	public EList<AnalogueModuleChannel> caseESINC24V()
	{
		IOModule iomodul = (IOModule)context;
		EList<AnalogueModuleChannel> channels = new BasicEList<AnalogueModuleChannel>();
		
		for(Input input:iomodul.getInputs())
		{
			AnalogueModuleChannel channel = RuntimeFactory.eINSTANCE.createAnalogueModuleChannel();
			
			channel.getParameters().add(createCounterConfigParameter(input));
			
			channels.add(channel);
		}
		return channels;
	}
	
	/**
	 * One channel per input holding only the encoder config word id 7; caseEFSSI builds the same.
	 */
	@Override
	public EList<AnalogueModuleChannel> caseESSSI()
	{
		IOModule iomodul = (IOModule)context;
		EList<AnalogueModuleChannel> channels = new BasicEList<AnalogueModuleChannel>();
		
		for(Input input:iomodul.getInputs())
		{
			AnalogueModuleChannel channel = RuntimeFactory.eINSTANCE.createAnalogueModuleChannel();
			channel.getParameters().add(createEncoderConfigParameter(input));
			
			channels.add(channel);
		}
		return channels;
	}
	
	/**
	 * Same counter layout as caseESINC.
	 */
	@Override
	public EList<AnalogueModuleChannel> caseEFINC()
	{
		IOModule iomodul = (IOModule)context;
		EList<AnalogueModuleChannel> channels = new BasicEList<AnalogueModuleChannel>();
		
		for(Input input:iomodul.getInputs())
		{
			AnalogueModuleChannel channel = RuntimeFactory.eINSTANCE.createAnalogueModuleChannel();
			
			channel.getParameters().add(createCounterConfigParameter(input));
			
			channels.add(channel);
		}
		return channels;
	}
	
	/**
	 * Same encoder layout as caseESSSI.
	 */
	@Override
	public EList<AnalogueModuleChannel> caseEFSSI()
	{
		IOModule iomodul = (IOModule)context;
		EList<AnalogueModuleChannel> channels = new BasicEList<AnalogueModuleChannel>();
		
		for(Input input:iomodul.getInputs())
		{
			AnalogueModuleChannel channel = RuntimeFactory.eINSTANCE.createAnalogueModuleChannel();
			
			channel.getParameters().add(createEncoderConfigParameter(input));
			
			channels.add(channel);
		}
		return channels;
	}
	
	/**
	 * Shares buildSerialChannels with caseES485; any difference between their channels comes from
	 * the device id that serialConfigBits reads from the module metadata.
	 */
	@Override
	public EList<AnalogueModuleChannel> caseES232()
	{
		return buildSerialChannels((IOModule)context);
	}
	
	@Override
	public EList<AnalogueModuleChannel> caseES485()
	{
		return buildSerialChannels((IOModule)context);
	}
	
	/**
	 * Generic path for plain numeric attributes. The attribute, together with the channel name, is
	 * handed to HwconfigRuntimeAnalogueParameterUtil to obtain the parameter id and signedness.
	 * The value is read reflectively with eGet and converted to an int by the same util, again
	 * with the name passed along.
	 */
	private AnalogueModuleParameter createAttributeParameter(EObject element, EAttribute attribute, String name)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(HwconfigRuntimeAnalogueParameterUtil.getHexId(attribute, name));
		parameter.setSigned(HwconfigRuntimeAnalogueParameterUtil.isSigned(attribute, name));
		parameter.setValue(HwconfigRuntimeAnalogueParameterUtil.getIntValue(element.eGet(attribute), name));
		return parameter;
	}
	
	/**
	 * Builds one channel per output, in list order. Each channel gets config id 6 first, then six
	 * attribute values: manufacturer and user offset, manufacturer and user gain, and manufacturer
	 * and user switch-on value.
	 */
	private EList<AnalogueModuleChannel> buildOutputChannels(IOModule iomodul)
	{
		EList<AnalogueModuleChannel> channels = new BasicEList<AnalogueModuleChannel>();
		
		for(Output output:iomodul.getOutputs())
		{
			AnalogueModuleChannel channel = RuntimeFactory.eINSTANCE.createAnalogueModuleChannel();
			// When the isInstance check fails, the channel is still added but left empty, so the
			// list keeps one entry per output.
			if(HwconfigPackage.eINSTANCE.getOutput().isInstance(output))
			{
				String name = output.getName();
				channel.getParameters().add(createOutputConfigParameter(output));
				channel.getParameters().add(createAttributeParameter(output, HwconfigPackage.eINSTANCE.getOutput_ManufacturerScalingOffset(), name));
				channel.getParameters().add(createAttributeParameter(output, HwconfigPackage.eINSTANCE.getOutput_ManufacturerScalingGain(), name));
				channel.getParameters().add(createAttributeParameter(output, HwconfigPackage.eINSTANCE.getOutput_UserScalingOffset(), name));
				channel.getParameters().add(createAttributeParameter(output, HwconfigPackage.eINSTANCE.getOutput_UserScalingGain(), name));
				channel.getParameters().add(createAttributeParameter(output, HwconfigPackage.eINSTANCE.getOutput_ManufacturerSwitchonValue(), name));
				channel.getParameters().add(createAttributeParameter(output, HwconfigPackage.eINSTANCE.getOutput_UserSwitchonValue(), name));
			}
			channels.add(channel);
		}
		
		return channels;
	}
	
	/**
	 * Packs the output flags into an unsigned word: bit 0 manufacturer scaling, 1 user scaling, 2
	 * sign presentation, 3 user switch-on, 4 formation of magnitude, 5 DAC raw value. For example,
	 * manufacturer scaling plus user switch-on gives 1 | 8 = 9.
	 */
	private AnalogueModuleParameter createOutputConfigParameter(Output output)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(6);
		parameter.setSigned(false);
		
		int value = 0;
		
		
		if(output.isManufacturerScaling())
		{
			// (int) Math.pow(2, n) is exact for these small n, so each such line equals OR-ing 1
			// << n.
			value |= (int) Math.pow(2, 0);
		}
		if(output.isUserScaling())
		{
			value |= (int) Math.pow(2, 1);
		}
		if(output.isSignPresentation())
		{
			value |= (int) Math.pow(2, 2);
		}
		
		boolean switchon;
		
		// Only MANUFACTURER_SWITCHON clears bit 3; any other type reaches assertStrict with the
		// condition that it is USER_SWITCHON.
		if(output.getSwitchonValue() == SwitchOnType.MANUFACTURER_SWITCHON)
		{
			switchon = false;
		}
		else
		{
			HwconfigRuntimeGeneralUtil.assertStrict(output.getSwitchonValue() == SwitchOnType.USER_SWITCHON,
					"Analog Output must be USER_SWITCHON, please revise!");
			switchon = true;
		}
		
		if(switchon)
		{
			value |= (int) Math.pow(2, 3);
		}
		
		if(output.isFormationOfMagnitude())
		{
			value |= (int) Math.pow(2, 4);
		}
		
		if(output.isDACRawValue())
		{
			value |= (int) Math.pow(2, 5);
		}
		
		parameter.setValue(value);
		
		return parameter;
	}
	
	/**
	 * Builds the RTD config word id 10: flag bits 0 to 3, measuring range from bit 4, connection
	 * from bit 8, ADC raw from bit 10 and filter from bit 12, each enum placed by its getValue().
	 * Example: range 2, connection 1 and filter 3 with only manufacturer scaling give 1 | 32 | 256
	 * | 12288 = 12577.
	 */
	private AnalogueModuleParameter createThermoConfigParameter(Input input, String productClass)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(10);
		parameter.setSigned(false);
		
		int value = 0;
		
		
		if(input.isManufacturerScaling())
		{
			value |= (int) Math.pow(2, 0);
		}
		if(input.isUserScaling())
		{
			value |= (int) Math.pow(2, 1);
		}
		if(input.isSignPresentation())
		{
			value |= (int) Math.pow(2, 2);
		}
		if(input.isRangeMonitoring())
		{
			value |= (int) Math.pow(2, 3);
		}
		

		// The fields are combined with OR, so the order of these four lines does not change the
		// result.
		value |=  input.getThermoRTDMeasuringRange().getValue() << 4;
		value |= input.getThermoADCRaw().getValue() << 10;
		value |= input.getThermoConnection().getValue() << 8;
		value |= input.getThermoFilter().getValue() << 12;
		
		parameter.setValue(value);
		
		return parameter;
	}
	
	/**
	 * Builds the thermocouple config word id 9: flags at bits 0 to 3, measuring range from bit 4,
	 * wire-break detection at bit 8, reference temperature measuring at bit 9 and filter from bit
	 * 12. Unlike the RTD word, it has no connection or ADC-raw field.
	 */
	private AnalogueModuleParameter createThermoTcConfigParameter(Input input, String productClass)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(9);
		parameter.setSigned(false);
		
		int value = 0;
		
		
		if(input.isManufacturerScaling())
		{
			value |= (int) Math.pow(2, 0);
		}
		if(input.isUserScaling())
		{
			value |= (int) Math.pow(2, 1);
		}
		// These lines sit between the flag checks, but because everything is ORed, their position
		// does not affect the result.
		value |= input.getWireBreakDetection().getValue() << 8;
		value |= input.getReferenceTemperatureMeasuring().getValue() << 9;
		if(input.isSignPresentation())
		{
			value |= (int) Math.pow(2, 2);
		}
		if(input.isRangeMonitoring())
		{
			value |= (int) Math.pow(2, 3);
		}
		
		value |=  input.getThermoTCMeasuringRange().getValue() << 4;
		
		

		value |= input.getThermoFilter().getValue() << 12;
		
		parameter.setValue(value);
		
		return parameter;
	}
	
	/**
	 * Builds the serial config word id 13: transmission rate from bit 0, data frame from bit 3,
	 * stop bits from bit 6, and bits 7 to 9 for continuous sending and transmit and receive
	 * XON/XOFF. At most one of bits 10 and 11 is set, chosen by device id. Example: rate 4, frame
	 * 1, stop bits 0 and receive XON/XOFF on device 1825 in half duplex give 4 | 8 | 512 | 2048 =
	 * 2572.
	 */
	private int serialConfigBits(Input input, int deviceId)
	{
		int value = 0;
		
		value |= input.getSerialTransmissionRate().getValue() << 0;

		value |= input.getDataFrame().getValue() << 3;
		value |= input.getStopBits().getValue() << 6;
		if(input.isContinuousSending())
		{
			value |= (int) Math.pow(2, 7);
		}
		if(input.isTxXonXoff())
		{
			value |= (int) Math.pow(2, 8);
		}
		if(input.isRxXonXoff())
		{
			value |= (int) Math.pow(2, 9);
		}
		
		// Device 1824 only considers the RTS/CTS bit; every other id goes through assertStrict as
		// a check that it equals 1825 before the duplex bit is evaluated.
		if(deviceId == 1824)
		{
			if(input.isRTSCTSEnabled())
			{
				value |= (int) Math.pow(2, 10);
			}
		}
		else
		{
			HwconfigRuntimeGeneralUtil.assertStrict(deviceId == 1825, "Incorrect device-id please revise");
			
			
			boolean halfDuplex;
			
			// Half duplex sets bit 11 and full duplex leaves it clear; any other value reaches
			// assertStrict with a false condition.
			if(input.getDuplexOperation() == DuplexType.HALF_DUPLEX)
			{
				halfDuplex = true;
			}
			else
			{
				HwconfigRuntimeGeneralUtil.assertStrict(input.getDuplexOperation() == DuplexType.FULL_DUPLEX, "Incorrect duplex operation, please revise");
				halfDuplex = false;
			}
			
			
			if(halfDuplex)
			{
				value |= (int) Math.pow(2, 11);
			}
		}
		
		return value;
	}
	
	/**
	 * Builds one channel per input with two unsigned parameters in fixed order: id 13 from
	 * serialConfigBits and id 14 with the receive-buffer limit as is. The device id comes from the
	 * module metadata, so it is the same for every input.
	 */
	private EList<AnalogueModuleChannel> buildSerialChannels(IOModule iomodul)
	{
		EList<AnalogueModuleChannel> channels = new BasicEList<AnalogueModuleChannel>();
		
		for(Input input:iomodul.getInputs())
		{
			AnalogueModuleChannel channel = RuntimeFactory.eINSTANCE.createAnalogueModuleChannel();
			
			{
				AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
				parameter.setId(13);
				parameter.setSigned(false);
				parameter.setValue(serialConfigBits(input, iomodul.getMetaData().getDeviceId()));
				channel.getParameters().add(parameter);
			}
			
			{
				AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
				parameter.setId(14);
				parameter.setSigned(false);
				parameter.setValue(input.getRxBufferLimit());
				channel.getParameters().add(parameter);
			}
			
			channels.add(channel);
		}
		
		return channels;
	}

	/**
	 * Builds one channel per input: config id 10, signed offsets as ids 15 and 17, the
	 * thermo-specific signed gains as ids 16 and 18, and the unsigned two-wire offset as id 24.
	 * Unlike the generic inputs, these ids and signs are fixed here rather than looked up through
	 * createAttributeParameter.
	 */
	private EList<AnalogueModuleChannel> buildRtdChannels(IOModule iomodul)
	{
		EList<AnalogueModuleChannel> channels = new BasicEList<AnalogueModuleChannel>();
		
		
		
		for(Input input:iomodul.getInputs())
		{
			AnalogueModuleChannel channel = RuntimeFactory.eINSTANCE.createAnalogueModuleChannel();
			
			{
				AnalogueModuleParameter parameter = createThermoConfigParameter(input, iomodul.getProductClass());
				channel.getParameters().add(parameter);
			}
			
			{
				AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
				parameter.setId(15);
				parameter.setSigned(true);
				parameter.setValue(input.getManufacturerScalingOffset());
				channel.getParameters().add(parameter);
			}
			
			{
				AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
				parameter.setId(16);
				parameter.setSigned(true);
				parameter.setValue(input.getThermoManufacturerScalingGain());
				channel.getParameters().add(parameter);
			}
			
			{
				AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
				parameter.setId(17);
				parameter.setSigned(true);
				parameter.setValue(input.getUserScalingOffset());
				channel.getParameters().add(parameter);
			}
			
			{
				AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
				parameter.setId(18);
				parameter.setSigned(true);
				parameter.setValue(input.getThermoUserScalingGain());
				channel.getParameters().add(parameter);
			}
			
			{
				AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
				parameter.setId(24);
				parameter.setSigned(false);
				parameter.setValue(input.getThermoOffsetOnTwoWireMeasurement());
				channel.getParameters().add(parameter);
			}
			
			channels.add(channel);
		}
		
		return channels;
	}

	/**
	 * Same as buildRtdChannels except that the config word is id 9 from
	 * createThermoTcConfigParameter and there is no id 24; ids 15 to 18 match the RTD builder
	 * value for value.
	 */
	private EList<AnalogueModuleChannel> buildThermocoupleChannels(IOModule iomodul)
	{
		EList<AnalogueModuleChannel> channels = new BasicEList<AnalogueModuleChannel>();
		
		for(Input input:iomodul.getInputs())
		{
			AnalogueModuleChannel channel = RuntimeFactory.eINSTANCE.createAnalogueModuleChannel();
			
			{
				AnalogueModuleParameter parameter = createThermoTcConfigParameter(input, iomodul.getProductClass());
				channel.getParameters().add(parameter);
			}
			
			{
				AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
				parameter.setId(15);
				parameter.setSigned(true);
				parameter.setValue(input.getManufacturerScalingOffset());
				channel.getParameters().add(parameter);
			}
			
			{
				AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
				parameter.setId(16);
				parameter.setSigned(true);
				parameter.setValue(input.getThermoManufacturerScalingGain());
				channel.getParameters().add(parameter);
			}
			
			{
				AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
				parameter.setId(17);
				parameter.setSigned(true);
				parameter.setValue(input.getUserScalingOffset());
				channel.getParameters().add(parameter);
			}
			
			{
				AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
				parameter.setId(18);
				parameter.setSigned(true);
				parameter.setValue(input.getThermoUserScalingGain());
				channel.getParameters().add(parameter);
			}
			channels.add(channel);
		}
		return channels;
	}
	
	/**
	 * Delegates per input and keeps input order; an empty input list yields an empty channel list.
	 */
	private EList<AnalogueModuleChannel> buildInputChannels(IOModule iomodul)
	{
		EList<AnalogueModuleChannel> channels = new BasicEList<AnalogueModuleChannel>();
		
		for(Input input:iomodul.getInputs())
		{
			channels.add(createInputChannel(iomodul.getProductClass(), input));
		}
		
		return channels;
	}
	
	/**
	 * Puts the config word first, then nine attribute values resolved through
	 * createAttributeParameter, each tagged with the input name for the util lookups.
	 */
	private AnalogueModuleChannel createInputChannel(String productClass, Input input)
	{
		AnalogueModuleChannel channel = RuntimeFactory.eINSTANCE.createAnalogueModuleChannel();
		
		String name = input.getName();
		
		channel.getParameters().add(createInputConfigParameter(input, productClass));
		channel.getParameters().add(createAttributeParameter(input, HwconfigPackage.eINSTANCE.getInput_ManufacturerScalingOffset(), name));
		channel.getParameters().add(createAttributeParameter(input, HwconfigPackage.eINSTANCE.getInput_ManufacturerScalingGain(), name));
		channel.getParameters().add(createAttributeParameter(input, HwconfigPackage.eINSTANCE.getInput_UpperLimitValue(), name));
		channel.getParameters().add(createAttributeParameter(input, HwconfigPackage.eINSTANCE.getInput_LowerLimitValue(), name));
		channel.getParameters().add(createAttributeParameter(input, HwconfigPackage.eINSTANCE.getInput_ADCInitialisationPreset(), name));
		channel.getParameters().add(createAttributeParameter(input, HwconfigPackage.eINSTANCE.getInput_UserScalingOffset(), name));
		channel.getParameters().add(createAttributeParameter(input, HwconfigPackage.eINSTANCE.getInput_UserScalingGain(), name));
		channel.getParameters().add(createAttributeParameter(input, HwconfigPackage.eINSTANCE.getInput_Limit1Value(), name));
		channel.getParameters().add(createAttributeParameter(input, HwconfigPackage.eINSTANCE.getInput_Limit2Value(), name));
		
		return channel;
	}
	
	/**
	 * Builds the input config word id 5: bit 0 manufacturer scaling, 1 user scaling, 2 sign
	 * presentation, 4 range monitoring, 5 ADC raw, and bits 8 and 9 for limit 1 and limit 2
	 * monitoring. Example: user scaling with limit 1 monitoring gives 2 | 256 = 258.
	 */
	private AnalogueModuleParameter createInputConfigParameter(Input input, String productClass)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(5);
		parameter.setSigned(false);
		
		int value = 0;
		
		
		if(input.isManufacturerScaling())
		{
			value |= (int) Math.pow(2, 0);
		}
		if(input.isUserScaling())
		{
			value |= (int) Math.pow(2, 1);
		}
		if(input.isSignPresentation())
		{
			value |= (int) Math.pow(2, 2);
		}
		if(input.isRangeMonitoring())
		{
			value |= (int) Math.pow(2, 4);
		}
		if(input.isADCRawValue())
		{
			value |= (int) Math.pow(2, 5);
		}
		if(input.isLimit1Monitoring())
		{
			value |= (int) Math.pow(2, 8);
		}
		if(input.isLimit2Monitoring())
		{
			value |= (int) Math.pow(2, 9);
		}
		
		// Only product class 312440 adds filter bit 11 and the filter characteristic from bit 12.
		// For any other class, null included, those bits stay zero and the characteristic is not
		// read.
		if("312440".equals(productClass))
		{
			if(input.isFilter())
			{
				value |= (int) Math.pow(2, 11);
			}
			value |= input.getFilterCharacteristic().getValue() << 12;
		}
		parameter.setValue(value);
		
		return parameter;
	}
	
	/**
	 * Builds the counter config word id 8: bit 0 counter mode, bit 2 input blocking, bit 3
	 * external latch, multiple evaluation from bit 8 and status input from bit 10. Example:
	 * counter mode with external latch and multiple evaluation 2 gives 1 | 8 | 512 = 521.
	 */
	private AnalogueModuleParameter createCounterConfigParameter(Input input)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(8);
		parameter.setSigned(false);
		
		int value = 0;
		
		
		if(input.isCounterMode())
		{
			value |= (int) Math.pow(2, 0);
		}
		if(input.isInputBlocking())
		{
			value |= (int) Math.pow(2, 2);
		}
		boolean extLatch;
		
		// EXT_LATCH_FUNCTION sets bit 3 and PERIOD_MEASURING leaves it clear; any other value
		// reaches assertStrict with a false condition.
		if(input.getPeriodMeasuringLatchFunctioning() == INCFunctionType.EXT_LATCH_FUNCTION)
		{
			extLatch = true;
		}
		else
		{
			HwconfigRuntimeGeneralUtil.assertStrict(input.getPeriodMeasuringLatchFunctioning()==INCFunctionType.PERIOD_MEASURING, "Incorrect INC function type, please revise!");
			extLatch = false;
		}
		
		if(extLatch)
		{
			value |= (int) Math.pow(2, 3);
		}
		value |= input.getMultipleEvaluation().getValue() << 8;
		
		value |= input.getStatusInput().getValue() << 10;
		
		
		parameter.setValue(value);
		
		return parameter;
	}
	
	/**
	 * Builds the encoder config word id 7: transmission rate from bit 0, Gray code at bit 4, bit 7
	 * when data frame fault detection is off, and input data length from bit 8. Example: rate 2,
	 * Gray code, detection on and length 25 give 2 | 16 | 6400 = 6418.
	 */
	private AnalogueModuleParameter createEncoderConfigParameter(Input input)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(7);
		parameter.setSigned(false);
		
		int value = 0;
		
		
		value |= input.getTransmissionRate().getValue() << 0;
		
		if(input.isGrayCodeFormat())
		{
			value |= (int) Math.pow(2, 4);
		}
		// This bit is inverted relative to the model flag: with detection enabled, bit 7 stays
		// clear.
		if(input.isDataFrameFaultDetection() == false)
		{
			value |= (int) Math.pow(2, 7);
		}
		
		value |= input.getInputDataLength() << 8;
		
		parameter.setValue(value);
		
		return parameter;
	}

	/**
	 * Builds KFEI parameter 33 as a 64-bit word from the EIX31X32 input: sensor type from bit 56,
	 * sensor resolution times 10000 from bit 24, track SU max from bit 8 and hysteresis in the low
	 * bits. Example: a resolution of 0.0125 becomes 125, which is then shifted left by 24.
	 */
	private AnalogueModuleParameter createSensorTypeParameter(IOModule iomodul)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(33);
		parameter.setSigned(false);
		
		long value = 0;
		Input in = iomodul.getInputs().get(KFEI_INPUT_INDEX.EIX31X32.getIndex());
		value |= (long) in.getSensorType_KFEI().getValue() << 56;
		// longValue drops the fraction after scaling, so resolution digits beyond the fourth
		// decimal place are lost; 0.00005 contributes 0.
		value |= in.getSensorResolution_KFEI().multiply(BigDecimal.valueOf(10000)).longValue() << 24;
		value |= (long) in.getTrackSUMax_KFEI() << 8;
		value |= in.getHysteresis_KFEI();
		// Long.toBinaryString writes the two's-complement bits without a sign, so parsing them in
		// base 2 yields the unsigned value. A word with bit 63 set becomes a positive BigInteger
		// above Long.MAX_VALUE rather than a negative number; the other KFEI parameters convert
		// the same way.
		String pad1 = Long.toBinaryString(value);
		BigInteger bigInt1 = new BigInteger(pad1, 2);
		parameter.setBigIntValue(bigInt1);
		parameter.setBigInt(true);
		String pad2 = Long.toBinaryString(value);
		String pad = String.format("%64s", pad2).replace(' ', '0');
		
		return parameter;
	}

	/**
	 * Builds KFEI parameter 34 from the EIX31X32 and X13 inputs, outputs O0 to O2, and the SSM0,
	 * SSM1 and SSRM inputs. It holds increments per revolution from bit 32, track SU min from bit
	 * 16, and sixteen flag bits in the low 16 bits.
	 */
	private AnalogueModuleParameter createStatusFlagsParameter(IOModule iomodul)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(34);
		parameter.setSigned(false);
		
		long value = 0;
		Input IMZ = iomodul.getInputs().get(KFEI_INPUT_INDEX.SSM0.getIndex());
		Input IMJ = iomodul.getInputs().get(KFEI_INPUT_INDEX.SSM1.getIndex());
		Input IME = iomodul.getInputs().get(KFEI_INPUT_INDEX.SSRM.getIndex());
		Input IMA = iomodul.getInputs().get(KFEI_INPUT_INDEX.SS1M.getIndex());
		Input  ISZ= iomodul.getInputs().get(KFEI_INPUT_INDEX.SDIM.getIndex());
		Input ISC = iomodul.getInputs().get(KFEI_INPUT_INDEX.SOSM.getIndex());
		Input ISE= iomodul.getInputs().get(KFEI_INPUT_INDEX.EIX31X32.getIndex());
		Input ISI= iomodul.getInputs().get(KFEI_INPUT_INDEX.X13.getIndex());
		Output OSE = iomodul.getOutputs().get(KFEI_OUTPUT_INDEX.O0.getIndex());
		Output OSA = iomodul.getOutputs().get(KFEI_OUTPUT_INDEX.O1.getIndex());
		Output OSB = iomodul.getOutputs().get(KFEI_OUTPUT_INDEX.O2.getIndex());

		value |= (long) ISE.getIncrementsPerRevolution_KFEI() << 32;	
		value |= (long) ISE.getTrackSUMin_KFEI() << 16;
		if (ISE.isTrackSConfigured_KFEI())
		{
			// Bits 8 to 15 are, in order: track S configured; list-result logic op on O0, O1 and
			// O2; cascading on the X13 input; STO activation on O1 and O2; and the SSM0 tolerance
			// zone.
			value |= (long) Math.pow(2, 8);
		}
		if (OSE.isListResultLogicOp())
		{
			value |= (long) Math.pow(2, 9);
		}
		if (OSA.isListResultLogicOp())
		{
			value |= (long) Math.pow(2, 10);
		}
		
		if (OSB.isListResultLogicOp())
		{
			value |= (long) Math.pow(2, 11);
		}
		if (ISI.isEnableCascading_KFEI())
		{
			value |= (long) Math.pow(2, 12);
		}
		if (OSA.isActivateFuncSTO())
		{
			value |= (long) Math.pow(2, 13);
		}
		if (OSB.isActivateFuncSTO())
		{
			value |= (long) Math.pow(2, 14);
		}
		if (IMZ.isActivateToleranceZone_KFEI())
		{
			value |= (long) Math.pow(2, 15);
		}
		// Bits 0 to 7 continue the flags: tolerance zone on SSM1 and SSRM, on-test for O1 and O2,
		// off-test for O1 and O2, and user-defined units for position and speed. Example: with
		// only the SSM0 and SSM1 tolerance zones active and the other fields zero, the word is
		// 32768 | 1 = 32769.
		if (IMJ.isActivateToleranceZone_KFEI())
		{
			value |= (long) Math.pow(2, 0);
		}
		if (IME.isActivateToleranceZone_KFEI())
		{
			value |= (long) Math.pow(2, 1);
		}
		if (OSA.isOnTest())
		{
			value |= (long) Math.pow(2, 2);
		}
		if (OSB.isOnTest())
		{
			value |= (long) Math.pow(2, 3);
		}
		if (OSA.isOffTest())
		{
			value |= (long) Math.pow(2, 4);
		}
		if (OSB.isOffTest())
		{
			value |= (long) Math.pow(2, 5);
		}
		if (ISE.isUseUserDefinedUnitForPosition_KFEI())
		{
			value |= (long) Math.pow(2, 6);
		}
		if (ISE.isUseUserDefinedUnitForSpeed_KFEI())
		{
			value |= (long) Math.pow(2, 7);
		}
		String pad1 = Long.toBinaryString(value);
		BigInteger bigInt1 = new BigInteger(pad1, 2);
		parameter.setBigIntValue(bigInt1);
		parameter.setBigInt(true);
		String pad2 = Long.toBinaryString(value);
		String pad = String.format("%64s", pad2).replace(' ', '0');
		
		return parameter;
	}
	
	/**
	 * Builds KFEI parameter 35 from the SSM0 input: tolerance time shifted left by 32, ORed with
	 * the tolerance period. Example: time 5 and period 100 give 21474836480 + 100 = 21474836580.
	 */
	private AnalogueModuleParameter createSsm0ToleranceParameter(IOModule iomodul)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(35);
		parameter.setSigned(false);
		
		long value = 0;
		Input IMZ = iomodul.getInputs().get(KFEI_INPUT_INDEX.SSM0.getIndex());

		value |=(long) IMZ.getToleranceTime_KFEI() << 32;
		value |=IMZ.getTolerancePeriod_KFEI();

		String pad1 = Long.toBinaryString(value);
		BigInteger bigInt1 = new BigInteger(pad1, 2);
		parameter.setBigIntValue(bigInt1);
		parameter.setBigInt(true);
		String pad2 = Long.toBinaryString(value);
		String pad = String.format("%64s", pad2).replace(' ', '0');
		return parameter;
	}

	/**
	 * Same layout as id 35, built as id 36 from the SSM1 input.
	 */
	private AnalogueModuleParameter createSsm1ToleranceParameter(IOModule iomodul)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(36);
		parameter.setSigned(false);
		
		long value = 0;
		Input IMJ = iomodul.getInputs().get(KFEI_INPUT_INDEX.SSM1.getIndex());

		value |=(long) IMJ.getToleranceTime_KFEI() << 32;
		value |=IMJ.getTolerancePeriod_KFEI();

		String pad1 = Long.toBinaryString(value);
		BigInteger bigInt1 = new BigInteger(pad1, 2);
		parameter.setBigIntValue(bigInt1);
		parameter.setBigInt(true);
		String pad2 = Long.toBinaryString(value);
		String pad = String.format("%64s", pad2).replace(' ', '0');
		return parameter;
	}

	/**
	 * Same layout as id 35, built as id 37 from the SSRM input.
	 */
	private AnalogueModuleParameter createSsrmToleranceParameter(IOModule iomodul)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(37);
		parameter.setSigned(false);
		
		long value = 0;
		Input IME = iomodul.getInputs().get(KFEI_INPUT_INDEX.SSRM.getIndex());

		value |=(long)IME.getToleranceTime_KFEI() << 32;
		value |=IME.getTolerancePeriod_KFEI();

		String pad1 = Long.toBinaryString(value);
		BigInteger bigInt1 = new BigInteger(pad1, 2);
		parameter.setBigIntValue(bigInt1);
		parameter.setBigInt(true);
		String pad2 = Long.toBinaryString(value);
		String pad = String.format("%64s", pad2).replace(' ', '0');
		return parameter;
	}
	
	/**
	 * Builds KFEI parameter 38 from the scaling numerator and denominator of the EIX31X32 input,
	 * with the numerator placed by a shift of 32.
	 */
	private AnalogueModuleParameter createScalingParameter(IOModule iomodul)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(38);
		parameter.setSigned(false);
		
		long value = 0;
		Input ISE = iomodul.getInputs().get(KFEI_INPUT_INDEX.EIX31X32.getIndex());
		
		value |=ISE.getScalingNumerator_KFEI() << 32;
		value |=ISE.getScalingDenominator_KFEI();
		
		String pad1 = Long.toBinaryString(value);
		BigInteger bigInt1 = new BigInteger(pad1, 2);
		parameter.setBigIntValue(bigInt1);
		parameter.setBigInt(true);
		String pad2 = Long.toBinaryString(value);
		String pad = String.format("%64s", pad2).replace(' ', '0');
		
		return parameter;
	}
	/**
	 * Parameter 39 follows the pattern of parameter 38, using the time numerator and denominator
	 * of the same input.
	 */
	private AnalogueModuleParameter createTimeScalingParameter(IOModule iomodul)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(39);
		parameter.setSigned(false);
		
		long value = 0;
		Input ISE = iomodul.getInputs().get(KFEI_INPUT_INDEX.EIX31X32.getIndex());
		
		value |=ISE.getTimeNumerator_KFEI() << 32;
		value |=ISE.getTimeDenominator_KFEI();
		
		String pad1 = Long.toBinaryString(value);
		BigInteger bigInt1 = new BigInteger(pad1, 2);
		parameter.setBigIntValue(bigInt1);
		parameter.setBigInt(true);
		String pad2 = Long.toBinaryString(value);
		String pad = String.format("%64s", pad2).replace(' ', '0');
		
		return parameter;
	}
	/**
	 * Builds KFEI parameter 40: the tolerance values of SSM0, SSM1 and SSRM at bits 56, 48 and 40,
	 * the prox-switch standstill speed from bit 8, and invert direction of rotation in bit 0.
	 * Example: tolerance values 1, 2 and 3 with nothing else set give 0x0102030000000000.
	 */
	private AnalogueModuleParameter createToleranceValueParameter(IOModule iomodul)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(40);
		parameter.setSigned(false);
		
		long value = 0;
		Input IMZ= iomodul.getInputs().get(KFEI_INPUT_INDEX.SSM0.getIndex());
		Input IMJ= iomodul.getInputs().get(KFEI_INPUT_INDEX.SSM1.getIndex());
		Input IME= iomodul.getInputs().get(KFEI_INPUT_INDEX.SSRM.getIndex());
		Input ISE= iomodul.getInputs().get(KFEI_INPUT_INDEX.EIX31X32.getIndex());
		
		value |=(long)IMZ.getToleranceValue_KFEI() << 56;
		value |= (long)IMJ.getToleranceValue_KFEI()<<48;
		value |= (long)IME.getToleranceValue_KFEI()<<40;
		value |= ISE.getStandStillSpeedProxSwitch_KFEI()<< 8;
	
		if(ISE.isInvertDirectionOfRotation_KFEI())
		{
			value |= (long) Math.pow(2, 0);
		}
		String pad1 = Long.toBinaryString(value);
		BigInteger bigInt1 = new BigInteger(pad1, 2);
		parameter.setBigIntValue(bigInt1);
		parameter.setBigInt(true);
		String pad2 = Long.toBinaryString(value);
		String pad = String.format("%64s", pad2).replace(' ', '0');
		
		return parameter;
	}
	
	/**
	 * Uses the same id 40 and layout as createToleranceValueParameter, plus bit 1. Only the KFEICV
	 * channel calls it, so each KFEI variant carries exactly one id 40.
	 */
	private AnalogueModuleParameter createToleranceValueWithEvalParameter(IOModule iomodul)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(40);
		parameter.setSigned(false);
		
		long value = 0;
		Input IMZ= iomodul.getInputs().get(KFEI_INPUT_INDEX.SSM0.getIndex());
		Input IMJ= iomodul.getInputs().get(KFEI_INPUT_INDEX.SSM1.getIndex());
		Input IME= iomodul.getInputs().get(KFEI_INPUT_INDEX.SSRM.getIndex());
		Input ISE= iomodul.getInputs().get(KFEI_INPUT_INDEX.EIX31X32.getIndex());
		value |=(long)IMZ.getToleranceValue_KFEI() << 56;
		value |= (long)IMJ.getToleranceValue_KFEI()<<48;
		value |= (long)IME.getToleranceValue_KFEI()<<40;
		value |= ISE.getStandStillSpeedProxSwitch_KFEI()<< 8;
	 	if(ISE.isInvertDirectionOfRotation_KFEI())
		{
			value |= (long) Math.pow(2, 0);
		}
		 // Bit 1 is set only when the counter evaluation of the EIX31X32 input equals SINGLE; any
		 // other evaluation leaves it clear.
		 if (ISE.getCounterEvaluation_KFEICV().equals(CounterEvaluationType.SINGLE))
		{
			value |= (long) Math.pow(2, 1);
		}
		 
		 String pad1 = Long.toBinaryString(value);
		 BigInteger bigInt1 = new BigInteger(pad1, 2);
		 parameter.setBigIntValue(bigInt1);
		 parameter.setBigInt(true);
		String pad2 = Long.toBinaryString(value);
		 String pad = String.format("%64s", pad2).replace(' ', '0');
		 return parameter;
	}
	/**
	 * Builds KFEI parameter 41 from the EIX31X32 input: the AB maximum frequency is widened and
	 * shifted into bits 32 and up, and the Z maximum frequency is ORed into the low bits.
	 */
	private AnalogueModuleParameter createMaxFrequencyParameter(IOModule iomodul)
	{
		
		
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(41);
		parameter.setSigned(false);
		
		long value = 0;
		
		
		Input ISE = iomodul.getInputs().get(KFEI_INPUT_INDEX.EIX31X32.getIndex());
		
		
		value |=(long) ISE.getMaxFrequencyAB_KFEI()<< 32;
		value |= ISE.getMaxFrequencyZ_KFEI();
		
		String pad1 = Long.toBinaryString(value);
		BigInteger bigInt1 = new BigInteger(pad1, 2);
		parameter.setBigIntValue(bigInt1);
		parameter.setBigInt(true);
		String pad2 = Long.toBinaryString(value);
		String pad = String.format("%64s", pad2).replace(' ', '0');
		
		return parameter;
	}
	
	/**
	 * Builds KFEI parameter 42 from two different inputs: the maximum speed of SSM0, placed by a
	 * shift of 32, and the standstill STO value of SS1M.
	 */
	private AnalogueModuleParameter createMaximumSpeedParameter(IOModule iomodul)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(42);
		parameter.setSigned(false);
		
		long value = 0;
		Input IMZ= iomodul.getInputs().get(KFEI_INPUT_INDEX.SSM0.getIndex());
		Input IMA= iomodul.getInputs().get(KFEI_INPUT_INDEX.SS1M.getIndex());
		
		value |=IMZ.getMaximumSpeed_KFEI() << 32;
		value |= IMA.getStandStillSTO_KFEI();

		
		String pad1 = Long.toBinaryString(value);
	    BigInteger bigInt1 = new BigInteger(pad1, 2);
	    parameter.setBigIntValue(bigInt1);
		parameter.setBigInt(true);
		String pad2 = Long.toBinaryString(value);
		String pad = String.format("%64s", pad2).replace(' ', '0');
		return parameter;
	}

	/**
	 * KFEI parameters 43 and 44 share one pattern, positive tolerance shifted by 32 ORed with
	 * negative tolerance; this one reads the SDIM input, and createSosmToleranceParameter reads
	 * SOSM.
	 */
	private AnalogueModuleParameter createSdimToleranceParameter(IOModule iomodul)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(43);
		parameter.setSigned(false);
		
		long value = 0;
		Input ISZ= iomodul.getInputs().get(KFEI_INPUT_INDEX.SDIM.getIndex());
		
		value |=ISZ.getTolerancePos_KFEI() << 32;
		value |=ISZ.getToleranceNeg_KFEI();
		
		String pad1 = Long.toBinaryString(value);
	      BigInteger bigInt1 = new BigInteger(pad1, 2);
	      parameter.setBigIntValue(bigInt1);
      parameter.setBigInt(true);
      String pad2 = Long.toBinaryString(value);
      String pad = String.format("%64s", pad2).replace(' ', '0');
		return parameter;
	}

	private AnalogueModuleParameter createSosmToleranceParameter(IOModule iomodul)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(44);
		parameter.setSigned(false);
		
		long value = 0;
		Input IMA= iomodul.getInputs().get(KFEI_INPUT_INDEX.SOSM.getIndex());
		
		value |=IMA.getTolerancePos_KFEI()<< 32;
		value |= IMA.getToleranceNeg_KFEI();

		String pad1 = Long.toBinaryString(value);
	      BigInteger bigInt1 = new BigInteger(pad1, 2);
	      parameter.setBigIntValue(bigInt1);
      parameter.setBigInt(true);
      String pad2 = Long.toBinaryString(value);
      String pad = String.format("%64s", pad2).replace(' ', '0');
		return parameter;
	}

	/**
	 * Builds KFEI parameter 45 from the STO delay times of outputs O1 and O2, with O1 placed by a
	 * shift of 32.
	 */
	private AnalogueModuleParameter createDelayTimeStoParameter(IOModule iomodul)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(45);
		parameter.setSigned(false);
		
		long value = 0;
		Output OSA = iomodul.getOutputs().get(KFEI_OUTPUT_INDEX.O1.getIndex());
		Output OSB = iomodul.getOutputs().get(KFEI_OUTPUT_INDEX.O2.getIndex());
		
		value |=OSA.getDelayTimeSTO()<<32;
		value |=OSB.getDelayTimeSTO();

		String pad1 = Long.toBinaryString(value);
	      BigInteger bigInt1 = new BigInteger(pad1, 2);
	      parameter.setBigIntValue(bigInt1);
      parameter.setBigInt(true);
      String pad2 = Long.toBinaryString(value);
      String pad = String.format("%64s", pad2).replace(' ', '0');
		return parameter;
	}
	/**
	 * Builds KFEI parameter 46 from the SOSM delay time shifted by 32 alone; unlike the other
	 * paired parameters, nothing else is ORed in.
	 */
	private AnalogueModuleParameter createDelayTimeParameter(IOModule iomodul)
	{
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
		parameter.setId(46);
		parameter.setSigned(false);
		
		long value = 0;
		Input ISC = iomodul.getInputs().get(KFEI_INPUT_INDEX.SOSM.getIndex());
		
		value |=ISC.getDelayTime_KFEI() <<32;
		
		String pad1 = Long.toBinaryString(value);
	      BigInteger bigInt1 = new BigInteger(pad1, 2);
	      parameter.setBigIntValue(bigInt1);
      parameter.setBigInt(true);
      String pad2 = Long.toBinaryString(value);
      String pad = String.format("%64s", pad2).replace(' ', '0');
		return parameter;
	}	
}
