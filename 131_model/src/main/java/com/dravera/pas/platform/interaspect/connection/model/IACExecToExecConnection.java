/*
 * Models a connection joining two executions, left and right, each with a separate already-set
 * flag. Besides the visitor-taking apply inherited from IACVisitableConnection, it declares a
 * no-argument apply that returns an IACSwitch.
 */
package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.model.PBaseObject;

public interface IACExecToExecConnection extends PBaseObject, IACConnection {
	
    public IMAbstractExecution getRight();

    public void setRight(IMAbstractExecution value);

    public IMAbstractExecution getLeft();

    public void setLeft(IMAbstractExecution value);

    public boolean isLeftAlreadySet();

    public void setLeftAlreadySet(boolean value);

    public boolean isRightAlreadySet();

    public void setRightAlreadySet(boolean value);

    public IACSwitch apply();

} // IACExecToExecConnection
