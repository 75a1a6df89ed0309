/*
 * Returns every ParameterPlacement; passing reload as true asks for them to be read again.
 */
package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.services.core.logic.beans.ParameterPlacement;

import java.util.List;

public interface IEng2RTMapping {
   List<ParameterPlacement> getAllParameterPlacement(boolean reload);
}
