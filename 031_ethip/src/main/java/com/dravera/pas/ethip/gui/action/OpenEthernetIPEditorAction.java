/*
 * Opens the EtherNet/IP editor for an EthipConfiguration on double-click. open() accepts only
 * EthipConfiguration objects and passes them to the static openEthipPageEditor. That method finds
 * the workspace file behind the configuration's EMF resource and opens it in the active page under
 * a fixed editor ID. The view-action and executable-extension callbacks are empty, so the work
 * goes through open() or through direct calls to the static method.
 */
package com.dravera.pas.ethip.gui.action;

import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Opens the EtherNet/IP editor for an ethip configuration.
 *
 */
public class OpenEthernetIPEditorAction implements IDoubleClickOpenEditor,
    IViewActionDelegate, org.eclipse.core.runtime.IExecutableExtension {

  /**
   * @return The logger
   */
  public static Logger getLogger() {
    return PlatformCorePlugin.getLogger(OpenEthernetIPEditorAction.class);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor#isHandled(java.lang.Object)
   */
  @Override
  public boolean isHandled(Object classObject) {
    // Claims no object as handled, although open() still acts on EthipConfiguration input.
    return false;
  }

  /**
   * {@inheritDoc}
   *
   * @see com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor#open(java.lang.Object)
   */
  @Override
  public boolean open(Object classObject) {
    EthipConfiguration ethipConfiguration = null;
    if (classObject instanceof EthipConfiguration) {
      ethipConfiguration = (EthipConfiguration) classObject;
      // Logged at the user-action level before the editor is opened, so the entry is written even
      // if opening fails.
      getLogger().log(UserActions.USER_ACTION, "Opening ethip configurator");
      try {
        openEthipPageEditor(ethipConfiguration);
      }
      catch (PartInitException e) {
        // A failed open is only logged, and open() returns false as it does in every other case.
        ExceptionLogger.logException(e);
      }
    }
    // Returns false for every input, whether or not an editor was opened.
    return false;
  }

  static public IEditorPart openEthipPageEditor(EthipConfiguration ethipConfig)
      throws PartInitException {
    IEditorPart result = null;
    Resource resource = ethipConfig.eResource();
    // Null when the resource has no workspace file behind it; the method then returns null without
    // opening anything.
    IFile iFile = WorkspaceSynchronizer.getFile(resource);
    if (iFile != null) {
      FileEditorInput ethipEditorInput = new FileEditorInput(iFile);
      // Opens the editor with activation on. The call chain needs an active workbench window and
      // an active page.
      result = PlatformUI.getWorkbench()
          .getActiveWorkbenchWindow()
          .getActivePage()
          .openEditor(ethipEditorInput, "com.dravera.pas.ethip.gui.editor.EthipEditorID", true);
    }
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void init(IViewPart view) {
    // Currently empty.
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setInitializationData(IConfigurationElement config,
      String propertyName, Object data) throws CoreException {
    // Currently empty.
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void run(IAction action) {
    // Currently empty.
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void selectionChanged(IAction action, ISelection selection) {
    // Currently empty.
  }

}
