/*
 * Toolbar action that stops every watched list at once and keeps its enabled state in step with
 * the WatchListFactory singleton. The constructor registers the action as a feature listener, so
 * start and stop events from the watch logic switch it on or off. Value and error callbacks are
 * ignored. checkState re-reads the same state on demand, and stopListening undoes the
 * registration.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;

/**
 * Action that stops all running watches
 */
public class StopVariableWatch extends OnlineAction implements IDebugFeatureLogicListener
{
   private static Logger logger = null;
   public static Logger getLogger(){
      if(logger == null){
         logger = PlatformCorePlugin.getLogger(StopVariableWatch.class);
      }
      return logger;
   }
   public StopVariableWatch()
   {
      super(ResourceMessages.StopVariableWatch_LABEL);
      // From here on, handleFeatureEvent is called for starts and stops on any list.
      WatchListFactory.getInstance().addFeatureListener(this);
      setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.stop"));
      setToolTipText(ResourceMessages.StopVariableWatch_TOOLTIP);
      // Starts disabled until a FEATURE_STARTED event arrives or checkState finds an active watch.
      setEnabled(false);
   }

   /**
    * @see org.eclipse.jface.action.Action#run()
    */
   public void run() 
   {
       getLogger().log(UserActions.USER_ACTION, "Stoping the varible watch");
      super.run();
      WatchListFactory.getInstance().stopWatchingAllLists();
      // Disables itself right after asking for the stop, without waiting for FEATURE_STOPPED
      // events. Those events re-enable it only if isWatchingSomething still reports true.
      this.setEnabled(false);
   }

   /**
    * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener#handleFeatureEvent(IDebugFeatureLogicListener.FeatureEvent,
    *      String)
    */
   public void handleFeatureEvent(FeatureEvent event, String listID)
   {
      // listID is not used here; the state depends only on whether anything at all is being
      // watched.
      switch(event)
      {
         case FEATURE_STARTED:
         {
            // A start can only enable the action; it never disables it.
            if(WatchListFactory.getInstance().isWatchingSomething()){
               this.setEnabled(true);
            }
            break;
         }

         case FEATURE_STOPPED:
         {
            // After one list stops, another list may still be watched, so the action stays enabled
            // in that case.
            if(WatchListFactory.getInstance().isWatchingSomething()){
               this.setEnabled(true);
            }else{
               this.setEnabled(false);
            }
            break;
         }
      }
   }

   /**
    * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener#handleValuesReceived
    *      (com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues)
    */
   public void handleValuesReceived(WatchedValues watchedValues)
   {
      // ignore
   }

   /**
    * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener#handleLogicError(String)
    */
   public void handleLogicError(String error)
   {
      // ignore
   }

   /**
    * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener#handleSyncError(String)
    */
   public void handleSyncError(String error)
   {
      // ignore
   }

   /**
    * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener#handleDeviceNotReachableError
    *      (String)
    */
   public void handleDeviceNotReachableError(String error)
   {
      // ignore
   }

   /**
    * @see com.dravera.pas.iec1131.debug.gui.variablewatch.actions.OnlineAction#stopListening()
    */
   public void stopListening()
   {
      WatchListFactory.getInstance().removeFeatureListener(this);
   }

   /**
    * @see com.dravera.pas.iec1131.debug.gui.variablewatch.actions.OnlineAction#checkState()
    */
   public void checkState()
   {
      // Applies the same rule as FEATURE_STOPPED, to sync the state when there is no event.
      if(WatchListFactory.getInstance().isWatchingSomething()){
         this.setEnabled(true);
      }else{
         this.setEnabled(false);
      }
   }
}
