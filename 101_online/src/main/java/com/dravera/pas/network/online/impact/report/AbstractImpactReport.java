/*
 * Builds a resizable modal dialog listing every device of the current online project in a table of
 * row number, device name and sync status. JFace configures the shell before it creates the
 * contents, so configureShell loads the download-with-backup info before createTableViewer reads
 * it to set each device's backup flag, which DeviceStatusLabelProvider later reads to pick its
 * text and icon. The first device that could not be contacted sets one error message and enlarges
 * the title image once. Clicking the name or status header flips the sort direction and installs a
 * sorter for that column. Subclasses supply the title and may replace the buttons.
 */
package com.dravera.pas.network.online.impact.report;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineProjectStatus;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;

public abstract class AbstractImpactReport extends TitleAreaDialog
{
   /**
    * Column index handed to ImpactReportColumnSorter to sort by the device name text; column 0
    * holds row numbers and gets no sort listener.
    */
   public static final int COL_DEVICE = 1;

   /**
    * Column index handed to ImpactReportColumnSorter to sort by the sync status text.
    */
   public static final int COL_DEVICE_STATUS = 2;

   /**
    * Replaced in configureShell; createTableViewer reads entry 0 as a "Y" flag and entry 1 as a
    * device name, so the list must hold at least two entries by then or get throws
    * IndexOutOfBoundsException.
    */
   private List<String> backupInfo = new ArrayList<String>();

   public AbstractImpactReport(Shell parentShell)
   {
      super(parentShell);
   }

   /**
    * Starting size in pixels; the shell style set below lets the user resize and maximize it.
    */
   protected Point getInitialSize()
   {
      return new Point(600, 400);
   }

   @Override
   protected void configureShell(Shell newShell)
   {
      super.configureShell(newShell);
      newShell.setText(PASMessages.DefaultDialogHeader_TITLE);

      // Loaded here rather than in createDialogArea because the shell is configured first, so the
      // list is ready when the table is built.
      backupInfo = DownloadBackupUtils.getDownloadWithBackupEnabledInfo();
   }

   protected abstract String getTitle();

   @Override
   protected Control createDialogArea(Composite parent)
   {
      setTitle(getTitle());

      // One-column grid with 12-pixel margins and no spacing: a horizontal separator line sits
      // above the table, which fills the rest.
      Composite panel = new Composite(parent, SWT.NONE);
      final GridLayout layout = new GridLayout();
      layout.marginHeight = 12;
      layout.marginWidth = 12;
      layout.verticalSpacing = 0;
      layout.horizontalSpacing = 0;
      panel.setLayout(layout);
      panel.setLayoutData(new GridData(GridData.FILL_BOTH));
      panel.setFont(parent.getFont());
      Label titleBarSeparator = new Label(panel, SWT.SEPARATOR | SWT.HORIZONTAL);
      titleBarSeparator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

      createTableViewer(panel);

      return panel;
   }

   /**
    * Draws the current title image into a new image scaleValue times its size and makes that the
    * title image; for example 1.3 on a 50x40 image gives 65x52, the int casts truncating
    * fractions. The title image label must already hold an image.
    */
   private void scaleTitleImage(double scaleValue)
   {
      Label label = getTitleImageLabel();
      Image titleImage = label.getImage();
      int imageWidth = titleImage.getBounds().width;
      int imageHeight = titleImage.getBounds().height;

      final Image scaledImage =
         new Image(titleImage.getDevice(), (int) (imageWidth * scaleValue), (int) (imageHeight * scaleValue));
      // The GC is disposed as soon as drawing ends, since it holds system resources until
      // disposed.
      GC gc = new GC(scaledImage);
      gc.drawImage(titleImage, 0, 0, imageWidth, imageHeight, 0, 0, (int) (imageWidth * scaleValue), (int) (imageHeight
         * scaleValue));
      gc.dispose();

      if (scaledImage != null)
      {
         setTitleImage(scaledImage);
         // The scaled copy is created here, so it is disposed together with the label that shows
         // it.
         label.addDisposeListener(new DisposeListener()
         {
            public void widgetDisposed(DisposeEvent e)
            {
               scaledImage.dispose();
            }
         });
      }
   }

