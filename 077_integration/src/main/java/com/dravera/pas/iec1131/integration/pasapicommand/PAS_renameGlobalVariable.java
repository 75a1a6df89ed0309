package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.refactoring.VarGetterVisitor;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Renames one global variable in the active project's GlobalVariables POU, found by OldName at
 * Line/Pos. Succeeds only if the rename runs and the AST, the ICM and the error counts all pass
 * the checks in validateRename.
 */
public class PAS_renameGlobalVariable extends PAS_renamePOUBase
{
    /**
     * Both stay -1 until set from the "Line" and "Pos" parameters; startCommand rejects negative
     * values before any rename.
     */
    private int         _line = -1;
    private int         _pos = -1;

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.renameGlobalVariable";
    }

    @Override
    public Map<String, Object> startCommand() {
        // Get the logger...
        Activator.getLogger().debug("Start PAS_renameGlobalVariable :: startCommand () method.");

        // Declare the return data set...
        Map<String, Object> methodResult = new HashMap<String, Object>();

        // Initialiase the output message...
        _errorMsg = "";

        // Catch all runtime exceptions...
        try
        {
            // Clean up input parameters...
            if (this.getParamData().get("OldName") == null || this.getParamData().get("NewName") == null  || this.getParamData().get("Line") == null  || this.getParamData().get("Pos") == null )
            {
                // Add a message in the output and end the operation...
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED);
                return methodResult;
            }
            _oldName = (String)this.getParamData().get("OldName");
            _newName = (String)this.getParamData().get("NewName");
            // The (int) cast needs the parameter to be a boxed Integer. Any other type throws
            // ClassCastException, which the catch below returns as a failed result.
            _line = (int)this.getParamData().get("Line");
            _pos = (int)this.getParamData().get("Pos");

            // Get the active project...
            Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();

            // Get a reference to the GlobalVariables instance
            GlobalVariables globalPOU = (GlobalVariables) ProjectNavigation.getGlobalVariable(project);
            
            // Clean up input parameters...
            if (_line < 0 || _pos < 0)
            {
                // Add a message in the output and end the operation...
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", "Line or Pos must be >= 0");
                return methodResult;
            }
            
            // Get the number of errors in the current POU and the caller tree
            int noOfGlobalErrors = EditPOUUtils.getErrorCount(globalPOU);
            // Baseline counts are taken before the rename. validateRename requires both to be
            // exactly equal afterwards, so a drop in errors also fails.
            int noOfPouErrors = getNoOfErrorsInReferencingPOUs(globalPOU, _oldName);
            
            // Create the rename model...
            RenameInfo info = createRenameInfo(globalPOU);
            // Line, Pos and the L1131_VARIABLE type tell the rename delegate which declaration to
            // change, not just which name.
            updateRenameInfo(info);
            
            // Rename...
            boolean result = renamePOU(info);
            
            // Test the post conditions for renaming a POU...
            if (result)
                result = validateRename(globalPOU,noOfGlobalErrors,noOfPouErrors);
            
            // Update the correct return codes...
            methodResult.put("MethodResult", result);
            methodResult.put("MethodMessage", _errorMsg);

            // Get the logger...
            Activator.getLogger().debug("End PAS_renameGlobalVariable :: startCommand () method.");

            // Return the outcome...
            return methodResult;
        }
        catch(RuntimeException e)
        {
            // Log the error...
            ExceptionLogger.logException(e);
            e.printStackTrace();

            // Return the failure condition...
            methodResult.put("MethodResult", false);
            // getMessage() can be null, so MethodMessage may hold null here.
            methodResult.put("MethodMessage", e.getMessage());
            return methodResult;
        }
    }

    private void updateRenameInfo(RenameInfo info)
    {
        info.setLine(_line);
        info.setPos(_pos);
        info.setType(LogicTypes.L1131_VARIABLE);
    }
    
    /**
     * Adds up the error counts of every POU whose external declarations refer to the global
     * variable found at _line/_pos under varName. Returns 0 when no variable matches.
     */
    private int getNoOfErrorsInReferencingPOUs(GlobalVariables globalPOU, String varName)
    {
        int noOfErrorsInReferencingPOUs = 0;
        PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(globalPOU);
        VarGetterVisitor varVisitor = new VarGetterVisitor(_line,_pos,varName);
        astNode.apply(varVisitor);
        PVariable globalVar = varVisitor.getVar();
        if (globalVar != null)
        {
            ArrayList<PExternalVariable> externalVars = globalVar.getGlobalDeclRef();
            for (PExternalVariable externalVar : externalVars)
            {
                try
                {
                    // Find the POU containing this external variable, if such a node exists, and get it's ID.
                    PPou pouElem = (PPou)externalVar.parent().parent().parent();
                    String id = pouElem.getId();
                    POU pou = ProjectNavigation.getPOUFromID(id);
                    
                    // Increment the no of errors in caller tree.
                    noOfErrorsInReferencingPOUs += EditPOUUtils.getErrorCount(pou);                    
                }
                catch(Exception e)
                {
                    ExceptionLogger.logException(e);
                    e.printStackTrace();
                }
            }
            return noOfErrorsInReferencingPOUs;
        }
        else
            return noOfErrorsInReferencingPOUs;
    }
    
    /**
     * Checks run in order: AST, then ICM, then error counts. The first failure sets _errorMsg and
     * returns false.
     */
    private boolean validateRename(GlobalVariables pou, int noOfGlobalErrors, int noOfPouErrors)
    {
        // Variable was not removed/updated from the AST...
        if (EditPOUUtils.isVarNameInUse(pou,_oldName))
        {
            _errorMsg = "The old variable was not removed from the AST";
            return false;
        }

        // Variable was not removed/updated from the AST...
        if (!EditPOUUtils.isVarNameInUse(pou,_newName))
        {
            _errorMsg = "The AST was not updated with the new name";
            return false;
        }

        // Variable was not removed/updated from the ICM...
        if (EditPOUUtils.isVarNameInICM(pou, _oldName, true))
        {
            _errorMsg = "The old variable was not removed from the ICM";
            return false;
        }

        // Variable was not removed/updated from the ICM...
        if (!EditPOUUtils.isVarNameInICM(pou, _newName, true))
        {
            _errorMsg = "The ICM was not updated with the new name";
            return false;
        }

            // New HAL errors occured in the renamed POU...
            if (EditPOUUtils.getErrorCount(pou) != noOfGlobalErrors)
            {
                _errorMsg = "PAS_renamePOU :: The renamed POU has new HAL errors";
                Activator.getLogger().debug(_errorMsg);
                return false;
            }

            // New HAL errors occured in the caller tree POUs...
            if (getNoOfErrorsInReferencingPOUs(pou, _newName) != noOfPouErrors)
            {
                _errorMsg = "PAS_renamePOU :: The Caller Tree of the renamed POU has new HAL errors";
                Activator.getLogger().debug(_errorMsg);
                return false;
            }

        return true;
    }
}
