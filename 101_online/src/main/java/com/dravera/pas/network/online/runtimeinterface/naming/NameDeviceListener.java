package com.dravera.pas.network.online.runtimeinterface.naming;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.platform.communication.service.AdminClient;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.util.concurrent.CountDownLatch;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for messages received due to Sending the Naming Device
 */
public class NameDeviceListener implements IListener {

	private IService _service;
	private CountDownLatch _namingResponseLatch;
	private String _newDeviceName;
	private String _newDeviceIP;
	/**
	 * Only a para_resp_status of 0 counts as success; any other value shows the error dialog and
	 * returns.
	 */
	private static final int NAMING_SUCCESSFUL = 0;
	private String _originalDeviceName;
	private int _orderNo;

	/**
	 * Constructor
	 * 
	 * @param service
	 *            Service to listen for messages on
	 * @param newDeviceName
	 *            New device name for device that has been named
	 * @param newIpAddress
	 * 			  New device IP Address for device that has been named
	 * @param namingResponseLatch
	 *            Latch to countdown when a response is received
	 * @param originalDeviceName
	 *            Original name of device prior to naming
	 * @param orderNo
	 *            Order Number of device
	 */
	public NameDeviceListener(IService service, String newDeviceName, String newIpAddress,
			CountDownLatch namingResponseLatch, String originalDeviceName, String orderNo) {

		_service = service;
		_newDeviceName = newDeviceName;
		_newDeviceIP = newIpAddress;
		_namingResponseLatch = namingResponseLatch;
		_originalDeviceName = originalDeviceName;
		// Throws NumberFormatException for a null or non-numeric order number, so the listener
		// cannot be built from one.
		_orderNo = Integer.parseInt(orderNo);
	}

	@Override
	public void receive(IMessage message) {

		// ensure message is the corrent one we are intereseted in (i.e. NAME DEVICE)
		try {

			// This return still runs the finally block, so every received message releases the
			// service, even one with another ID.
			if (message.getID() != 3) {
				return;
			}

			JSONObject jobj = new JSONObject(message.getContents());

			// Unparsable contents or a missing key throw JSONException, which is logged below. A
			// non-Integer value throws ClassCastException, which is not caught here and passes up
			// after the finally.
			Integer response = (Integer) jobj.get("para_resp_status");

			if (response != NAMING_SUCCESSFUL) {

				if (PlatformUI.isWorkbenchRunning()) {
					// syncExec blocks this thread until the modal dialog is closed.
					Display.getDefault().syncExec(new Runnable() {

						@Override
						public void run() {

							MessageDialog.openError(
									Display.getDefault().getActiveShell(),
									_originalDeviceName,
									Messages.deviceNamingFailed_MESSAGE_TEXT);

						}
					});
				}

				return;
			}

			// The latch is counted down before the dialogs so the waiting thread is released
			// without waiting for the user. Without a latch no success dialog is shown.
			if (_namingResponseLatch != null) {
				_namingResponseLatch.countDown();

				displayReponseMessage();
			}

		} catch (JSONException jsEx) {
			ExceptionLogger.logException(jsEx);
		} finally {
			_service.release();
		}

	}

	private void displayReponseMessage() {

		// Only order number 0 compares IP addresses. Any other order number goes straight to the
		// reboot dialog with the new name and IP.
		if (_orderNo == 0) {

			// If the device's new ip is the same as the ip of the PAS PC,
			// handle this case differently
			INetworkAdapterService networkAdapterService = (INetworkAdapterService)
    				PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
			
			String localPCIPAddress = networkAdapterService.getPASPCIPAddress();

			// _newDeviceIP must not be null here.
			if (_newDeviceIP.equals(localPCIPAddress)) {

				if (PlatformUI.isWorkbenchRunning()) {
					Display.getDefault().syncExec(new Runnable() {

						@Override
						public void run() {

							// display success
							MessageDialog.openInformation(
									Display.getDefault().getActiveShell(),
									Messages.changeNameAndIPAddressReboot_MSG_DIALOG_TITLE,
									NLS.bind(
											Messages.changeNameAndIPAddressReboot_MESSAGE_TEXT,
											_newDeviceName,
											_newDeviceIP
											));
						}
					});
				}

				// Stop watching the LED states and update the listeners
				if (LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess() != null) {

					// Listeners are updated only after unsubscribing, so they see the cleared LED
					// states.
					LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().unsubscribeAll();

					LedStatesManager.instance().updateListeners();
				}
				
				// Reset the admin service
				AdminClient.runtimeUninit();
			    // Runs only after the uninit above, so the admin client is restarted rather than
			    // initialised twice.
			    AdminClient.runtimeInit();
												
			} else {

				if (PlatformUI.isWorkbenchRunning()) {
					Display.getDefault().syncExec(new Runnable() {

						@Override
						public void run() {

							// display success
							MessageDialog.openInformation(
									Display.getDefault().getActiveShell(),
									_originalDeviceName,

									NLS.bind(

											Messages.changeNameAndIPAddressOfPCReboot_MESSAGE_TEXT,

											_originalDeviceName));

						}
					});
				}
			}

		} else {
			if (PlatformUI.isWorkbenchRunning()) {
				Display.getDefault().syncExec(new Runnable() {

					@Override
					public void run() {

						// display success
						MessageDialog.openInformation(
								Display.getDefault().getActiveShell(),
								Messages.changeNameAndIPAddressReboot_MSG_DIALOG_TITLE,
								NLS.bind(Messages.changeNameAndIPAddressReboot_MESSAGE_TEXT,
										_newDeviceName, _newDeviceIP));

					}
				});
			}
		}
	}

}
