/*
 * Collects the project's network settings into a new string-keyed map for the project report. It
 * holds the FsSafetyNetp wait time, the SHB cycle time and maximum delay as text, whether
 * project-key binding is on, and the key itself.
 */
package com.dravera.pas.network.logic.reportcontributor;

import com.dravera.pas.network.logic.bind2pool.ProjectKeyManager;
import com.dravera.pas.network.logic.resources.Messages;
import com.dravera.pas.network.logic.snpv2.FsSafetyNetpHBTController;
import com.dravera.pas.network.logic.snpv2.FsSafetyNetpUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.IProjectInfoContributor;

import java.util.HashMap;
import java.util.Map;

/**
 * Contributes network settings to the project report
 */
public class NetworkProjectSettingsReportContributor implements IProjectInfoContributor {

	/**
	 * These are fixed map keys; each value is stored under exactly one of these names.
	 */
	private final String FS_WAIT_TIME = "FsSafetyNetpWaitTime";
	private final String FS_SHB_CYCLE_TIME = "sHBCycleTime";
	private final String MAX_TRANSMISSION_DELAY_TIME = "maxSafetyNETDelay";

	private final String BIND_ENABLED_PROP_KEY = "BindDeviceProjectToDevice";
	private final String BIND_PROJECT_KEY_PROP_KEY = "BindDeviceProjectToDeviceProjectKey";

	@Override
	public Map<String, Object> contribute(IPasProject project) {

		Map<String, Object> networkProjectReportProperties = new HashMap<String, Object>();

		// Values come straight from the helpers, and a null from any of them is stored as is,
		// since HashMap allows null values.
		networkProjectReportProperties.put(FS_WAIT_TIME, FsSafetyNetpUtil.getCurrentSNpWaitTime(project));
		networkProjectReportProperties.put(FS_SHB_CYCLE_TIME, FsSafetyNetpHBTController.getFsNETpSHBCycleTimeAsString(project));
		networkProjectReportProperties.put(MAX_TRANSMISSION_DELAY_TIME, FsSafetyNetpHBTController.getFsNETpSHBMaxDelayAsString(project));

		// Stores the on or off message text rather than a boolean.
		networkProjectReportProperties.put(BIND_ENABLED_PROP_KEY, ProjectKeyManager.isProjectKeyEnabled(project) ? Messages.BIND_TO_POOL_ENABLE_PROJECT_KEY_ON
				: Messages.BIND_TO_POOL_ENABLE_PROJECT_KEY_OFF);
		// The key is shown only while binding is enabled, otherwise "-", so a disabled binding
		// never puts a stored key into the report.
		networkProjectReportProperties.put(BIND_PROJECT_KEY_PROP_KEY, ProjectKeyManager.isProjectKeyEnabled(project) ? ProjectKeyManager.getProjectKey(project)
				: "-");

		return networkProjectReportProperties;
	}
}
