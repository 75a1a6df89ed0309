/*
 * Starts the PLC application behind every task that has deployable units, across all resources of
 * the given devices. Each start call is recorded as one PLCResult. Callers then read the collected
 * results and the "Start PLC" label through the getters.
 */
package com.dravera.pas.device.plc;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.plc.interfaces.IPlcFunction;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.platform.online.logic.PlcService.State;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.ArrayList;
import java.util.List;

public class StartPlcFunction implements IPlcFunction {

	private String _projectName;
	private List<PLCResult> plcResults;
	private String functionCall;

	public StartPlcFunction() {

		// The project name is read once from the active project, so every later execute addresses
		// targets of that project.
		_projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getProject().getName();
		// Nothing clears this list, so a second execute on the same instance appends its rows
		// after the first run's rows.
		plcResults = new ArrayList<PLCResult>();

		functionCall = "Start PLC"; //$NON-NLS-1$
	}

	@Override
	public State execute(List<Device> destinationDevices) {
		
		for (Device _device : destinationDevices) {
			for (Resource resource : _device.getResources()) {
				for (Task task : resource.getTasks()) {
					// Tasks without deployable units are skipped and add no result row.
					if (task.getDeployableUnitsSorted().size() != 0) {
						String destinationEntityName;
						// The target id depends only on the project name, the device interface
						// name and whether the resource is SAFE. SAFE resources use the Fs gateway
						// id, and any other safety type uses the St id.
						if (resource.getSafetytype() == Safetytype.SAFE) {
							destinationEntityName = SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(
									_projectName, _device.getInterfaceName());
						} else {
							destinationEntityName = SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(
									_projectName, _device.getInterfaceName());
						}

						// start plc
						State plcFunctionResult = new PlcService().start(destinationEntityName);
						// One row is added per task, not per target. Example: a resource with two
						// deployable tasks issues two start calls to the same id and adds two
						// rows.
						plcResults.add(new PLCResult(plcFunctionResult, _device.getInterfaceName(),
								resource.getDisplayName(), task.getName(), functionCall, "")); //$NON-NLS-1$
					}
				}
			}
		}
		
		if (plcResults.isEmpty()) {
			return State.SUCCEEDED;
		} else {
			return State.FAILED;
		}
	}

	@Override
	public List<PLCResult> getPlcResults() {
		return plcResults;
	}

	@Override
	public String getFunctionCall() {
		return functionCall;
	}
}
