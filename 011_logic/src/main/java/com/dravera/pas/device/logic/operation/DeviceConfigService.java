package com.dravera.pas.device.logic.operation;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Singleton GMF service that hands the operations on a device's configurations to the
 * {@link IDeviceConfigProvider}s registered under the deviceConfigProvider extension point; each
 * provider answers for the configuration of its domain.
 */
public class DeviceConfigService extends Service {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DeviceConfigService.class);
	}

	private static final DeviceConfigService instance = new DeviceConfigService();

	private DeviceConfigService() {
		super(true, false);
		configureProviders("com.dravera.pas.device.logic", "deviceConfigProvider"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the only instance
	 */
	public static DeviceConfigService getInstance() {
		return instance;
	}

	/**
	 * Every provider that provides it adds its configuration to the container.
	 * 
	 * @return true when at least one provider added one
	 */
	public Boolean createAndAddChild(IPasProject pasProject, ParentSideOfReference psor) {
		return anyTrue(execute(ExecutionStrategy.FORWARD, new CreateDeviceConfigOperation(pasProject, psor)));
	}

	/**
	 * Every provider with a configuration in the container deletes it permanently.
	 * 
	 * @return true when no provider reported a failure
	 */
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ParentSideOfReference psor) {
		List<?> results = execute(ExecutionStrategy.FORWARD, new AbstractDeviceConfigOperation(pasProject, psor) {
			@Override
			public Object execute(IProvider provider) {
				return ((IDeviceConfigProvider) provider).deleteAndRemovePermanently(getPasProject(), getParentSide());
			}
		});
		return !results.contains(Boolean.FALSE);
	}

	/**
	 * The provider of the configuration deletes it permanently.
	 * 
	 * @return true when no provider reported a failure
	 */
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ChildSideOfReference csor) {
		List<?> results = execute(ExecutionStrategy.FORWARD, new DeleteConfigOperation(pasProject, csor));
		if (results.isEmpty()) {
			getLogger().warn("No device configuration provider deletes " + csor); //$NON-NLS-1$
		}
		return !results.contains(Boolean.FALSE);
	}

	/**
	 * @return the connections of all configurations in the container that a delete of the device
	 *         would break
	 */
	@SuppressWarnings("unchecked")
	public List<IACConnection> validatePrePasDeviceDelete(ParentSideOfReference psor) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(psor);
		List<IACConnection> connections = new ArrayList<IACConnection>();
		for (Object result : execute(ExecutionStrategy.FORWARD, new ValidatePreDeleteDeviceConfigOperation(pasProject, psor))) {
			if (result != null) {
				connections.addAll((List<IACConnection>) result);
			}
		}
		return connections;
	}

	/**
	 * @return true when a provider with a configuration in the container says that its
	 *         configuration uses the protocol
	 */
	public Boolean isProtocolUsedViaConfiguration(IPasProject pasProject, ParentSideOfReference psor,
			final IDDFService.SupportedExternalProtocols protocol) {
		return anyTrue(execute(ExecutionStrategy.FORWARD, new AbstractDeviceConfigOperation(pasProject, psor) {
			@Override
			public Object execute(IProvider provider) {
				return ((IDeviceConfigProvider) provider).isProtocolUsedViaConfiguration(getParentSide(), protocol);
			}
		}));
	}

	private static Boolean anyTrue(List<?> results) {
		return results.contains(Boolean.TRUE);
	}
}
