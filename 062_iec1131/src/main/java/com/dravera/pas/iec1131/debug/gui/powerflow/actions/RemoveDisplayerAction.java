/*
 * Context menu action that removes one displayer from the powerflow view instance holding it. Both
 * the displayer and the instance are fixed when the action is built, so a new action is needed for
 * each displayer.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * Removes a displayer from its powerflow instance.
 */
public class RemoveDisplayerAction extends Action {

  private AADisplayer _displayer;
  private APowerflowVWInstance _pfInstance;
  private static Logger logger = null;
  
  /**
   * @return Returns the logger.
   */
  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(RemoveDisplayerAction.class);
    }
    return logger;
  }

  /**
   * @param displayer displayer to be removed
   * @param pfInstance containing PF instance
   */
  public RemoveDisplayerAction(final AADisplayer displayer,
                               final APowerflowVWInstance pfInstance) {
    super("", Action.AS_PUSH_BUTTON);
    setText(ResourceMessages.RemoveDisplayerAction_Remove);
    setEnabled(true);
    // The displayer to delete and the instance that owns it are kept together, so run() needs no
    // lookup.
    _displayer = displayer;
    _pfInstance = pfInstance;
  }

  /*
   * @see Action#run()
   */
  public void run() {
    getLogger().log(UserActions.USER_ACTION,
                    "Delete popup menu is clicked in powerflow view");  
    
    super.run();
    // After the click is logged and the base run() is called, the instance is asked to drop this
    // displayer.
    _pfInstance.removeDisplayer(_displayer);
  }
}
