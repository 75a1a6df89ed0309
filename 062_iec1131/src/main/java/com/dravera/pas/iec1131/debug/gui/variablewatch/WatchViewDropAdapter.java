package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;

/**
 * drop adapter listens and facilitates drop on watch view
 * 
 * @see {@link ViewerDropAdapter}
 */
public class WatchViewDropAdapter extends ViewerDropAdapter {
  
	public WatchViewDropAdapter(TreeViewer viewer) {
		super(viewer);
		// turn off feedback as no visual cue is necessary for drop
		setFeedbackEnabled(false);
	}

	@Override
	public boolean performDrop(Object data) {
		// setup after drop call
		// may be added to a list or a variable?
		WatchList destinationList = null;

		// minimum index is zero, unless only target cell is a list
		int destIndex = 0;
		
		// var added
		List<WatchedVariable> addedVars = new ArrayList<WatchedVariable>();

		// if dragged data is correct, everything can be assumed correct
		if (data instanceof List) {
			// A list target appends by position in the dragged data. A variable target inserts at
			// that variable's position in its parent.
			if (getCurrentTarget() instanceof WatchList) {
				// if targeted variable is a WatchList we add to it
				destinationList = (WatchList) getCurrentTarget();
			} else if (getCurrentTarget() instanceof WatchedVariable) {
				// if the target is a variable, look at its parent
				PBaseObject parent = ((WatchedVariable) getCurrentTarget())
						.getParent();
				if (parent instanceof WatchList) {
					destinationList = (WatchList) parent;
				}
				// Dropped variables are inserted from the target's index in its list onwards.
				destIndex = destinationList.getVariables().indexOf(
						(WatchedVariable) getCurrentTarget());
			}
			boolean changeDetected = false;
			boolean moved = false;

			// data always array list with EList items
			for (WatchedVariable var : (List<WatchedVariable>) data) {
				// Within the same list a drop reorders the variable. From another list, the
				// variable is removed there first and then added here.
				WatchList oldParent = (WatchList) var.getParent();

				// make sure drop not happening one variable area
				if (destinationList.equals(oldParent)) {
					// after the first, each variable follows the one moved before it
					if (moved && destinationList.getVariables().indexOf(var) < destIndex) {
						destIndex--;
					}
					WatchViewController.getInstance()
							.moveVariablesInSameList(var, destinationList,
									destIndex);
					destIndex = destinationList.getVariables().indexOf(var) + 1;
					moved = true;
				} else {
					// remove variable from old list
					if (oldParent != null
							&& oldParent.getVariables().contains(var)) {
						WatchViewController.getInstance()
								.removeVariableFromList(var, oldParent);
					}
					if (getCurrentTarget() instanceof WatchedVariable) {
						addedVars.add(WatchViewController.getInstance()
								.addVariable(var, destinationList, destIndex));
						destIndex++;
						moved = true;
						changeDetected = true;
					} else if (getCurrentTarget() instanceof WatchList) {
						// Each variable's index in the dragged data is used as its insert index;
						// for example, the third dragged variable goes to index 2. This path calls
						// the logic directly, so no refresh is queued for each variable.
						addedVars.add(VariableWatchLogicControl.getInstance()
								.addVariableToWatchListWithIndex(var,
										destinationList,
										((List<WatchedVariable>) data)
												.indexOf(var)));
						changeDetected = true;
					}
				}
			}
			VariableWatchManager manager = WatchListFactory.getInstance()
					.getVariableWatchManagerForList(destinationList.getId());
			// The destination's watcher is resynced only when variables came in from elsewhere.
			// Reorders within one list do not trigger it.
			if (manager != null && changeDetected) {
				manager.syncWatching();
			}

			// Select the watched variable in tree view
			if (!addedVars.isEmpty()) {
				// The parent of the first added variable decides the list, and all added variables
				// are selected in one call.
				WatchedVariable watchedVar = addedVars.get(0);
				Object parent = watchedVar.getParent();
				if (parent instanceof WatchList) {
					WatchViewController.getInstance().getView().selectVariable(
							(WatchList) addedVars.get(0).getParent(),
							addedVars);
				// Sets focus, so the drop goes directly into watch window
					WatchViewController.getInstance().getView().setFocus();
				}
			}

			return true;
		}
		return false;
	}

	@Override
	public boolean validateDrop(Object target, int op, TransferData type) {

		// may be added to a watch list?
		if (target instanceof WatchList) {
			// target already being used for something
			// do not let use drop new OpenShop Variables
			WatchList watchList = (WatchList) target;
			// Only lists without an object type accept drops.
			if (watchList.getObjectType() == null) {

				String watchListID = ((WatchList) target).getId();

				// if start called and not started yet, variables cannot be
				// added to list
				VariableWatchManager manager = WatchListFactory.getInstance()
						.getVariableWatchManagerForList(watchListID);
				// Drops are refused while a watch is being started but has not started yet.
				if (manager != null && manager.isInProcessToStartWatch()) {
					return false;
				}

				// Only variable instance transfers or droppable external transfers are accepted.
				boolean isValidToDrop = (VariableInstanceTransfer.getInstance()
						.isSupportedType(type) || VariableExternalTransfer
						.getInstance().canDrop(type));
				return isValidToDrop;
			}
		} // or may be added to a watched variable with parent
		  // target is of a watched variable (drop into any cell of tree view)
		else if (target instanceof WatchedVariable
				&& (((WatchedVariable) target).getParent() != null)
				&& (((WatchedVariable) target).getParent() instanceof WatchList)) {
			// target parent already being used for something
			// do not let use drop new OpenShop Variables
			WatchList watchList = (WatchList) ((WatchedVariable) target)
					.getParent();
			if (watchList.getObjectType() == null) {	

				String watchListID = ((WatchList) ((WatchedVariable) target)
						.getParent()).getId();

				// if start called and not started yet, variables cannot be
				// added to list
				VariableWatchManager manager = WatchListFactory.getInstance()
						.getVariableWatchManagerForList(watchListID);
				if (manager != null && manager.isInProcessToStartWatch()) {
					return false;
				}

				boolean isValidToDrop = (VariableInstanceTransfer.getInstance()
						.isSupportedType(type) || VariableExternalTransfer
						.getInstance().canDrop(type));
				return isValidToDrop;
			}
		}

		return false;
	}
}
