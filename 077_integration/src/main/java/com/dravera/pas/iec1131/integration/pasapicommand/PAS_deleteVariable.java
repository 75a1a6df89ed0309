package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides an implementation of IEC 1131 API - DeleteVariable
 */
public class PAS_deleteVariable extends PAS_deleteVariableBase
{

    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.project.deleteVariable";
    }

    /**
     * Initialises the object with any data required.
     *
     * @param paramData
     *            - {@link Map} representing the parameter data from method call made.
     * @param mgr
     *            - {@link IPASAPIManager} representing an interface on the API Server and this service.
     * @return <code>true</code>, if initialization was successful, else <code>false</code>.
     */
    @Override
    public boolean initialise(final Map<String, Object> paramData, final IPASAPIManager mgr)
    {
        return super.initialise(paramData, mgr);
    }

    /**
     * Start a call to the API. This will call service specific code.
     *
     * @return {@link Map} of {@link String} for representing the response to the call.
     */
    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("Start PAS_deleteVariable :: startCommand () method.");

        // Return the map result
        Map<String, Object> methodResult = new HashMap<String, Object>();
        // Cleared on every call because it is reported as the message even on success.
        _errorMsg = "";

        try
        {
            // getMandatoryParams must run before checkMandatoryParams below.
            String pouName = (String)this.getParamData().get("POUName");

            // Get mandatory parameters
            getMandatoryParams();

            // Get pou and check if pou is valid and mandatory params are provided
            ProgramImpl pou = ProjectNavigation.getPOU(pouName);

            // isPouValid is evaluated first, so checkMandatoryParams runs only for a POU name that
            // passed. On failure the message comes from EditPOUUtils, not from _errorMsg.
            if (!(EditPOUUtils.isPouValid(pouName) && checkMandatoryParams(pou)))
            {
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
                return methodResult;
            }

            // Looked up before deleteVar, while the variable is still declared in the POU.
            boolean isExternalVar = EditPOUUtils.isExternalVar(pou, _varName);

            boolean result = deleteVar(pou, _varName, isExternalVar);

            // Validation runs only after a successful delete. If it fails, the result is false
            // although the variable has already been removed.
            if (result)
            {
                // Verify validity of POU. Return results in case of errors
                result = validate(pou, false);
            }

            methodResult.put("MethodResult", result);
            methodResult.put("MethodMessage", _errorMsg);
            Activator.getLogger().debug("End PAS_deleteVariable :: startCommand () method.");

            return methodResult;
        }
        catch (RuntimeException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", e.getMessage());

            return methodResult;
        }
    }

    /**
     * This function is mandatory by API framework. There is some internal use.
     *
     * @param data
     *            {@link Map} of {@link String} parameters.
     *
     * @return {@link Map} of {@link String} for representing the response to the call.
     */
    @Override
    public Map<String, Object> inspectCommand(final Map<String, Object> data)
    {
        return null;
    }

    /**
     * This function is mandatory by API framework. There is some internal use.
     *
     * @param data
     *            {@link Map} of {@link String} parameters.
     *
     * @return {@link Map} of {@link String} for representing the response to the call.
     */
    @Override
    public Map<String, Object> stopCommand(final Map<String, Object> data)
    {
        return null;
    }

}
