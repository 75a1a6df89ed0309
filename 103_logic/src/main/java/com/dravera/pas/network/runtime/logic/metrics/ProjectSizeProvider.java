/*
 * Reports the network group's project size as one entry, the received PDO count. The returned
 * object reads the project each time getData is called, so the value follows the project's current
 * build state.
 */
package com.dravera.pas.network.runtime.logic.metrics;

import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProjectSizeProvider implements IProjectSizeProvider {

	@Override
	public IProjectSizeInformation getProjectSizeInformation(final IPasProject pasProject) {
		final IProjectSizeInformation projectSize = new IProjectSizeInformation() {

			@Override
			public String getName() {
				return Messages.ProjectSize_NetworkGroup_Label;
			}

			@Override
			public Map<String, Object> getData() {
				final LinkedHashMap<String, Object> projectSizeData = new LinkedHashMap<String, Object>();
				String receivedPDOs = IProjectSizeInformation.BUILD_REQUIRED;
				// The stored count is used only when no build is pending and the "receivedPDOs"
				// internal property is non-null and non-empty. Otherwise the BUILD_REQUIRED
				// placeholder is reported.
				if (!pasProject.isBuildRequired()) {
					String receivedPDOsProperty = pasProject.getInternalProperty("receivedPDOs");
					if (receivedPDOsProperty != null && !receivedPDOsProperty.isEmpty()) {
						receivedPDOs = receivedPDOsProperty;
					}
				}
				projectSizeData.put(Messages.ProjectSize_ReceivedPDO_Label, receivedPDOs);
				return projectSizeData;
			}
		};

		return projectSize;
	}

}
