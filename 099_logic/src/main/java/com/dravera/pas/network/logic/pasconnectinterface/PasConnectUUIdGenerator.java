/*
 * Supplies IDs as EMF-generated UUID strings, a fresh one on every call.
 */
package com.dravera.pas.network.logic.pasconnectinterface;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Generates an UUID as ID
 * 
 * 
 *
 */
public class PasConnectUUIdGenerator implements IPasConnectIdGenerator {

	@Override
	public String generateUniqueId() {
		return EcoreUtil.generateUUID();
	}

}
