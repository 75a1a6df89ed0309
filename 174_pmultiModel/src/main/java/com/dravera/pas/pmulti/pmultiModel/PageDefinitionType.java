/*
 * Declares the abstract execution side of a page definition, as a PVersionObject and an
 * IMAbstractExecution. It shares PageDefinition's interface name, aspect id, safety type, display
 * name, instance tree and library flag. It adds a flag for whether an exec-to-exec diagnostic
 * exists and a read-only reference back to its PageDefinition.
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import com.dravera.pas.platform.model.PVersionObject;

/**
 * The model object <b>PageDefinitionType</b> of the multi-program model (members as its implementation PageDefinitionTypeImpl provides them).
 * @model
 */
public interface PageDefinitionType extends PVersionObject, IMAbstractExecution
{
	String getInterfaceName();

	void setInterfaceName(String newInterfaceName);

	int getAspectID();

	void setAspectID(int newAspectID);

	Safetytype getSafetytype();

	void setSafetytype(Safetytype newSafetytype);

	String getDisplayName();

	void setDisplayName(String newDisplayName);

	/**
	 * Both instance tree getters return an untyped Object, and only the no-argument form has a
	 * matching setter.
	 */
	Object getInstanceTree(boolean expandArrays);

	Object getInstanceTree();

	void setInstanceTree(Object newInstanceTree);

	boolean isInLibrary();

	void setInLibrary(boolean newInLibrary);

	boolean isExecToExecDiagnosticExists();

	void setExecToExecDiagnosticExists(boolean newExecToExecDiagnosticExists);

	/**
	 * No setter is declared here; only PageDefinition declares a setter for the link between the
	 * two.
	 */
	PageDefinition getPageDefinition();

	/**
	 * getLink gives the platform logical-address Link for this type.
	 */
	Link getLink();
}
