package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The model object <b>PilzBlockType</b> of the multi-program model (members as its implementation PilzBlockTypeImpl provides them).
 * @model
 */
public interface PilzBlockType extends BlockType
{
	Safetytype getSafetyType();

	void setSafetyType(Safetytype newSafetyType);

	boolean isPresentInProjectLibrary();

	void setPresentInProjectLibrary(boolean newValue);
}
