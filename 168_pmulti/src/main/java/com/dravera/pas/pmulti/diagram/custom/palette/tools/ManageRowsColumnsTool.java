/*
 * Inserts or removes rows and columns on the current page of the multi diagram editor, as a GEF
 * tool that the palette creates for one ManageRowsColumnsToolType. Mouse moves feed the editor's
 * MousePositionLayer, which tracks the hovered row and column. A left-button release reads that
 * cell from the layer, turns the tool type into an anchor point and a count, and runs an
 * UpdateRowsAndColsCommand through the operation history in the editor's undo context. The command
 * passes the work to NewRowsAndColumnsUpdater and keeps its model-level command so that undo and
 * redo replay it.
 */
package com.dravera.pas.pmulti.diagram.custom.palette.tools;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.NewRowsAndColumnsUpdater;
import com.dravera.pas.pmulti.diagram.custom.properties.RowsAndColumnsDialog;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.MousePositionLayer;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.tools.AbstractTool;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This tool enables a user to insert, delete and populate rows and columns for pMulti.
 */
public class ManageRowsColumnsTool extends AbstractTool {

	private static final Logger _logger = PlatformCorePlugin.getLogger(ManageRowsColumnsTool.class);
	
	/**
	 * Decides how a click is turned into an anchor and a count, and is also passed on to the
	 * updater.
	 */
	private final ManageRowsColumnsToolType _type;

	public ManageRowsColumnsTool(ManageRowsColumnsToolType type) {
		_type = type;
	}

