package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * This class provides an implementation of IEC 1131 API - DeletePOUFolder
 */
public class PAS_deletePOUFolder extends BasePASAPICommand
{

    @Override
    public String getCommandNamespace()
    {
        // Unlike the other delete commands, this namespace has no dynamic segment.
        return "pas.server.api.offline.deletePOUFolder";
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

    /**
     * Start a call to the API. This will call service specific code.
     *
     * @return {@link Map} of {@link String} for representing the response to the call.
     */
    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("Start PAS_deletePOUfolder :: startCommand () method.");

        // Return the map result
        Map<String, Object> methodResult = new HashMap<String, Object>();

        String folderName = (String)this.getParamData().get("FolderName");

        boolean result;

        try
        {
            result = deleteFolder(folderName);

            if (result)
            {
                methodResult.put("MethodResult", true);
                methodResult.put("MethodMessage", "");
            }
            else
            {
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", String.format("Could not delete the folder " +
                        "entitled '%s'.", folderName));
            }

            return methodResult;
        }
        catch (Exception re)
        {
            // Every exception is caught here, including runtime ones from the project lookup. Its
            // message becomes the result message instead of being propagated.
            ExceptionLogger.logException(re);
            Activator.getLogger().error("PAS_deletePOUfolder failed:: startCommand () method." + re.getMessage(), re);
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", re.getMessage());
            return methodResult;
        }
    }

    /**
     * Deletes the specified folder.
     * @param folderName The name of the folder to be deleted
     * @return <code>true</code> if the delete command returned a value; <code>false</code> otherwise.
     * @throws ExecutionException If an error occurs while executing the delete command.
     */
    public boolean deleteFolder(String folderName) throws ExecutionException
    {
        // Folders are searched only in the active project.
        Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
        List<PBaseObject> selectedNodes = new ArrayList<PBaseObject>();

        // Search for the specified folder.
        List<POUContainer> folders = ProjectNavigation.getAllPOUContainersIn(project);
        for (POUContainer folder : folders)
        {
            // Folders with an empty name are skipped. The match is exact and case-sensitive. Every
            // folder with that name is selected, so duplicates are all deleted in one call.
            if (!folder.getName().isEmpty() && folder.getName().compareTo(folderName) == 0)
            {
                selectedNodes.add(folder);
            }
        }

        // Delete the selected node(s).
        PlatformDeleteHandler deleteFolder = new PlatformDeleteHandler();
        StructuredSelection selection = new StructuredSelection(selectedNodes);
        deleteFolder.setSelection(selection);
        ExecutionEvent event = new ExecutionEvent();
        // If no folder matched, the handler still runs, with an empty selection.
        Object value = deleteFolder.execute(event);
        // Success is any non-null return from the handler, and the value itself is not inspected.
        // The project is not saved by this command.
        return value != null;

    }

}
