package com.dravera.pas.network.online.adapter;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.naming.NameDevice;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;

/**
 * Performs the binding operation in a separate thread.
 *
 */
public class BindToNetworkAddressJob implements IRunnableWithProgress {
	/**
	 * Written by the worker thread in run and read after runJob returns. It stays false if binding
	 * throws.
	 */
	private boolean success = false;
	private final String ipAddress;

	/**
	 * Constructor
	 * 
	 * @param ipAddress
	 *            The IP address the binding shall be created against.
	 */
	public BindToNetworkAddressJob(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// The total work is unknown, so the dialog shows an indeterminate progress bar.
		monitor.beginTask(NLS.bind(Messages.BindingProgressDialogText, ipAddress), IProgressMonitor.UNKNOWN);
		//Unsubscribe from live values before binding.
		if (LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess() != null) {
			LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().unsubscribeAll();
		}
		success = NameDevice.instance().bindIpAddressToRuntime(ipAddress);
	}

	/**
	 * Get the result of the binding operation.
	 * 
	 * @return <code>true</code> if binding to the new IP address worked
	 *         without error, <code>false</code> otherwise.
	 */
	public boolean getSuccessful() {
		return success;
	}

	/**
	 * Run this job in a separate thread. The method blocks until the job has
	 * finished.
	 */
	public void runJob() {
		// Display.getCurrent() is only non-null on the UI thread, so runJob must be called from
		// it.
		ProgressMonitorDialog dlg = new ProgressMonitorDialog(Display.getCurrent()
				.getActiveShell()) {
			@Override
			public Point getInitialSize() { // NOSONAR
				Point calculatedSize = super.getInitialSize();
				String message = NLS.bind(Messages.BindingProgressDialogText, ipAddress);
				// The GC is made on the label so the text is measured in its font. It is disposed
				// right away because it holds native resources.
				GC gc = new GC(messageLabel);
				int maxExtent = gc.textExtent(message).x;
				gc.dispose();
				int width = getImage().getBounds().width;
				// This widens the dialog to fit the message on one line: text width plus image
				// width plus a 100 px margin. For example, 300 + 32 + 100 = 432. The height is
				// kept.
				calculatedSize.x = maxExtent+width+100;
				return calculatedSize;
			}
		};

		try {
			// fork=true runs run() off the UI thread, and cancelable=false shows no cancel button.
			// The call blocks until run() returns.
			dlg.run(true, false, this);
		} catch (InvocationTargetException e) {
			ExceptionLogger.handledException("Problem when running bind job", e); //$NON-NLS-1$
		} catch (InterruptedException e) {
			ExceptionLogger.handledException("Problem when running bind job", e); //$NON-NLS-1$
		}
	}

}
