/*
 * Classifies integer device ids by testing single bits and by comparing them with fixed ids. Bit 8
 * (mask 256) splits analogue from digital, bit 11 (mask 2048) splits FS from ST, and bits 9 and 10
 * flag inputs and outputs. Bit 7 makes the ST and FS tests throw. The compound predicates chain
 * these tests with short-circuit &&, so the order of the calls decides whether an id with bit 7
 * set throws or yields false.
 */
package com.dravera.pas.hwconfig.model.util;

public class HwconfigDeviceIDUtils {

	/**
	 * Digital means bit 8 is clear, so every id is exactly one of digital or analogue; 0x230 (560)
	 * has bit 8 clear and is digital.
	 */
	public static boolean isDigitalModule(int deviceID) {
		final int MASK = (int) Math.pow(2, 8);
		boolean set = ((deviceID & MASK) == MASK);
		return !set;
	}
	public static boolean isAnalogueModule(int deviceID) {
		final int MASK = (int) Math.pow(2, 8);
		boolean set = ((deviceID & MASK) == MASK);		
		return set;
	}

	/**
	 * Throws IllegalArgumentException when bit 7 (128) is set; otherwise ST means bit 11 is clear,
	 * the exact opposite of isFSModule for the same id.
	 */
	public static boolean isSTModule(int deviceID) {
		final int MASK = (int) Math.pow(2, 7);
		boolean set = ((deviceID & MASK) == MASK);
		if(set) {
			throw new IllegalArgumentException("The device id is unknown - " + deviceID);
		}
		final int MASK2 = (int) Math.pow(2, 11);
		boolean set2 = ((deviceID & MASK2) == MASK2);
		return !set2;
	}
	public static boolean isSTIOModule(int deviceID) {
		if(isSTModule(deviceID) && hasIO(deviceID)) {
			return true;
		}
		return false;
	}

	/**
	 * For 0xa01 (2561 = 2048 + 512 + 1) bit 11 is set, so the id is FS.
	 */
	public static boolean isFSModule(int deviceID) {
		final int MASK = (int) Math.pow(2, 7);
		boolean set = ((deviceID & MASK) == MASK);
		if(set) {
			throw new IllegalArgumentException("The device id is unknown - " + deviceID);
		}
		final int MASK2 = (int) Math.pow(2, 11);
		boolean set2 = ((deviceID & MASK2) == MASK2);
		return set2;
	}
	/**
	 * 3074 is 0xc02 = 2048 + 1024 + 2, which is FS, digital and has outputs, so it passes
	 * isFSDigitalIOBSWModule but is excluded from isFSDigitalIOModule.
	 */
	public static boolean isBSWModule(int deviceID) {
		if(deviceID == 3074) {
			return true;
		}
		return false;
	}
	public static boolean isINCModule(int deviceID) {
		if(deviceID == 0x324 || deviceID == 0x321) {
			return true;
		}
		return false;
	}
	
	public static boolean isSTPDModule(int deviceID) { 
		if (deviceID == 0xa) {
			return true;
		}
		return false;
	}
	
	public static boolean is2DI60Module(int deviceID) {
		if (deviceID == 0xa01) {
			return true;
		}
		return false;
	}

	public static boolean is16DIModule(int deviceID) {
		if (deviceID == 0x230) {
			return true;
		}
		return false;
	}

	public static boolean is16DOModule(int deviceID) {
		if (deviceID == 0x430) {
			return true;
		}
		return false;
	}

	public static boolean is8DI8DOModule(int deviceID) {
		if (deviceID == 0x630) {
			return true;
		}
		return false;
	}

	public static boolean isFSIOModule(int deviceID) {
		if(isFSModule(deviceID) && hasIO(deviceID)) {
			return true;
		}
		return false;
	}

	/**
	 * isDigitalModule runs first, so an analogue id with bit 7 set, such as 0x180, returns false
	 * without reaching the throwing isSTModule, while a digital id with bit 7 set, such as 0x80,
	 * throws.
	 */
	public static boolean isSTDigitalModule(int deviceID) {
		if (isDigitalModule(deviceID) && isSTModule(deviceID)) {
			return true;
		}
		return false;
	}
	public static boolean isSTDigitalIOModule(int deviceID) {
		if(isDigitalModule(deviceID) && isSTModule(deviceID) && hasIO(deviceID)) {
			return true;
		}
		return false;
	}
	public static boolean isFCUModule(int deviceID) {
		if (deviceID == 0xe01) {
			return true;
		}
		return false;
	}

