/*
 * Holds the received and transmitted SPDO lists; no setter is declared, so their contents change
 * through the returned lists.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

public interface SPDO_Configuration extends PObject {
	public abstract EList<RxSPDO> getFs_rx_spdo_list();

	public abstract EList<TxSPDO> getFs_tx_spdo_list();

} // SPDO_Configuration
