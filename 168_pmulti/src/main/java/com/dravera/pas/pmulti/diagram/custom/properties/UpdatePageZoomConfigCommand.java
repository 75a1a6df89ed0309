/*
 * Sets the zoom stored on the Page element behind a page edit part, as an undoable command that
 * runs in a transaction. doExecuteWithResult logs the change as a user action and then calls
 * execute, which writes the zoom to the page. doUndo lets the base class restore the model and
 * then lays out the edit part again so the display matches the restored zoom.
 */
package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class UpdatePageZoomConfigCommand extends AbstractTransactionalCommand
{
    private final TransactionalEditingDomain _editingDomain;
    private final PasMultiProgram _program;
    private final PageEditPart pageEP;
    private final Double _zoom;

    /**
     * Created on the first getLogger call and shared by every instance afterwards.
     */
    private static Logger logger = null;

    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(UpdatePageZoomConfigCommand.class);            
        }
        return logger;
    }

    public UpdatePageZoomConfigCommand(PasMultiProgram program, TransactionalEditingDomain editingDomain, Double zoom, PageEditPart page)
    {
        super(editingDomain, "Update Configuration", null);
        this._editingDomain = editingDomain;
        this._zoom = zoom;
        this._program = program;
        this.pageEP = page;        
    }

    @Override
    public boolean canExecute()
    {
         // The command can run only when both the program and the editing domain are present.
         return this._program != null && this._editingDomain != null ? true: false;
    }

    public boolean execute() {
        ((Page)this.pageEP.getNotationView().getElement()).setZoom(this._zoom);
        return true;
    }

    
    @Override
    protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        IStatus status = super.doUndo(monitor, info);
        // The layout runs after the base undo so the view reflects the zoom it has just restored.
        this.pageEP.relayout();
        return status;
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        // Logs a message such as "Changing the zoom of page P to 1.5", built from the page name
        // and the requested zoom.
        UpdatePageZoomConfigCommand.getLogger().log(UserActions.USER_ACTION, 
        new StringBuilder("Changing the zoom of page ").append(
        ((Page)this.pageEP.getNotationView().getElement()).getName()).
        append(" to ").append(this._zoom).toString());
        boolean ret = execute();
        // execute as written returns true, so the OK result is the one returned.
        if (ret)
        {
            return CommandResult.newOKCommandResult();
        }
        else
        {
            return CommandResult.newErrorCommandResult("Cannot update config");
        }
    }
}
