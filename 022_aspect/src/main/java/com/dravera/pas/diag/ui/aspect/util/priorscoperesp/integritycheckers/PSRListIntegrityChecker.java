/*
 * Fills the gaps in a numbered list of PSR items so their numbers run without holes.
 * checkListForCompleteness first collects every missing number, then creates a blank item for each
 * and inserts it through an undoable operation built on the editing domain that the project
 * manager returns for that item.
 */
package com.dravera.pas.diag.ui.aspect.util.priorscoperesp.integritycheckers;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.model.util.PASAbstractEMFOperation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class PSRListIntegrityChecker {
	
	public <T extends PSRListItem> void checkListForCompleteness(List<T> list,
			PSRTableContentProvider.PSRType respType) {

		// The list must be sorted ascending and non-empty; findMissingNumbers reads get(0)
		// unguarded.
		List<Integer> missingNumbers = findMissingNumbers(list);
		rectifyMissingNumbers(list, missingNumbers, respType);
	}
	
	/**
	 * Expects at least one item, sorted by ascending number, because get(0) serves as the start.
	 * Every number of each gap is recorded: 1, 2, 5 yields [3, 4].
	 */
	private <T extends PSRListItem> ArrayList<Integer> findMissingNumbers(
			List<T> respList) {

		ArrayList<Integer> missingNumbers = new ArrayList<Integer>();

		PSRListItem prevResp = respList.get(0);

		for (PSRListItem resp : respList.subList(1, respList.size())) {
			if ((resp.getNumber()) != (prevResp.getNumber() + 1)) {
				int missingNo = prevResp.getNumber() + 1;
				do {
					missingNumbers.add(missingNo);
					missingNo++;
				} while (missingNo < resp.getNumber());
			}

			prevResp = resp;
		}

		return missingNumbers;
	}

	private <T extends PSRListItem> void rectifyMissingNumbers(
			List<T> psrItems, List<Integer> missingNumbers, PSRTableContentProvider.PSRType respType) {

		// With only a default branch, every respType gets the same handling.
		switch (respType) {

		default:

			for (Integer missingRespNo : missingNumbers) {
				// The factory returns a plain PSRListItem; the cast to T is unchecked.
				T psrListItem = (T) DiagnosticFactory.eINSTANCE.createPSRListItem();
				psrListItem.setNumber(missingRespNo);
				psrListItem.setName("");
				// Missing numbers come in ascending order, so each insert shifts later items just
				// enough for the next to land at index number-1. For 1, 2, 5: 3 goes to index 2,
				// then 4 to index 3. This holds only when the list starts at 1.
				addNewPSRListItem(psrListItem , psrItems);
			}
			break;
		}
	}

	private <T extends PSRListItem> void addNewPSRListItem(T newResp, final List<T> respList) {

		final IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformUIPlugin.getProjectManager()
						.getPasProject(newResp)
						.getTransactionalEditingDomain(),
				"Add Responsibility") {

			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {

				//add the new responsibility at the position given by its number
				respList.add(newResp.getNumber() - 1, newResp);

				return Status.OK_STATUS;
			}

		};

		try {
			// Failures are logged, not rethrown, so remaining numbers are still inserted.
			operation.execute(null, null);

		} catch (final ExecutionException e) {

			ExceptionLogger.logException(e);

		}
	}
}
