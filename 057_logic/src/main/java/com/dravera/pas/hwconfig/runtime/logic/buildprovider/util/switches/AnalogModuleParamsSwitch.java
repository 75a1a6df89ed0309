package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.switches;

import com.dravera.pas.hwconfig.model.FCUModuleModeType;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.PulseStretchType;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleParameter;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;

import java.math.BigInteger;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Packs the module settings of the supported module types into numeric parameters with fixed ids
 * and bit layouts.
 */
public class AnalogModuleParamsSwitch extends HwconfigModuleSwitch<EList<AnalogueModuleParameter>> {

	/**
	 * part of implementation of a switch statement for the different analogue I/O
	 * modules in order to identify the parameter.
	 */

	/**
	 * Constructor
	 * 
	 * @param module the I/O module whose parameters are built
	 */
	public AnalogModuleParamsSwitch(IOModule module) {
		super(module);
	}

	/**
	 * KFFAUP
	 */
	@Override
	public EList<AnalogueModuleParameter> caseKFFAUP() {
		return createFastOffAndIpParameters((IOModule) this.context);
	
	}

	/**
	 * KFFAUB
	 */
	@Override
	public EList<AnalogueModuleParameter> caseKFFAUB() {
		return createFastOffAndIpParameters((IOModule) this.context);
	
	}

	/**
	 * KFFCU
	 */
	@Override
	public EList<AnalogueModuleParameter> caseKFFCU() {
		IOModule module = (IOModule) this.context;
		EList<AnalogueModuleParameter> parameterList;
		// Pulse-stretch mode selects parameter id 51 and every other mode selects id 48. A null
		// mode throws here.
		if (module.getFcuModuleMode().equals(FCUModuleModeType.PULSE_STRETCH_MODE)) {
			parameterList = createPulseStretchParameters(module);
		} else {
			parameterList = createBitMaskParameters(module);
		}
		return parameterList;
	}

	/**
	 * Create the fast off parameters and the IP address parameter
	 * 
	 * @param ioModule - the IOModule containing Hwconfig data
	 * @return A list of analogue module parameters
	 */
	private EList<AnalogueModuleParameter> createFastOffAndIpParameters(IOModule ioModule) {
		EList<AnalogueModuleParameter> parameterList = new BasicEList<AnalogueModuleParameter>();
	
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
	
		BigInteger intermediateResult = null;
		// Fast off settings
		long resultLong = 0;
	
		// Parameter id 49 is a 48-bit value. Its bit layout is built up step by step below.
		parameter.setId(49);
		parameter.setSigned(false);
	
		//Fast switch off bits
		for (int idx = 0; idx < ioModule.getOutputs().size(); idx++) {
			if (ioModule.getOutputs().get(idx).isFastSwitchOffEnabled()) {
				resultLong |= (long) (Math.pow(2, 40 + idx));
			}
			if (idx == 3) {
				break;
			}
		}
	
		//Enable bits for the Outputs - bits 36 - 37
		Output outputPNP = ioModule.getOutputs().get(0);
		Output outputNPN = ioModule.getOutputs().get(1);
		if (outputPNP.isActivated()) {
			resultLong |= (long) (Math.pow(2, 36));
		}
		if (outputNPN.isActivated()) {
			resultLong |= (long) (Math.pow(2, 37));
		}
	
		// OnTest bits - bits 32 - 33, OffTest - bits 34 to 35
		outputPNP = ioModule.getOutputs().get(2);
		outputNPN = ioModule.getOutputs().get(3);
		if (outputPNP.isOnTest()) {
			resultLong |= (long) (Math.pow(2, 32));
		}
		if (outputNPN.isOnTest()) {
			resultLong |= (long) (Math.pow(2, 33));
		}
		if (outputPNP.isOffTest()) {
			resultLong |= (long) (Math.pow(2, 34));
		}
		if (outputNPN.isOffTest()) {
			resultLong |= (long) (Math.pow(2, 35));
		}
	
		//Input switch settings
		for (int idx = 0; idx < ioModule.getInputs().size(); idx++) {
			Input input = ioModule.getInputs().get(idx);
			if (input.isInternal()) {
			//internal edges are not used
			} else {
	
			//Switch type bits from bit 16
			resultLong |= (long) input.getSwitchType().getValue() << 16 + idx;
	
			//Testpulse settings - TP1 from bit 24, TP2 from bit 28
			switch (input.getTestPulse().getValue()) {
				// TP1 sets bit 24 + idx and TP2 sets bit 28 + idx. For example, input 1 on TP2
				// sets bit 29. Any other value sets nothing.
				case 1:
					resultLong |= (long) (Math.pow(2, 24 + idx));
					break;
				case 2:
					resultLong |= (long) (Math.pow(2, 28 + idx));
					break;
				default:
					break;
				}
			}
	
		}
	
		// Filter times from bit 8
		resultLong |= (long) ioModule.getFilterTimeI00ToI03().getValue() << 8;
	
		// Receiver position bit - bit 4
		if (ioModule.isReceiverPosition()) {
		resultLong |= (long) Math.pow(2, 4);
		}
	
		// Overrun distance for the Protection Area bits 0 - 3
		resultLong |= ioModule.getOverRunDistanceForProtectionArea().getValue();
	
		intermediateResult = new BigInteger(Long.valueOf(resultLong).toString());
	
		parameter.setParameter48BitValue(intermediateResult);
		parameter.setParameter48Bit(true);
	
		parameterList.add(parameter);
	
		//IP Address
		String ipAddress = ioModule.getIPAddress();
	
		AnalogueModuleParameter ipParameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
	
		// The pattern escapes the dot because split takes a regex. More than four parts overflows
		// intArray, fewer leave zero octets, and a non-numeric part throws NumberFormatException.
		String[] stringArray = ipAddress.split("\\.");
	
		int[] intArray = new int[4];
		int i = 0;
		resultLong = 0;
	
		for (String s : stringArray) {
			intArray[i++] = Integer.parseInt(s);
		}
		// Octets are packed most significant first. For example, octets 1, 2, 3, 4 give
		// 0x01020304.
		resultLong |= ((long) intArray[0]) << 24 | ((long) intArray[1]) << 16 | ((long) intArray[2]) << 8 | ((long) intArray[3]);
	
		ipParameter.setId(50);
		ipParameter.setSigned(false);
		ipParameter.setLongIntValue(resultLong);
		ipParameter.setLongInt(true);
		parameterList.add(ipParameter);
	
		return parameterList;
	}

