package com.dravera.pas.iec1131.debug.logic.powerflow;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the running powerflows, so that all of them can be stopped when the project is closed.
 */
public class PowerflowLogicController {

	private static PowerflowLogicController _instance;

	private final List<PowerflowVWManager> _powerflows = new ArrayList<PowerflowVWManager>();

	public static synchronized PowerflowLogicController getInstance() {
		if (_instance == null) {
			_instance = new PowerflowLogicController();
		}
		return _instance;
	}

	public synchronized void addPowerflow(PowerflowVWManager powerflow) {
		if (!_powerflows.contains(powerflow)) {
			_powerflows.add(powerflow);
		}
	}

	public synchronized void removePowerflow(PowerflowVWManager powerflow) {
		_powerflows.remove(powerflow);
	}

	/**
	 * Stops every running powerflow and removes its server.
	 */
	public void removeAllPowerflows() {
		List<PowerflowVWManager> powerflows;
		synchronized (this) {
			powerflows = new ArrayList<PowerflowVWManager>(_powerflows);
			_powerflows.clear();
		}
		for (PowerflowVWManager powerflow : powerflows) {
			powerflow.stopPowerflow(true);
		}
	}
}
