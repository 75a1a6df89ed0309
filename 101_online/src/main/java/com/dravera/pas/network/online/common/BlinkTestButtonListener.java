/*
 * Starts a blink test on the device in a table row when its button is pressed, and stops it when
 * the user closes the activity box. handleEvent runs BuildMulticastJob in a forked progress
 * dialog; the job reconfigures multicast if needed and calls runBlinkTest, whose thread sends
 * blink "on" at once and again every 30 seconds. The UI thread then blocks in the activity message
 * box and, on return code 0 or -1, calls stopBlinkTest. The two volatile fields are shared by the
 * UI thread and the blinker thread: clearing the flag or replacing the thread reference ends the
 * loop at its next check.
 */
package com.dravera.pas.network.online.common;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.naming.MappingButtonListener;
import com.dravera.pas.network.online.runtimeinterface.blink.BlinkTest;
import com.dravera.pas.network.online.runtimeinterface.blink.BlinkTestActivityMessageBox;
import com.dravera.pas.network.online.util.NetworkOnlineUtil;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

public class BlinkTestButtonListener implements Listener
{
	private TableViewer _tableViewer;
	private Table		_table;
	/**
	 * The loop rechecks this only after each 30000 ms sleep, so a blinker can keep running for up
	 * to 30 seconds after a stop.
	 */
	private volatile boolean	_continueRestartingBlink;
	/**
	 * Only the thread stored here keeps looping; a newer runBlinkTest call overwrites it, so an
	 * older blinker exits after its current sleep.
	 */
	private volatile Thread		_blinkRestartThread;

	public BlinkTestButtonListener(TableViewer tableViewer)
	{
		_tableViewer = tableViewer;
		_table = tableViewer.getTable();
	}

	@Override
	public void handleEvent(Event event)
	{
		Button blinkBtn = (Button) event.widget;
		int tableIndex = ((Integer) blinkBtn.getData("row.ID")).intValue();

		TableItem tItem = _table.getItem(tableIndex);
		NetworkOnlineDeviceEntry device = (NetworkOnlineDeviceEntry) tItem
				.getData();
		String originalIP = device.getDeviceIP();
		IPasProject lastActiveProject = null;

		// Stays null unless an active project exists and is not hidden in the GUI.
		if (PlatformLogicPlugin.getProjectManager().getActivePasProject() != null && !PlatformLogicPlugin
				.getProjectManager().getActivePasProject().isHiddenInGui())
			lastActiveProject = PlatformLogicPlugin.getProjectManager()
					.getActivePasProject();

		// stopBlinkTest sets this back to false on both failure paths and on return code 0 or -1.
		device.setCommunicationAllowed(true);
		device.setBlinkStatus(true);

		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell();

		ProgressMonitorDialog progressdialog = new ProgressMonitorDialog(shell);
		BuildMulticastJob buildForMultiJob = new BuildMulticastJob(device);

		try
		{
			// Runs the job in a forked thread that cannot be cancelled. A failure is logged, the
			// blink test is stopped and no message box opens.
			progressdialog.run(true, false, buildForMultiJob);
		}
		catch (InvocationTargetException | InterruptedException e)
		{
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(BlinkTestButtonListener.class)
					.error(e.getMessage(), e);
			stopBlinkTest(device);
			return;
		}

		BlinkTestActivityMessageBox messageBox = null;
		try
		{
			// The box is built only after the job has started the blinker thread, so a failure
			// here stops the test the same way a failed job does.
			messageBox = new BlinkTestActivityMessageBox(shell, NLS.bind(
					Messages.BlinkDiffSubnet_Running,
					new String[] { device.getDeviceName() }),
					new String[] { Messages.BlinkDiffSubnet_Stop_Button },
					device, lastActiveProject, originalIP);
		}
		catch (InvocationTargetException | InterruptedException e)
		{
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(BlinkTestButtonListener.class)
					.error(e.getMessage(), e);
			stopBlinkTest(device);
			return;
		}

		messageBox.open();

		// Any other return code leaves the blinker thread and the device state untouched.
		if (messageBox.getReturnCode() == 0 || messageBox.getReturnCode() == -1)
		{
			device.setBlinkStatus(false);
			stopBlinkTest(device);
			try
			{
				// Runs after stopBlinkTest, so the blink "off" command goes out before the
				// multicast is stopped; a failure here is only logged.
				messageBox.stopTheMulticast();
			}
			catch (InvocationTargetException | InterruptedException e)
			{
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(BlinkTestButtonListener.class)
						.error(e.getMessage(), e);
			}

		}

	}

