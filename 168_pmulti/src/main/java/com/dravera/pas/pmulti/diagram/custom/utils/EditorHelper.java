/*
 * Decides whether a page definition's page may be opened in the editor. Only a page whose
 * protection status is READ is refused, and then an OK-only dialog naming the page is shown on the
 * active workbench shell.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;

import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

/**
 * Helper class for performing actions on diagram editor
 */

public class EditorHelper
{
  /**
   * returns true if the passed page can be opened else false
   */
  public static boolean canOpenEditor(PageDefinition pageDef)
  {
    boolean canOpen = true;
    MultiProtectionProperty protectionProperty;

    Page page = pageDef.getPage();

    if (page != null)
    {
      protectionProperty = page.getMultiProtectionProperty();
      // Opening is allowed with no protection property or with any status other than READ. A
      // definition without a page always passes.
      canOpen = protectionProperty == null || !protectionProperty.getProtectionStatus().equals(ProtectionStatus.READ);
      if (!canOpen)
      {
        GUIUtilities.showMessageDialog(
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
            NLS.bind(PASmultiMessages.GUI_PermissionsUtils_Cannot_Open,
                pageDef.getPage().getName()), 1, new String[] { ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
      }

    }

    return canOpen;

  }

}
