package com.dravera.pas.platform.license.logic.builders;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildSystemProviderModel;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Writes the license document of a project (its licensed state) through the build system, after
 * the license flag has changed.
 */
public class LicenseBuilderHelper {

	private static final String BUILD_SYSTEM_PROVIDER = "com.dravera.pas.platform.logic.buildsystemprovider";

	/**
	 * Builds the license XML document of the project and its binary through the first registered
	 * build system provider.
	 *
	 * @return false when no build system provider is registered
	 */
	public boolean buildXMLDocument(IPasProject pasProject) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry == null ? null : registry.getExtensionPoint(BUILD_SYSTEM_PROVIDER);
		IConfigurationElement[] elements = extensionPoint == null ? new IConfigurationElement[0] : extensionPoint.getConfigurationElements();
		if (elements.length == 0) {
			PlatformCorePlugin.getLogger(LicenseBuilderHelper.class).error("No build system provider: the license document of " + pasProject.getName() + " is not built.");
			return false;
		}
		new BuildSystemProviderModel(elements[0]).buildLicenseDocument(pasProject);
		return true;
	}
}
