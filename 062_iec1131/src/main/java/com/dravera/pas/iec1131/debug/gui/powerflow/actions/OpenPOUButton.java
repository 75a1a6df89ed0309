/*
 * Push button in a powerflow view that opens the editor for the program unit that the view
 * instance is showing. It has no text, only an icon and a tooltip, and disable() turns it off.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * Action to open POU in a Powerflow view
 */
public class OpenPOUButton extends Action {

  /**
   * The POU is read from this instance on each click, so the button follows whatever unit the
   * instance holds at that moment.
   */
  private APowerflowVWInstance _pfInstance;
  private static Logger logger = null;
  
  /**
   * @return Returns the logger.
   */
  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(OpenPOUButton.class);
    }
    return logger;
  }

  /**
   * @param pfInstance powerflow view instance
   */
  public OpenPOUButton(final APowerflowVWInstance pfInstance) {
    super("", Action.AS_PUSH_BUTTON);
    _pfInstance = pfInstance;
    setImageDescriptor(DebugUIPlugin.getDefault()
                                    .getImageRegistry()
                                    .getDescriptor("icon.openpou"));
    setToolTipText(ResourceMessages.OpenPOUButton_OpenPOU);
    setEnabled(true);
  }

  /*
   * @see Action#run()
   */
  public void run() {
    
    getLogger().log(UserActions.USER_ACTION,
                    "Opening the POU from the powerflow view");
   
    // The base run() is called first, then the editor for the instance's POU is opened.
    super.run();
    EditorHelper.openEditor(_pfInstance.getPou());
  }
  
  /**
   * disable the button
   */
  public void disable(){
    this.setEnabled(false);
  }
  
}
