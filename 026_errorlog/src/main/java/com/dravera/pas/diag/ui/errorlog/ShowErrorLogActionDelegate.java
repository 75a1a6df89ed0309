/*
 * Opens the diagnostic error log view after subscribing to the device's event log. run first
 * checks for conflicting online activity and syncs the local runtime. If the view is already open,
 * it only brings it forward. Otherwise it creates a new subscriber and starts a waiting thread,
 * then subscribes with retries under a progress dialog. A latch passes the successful subscription
 * to the waiting thread, which opens the view, subscribes again with the full limit and hands the
 * subscriber to the view. A single static workbench listener hides the view before shutdown.
 */
package com.dravera.pas.diag.ui.errorlog;

import com.dravera.pas.diag.ui.errorlog.eventlogservice.EventLogServiceImpl;
import com.dravera.pas.diag.ui.errorlog.resources.Messages;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ShowErrorLogActionDelegate implements
		IWorkbenchWindowActionDelegate {

	/**
	 * Created afresh in run, then used by both inner runnables and finally handed to the view.
	 */
	private EventLogServiceImpl _eventLogSubscriber;
	
	/**
	 * Ten tries with 250 ms pauses take at least 2.5 seconds on failure, within the 5-second latch
	 * wait.
	 */
	private final static int MAX_TRIES = 10;
	private final static long MAX_WAIT_TIME_SECONDS = 5;
	private final static int RETRY_WAIT_MILLIS = 250; 
	/**
	 * Released only after a successful subscription, so it unblocks DisplayViewRunnable at most
	 * once per delegate.
	 */
	private final CountDownLatch launchLatch = new CountDownLatch(1);
	private ProgressMonitorDialog _progressDialog;
	// Static: LaunchDiagnosticLogHandler and ShowDiagnosticLog make a new delegate for each launch.
	private static volatile IWorkbenchListener _shutdownListener;

	/**
	 * Written on the UI thread by DisplayViewRunnable and read later in its second UI-thread
	 * block.
	 */
	private IWorkbenchPage _activePage;

	@Override
	public void dispose() {
	}

	/**
	 * Runs on a background thread so it can block on the latch without freezing the UI, and moves
	 * every workbench access onto the display thread.
	 */
	private class DisplayViewRunnable implements Runnable {

		@Override
		public void run() {

			final IWorkbench workbench = PlatformUI.getWorkbench();
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					// The active page is read on the UI thread, because workbench windows and
					// pages must be accessed there.
					_activePage = workbench.getActiveWorkbenchWindow().getActivePage();
				}
			});

			try {
				// wait until the subscription has succeeded before opening the view
				if (launchLatch.await(MAX_WAIT_TIME_SECONDS, TimeUnit.SECONDS)) {
					// If the latch times out, this block and the shutdown listener are skipped, so
					// the view is not opened.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						@Override
						public void run() {
							try {
								DiagnosticErrorLogView diagErrorLogView = (DiagnosticErrorLogView)_activePage.showView("com.dravera.pas.diag.ui.errorlog.DiagnosticErrorLogView");
								// The probe subscription made with limit 0 is replaced by one
								// requesting Integer.MAX_VALUE before the view gets the
								// subscriber.
								_eventLogSubscriber.unsubscribe();
								_eventLogSubscriber.subscribe(getSubscriptionName(), Integer.MAX_VALUE);
								
								diagErrorLogView.setEventLogSubscriber(_eventLogSubscriber);
							} catch (PartInitException pex) {
								ExceptionLogger.logException(pex);
							}
						}
					});
					
					// The listener is registered once per workbench, even though every launch
					// creates a new delegate.
					if (_shutdownListener == null) {
					PlatformUI.getWorkbench().addWorkbenchListener(_shutdownListener = new IWorkbenchListener() {
						public boolean preShutdown(IWorkbench workbench, boolean forced) {
							// Before shutdown, an open diagnostic view is hidden and disposed on
							// the UI thread.
							final IViewPart diagnsoticErrorLogView = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.dravera.pas.diag.ui.errorlog.DiagnosticErrorLogView");
							if(null != diagnsoticErrorLogView){
								Display.getCurrent().syncExec(new Runnable() {
									@Override
									public void run() {
										PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(diagnsoticErrorLogView);
										diagnsoticErrorLogView.dispose();
									}
								});
							}
							// Returning true never vetoes the shutdown.
							return true;
						}
						
						public void postShutdown(IWorkbench workbench) {}
						
					});
					}
				}
			} catch (InterruptedException inex) {
				ExceptionLogger.logException(inex);
				inex.printStackTrace();
			}

		}

	}

	/**
	 * Runs inside the progress dialog on a worker thread, trying the subscription up to MAX_TRIES
	 * times.
	 */
	private class JSONSubscriptionThread implements IRunnableWithProgress {

		@Override
		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {

			monitor.beginTask(
					Messages.getString("diagServerSubscription_DIALOG_INFO"),
					IProgressMonitor.UNKNOWN);

			int tryCount = 0;

			boolean subscribeSuccessful = false;
			// Each failed try sleeps 250 ms and counts once; if a sleep throws, that try is not
			// counted and the loop runs again.
			while (!subscribeSuccessful && tryCount < MAX_TRIES) {
				subscribeSuccessful = _eventLogSubscriber.subscribe(
						getSubscriptionName(), 0);
				// leave loop directly
				if (subscribeSuccessful) {
					break;
				}
				// execution only in case of failure
				try {
					Thread.sleep(RETRY_WAIT_MILLIS);
					tryCount++;
				} catch (Exception ex) {
					ExceptionLogger.logException(ex);
				}
			}

			// On failure the latch stays closed and the user gets an information dialog on the UI
			// thread.
			if (subscribeSuccessful) {
				launchLatch.countDown();
			} else {
				Display.getDefault().syncExec(new Runnable() {

					@Override
					public void run() {
						MessageDialog
								.openInformation(
										Display.getDefault().getActiveShell(),
										Messages.getString("diagServerSubscription_DIALOG_TITLE"), //$NON-NLS-1$
										Messages.getString("diagServerSubscription_ERROR_MESSAGE")); //$NON-NLS-1$
					}

				});
			}

			monitor.done();

		}
	}

	/**
	 * Progress dialog whose cancel button is suppressed, so the subscription attempts cannot be
	 * cancelled.
	 */
	private void subscribeToJSON() {
		try {
			_progressDialog = new ProgressMonitorDialog(Display.getDefault()
					.getActiveShell()) {
				public void createCancelButton(Composite container) {
					// disabled cancel button for progress dialog
				}
			};
			_progressDialog.setOpenOnRun(true);
			// fork=true runs the subscription off the UI thread, and cancelable=false matches the
			// missing button.
			_progressDialog.run(true, false, new JSONSubscriptionThread());
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
	}

	@Override
	public void init(IWorkbenchWindow window) {
		//no implementation
	}

	@Override
	public void run(IAction action) {
		// Proceeds only if the firmware service activity is not running; the message is passed
		// along for the case where it blocks.
		if (!OnlineOpenEditorActivityUtil.areSpecificOnlineActivitiesInProgress(
				Arrays.asList(new String[] { "com.dravera.pas.network.firmware1.service" }), Messages.getString("diagLogCannotOpen"))) {
		
			
		    // Stops here if the local runtime sync does not succeed.
		    if(!ProjectSyncUtil.syncLocalRuntimeIfNecessaryAllowMultipleOnlineActions()){
			return;
		    }

			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		    if (window != null) {
			    IWorkbenchPage page = window.getActivePage();
			    if (page != null) {
			    	// An already open view is only brought to the front, without a new
			    	// subscription.
			    	IViewPart view = page.findView("com.dravera.pas.diag.ui.errorlog.DiagnosticErrorLogView");
				    if (view != null) {
				    	if (view instanceof DiagnosticErrorLogView) {
				    		try {
								page.showView("com.dravera.pas.diag.ui.errorlog.DiagnosticErrorLogView");
							} catch (PartInitException e) {
								ExceptionLogger.logException(e);
							}
				    	}
				    } else {
		
						// A fresh subscriber is created per launch. The view runnable is started
						// on its own thread before subscribing, so it is waiting on the latch when
						// the subscription thread releases it.
						_eventLogSubscriber = new EventLogServiceImpl();
						new Thread(new DisplayViewRunnable()).start();
						subscribeToJSON();
				    }
			    }
		    }		
		} 
}

	/**
	 * Returns null when there is no project manager or no active project.
	 */
	private static String getActiveProjectName() {
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		if (pManager != null) {
			// getActiveProject throws when no project is active: ask getActivePasProject first
			Project project = pManager.getActivePasProject() != null ? pManager.getActiveProject() : null;
			if (project != null)
				return project.getName();
		}
		return null;
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		//no implementation
	}

	/**
	 * For project P1 and device D this gives prj::P1.entity:D.myDsrv; with no active project the
	 * name part becomes the text null.
	 */
	private String getSubscriptionName() {
		return String.format("prj::%s.entity:%s.myDsrv", getActiveProjectName(), RuntimeUtils.getLocalDeviceName()); //$NON-NLS-1$
	}

}