	/**
	 * Create the FCU bit mask module parameters. 
	 * 
	 * @param ioModule - the IOModule containing Hwconfig data
	 * @return EList<AnalogueModuleParameter> - a list of module parameters attached to the module
	 */
	private EList<AnalogueModuleParameter> createBitMaskParameters(IOModule ioModule) {
		EList<AnalogueModuleParameter> parameterList = new BasicEList<AnalogueModuleParameter>();
	
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
	
		BigInteger intermediateResult = null;
		// Fast off settings
		long resultLong = 0;
	
		// Parameter id 48 is passed as a BigInteger value.
		parameter.setId(48);
		parameter.setSigned(false);
	
		//Fast switch off bits
		for (int idx = 0; idx < ioModule.getOutputs().size(); idx++) {
			if (ioModule.getOutputs().get(idx).isFastSwitchOffEnabled()) {
				resultLong |= (long) (Math.pow(2, 56 + idx));
			}
			if (idx == 3) {
				break;
			}
		}
	
		int inputTPBitMap = 0;
		int inputNTPBitMap = 0;
	
		//Input switch settings
		for (int idx = 0; idx < ioModule.getInputs().size(); idx++) {
			Input input = ioModule.getInputs().get(idx);
	
			//Switch type bits from bit 16
			resultLong |= (long) (input.getSwitchType().getValue() << 16 + idx);
	
			//Testpulse settings - one bit per input in the TP1 and TP2 bit maps
			switch (input.getTestPulse().getValue()) {
				case 1:
					// One bit per input index. Bits 14 and 15 are reserved for the test flags of
					// outputs 2 and 3 below.
					inputTPBitMap |= (long) Math.pow(2, idx);
					break;
				case 2:
					inputNTPBitMap |= (long) Math.pow(2, idx);
					break;
				default:
					break;
			}
			//at most 12 inputs
			if (idx == 11) {
				break;
			}
		}
	
		//Bits of TP1 test pulse test
		Output outputPNP = ioModule.getOutputs().get(2);
		Output outputNPN = ioModule.getOutputs().get(3);
		if (outputPNP.isOnTest()) {
			inputTPBitMap |= (long) Math.pow(2, 14);
		}
		if (outputNPN.isOnTest()) {
			inputTPBitMap |= (long) Math.pow(2, 15);
		}
	
		//Bits of NTP2 test pulse test
		if (outputPNP.isOffTest()) {
			inputNTPBitMap |= (long) Math.pow(2, 14);
		}
	
		if (outputNPN.isOffTest()) {
			inputNTPBitMap |= (long) Math.pow(2, 15);
		}
	
		// The TP1 map goes byte-swapped to bits 40 to 55, and the NTP map byte-swapped to bits 24
		// to 39. For example, TP1 on input 0 plus on-test of output 2 gives 0x4001, swapped to
		// 0x0140.
		int intermediateIntResult = swapHighLowBytes(inputTPBitMap);
	
		resultLong |= (((long) intermediateIntResult << 40) | 0x0);
	
		intermediateIntResult = swapHighLowBytes(inputNTPBitMap);
	
		resultLong |= (((long) intermediateIntResult << 24) | 0x0);
	
		//Filter times
		resultLong |= (long) ioModule.getFilterTimeI00toI07().getValue() << 8 | (long) ioModule.getFilterTimeI08ToI11().getValue();
	
		// Going through the binary string reads the long as unsigned, so a set bit 63 becomes a
		// positive BigInteger.
		String resultBin = Long.toBinaryString(resultLong);
	
		intermediateResult = new BigInteger(resultBin, 2);
		parameter.setBigIntValue(intermediateResult);
		parameter.setBigInt(true);
	
		parameterList.add(parameter);
	
		return parameterList;
	}

