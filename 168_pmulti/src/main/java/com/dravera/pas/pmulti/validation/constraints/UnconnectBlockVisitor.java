/*
 * Block visitor that creates markers only when the GUI is off or when the page belongs to a
 * writable project. Its switches ask for every block instance and for missing dependencies to be
 * checked, but not for contained component blocks.
 */
package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

public class UnconnectBlockVisitor extends AbstractBlockVisitor {

	public UnconnectBlockVisitor(Page pPage, IPasProject pasPrj){
		super(pPage, pasPrj);
	}


	protected void createMarker(AbstractBlock block, String message, String genericMessage, String location, String markerType, int pSeverity) {
		// The project name passed on is that of the active project, or an empty string when no
		// project is active.
		if (!PmultiGUIUtil.isGuiOn() || MultiUtils.isChildOfWritableProject(block.getPage())) {
			IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			String projectName = "";
			if(activeProject != null){
				projectName = activeProject.getName();
			}
			createMarkerForProject(block, message, genericMessage, location, pSeverity, projectName, null, markerType);
		}
	}

	public boolean shouldValidateBlock(TBlockInstance blockInstance) {
		return true;
	}

	@Override
	public boolean shouldCheckContainedComponentBlocks() {
		return false;
	}

	public boolean  shouldCheckForMissingDependencies() {
		return true;
	}
}
