package com.dravera.pas.hwconfig.model.util;

import com.dravera.pas.hwconfig.model.Module;

import org.eclipse.emf.ecore.EObject;

/**
 * Dispatches a module to the <code>caseXXX</code> method of its module type,
 * determined by the device id. Unknown device ids yield null.
 */
public class HwconfigModuleTypeSwitch<T> {
	/**
	 * An optional context object for the switch.
	 */
	protected EObject context;

	/**
	 * Creates an instance of the switch.
	 */
	public HwconfigModuleTypeSwitch() {
	}

	/**
	 * Creates an instance of the switch and sets the context for it.
	 */
	public HwconfigModuleTypeSwitch(EObject e) {
		this.context = e;
	}

	/**
	 * Calls the <code>caseXXX</code> method for the module type of the module.
	 * 
	 * @return the result of the called <code>caseXXX</code> method, or null
	 *         for an unknown device id.
	 */
	public T doSwitch(Module module) {
		// Dispatches by device id like HwconfigModuleSwitch, but several ids share one type
		// method.
		return doSwitch(module.getMetaData().getDeviceId());
	}

	/**
	 * Calls the <code>caseXXX</code> method for the module type of the given device id.
	 */
	protected T doSwitch(int deviceId) {
		// For example, 512, 528 and 560 all go to caseSTDigitalInputModule. Ids with no label,
		// such as 10 or 3074, return null directly, and there is no defaultCase hook to override.
		switch (deviceId) {
			case 528 :
			case 512 :
			case 560 :
				return caseSTDigitalInputModule();
			case 1072 :
			case 1041 :
			case 1040 :
			case 1024:
			case 1027:
			case 1028:
			case 1025:
				return caseSTDigitalOutputModule();
			case 1584 :
				return caseKS8DI8DO();
			case 784 :
			case 768 :
			case 769 :
				return caseSTAnalogInputModule();
			case 1281 :
			case 1280:
			case 1296:
				return caseSTAnalogOutputModule();
			case 800 :
			case 803 :
				return caseSTAnalogSSIModule();
			case 801:
				return caseSTAnalogINCModule();
			case 804 :	
				return caseFSAnalogINCModule();
			case 771 :	
				return caseSTAnalogRTDInputModule();
			case 772 :	
				return caseSTAnalogTCInputModule();
			case 1824 :
			case 1825 :
				return caseSTAnalogSerialModule();
			case 802:
				return caseSTAnalogINC24VModule();
			case 2561 :
			case 2560 :
				return caseFSDigitalInputModule();
			case 3072 :
			case 3073:
			case 3075:
				return caseFSDigitalOutputModule();
			case 2832 :
			case 2816 :
			case 2833 :
			case 2817 :
				return caseFSAnalogModule();
			case 3584:
				return caseFSDigitalDIOZ();
			case 3585:
				return caseKFFCU();
			case 3874:
				return caseKFFAUB();
			case 3875:
				return caseKFFAUP();
			case 3841:
			case 3857:
				return caseFSAnalogPVMModule();
			case 3876:
				return caseKFEICV();
			case 3872:
				return caseKFEI();
			default:
				return null;
		}
	}

	/**
	 * Each case method returns null and none delegates to a shared default, so a subclass must
	 * override every type it wants handled.
	 */
	public T caseKFEICV() {
		return null;
	}
	
	public T caseKFEI() {
		return null;
	}

	public T caseSTDigitalInputModule() {
		return null;
	}

	public T caseSTDigitalOutputModule() {
		return null;
	}

	public T caseSTAnalogInputModule() {
		return null;
	}
	
	public T caseSTAnalogOutputModule() {
		return null;
	}
	
	public T caseSTAnalogSSIModule() {
		return null;
	}

	public T caseSTAnalogINCModule() {
		return null;
	}
	
	public T caseFSAnalogINCModule() {
		return null;
	}
	
	public T caseSTAnalogRTDInputModule() {
		return null;
	}
	
	public T caseSTAnalogTCInputModule() {
		return null;
	}
	
	public T caseSTAnalogINC24VModule() {
		return null;
	}
	
	public T caseFSDigitalDIOZ() {
		return null;
	}
	
	public T caseKS8DI8DO() {
		return null;
	}
	
	public T caseKFFCU() {
		return null;
	}
	
	public T caseKFFAUB() {
		return null;
	}
	
	public T caseKFFAUP() {
		return null;
	}
	
	public T caseFSDigitalInputModule() {
		return null;
	}
	
	public T caseFSDigitalOutputModule() {
		return null;
	}

	public T caseSTAnalogSerialModule() {
		return null;
	}
	
	public T caseFSAnalogModule() {
		return null;
	}
	
	public T caseFSAnalogPVMModule() {
		return null;
	}

} // HwconfigModuleTypeSwitch
