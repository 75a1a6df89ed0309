/*
 * Feeds a BIRT scripted data set with one row for each module in the hardware configuration of
 * each device in the project held by the report's app context. beforeOpen walks from the devices
 * to each one's hardware device, then its module containers, then their modules, and collects a
 * four-column string array for each module into a list. It keeps an iterator over that list. fetch
 * then hands out one array per call, so beforeOpen must run first.
 */
package com.dravera.pas.hwconfig.report.eventhandler;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

/**
 * The rows of the hardware configuration report (hwconfig.rptdesign): one per module of each
 * device's hardware configuration, with the device, the module's slot, name and order number.
 */
public class ModulesEventHandler extends ScriptedDataSetEventAdapter {

	/**
	 * Set by beforeOpen and advanced by fetch, so each row is returned once, in the order it was
	 * collected.
	 */
	private Iterator<String[]> rows;

	/** Builds the rows of the project the report context holds (none without one). */
	@Override
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException {
		List<String[]> list = new ArrayList<String[]>();
		// A missing key or a value that is not an IPasProject leaves the list empty, so the first
		// fetch returns false.
		Object object = reportContext.getAppContext().get("pasProject"); //$NON-NLS-1$
		if (object instanceof IPasProject) {
			for (Device device : DeviceModelUtils.getDevicesFromProject(((IPasProject) object).getModel())) {
				// A device with no config container, or one whose lookup yields no hardware
				// device, adds no rows.
				HardwareDevice hardwareDevice = device.getDeviceConfigContainer() == null ? null
						: HwconfigModelUtils.getHardwareDeviceFromParent(device);
				if (hardwareDevice == null) {
					continue;
				}
				for (ModuleContainer container : hardwareDevice.getDeviceParts()) {
					for (Module module : container.getModules()) {
						ModuleMetaData metaData = module.getMetaData();
						// The columns are the device name, the slot as decimal text (slot 1 gives
						// "1"), the metadata's module name or else the module's own name, and the
						// order number or "" when there is no metadata.
						list.add(new String[] { device.getName(), String.valueOf(module.getSlotNumber()),
								metaData == null ? module.getName() : metaData.getModuleName(),
								metaData == null ? "" : metaData.getOrderNumber() }); //$NON-NLS-1$
					}
				}
			}
		}
		rows = list.iterator();
	}

	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) throws ScriptException {
		if (!rows.hasNext()) {
			return false;
		}
		String[] values = rows.next();
		for (int i = 0; i < values.length; i++) {
			// BIRT column indices start at 1, so values[0] fills column 1.
			row.setColumnValue(i + 1, values[i]);
		}
		return true;
	}
}
