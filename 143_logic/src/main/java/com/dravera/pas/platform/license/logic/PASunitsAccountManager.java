package com.dravera.pas.platform.license.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.license.logic.external.IPASunitHandler;
import com.dravera.pas.platform.license.logic.external.WibuException;
import com.dravera.pas.platform.license.logic.external.WibuPASunitHandler;

/**
 * The PAS unit account on the licence dongle, reached through its handler.
 */
public class PASunitsAccountManager {

	private static PASunitsAccountManager _instance;

	private final IPASunitHandler _handler;

	private PASunitsAccountManager(IPASunitHandler handler) {
		_handler = handler;
	}

	public static synchronized PASunitsAccountManager getInstance() {
		if (_instance == null) {
			_instance = new PASunitsAccountManager(new WibuPASunitHandler());
		}
		return _instance;
	}

	/**
	 * Blocks until the account on the dongle changes.
	 *
	 * @return the event, 0 when waiting failed
	 */
	public int waitForEvent() {
		return _handler.waitForEvent();
	}

	/**
	 * @return the account read from the dongle; an account of 0 units when none can be read
	 */
	public PASUnitAccountInformationBean getActivePASUnitAccountInformation() {
		long units = 0L;
		try {
			units = _handler.getPASunits();
		} catch (WibuException e) {
			PlatformCorePlugin.getLogger(PASunitsAccountManager.class).error(e.getMessage());
		}
		return new PASUnitAccountInformationBean(new PASUnitAccount(units));
	}

	/**
	 * Takes PAS units from the account on the dongle, to be credited to a project.
	 *
	 * @throws WibuException when the dongle refuses: no account or too few units
	 */
	public void withdrawPASunits(long units) throws WibuException {
		_handler.withdrawPASunits(units);
	}

	public IPASunitHandler getPASUnitHandler() {
		return _handler;
	}
}
