package com.dravera.pas.iec1131.gui.quickfix.actions;

import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProcessor;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.UserAccessMarkerResolution;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IMarkerResolution;

/**
 * This class handles the QuickFix actions for an error marker. The marker is
 * used for identifying the quickfixes which are offered for it.
 * 
 */
public class QuickFixAction extends UserAccessMarkerResolution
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
    // Created on first use; later calls reuse the same logger instance.
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(QuickFixAction.class);
    }

    return logger;
  }

  /**
   * This method constructs and returns an array of {@link IMarkerResolution}s
   * for a particular Marker. {@inheritDoc}
   * 
   * @see UserAccessMarkerResolution#getResolutions(IMarker)
   */
  @Override
  public IMarkerResolution[] getResolutions(IMarker marker)
  {
    // Empty array by default, so a marker matching no branch, or a failed attribute read, yields
    // no resolutions rather than null.
    IMarkerResolution[] resolutions = new IMarkerResolution[0];
    try
    {
      // get the error type of the marker
      String errorType = (String) marker.getAttribute("errorType");

      // Compliance (code check) errors get only the suppression action, and the variable and type
      // lookups are skipped.
      if (ComplianceRuleErrorUtil.isComplianceError(errorType))
      {
        IMarkerResolution quickFixAction = new QuickFixAddSuppressionAction(ResourceMessages.QUICKFIXDIALOG_CODE_CHECK_SUPPRESSION);
        resolutions = new IMarkerResolution[] { quickFixAction };
      }
      else
      {
        // get the variable which is referenced from the marker
        // with the container which it is referenced from.
        Map<String, PVariableReference> varRef = QuickFixProcessor.varRefGetterFromMarker(marker);

        // A variable reference takes precedence, so type references are looked up only when none
        // is found.
        if ((varRef != null) && (!varRef.isEmpty()))
        {
          // Only the first key of the map names the action; with several entries, which one comes
          // first depends on the map returned.
          IMarkerResolution mainQuickFixAction;
          IMarkerResolution synchronizeQuickFixAction;
          // create an action for the declaration of a variable
          String qfName = ResourceMessages.QUICKFIXDIALOG_DECLARE_VARIABLE_TITLE + " '" + varRef.keySet().iterator().next() + "'";
          mainQuickFixAction = new QuickFixVariableAction(qfName);

          // Undeclared formal input or output parameters also get a POU synchronization action.
          // Both actions are QuickFixVariableAction and differ only by label.
          if (errorType.equalsIgnoreCase(ErrorCodes.VAR_FORMAL_INPUT_PARAM_NOT_DECL.toString())
              || errorType.equalsIgnoreCase(ErrorCodes.VAR_FORMAL_OUTPUT_PARAM_NOT_DECL.toString()))
          {
            // create the additional action for the synchronization of POUs
            qfName = ResourceMessages.QUICKFIX_LadderAction_Sync_POU;
            synchronizeQuickFixAction = new QuickFixVariableAction(qfName);

            // actions for declaring the variable and synchronizing the POU
            resolutions = new IMarkerResolution[] { mainQuickFixAction, synchronizeQuickFixAction };
          }
          else
          {
            resolutions = new IMarkerResolution[] { mainQuickFixAction };
          }
        }
        else
        {
          // get the function block or DDT which is referenced from the marker
          Map<String, PTypeReference> typeRef = QuickFixProcessor.typeRefGetterFromMarker(marker);

          if ((typeRef != null) && (typeRef.size() > 0))
          {
            String dataTypeName = typeRef.keySet().iterator().next();
            QuickFixDeclareFBAction qfFb = null;

            // The function block action is offered only when canDeclareFB allows it, while the DDT
            // action is always offered.
            if (QuickFixUtils.canDeclareFB(typeRef.get(dataTypeName)))
            {
              // create an action for the declaration of a function block
              String qfName = NLS.bind(ResourceMessages.QUICKFIXDIALOG_AS_A_FUNCTION_BLOCK, dataTypeName);
              qfFb = new QuickFixDeclareFBAction(qfName);
            }

            // create an action for the declaration of a DDT
            String qfName = NLS.bind(ResourceMessages.QUICKFIXDIALOG_AS_A_DDT, dataTypeName);
            QuickFixDeclareDDTAction qfDDT = new QuickFixDeclareDDTAction(qfName);

            // When present, the function block action is listed before the DDT action.
            if (qfFb != null)
            {
              resolutions = new IMarkerResolution[] { qfFb, qfDDT };
            }
            else
            {
              resolutions = new IMarkerResolution[] { qfDDT };
            }
          }
        }
      }
    }
    catch (CoreException ex)
    {
      // Logged through both ExceptionLogger and the class logger. The array assigned before the
      // failure is returned.
      ExceptionLogger.logException(ex);
      getLogger().error(ex, ex);
    }

    return resolutions;
  }

  @Override
  public boolean hasResolutions(IMarker iMarker)
  {
    // Three checks in order: the superclass access check, canFix, then a non-null errorType. A
    // failed attribute read counts as having no resolutions.
    if (!super.hasResolutions(iMarker))
    {
      return false;
    }

    try
    {
      if (!QuickFixProcessor.canFix(iMarker))
      {
        return false;
      }

      String errorType = (String) iMarker.getAttribute("errorType");

      // getResolutions calls equalsIgnoreCase on errorType, so markers without that attribute are
      // rejected here.
      if (errorType != null)
      {
        return true;
      }
      return false;
    }
    catch (CoreException ex)
    {
      ExceptionLogger.logException(ex);
      return false;
    }

  }
}
