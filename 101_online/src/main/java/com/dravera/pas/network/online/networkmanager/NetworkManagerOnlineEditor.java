/*
 * Shows a read-only editor of online network device state and keeps it refreshed. init starts a
 * background thread that, while _refreshGUI is true, calls deviceStatusUpdated every 500 ms. That
 * call moves onto the UI thread through syncExec and runs refresh, which redraws the composite and
 * then forwards the notification to one registered listener. dispose clears the flag so the loop
 * ends after its current sleep, and it also shuts down the LED watch process and the blinker
 * threads. createPartControl must run before setFocus or getTableViewer, because both dereference
 * the composite without a check.
 */
package com.dravera.pas.network.online.networkmanager;

import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class NetworkManagerOnlineEditor extends EditorPart implements
        INetworkDeviceStatusListener, INetworkDeviceStatusNotifier {

    public final static String ID = "com.dravera.pas.network.online.editor";
    /**
     * Static, so every editor instance shares it; each createPartControl overwrites it, and
     * refresh and the getters use the composite created last.
     */
    private static NetworkManagerOnlineComposite _onlineComposite;
    private NetworkDeviceStatusRefreshThread _deviceRefreshThread;
    /**
     * Loop condition read by the refresh thread; init sets it true after starting the thread, and
     * dispose sets it false.
     */
    private boolean _refreshGUI = false;
    /**
     * Holds at most one listener; each setNetworkDeviceStatusListener call replaces it, and null
     * means refresh notifies nobody.
     */
    private INetworkDeviceStatusListener _networkDeviceStatuslistner;

    // ************************************************************************
    // EditorPart implementation
    // ************************************************************************

    @Override
    public void init(IEditorSite site, IEditorInput input)
            throws PartInitException {
        setSite(site);
        setInput(input);

        // A new thread is started only when there is none or the previous one has finished, so
        // repeated init calls never run two refresh loops.
        if (_deviceRefreshThread == null || !_deviceRefreshThread.isAlive()) {
            _deviceRefreshThread = new NetworkDeviceStatusRefreshThread();
            _deviceRefreshThread.start();
        }

        _refreshGUI = true;

    }

    @Override
    public void createPartControl(Composite parent) {
        _onlineComposite = new NetworkManagerOnlineComposite(this, parent,
                SWT.None);
    }

    @Override
    public void setFocus() {
        _onlineComposite.setFocus();
    }

    @Override
    public void dispose() {
        // If a watch process exists, it is unsubscribed from everything and interrupted before the
        // manager disposes of its LED process object.
        if (LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess() != null) {
            LedStatesProcessManager.instance()
                    .getCurrentLEDVariWatchProcess().unsubscribeAll();
            LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess()
                    .interrupt();
        }
        LedStatesProcessManager.instance().disposeLedProcessObject();
        LEDBlinker.instance().stopAllTableBlinkerThreads();
        // The refresh thread is not interrupted here; it exits at its next loop check, at most
        // about 500 ms later.
        _refreshGUI = false;
        super.dispose();
    }

    @Override
    public void deviceStatusUpdated() {
        // syncExec blocks the refresh thread until the UI thread has finished refresh, so refresh
        // requests cannot pile up faster than they run.
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    public boolean isDirty() {
        // readonly
        return false;
    }

    @Override
    public boolean isSaveAsAllowed() {
        // readonly
        return false;
    }

    @Override
    public void doSave(IProgressMonitor monitor) {
        // readonly
    }

    @Override
    public void doSaveAs() {
        // readonly
    }

    // ************************************************************************
    // Public implementation
    // ************************************************************************

    public NetworkManagerOnlineComposite getOnlineComposite() {
        return _onlineComposite;
    }

    public TableViewer getTableViewer() {
        // Requires createPartControl to have run; before that, _onlineComposite is null.
        return _onlineComposite.getMasterDetailsBlock().getTableViewer();
    }

    public void refresh() {

        // Skips redrawing before the composite exists or after it is disposed, but the listener
        // below is still notified in either case.
        if (_onlineComposite != null && !_onlineComposite.isDisposed()) {
            _onlineComposite.refresh();
        }
        if (_networkDeviceStatuslistner != null) {
            _networkDeviceStatuslistner.deviceStatusUpdated();
        }
    }

    @Override
    public void setNetworkDeviceStatusListener(
            INetworkDeviceStatusListener listner) {
        _networkDeviceStatuslistner = listner;
    }

    // ************************************************************************
    // Inner Classes
    // ************************************************************************

    private class NetworkDeviceStatusRefreshThread extends Thread {

        public NetworkDeviceStatusRefreshThread() {
            super.setName("LED States Refresh Thread");
        }

        @Override
        public void run() {
            try {
                PlatformCorePlugin
                        .getLogger(NetworkManagerOnlineEditor.class)
                        .trace("LedStatesManager : LED State Refresh Thread Started!");

                // Each pass refreshes and then sleeps 500 ms, giving roughly two refreshes per
                // second plus the time each refresh takes.
                while (_refreshGUI) {
                    deviceStatusUpdated();
                    Thread.sleep(500);
                }
                PlatformCorePlugin
                        .getLogger(NetworkManagerOnlineEditor.class)
                        .trace("LedStatesManager : LED State Refresh Thread Stopped!");
            } catch (InterruptedException e) {
                // An interrupt during sleep is rethrown unchecked, which ends this thread.
                throw new RuntimeException(e);
            }
        }
    }
}
