package com.dravera.pas.platform.license.gui.views;

/**
 * Contributed to the extension point com.dravera.pas.platform.license.gui.downloadProject: the
 * account view offers a download of the project once it is licensed, and the first contribution
 * runs it.
 */
public interface IDownloadProjectExtensionPoint {

	void downloadProject();
}
