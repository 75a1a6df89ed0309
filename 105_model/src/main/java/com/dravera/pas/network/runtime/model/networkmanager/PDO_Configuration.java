package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * Configuration of the transmit and receive PDOs of the device
 */
public interface PDO_Configuration extends PObject {

	/**
	 * The transmit and receive lists have no setters, so edit the returned lists directly.
	 */
	public abstract EList<Tx_PDO> getSt_tx_pdo_list();

	public abstract EList<Rx_PDO> getSt_rx_pdo_list();

} // PDO_Configuration
