package com.dravera.pas.hwconfig.model.util;

import com.dravera.pas.hwconfig.model.Module;

import org.eclipse.emf.ecore.EObject;

/**
 * Dispatches a module to the <code>caseXXX</code> method that matches
 * its device id. Unknown device ids are handled by {@link #defaultCase()}.
 */
public class HwconfigModuleSwitch<T> {
	/**
	 * An optional context object for the switch.
	 */
	protected EObject context;

	/**
	 * Creates an instance of the switch.
	 */
	public HwconfigModuleSwitch() {
	}

	/**
	 * Creates an instance of the switch and sets the context for it.
	 */
	public HwconfigModuleSwitch(EObject e) {
		// Stored for subclasses; this class never reads it.
		this.context = e;
	}

	/**
	 * Calls the <code>caseXXX</code> method for the device id of the module.
	 * @return the result of the called <code>caseXXX</code> method.
	 */
	public T doSwitch(Module module) {
		// Only the device id drives the dispatch. The case methods take no arguments, so a
		// subclass that needs the module must keep it itself. A null module throws
		// NullPointerException here.
		return doSwitch(module.getMetaData().getDeviceId());
	}

	/**
	 * Calls the <code>caseXXX</code> method for the given device id.
	 */
	protected T doSwitch(int deviceId) {
		// Labels are decimal, while the ids in HwconfigDeviceIDUtils are hex. For example, 560 is
		// 0x230 (is16DIModule), 3872 is 0xF20 and 3876 is 0xF24 (isKFEIModule), and 10 is 0xA
		// (isSTPDModule). An id with no label, such as 3074 (0xC02, isBSWModule), goes to
		// defaultCase. Each label must be unique or the class will not compile.
		switch (deviceId) {
			case 3875 :
				return caseKFFAUP();
			case 3874 :
				return caseKFFAUB();
			case 2816 :
				return caseEFAIU();
			case 2832 :
				return caseEFAII();
			// 2817 and 2833 reach their own V2 methods, so overriding only caseEFAIU or caseEFAII
			// leaves the V2 ids on the default result.
			case 2817 :
				return caseEFAIU_V2();
			case 2833 :
				return caseEFAII_V2();
			case 3841 :
				return caseEFPVMU();
			case 3857 :
				return caseEFPVMI();
			case 1584 :
				return caseKS8DI8DO();
			case 560 :
				return caseKS16DI();
			case 1072 :
				return caseKS16DO();
			case 512 :
				return caseES4DI();
			case 528 :
				return caseES4DID();
			case 1041 :
				return caseES4DOD();
			case 1040 :
				return caseES2DO2D();
			case 10 :
				return caseESPDD();
			case 2561 :
				return caseEF2DI60();
			case 1025 :
				return caseES4DO();
			case 1024 :
				return caseES2DO2();
			case 1028 :
				return caseES2DOR2();
			case 1027 :
				return caseES2DOR10();
			case 800 :
				return caseESSSI();
			// 801 (0x321) and 804 (0x324) are the two ids isINCModule accepts; 802 is not one of
			// them.
			case 801 :
				return caseESINC();
			case 802 :
				return caseESINC24V();
			case 3585 :
				return caseKFFCU();
			case 803 :
				return caseEFSSI();
			case 804 :
				return caseEFINC();
			case 784 :
				return caseES2AIISE();
			case 768 :
				return caseES2AIU();
			case 771 :
				return caseES2AIRTD();
			case 772 :
				return caseES2AITC();
			case 769 :
				return caseES4AIU();
			case 1281 :
				return caseES4AOU();
			case 1280 :
				return caseES2AOU();
			case 1296 :
				return caseES2AOI();
			case 1825 :
				return caseES485();
			case 1824 :
				return caseES232();
			case 3072 :
				return caseEF2DO2();
			case 3075 :
				return caseEF2DOR8();
			case 3073 :
				return caseEF4DO();
			case 2560 :
				return caseEF4DI();
			case 3584 :
				return caseEFDIOZ();
			case 3872 :
				return caseKFEI();
			case 3876 :
				return caseKFEICV();
			default:
				return defaultCase();
		}
	}

	/**
	 * Returns the result for a module with an unknown device id.
	 * This implementation returns null.
	 */
	public T defaultCase() {
		// Every caseXXX method here delegates to this one, so overriding only defaultCase sets the
		// result for all ids, known or not. Unless it is overridden, callers must be ready for
		// null.
		return null;
	}

	/**
	 * Returns the result for a '<em>KFFAUP</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseKFFAUP() {
		// Override per module type; the return value becomes the result of doSwitch.
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>KFFAUB</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseKFFAUB() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>EFAIU</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseEFAIU() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>EFAII</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseEFAII() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>EFAIU V2</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseEFAIU_V2() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>EFAII V2</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseEFAII_V2() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>EFPVMU</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseEFPVMU() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>EFPVMI</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseEFPVMI() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>KS8 DI8 DO</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseKS8DI8DO() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>KS16 DI</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseKS16DI() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>KS16 DO</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseKS16DO() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES4DI</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES4DI() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES4DID</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES4DID() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES4DOD</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES4DOD() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES2 DO2 D</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES2DO2D() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ESPDD</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseESPDD() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>EF2 DI60</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseEF2DI60() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES4DO</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES4DO() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES2 DO2</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES2DO2() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES2 DOR10</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES2DOR10() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES2 DOR2</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES2DOR2() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ESSSI</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseESSSI() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ESINC</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseESINC() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ESINC24 V</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseESINC24V() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>KFFCU</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseKFFCU() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>EFSSI</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseEFSSI() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>EFINC</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseEFINC() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES2 AIISE</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES2AIISE() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES2 AIU</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES2AIU() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES2 AIRTD</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES2AIRTD() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES2 AITC</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES2AITC() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES4 AIU</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES4AIU() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES4 AOU</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES4AOU() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES2 AOU</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES2AOU() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES2 AOI</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES2AOI() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES485</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES485() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>ES232</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseES232() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>EF2 DO2</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseEF2DO2() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>EF2 DOR8</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseEF2DOR8() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>EF4 DO</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseEF4DO() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>EF4 DI</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseEF4DI() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>EFDIOZ</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseEFDIOZ() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>KFEI</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseKFEI() {
		return defaultCase();
	}

	/**
	 * Returns the result for a '<em>KFEICV</em>' module.
	 * This implementation returns {@link #defaultCase()}.
	 */
	public T caseKFEICV() {
		return defaultCase();
	}

} //HwconfigModuleSwitch
