/*
 * Models a connection from an execution to a variable. Each end has an already-set flag that this
 * interface only reads, and a no-argument apply returns an IACSwitch.
 */
package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.model.PBaseObject;

public interface IACExecToVarConnection extends PBaseObject, IACConnection {

    public IMAbstractExecution getExec();

    public void setExec(IMAbstractExecution value);

    public boolean isExecAlreadySet();


    public IMAbstractVariable getVar();

    public void setVar(IMAbstractVariable value);

    public boolean isVarAlreadySet();

    public IACSwitch apply();


}
