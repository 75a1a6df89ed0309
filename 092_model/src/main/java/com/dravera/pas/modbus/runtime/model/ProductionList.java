/*
 * Empty PObject subtype that declares no members of its own.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface ProductionList extends PObject {
    
}
