/*
 * Builds the tooltip location bean for one input point, choosing the bean type from the kind of
 * module the switch is run on. The point and its physical location text are fixed at construction.
 * Calling doSwitch with a module then picks one case, and every case reads the equipment id,
 * device name and location description from the input. Some cases return a
 * DeviceLocationInformationBean that also carries the input's test pulse, and the others return a
 * plain LocationInformationBean. Every case casts the context to Input, so the point must be an
 * input.
 */
package com.dravera.pas.hwconfig.logic.internal;

import com.dravera.pas.hwconfig.logic.util.HwconfigLocationUtils;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.services.core.logic.beans.DeviceLocationInformationBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;

/**
 * Purpose: hwconfig to provide information for IMultiTooltip adapter.
 */
public class HwconfigInputModuleIMultiTooltipSwitch extends HwconfigModuleSwitch<Object> {

	/**
	 * Preformatted physical address text, copied unchanged into every bean this switch builds.
	 */
	private String	phisicalLocation;

	public HwconfigInputModuleIMultiTooltipSwitch(IOPoint element, String phisicalLocation) {
		super(element);
		this.phisicalLocation = phisicalLocation;
	}

	@Override
	public Object caseKFFCU() {
		// An input with a non-empty clamp gets the bean with the test pulse. One with an empty
		// clamp gets the plain bean.
		if (!getClampNumber((Input) context).isEmpty()) {
			return new DeviceLocationInformationBean(HwconfigLocationUtils.getEquipmentId((Input) context),
					HwconfigLocationUtils.getDeviceName((Input) context),
					HwconfigLocationUtils.getLocationDescription((Input) context), phisicalLocation,
					HwconfigLocationUtils.getTestPulse((Input) context));
		}
		return new LocationInformationBean(HwconfigLocationUtils.getEquipmentId((Input) context),
				HwconfigLocationUtils.getDeviceName((Input) context),
				HwconfigLocationUtils.getLocationDescription((Input) context), phisicalLocation);
	}

	@Override
	public Object defaultCase() {
		return new LocationInformationBean(HwconfigLocationUtils.getEquipmentId((Input) context),
				HwconfigLocationUtils.getDeviceName((Input) context),
				HwconfigLocationUtils.getLocationDescription((Input) context), phisicalLocation);
	}

	@Override
	public Object caseKFFAUP() {
		return kfauModuleLocationBean();
	}

	@Override
	public Object caseKFFAUB() {
		return kfauModuleLocationBean();
	}

	/**
	 * Shared by both KFFAU cases: inputs that are not internal get the test-pulse bean, and
	 * internal ones get the plain bean.
	 */
	private Object kfauModuleLocationBean() {
		if (!((Input) context).isInternal()) {
			return new DeviceLocationInformationBean(HwconfigLocationUtils.getEquipmentId((Input) context),
					HwconfigLocationUtils.getDeviceName((Input) context),
					HwconfigLocationUtils.getLocationDescription((Input) context), phisicalLocation,
					HwconfigLocationUtils.getTestPulse((Input) context));
		}
		return new LocationInformationBean(HwconfigLocationUtils.getEquipmentId((Input) context),
				HwconfigLocationUtils.getDeviceName((Input) context),
				HwconfigLocationUtils.getLocationDescription((Input) context), phisicalLocation);
	}

	@Override
	public Object caseEF4DI() {
		return fSDeviceLocationBean();
	}

	@Override
	public Object caseEFDIOZ() {
		return fSDeviceLocationBean();
	}

	/**
	 * Returns null for a point that is neither an Input nor an Output.
	 */
	private String getClampNumber(IOPoint ioPoint) {
		String clampString = null;
		if (ioPoint instanceof Input) {
			clampString = ((Input) ioPoint).getClamp();
		} else if (ioPoint instanceof Output) {
			clampString = ((Output) ioPoint).getClamp();
		}
		return clampString;
	}

	/**
	 * Shared by the EF4DI and EFDIOZ cases, which always include the test pulse whatever the clamp
	 * or internal flag.
	 */
	private Object fSDeviceLocationBean() {
		return new DeviceLocationInformationBean(HwconfigLocationUtils.getEquipmentId((Input) context),
				HwconfigLocationUtils.getDeviceName((Input) context),
				HwconfigLocationUtils.getLocationDescription((Input) context), phisicalLocation,
				HwconfigLocationUtils.getTestPulse((Input) context));
	}
}
