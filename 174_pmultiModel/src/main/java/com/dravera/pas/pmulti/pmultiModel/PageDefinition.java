/*
 * Declares the executable definition behind a page, combining PVersionObject versioning with the
 * platform IMExecution contract. It holds interface and display names, an aspect id, a stored
 * safety type, an instance tree and a library flag. It also refers to its page, a copied page, the
 * programs container and a PageDefinitionType, and that type points back through
 * getPageDefinition.
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeHelper;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import java.util.List;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.edit.provider.ItemProvider;
import com.dravera.pas.platform.model.PVersionObject;

/**
 * The model object <b>PageDefinition</b> of the multi-program model (members as its implementation PageDefinitionImpl provides them).
 * @model
 */
public interface PageDefinition extends PVersionObject, IMExecution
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
	 * The instance tree is typed Object, both here and in the expandArrays overload, so callers
	 * must cast the result.
	 */
	Object getInstanceTree();

	void setInstanceTree(Object newInstanceTree);

	boolean isInLibrary();

	void setInLibrary(boolean newInLibrary);

	/**
	 * A page definition refers to two pages, the copied page and the page, and each has its own
	 * getter and setter.
	 */
	Page getCopiedPage();

	void setCopiedPage(Page newCopiedPage);

	Page getPage();

	void setPage(Page newPage);

	ProgramsContainer getProgramsContainer();

	void setProgramsContainer(ProgramsContainer newProgramsContainer);

	/**
	 * This side can set its PageDefinitionType, while PageDefinitionType exposes only a getter
	 * back to this definition.
	 */
	PageDefinitionType getPageDefinitionType();

	void setPageDefinitionType(PageDefinitionType newPageDefinitionType);

	PBaseObject getParent();

	EList<PBaseObject> getChildren();

	/**
	 * getAdapter takes a raw Class, so no generic type ties the argument to the Object it returns.
	 */
	Object getAdapter(Class adapter);

	void apply(IMSwitch visitor_p);

	/**
	 * Declared alongside the stored getSafetytype and setSafetytype; callers that want the
	 * calculated value use this one.
	 */
	Safetytype getCalculatedSafetyType();

	Object getInstanceTree(boolean expandArrays);

	Link getLink();
}
