/*
 * Makes a PROFIBUS variable extension, such as a failsafe valid bit, linkable.
 */
package com.dravera.pas.profibus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;

public interface ProfibusIMVariableExtension extends IMAbstractVariableExtension, ILinkable {
}
