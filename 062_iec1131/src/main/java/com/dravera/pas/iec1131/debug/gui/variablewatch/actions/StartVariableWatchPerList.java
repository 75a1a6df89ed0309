package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Action that starts watching the selected lists (the counterpart of {@link StopVariableWatchPerList}): each list
 * not yet watched gets its watch manager from the factory, which starts it, as the power flow's DDT list is started.
 */
public class StartVariableWatchPerList extends OnlineAction {

	private static Logger logger = null;

	private final List<WatchList> _selectedLists;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(StartVariableWatchPerList.class);
		}
		return logger;
	}

	public StartVariableWatchPerList(WatchListView view) {
		super(ResourceMessages.StartWatchingList_LABEL);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.runninglist")); //$NON-NLS-1$
		setToolTipText(ResourceMessages.StartWatchingList_TOOLTIP);
		_selectedLists = view.getListSelection();
		setEnabled(hasListNotWatched(_selectedLists));
	}

	/**
	 * @return true when one of the lists has variables and is not watched yet
	 */
	static boolean hasListNotWatched(List<WatchList> lists) {
		if (lists != null) {
			for (WatchList list : lists) {
				if (!list.getVariables().isEmpty() && !WatchListFactory.getInstance().isWatchingList(list.getId())) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION, new StringBuilder("Starting the variable watch on list ").append(_selectedLists).toString()); //$NON-NLS-1$
		super.run();
		for (WatchList list : _selectedLists) {
			if (!list.getVariables().isEmpty() && !WatchListFactory.getInstance().isWatchingList(list.getId())) {
				VariableWatchManager manager = WatchListFactory.getInstance().createWatchList(list.getId());
				if (manager != null) {
					manager.startWatching();
				}
			}
		}
		WatchViewController.getInstance().refreshView();
	}
}
