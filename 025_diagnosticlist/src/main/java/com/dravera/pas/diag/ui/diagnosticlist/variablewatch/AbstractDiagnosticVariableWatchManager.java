/*
 * Receives variable-watch callbacks, turns each watched value into a plain Java object and stores
 * it in the shared DiagnosticListValuesMap singleton. Subclasses pick which variables to keep
 * through addValueCondition, and their handleNewValues calls handleAddValues and then
 * attemptViewRefresh. View work is queued on the SWT UI thread. A failed subscription shows an
 * error dialog and then hides the view.
 */
package com.dravera.pas.diag.ui.diagnosticlist.variablewatch;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Abstract implementation of {@link IVariableWatchSubscriptioner} that handles new watch values and updates the diagnostic view as required.
 */
public abstract class AbstractDiagnosticVariableWatchManager implements IVariableWatchSubscriptioner {

	protected IVariableWatchFeature _vwfeature;
	/**
	 * May be null, in which case values still reach the map but attemptViewRefresh queues nothing.
	 */
	protected DiagnosticListView _view;

	/**
	 * Constructor.
	 * 
	 * @param view
	 *            The {@link DiagnosticListView} to be updated when new values are received.
	 * @param vwFeature
	 *            the {@link IVariableWatchFeature}
	 */
	public AbstractDiagnosticVariableWatchManager(DiagnosticListView view, IVariableWatchFeature vwFeature) {
		_view = view;
		_vwfeature = vwFeature;
	}

	/**
	 * Convert the AValue contained in the supplied WatchedValue into an appropriate Object.
	 * 
	 * @param watchedVal
	 *            the value to convert
	 * @return the new Object
	 */
	private Object getNewValue(WatchedValue watchedVal) {
		// Returns null for a null value, for any unlisted type and for the string "null";
		// handleAddValues then removes the variable's mapping.
		AValue value = watchedVal.getValue();

		Object data = null;

		if (value != null) {
			// Types are matched by exact class, so a subclass of these value types falls through
			// and yields null.
			if (value.getClass() == StringValue.class) {

				if (!((StringValue) value).getValue().contentEquals("null")) {
					data = ((StringValue) value).getValue();
				}

			}

			else if (value.getClass() == IntValue.class) {
				short num = ((IntValue) value).getValue();
				data = new Short(num);
			}

			else if (value.getClass() == LIntValue.class) {
				long longNum = ((LIntValue) value).getValue();
				data = new Long(longNum);
			}

			else if (value.getClass() == USIntValue.class) {
				short shortNum = ((USIntValue) value).getValue();
				data = new Short(shortNum);
			}

			else if (value.getClass() == UDIntValue.class) {
				long longNum = ((UDIntValue) value).getValue();
				data = new Long(longNum);
			}

			else if (value.getClass() == DateTimeValue.class) {

				// Format the date
				SimpleDateFormat runtimeFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
				// Get value from the object, which is in micro-seconds - convert to milli-seconds
				BigInteger dateAsBigInt = (BigInteger) value.getRuntimeValue();
				// The runtime value is in microseconds. For example, 1,500,000 divided by 1000
				// gives 1500 ms; integer division drops any sub-millisecond remainder.
				Date myDate = new Date(dateAsBigInt.divide(BigInteger.valueOf(1000)).longValue());
				// Formatted in the default time zone, with colons between year, month and day.
				data = runtimeFormat.format(myDate);
			}
		}
		return data;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner#
	 * handleSubscribeResponse(com.dravera.pas.hal.debug.adapter.model.values.DebugError, java.util.List)
	 */
	@Override
	public void handleSubscribeResponse(final DebugError subscriptionError, List<VariableError> varErrors) {
		// A null error means the subscription succeeded, so nothing is done; the per-variable
		// errors are not examined here.
		if (subscriptionError != null) {
			// Something has gone wrong with the subscription request - warn the user and shut down.
			final String errorMessage = subscriptionError.getMessage();
			// Dialogs and view changes must run on the SWT UI thread, so the work is queued there.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {

					// openError is modal, so the view is hidden only after the user closes the
					// dialog.
					MessageDialog
							.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Diagnostic List", "Diagnostic server error\n" + errorMessage);
					// Close the DiagnosticListView
					IWorkbenchWindow activeWorkbench = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					IWorkbenchPage activePage = activeWorkbench.getActivePage();
					activePage.hideView(_view);
				}
			});
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner#
	 * handleUnsubscribeResponse(com.dravera.pas.hal.debug.adapter.model.values.DebugError)
	 */
	@Override
	public void handleUnsubscribeResponse(DebugError unsubscriptionError) {}

	/**
	 * Returns true if any accepted variable was stored or removed. For a batch with accepted "A"
	 * (value 5) and rejected "B", A maps to Short 5, B is skipped, and the result is true.
	 */
	protected boolean handleAddValues(WatchedValues values) {

		DiagnosticListValuesMap map = DiagnosticListValuesMap.getInstance();
		boolean updateNeeded = false;
		for (WatchedValue watchedVal : values.getValues()) {
			String fqVarName = watchedVal.getFullyQualifiedVariableName();
			// Null names are skipped first, so addValueCondition never receives null.
			if (fqVarName != null && addValueCondition(fqVarName)) {
				Object data = getNewValue(watchedVal);
				if (data != null) {
					map.addValue(fqVarName, data);
				}
				else {
					// Clears any earlier entry so that no stale value stays in the list.
					map.removeMapping(fqVarName);
				}

				updateNeeded = true;
			}
		}
		return updateNeeded;
	}

	/**
	 * Filter applied to each non-null variable name in every batch; true means the value is stored
	 * or removed in the map.
	 */
	protected abstract boolean addValueCondition(String fqVarName);

	protected void attemptViewRefresh(WatchedValues values) {
		if (_view != null) {
			// A refresh is queued for any non-empty batch, even when handleAddValues changed
			// nothing.
			if (values.getValues().size() > 0) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						_view.refresh();
					}
				});
			}
		}
	}

}
