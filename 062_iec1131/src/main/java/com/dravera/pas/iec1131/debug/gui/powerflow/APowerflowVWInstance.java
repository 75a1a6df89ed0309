package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.iec1131.debug.logic.powerflow.PowerflowLogicController;
import com.dravera.pas.iec1131.debug.logic.powerflow.PowerflowVWManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One open power flow of a POU instance: the POU, its instance tree node, the tool handle that
 * names it, its own (power flow) watch list and the manager that watches that list through the
 * variable watch feature, the displayers shown and the view showing them. The text and the
 * ladder presentation extend it.
 */
public abstract class APowerflowVWInstance implements IDebugFeatureLogicListener {

	private final String _toolHandle;

	private final Program _pou;

	private final IPlatformInstanceTreeNode _root;

	private final List<AADisplayer> _displayers = new ArrayList<AADisplayer>();

	/** the watched variable made for each link, so a link shown twice is watched once */
	private final Map<Link, WatchedVariable> _watchedNodesMap = new HashMap<Link, WatchedVariable>();

	private WatchList _watchList;

	private PowerflowVWManager _powerflowManager;

	private APowerflowView _view;

	public APowerflowVWInstance(final String toolHandle, final Program pou, final IPlatformInstanceTreeNode node) {
		_toolHandle = toolHandle;
		_pou = pou;
		_root = node;
	}

	public abstract void addDefaultDisplayer(AASourceElement element);

	public abstract void addDefaultDisplayers(boolean clear);

	/**
	 * Adds the default displayers to those already shown.
	 */
	public void addDefaultDisplayers() {
		addDefaultDisplayers(false);
	}

	public abstract void removeDisplayer(AADisplayer displayer);

	public abstract Boolean isDisplayerVisible(AADisplayer displayer);

	public abstract void refreshView();

	public abstract void refreshViewPort();

	protected abstract void initializeSourceElements();

	/**
	 * Creates the power flow watch list named by the tool handle.
	 */
	protected void createWatchList(final String toolHandle) {
		final WatchList list = ModelFactoryImpl.init().createWatchList();
		list.setListName(toolHandle);
		list.setIsPowerflow(true);
		_watchList = list;
	}

	/**
	 * Creates the manager that watches this power flow's list through the variable watch feature
	 * of the debugger in use ("Fake Debugger" when started with the FakeDebugger argument, else
	 * "PLC Debugger") and listens to it.
	 */
	protected void setVariableWatch() {
		final IVariableWatchFeature feature = findVariableWatchFeature();
		_powerflowManager = new PowerflowVWManager(feature, _watchList);
		_powerflowManager.setToolHandle(_toolHandle);
		if (feature != null) {
			_powerflowManager.setVariableWatchServer(feature.addVariableWatchSubscriptioner(_powerflowManager));
		}
		_powerflowManager.addFeatureListener(this);
	}

	private IVariableWatchFeature findVariableWatchFeature() {
		final String name = isFakeDebugMode() ? "Fake Debugger" : "PLC Debugger"; //$NON-NLS-1$ //$NON-NLS-2$
		IVariableWatchFeature feature = null;
		final List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();
		if (debuggers != null) {
			for (final ADebugger d : debuggers) {
				if (d != null && d.getName().equals(name)
						&& d.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {
					feature = d.getVariableWatchFeature();
				}
			}
		}
		return feature;
	}

	public boolean isFakeDebugMode() {
		return WatchListFactory.isFakeDebugging();
	}

	/**
	 * Removes all displayers and the variables they watch.
	 */
	public void clearDisplayers() {
		for (final AADisplayer displayer : new ArrayList<AADisplayer>(_displayers)) {
			displayer.setWatchedVariable(null);
			if (_view != null) {
				_view.removeDisplayerFromView(displayer);
			}
		}
		_displayers.clear();
		_watchedNodesMap.clear();
		if (_watchList != null) {
			_watchList.getVariables().clear();
		}
	}

	/**
	 * Drops what an earlier opening of the view left: displayers and watched variables.
	 */
	public void cleanupOnOpening() {
		_displayers.clear();
		_watchedNodesMap.clear();
		if (_watchList != null) {
			_watchList.getVariables().clear();
		}
	}

	/**
	 * Stops the power flow and lets go of the view, manager and displayers.
	 */
	public void cleanup() {
		if (_powerflowManager != null) {
			_powerflowManager.removeAllFeatureListeners();
			if (_powerflowManager.isPowerflowing()) {
				_powerflowManager.stopPowerflow(true);
			}
			PowerflowLogicController.getInstance().removePowerflow(_powerflowManager);
		}
		_displayers.clear();
		_watchedNodesMap.clear();
		_view = null;
	}

	@Override
	public void handleFeatureEvent(final FeatureEvent event, final String eventText) {
		refreshView();
	}

	@Override
	public void handleValuesReceived(final WatchedValues values) {
		refreshView();
	}

	@Override
	public void handleLogicError(final String message) {
		refreshView();
	}

	public String getToolHandle() {
		return _toolHandle;
	}

	public Program getPou() {
		return _pou;
	}

	public IPlatformInstanceTreeNode getRoot() {
		return _root;
	}

	public List<AADisplayer> getDisplayers() {
		return _displayers;
	}

	public Map<Link, WatchedVariable> getWatchedNodesMap() {
		return _watchedNodesMap;
	}

	public WatchList getWatchList() {
		return _watchList;
	}

	public void setWatchList(final WatchList watchList) {
		_watchList = watchList;
	}

	public PowerflowVWManager getPowerflowManager() {
		return _powerflowManager;
	}

	public APowerflowView getView() {
		return _view;
	}

	public void setView(final APowerflowView view) {
		_view = view;
	}
}
