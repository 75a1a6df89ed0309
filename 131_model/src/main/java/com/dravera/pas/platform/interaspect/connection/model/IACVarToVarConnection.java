/*
 * Models a connection between two variables, left and right, each with an already-set flag. Only
 * the left flag has a setter here, and apply takes an IACSwitch visitor.
 */
package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.model.PBaseObject;

public interface IACVarToVarConnection extends PBaseObject, IACConnection {

    public IMAbstractVariable getLeft();

    public void setLeft(IMAbstractVariable value);

    public boolean isLeftAlreadySet();

    public void setLeftAlreadySet(boolean value);

    public IMAbstractVariable getRight();

    public void setRight(IMAbstractVariable value);

    public boolean isRightAlreadySet();


    @Override
    public void apply(IACSwitch visitor);

} // IACVarToVarConnection
