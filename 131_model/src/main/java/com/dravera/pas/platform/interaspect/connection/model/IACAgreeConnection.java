/*
 * Models a connection between two variables, the agree side and the fs output side, each with its
 * own already-set flag.
 */
package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.model.PBaseObject;

public interface IACAgreeConnection extends PBaseObject, IACConnection {

	public IMAbstractVariable getAgreeSide();

	public void setAgreeSide(IMAbstractVariable agreeSide);

	/**
	 * Flag for the agree side, stored as its own attribute and written through the setter below.
	 */
	public boolean isAgreeSideAlreadySet();

	public void setAgreeSideAlreadySet(boolean agreeSideAlreadySet);

	public IMAbstractVariable getFsOutputSide();

	public void setFsOutputSide(IMAbstractVariable fsOutputSide);

	public boolean isFsOutputSideAlreadySet();

	@Override
	public void apply(IACSwitch visitor);

	public ICMInterface getSafe();

	public ICMInterface getStandard();

}
