/*
 * Writes the namespace items of a project's network to the given file and, if the export reports
 * failure, adds a build-results marker with the shared error message. The Preferences visu-mode
 * flag picks which of two exporter helpers runs. Both helpers get the same project, network and
 * file name, which the constructor stores and run reads.
 */
package com.dravera.pas.visu.runtime.builder.provider;

import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.visu.logic.Preferences;
import com.dravera.pas.visu.logic.utils.ExportNamespaceItemsUtils;
import com.dravera.pas.visu.logic.utils.ExportVisuGraphNamespaceItemsUtils;
import com.dravera.pas.visu.runtime.builder.provider.resources.Messages;

/**
 * Exports information about all known namespace items to a ZIP file
 * 
 */
public class NamespaceItemsExporter implements Runnable {


	private final ExportNamespaceItemsUtils utils = new ExportNamespaceItemsUtils();
	private final ExportVisuGraphNamespaceItemsUtils visuGraphExportutils = new ExportVisuGraphNamespaceItemsUtils();
	private IPasProject project;
	private NetworkRuntime network;
	private String filename;

	public NamespaceItemsExporter(IPasProject project, NetworkRuntime network, String filename) {
		this.project = project;
		this.network = network;
		this.filename = filename;
	}
	
	@Override
	public void run() {
		// The flag is read on each run, not at construction, so a preference change takes effect
		// on the next export by the same instance.
		boolean isVisuModeEnabled = Preferences.isVisuMode();
		if (isVisuModeEnabled) {
			if (!utils.export(project, network, filename)) {
				PlatformMarkerUtil.createBuildResultsMarker(1, Messages.msgExportNamespaceItemsError, -1, BuildManager.isBuildRunning());
			}
		} else {
			if (!visuGraphExportutils.export(project, network, filename)) {
				PlatformMarkerUtil.createBuildResultsMarker(1, Messages.msgExportNamespaceItemsError, -1, BuildManager.isBuildRunning());
			}
		}
	}

}
