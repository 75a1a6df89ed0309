/*
 * Shows a titled dialog whose table lists the given task/resource pairs, one column for each index
 * constant declared below. The constructor only stores the task list and the watch process.
 * createDialogArea builds the table, registers its viewer with UIUtils, and hands the list to a
 * content provider and to the label provider, which asks the watch process for live state and
 * timing values. populate swaps the input and refreshes the table, so it needs createDialogArea to
 * have run first. close clears the viewer held by UIUtils and unsubscribes every variable watch
 * before the dialog itself closes.
 */
package com.dravera.pas.network.online.taskinfo.ui;

import com.dravera.pas.network.online.taskinfo.internal.resources.Messages;
import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.network.online.taskinfo.utils.UIUtils;
import com.dravera.pas.network.online.taskinfo.variwatch.TaskInfoVariWatchManagerProcess;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * This Class generates the Task Information Dialog and all included objects
 * 
 */
public class OnlineTaskInfoDialog extends TitleAreaDialog
{
  /**
   * Column position of the task identifier
   */
  public static final int TASK_ID = 0;

  /**
   * Column position of the task device
   */
  public static final int TASK_DEVICE = 1;

  /**
   * Column position of the task resource type
   */
  public static final int TASK_RESOURCE = 2;

  /**
   * Column position of the task current state
   */
  public static final int TASK_STATE = 3;

  /**
   * Column position of the task type
   */
  public static final int TASK_TYPE = 4;

  /**
   * Column position of the task interval time
   */
  public static final int TASK_INTERVAL_TIME = 5;

  /**
   * Column position of the task current processing time
   */
  public static final int TASK_CURR_TIME = 6;

  /**
   * Column position of the task minimum processing time
   */
  public static final int TASK_MIN_TIME = 7;

  /**
   * Column position of the task maximum processing time
   */
  public static final int TASK_MAX_TIME = 8;

  private Table _taskTable;

  private TableViewer _tableViewer;
  
  private Composite _tableComposite;

  /**
   * Initial viewer input only; populate sets new input without updating this field.
   */
  private List<TaskAndResourceWrapper> _tasks;

  /**
   * Shared with the label provider, which reads task values from it, and unsubscribed in close.
   */
  private TaskInfoVariWatchManagerProcess _vwProcess;

  /**
   * The Constructor
   * 
   * @param parent_final
   */
  public OnlineTaskInfoDialog(Shell parent_final, List<TaskAndResourceWrapper> tasks,
      TaskInfoVariWatchManagerProcess vwProcess)
  {
    super(parent_final);

    // Not read until createDialogArea, so the list may still change before the dialog opens.
    this._tasks = tasks;
    this._vwProcess = vwProcess;
  }

  /**
   * Creates the dialog
   * 
   * @param container
   */
  @Override
  protected Control createDialogArea(Composite container)
  {
    getShell().setText(Messages.Online_Task_Dialog_TITLE);
    setTitle(Messages.Online_Task_Dialog_TITLE);
    setMessage(Messages.Online_Task_Dialog_TaskInformationMessage);

    container.setLayout(new GridLayout());
    Composite containerContent = new Composite(container, SWT.BORDER);
    containerContent.setLayoutData(new GridData(GridData.FILL_BOTH));
    containerContent.setLayout(new GridLayout());

    // The table gets a composite of its own because addTableColumns gives that composite a
    // TableColumnLayout, which sizes the single table inside it.
    _tableComposite = new Composite(containerContent, SWT.NONE);
    _tableComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

    // SWT.SINGLE permits selecting at most one row at a time.
    _taskTable = new Table(_tableComposite, SWT.SINGLE);
    _taskTable.setLayoutData(new GridData(GridData.FILL_BOTH));
    _taskTable.setHeaderVisible(true);
    _taskTable.setLinesVisible(true);

    // Columns have to exist before the viewer gets its input, or the label provider would have no
    // column indexes to fill.
    addTableColumns(_tableComposite);

    _tableViewer = new TableViewer(_taskTable);
    // Gives UIUtils this viewer; close hands it null again.
    UIUtils.setTableViewer(_tableViewer);

    _tableViewer.setContentProvider(new OnlineTaskInfoContentProvider());
    _tableViewer.setLabelProvider(new OnlineTaskInfoLabelProvider(_vwProcess));
    // Setting the input makes the viewer ask the content provider for rows and the label provider
    // for each cell's text.
    _tableViewer.setInput(_tasks);

    return container;
  }

