/*
 * Builds a menu action that wires a list of blocks to the ladder, either as hardware points or as
 * connection points. The constructor decides whether the action is enabled from the blocks'
 * project, page and editor state. Running the action first asks the user to confirm if the current
 * page is being edited, and resets the editor's interface-point filter if needed. It then wires
 * every block inside one transactional command run through the operation history. If that
 * succeeds, it marks the block type dirty, updates rows and saves the current editor.
 */
package com.dravera.pas.pmulti.diagram.custom.page.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.action.Action;

public class WireBlockToLadderAction extends Action {
	
	/**
	 * Each constant carries its localized menu label, which the constructor passes to the action
	 * as its text and the log message repeats.
	 */
	public enum WireBlockToLadderActionType {
		WIRE_AS_HARDWARE_POINTS(PASmultiMessages.WIRE_AS_HARDWARE_POINTS),
		WIRE_AS_CONNECTION_POINTS(PASmultiMessages.WIRE_AS_CONNECTION_POINTS);
		
		private String label;
		WireBlockToLadderActionType(final String label) {
			this.label = label;
		}
		
		public String getLabel() {
			return label;
		}
	};

	private final List<AbstractBlock> blocksList;
	private final WireBlockToLadderActionType wiringType;
	private Page _page;
	/**
	 * Created on first use by getLogger, so every instance shares one logger.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(WireBlockToLadderAction.class);
		return logger;
	}
	
	public WireBlockToLadderAction(WireBlockToLadderActionType wiringType, final List<AbstractBlock> blocks, Page page) {
		super(wiringType.getLabel());
		this.wiringType = wiringType;
		blocksList = new ArrayList<AbstractBlock>();
		_page = page;
		
		for (AbstractBlock block : blocks) {
			// This test holds for both enum values, so each block is checked. Each call overwrites
			// the last, so the final enabled state is that of the last block; an empty list leaves
			// the default.
			if (wiringType == WireBlockToLadderActionType.WIRE_AS_HARDWARE_POINTS ||
				wiringType == WireBlockToLadderActionType.WIRE_AS_CONNECTION_POINTS)
				this.setEnabled(checkEnabled(block));
			blocksList.add(block);
		}
	}

	private boolean checkEnabled(AbstractBlock block) {
		if (!MultiUtils.isChildOfWritableProject(block))
			return false;
		
		// Assumes the block's parent is a Page; another parent type would throw ClassCastException
		// here.
		Page page = (Page) block.getParent();
		PageEditPart part = PageEditPart.getPageEditPart(page);
		if (part != null && PmultiVwController.getInstance().isPepOpen(part)) {
			return false;
		}
		
		// Only non-top pages are held to these rules: a block there must have connection points
		// and no type-any ladder points.
		if (!page.isTopPage() &&
				(PageUpdater.blockDoesNotContainConnectionPoints(block) ||
					PageUpdater.blockContainsTypeAnyLadderPoints(block)))
			return false;
		
		return true;
	}

	@Override
	public void run() {
		wireBlockToLadder(wiringType);
	}

	private void wireBlockToLadder(final WireBlockToLadderActionType type) {
		getLogger().log(UserActions.USER_ACTION, "User clicked menu " + type.getLabel());
		if (blocksList.isEmpty())
			return;
		// The confirmation is shown for the current page's block type; if the user declines,
		// nothing is wired.
		if (PageEditPart.getCurrent() != null && PageEditPart.getCurrent().getPage() != null) {
			Page page = PageEditPart.getCurrent().getPage();
			if (!PmultiGUIUtil.displayEditingInstanceTypeMessage(page.getCbType()))
				return;
		}
		
		/*
		 * if a filter other than default filter on connection points/hardware points is applied on diagram editor,
		 * then change the filter to default filter for connection points/hardware points
		 */
		PmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent();
		// When the filter shows only the opposite category, for example connection points while
		// wiring hardware points, it is reset to the default filter.
		if(editor != null && editor.interfacePointsFilter() != null){
			if(editor.interfacePointsFilter() == InterfaceCategory.CONNECTION_POINTS && type == WireBlockToLadderActionType.WIRE_AS_HARDWARE_POINTS)
				editor.filterInterfacePoints(FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER);
			else if(editor.interfacePointsFilter() == InterfaceCategory.HARDWARE_POINTS && type == WireBlockToLadderActionType.WIRE_AS_CONNECTION_POINTS)
				editor.filterInterfacePoints(FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER);
		}
		// The editing domain comes from the first block's project, so all blocks are expected to
		// share that project.
		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(blocksList
				.get(0).getProject()), "Wire to ladder", Collections.EMPTY_LIST) {
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				for (AbstractBlock block : blocksList)
					PageUpdater.wireBlockToLadder(type,block);
				return CommandResult.newOKCommandResult();
			}
		};
		try {
			// Running through the operation history rather than calling the command directly
			// records the change as an undoable operation.
			IStatus result = OperationHistoryFactory.getOperationHistory().execute(atc, new NullProgressMonitor(), null);
			if (result.getCode() == IStatus.OK) {
				// Uses the page given to the constructor, not the current page checked above.
				if (!_page.isTopPage())
					TypesController.getInstance(_page).dirtyBlocks(_page.getCbType());
				//update the rows if needed
				if (_page.getCbType() != null){
					for(CompoundBlock cb : _page.getCbType().getComponentBlocks()){
						PageUpdater.updateRowsForBlock(cb);
					}
				}
				// Saves only when an editor is current; otherwise the change stays unsaved.
				if (PmultiDiagramEditor.getCurrent() != null)
					PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());
			}
		} catch (ExecutionException e) {
			// A failed execution is logged and printed, so no follow-up steps run.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
}
