/*
 * Wraps a single write of a block interface's parameter value in a transactional command and runs
 * it through the workbench operation history under the caller's undo context. setParameterValue is
 * the only way in, because the constructor is private. After an OK status it re-validates the
 * block's page when there is one, refreshes the editors and updates the active property sheet's
 * labels. An ExecutionException is logged and printed, not rethrown, so callers get no failure
 * signal.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Command that sets the parameter value of a block interface and
 * validates the page afterwards.
 */
final class SetInterfaceParameterValueCommand
	extends AbstractTransactionalCommand {
						
	private final BlockInterface interf;
	/**
	 * Must be a String when the command executes, because doExecuteWithResult casts it; any other
	 * type throws ClassCastException.
	 */
	private final Object value;
	
	/**
	 * Sets the value of the parameter point
	 * @param value
	 * @param inter
	 * @param iUndoContext
	 */
	public static void setParameterValue (Object value, BlockInterface inter, IUndoContext iUndoContext) 
	{
		try 
		{
			// The command is created with no label and no affected files.
			AbstractTransactionalCommand cmd  = 
				new SetInterfaceParameterValueCommand(
						MultiModelUtils.getTransactionalEditingDomain(inter.getProject()),
						null,
						null,
						inter, 
						value);
			cmd.addContext(iUndoContext);
			IStatus status = OperationHistoryFactory.getOperationHistory().execute(cmd, new NullProgressMonitor(), null);
			// The follow-up validation and refresh happen only when execution reports an OK
			// status.
			if( status.isOK()) {
				AbstractBlock block = inter.getBlock();
				// An interface with no block, or a block with no page, skips validation but still
				// refreshes the editors.
				if(block != null) {
					Page page = block.getPage();
					if(page != null) {
						MultiLiveValidator.getSoleInstance().performLiveValidation(page);
					}
				}
				PmultiGUIUtil.refreshMultiEditors();
				TabbedPropertySheetPage activePropertySheet = PageUpdater.getActivePropertySheet();
				if(activePropertySheet != null) {
					activePropertySheet.labelProviderChanged(null);
				}
			}
		}
		catch (ExecutionException e) 
		{
			ExceptionLogger.logException((Exception)e);
			e.printStackTrace();
		}
	}
	
	private SetInterfaceParameterValueCommand(TransactionalEditingDomain domain,
			String label,
			List<?> affectedFiles,
			BlockInterface interf, 
			Object value) 
	{
		super(domain, label, affectedFiles);
		this.interf = interf;
		this.value = value;
	}
	
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		// A null interface makes the command do nothing while still reporting OK.
		if(interf != null ) {
			interf.setParameterValue((String)value);
		}
		return CommandResult.newOKCommandResult();
	}	
}
