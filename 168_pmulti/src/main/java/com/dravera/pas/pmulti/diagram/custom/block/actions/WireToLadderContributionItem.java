/*
 * Builds the dynamic context submenu that wires the selected diagram blocks to ladder logic.
 * getContributionItems first checks that a Pmulti diagram editor is active. It then gathers the
 * selected blocks through getSelectedBlocks and creates two WireBlockToLadderAction instances, one
 * for hardware points and one for connection points, which share the same block list and the page
 * of the current PageEditPart. Both actions are always enabled or disabled together, based on the
 * selection, the page's protection state and the user's EDIT_FS_ST_PROJECT right.
 */
package com.dravera.pas.pmulti.diagram.custom.block.actions;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.page.actions.WireBlockToLadderAction;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.actions.CompoundContributionItem;

/**
 * The WireToLadderContributionItem is used to dynamically add a sub menu to
 * the context menu of an block or a set of blocks to wire with ladder logic
 * Items.
 * 
 */
public class WireToLadderContributionItem extends CompoundContributionItem {

	@Override
	protected IContributionItem[] getContributionItems() {
		// the workbench fills this item in every diagram's context menu before its visibleWhen hides it
		if (PmultiDiagramEditor.getCurrent() == null) {
			// An empty array adds no entries to the menu, and it stops getSelectedBlocks from
			// dereferencing a missing editor.
			return new IContributionItem[0];
		}

		List<AbstractBlock> blocks = getSelectedBlocks();		
		PageEditPart pep = PageEditPart.getCurrent();
		Page page = (Page) ((Diagram)pep.getModel()).getElement();
		Action action1 = new WireBlockToLadderAction(WireBlockToLadderAction.WireBlockToLadderActionType.WIRE_AS_HARDWARE_POINTS, blocks, page);
		Action action2 = new WireBlockToLadderAction(WireBlockToLadderAction.WireBlockToLadderActionType.WIRE_AS_CONNECTION_POINTS, blocks, page);
		
		// An empty list covers both an empty selection and a selection that getSelectedBlocks
		// rejected as a whole; in either case the two items still appear, only disabled.
		if (blocks.size() == 0 || MultiModelUtils.checkProtection(page)) {
			action1.setEnabled(false);
			action2.setEnabled(false);			
		} else {
			// Disable the Actions if there is no EDIT_FS_ST_PROJECT right assigned to the user
			IAuthenticationService authenticationService = PASServicePlugin.getPASService(IAuthenticationService.class);
			boolean canEdit = authenticationService.evaluateFeatureExpression(page.getProject(), "EDIT_FS_ST_PROJECT", false);
			action1.setEnabled(canEdit);
			action2.setEnabled(canEdit);
		}
		IContributionItem item1 = new ActionContributionItem(action1);
		IContributionItem item2 = new ActionContributionItem(action2);
		IContributionItem[] contibutions = {item1, item2};
		return contibutions;
	}

	/**
	 * Returns an all-or-nothing result: a single unsuitable block empties the whole list.
	 */
	private List<AbstractBlock> getSelectedBlocks() {
		List<AbstractBlock> selectedBlocks = new ArrayList<AbstractBlock>();
		PmultiDiagramEditor multiEditor = PmultiDiagramEditor.getCurrent();		
		List<?> selectedEPs = multiEditor.getViewer().getSelectedEditParts();

		for (Object selectedEP : selectedEPs) {
			// Other edit parts, such as connections, are skipped and do not reject the selection.
			if (!(selectedEP instanceof AbstractBlockEditPart)) {
				continue;
			}
			AbstractBlockEditPart abep = (AbstractBlockEditPart) selectedEP;
			AbstractBlock ab = (AbstractBlock) ((View) abep.getModel()).getElement();
			// Because && binds tighter than ||, this reads (no visible inputs and no visible
			// outputs) or no connection points or any ANY-type ladder points; for example, a block
			// with one visible input but ANY-type ladder points is rejected.
			if (ab.getVisibleInputInterfaces().isEmpty() && ab.getVisibleOutputInterfaces().isEmpty() ||
					PageUpdater.blockDoesNotContainConnectionPoints(ab) ||
					PageUpdater.blockContainsTypeAnyLadderPoints(ab)) {
				// Clearing drops the blocks collected earlier, so if two blocks pass and the third
				// fails, the result is empty.
				selectedBlocks.clear();
				break;
			}
			selectedBlocks.add(ab);
		}
		return selectedBlocks;
	}
}
