/*
 * Vetoes a deployment when any page holding a block to be deployed is open in an editor with
 * unsaved changes; the post-deployment hook does nothing.
 */
package com.dravera.pas.pmulti.diagram.custom.deployment;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.IDeploymentListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.ui.IEditorPart;

public class DeploymentListener implements IDeploymentListener {

	@Override
	public void postDeploymentEvent(List<BlockInstance> deployBlocks) {
	}

	@Override
	public boolean preDeploymentEvent(List<BlockInstance> deployBlocks) {
		// A set, so a page shared by several blocks is looked up only once.
		Set<Page> pagesToBeSavedMap = new HashSet<Page>();
		for (BlockInstance block : deployBlocks) {
			AbstractBlock type = block.getAbstractBlock();
			// Page definitions carry their page directly, while other instances reach it two
			// containment levels above their block type.
			if (block instanceof PageDefinition) {
				pagesToBeSavedMap.add(((PageDefinition) block).getPage());
			} else {
				pagesToBeSavedMap.add((Page) type.eContainer().eContainer());
			}
		}
		for (Page page : pagesToBeSavedMap) {
			IEditorPart editor = PmultiGUIUtil.getOpenEditorWithGivenPage(page);
			if (editor != null) {
				// One dirty editor is enough to return false; pages with no open editor are not
				// checked further.
				if (editor.isDirty()) {
					return false;
				}
			}
		}
		return true;
	}

}
