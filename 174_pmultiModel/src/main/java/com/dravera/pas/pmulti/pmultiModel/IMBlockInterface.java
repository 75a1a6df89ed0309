package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.model.PObject;

/**
 * <p>
 * Defines interface or blockinterface instance variable entries.
 * </p>
 * 
 * @see IMBlock
 */
public interface IMBlockInterface extends PObject, IMVariableType {
}
