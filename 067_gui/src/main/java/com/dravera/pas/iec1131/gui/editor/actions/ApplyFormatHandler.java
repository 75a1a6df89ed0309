package com.dravera.pas.iec1131.gui.editor.actions;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.menus.UIElement;

  /**
   * The toggle handler is responsible for Toggling Auto Formatting state.
   * 
   * 
   * 
   */
  public class ApplyFormatHandler extends AbstractHandler implements IElementUpdater {

    private static final String PARM_INFO = "com.dravera.pas.iec1131.gui.applyformat.toggle";

    public static String PARAM_VALUE = "Enable Formatting";


    /**
     * Shared by all handler instances; null means formatting is off. Every new handler instance
     * turns it back on.
     */
    public static String fCurrentValue = ApplyFormatHandler.PARAM_VALUE;

    public ApplyFormatHandler() {
      fCurrentValue = PARAM_VALUE;
    }

    // To change the toggle state of the button
    public Object execute(ExecutionEvent event_p) throws ExecutionException {
      String parm = event_p.getParameter(PARM_INFO);

      // Choosing the value that is already active turns formatting off. This returns before the
      // refresh below, so menu check states are not updated here.
      if (parm.equalsIgnoreCase(fCurrentValue)) {
        // Apply formatting is disabled
        fCurrentValue = null;
        return null;
      }
      else if (fCurrentValue == null) {
        // Apply formatting is enabled
        fCurrentValue = parm;

      }
      else {
        // A different parameter replaces the active value.
        fCurrentValue = parm;
      }

      // The refresh makes the workbench call updateElement again, so the check marks follow
      // fCurrentValue.
      ICommandService service = HandlerUtil.getActiveWorkbenchWindowChecked(event_p).getService(ICommandService.class);
      service.refreshElements(event_p.getCommand().getId(), null);
      return null;
    }

    // It is used to update UI elements based on some alternate models
    // Request for the judging whether the command should be selected or not
    public void updateElement(UIElement element_p, Map parameters_p) {
      String parm = (String) parameters_p.get(PARM_INFO);
      if (parm == null) {
        return;
      }
      
      // An element is checked only if its parameter equals the active value, ignoring case; when
      // formatting is off, every element is unchecked.
      if (fCurrentValue != null && fCurrentValue.equalsIgnoreCase(parm)) {
        element_p.setChecked(true);
      }
      else {
        element_p.setChecked(false);
      }

    }

  }