	/**
	 * Create the FCU pulse module parameters. 
	 * 
	 * @param ioModule - the IOModule containing Hwconfig data
	 * @return EList<AnalogueModuleParameter> - a list of module parameters attached to the module
	 */
	private EList<AnalogueModuleParameter> createPulseStretchParameters(IOModule ioModule) {
		EList<AnalogueModuleParameter> parameterList = new BasicEList<AnalogueModuleParameter>();
	
		AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();
	
		BigInteger intermediateResult = null;
		long resultLong = 0;
	
		parameter.setId(51);
		parameter.setSigned(false);
	
		//Stretch status bits -  bits 56 - 63
		for (int idx = 0; idx < ioModule.getInputs().size(); idx++) {
			if (!ioModule.getInputs().get(idx).getPulseStretching().equals(PulseStretchType.OFF)) {
				// Stretch flags for inputs 0 to 7 go to bits 56 to 63. Input 7 sets bit 63 and
				// makes resultLong negative.
				resultLong |= 1L << 56 + idx;
			}
			//8 inputs
			if (idx == 7) {
				break;
			}
		}
	
		int inputTPBitMap = 0;
		int inputNTPBitMap = 0;
	
		//Input switch settings
		for (int idx = 0; idx < ioModule.getInputs().size(); idx++) {
			Input input = ioModule.getInputs().get(idx);
	
			//Testpulse settings - one bit per input in the TP1 and TP2 bit maps
			switch (input.getTestPulse().getValue()) {
				case 1:
					inputTPBitMap |= (long) Math.pow(2, idx);
					break;
				case 2:
					inputNTPBitMap |= (long) Math.pow(2, idx);
					break;
				default:
				break;
			}
			//at most 12 inputs
			if (idx == 11) {
				break;
			}
		}
	
		//Bits of TP1 test pulse test
		Output outputPNP = ioModule.getOutputs().get(2);
		Output outputNPN = ioModule.getOutputs().get(3);
		if (outputPNP.isOnTest()) {
			inputTPBitMap |= (long) Math.pow(2, 14);
		}
		if (outputNPN.isOnTest()) {
			inputTPBitMap |= (long) Math.pow(2, 15);
		}
	
		//Bits of NTP2 test pulse test
		if (outputPNP.isOffTest()) {
			inputNTPBitMap |= (long) Math.pow(2, 14);
		}
	
		if (outputNPN.isOffTest()) {
			inputNTPBitMap |= (long) Math.pow(2, 15);
		}
	
		int intermediateIntResult = swapHighLowBytes(inputTPBitMap);
	
		resultLong |= (((long) intermediateIntResult << 40) | 0x0);
	
		intermediateIntResult = swapHighLowBytes(inputNTPBitMap);
	
		resultLong |= (((long) intermediateIntResult << 24) | 0x0);
	
		//Filter times from bit 8
		resultLong |= (long) ioModule.getFilterTimeI00ToI11().getValue() << 8;
	
		//Stretch times from bit 0
		resultLong |= (long) ioModule.getPulseStretchingTimeI00ToI07().getValue() << 0;
	
		String resultBin = Long.toBinaryString(resultLong);
	
		// Parsing the unsigned binary string keeps bit 63 as a positive value instead of a sign.
		intermediateResult = new BigInteger(resultBin, 2);
		parameter.setBigIntValue(intermediateResult);
		parameter.setBigInt(true);
	
		parameterList.add(parameter);
	
		return parameterList;
	}

	/**
	 * Swaps the two bytes of a 16-bit value, so it expects an input from 0 to 0xFFFF. For example,
	 * 0x4001 gives 0x0140.
	 */
	private int swapHighLowBytes(int in) {
		//pad with zeroes
		String possiblyShortIn = Integer.toBinaryString(in);
	
		// Left-pads with zeros to 16 digits so both substrings are exactly 8 bits.
		String stringIn = String.format("%16s", possiblyShortIn).replace(' ', '0');
	
		//swap
		String firstByte = stringIn.substring(0, 8);
		String secondByte = stringIn.substring(8, 16);
		String swapped = secondByte + firstByte;
	
		//parse back to int
		return Integer.parseInt(swapped, 2);
	}



}
