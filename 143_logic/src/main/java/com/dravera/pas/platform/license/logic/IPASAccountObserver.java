package com.dravera.pas.platform.license.logic;

/**
 * Told by the license polling thread when the PAS unit account on the licence dongle changes.
 */
public interface IPASAccountObserver {

	void update(PASUnitAccount account);
}
