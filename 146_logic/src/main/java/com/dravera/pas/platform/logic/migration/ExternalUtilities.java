/*
 * Interactively rewrites a project folder chosen by the user by loading its pasproject.config and
 * every resource it references through EMF and saving them back. All extensions are mapped to the
 * platform XMI factory, and the global full loop check is switched off during the load. A finally
 * block restores that flag, unloads the resources and deletes the temporary project link. Each
 * semantic hwconfig resource met while saving has its notation counterpart loaded and saved
 * afterwards. CRCs are regenerated before linking and again after the rewrite, and a dialog
 * reports whether every load and save succeeded.
 */
package com.dravera.pas.platform.logic.migration;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIFactoryImpl;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMILoadImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class ExternalUtilities {



    /**
     * Created on the first getLogger call and reused afterwards.
     */
    private static Logger logger = null;

    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ExternalUtilities.class);
        }
        return logger;
    }

    /**
     * Runs the whole repair for one user-picked folder; does nothing when the dialog is cancelled
     * or the folder holds no src/pasproject.config.
     */
    public static void migrateR2(IWorkbenchWindow window) {

        // DO_FULL_LOOP_CHECK is a static flag shared by every load, so its value is kept here and
        // restored in the finally block.
        boolean originalFullLoopCheck = PlatformXMILoadImpl.DO_FULL_LOOP_CHECK;

        ResourceSet resourceSet = new ResourceSetImpl();
        DirectoryDialog dirDialog = new DirectoryDialog(window.getShell());
        dirDialog.setMessage("Pick a folder of a project to fix");
        // DirectoryDialog.open returns null when the user cancels.
        String projectPath = dirDialog.open();

        if (projectPath == null) {
            if (getLogger().isTraceEnabled()) {
                getLogger().trace("User did not select a folder!");
            }
            return;
        }
        String projectFilePath = projectPath+ File.separator + "src" +File.separator + "pasproject.config";
        IPasProject pasProject = null;

        // The check is on the config file under src, so an existing folder without it is also
        // rejected silently.
        if (!new File(projectFilePath).exists()) {
            if (getLogger().isTraceEnabled()) {
                getLogger().trace("User selected folder that does not exist!");
            }
            return;
        }

        try {
            // Set do full loop check to false
            PlatformXMILoadImpl.DO_FULL_LOOP_CHECK = false;

            // Set * to the Platform XMI factory impl.
            resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new PlatformXMIFactoryImpl());
            // Checksums are regenerated once before linking and once more at the end, after the
            // files have been rewritten.
            RegenerateCRCs.regenerateCRC(projectPath);
            // Linking supplies the URI of the config through getSrcURI; the link is removed again
            // in the finally block.
            pasProject = PlatformLogicPlugin.getProjectManager().linkToProject(projectPath);

            // Load the whole project, we use this to fix all the modules in the project.
            Resource projectResource = resourceSet.createResource(pasProject.getSrcURI("pasproject.config"));
            // Remains true only if the initial load and every later save succeed; a load failure
            // still lets the partly loaded resources be saved.
            boolean converted = true;
            try {
                Map<Object, Object> loadOptions = ((XMIResource) projectResource).getDefaultLoadOptions();
                projectResource.load(loadOptions);
                // resolveAll pulls every referenced resource into the set, so the save loop covers
                // all modules, not only the config. A load IOException is logged and reported at
                // the end, and whatever did load is still saved.
                EcoreUtil.resolveAll(resourceSet);
            } catch (IOException e) {
                ExceptionLogger.logException(e);
                converted = false;
            }

            // Iterate over the projectResources, saving them.
            List<Resource> resources = resourceSet.getResources();
            // The URIs are only collected here because loading the notation resources creates new
            // resources in the same set. Doing that inside this loop would change the list being
            // iterated.
            List<String> hwconfigSemanticURIs = new ArrayList<String>();
            for (Resource res : resources) {
                // The cast relies on every resource in the set being an XMIResource.
                XMIResource xmiRes = (XMIResource) res;

                // Test if the result resource has contents, if not there is nothing to save.
                if (xmiRes.getContents().size() > 0) {

                    try {
                        // Matching is a plain substring test on the full URI text.
                        if (xmiRes.getURI().toString().contains("hwconfig_semantic")) {
                            hwconfigSemanticURIs.add(xmiRes.getURI().toString());
                        }
                        Map<Object, Object> saveOptions = xmiRes.getDefaultSaveOptions();
                        xmiRes.save(saveOptions);
                    } catch (IOException e) {
                        ExceptionLogger.logException(e);
                        converted = false;
                    }
                }
            }

            // Load and save all the hwconfig notational resources.
            for (String hwconfigSemanticURI : hwconfigSemanticURIs) {
                // Failures in this step are only logged and do not change converted, so they don't
                // affect the dialog shown.
                loadAndSaveHwconfigNotational(resourceSet, hwconfigSemanticURI);
            }

            if (converted) {
                MessageDialog.openInformation(window.getShell(), "Success", "Project converted, you can now link to the project");
            } else {
                MessageDialog.openError(window.getShell(), "Error", "Project conversion failed, see the log for details");
            }
        } finally {
            // Set DO_FULL_LOOP_CHECK back to what it was before this method was called.
            PlatformXMILoadImpl.DO_FULL_LOOP_CHECK = originalFullLoopCheck;
            // Unloading frees the model contents; this runs even when a load or save threw.
            unloadAll(resourceSet);
            if (pasProject != null) {
                PlatformLogicPlugin.getProjectManager().deleteProject(pasProject, false);
            }
        }
        // Runs only when the try block finished without an escaping exception.
        RegenerateCRCs.regenerateCRC(projectPath);

    }


    /**
     * Derives the notation URI by substituting hwconfig_notation for hwconfig_semantic, then loads
     * that resource into the shared set and saves it back if it has contents. For example, a URI
     * ending in model.hwconfig_semantic becomes one ending in model.hwconfig_notation.
     * IOExceptions are logged and swallowed.
     */
    private static void loadAndSaveHwconfigNotational(ResourceSet resourceSet, String
            resourceURI) {
        Assert.isNotNull(resourceSet);
        Assert.isNotNull(resourceURI);
        Assert.isTrue(resourceURI.contains("hwconfig_semantic"));
        // String.replace substitutes every occurrence, not just the first.
        resourceURI = resourceURI.replace("hwconfig_semantic", "hwconfig_notation");

        Resource notationalResource = resourceSet.createResource(URI.createURI(resourceURI));
        try {
            Map<Object, Object> loadOptions = ((XMIResource) notationalResource).getDefaultLoadOptions();
            notationalResource.load(loadOptions);
            XMIResource xmiRes = (XMIResource) notationalResource;
            Map<Object, Object> saveOptions = ((XMIResource) notationalResource).getDefaultSaveOptions();

            // Test if the result resource has contents, if not there is nothing to save.
            if (xmiRes.getContents().size() > 0) {

                xmiRes.save(saveOptions);
            }

        } catch (IOException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Unloads each resource but leaves it in the set, which the caller then discards.
     */
    private static void unloadAll(ResourceSet resourceSet) {
        Assert.isTrue(resourceSet != null);
        EList<Resource> resources = resourceSet.getResources();
        for (Resource resource : resources) {
            resource.unload();
        }
    }

}
