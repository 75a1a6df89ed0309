/*
 * EMF model interface for a container of POUs: an IEC1131Container that is also an interface-model
 * execution and linkable. It therefore carries the same interface name, aspect id, safety type,
 * display name, instance tree and library flag accessors as POU, without being a POU. ProgPackage
 * counts its features as PVERSION_OBJECT_FEATURE_COUNT + 1 + 7. That is the container's one
 * feature plus the same seven positions POU has, with no features of its own.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * A representation of the model object '<em><b>POUContainer</b></em>'.
 * @see com.dravera.pas.iec1131.model.ProgPackage#getPOUContainer()
 */
public interface POUContainer extends IEC1131Container, IMAbstractExecution, ILinkable {
	String getInterfaceName();

	void setInterfaceName(String newInterfaceName);

	int getAspectID();

	void setAspectID(int newAspectID);

	Safetytype getSafetytype();

	void setSafetytype(Safetytype newSafetytype);

	String getDisplayName();

	void setDisplayName(String newDisplayName);

	Object getInstanceTree(boolean expandArrays_p);

	Object getInstanceTree();

	void setInstanceTree(Object newInstanceTree);

	boolean isInLibrary();

	void setInLibrary(boolean newInLibrary);

	Link getLink();

	void apply(IMSwitch visitor_p);

	String getNameForDisplay();

	IItemLabelProvider getItemLabelProvider();

	EList<String> getContainedDomObjFileExtns();

} // POUContainer
