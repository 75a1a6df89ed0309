/*
 * Builds the default data for each channel of an analogue module. Each AnalogueChannelDefault
 * collects four union lists for one I/O point: status, PII, PIO and control. These come from the
 * AnalogStatus, AnalogPII, AnalogPIO and AnalogControl switches, each dispatched on the point's
 * owning module. The KFEI, KFEICV, KFFAUP and KFFAUB cases build a single channel from the
 * module's first point only. Every other module type goes through defaultCase, which builds one
 * channel per point and fills only the sections whose default byte count for the module's product
 * class is positive. The context must be an IOModule.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.switches;

import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeAnalogueParameterUtil;
import com.dravera.pas.hwconfig.runtime.model.AnalogueChannelDefault;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;

import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class AnalogModuleDefaultsSwitch extends HwconfigModuleSwitch<EList<AnalogueChannelDefault>> {

	/**
	 * part of implementation of a switch statement for the different analogue I/O
	 * modules in order to identify the default process command data.
	 */

	public AnalogModuleDefaultsSwitch(IOModule module) {
		// The module is handed to the superclass, and each case casts the inherited context back
		// to IOModule.
		super(module);
	}

	@Override
	public EList<AnalogueChannelDefault> caseKFEI() {
		IOModule module = (IOModule) this.context;
		EList<IOPoint> ioPointList = HwconfigModelUtils.getIOPoints(module);
		EList<AnalogueChannelDefault> channelList = new BasicEList<AnalogueChannelDefault>();
		AnalogueChannelDefault analogueDefaultData = RuntimeFactory.eINSTANCE.createAnalogueChannelDefault();

		// Only the first point is used, so a module with no I/O points throws an
		// IndexOutOfBoundsException from get(0).
		analogueDefaultData.getStatus().addAll(buildStatusData(ioPointList.get(0)));
		analogueDefaultData.getPii().addAll(buildPiiData(ioPointList.get(0)));
		analogueDefaultData.getPio().addAll(buildPioData(ioPointList.get(0)));
		analogueDefaultData.getControl().addAll(buildControlData(ioPointList.get(0)));

		// The result always holds exactly one channel for this module type.
		channelList.add(analogueDefaultData);
		return channelList;
	}

	@Override
	public EList<AnalogueChannelDefault> caseKFEICV() {
		IOModule module = (IOModule) this.context;
		EList<IOPoint> ioPointList = HwconfigModelUtils.getIOPoints(module);
		EList<AnalogueChannelDefault> channelList = new BasicEList<AnalogueChannelDefault>();
		AnalogueChannelDefault analogueDefaultData = RuntimeFactory.eINSTANCE.createAnalogueChannelDefault();

		analogueDefaultData.getStatus().addAll(buildStatusData(ioPointList.get(0)));
		analogueDefaultData.getPii().addAll(buildPiiData(ioPointList.get(0)));
		analogueDefaultData.getPio().addAll(buildPioData(ioPointList.get(0)));
		analogueDefaultData.getControl().addAll(buildControlData(ioPointList.get(0)));

		channelList.add(analogueDefaultData);
		return channelList;
	}

	@Override
	public EList<AnalogueChannelDefault> caseKFFAUP() {
		IOModule module = (IOModule) this.context;
		EList<IOPoint> ioPointList = HwconfigModelUtils.getIOPoints(module);
		EList<AnalogueChannelDefault> channelList = new BasicEList<AnalogueChannelDefault>();
		AnalogueChannelDefault analogueDefaultData = RuntimeFactory.eINSTANCE.createAnalogueChannelDefault();

		// The sections are added in a different order than in the KFEI case, but each one fills
		// its own list, so the resulting channel is the same either way.
		analogueDefaultData.getPii().addAll(buildPiiData(ioPointList.get(0)));
		analogueDefaultData.getStatus().addAll(buildStatusData(ioPointList.get(0)));
		analogueDefaultData.getControl().addAll(buildControlData(ioPointList.get(0)));
		analogueDefaultData.getPio().addAll(buildPioData(ioPointList.get(0)));

		channelList.add(analogueDefaultData);
		return channelList;
	}

	@Override
	public EList<AnalogueChannelDefault> caseKFFAUB() {
		IOModule module = (IOModule) this.context;
		EList<IOPoint> ioPointList = HwconfigModelUtils.getIOPoints(module);
		EList<AnalogueChannelDefault> channelList = new BasicEList<AnalogueChannelDefault>();
		AnalogueChannelDefault analogueDefaultData = RuntimeFactory.eINSTANCE.createAnalogueChannelDefault();

		analogueDefaultData.getPii().addAll(buildPiiData(ioPointList.get(0)));
		analogueDefaultData.getStatus().addAll(buildStatusData(ioPointList.get(0)));
		analogueDefaultData.getControl().addAll(buildControlData(ioPointList.get(0)));
		analogueDefaultData.getPio().addAll(buildPioData(ioPointList.get(0)));

		channelList.add(analogueDefaultData);
		return channelList;
	}

	@Override
	public EList<AnalogueChannelDefault> defaultCase() {
		IOModule ioModule = (IOModule) this.context;
		EList<IOPoint> ioPointList = HwconfigModelUtils.getIOPoints(ioModule);
		EList<AnalogueChannelDefault> channelList = new BasicEList<AnalogueChannelDefault>();
		AnalogueChannelDefault analogueDefaultData;
		boolean hasControlData = false;
		boolean hasStatusData = false;
		boolean hasPiiData = false;
		boolean hasPioData = false;

		String productClass = ioModule.getProductClass();
		// The four counts depend only on the product class, so they are looked up once per module
		// and not once per point. For example, a default control byte count of 0 leaves every
		// channel's control list empty.
		hasControlData = HwconfigRuntimeAnalogueParameterUtil.getDefaultNumberOfControlBytesInStream(productClass) > 0 ? true : false;
		hasStatusData = HwconfigRuntimeAnalogueParameterUtil.getDefaultNumberOfStatusBytesInStream(productClass) > 0 ? true : false;
		hasPiiData = HwconfigRuntimeAnalogueParameterUtil.getDefaultNumberOfPIIBytesInStream(productClass) > 0 ? true : false;
		hasPioData = HwconfigRuntimeAnalogueParameterUtil.getDefaultNumberOfPIOBytesInStream(productClass) > 0 ? true : false;

		//Iterate over each ioPoint to get its values
		for (IOPoint ioPoint : ioPointList) {
			analogueDefaultData = RuntimeFactory.eINSTANCE.createAnalogueChannelDefault();

			if (hasPiiData) {
				analogueDefaultData.getPii().addAll(buildPiiData(ioPoint));
			}
			if (hasStatusData) {
				analogueDefaultData.getStatus().addAll(buildStatusData(ioPoint));
			}
			if (hasControlData) {
				analogueDefaultData.getControl().addAll(buildControlData(ioPoint));
			}
			if (hasPioData) {
				analogueDefaultData.getPio().addAll(buildPioData(ioPoint));
			}
			channelList.add(analogueDefaultData);
		}
		return channelList;
	}

	/**
	 * Build the pii data
	 * 
	 * @return AnalogueDataUnion A list of union members
	 */
	private List<AnalogueDataUnion> buildPiiData(IOPoint ioPoint) {
		// Each builder creates a new switch bound to the point and dispatches on the point's
		// owning module, so the module type picks the case while the point supplies the data.
		return new AnalogPIISwitch(ioPoint).doSwitch(HwconfigModelUtils.getModule(ioPoint));
	}

	/**
	 * Build the pio data
	 * 
	 * @return AnalogueDataUnion A list of union members
	 */
	private List<AnalogueDataUnion> buildPioData(IOPoint ioPoint) {
		return new AnalogPIOSwitch(ioPoint).doSwitch(HwconfigModelUtils.getModule(ioPoint));
	}

	/**
	 * Build the control data
	 * 
	 * @return AnalogueDataUnion A list of union members
	 */
	private List<AnalogueDataUnion> buildControlData(IOPoint ioPoint) {
		// The control list comes from AnalogControlSwitch, so for a KFEI module this gives four
		// zeroed slots.
		return new AnalogControlSwitch(ioPoint).doSwitch(HwconfigModelUtils.getModule(ioPoint));
	}

	/**
	 * Build the Status data
	 * 
	 * @return AnalogueDataUnion A list of union members
	 */
	private List<AnalogueDataUnion> buildStatusData(IOPoint ioPoint) {
		// Status data is built in the same way, from a new AnalogStatusSwitch for the point.
		return new AnalogStatusSwitch(ioPoint).doSwitch(HwconfigModelUtils.getModule(ioPoint));
	}



}
