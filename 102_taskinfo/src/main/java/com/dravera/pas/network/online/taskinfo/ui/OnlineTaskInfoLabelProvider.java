package com.dravera.pas.network.online.taskinfo.ui;

import com.dravera.pas.network.online.taskinfo.Activator;
import com.dravera.pas.network.online.taskinfo.internal.resources.Messages;
import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.network.online.taskinfo.variwatch.TaskInfoVariWatchManagerProcess;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Row labels are recomputed on each viewer refresh; state and times are read from the watch
 * process on every call.
 */
public class OnlineTaskInfoLabelProvider implements ITableLabelProvider
{
  private Image _taskImage;
  private TaskInfoVariWatchManagerProcess _vwProcess;

  private final String BROKEN_MESSAGE = Messages.taskBroken;
  private final String STOPPED_MESSAGE = Messages.taskStopped;
  private final String RUNNING_MESSAGE = Messages.taskRunning;
  private final String TERMINATED_MESSAGE = Messages.taskTerminated;
  private final String INTERVAL_TASK = Messages.interval;
  private final String INTERVAL_ONLY_TASK = Messages.intervalOnly;

  // integers which represent the task status
  private final int BROKEN = 0;
  private final int STOPPED = 1;
  private final int RUNNING = 2;
  private final int TERMINATED = 3;

  /**
   * The Constructor
   * 
   * @param vwProcess
   *          Variable Watch Manager Process
   */
  @SuppressWarnings("static-access")
  public OnlineTaskInfoLabelProvider(TaskInfoVariWatchManagerProcess vwProcess)
  {
    // One image is loaded per provider and shared by all rows.
    _taskImage = Activator.getDefault().getBundledImage("/icons/task.gif");
    this._vwProcess = vwProcess;
  }

  @Override
  public Image getColumnImage(Object element, int columnIndex)
  {
    switch (columnIndex)
    {
    // Only the identifier column carries an icon.
    case OnlineTaskInfoDialog.TASK_ID:
      return _taskImage;
    default:
      return null;
    }
  }

  /*
   * For every cell of the table a text label shall be set
   */
  @Override
  public String getColumnText(Object element, int columnIndex)
  {
    TaskAndResourceWrapper wrapper = (TaskAndResourceWrapper) element;

    // The device is looked up from the resource's container for every cell, including columns that
    // do not use it.
    ISSPDevice device = PASServicePlugin.getPASService(ISSPDeviceService.class).adaptWithAssertion(
        wrapper.getResource().eContainer());

    switch (columnIndex)
    {
    case OnlineTaskInfoDialog.TASK_ID:
      // return the task name as identifier
      return wrapper.getTask().getName();
    case OnlineTaskInfoDialog.TASK_DEVICE:
      // return the device name of the task
      return device.getName();
    case OnlineTaskInfoDialog.TASK_RESOURCE:
      // return the task resource type
      if (wrapper.getResource().getSafetytype() == Safetytype.STANDARD)
      {
        return Messages.Online_task_dialog_ST_Resource;
      }
      else
      {
        return Messages.Online_task_dialog_FS_Resource;
      }
    case OnlineTaskInfoDialog.TASK_STATE:
      // return the current task state (broken, stopped, running, terminated)
      String taskStatus = _vwProcess.getTaskStatus(device.getName(), wrapper);
      if(taskStatus.length() == 0)
      {
        return "";
      }
      // The status must be a decimal integer; an empty string gives a blank cell, and text that is
      // not a number throws NumberFormatException. Values outside 0 to 3 give a blank cell.
      int statusEnum = Integer.parseInt(taskStatus);
      if (statusEnum == STOPPED)
      {
        return STOPPED_MESSAGE;
      }
      else if (statusEnum == BROKEN)
      {
        return BROKEN_MESSAGE;
      }
      else if (statusEnum == RUNNING)
      {
        return RUNNING_MESSAGE;
      }
      else if (statusEnum == TERMINATED)
      {
        return TERMINATED_MESSAGE;
      }
      return "";
    case OnlineTaskInfoDialog.TASK_TYPE:
      // return the task type (interval, interval only)
      if(wrapper.getTask().getTaskType() == 0)
      {
        return INTERVAL_TASK;
      }
      else if(wrapper.getTask().getTaskType() == 1)
      {
        return INTERVAL_ONLY_TASK;
      }
      return "";
    case OnlineTaskInfoDialog.TASK_INTERVAL_TIME:
      // return the interval value the user has given while creating a task
      return wrapper.getTask().getUsersIntervalValue();
    case OnlineTaskInfoDialog.TASK_CURR_TIME:
      // return the current needed processing time of the task (in milliseconds)
      return roundDoubleStringToTwoDecimals(_vwProcess.getCurrProcessingTime(device.getName(), wrapper));
    case OnlineTaskInfoDialog.TASK_MIN_TIME:
      // return the minimum needed processing time of the task (in milliseconds)
      return roundDoubleStringToTwoDecimals(_vwProcess.getMinProcessingTime(device.getName(), wrapper));
    case OnlineTaskInfoDialog.TASK_MAX_TIME:
      // return the maximum needed processing time of the task (in milliseconds)
      return roundDoubleStringToTwoDecimals(_vwProcess.getMaxProcessingTime(device.getName(), wrapper));
    }
    return "";
  }

  @Override
  public void addListener(ILabelProviderListener listener)
  {
  }

  @Override
  public void dispose()
  {
  }

  /**
   * Returning false means update() calls with property names never re-label a row, so new values
   * appear only on refresh().
   */
  @Override
  public boolean isLabelProperty(Object element, String property)
  {
    return false;
  }

  @Override
  public void removeListener(ILabelProviderListener listener)
  {
  }

  /*
   * Round  a double value as string to two decimals
   */
  private String roundDoubleStringToTwoDecimals(String text)
  {
    // Empty text gives a blank cell; other text must parse as a BigDecimal or
    // NumberFormatException is thrown.
    if(text.length() == 0)
    {
      return "";
    }
    // convert string into BigDecimal
    BigDecimal bigDecimal = new BigDecimal(text);
    // convert BigDecimal into double 
    double doubleValue = bigDecimal.doubleValue();

    // formatting double with new DecimalFormat("#.##");
    DecimalFormat twoDForm = new DecimalFormat("#.##");
    // At most two decimals, trailing zeros dropped, separator from the default locale: "2.456"
    // gives "2.46", "3.00" gives "3".
    String formatted = twoDForm.format(doubleValue);

    return formatted;
  }
}
