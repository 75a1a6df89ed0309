/*
 * Lets the user map the selected row of a device sync table to an online device, or clear that
 * mapping, depending on which shared workbench image the clicked row button shows. With the
 * forward image it builds a popup shell beside the button that lists the online devices, each with
 * a link and a blink-test button. Choosing a link copies that device's data into the row's
 * DeviceSyncTableEntry, closes the popup, switches the button to the delete image and refreshes
 * the table. With the delete image it blanks the row's online fields and restores the forward
 * image. The popup, the clicked button and the device-name-to-label map are fields shared with the
 * two inner listeners, so each handleEvent call sets the state they later act on.
 */
package com.dravera.pas.network.online.naming;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.naming.model.DeviceSyncTableEntry;
import com.dravera.pas.network.online.runtimeinterface.blink.BlinkTest;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * The Class MappingButtonListener
 *
 * This class opens a popup shell listing the online devices, which
 * closes itself when it loses focus.
 */
public class MappingButtonListener implements Listener {
    /**
     * Source of the selected row that gets mapped; its shell parents the popup, and its column
     * widths and height size the popup.
     */
    private TableViewer _tableViewer;
    /**
     * Candidate devices, read again each time a popup is built.
     */
    private ArrayList<NetworkOnlineDeviceEntry> _onlineDevices;
    /**
     * Current popup; a new one is created on every forward click and disposed when it loses
     * activation or when a device link is chosen.
     */
    private Shell _tip;
    private Image _deviceIcon = null;
    private Image _blinkTestIcon = null;
    private BlinkTestButtonListener _blinkTestBtnListener;
    /**
     * Filled while the popup is built so the blink listener can find a device's status label from
     * its name; devices sharing a name share one key, and the last one added wins.
     */
    private HashMap<String, Label> _deviceNameToBlinkStatusLabelMap;
    /**
     * Row button of the latest event; the link listener swaps its image after a mapping, so it
     * must still be the button that opened the popup.
     */
    private Button _eventSourceButton;

    /**
     * Icons are loaded once here, and one blink listener instance is shared by every blink button
     * of every popup.
     */
    public MappingButtonListener(TableViewer tableViewer, ArrayList<NetworkOnlineDeviceEntry> onlineDevices) {
        this._tableViewer = tableViewer;
        this._onlineDevices = onlineDevices;
        this._deviceIcon = Activator.getDefault().getBundledImage("/icons/device_16x16.JPG");
        this._blinkTestIcon = Activator.getDefault().getBundledImage("/icons/bulb.gif");
        this._blinkTestBtnListener = new BlinkTestButtonListener();
        this._deviceNameToBlinkStatusLabelMap = new HashMap<String, Label>();
    }

    /**
     * The action depends only on the button's current image compared with the workbench's shared
     * images; a button showing any other image does nothing.
     */
    public void handleEvent(Event event) {
        _eventSourceButton = (Button) event.widget;

        if (_eventSourceButton.getImage().equals(PlatformUI.getWorkbench().getSharedImages().getImage("IMG_TOOL_FORWARD")))
        {
            // ON_TOP | TOOL makes a small floating shell owned by the table's shell, not a
            // separate top-level window.
            _tip = new Shell(this._tableViewer.getTable().getShell(),  SWT.ON_TOP | SWT.TOOL);
            _tip.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_INFO_BACKGROUND));

            ScrolledComposite scrolledComposite = new ScrolledComposite(_tip, SWT.V_SCROLL);
            scrolledComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
            scrolledComposite.setExpandHorizontal(true);
            scrolledComposite.setExpandVertical(true);

            // The rows must exist before computeSize below, or the measured height would not
            // include them.
            addOnlineDevices(scrolledComposite);

