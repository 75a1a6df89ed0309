package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Action that stops a selected list from being watched
 */
public class StopVariableWatchPerList extends OnlineAction implements IDebugFeatureLogicListener
{
   /**
    * The view supplies the selection; each worker thread reads the selection of its own run.
    */
   private WatchListView _view = null;
   private static Logger logger = null;

   public static Logger getLogger(){
      if(logger == null){
         logger = PlatformCorePlugin.getLogger(StopVariableWatchPerList.class);
      }
      return logger;
   }
   
   public StopVariableWatchPerList(WatchListView view)
   {
      super(ResourceMessages.StopWatchingList_LABEL);
      WatchListFactory.getInstance().addFeatureListener(this);
      setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.stop"));
      setToolTipText(ResourceMessages.StopWatchingList_TOOLTIP);
      _view = view;
      this.setEnabled(false);
   }

   /**
    * @see org.eclipse.jface.action.Action#run()
    */
   public void run()
   {
      // The log reads the selection separately from the call below; a null selection is logged as
      // "null".
      getLogger().log(UserActions.USER_ACTION, new StringBuilder("Stopping the variable watch on list ").append(_view.getListSelection()).toString());
      super.run();
      final List<WatchList> selectedLists = _view.getListSelection();
      // With no selection nothing is stopped and no thread is started.
      if(selectedLists != null)
      {
         // make non-blocking 
         Thread t = new Thread(new Runnable()
         {
            public void run()
            {   
              
               Iterator<WatchList> list = selectedLists.iterator();
               String listID = "";
               while(list.hasNext())
               {
                  listID = list.next().getId();
                  // Lists whose id is empty are skipped, not passed to stopWatchingList.
                  if(!listID.equals("")){
                     WatchListFactory.getInstance().stopWatchingList(listID);
                  }
               }
            }
         });
         t.start();

      }
   }

   /**
    * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener#handleFeatureEvent(IDebugFeatureLogicListener.FeatureEvent,
    *      String)
    */
   public void handleFeatureEvent(FeatureEvent event, String listID)
   {
      // Any start enables the action; a list's stop disables it only when no other list is still
      // watched. The view's menu then narrows it to its selected lists (checkState).
      switch(event)
      {
         case FEATURE_STARTED:
            setEnabled(true);
            break;
         case FEATURE_STOPPED:
            setEnabled(WatchListFactory.getInstance().isWatchingSomething());
            break;
      }
   }

   /**
    * Enables the action while one of the lists selected in the view is watched (the view calls it
    * when its context menu opens, on the display's thread).
    */
   public void checkState()
   {
      boolean watched = false;
      if(_view.getListSelection() != null)
      {
         for(WatchList list : _view.getListSelection())
         {
            watched |= WatchListFactory.getInstance().isWatchingList(list.getId());
         }
      }
      setEnabled(watched);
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
      // Undoes the registration made in the constructor.
      WatchListFactory.getInstance().removeFeatureListener(this);
   }
}
