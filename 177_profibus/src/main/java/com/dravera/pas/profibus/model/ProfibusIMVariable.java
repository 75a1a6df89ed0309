/*
 * Makes a PROFIBUS variable both an interface-model variable and linkable.
 */
package com.dravera.pas.profibus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;

public interface ProfibusIMVariable extends IMVariable, ILinkable {
}
