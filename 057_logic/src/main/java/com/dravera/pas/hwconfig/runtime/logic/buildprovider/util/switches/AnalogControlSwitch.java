/*
 * Builds the list of control-data unions that one I/O point contributes for its analogue module
 * type. The inherited switch picks a case method by module type, and each case returns a fresh
 * list. Every entry carries its slot index through setU8NoOfData and a typed value. The cases use
 * four builders: one reads the control variables from the point's structures, two give fixed
 * zeroed layouts of four or two slots, and the counter-input cases compute a single control byte
 * from the point's settings. The point comes from the inherited context and is cast to IOPoint or
 * Input as each case needs.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.switches;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.INCFunctionType;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeBasicTypesUtil;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class AnalogControlSwitch extends HwconfigModuleSwitch<EList<AnalogueDataUnion>> {

	/**
	 * part of implementation of a switch statement for the different analogue I/O
	 * modules in order to identify the process command data.
	 */

	/**
	 * Constructor
	 * 
	 * @param point the I/O point whose control data is built
	 */
	public AnalogControlSwitch(IOPoint point) {
		// The superclass receives the point, and every case later reads it back through the
		// inherited context field.
		super(point);
	}

	/**
	 * ES2AOI
	 */
	@Override
	public EList<AnalogueDataUnion> caseES2AOI() {
		// ES2AOI shares the structure-driven builder with ES2AOU, ES4AOU, EFAII, EFAIU, EFPVMI and
		// EFPVMU, so its layout follows the project's process image, not a fixed table.
		return createControlUnionsFromStructures();
	}

	/**
	 * KFEI
	 */
	@Override
	public EList<AnalogueDataUnion> caseKFEI() {
		// KFEI gets four zeroed slots: two 8-bit entries at slots 0 and 1, then two 16-bit entries
		// at slots 2 and 3.
		return createFourSlotUnions();
	}

	/**
	 * KFEICV
	 */
	@Override
	public EList<AnalogueDataUnion> caseKFEICV() {
		// KFEICV uses a separate builder, but that builder currently returns the same four entries
		// as the KFEI builder.
		return createFourSlotUnionsKfeicv();
	}

	/**
	 * ES2AOU
	 */
	@Override
	public EList<AnalogueDataUnion> caseES2AOU() {
		return createControlUnionsFromStructures();
	}

	/**
	 * ES4AOU
	 */
	@Override
	public EList<AnalogueDataUnion> caseES4AOU() {
		return createControlUnionsFromStructures();
	}

	/**
	 * EFINC
	 */
	@Override
	public EList<AnalogueDataUnion> caseEFINC() {
		// EFINC delegates to ESINC, so both module types produce an identical one-byte control
		// list.
		return caseESINC();
	}

	/**
	 * ESINC
	 */
	@Override
	public EList<AnalogueDataUnion> caseESINC() {
		EList<AnalogueDataUnion> unionList = new BasicEList<AnalogueDataUnion>();
		AnalogueDataUnion analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		// The cast requires the point to be an Input, and any other IOPoint subtype throws a
		// ClassCastException here.
		Input input = (Input) this.context;
	
		// control byte 0
		analogueDataUnion.setU8NoOfData(0);
		// The byte starts at zero, and bit 0 is never set by this method.
		int byteOfControl = 0x0;
	
		if (input.getPeriodMeasuringLatchFunctioning() == INCFunctionType.EXT_LATCH_FUNCTION) {
			// The external latch function sets bit 1 (value 2).
			byteOfControl += (int) (Math.pow(2, 1));
		}
		if (input.isCounterMode()) {
			// Counter mode sets bit 2 (value 4), so with both options on the byte is 2 + 4 = 6,
			// and with neither it stays 0.
			byteOfControl += (int) (Math.pow(2, 2));
		}
		// The whole byte is stored as one 8-bit value in slot 0, so the list always holds exactly
		// one entry.
		analogueDataUnion.setU8Data(byteOfControl);
		unionList.add(analogueDataUnion);
	
		return unionList;
	}

	/**
	 * ESINC24V
	 */
	@Override
	public EList<AnalogueDataUnion> caseESINC24V() {
		EList<AnalogueDataUnion> unionList = new BasicEList<AnalogueDataUnion>();
		AnalogueDataUnion analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		// This case computes the same byte as caseESINC, bit for bit: latch function gives bit 1
		// and counter mode gives bit 2.
		Input input = (Input) this.context;
	
		// control byte 0
		analogueDataUnion.setU8NoOfData(0);
		int byteOfControl = 0x0;
	
		if (input.getPeriodMeasuringLatchFunctioning() == INCFunctionType.EXT_LATCH_FUNCTION) {
			byteOfControl += (int) (Math.pow(2, 1));
		}
		if (input.isCounterMode()) {
			byteOfControl += (int) (Math.pow(2, 2));
		}
		analogueDataUnion.setU8Data(byteOfControl);
		unionList.add(analogueDataUnion);
	
		return unionList;
	}

	/**
	 * Creates  union list for a module with four slots relevant for process command data
	 * 
	 * @return AnalogueDataUnion A list of union members
	 */
	private EList<AnalogueDataUnion> createFourSlotUnions() {

		AnalogueDataUnion analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		EList<AnalogueDataUnion> unionList = new BasicEList<AnalogueDataUnion>();

		//control slots:
		//[0] Flags
		//[1] RFU
		//[2-3] TSO
		analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		analogueDataUnion.setU8NoOfData(0);
		analogueDataUnion.setU8Data(0x00);
		unionList.add(analogueDataUnion);

		analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		analogueDataUnion.setU8NoOfData(1);
		analogueDataUnion.setU8Data(0x00);
		unionList.add(analogueDataUnion);

		analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		analogueDataUnion.setU8NoOfData(2);
		// Slots 2 and 3 are set as 16-bit values, unlike the 8-bit slots 0 and 1.
		analogueDataUnion.setU16Data(0x0);
		unionList.add(analogueDataUnion);

		analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		analogueDataUnion.setU8NoOfData(3);
		analogueDataUnion.setU16Data(0x0);
		unionList.add(analogueDataUnion);

		return unionList;
	}

	/**
	 * Creates  union list for a module with four slots relevant for process command data
	 * 
	 * @return AnalogueDataUnion A list of union members
	 */
	private EList<AnalogueDataUnion> createFourSlotUnionsKfeicv() {

		AnalogueDataUnion analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		EList<AnalogueDataUnion> unionList = new BasicEList<AnalogueDataUnion>();

		//control slots:
		//[0] Flags
		//[1] RFU
		//[2-3] TSO
		analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		// The slots, widths and zero values here match createFourSlotUnions exactly.
		analogueDataUnion.setU8NoOfData(0);
		analogueDataUnion.setU8Data(0x00);
		unionList.add(analogueDataUnion);

		analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		analogueDataUnion.setU8NoOfData(1);
		analogueDataUnion.setU8Data(0x00);
		unionList.add(analogueDataUnion);

		analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		analogueDataUnion.setU8NoOfData(2);
		analogueDataUnion.setU16Data(0x0);
		unionList.add(analogueDataUnion);

		analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		analogueDataUnion.setU8NoOfData(3);
		analogueDataUnion.setU16Data(0x0);
		unionList.add(analogueDataUnion);

		return unionList;
	}

	/**
	 * ES232
	 */
	@Override
	public EList<AnalogueDataUnion> caseES232() {
		AnalogueDataUnion analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		EList<AnalogueDataUnion> unionList = new BasicEList<AnalogueDataUnion>();

		//2 control bytes 
		for (int dataCount = 0; dataCount < 2; dataCount++) {
			// A new union is created on each pass, because adding one reused object twice would
			// make both list entries the same instance.
			analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
			analogueDataUnion.setU8NoOfData(dataCount);
			// The union's type is chosen by the datatype name "BYTE" through the utility, not by
			// setting a value directly, so slots 0 and 1 each become a byte-typed entry.
			HwconfigRuntimeBasicTypesUtil.initialiseCorrectType(analogueDataUnion, "BYTE");
			unionList.add(analogueDataUnion);
		}

		return unionList;
	}

	/**
	 * ES485
	 */
	@Override
	public EList<AnalogueDataUnion> caseES485() {
		AnalogueDataUnion analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		EList<AnalogueDataUnion> unionList = new BasicEList<AnalogueDataUnion>();

		//2 control bytes 
		for (int dataCount = 0; dataCount < 2; dataCount++) {
			analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
			analogueDataUnion.setU8NoOfData(dataCount);
			// ES485 builds the same two byte-typed slots as ES232.
			HwconfigRuntimeBasicTypesUtil.initialiseCorrectType(analogueDataUnion, "BYTE");
			unionList.add(analogueDataUnion);
		}

		return unionList;
	}

	/**
	 * EFAII
	 */
	@Override
	public EList<AnalogueDataUnion> caseEFAII() {
		return createControlUnionsFromStructures();
	}

	/**
	 * EFAIU
	 */
	@Override
	public EList<AnalogueDataUnion> caseEFAIU() {
		return createControlUnionsFromStructures();
	}

	/**
	 * EFPVMI
	 */
	@Override
	public EList<AnalogueDataUnion> caseEFPVMI() {
		return createControlUnionsFromStructures();
	}

	/**
	 * EFPVMU
	 */
	@Override
	public EList<AnalogueDataUnion> caseEFPVMU() {
		return createControlUnionsFromStructures();
	}

	/**
	 * KFFAUB
	 */
	@Override
	public EList<AnalogueDataUnion> caseKFFAUB() {
		// KFFAUB and KFFAUP both get the fixed two-slot layout.
		return createTwoSlotUnions();
	}

	/**
	 * KFFAUP
	 */
	@Override
	public EList<AnalogueDataUnion> caseKFFAUP() {
		return createTwoSlotUnions();
	}

	/**
	 * Create the unions from the user project.
	 * 
	 * @return AnalogueDataUnion A list of union members
	 */
	private EList<AnalogueDataUnion> createControlUnionsFromStructures() {
		AnalogueDataUnion analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		EList<AnalogueDataUnion> unionList = new BasicEList<AnalogueDataUnion>();
		// The counter runs across all structures, so slot indices stay continuous: structures
		// holding 2 and then 3 control variables give slots 0 to 4.
		int controlByteCount = 0;
		IOPoint ioPointAO = (IOPoint) this.context;
	
		// For each control data, set type in the unionList
		for (Structure struct : ioPointAO.getStructures()) {
			// A structure without a process image adds no entries and does not advance the slot
			// counter.
			if (null == struct.getProcessImage()) {
				// no data at all
			} else {
				for (HwconfigIMVariable hwcControlVariable : struct.getProcessImage().getControl()) {
					analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
					analogueDataUnion.setU8NoOfData(controlByteCount);
					// The variable's datatype is turned into its name string, and the utility then
					// sets up the matching typed field of the union.
					HwconfigRuntimeBasicTypesUtil.initialiseCorrectType(analogueDataUnion,
							DatatypeUtilities.getStringForDatatype(hwcControlVariable.getDatatype()));
					unionList.add(analogueDataUnion);
					// The counter advances once per control variable, so each variable takes
					// exactly one slot whatever its datatype's width.
					controlByteCount++;
				}
			}
		}
	
		// The result is empty when the point has no structures or none of them declares control
		// variables.
		return unionList;
	}

	/**
	 * Creates the unions for a two slot analogue module
	 */
	private EList<AnalogueDataUnion> createTwoSlotUnions() {
		AnalogueDataUnion analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		EList<AnalogueDataUnion> unionList = new BasicEList<AnalogueDataUnion>();
	
		// notification data
		analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		// Slot 0 is a zero 8-bit entry.
		analogueDataUnion.setU8NoOfData(0);
		analogueDataUnion.setU8Data(0);
		unionList.add(analogueDataUnion);
	
		// internal data
		analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		// Slot 1 is a second zero 8-bit entry, so this layout always has exactly two entries.
		analogueDataUnion.setU8NoOfData(1);
		analogueDataUnion.setU8Data(0);
		unionList.add(analogueDataUnion);
	
		return unionList;
	}

}
