/*
 * Adds two entries to a project's report. One is a localized on/off text for whether the project
 * key is enabled. The other holds the key itself.
 */
package com.dravera.pas.network.logic.bind2pool;

import com.dravera.pas.network.logic.resources.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.IProjectInfoContributor;

import java.util.HashMap;
import java.util.Map;

public class BindProjectToDeviceReportContributor implements IProjectInfoContributor
{
	private final String BIND_ENABLED_PROP_KEY =  "BindDeviceProjectToDevice";
	private final String BIND_PROJECT_KEY_PROP_KEY = "BindDeviceProjectToDeviceProjectKey";

	@Override
	public Map<String, Object> contribute(IPasProject project) {
	  Map<String, Object> bind2poolProperties = new HashMap<String, Object>();
	  bind2poolProperties.put(BIND_ENABLED_PROP_KEY, ProjectKeyManager.isProjectKeyEnabled(project) ? Messages.BIND_TO_POOL_ENABLE_PROJECT_KEY_ON : Messages.BIND_TO_POOL_ENABLE_PROJECT_KEY_OFF);
	  // The key is reported only when enabled; otherwise the value is "-", so a stored but
	  // disabled key stays hidden.
	  bind2poolProperties.put(BIND_PROJECT_KEY_PROP_KEY, ProjectKeyManager.isProjectKeyEnabled(project) ? ProjectKeyManager.getProjectKey(project) : "-");
	  return bind2poolProperties;
	}
}
