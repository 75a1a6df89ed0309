/*
 * Marker type that makes a variable extension also a platform object and a linkable item, with no
 * members of its own.
 */
package com.dravera.pas.ethip.model;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.model.PObject;

public interface EthipIMVariableExtension extends IMAbstractVariableExtension, PObject, ILinkable {

}
