package com.dravera.pas.network.online.taskinfo.variwatch;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Subscribe to the variable watch. The returned values are handled by the
 * TaskInfoVariWatchManagerProcess.
 */
public class TaskInfoVariableWatchSubscriptioner implements
  IVariableWatchSubscriptioner
{
  private TaskInfoVariWatchManagerProcess _taskInfoProcess;
  private CountDownLatch _latch;
  
  /**
   * @param taskInfoProcess
   *          the thread responsible for fetching the task informations
   * @param latch
   *          thread synchronization object
   */
  public TaskInfoVariableWatchSubscriptioner(TaskInfoVariWatchManagerProcess taskInfoProcess, CountDownLatch latch)
  {
    
    _taskInfoProcess = taskInfoProcess;
    _latch = latch;
  }

  @Override
  public void handleNewValues(final WatchedValues values)
  {
    // Counted down on every batch, before its values are stored, so a waiter can resume while the
    // map still lacks them.
    _latch.countDown();
    // Values are stored on a new thread per batch because store blocks on the UI refresh. Batches
    // can therefore finish out of order, and an older value may overwrite a newer one.
    Thread t = new Thread()
    {
      @Override
      public void run()
      {
        for (WatchedValue watchedVal : values.getValues())
        {
          String fqVarName = watchedVal.getFullyQualifiedVariableName();
          AValue newValue = watchedVal.getValue();
          // Classes must match exactly. Subclasses, other value types and no value (a variable the
          // controller does not hold) are ignored and leave the previous value in place.
          if(newValue == null){
            continue;
          }
          if(newValue.getClass() == StringValue.class){
            String data = "";
  
            //StringValue variable
            data = ((StringValue) newValue).getValue();
            
            //store the new value inside the values' map
            _taskInfoProcess.store(fqVarName, data);
          }
          else if(newValue.getClass() == USIntValue.class){
              // Numbers are stored as decimal text so the getters can scale them with BigDecimal.
              short num = ((USIntValue) newValue).getValue();
              
              //store the new value inside the values' map
              _taskInfoProcess.store(fqVarName, Short.toString(num));
            }
          else {
            //UDInt variable / UInt variable
            if(newValue.getClass() == UIntValue.class){
              int num = ((UIntValue) newValue).getValue();
              
              //store the new value inside the values' map
              _taskInfoProcess.store(fqVarName, Integer.toString(num));
            }
            else if(newValue.getClass() == UDIntValue.class){
              long num = ((UDIntValue) newValue).getValue();
              
              //store the new value inside the values' map
              _taskInfoProcess.store(fqVarName, Long.toString(num));
            }
          }
        }
     }
    };
    t.start();
  }
  
  /**
   * Subscription errors are ignored, and the affected names stay empty in the table.
   */
  @Override
  public void handleSubscribeResponse(DebugError subscriptionError,
    List<VariableError> varErrors)
  {
    //do nothing
  }
  
  @Override
  public void handleUnsubscribeResponse(DebugError unsubscriptionError)
  {
    //do nothing    
  }
}