  /*
   * Set the Table Columns and its size
   * 
   * @param tableComposite
   */
  private void addTableColumns(Composite tableComposite)
  {
    // Creation order fixes the column index, so these nine columns must stay in the order of
    // TASK_ID through TASK_MAX_TIME. Each column is created with SWT.CENTER and then left-aligned
    // by the next line.
    TableColumn identifierCol = new TableColumn(_taskTable, SWT.CENTER);
    identifierCol.setAlignment(SWT.LEFT);
    identifierCol.setText(Messages.Online_Task_Dialog_COLUMN_TaskIdentifier);

    TableColumn deviceCol = new TableColumn(_taskTable, SWT.CENTER);
    deviceCol.setAlignment(SWT.LEFT);
    deviceCol.setText(Messages.Online_Task_Dialog_COLUMN_TaskDevice);

    TableColumn resourceCol = new TableColumn(_taskTable, SWT.CENTER);
    resourceCol.setAlignment(SWT.LEFT);
    resourceCol.setText(Messages.Online_Task_Dialog_COLUMN_TaskResource);

    TableColumn taskStateCol = new TableColumn(_taskTable, SWT.CENTER);
    taskStateCol.setAlignment(SWT.LEFT);
    taskStateCol.setText(Messages.Online_Task_Dialog_COLUMN_TaskState);

    TableColumn taskTypeCol = new TableColumn(_taskTable, SWT.CENTER);
    taskTypeCol.setAlignment(SWT.LEFT);
    taskTypeCol.setText(Messages.Online_Task_Dialog_COLUMN_TaskType);

    TableColumn intervalTimeCol = new TableColumn(_taskTable, SWT.CENTER);
    intervalTimeCol.setAlignment(SWT.LEFT);
    intervalTimeCol.setText(Messages.Online_Task_Dialog_COLUMN_TaskIntervalTime);

    TableColumn currProcessingTimeCol = new TableColumn(_taskTable, SWT.CENTER);
    currProcessingTimeCol.setAlignment(SWT.LEFT);
    currProcessingTimeCol.setText(Messages.Online_Task_Dialog_COLUMN_TaskCurrProcessingTime);

    TableColumn minProcessingTimeCol = new TableColumn(_taskTable, SWT.CENTER);
    minProcessingTimeCol.setAlignment(SWT.LEFT);
    minProcessingTimeCol.setText(Messages.Online_Task_Dialog_COLUMN_TaskMinProcessingTime);

    TableColumn maxProcessingTimeCol = new TableColumn(_taskTable, SWT.CENTER);
    maxProcessingTimeCol.setAlignment(SWT.LEFT);
    maxProcessingTimeCol.setText(Messages.Online_Task_Dialog_COLUMN_TaskMaxProcessingTime);

    TableColumnLayout tableColLayout = new TableColumnLayout();
    _tableComposite.setLayout(tableColLayout);

    // Weights are shares, not pixels: they add up to 99, so the resource column gets 15/99, about
    // 15% of the table width, and the state column 10/99, about 10%.
    tableColLayout.setColumnData(identifierCol, new ColumnWeightData(11));
    tableColLayout.setColumnData(deviceCol, new ColumnWeightData(11));
    tableColLayout.setColumnData(resourceCol, new ColumnWeightData(15));
    tableColLayout.setColumnData(taskStateCol, new ColumnWeightData(10));
    tableColLayout.setColumnData(taskTypeCol, new ColumnWeightData(10));
    tableColLayout.setColumnData(intervalTimeCol, new ColumnWeightData(12));
    tableColLayout.setColumnData(currProcessingTimeCol, new ColumnWeightData(10));
    tableColLayout.setColumnData(minProcessingTimeCol, new ColumnWeightData(10));
    tableColLayout.setColumnData(maxProcessingTimeCol, new ColumnWeightData(10));
  }

  /*
   * Set the tasks dialog size
   * 
   * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
   */
  @Override
  protected void configureShell(Shell newShell)
  {
    super.configureShell(newShell);
    // Fixed 900 by 600 pixel size instead of a size computed from the content.
    newShell.setSize(900, 600);
  }

  /*
   * Populate the tableviewer
   * 
   * @param tasks
   */
  public void populate(EList<TaskAndResourceWrapper> tasks)
  {
    // Throws a NullPointerException if called before createDialogArea, because the viewer does not
    // exist yet.
    _tableViewer.setInput(tasks);
    // Refreshing makes the label provider read the current watch values again, so changed state
    // and times show up.
    _tableViewer.refresh();
  }

  /*
   * Close the Dialog and unsubscribe the variables
   * 
   * @see org.eclipse.jface.dialogs.Dialog#close()
   */
  @Override
  public boolean close()
  {
    // set tableviewer to null
    UIUtils.setTableViewer(null);

    // unsubscribe variables
    _vwProcess.unsubscribeAllVariableWatches();

    // Unsubscribing has already happened by this point, whatever value the superclass returns.
    return super.close();
  }

  /*
   * Returns the table viewer of the dialog
   */
  public TableViewer getTableViewer()
  {
    // Null until createDialogArea has run.
    return _tableViewer;
  }
}
