package com.dravera.pas.iec1131.gui.quickfix.actions;

import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.iec1131.gui.editor.dialogs.NewPOUDialog;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProcessor;
import com.dravera.pas.iec1131.model.POUContainer;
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
 * This class Handles the 'QuickFix' as 'Function Block' action
 * 
 */
public class QuickFixDeclareFBAction implements IMarkerResolution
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
      logger = PlatformCorePlugin.getLogger(QuickFixDeclareFBAction.class);
    }

    return logger;
  }

  /**
   * Displayable label for this QuickFix action
   */
  private String _label;

  /**
   * Creates a {@link QuickFixDeclareFBAction} object.
   * 
   * @param fDisplayString
   *          the string to be displayed as label
   */
  public QuickFixDeclareFBAction(String fDisplayString)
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
   * This method is the default method
   * 
   * @param marker
   *          The marker object on which the resolution is applicable.
   */
  public void run(IMarker marker)
  {
    try
    {
      // Get the data type name which is referenced from the marker
      // with the container which it is referenced from.
      Map<String, PTypeReference> typeRef = QuickFixProcessor.typeRefGetterFromMarker(marker);
      // Unlike the DDT action, the type reference is read before the project name is checked.
      Object projectName = marker.getAttribute("markerForProject");
      if (projectName instanceof String)
      {
        Iterator<String> iterator = typeRef.keySet().iterator();
        // An empty type reference map opens no dialog. Otherwise only the first name is used.
        if (iterator.hasNext())
        {
          String typeRefName = iterator.next();

          IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName((String) projectName);
          Project projectModel = project.getModel();

          // Get the POU container from the project
          POUContainer pouContainer = projectModel.getChild(POUContainer.class);
          // Display.getCurrent() is non-null only on the UI thread. The new POU is created in the
          // project's POU container.
          NewPOUDialog newPOUDialog = new NewPOUDialog(Display.getCurrent().getActiveShell(), ResourceMessages.NEWPOUDialog_TITLE_LABEL, pouContainer);
          // The POU name is prefilled with the unresolved type name.
          newPOUDialog.setPouText(typeRefName);
          newPOUDialog.open();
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
