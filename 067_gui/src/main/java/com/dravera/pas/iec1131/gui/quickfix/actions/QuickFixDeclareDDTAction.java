package com.dravera.pas.iec1131.gui.quickfix.actions;

import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.iec1131.gui.editor.dialogs.NewDataTypesDialog;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProcessor;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IMarkerResolution;

/**
 * This class Handles the 'QuickFix' as 'DDT' action.<br>
 * 
 */
public class QuickFixDeclareDDTAction implements IMarkerResolution
{
  /**
   * Logger
   */
  private static Logger logger = null;

  /**
   * @return the logger object for this class
   */
  public static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(QuickFixDeclareDDTAction.class);
    }

    return logger;
  }

  /**
   * Displayable label for this QuickFix action
   */
  private String _label;

  /**
   * Creates a {@link QuickFixDeclareDDTAction} object.
   * 
   * @param fDisplayString
   *          the string to be displayed as label
   */
  public QuickFixDeclareDDTAction(String fDisplayString)
  {
    _label = fDisplayString;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.ui.IMarkerResolution#getLabel()
   */
  @Override
  public String getLabel()
  {
    return _label;
  }

  /**
   * This method is the default method, which is called, when user applies a
   * MarkerResolution.
   * 
   * @param iMarker
   *          The marker object on which the resolution is applicable.
   */
  public void run(IMarker iMarker)
  {
    try
    {
      // get the data type name which is referenced from the marker
      // with the container which it is referenced from.
      Map<String, PTypeReference> typeRef;

      // Markers without a String project name open no dialog.
      Object projectName = iMarker.getAttribute("markerForProject");
      if (projectName instanceof String)
      {
        IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName((String) projectName);
        Project projectModel = project.getModel();
        typeRef = QuickFixProcessor.typeRefGetterFromMarker(iMarker);
        Iterator<String> iterator = typeRef.keySet().iterator();
        // An empty type reference map opens no dialog. Otherwise only the first name is used.
        if (iterator.hasNext())
        {
          String typeRefName = iterator.next();

          // Get the Global data type element container from passed project
          TypeContainer ddtContainer = projectModel.getChild(TypeContainer.class);
          // Display.getCurrent() is non-null only on the UI thread, so this must run there.
          NewDataTypesDialog ddtDialog = new NewDataTypesDialog(Display.getCurrent().getActiveShell(), ddtContainer);
          // The dialog is prefilled with the unresolved type name.
          ddtDialog.setDDTName(typeRefName);
          ddtDialog.create();
          ddtDialog.open();
        }
      }
    }
    catch (CoreException exception)
    {
      // Logged through both ExceptionLogger and the class logger.
      ExceptionLogger.logException(exception);
      getLogger().error(exception, exception);
    }
  }
}