            Point size = scrolledComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);

            // Minimum width equals the shell width, and minimum height equals the full content
            // height, so the vertical scrollbar appears only when the shell is shorter than its
            // content.
            scrolledComposite.setMinWidth(calculateTooltipWidth());
            scrolledComposite.setMinHeight(size.y);

            // Converts the button's top-right corner to display coordinates, treating the button
            // bounds as relative to the table, so the popup opens just right of the button.
            Point pt = this._tableViewer.getTable().toDisplay((this._eventSourceButton.getBounds().x + this._eventSourceButton.getBounds().width),
                                                              this._eventSourceButton.getBounds().y);

            _tip.setBounds((pt.x), (pt.y), calculateTooltipWidth(), calculateTooltipHeight(size.y));

            // Clicking anywhere outside the popup deactivates and disposes it; the next forward
            // click builds a fresh one.
            _tip.addShellListener(new ShellAdapter() {
                public void shellDeactivated(ShellEvent e){
                    _tip.setVisible(false);
                    _tip.dispose();
                }});

            _tip.setVisible(true);
            _tip.setFocus();
        }
        else if (_eventSourceButton.getImage().equals(PlatformUI.getWorkbench().getSharedImages().getImage("IMG_TOOL_DELETE")))
        {
            // Null means no usable row is selected; the failure is already logged, so the click is
            // ignored.
            DeviceSyncTableEntry syncTableEntry = getOfflineDevice();
            if (syncTableEntry == null) {
                return;
            }

            // Only the online fields are blanked; the offline serial and order numbers that a
            // mapping overwrote keep their copied values.
            syncTableEntry.setOnlineDeviceName("");
            syncTableEntry.setOnlineDeviceIP("");
            syncTableEntry.setOnlineOrderNo("");
            syncTableEntry.setOnlineSerialNo("");
            syncTableEntry.setOnlineSubnetMask("");
            syncTableEntry.setOnlineGateway("");
            syncTableEntry.setDnsFirst("");
            syncTableEntry.setDnsSecond("");

            // Restoring the forward image makes the next click on this button open the popup
            // again.
            this._eventSourceButton.setImage(PlatformUI.getWorkbench().getSharedImages()
                                                                      .getImage("IMG_TOOL_FORWARD"));
            
            this._tableViewer.refresh();
        }
    }

    /**
     * Content height plus a 20 pixel margin, capped at the table height. With a 300 pixel table,
     * content of 150 gives 170, and content of 400 gives 300, with the rest reached by scrolling.
     */
    private int calculateTooltipHeight(int height) {
        int calculatedHeight = 0;
        
        if (height > this._tableViewer.getTable().getSize().y) {
            calculatedHeight = this._tableViewer.getTable().getSize().y;
        }
        else {
            calculatedHeight = height + 20;
        }
        
        return calculatedHeight;
    }

    /**
     * Sums the widths of columns 5 to 8 plus 20, so the table needs at least nine columns. Four
     * columns of 80 pixels give a width of 340.
     */
    private int calculateTooltipWidth() {
        int calculatedWidth = 0;

        calculatedWidth = this._tableViewer.getTable().getColumn(5).getWidth() +
                          this._tableViewer.getTable().getColumn(6).getWidth() +
                          this._tableViewer.getTable().getColumn(7).getWidth() +
                          this._tableViewer.getTable().getColumn(8).getWidth() + 20;

        return calculatedWidth;
    }

    /**
     * Adds one grid row per listed device to a four-column composite that becomes the scrolled
     * content. Each row holds exactly four widgets (icon, link, blink button, status label), which
     * keeps GridLayout's row-by-row filling aligned.
     */
    private Composite addOnlineDevices(ScrolledComposite scrolledComposite) {
        Composite tipContents;

        // Add contents
        this._tip.setLayout(new GridLayout());
        tipContents = new Composite(scrolledComposite, SWT.NONE);
        tipContents.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_INFO_BACKGROUND));

        GridLayout tipContentsLayout = new GridLayout();
        tipContentsLayout.numColumns = 4;
        tipContents.setLayout(tipContentsLayout);

        OnlineDeviceLinkListener linkListener = new OnlineDeviceLinkListener();
        new BlinkTestButtonListener();
        // The PC's own address is fetched once so its entry can be skipped in the loop.
        INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
        String pasPCIpAddress = networkAdapterService.getPASPCIPAddress();

        for (int i = 0; i < this._onlineDevices.size(); i++) {
            // Exclude all devices with disabled service communication
            // and exclude the PC itself, because a blink test cannot be performed on the PC itself
            if (!this._onlineDevices.get(i).isCommunicationAllowed() ||
                this._onlineDevices.get(i).getDeviceIP().equals(pasPCIpAddress))
            {
                continue;
            }

            Label deviceIconLbl = new Label(tipContents, SWT.NONE);
            deviceIconLbl.setImage(this._deviceIcon);

            Link newLink = new Link(tipContents, SWT.NONE);
            newLink.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
            newLink.setText("<A>" + _onlineDevices.get(i).getDeviceName() + "</A> [" + this._onlineDevices.get(i).getDeviceIP() + "] \n" +
                            "[" + Messages.serialNumber_LABEL + " " + this._onlineDevices.get(i).getProductInformation().getSerialNumber() + "] " +
                            "[" + Messages.orderNumber_LABEL + " " + this._onlineDevices.get(i).getDeviceOrderNumber() + "]");
            // The device is stored on the widget so the shared listeners can get it back from the
            // event.
            newLink.setData(_onlineDevices.get(i));
            newLink.addListener(SWT.Selection, linkListener);
            
            Button blinkTestBtn = new Button(tipContents, SWT.NONE);
            blinkTestBtn.setImage(this._blinkTestIcon);
            blinkTestBtn.setData(_onlineDevices.get(i));
            blinkTestBtn.addListener(SWT.Selection, _blinkTestBtnListener);
            
            Label newBlinkStatusLabel = new Label(tipContents, SWT.READ_ONLY);
            newBlinkStatusLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
            newBlinkStatusLabel.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
            newBlinkStatusLabel.setText(" ");
            // Keyed by device name, the key the blink listener uses for its lookup.
            this._deviceNameToBlinkStatusLabelMap.put(_onlineDevices.get(i).getDeviceName(), newBlinkStatusLabel);
        }

        // Set after all children exist so the scrolled composite wraps the finished content.
        scrolledComposite.setContent(tipContents);

        return tipContents;
    }

    /**
     * Maps the clicked device into the selected row, accepting only a device whose order number
     * equals the row's offline order number.
     */
    private class OnlineDeviceLinkListener implements Listener {

        public void handleEvent(Event event) {
            Link source = (Link) event.widget;
            NetworkOnlineDeviceEntry selectedOnlineDevice = (NetworkOnlineDeviceEntry) source.getData();
            DeviceSyncTableEntry syncTableEntry = getOfflineDevice();
            if (syncTableEntry == null) {
                return;
            }

            // On a mismatch a warning dialog is shown and the row, popup and button are left as
            // they were.
            if(!syncTableEntry.getOfflineOrderNo().equals(selectedOnlineDevice.getDeviceOrderNumber()))
            {
                MessageDialog.openWarning(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
                		Messages.serialNumberMismatch_DIALOG_TITLE, Messages.serialNumberMismatch_MESSAGE_TEXT);
                return;
            }

            // Besides the online fields, the offline serial and order numbers are overwritten with
            // the device's values.
            syncTableEntry.setOnlineDeviceName(selectedOnlineDevice.getDeviceName());
            syncTableEntry.setOnlineDeviceIP(selectedOnlineDevice.getDeviceIP());
            syncTableEntry.setOnlineOrderNo(selectedOnlineDevice.getDeviceOrderNumber());
            syncTableEntry.setOnlineSerialNo(selectedOnlineDevice.getProductInformation().getSerialNumber());
            syncTableEntry.setOfflineSerialNo(selectedOnlineDevice.getProductInformation().getSerialNumber());
            syncTableEntry.setOfflineOrderNo(selectedOnlineDevice.getDeviceOrderNumber());
            syncTableEntry.setOnlineSubnetMask(selectedOnlineDevice.getNetworkInformation().getIPV4Address().getSubnetMask());
            syncTableEntry.setOnlineGateway(selectedOnlineDevice.getNetworkInformation().getIPV4Address().getStandardGateway());
            syncTableEntry.setDnsFirst(selectedOnlineDevice.getNetworkInformation().getIPV4Address().getDnsServer1());
            syncTableEntry.setDnsSecond(selectedOnlineDevice.getNetworkInformation().getIPV4Address().getDnsServer2());

            // The popup is closed before the button image changes, so the next click on that
            // button takes the delete branch.
            _tip.setVisible(false);
            _tip.dispose();

            _eventSourceButton.setImage(PlatformUI.getWorkbench().getSharedImages()
                                                                  .getImage("IMG_TOOL_DELETE"));
            _tableViewer.refresh();
        }
    };

    /**
     * Returns the data of the selected table row. Any exception is logged to both loggers and null
     * is returned. This covers no selection, where index -1 makes getItem throw, and row data that
     * is not a DeviceSyncTableEntry.
     */
    private DeviceSyncTableEntry getOfflineDevice() {
        try {
            TableItem item = this._tableViewer.getTable().getItem(this._tableViewer.getTable().getSelectionIndex());
            return (DeviceSyncTableEntry) item.getData();
        }
        catch (Exception ex) {
            ExceptionLogger.logException(ex);
            PlatformCorePlugin.getLogger(MappingButtonListener.class).error(ex.getMessage(), ex);
            
            return null;
        }
    }
    
    /**
     * Toggles a device's blink test based on the LED media state that LedStatesManager reports for
     * the device name, and updates the button and the status label to match.
     */
    private class BlinkTestButtonListener implements Listener {

        public void handleEvent(Event event) {
            Button blinkBtn = (Button) event.widget;
            NetworkOnlineDeviceEntry device = (NetworkOnlineDeviceEntry) blinkBtn.getData();
            
            // Media state 0: start blinking, otherwise stop it
            if (LedStatesManager.instance().getMediaState(device.getDeviceName()) == 0) { 
                // In this branch blinkDevice gets false, and the button and label go back to their
                // normal colors with empty text.
                BlinkTest.instance().blinkDevice(device.getDeviceName(), device.getProductInformation().getSerialNumber(), device.getDeviceOrderNumber(),
                                                 false);
                blinkBtn.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
                // The label comes from the map filled by addOnlineDevices, so the device must have
                // been listed in a popup.
                _deviceNameToBlinkStatusLabelMap.get(device.getDeviceName()).setBackground(Display.getDefault().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
                _deviceNameToBlinkStatusLabelMap.get(device.getDeviceName()).setText("");
            }
            else {
                // In this branch blinkDevice gets true; the button turns green and the label turns
                // yellow with the Blink_On text.
                BlinkTest.instance().blinkDevice(device.getDeviceName(), device.getProductInformation().getSerialNumber(), device.getDeviceOrderNumber(),
                                                 true);
                blinkBtn.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_GREEN));
                _deviceNameToBlinkStatusLabelMap.get(device.getDeviceName()).setBackground(Display.getDefault().getSystemColor(SWT.COLOR_YELLOW));
                _deviceNameToBlinkStatusLabelMap.get(device.getDeviceName()).setText(Messages.Blink_On);
                // Lays the popup out again so the label is sized to its new text.
                _tip.layout(true);
            }
        }
    }
}