	@Override
	protected boolean handleMove() {
		org.eclipse.draw2d.geometry.Point mouseLocation = getCurrentInput().getMouseLocation();
		Page page = PmultiDiagramEditor.getCurrent().getPage();
		// The layer is only updated on writable, unprotected pages; otherwise the move is left
		// unhandled and the layer is not touched.
		if (MultiUtils.isChildOfWritableProject(page) && !MultiModelUtils.checkProtection(page)) {
			MousePositionLayer mousePositionLayer = getMousePositionLayer();
			mousePositionLayer.setVisible(true);
			mousePositionLayer.updateParameters(new org.eclipse.draw2d.geometry.Point(mouseLocation.x, mouseLocation.y), _type);
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected boolean handleButtonUp(int button) {
		// Only button 1 edits the page; any other button is ignored.
		if (button != 1) {
			return false;
		}
		Page page = PmultiDiagramEditor.getCurrent().getPage();
		// Unlike handleMove, this also requires user authorisation, so a user may see the
		// highlight but have the click do nothing.
		if (MultiUtils.isChildOfWritableProject(page) && MultiUtils.isUserAuthorised() && !MultiModelUtils.checkProtection(page)) {
			MousePositionLayer mousePositionLayer = getMousePositionLayer();
			// y is the selected row and x the selected column; in toUpdate, x counts rows and y
			// counts columns.
			Point point = mousePositionLayer.getRowAndColumnSelected();
			_logger.log(UserActions.USER_ACTION, "User " + _type + " at " + point);
			Point toUpdate;
			// Worked example: a click at column 3, row 5 with INSERT_SINGLE_ROW gives anchor (1,5)
			// and count (1,0); with INSERT_SINGLE_COLUMN it gives anchor (3,0) and count (0,1).
			// The remove cases build the same values, and _type tells the updater which operation
			// to apply.
			switch (_type) {
			case INSERT_SINGLE_ROW:
				toUpdate = new Point(1, 0);
				point = new Point(1, point.y);
				break;
			case INSERT_SINGLE_COLUMN:
				toUpdate = new Point(0, 1);
				point = new Point(point.x, 0);
				break;
			case INSERT_MULTIPLE:
				RowsAndColumnsDialog dialog = new RowsAndColumnsDialog(getCurrentViewer().getControl().getShell());
				toUpdate = dialog.open();
				// Cancelling the dialog (null) or asking for no positive count ends the click with
				// no change; a result such as (0,2) still continues.
				if (toUpdate == null || (toUpdate.x <= 0 && toUpdate.y <= 0)) {
					return false;
				}
				break;
			case REMOVE_SINGLE_ROW:
				toUpdate = new Point(1, 0);
				point = new Point(1, point.y);
				break;
			case REMOVE_SINGLE_COLUMN:
				toUpdate = new Point(0, 1);
				point = new Point(point.x, 0);
				break;
			default:
				return false;
			}
			UpdateRowsAndColsCommand updateRowsAndColsComm = null;
			// Rows and columns run as two separate commands, each with its own undo entry, and
			// columns are only added if the rows step succeeded. With a dialog result of (2,3) at
			// column 4, row 6, the first command gets anchor (1,6) and count (2,0), and the second
			// gets anchor (4,0) and count (0,3).
			if (_type == ManageRowsColumnsToolType.INSERT_MULTIPLE) {
				updateRowsAndColsComm = runUpdateCommand(new Point(1, point.y), new Point(toUpdate.x, 0));
				if (updateRowsAndColsComm.status) {
					updateRowsAndColsComm = runUpdateCommand(new Point(point.x, 0), new Point(0, toUpdate.y));
				}
			} else {
				updateRowsAndColsComm = runUpdateCommand(point, toUpdate);
			}
			// status comes from the last command that ran; it stays false when canExecute refused,
			// so the refresh is skipped.
			if (updateRowsAndColsComm.status) {
				// Only if the model level command has been executed we have to do this:
				PmultiGUIUtil.refreshCurrentMultiEditor();
				PageEditPart.getCurrent().forceRouting();
				mousePositionLayer.highlightAdded(toUpdate);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Adds the diagram command stack's undo context so the change appears in the editor's undo and
	 * redo. Page refresh is off while the command runs and is turned back on after it, including
	 * when an ExecutionException is caught and logged. The command is always returned so the
	 * caller can read status.
	 */
	private UpdateRowsAndColsCommand runUpdateCommand(Point point, Point toUpdate) {
		PageEditPart pageEditPart = PageEditPart.getCurrent();
		TransactionalEditingDomain editingDomain = pageEditPart.getEditingDomain();
		UpdateRowsAndColsCommand updateRowsAndColsComm = new UpdateRowsAndColsCommand(editingDomain, "UpdateRowsAndColsCommand", null, toUpdate, point, pageEditPart);

		IUndoContext undoContext = PmultiDiagramEditor.getCurrent().getDiagramEditDomain().getDiagramCommandStack().getUndoContext();
		updateRowsAndColsComm.addContext(undoContext);

		if (updateRowsAndColsComm.canExecute()) {
			pageEditPart.disableRefresh();
			try {
				OperationHistoryFactory.getOperationHistory().execute(updateRowsAndColsComm, new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}
			pageEditPart.enableRefresh();
		}
		return updateRowsAndColsComm;
	}
	
	@Override
	protected boolean handleViewerExited() {
		// Hides the highlight once the pointer leaves the viewer.
		getMousePositionLayer().setVisible(false);
		return true;
	}

	@Override
	protected String getCommandName() {
		return null;
	}

	/**
	 * Returns null when no multi diagram editor is current.
	 */
	private MousePositionLayer getMousePositionLayer() {
		MousePositionLayer mpl = null;
		if (PmultiDiagramEditor.getCurrent() != null) {
			mpl = PmultiDiagramEditor.getCurrent().getMousePositionLayer();
		}
		return mpl;
	}

	/**
	 * Supplies the label, description and icon that LinkToolEntry shows in the palette.
	 */
	public enum ManageRowsColumnsToolType {
		INSERT_SINGLE_ROW(PASmultiMessages.ManageRowsCols_InsSRL, PASmultiMessages.ManageRowsCols_InsSRD, "addrow.gif"), //$NON-NLS-1$
		INSERT_SINGLE_COLUMN(PASmultiMessages.ManageRowsCols_InsSCL, PASmultiMessages.ManageRowsCols_InsSCD, "addcolumn.gif"), //$NON-NLS-1$
		INSERT_MULTIPLE(PASmultiMessages.ManageRowsCols_InsML, PASmultiMessages.ManageRowsCols_InsMD, "addrowscolumns.gif"), //$NON-NLS-1$
		REMOVE_SINGLE_ROW(PASmultiMessages.ManageRowsCols_RemSRL, PASmultiMessages.ManageRowsCols_RemSRD, "removerow.gif"), //$NON-NLS-1$
		REMOVE_SINGLE_COLUMN(PASmultiMessages.ManageRowsCols_RemSCL, PASmultiMessages.ManageRowsCols_RemSCD, "removecolumn.gif"); //$NON-NLS-1$

		private String label = ""; //$NON-NLS-1$
		private String description = ""; //$NON-NLS-1$
		private String iconPath;

		public ImageDescriptor imageDescriptor = null;

		ManageRowsColumnsToolType(String label, String description, String iconPath) {
			this.label = label;
			this.description = description;
			this.iconPath = iconPath;
		}

		public String getLabel() {
			return label;
		}

		public String getDescription() {
			return description;
		}

		public ImageDescriptor getImageDescriptor() {
			// The descriptor is built once from the bundled image under icons/pf_and_menus/ and
			// cached on the enum constant, so every tool of that type shares it.
			if (imageDescriptor != null) {
				return imageDescriptor;
			}

			String path = "icons/pf_and_menus/" + iconPath; //$NON-NLS-1$
			imageDescriptor = ImageDescriptor.createFromImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage(path));
			return imageDescriptor;
		}

	}

	/**
	 * To update the rows and columns needs a transaction
	 */
	private final class UpdateRowsAndColsCommand extends AbstractTransactionalCommand {
		private final Point toUpdate;
		private final Point point;
		private final PageEditPart pageEditPart;
		/**
		 * Taken from the updater after execution; undo and redo pass through to it, and when it is
		 * null they do nothing and report OK.
		 */
		private AbstractTransactionalCommand modelLevelCommand;
		/**
		 * Written during execution and read by the tool afterwards to decide whether to refresh
		 * and highlight.
		 */
		private boolean status = false;

		private UpdateRowsAndColsCommand(TransactionalEditingDomain domain, String label, List affectedFiles, Point toUpdate, Point point, PageEditPart pageEditPart) {
			super(domain, label, affectedFiles);
			this.toUpdate = toUpdate;
			this.point = point;
			this.pageEditPart = pageEditPart;
		}

		@Override
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			NewRowsAndColumnsUpdater updateModel = new NewRowsAndColumnsUpdater(pageEditPart.getPage());
			org.eclipse.swt.graphics.Point swtPoint = new org.eclipse.swt.graphics.Point(point.x, point.y);
			status = updateModel.updateRowsAndColumns(pageEditPart, swtPoint, toUpdate.x, toUpdate.y, _type);
			if (!status && updateModel.getMessage() != null) {
				PlatformMessageHandler.getInstance().showMessage(pageEditPart, updateModel.getMessage());
			}
			modelLevelCommand = updateModel.getModelLevelCommand();
			return CommandResult.newOKCommandResult();
		}

		@Override
		protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			if (modelLevelCommand != null) {
				IStatus status = modelLevelCommand.undo(new NullProgressMonitor(), null);
				return status;
			}
			return Status.OK_STATUS;
		}

		@Override
		protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			if (modelLevelCommand != null) {
				IStatus status = modelLevelCommand.redo(new NullProgressMonitor(), null);
				return status;
			}
			return Status.OK_STATUS;
		}
	}

}
