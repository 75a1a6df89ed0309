/*
 * Collects a project's ETHIP IO variables, with one pass over input assemblies and a matching pass
 * over output assemblies. Each pass walks every device in the project model and skips devices that
 * have no ETHIP configuration. For each module of each assembly it adds the module's first IO
 * point, followed by that point's nested IO points. A first point with an array data type is
 * wrapped in IMVariableImplCustom, while nested points are added as they are. Both struct lookups
 * return null.
 */
package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVariableImplCustom;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IIOPointsProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class EthipIOPointsProvider implements IIOPointsProvider {

	@Override
	public int getAspectId() {
		// The same value 13 is also passed as an argument in EthipMappingLabelProvider's slot
		// index lookup.
		return 13;
	}

	@Override
	public List<IMAbstractVariable> getInputIOVariables(IPasProject project) {
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();
		List<Device> devices = DeviceModelUtils.getDevicesFromProject(project
				.getModel());
		for (Device device : devices) {
			if (EthipModelUtils.getEthipConfiguration(device) != null) {

				EList<StInputAssembly> inputAssemblyList = EthipModelUtils
						.getEthipConfiguration(device)
						.getStInputAssemblyList();

				for (StInputAssembly stInputAssembly : inputAssemblyList) {
					for (EthipModule ethipModule : stInputAssembly
							.getInputModuleList()) {

						// Each module must hold at least one IO point, and its first must be an
						// EthipIOPoint. An empty list makes get(0) throw, another type makes the
						// cast throw, and either way the whole collection is aborted.
						EthipIOPoint ethip_IOPoint = (EthipIOPoint) ethipModule
								.getIoPoints().get(0);

						if (ethip_IOPoint.getDatatype() instanceof IfaceDataTypeArray) {
							result.add(new IMVariableImplCustom(ethip_IOPoint));
						} else {
							result.add(ethip_IOPoint);
						}
						
						// Nested points follow their parent directly, so a module whose first
						// point has two children adds three entries, in the order parent, child,
						// child.
						EList<EthipIOPoint> iopoints = ethip_IOPoint
								.getIoPoints();
						if (!iopoints.isEmpty()) {

							for (EthipIOPoint ethipIOPoint : iopoints) {
								result.add(ethipIOPoint);
							}
						}

					}
				}
			}

		}
		return result;
	}

	@Override
	public List<IMAbstractVariable> getOutputIOVariables(IPasProject project) {
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();
		List<Device> devices = DeviceModelUtils.getDevicesFromProject(project
				.getModel());
		for (Device device : devices) {
			if (EthipModelUtils.getEthipConfiguration(device) != null) {
				EList<StOutputAssembly> outputAssemblyList = EthipModelUtils
						.getEthipConfiguration(device)
						.getStOutputAssemblyList();

				for (StOutputAssembly stInputAssembly : outputAssemblyList) {
					for (EthipModule ethipModule : stInputAssembly
							.getOutputModuleList()) {

						EthipIOPoint ethip_IOPoint = (EthipIOPoint) ethipModule
								.getIoPoints().get(0);

						if (ethip_IOPoint.getDatatype() instanceof IfaceDataTypeArray) {
							result.add(new IMVariableImplCustom(ethip_IOPoint));
						} else {
							result.add(ethip_IOPoint);
						}
						
						EList<EthipIOPoint> iopoints = ethip_IOPoint
								.getIoPoints();
						if (!iopoints.isEmpty()) {

							for (EthipIOPoint ethipIOPoint : iopoints) {
								result.add(ethipIOPoint);
							}
						}
					}

				}
			}

		}

		return result;
	}

	@Override
	public Object getIOStructVariables(IPasProject project, List<String> devceNames) {
		// EThip not having any IO Struct
		return null;
	}

	@Override
	public Object getIOStructVariables(IPasProject project) {
		// EThip not having any IO Struct
		return null;
	}

}
