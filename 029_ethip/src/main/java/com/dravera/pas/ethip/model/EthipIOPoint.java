/*
 * Interface-model variable that can hold further IO points in a nested list.
 */
package com.dravera.pas.ethip.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

public interface EthipIOPoint extends PObject, EthipIMVariable {
	EList<EthipIOPoint> getIoPoints();
}
