package com.dravera.pas.profinet.model.model;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;

/**
 * The Profinet variant of IMVariable. It adds no members; it is linkable through its device link.
 */
public interface ProfinetIMVariable extends IMVariable, ILinkable {

}
