/*
 * Wraps one block instance as a platform IMAbstractExecution object, built in memory from a link,
 * a project, a page and a block. Those four are fixed at construction. Interface name, display
 * name, safety type and containing ICM interface are plain settable fields that start null. Most
 * other members answer fixed values such as null, false, 5 or empty lists, and their setters
 * discard the argument. Identity rests on the link alone: equals, hashCode and toString use
 * nothing else, and getInstance looks up the live TBlockInstance for that link on every call.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;

/**
 * The domain object of a block instance (the block counterpart of {@link MultiDomainObject}): the
 * block's link in its project, its page and its block, with the names and safety type the
 * instance gives it.
 */
public class MultiDomainBlock extends MinimalEObjectImpl.Container implements IMAbstractExecution {

	private final Link link;
	private final IPasProject project;
	private final Page page;
	private final AbstractBlock abstractBlock;
	private String interfaceName;
	private String displayName;
	private Safetytype safetytype;
	private ICMInterface containingICMInterface;

	/**
	 * No argument is checked; a null project makes getProject throw a NullPointerException when it
	 * calls getModel.
	 */
	public MultiDomainBlock(Link pLink, IPasProject project, Page pPage, AbstractBlock pBlock) {
		this.link = pLink;
		this.project = project;
		this.page = pPage;
		this.abstractBlock = pBlock;
	}

	@Override
	public Link getLink() {
		return link;
	}

	public AbstractBlock getAbstractBlock() {
		return abstractBlock;
	}

	public Page getContainingPage() {
		return page;
	}

	public IPasProject getPasProject() {
		return project;
	}

	@Override
	public Project getProject() {
		return project.getModel();
	}

	/**
	 * The block instance at this object's link, or null when the project holds none.
	 */
	public TBlockInstance getInstance() {
		// The result is not cached, so each call sees the controller's current instances for this
		// project.
		return MultiInstanceController.getInstance(project).findBlockInstance(link);
	}

	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	@Override
	public void setInterfaceName(String value) {
		interfaceName = value;
	}

	@Override
	public int getAspectID() {
		// the multi-program aspect, as for MultiDomainObject
		return 5;
	}

	/**
	 * The argument is ignored, so getAspectID keeps returning 5 whatever is set.
	 */
	@Override
	public void setAspectID(int value) {
	}

	@Override
	public Safetytype getSafetytype() {
		return safetytype;
	}

	@Override
	public void setSafetytype(Safetytype value) {
		safetytype = value;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String value) {
		displayName = value;
	}

	@Override
	public Object getInstanceTree() {
		return null;
	}

	/**
	 * Discards the value; both instance tree getters return null regardless.
	 */
	@Override
	public void setInstanceTree(Object value) {
	}

	@Override
	public Object getInstanceTree(boolean recursive) {
		return null;
	}

	@Override
	public ICMInterface getContainingICMInterface() {
		return containingICMInterface;
	}

	@Override
	public void setContainingICMInterface(ICMInterface value) {
		containingICMInterface = value;
	}

	@Override
	public boolean isInLibrary() {
		return false;
	}

	@Override
	public void setInLibrary(boolean value) {
	}

	@Override
	public void apply(IMSwitch theSwitch) {
	}

	/**
	 * The PBaseObject members report no id, object type, parent, children, nested children, leaf
	 * nodes or folder, so any tree navigation from this object ends here.
	 */
	@Override
	public String getId() {
		return null;
	}

	@Override
	public void setId(String id) {
	}

	@Override
	public String getObjectType() {
		return null;
	}

	@Override
	public void setObjectType(String objectType) {
	}

	@Override
	public PBaseObject getParent() {
		return null;
	}

	@Override
	public PBaseObject getParent(EClass type) {
		return null;
	}

	@Override
	public EList<PBaseObject> getChildren() {
		return ECollections.emptyEList();
	}

	@Override
	public PBaseObject getChildById(String id) {
		return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public ArrayList getAllNestedChildren(Class class1) {
		// A new ArrayList is made on each call, so a caller may add to it without affecting later
		// calls.
		return new ArrayList();
	}

	@Override
	public List<PBaseObject> getAllLeafNodes() {
		return Collections.emptyList();
	}

	@Override
	public IFolder getFolder() {
		return null;
	}

	/**
	 * EMF reflection therefore treats this object as the plain PBaseObject EClass.
	 */
	@Override
	protected EClass eStaticClass() {
		return FrameworkPackage.Literals.PBASE_OBJECT;
	}

	@Override
	public int hashCode() {
		return link == null ? 0 : link.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Page, block and names play no part here, so two objects built for the same link compare
		// equal.
		return obj instanceof MultiDomainBlock && link != null && link.equals(((MultiDomainBlock) obj).getLink());
	}

	@Override
	public String toString() {
		// String.valueOf prints "null" for a null link instead of throwing.
		return String.valueOf(link);
	}
}
