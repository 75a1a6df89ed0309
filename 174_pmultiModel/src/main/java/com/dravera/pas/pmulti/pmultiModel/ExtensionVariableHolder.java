package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;

/**
 * <p>
 * This object is to hold a extension variable ONLY.
 * </p>
 * 
 */
public interface ExtensionVariableHolder extends IMAbstractVariableExtension {
}