	public static boolean isKFEIModule(int deviceID) {
		if (deviceID == 0xf20 || deviceID == 0xf24) {
			return true;
		}
		return false;
	}
	
	public static boolean isFAUModule(int deviceID) {
		if (deviceID == 0xf22 || deviceID == 0xf23) {
			return true;
		}
		return false;
	}
	
	public static boolean isEFAIModule(int deviceID) {
		if (deviceID == 0xb10 || deviceID == 0xb00) {
			return true;
		}
		return false;
	}
	

	public static boolean isFSDigitalModule(int deviceID) {
		if (isDigitalModule(deviceID) && isFSModule(deviceID)) {
			return true;
		}
		return false;
	}
	public static boolean isFSDigitalIOBSWModule(int deviceID) {
		if(isDigitalModule(deviceID) && isFSModule(deviceID) && hasIO(deviceID)) {
			return true;
		}
		return false;
	}
	public static boolean isFSDigitalIOModule(int deviceID) {
		if(isDigitalModule(deviceID) && isFSModule(deviceID) && hasIO(deviceID) && !isBSWModule(deviceID)) {
			return true;
		}
		return false;
	}
	/**
	 * Excludes 0xa01, which otherwise passes every FS digital IO test through its input bit 9.
	 */
	public static boolean isFSDigitalIOModuleWithTestPulse(int deviceID) {
		if(isFSDigitalIOModule(deviceID) && ! is2DI60Module(deviceID)) {
			return true;
		}
		return false;
	}

	public static boolean isSTAnalogueModule(int deviceID) {
		if (isAnalogueModule(deviceID) && isSTModule(deviceID)) {
			return true;
		}
		return false;
	}
	
	public static boolean isSTAnalogueIOModule(int deviceID) {
		if(isAnalogueModule(deviceID) && isSTModule(deviceID) && hasIO(deviceID)) {
			return true;
		}
		return false;
	}
	
	public static boolean isFSAnalogueModule(int deviceID) {
		if (isAnalogueModule(deviceID) && isFSModule(deviceID)) {
			return true;
		}
		return false;
	}
	
	public static boolean isFSAnalogueIOModule(int deviceID) {
		if(isAnalogueModule(deviceID) && isFSModule(deviceID) && hasIO(deviceID)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Checks the two PVM ids directly instead of calling isFSModule, so bit 7 never causes a throw
	 * here; 0xf01 and 0xf11 both have bits 8 and 9 set and pass.
	 */
	public static boolean isPVMAnalogueIOModule(int deviceID) {
		if (isAnalogueModule(deviceID) && isPVMModule(deviceID) &&
				hasIO(deviceID)) {
			return true;
		}
		return false;
	}

	public static boolean isPVMModule(int deviceID) {
		if (deviceID == 0xf11 || deviceID == 0xf01) {
			return true;
		}
		return false;
	}
	
	/**
	 * The four literals are all zero, so only device id 0 is passive.
	 */
	public static boolean isPassiveModule(int deviceID) {
		if (deviceID == 0x000 || deviceID == 0x0000 
				|| deviceID == 0x00000 || deviceID == 0x000000) {
			return true;
		}
		return false;
	}
	/**
	 * True when bit 9 or bit 10 is set, plus the two ids that hasOutputs accepts directly.
	 */
	public static boolean hasIO(int deviceID) {
		if(hasInputs(deviceID) || hasOutputs(deviceID)) {
			return true;
		}
		return false;
	}

	public static boolean hasInputs(int deviceID) {
		final int MASK = (int) Math.pow(2, 9);
		boolean set = ((deviceID & MASK) == MASK);
		return set;
	}
	/**
	 * 0x321 (801) and 0x324 (804) have bit 10 clear, so without this check they would report no
	 * outputs; both have bit 9 set, so hasIO is true for them either way.
	 */
	public static boolean hasOutputs(int deviceID) {
		if (deviceID == 0x321 || deviceID == 0x324) { // INC modules always have outputs
			return true;
		}
		final int MASK = (int) Math.pow(2, 10);
		boolean set = ((deviceID & MASK) == MASK);
		return set;
	}
	public static boolean isEF4DIModule(int deviceID) {
		if(deviceID == 0xa00) {
			return true;
		}
		return false;
	}
	public static boolean isEFDIOZModule(int deviceID) {
		if(deviceID == 0xe00) {
			return true;
		}
		return false;
	}	
}
