package com.dravera.pas.profinet.model.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;

/**
 * The Profinet variant of IMVariable. It adds no members.
 */
public interface ProfinetIMVariable extends IMVariable {

}
