package com.dravera.pas.network.runtime.logic.buildProvider.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

/**
 * Helpers of the network manager build provider: the project name in the sspids and the data
 * broker's reference to a network manager document.
 */
public class NWManagerBuildProviderUtils {

	/**
	 * Name used when the active project's name cannot be read.
	 */
	public static final String NetworkBuildProvider_noActiveProj = "noactiveproject"; //$NON-NLS-1$

	private NWManagerBuildProviderUtils() {
	}

	/**
	 * @return the name of the active project, or {@link #NetworkBuildProvider_noActiveProj}
	 */
	public static String getProjectName() {
		String projectName = NetworkBuildProvider_noActiveProj;
		try {
			projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
		} catch (Exception e) {
			ExceptionLogger.handledException("Default to no active project name", e); //$NON-NLS-1$
			projectName = NetworkBuildProvider_noActiveProj;
		}
		return projectName;
	}

	/**
	 * The data broker's reference to the network manager document of the entity.
	 */
	public static SSPDocRefContentDC getDocRefContent(ISystemEntity entity) {
		return DocumentUtils.createDataBrokerDocumentReferenceElement(NetworkSSPIDUtils.getNetworkManagerDocumentName(entity),
				entity.getNumberOfChannelsEntityRunsOn());
	}
}