	/**
	 * The new thread is stored in _blinkRestartThread before it starts, so the loop's identity
	 * check already holds on its first pass.
	 */
	private void runBlinkTest(final NetworkOnlineDeviceEntry _currDevice)
	{
		Thread blinkRestartThread = new Thread("BLINKER_THREAD")
		{
			@Override
			public void run()
			{
				_currDevice.setBlinkStatus(true);
				_continueRestartingBlink = true;
				Display.getDefault().asyncExec(new Runnable()
				{
					@Override
					public void run()
					{
						_tableViewer.refresh();
					}
				});

				// very first shot
				BlinkTest.instance().blinkDevice(_currDevice.getDeviceName(),
						_currDevice.getProductInformation().getSerialNumber(),
						_currDevice.getDeviceOrderNumber(), true);

				// keep sending blinker "on" to the device every half minute until the loop is stopped
				while (_continueRestartingBlink && _blinkRestartThread == this)
				{
					try
					{
						Thread.sleep(30000);
						// A null device ends the loop; a device whose blink status is false is
						// skipped, but the loop keeps sleeping.
						if (_currDevice != null)
						{
							if (_currDevice.isBlinking())
							{
								BlinkTest.instance().blinkDevice(
										_currDevice.getDeviceName(),
										_currDevice.getProductInformation()
												.getSerialNumber(),
										_currDevice.getDeviceOrderNumber(),
										true);
							}
						}
						else
						{
							_continueRestartingBlink = false;
						}
					}
					catch (Exception ex)
					{
						// Any exception, including an interrupt during the sleep, ends the loop
						// after logging.
						ExceptionLogger.logException(ex);
						PlatformCorePlugin.getLogger(
								MappingButtonListener.class)
								.error(ex.getMessage(), ex);

						_continueRestartingBlink = false;
					}
				}
			}
		};

		_blinkRestartThread = blinkRestartThread;
		blinkRestartThread.start();
	}

	/**
	 * Blink status is set to false before the flag is cleared, so a blinker waking from its sleep
	 * sees a non-blinking device and sends no further "on" command; communication is disabled
	 * last.
	 */
	private void stopBlinkTest(final NetworkOnlineDeviceEntry _currDevice)
	{
		_currDevice.setBlinkStatus(false);
		Display.getDefault().asyncExec(new Runnable()
		{
			@Override
			public void run()
			{
				_tableViewer.refresh();
			}
		});

		_continueRestartingBlink = false;
		BlinkTest.instance().blinkDevice(_currDevice.getDeviceName(),
				_currDevice.getProductInformation().getSerialNumber(),
				_currDevice.getDeviceOrderNumber(), false);
		_currDevice.setCommunicationAllowed(false);
	}

	public class BuildMulticastJob implements IRunnableWithProgress
	{
		private NetworkOnlineDeviceEntry _device;

		public BuildMulticastJob(NetworkOnlineDeviceEntry device)
		{
			_device = device;
		}

		/**
		 * Runs on the dialog's worker thread; the blinker thread it starts outlives this job, so
		 * monitor.done is reached without waiting for any blink.
		 */
		@Override
		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException
		{
			monitor.beginTask(
					NLS.bind(Messages.BlinkDiffSubnet_Start, new String[]
					{ _device.getDeviceName() }), IProgressMonitor.UNKNOWN);

			NetworkOnlineUtil.reconfigIfMulticastRequired(_device.getDeviceIP(),
					_device.getNetworkInformation().getIPV4Address()
							.getSubnetMask(),
					_device.getDeviceName());
			runBlinkTest(_device);
			monitor.done();
		}

	}
}
