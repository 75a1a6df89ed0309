/*
 * Marker type that joins the platform object, interface-model variable and linkable contracts
 * without adding members.
 */
package com.dravera.pas.ethip.model;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PObject;

public interface EthipIMVariable extends PObject, IMVariable, ILinkable{
	
}
