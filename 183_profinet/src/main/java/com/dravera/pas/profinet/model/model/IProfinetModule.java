/*
 * Module contract: a named module placed in a numbered slot.
 */
package com.dravera.pas.profinet.model.model;

import com.dravera.pas.platform.model.PObject;

public interface IProfinetModule extends PObject {

    public String getModuleName();

    public int getSlotNumber();

}
