package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Renames a program, function block or function found by POUName to NewPOUName, then checks the
 * EMF model, AST, error counts and ICM.
 */
public class PAS_renamePOU extends PAS_renamePOUBase
{
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.renamePOU";
    }

    @Override
    public Map<String, Object> startCommand() {
        // Get the logger...
        Activator.getLogger().debug("Start PAS_renamePOU :: startCommand () method.");

        // Declare the return data set...
        Map<String, Object> methodResult = new HashMap<String, Object>();

        // Initialiase the output message...
        _errorMsg = "";

        // Catch all runtime exceptions...
        try
        {
            // Clean up input parameters...
            if (this.getParamData().get("POUName") == null || this.getParamData().get("NewPOUName") == null )
            {
                // Add a message in the output and end the operation...
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED);
                return methodResult;
            }
            // These casts need String values; any other type throws ClassCastException, which the
            // catch below turns into a failed result.
            _oldName = (String)this.getParamData().get("POUName");
            _newName = (String)this.getParamData().get("NewPOUName");

            // Get a reference to the POU...
            Program pou = ProjectNavigation.getPOUOrTypeFromName(_oldName);

            // No POU exists in the system with the old name...
            if (pou == null)
            {
                // Add a message in the output and end the operation...
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", EditPOUUtils.POU_DOES_NOT_EXIST);
                return methodResult;
            }

            // Can we rename the POU...
            if (!EditPOUUtils.isNameValid(_newName,false) && ((_newName.equals(_oldName) && (_newName.equalsIgnoreCase(_oldName)))))
            {
                // Add a message in the output and end the operation...
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", _errorMsg);
                return methodResult;
            }

            // Get the number of errors in the current POU and the caller tree
            int noOfErrorsinPou = EditPOUUtils.getErrorCount(pou);
            // Baseline counts are taken before the rename and compared in validateRename.
            int noOfErrorsInCallerTree = getNoOfErrorsInCallerTree(pou);

            // Create the rename model...
            RenameInfo info = createRenameInfo(pou);
            // Sets the rename type from the POU kind, which decides how the delegate treats the
            // rename.
            updateRenameInfo(info, pou);

            // Rename...
            boolean result = renamePOU(info);

            // Test the post conditions for renaming a POU...
            if (result)
                result = validateRename(noOfErrorsinPou, noOfErrorsInCallerTree);

            // Update the correct return codes...
            methodResult.put("MethodResult", result);
            methodResult.put("MethodMessage", _errorMsg);

            // Get the logger...
            Activator.getLogger().debug("End PAS_renamePOU :: startCommand () method.");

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
     * Functions use L1131_FUNCTION; every other program type uses L1131_POUDESCRIPTOR. The cast
     * holds because startCommand passes the Program it looked up.
     */
    private void updateRenameInfo(RenameInfo info, POU pou)
    {
        // Test the POU type for function...
        if ( ((Program)pou).getType() != ProgramType.FUNCTION_LITERAL)
            info.setType(LogicTypes.L1131_POUDESCRIPTOR);
        else
            info.setType(LogicTypes.L1131_FUNCTION);
    }

    /**
     * Checks run in order: new name in the EMF model, old name gone, AST node present, error
     * counts, then the ICM for APouElem nodes. The first failure sets _errorMsg and returns false.
     */
    private boolean validateRename(int noOfErrorsInPou, int noOfErrorsInCallerTree)
    {
        // Get the new POU by name...
        ProgramImpl newPou = ProjectNavigation.getPOU(_newName);
        if (newPou == null)
        {
            _errorMsg = "PAS_renamePOU :: POU is not in the EMF model";
            Activator.getLogger().debug(_errorMsg);
            return false;
        }

        // Get the old POU by name...
        ProgramImpl oldPou = ProjectNavigation.getPOU(_oldName);
        if (oldPou != null)
        {
            _errorMsg = "PAS_renamePOU :: POU was not renames correctly";
            Activator.getLogger().debug(_errorMsg);
            return false;
        }

        // Get the new node in the AST...
        PElem node = AccessHalUtility.getInstance().getCorrrectAstNode(newPou);
        if (node == null){
            _errorMsg = "PAS_copyPOU :: POU is not in the AST";
            Activator.getLogger().debug(_errorMsg);
            return false;
        }

        // New HAL errors occured in the renamed POU...
        if (EditPOUUtils.getErrorCount(newPou) > noOfErrorsInPou)
        {
            _errorMsg = "PAS_renamePOU :: The renamed POU has new HAL errors";
            Activator.getLogger().debug(_errorMsg);
            return false;
        }

        // New HAL errors occured in the caller tree POUs...
        if (getNoOfErrorsInCallerTree(newPou) != noOfErrorsInCallerTree)
        {
            _errorMsg = "PAS_renamePOU :: The Caller Tree of the renamed POU has new HAL errors";
            Activator.getLogger().debug(_errorMsg);
            return false;
        }

        // Test the POU type for function and for function block and program
        if(node instanceof APouElem){
            // Get the project...
            Project project = PlatformLogicPlugin.getProjectManager().getActiveProject().getProject();

            //test if the interface exists in the ICM
        	IAMServicesController controller           = IAMServicesControllerImpl.getInstance(project);
            List<IMInterface>                     pouIMInterfaces     = controller.getInterfacesByName(_newName);
            // Only the first interface with the new name is checked. An empty list throws
            // IndexOutOfBoundsException, which startCommand reports as a failure.
            IMInterface                           pouIMInterface      = pouIMInterfaces.get(0);
            Program pou = (Program)((ICMInterface)pouIMInterface).getContainedDomainObject();
            // The ICM interface must wrap the same program object that the EMF model returns for
            // the new name.
            if(pou != null && pou.equals(newPou)) {
            	// check if the old name is no longer in the ICM
            	List<IMInterface> list = controller.getInterfacesByName(_oldName);
            	// The old name must no longer resolve to any ICM interface.
            	if(list.isEmpty()) {
            	   return true;
            	} else {
					_errorMsg = "PAS_renamePOU :: the old POU name is still in the ICM";
	                Activator.getLogger().debug(_errorMsg);
	                return false;
				}
            } else {
                _errorMsg = "PAS_renamePOU :: POU is not in the ICM";
                Activator.getLogger().debug(_errorMsg);
                return false;
            	
            }
        }

        return true;
    }
}