   private void createTableViewer(Composite panel)
   {
      // Single-row, full-row selection whose highlight is hidden; the mouse listener below also
      // clears any selection.
      int style =
         SWT.BORDER | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.HIDE_SELECTION;

      // The same list object is given to the content provider and to setInput, so the backup flags
      // set in the loop are what the label providers read.
      IOnlineProjectStatus onlineProjectStatus = IOnlineStatusManager.SingleTon.get().getOnlineProjectStatus();
      List<IDeviceStatus> deviceList = onlineProjectStatus.getDeviceStatusList();

      // Check whether getting the device status results in timeout errors

      boolean displayedError = false;
      // Each device gets its backup flag set; only the first unreachable device triggers the error
      // message and image scaling, as displayedError blocks repeats.
      for (IDeviceStatus status : deviceList)
      {
         if (!displayedError && status.isUnableToContactDevice())
         {
            setErrorMessage(PASMessages.SynchCheckTimeoutDetailsGeneral_MESSAGE);
            scaleTitleImage(1.3);
            displayedError = true;
         }
         
         String deviceName = status.getDeviceName();

         // Backup is enabled only for the device whose name equals entry 1, and only when entry 0
         // is "Y"; for example ["Y", "PLC1"] enables PLC1 and sets every other device to false.
         if (backupInfo.get(0).equals("Y") && backupInfo.get(1).equals(deviceName))
         {
            status.setBackupEnabled(true);
         }
         else
         {
            status.setBackupEnabled(false);
         }

      }

      // Start to render the table
      final TableViewer viewer = new TableViewer(panel, style);
      // Starts at DOWN so the first header click switches to UP, which the sorter treats as
      // ascending order of label text.
      viewer.getTable().setSortDirection(SWT.DOWN);
      viewer.setUseHashlookup(true);
      // The content provider ignores the viewer input and always returns this list.
      viewer.setContentProvider(new ImpactReportContentProvider(deviceList));

      // Build the columns of the table
      TableViewerColumn indexCol = new TableViewerColumn(viewer, SWT.NONE);
      indexCol.getColumn().setWidth(40);
      indexCol.setLabelProvider(new RowNumberColumnLabelProvider());

      TableViewerColumn deviceNameCol = new TableViewerColumn(viewer, SWT.NONE);
      deviceNameCol.getColumn().setWidth(250);
      deviceNameCol.getColumn().setText(PASMessages.Impact_Report_TableColumnDevice);
      deviceNameCol.getColumn().addSelectionListener(new ColumnSelectionListener(COL_DEVICE, viewer));
      deviceNameCol.setLabelProvider(new DeviceNameLabelProvider());

      TableViewerColumn deviceStatusCol = new TableViewerColumn(viewer, SWT.LEFT);
      deviceStatusCol.getColumn().setWidth(260);
      deviceStatusCol.getColumn().setText(PASMessages.Impact_Report_TableColumnSyncStatus);
      deviceStatusCol.getColumn().addSelectionListener(new ColumnSelectionListener(COL_DEVICE_STATUS, viewer));
      deviceStatusCol.setLabelProvider(new DeviceStatusLabelProvider());

      // Registers the measure, erase and paint listeners that owner-draw label providers rely on.
      OwnerDrawLabelProvider.setUpOwnerDraw(viewer);
      // Assign content to the table

      viewer.setInput(deviceList);

      viewer.getTable().setLinesVisible(true);
      viewer.getTable().setHeaderVisible(true);

      // Set empty selection

      viewer.getTable().addMouseListener(new MouseAdapter()
      {
         // Any mouse press empties the selection, so rows never stay selected.
         public void mouseDown(MouseEvent e)
         {
            viewer.setSelection(new StructuredSelection());
         }
      });

      // Layout the table

      ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.NO_RECREATE);

      GridData gridData = new GridData(GridData.FILL_BOTH);
      gridData.grabExcessVerticalSpace = true;
      gridData.horizontalSpan = 1;
      viewer.getTable().setLayoutData(gridData);
      viewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
   }

   /**
    * Only used by this class's createButtonsForButtonBar, so subclasses that replace the buttons
    * ignore it.
    */
   protected String getOkButtonLabel()
   {
      return IDialogConstants.OK_LABEL;
   }

   @Override
   protected void createButtonsForButtonBar(Composite parent)
   {
      // create OK and Cancel buttons by default
      createButton(parent, IDialogConstants.OK_ID, getOkButtonLabel(), true);
      createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
   }

   @Override
   protected void setShellStyle(int style) {
      // The incoming style is ignored; the dialog is always titled, maximizable, resizable and
      // application modal.
      super.setShellStyle(SWT.TITLE | SWT.MAX | SWT.RESIZE | SWT.APPLICATION_MODAL | SWT.CENTER);
   }

   /**
    * Header click handler that marks the clicked column as sort column, flips the direction and
    * sets a new sorter, which makes the viewer refresh and re-sort.
    */
   private final class ColumnSelectionListener implements SelectionListener
   {
      private int _columnIndex;

      private TableViewer _tableViewer;

      public ColumnSelectionListener(int index, TableViewer tableViewer)
      {
         super();
         _columnIndex = index;
         _tableViewer = tableViewer;
      }

      public void widgetSelected(SelectionEvent e)
      {
         _tableViewer.getTable().setSortColumn((TableColumn) e.getSource());

         // Only UP and DOWN are flipped; since createTableViewer starts at DOWN, the direction
         // stays one of the two.
         switch (_tableViewer.getTable().getSortDirection())
         {
         case SWT.UP:
            _tableViewer.getTable().setSortDirection(SWT.DOWN);
            break;
         case SWT.DOWN:
            _tableViewer.getTable().setSortDirection(SWT.UP);
            break;
         default:
            break;
         }
         // A new sorter is set on each click; it reads the direction from the table when
         // comparing, so the flip above must come first.
         _tableViewer.setSorter(new ImpactReportColumnSorter(_columnIndex));
      }

      public void widgetDefaultSelected(SelectionEvent e)
      {
         // Double-click or Enter on a header sorts the same as a click.
         widgetSelected(e);
      }

   }
}
