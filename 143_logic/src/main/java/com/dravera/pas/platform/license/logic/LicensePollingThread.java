package com.dravera.pas.platform.license.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.logic.external.CodeMeterService;
import com.dravera.pas.platform.license.logic.external.IPASunitHandler;
import com.dravera.pas.platform.license.logic.external.WibuException;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Display;

/**
 * A thread responsible for "polling" for 'changes' in the account
 * information i.e. units deposited, etc.
 * 
 */
public class LicensePollingThread extends Thread {

	/** observers notified of changes to the PASUnitAccount **/
	private ArrayList<IPASAccountObserver> _observers;

	/**
	 * determines how many times the thread tries to recover from an error
	 * condition communicating with the underlying licensing
	 */
	private int _retryAttempts = 0;

	private static LicensePollingThread _instance;

	private LicensePollingThread() {
		_observers = new ArrayList<IPASAccountObserver>();
		this.setName("License Polling Thread");
	}

	public static LicensePollingThread getInstance() {
		if (_instance == null) {
			_instance = new LicensePollingThread();
		}
		return _instance;
	}

	@Override
	public void run() {

		// Polls only while at least one observer is attached and fewer than two retries have been
		// counted. With no observers at start, the thread exits at once.
		while (_observers.size() > 0 && _retryAttempts < 2) {
			// Navigate to license manager and wait for signal from
			// Wibu Key
			PASunitsAccountManager accountManager = PASunitsAccountManager.getInstance();
			// Tries again at once, with no pause.
			if (accountManager == null) {
				continue;
			} else {

				int event = accountManager.waitForEvent();
				// An event of 0 is treated as a failure of the license wait and stops the thread
				// for good.
				if (event == 0) {
					String error = "Error waiting for response from License. License Thread terminated.";
					System.err.println(error);
					PlatformCorePlugin.getLogger(LicensePollingThread.class).error(error);
					break;
				} else {
					// on event notification, need to
					// updateAccount information
					Display.getDefault().asyncExec(new Runnable() {

						@Override
						public void run() {

							PASunitsAccountManager accountManager = PASunitsAccountManager.getInstance();
							if (accountManager != null) {

								PASUnitAccountInformationBean infoBean = null;
								infoBean = accountManager.getActivePASUnitAccountInformation();
								PASUnitAccount pasunitAccount = infoBean.getAccount();

								for (IPASAccountObserver observer : _observers) {
									observer.update(pasunitAccount);
								}
							}
						}
					});
				}
			}
		}
	}

	/**
	 * One recovery attempt: validate, pause 5 seconds, then count the attempt. A second count ends
	 * the run loop.
	 */
	private void handleErrorFromLicense() {
		validateLicenses();

		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			PlatformCorePlugin.getLogger(LicensePollingThread.class).error(
					new StringBuilder("Error waiting for response from License. ").append(e.getMessage()).toString());
		}
		_retryAttempts++;
	}

	/**
	 * Validate issues with the licenses
	 */
    private void validateLicenses() {
		PlatformCorePlugin.getLogger(LicensePollingThread.class).info(
				"Validating License. Attempting to fix issues...");
		IPASunitHandler handler = PASunitsAccountManager.getInstance().getPASUnitHandler();
		handler.validateLicenses();
		PlatformCorePlugin.getLogger(LicensePollingThread.class).info(
				"Validating License complete.");
	}
    
    /**
	 * Run the code meter service registration in a low priority thread.
	 */
	@SuppressWarnings("unused")
	private void runCodeMeterService() {

		// thread will be responsible for registering the CodeMeter service
		Thread serviceRegThread = new Thread(new CodeMeterServiceThread());
		// Registration runs in its own minimum-priority thread so it does not hold up the caller.
		serviceRegThread.setPriority(Thread.MIN_PRIORITY);
		serviceRegThread.start();
	}

	/**
	 * Observers have to be attached before the thread starts, or run returns immediately.
	 */
	public void attachObserver(IPASAccountObserver observer) {
		_observers.add(observer);
	}

	public void dettachObserver(IPASAccountObserver observer) {
		_observers.remove(observer);
	}

	/**
	 * Returns the live list, so changes through it affect polling and notification.
	 */
	public ArrayList<IPASAccountObserver> getObservers() {
		return _observers;
	}

	/**
	 * A runnable responsible for registering the code meter service.
	 */
	private static class CodeMeterServiceThread implements Runnable {

		/**
		 * Registers the CodeMeter service.
		 */
		@Override
		public void run() {

			CodeMeterService service = new CodeMeterService();
			try {
				service.registerCodeMeterService();
			} catch (WibuException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				PlatformCorePlugin.getLogger(LicensePollingThread.class).error(e.getMessage());
				return;
			}
			System.out.println("CodeMeter service started successfully.");
		}
	}
}
