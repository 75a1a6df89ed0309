package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.IEC1131TypeFromOffsetVisitor;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Renames a variable inside the POU named POUName, located by OldName at Line/Pos. The variable's
 * kind comes from the AST at that position.
 */
public class PAS_renameVariable extends PAS_renamePOUBase
{
    private int         _line = -1;
    private int         _pos = -1;
    private String      _pouName = "";
    /**
     * Set when the renamed symbol is a function block instance. validateRename then skips the
     * check that the new name is in the ICM.
     */
    private boolean     _isFBInstance = false;

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.renameVariable";
    }

    @Override
    public Map<String, Object> startCommand() {
        // Get the logger...
        Activator.getLogger().debug("Start PAS_renameVariable :: startCommand () method.");

        // Declare the return data set...
        Map<String, Object> methodResult = new HashMap<String, Object>();

        // Initialiase the output message...
        _errorMsg = "";

        // Catch all runtime exceptions...
        try
        {
            // Clean up input parameters...
            if (this.getParamData().get("POUName") == null || this.getParamData().get("OldName") == null || this.getParamData().get("NewName") == null  || this.getParamData().get("Line") == null  || this.getParamData().get("Pos") == null )
            {
                // Add a message in the output and end the operation...
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED);
                return methodResult;
            }
            // These casts need String and Integer values; other types throw ClassCastException,
            // which the catch below turns into a failed result.
            _pouName = (String)this.getParamData().get("POUName");
            _oldName = (String)this.getParamData().get("OldName");
            _newName = (String)this.getParamData().get("NewName");
            _line = (int)this.getParamData().get("Line");
            _pos = (int)this.getParamData().get("Pos");

            // Get a reference to the POU...
            ProgramImpl pou = (ProgramImpl)ProjectNavigation.getPOUOrTypeFromName(_pouName);

            // No POU exists in the system with the given name...
            if (pou == null)
            {
                // Add a message in the output and end the operation...
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", EditPOUUtils.POU_DOES_NOT_EXIST);
                return methodResult;
            }

            // Clean up input parameters...
            if (_line < 0 || _pos < 0)
            {
                // Add a message in the output and end the operation...
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", "Line or Pos must be >= 0");
                return methodResult;
            }

            // Get the number of errors in the current POU and the caller tree
            int noOfErrorsinPou = EditPOUUtils.getErrorCount(pou);
            // Baseline counts are taken before the rename; validateRename requires exact equality
            // afterwards.
            int noOfErrorsInCallerTree = getNoOfErrorsInCallerTree(pou);

            // Create the rename model...
            RenameInfo info = createRenameInfo(pou);
            updateRenameInfo(info, pou);

            // Rename...
            boolean result = renamePOU(info);

            // Test the post conditions for renaming a POU...
            if (result)
                result = validateRename(pou, noOfErrorsinPou, noOfErrorsInCallerTree);

            // Update the correct return codes...
            methodResult.put("MethodResult", result);
            methodResult.put("MethodMessage", _errorMsg);

            // Get the logger...
            Activator.getLogger().debug("End PAS_renameVariable :: startCommand () method.");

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
            methodResult.put("MethodMessage", e.getMessage());
            return methodResult;
        }
    }

    /**
     * Must run before renamePOU, because the visitor looks up _oldName at the position, and the
     * rename replaces that name.
     */
    private void updateRenameInfo(RenameInfo info, ProgramImpl pou) {
        
        // Update the rename line and position...
        info.setLine(_line);
        info.setPos(_pos);
        
        //Get the parse node...
        PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
        
        // get the type of variable on that position
        IEC1131TypeFromOffsetVisitor visitor = new IEC1131TypeFromOffsetVisitor(_line,_pos,_oldName);
        astNode.apply(visitor);
        LogicTypes type = visitor.getType();
        
        // Set the rename model...
        info.setType(type);
        
        // The flag is set only when the type is L1131_POUINSTANCE.
        _isFBInstance = (type == LogicTypes.L1131_POUINSTANCE);
    }

    private boolean validateRename(ProgramImpl pou, int noOfErrorsinPou, int noOfErrorsInCallerTree)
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
        
        //Get the parse node...
        PElem node = AccessHalUtility.getInstance().getCorrrectAstNode(pou);

        // ICM checks apply only to APouElem nodes; the error-count checks below run for every
        // node.
        if(node instanceof APouElem) {
        
            // Uses _newName because the AST already holds the renamed variable. The result chooses
            // the global or local ICM lookup.
            boolean isGlobalVar = EditPOUUtils.isExternalVar(node,_newName);
            
            // Variable was not removed/updated from the ICM...
            if (EditPOUUtils.isVarNameInICM(pou, _oldName,isGlobalVar))
            {
                _errorMsg = "The old variable was not removed from the ICM";
                return false;
            }
        
            // Variable was not removed/updated from the ICM...
            if (!_isFBInstance && !EditPOUUtils.isVarNameInICM(pou, _newName,isGlobalVar))
            {
                _errorMsg = "The ICM was not updated with the new name";
                return false;
            }
        }
            // New HAL errors occured in the renamed POU...
            if (EditPOUUtils.getErrorCount(pou) != noOfErrorsinPou)
            {
                _errorMsg = "PAS_renamePOU :: The renamed POU has new HAL errors";
                Activator.getLogger().debug(_errorMsg);
                return false;
            }

            // New HAL errors occured in the caller tree POUs...
            if (getNoOfErrorsInCallerTree(pou) != noOfErrorsInCallerTree)
            {
                _errorMsg = "PAS_renamePOU :: The Caller Tree of the renamed POU has new HAL errors";
                Activator.getLogger().debug(_errorMsg);
                return false;
            }

        return true;
    }
}
