/*
 * Opens the mapping editor for the project behind a double-clicked MappingNode. isHandled and open
 * both accept only MappingNode instances. open wraps the node's project in an
 * ICMMappingEditorInput and asks the active workbench page to open it under the given editor id.
 * The method reports true only after that call returns, while the workbench is running.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the I/O mapping editor when a {@link MappingNode} is double-clicked.
 */
public class MappingNodeLauncherAction implements IDoubleClickOpenEditor, IExecutableExtension {

    private static Logger logger = null;

    /**
     * Creates the logger on first use and reuses it afterwards.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin
                    .getLogger(MappingNodeLauncherAction.class);
        }
        return logger;
    }

    @Override
    public boolean isHandled(Object classObject) {
        // instanceof is false for null, so a null object is not handled.
        return (classObject instanceof MappingNode);
    }

    @Override
    public boolean open(Object classObject) {
        if (classObject instanceof MappingNode) {
            getLogger()
                    .log(UserActions.USER_ACTION, "Opening IO Mapping Editor"); //$NON-NLS-1$
            MappingNode mappingNode = (MappingNode) classObject;
            ICMMappingEditorInput input = new ICMMappingEditorInput(mappingNode.getProject());
            // Without a running workbench, nothing is opened and control falls through to return
            // false.
            if (PlatformUI.isWorkbenchRunning()) {
                try {
                    PlatformUI
                            .getWorkbench()
                            .getActiveWorkbenchWindow()
                            .getActivePage()
                            .openEditor(
                                    input,
                                    "com.dravera.pas.platform.interaspect.mapping.gui"); //$NON-NLS-1$
                } catch (PartInitException e) {
                    // The failure is recorded by both the exception logger and the plugin logger.
                    // It is then rethrown unchecked, so the caller sees an exception rather than a
                    // false result.
                    ExceptionLogger.logException((Exception) e);
                    Activator
                            .getLogger().error(e.getMessage(), e);
                    throw new RuntimeException(e);
                }
                return true;
            }
        }
        // Returned for null, for objects that are not a MappingNode, and when no workbench is
        // running.
        return false;
    }

    /**
     * No data from the extension declaration is read or kept.
     */
    @Override
    public void setInitializationData(IConfigurationElement config,
            String propertyName, Object data) throws CoreException {
        // Do nothing


    }

}
