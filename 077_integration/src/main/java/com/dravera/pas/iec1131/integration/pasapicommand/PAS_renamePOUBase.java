/*
 * Shared base for the rename API commands. It holds the old and new names and the last failure
 * message, builds a RenameInfo, runs the rename as an LTK refactoring, and counts compiler errors
 * across a POU's caller tree. The shown subclasses set _oldName and _newName, call
 * createRenameInfo and then renamePOU, and compare error counts taken before and after the rename
 * to decide success. Here startCommand returns null, so each concrete command overrides it.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.refactoring.actions.RenameRules;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.refactoring.RenameDelegate;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.treehierarchy.CallerTreeManager;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.PerformChangeOperation;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

public class PAS_renamePOUBase extends BasePASAPICommand
{
    /**
     * Set by renamePOU on each failure path. Subclasses reset it to "" at the start of a command
     * and return it as the MethodMessage.
     */
    protected String    _errorMsg = "";

    protected String    _oldName    = "";

    protected String    _newName    = "";

    @Override
    public String getCommandNamespace() {
        return "";
    }

    @Override
    public boolean initialise(Map<String, Object> paramData, IPASAPIManager APImgr) {
        return super.initialise(paramData,APImgr);
    }

    @Override
    public Map<String, Object> startCommand()
    {
        return null;
    }

    /**
     * Copies the current _oldName and _newName, so both must be set before this call. Type, line
     * and position are left for the caller to add to the returned info.
     */
    protected RenameInfo createRenameInfo(POU pou)
    {
        // Create the rename model...
        RenameInfo info = new RenameInfo();
        info.setOldName(_oldName);
        info.setNewName(_newName);
        info.setPou(pou);
        return info;
    }

    /**
     * Runs three stages in order: the rename rules on the POU's AST node, the refactoring
     * condition check, then creating and running the change. Any refusal or thrown exception
     * returns false with _errorMsg set, so callers skip their post-rename validation.
     */
    protected boolean renamePOU(RenameInfo info)
    {
        try
        {
            // Check that the rename rules allow renaming in this POU...
            RenameRules rules = new RenameRules();
            TextNode node     = AccessHalUtility.getInstance().getCorrrectAstNode(info.getPou());
            if (!rules.performRenameRules(PlatformLogicPlugin.getProjectManager().getPasProject(info.getPou()), node, info.getOldName()))
            {
                _errorMsg = "PAS_renamePOU :: the Refactor operation is not allowed";
                return false;
            }

            // Create the refactoring delegate...
            RenameDelegate delegate = new RenameDelegate(info);

            // Check the rename options...
            RefactoringStatus status = delegate.checkAllConditions(new NullProgressMonitor());
            // RefactoringStatus.isOK() is true only for OK severity, so warnings abort the rename
            // as well as errors.
            if (!status.isOK())
            {
                _errorMsg = "PAS_renamePOU :: there is a problem with the rename conditions";
                return false;
            }

            // Perform the rename change...
            Change change = delegate.createChange(new NullProgressMonitor());
            PerformChangeOperation op = new PerformChangeOperation(change);
            op.run(null);
            return true;
        }
        catch(Exception e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
            _errorMsg = "PAS_renamePOU :: rename error";
            Activator.getLogger().debug(_errorMsg);
            return false;
        }
    }

    /**
     * Sums EditPOUUtils.getErrorCount over every caller-tree node with an ID. For example, nodes
     * with 1 and 2 errors give 3. If there is no caller tree, the result is 0, so before and after
     * counts still compare equal.
     */
    protected int getNoOfErrorsInCallerTree(POU pou)
    {
        // Get the caller tree for this POU...
        ICallTreeNode ctRoot = CallerTreeManager.getInstance().getCallerTree(pou);
        if (ctRoot != null)
        {
            // Visit the nodes and get the number of errors in dependent POUs tree...
            CallerTreeErrorCollector callerTreeErrorGetter = new CallerTreeErrorCollector();
            ctRoot.apply(callerTreeErrorGetter);
            return callerTreeErrorGetter.getNoOfErrors();
        }
        else
            return 0;
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data)
    {
        return null;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data)
    {
        return null;
    }

    private class CallerTreeErrorCollector extends CallTreeVisitor
    {
        private int _noOfErrors = 0;

        @Override
        public void caseCallTreeNode(ICallTreeNode callTreeNode)
        {
            String id = callTreeNode.getID();
            // Nodes without an ID add nothing, but the call below still runs for them.
            if (id != null)
            {
                POU calledProgram = ProjectNavigation.getPOUFromID(id);
                _noOfErrors += EditPOUUtils.getErrorCount(calledProgram);
            }
            // Calling the base case after counting keeps the visitor's default handling of this
            // node in place.
            super.caseCallTreeNode(callTreeNode);
        }

        public int getNoOfErrors()
        {
            return _noOfErrors;
        }
    }
}
