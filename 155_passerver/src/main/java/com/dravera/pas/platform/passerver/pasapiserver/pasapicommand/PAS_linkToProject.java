/*
 * Handles the server API request that links the project directory given in "Source" into the
 * workspace, and reports the outcome as a map with a MethodResult flag, a MethodMessage text and
 * sometimes a MethodDetail. startCommand first asks the project manager whether the directory can
 * be linked. In PAS API mode the check, the link and any rollback all go through
 * startCommandPASAPI instead. Otherwise each refusal reason becomes a fixed message, and an OK
 * result links and activates the project. A project needing migration is migrated into
 * "Destination" and linked there, either directly through ProjectMigrator or first through the
 * external PreparingModel tool in a temporary directory, whose outcome MyPrepareListener collects.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.migration.icmremoval.ICMRemovalUtils;
import com.dravera.pas.platform.migration.icmremoval.migrator.MigrationErrorStatus;
import com.dravera.pas.platform.migration.icmremoval.migrator.MigrationState;
import com.dravera.pas.platform.migration.icmremoval.preparer.PreparingModel;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.resources.Messages;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.osgi.util.NLS;

public class PAS_linkToProject extends BasePASAPICommand
{
    /**
     * Keys of the result map. Some puts below spell the same keys as literals, so renaming a
     * constant alone would split one key into two.
     */
    private static final String METHOD_RESULT_KEY  = "MethodResult";  //$NON-NLS-1$
    private static final String METHOD_MESSAGE_KEY = "MethodMessage"; //$NON-NLS-1$
    private static final String METHOD_DETAIL_KEY  = "MethodDetail";  //$NON-NLS-1$

    @Override
    public String getCommandNamespace()
    {
        // Requests are routed to this command by this exact string.
        return "pas.server.api.project.linkToProject"; //$NON-NLS-1$
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> _paramData)
    {
        // Returns null: the command offers no inspect data.
        return null;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> _paramData)
    {
        // Returns null, as inspectCommand does; nothing is stopped here.
        return null;
    }

    /**
     * Links srcPath and then tries to activate it, unless another user already holds its lock.
     * Returns a new map in which MethodResult is TRUE only when activation succeeds. A held lock,
     * a RuntimeException or a PASException gives FALSE with a message, and the two exception cases
     * also put the exception text under MethodDetail.
     */
    private static Map<String, Object> linkToProject(String srcPath)
    {
        Map<String, Object> result = new HashMap<String, Object>();

        IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
        // Linking comes before the lock check, and no step here undoes the link when the project
        // turns out to be locked.
        IPasProject project = pManager.linkToProject(srcPath);

        if (project.isProjectLocked())
        {
            // The cast expects the manager to return a PasProject. For example, project "LineA"
            // held by "op1" gives "LineA is locked by op1".
            String message = project.getName() + " is locked by " + ((PasProject) project).getLockedByUserName(); //$NON-NLS-1$
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", message); //$NON-NLS-1$
        }
        else
        {
            try 
            {
                // Activation is where the lock is taken. A RuntimeException is reported as a
                // failure to lock; a PASException is reported as the project being locked already,
                // naming the holder.
                PlatformLogicPlugin.getProjectManager().activateProject(project);
                result.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
                result.put("MethodMessage", ""); //$NON-NLS-1$
            }
            catch (RuntimeException e)
            {
                ExceptionLogger.logException(e);
                result.put(METHOD_RESULT_KEY, Boolean.FALSE);
                result.put(METHOD_MESSAGE_KEY, "Unable to lock the specified project."); //$NON-NLS-1$
                result.put(METHOD_DETAIL_KEY, e.getMessage());
            }
            catch (PASException e)
            {
                ExceptionLogger.logException(e);
                result.put(METHOD_RESULT_KEY, Boolean.FALSE);
                result.put(METHOD_MESSAGE_KEY, "The specified project is already lockded by " + //$NON-NLS-1$
                                                                   ((PasProject) project).getLockedByUserName());
                result.put(METHOD_DETAIL_KEY, e.getMessage());
            }
        }
        
        return result;
    }

    /**
     * PAS API variant. The reply carries only MethodResult and MethodMessage, the project is
     * linked but not activated, and a link that ends in an error is rolled back by deleting the
     * project. The error code is either the refusal name from canLinkToProjectAt,
     * "PROJECT_CORRUPT" or "UNKNOWN", and it is bound into the Messages.PASAPI_CannotLinkToProject
     * template.
     */
    private Map<String, Object> startCommandPASAPI(String srcPath, 
                                           @SuppressWarnings("unused") String level1Password)
    {
        IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
        // Only an OK answer goes on to link; every other answer is reported by its enum name.
        IProjectManager.LinkToProjectResult linkToProjectResult = pManager.canLinkToProjectAt(srcPath);

        String error = null;
        IPasProject project = null;

        if (linkToProjectResult == IProjectManager.LinkToProjectResult.OK)
        {
            try
            {
                project = pManager.linkToProject(srcPath);

                // A corrupt project is already linked at this point, so the cleanup below has to
                // remove it.
                if (project.isProjectCorruptOnDisk())
                {
                    error = "PROJECT_CORRUPT"; //$NON-NLS-1$
                }
            }
            catch (Throwable t)
            {
                // Any failure becomes UNKNOWN. If it came from isProjectCorruptOnDisk, project is
                // already set and is deleted below; if linkToProject itself threw, project stays
                // null and nothing is deleted.
                error = "UNKNOWN"; //$NON-NLS-1$

                ExceptionLogger.logException(t);
            }
        }
        else
        {
            // For example, a refusal of CANNOT_ACCESS_PROJECT becomes the code
            // "CANNOT_ACCESS_PROJECT" before it is bound into the message template.
            error = linkToProjectResult.name();
        }

        // Rollback needs a project object, which exists only after linkToProject returned;
        // refusals from canLinkToProjectAt never reach it.
        if (error != null &&
            project != null)
        {
            try
            {
                project.delete(false); // have to remove it
            }
            catch (Throwable t)
            {
                // A failed delete is only logged, so the reply still reports the original error.
                ExceptionLogger.logException(t);
            }
        }

        if (error != null)
        {
            error = NLS.bind(Messages.PASAPI_CannotLinkToProject, error);
        }

        Map<String, Object> methodResult = new HashMap<String, Object>();
        // MethodResult is a Boolean autoboxed from the null test; MethodMessage is empty on
        // success.
        methodResult.put("MethodResult",  error == null); //$NON-NLS-1$
        methodResult.put("MethodMessage", error == null ? "" : error); //$NON-NLS-1$ //$NON-NLS-2$

        return methodResult;
    }
    
    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("PAS_linkToProject::startCommand() - Start."); //$NON-NLS-1$
        Map<String, Object> result = new HashMap<String, Object>();

        // level1Password is passed on only to the PAS API path.
        String srcPath = (String) getParamData().get("Source"); //$NON-NLS-1$
        String level1Password = (String) getParamData().get("level1Password"); //$NON-NLS-1$

        // In PAS API mode the reply comes entirely from startCommandPASAPI, so the switch and the
        // debug logging below are skipped.
        if (PASServer.isPASAPI())
        {
            return startCommandPASAPI(srcPath, level1Password);
        }

        IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
        // Outside PAS API mode, each refusal reason maps to a fixed English message with
        // MethodResult FALSE.
        IProjectManager.LinkToProjectResult linkToProjectResult = pManager.canLinkToProjectAt(srcPath);
        
        switch (linkToProjectResult)
        {
        case NO_VALID_ECLIPSE_PROJECT_FILE:
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", "Invalid .project file."); //$NON-NLS-1$ //$NON-NLS-2$
            break;
        case PROJECT_NAME_AND_DIRECTORY_NAME_DO_NOT_MATCH:
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", "Project name and directory name do not match."); //$NON-NLS-1$ //$NON-NLS-2$
            break;
        case WORKSPACE_ALREADY_CONTAINS_THE_SAME_PROJECT:
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", "The workspace already contains the project"); //$NON-NLS-1$ //$NON-NLS-2$
            break;
        case NO_VALID_PAS_PROPS_FILE:
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", "Project properties file is invalid."); //$NON-NLS-1$ //$NON-NLS-2$
            break;
        case CANNOT_ACCESS_PROJECT:
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", "Do not have permission to access project directory."); //$NON-NLS-1$ //$NON-NLS-2$
            break;
        case VERSION_NEEDS_MIGRATION:
            // "Destination" is read only in this case. The break inside the if leaves the whole
            // switch, not just the if.
            String dstPath = (String) getParamData().get("Destination"); //$NON-NLS-1$
            if (dstPath == null)
            {
                result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
                result.put("MethodMessage", "Project needs to be migrated but the destination is null"); //$NON-NLS-1$ //$NON-NLS-2$
                break;
            }
            // migrateProject fills result in place. On success it holds linkToProject's keys for
            // dstPath, so the project ends up linked at the destination, not at srcPath.
            migrateProject(result, srcPath, dstPath);
            break;
        case OK:
            // Replaces result with linkToProject's own map instead of merging into it.
            result = linkToProject(srcPath);

            break;
        default:
            // Any other LinkToProjectResult value is reported by its name.
            result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            result.put("MethodMessage", "Unhandled LinkToProjectResult: " + linkToProjectResult); //$NON-NLS-1$ //$NON-NLS-2$
            break;
        }

        // Logs the message from whichever branch ran.
        Activator.getLogger().debug("PAS_linkToProject::startCommand() - " + result.get("MethodMessage")); //$NON-NLS-1$ //$NON-NLS-2$
        Activator.getLogger().debug("PAS_linkToProject::startCommand() - Finish."); //$NON-NLS-1$
        return result;
    }
    
	/**
	 * Chooses the migration route from the source's MODEL_VERSION project property. Versions for
	 * which ModelVersion.requiresMigrationTool is true go through the external preparer; all
	 * others go straight to ProjectMigrator. Results are written into the caller's map.
	 */
	private static void migrateProject(Map<String, Object> result, String pathFrom, String pathTo)
    {
        String projectVersionStr = MigrationFileUtils.getProjectProperty(pathFrom, IPasProject.Prop.MODEL_VERSION.name());

        PreparingModel preparingModel = null;

        if (ModelVersion.requiresMigrationTool(projectVersionStr))
        {
            // preparingModel also serves as the flag for the tool route; it stays null when the
            // tool is not needed.
            preparingModel = new PreparingModel();
        }

        // Stops before any files are written when the tool is needed but its preparer is not
        // installed.
        if (preparingModel != null && !PreparingModel.isPreparerInstalled())
        {
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Migration cannot proceeed because the migration tool is not installed");
            return;
        }

        if (preparingModel != null)
        {
            asyncPrepareAndMigrateFrom(result, preparingModel, pathFrom, pathTo);
        }
        else
        {
            syncMigrateFrom(result, pathFrom, pathTo);
        }
    }

    /**
     * Runs the preparer from pathFrom into a temporary copy, finishes the import there, and
     * upgrades the copy to the latest model version if still needed. It then places the result at
     * pathTo and links it. IOExceptions from directory handling are logged and rethrown unchecked,
     * and startCommand does not catch them.
     */
    private static void asyncPrepareAndMigrateFrom(Map<String, Object> result, PreparingModel preparingModel,
                                             String pathFrom, String pathTo)
    {
        String pathTmp;

        try
        {
            // The temporary copy takes the destination's last path segment as its name. For
            // example, pathTo "/data/LineA" gives pathTmp "<new temp dir>/LineA".
            String projectName = new File(pathTo).getName();
            pathTmp = new File(new File(ICMRemovalUtils.createTmpDir().getAbsolutePath()), projectName).getAbsolutePath();
        }
        catch (IOException e)
        {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }

        MyPrepareListener listener = new MyPrepareListener();
        // The listener is read as soon as this call returns, so only what it recorded by then
        // counts. If onFinished has not run, result is still UNHANDLED_EXCEPTION and the migration
        // is treated as failed.
        preparingModel.prepareProjectForMigration(listener, pathFrom, pathTmp, true);

        if (listener.result != MigrationErrorStatus.SUCCESS)
        {
            result.put("MethodResult",  Boolean.FALSE);
            // Prefers the preparer's last status message. When that is null or empty, the text is
            // "Migration tool failed with status " followed by the status name.
            String message = (listener.statusMessage == null || listener.statusMessage.length() == 0) ?
                             "Migration tool failed with status " + listener.result : listener.statusMessage;
            result.put("MethodMessage", message);
            cleanupTmp(pathTmp);
            return;
        }

        // After the import is finished, the copy may already be at the latest model version. If so
        // it is copied to pathTo as it is; otherwise ProjectMigrator finishes the upgrade from the
        // copy into pathTo.
        PreparingModel.finishImport(pathTmp);
        ModelVersion modelVersion = MigrationFileUtils.getModelVersionFromProject(pathTmp);
        if (modelVersion == ModelVersion.getLatestVersion())
        {
            try
            {
                ICMRemovalUtils.copyDir(new File(pathTmp), new File(pathTo));
                // putAll merges linkToProject's keys into the caller's map, overwriting any
                // earlier MethodResult or MethodMessage.
                result.putAll(linkToProject(pathTo));
            }
            catch (IOException e)
            {
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }
        }
        else
        {
            syncMigrateFrom(result, pathTmp, pathTo);
        }

        // Reached after either route, once pathTo holds the migrated project.
        cleanupTmp(pathTmp);
    }

    /**
     * Migrates pathFrom into pathTo at the latest model version in the calling thread, with no
     * progress reporting. It then links pathTo and merges that result into the caller's map.
     * Exceptions from ProjectMigrator are not caught here.
     */
    private static void syncMigrateFrom(Map<String, Object> result, final String pathFrom,
                                        final String pathTo)
    {
        ProjectMigrator.migrateProject(pathFrom, pathTo, ModelVersion.getLatestVersion(), new NullProgressMonitor());
        result.putAll(linkToProject(pathTo));
    }
    
    /**
     * Deletes the whole temporary directory. An IOException is logged and rethrown unchecked, so a
     * failed delete ends the command with an exception instead of a result map.
     */
    private static void cleanupTmp(String pathTmp)
    {
        try
        {
            ICMRemovalUtils.deleteDir(new File(pathTmp));
        }
        catch (IOException e)
        {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Collects the final status and status message reported by the migration preparer.
     */
    static class MyPrepareListener implements PreparingModel.PreparerListener
    {

        /**
         * Starts as UNHANDLED_EXCEPTION, so a preparer that never calls onFinished counts as a
         * failure.
         */
        MigrationErrorStatus result = MigrationErrorStatus.UNHANDLED_EXCEPTION;
        /**
         * Holds the last message from onStatusChange and may become null, which
         * asyncPrepareAndMigrateFrom handles.
         */
        String statusMessage = "";

        @Override
        public void onStarted()
        {
            /* Intentionally empty */
        }

        @Override
        public void onProgress(int progress)
        {
            /* Intentionally empty */
        }

        /**
         * Error text passed here is dropped; only onStatusChange text can reach the reply.
         */
        @Override
        public void onError(String message)
        {
            /* Intentionally empty */
        }

        @Override
        public void onFinished(MigrationErrorStatus status)
        {
            // This final status decides the outcome; only SUCCESS lets the migration continue.
            result = status;
        }

        @Override
        public void onStatusChange(MigrationErrorStatus status, String statusMessage)
        {
            // Keeps only the message and ignores the status passed here; a later call overwrites
            // an earlier message.
            this.statusMessage = statusMessage;
        }

        @Override
        public void onStateChange(MigrationState state)
        {
            /* Intentionally empty */
        }
    }
}
