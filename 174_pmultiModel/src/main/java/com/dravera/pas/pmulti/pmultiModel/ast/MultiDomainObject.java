/*
 * Represents one variable of a block or page as an IMAbstractVariable, identified by a Link. Its
 * attributes (direction flags, interface name, safety type, datatype, display name, parent,
 * runtime link) are set through setters after construction. Many PBaseObject and EObject methods
 * return null, empty lists or false, or do nothing. Equality and hashing go by the link. Children
 * come from the stored list when it has entries, otherwise array and struct-typed DDT variables
 * generate them on each call, and getInstance resolves the matching TInterfaceInstance.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiArrayUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiDDTonDemandUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

public class MultiDomainObject implements IMAbstractVariable{

	/** The ICM interface that holds this object. */
	private ICMInterface containingICMInterface;

	public ICMInterface getContainingICMInterface() {
		return containingICMInterface;
	}

	public void setContainingICMInterface(ICMInterface value) {
		containingICMInterface = value;
	}
	
	private static final long serialVersionUID = 1L;
	/**
	 * Fixed at construction and used by equals and hashCode, so two objects with equal links count
	 * as the same variable.
	 */
	private final Link link;
	/**
	 * Kept apart from link; stays null until setRuntimeLink is called.
	 */
	private Link _runtimeLink = null;
	private final IPasProject project; 
	private boolean input;
	private boolean output;
	private String interfaceName;
	private Safetytype safetytype;
	private AIfaceDataType dataType;
	/**
	 * Children that have been added explicitly, reached through getSubVariablesAttribute; while it
	 * is empty, getSubVariables may return generated array or DDT children instead.
	 */
	private EList<IMAbstractVariable> _subVars = new BasicEList<IMAbstractVariable>();
	
	private AbstractBlock _ab;
	private Page _page = null;
	private String _displayName = null;
	/**
	 * Returned by both getParent and getVariableParent; a non-null value makes
	 * isPartOfComplexVariable true.
	 */
	private IMAbstractVariable _parentVar = null;
	
	

	public Page getContainingPage() {
		return _page;
	}

	public AbstractBlock getBlock() {
		return _ab;
	}
	
	@Override
	public Link getLink() {
		return link;
	}
	
	public  Link getRuntimeLink(){
		return _runtimeLink;
	}

	@Override
	public Project getProject() {
		return project.getModel();
	}

	
	public IPasProject getPasProject() {	
		return project;
	}

	public boolean isExtension() {
		return false;
	}

	
	public Link getExtensionOf() {
		return null;
	}
	
	
	public IFolder getFolder() {
		return null;
	}
	

	/**
	 * Links that MultiDDTonDemandUtils reports as DDT sub-elements are resolved on demand: array
	 * elements through MultiArrayUtils, other members by building a sub-instance from the
	 * enclosing DDT interface and the link's instance, and a found instance is tied back to this
	 * object with setDomainObject. Every other link is looked up in the project's
	 * MultiInstanceController. The result can be null when nothing matches.
	 */
	public TInterfaceInstance getInstance() {
		TInterfaceInstance found = null;
		if (MultiDDTonDemandUtils.isLinkDDTSubElement(getProject(), link, true)) {
			if (link.isArrayElement()) {
				found = MultiArrayUtils.getArrayInterfaceForElement(project.getModel(), link);
			} else {
				TInterfaceInstance ddtTii = MultiDDTonDemandUtils.getDDTInterfaceForElement(project.getModel(), link);
				found = MultiDDTonDemandUtils.createDDTSubInterfaceInstance(ddtTii, link.getInstance());
			}
			if (found != null) {
				found.setDomainObject(this);
			}
		} else {
			found = MultiInstanceController.getInstance(project).findInterfaceInstance(getLink());
		}

		return found;
	}

	/**
	 * Returns null when no datatype is set. The SAFE prefix is added only when the datatype itself
	 * is not safe but this variable's safety type is SAFE, so a datatype rendered as T becomes
	 * SAFET.
	 */
	public String getDisplayDataType() {
		String type = null;
		AIfaceDataType dataType = getDatatype();
		if (dataType != null) {
			type = DatatypeUtilities.getFullStringForDataType(getDatatype());
			if (!dataType.isSafe() && getSafetytype() == Safetytype.SAFE) {
				type = "SAFE" + type;
			}
		}
		return type;
	}
	
	public IMAbstractVariable getVariableParent() {
		return _parentVar;
	}
	
	/**
	 * Stored children take precedence, and arrays are checked before struct-typed DDTs. Generated
	 * lists are new on every call, so edits to them are not kept; add to getSubVariablesAttribute
	 * instead.
	 */
	@Override
	public EList<IMAbstractVariable> getSubVariables() {
		if (_subVars.isEmpty() && StructUtils.isAnonymousOrDDTArray(dataType)) {

			return getArrayElements();
		}
		
		if (_subVars.isEmpty() && StructUtils.isDDTOfTypeStruct(dataType)) {	
			return getDDTSubElements();
		}
		return _subVars;
	}
	
	private EList<IMAbstractVariable> getDDTSubElements() {
		EList<IMAbstractVariable> returnList = new BasicEList<IMAbstractVariable>();
		
		returnList.addAll(MultiDDTonDemandUtils.createDDTSubElements(this));
		
		return returnList;
	} 
	
	
	public EList<IMAbstractVariable> getSubVariablesAttribute() {
		return _subVars;
	}
	
	/**
	 * Creates one element per index from 0 to arraySize - 1. All elements share the element
	 * datatype and a type string computed once with this variable's SAFE flag. A size of 3 yields
	 * indices 0, 1 and 2, and a size of 0 yields an empty list.
	 */
	private EList<IMAbstractVariable> getArrayElements() {
		EList<IMAbstractVariable> returnList = new BasicEList<IMAbstractVariable>();
		int arraySize = ArrayIndexVarProxiesFactory.getArraySize(this);
		AIfaceDataType arrayDatatype =  ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(this).getArrayType();
	
		String type = DatatypeUtilities.getStringForDatatype(getSafetytype() == Safetytype.SAFE, arrayDatatype);
		
		for(Integer index = 0; index < arraySize; index++){			
			MultiDomainObject arrayElementObj = MultiArrayUtils.createArrayElement(this, arrayDatatype, type,  index);
			
			returnList.add(arrayElementObj);
		}
		
		return returnList;
		}
	

	@Override
	public  IMInterface getParent() {
		return _parentVar;
		}
	
		
	
	public  boolean isComplexVariable() {
		return ComplexTypesUtilities.isComplexVariable(this);
		}
	

	/**
	 * Hashes only the link, which keeps hashCode in step with equals comparing links.
	 */
	@Override
	public int hashCode() {
		return link.hashCode();
	}

	@Override
	public boolean equals(Object obj) {

		// Any ILinkable with an equal link counts as equal, even an object of another class. If
		// reading the other link throws, the exception is logged and the comparison falls back to
		// identity.
		if (obj instanceof ILinkable) {
			try {
				return link.equals(((ILinkable) obj).getLink());
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			}
		}
		return super.equals(obj);
	}
	
	
	@Override
	public String toString(){
		// Prints the link followed by the simple class name of the datatype object, so a datatype
		// must be set before this is called.
		return getLink().toString() +  " :" + getDatatype().getClass().getSimpleName(); 
	}
	
		

	/**
	 * Only the link, project, page and block are set here. Datatype, safety type, direction flags
	 * and names are filled in later through the setters.
	 */
	public MultiDomainObject(Link pLink, IPasProject project, Page pPage, AbstractBlock pBlock ) {
		this.link = pLink;
		this.project = project;
		this._page = pPage;
		this._ab = pBlock;
	}

	
	@Override
	public  String getInterfaceName() {
		return interfaceName;
		}
	@Override
	public  void setInterfaceName(String value) {
		interfaceName = value;
		}
	
	/**
	 * Fixed at 5; setAspectID ignores its argument.
	 */
	public  int getAspectID() {
		return 5;
		}
	public  void setAspectID(int value) {
	}
	
	@Override
	public  Safetytype getSafetytype() {
		return safetytype;
		}
	@Override
	public  void setSafetytype(Safetytype value) {
		this.safetytype = value;
		}

	@Override
	public String getDisplayName() {
		return _displayName;
	}

	@Override
	public void setDisplayName(String pDisplayName) {
		_displayName = pDisplayName;
	}

	
	public Object getInstanceTree() {
		return getInstanceTree(true);
	}

	
	public void setInstanceTree(Object value) {
		
	}
	
	public Object getInstanceTree(boolean expandArrays) {
		return null;
	}

	public boolean isInLibrary() {
		return false;
	}

	public void setInLibrary(boolean value) {
		
	}

	@Override
	public String getId() {
		return null;
	}

	public void setId(String value) {
	
		
	}

	public String getObjectType() {
		return null;
	}

	public void setObjectType(String value) {
		
		
	}

	public PBaseObject getParent(EClass clazz) {
		return null;
	}

	public EList<PBaseObject> getChildren() {
		return  ECollections.emptyEList();
	}

	public PBaseObject getChildById(String id) {
		return null;
	}

	public ArrayList getAllNestedChildren(Class clazz) {
		return null;
	}

	public List<PBaseObject> getAllLeafNodes() {
		return Collections.emptyList();
	}

	/**
	 * Reports the PBaseObject EClass, although the feature access, contents and adapter methods
	 * below keep no EMF state.
	 */
	@Override
	public EClass eClass() {

		return FrameworkPackage.Literals.PBASE_OBJECT;
	}

	@Override
	public Resource eResource() {
		return null;
	}

	@Override
	public EObject eContainer() {
		return null;
	}

	@Override
	public EStructuralFeature eContainingFeature() {
		return null;
	}

	public EReference eContainmentFeature() {
		return null;
	}

	public EList<EObject> eContents() {
		return  ECollections.emptyEList();
	}

	public TreeIterator<EObject> eAllContents() {
		return null;
	}

	@Override
	public boolean eIsProxy() {
		return false;
	}

	@Override
	public EList<EObject> eCrossReferences() {
		return  ECollections.emptyEList();
	}

	@Override
	public Object eGet(EStructuralFeature feature) {
		return null;
	}

	public Object eGet(EStructuralFeature feature, boolean resolve) {
		return null;
	}

	public void eSet(EStructuralFeature feature, Object newValue) {
		
	}

	public boolean eIsSet(EStructuralFeature feature) {
		return false;
	}

	public void eUnset(EStructuralFeature feature) {
		
	}

	public Object eInvoke(EOperation operation, EList<?> arguments)
			throws InvocationTargetException {
		return null;
	}

	public EList<Adapter> eAdapters() {
		return  ECollections.emptyEList();
	}

	public boolean eDeliver() {
		return false;
	}

	public void eSetDeliver(boolean deliver) {
		
	}

	public void eNotify(Notification notification) {
		
	}

	

	public void apply(IMSwitch visitor_p) {
		
	}

	@Override
	public AIfaceDataType getDatatype() {
		return dataType;
	}


	public void setDatatype(AIfaceDataType value) {
		this.dataType = value;
	}


	@Override
	public boolean isInput() {
		return input;
	}


	public void setInput(boolean value) {
		this.input = value;
	}


	@Override
	public boolean isOutput() {
		return output;
	}

	
	public void setOutput(boolean value) {
		this.output = value;
	}

	/**
	 * The path is the interface name; setPath ignores its value.
	 */
	public String getPath() {
		return interfaceName;
	}

	public void setPath(String value) {
		
	}

	public EList<IMAbstractVariable> getExtensions() {
		return ECollections.emptyEList();
	}

	public void setVariableParent(IMAbstractVariable value) {
		_parentVar = value;
		
	}

	/**
	 * True exactly when a parent variable has been set, because getParent returns that field.
	 */
	public boolean isPartOfComplexVariable() {
		if(getParent() !=  null){
			return true;
		} 
		return false;
	}
	
	public void setRuntimeLink(Link pRuntimeLinkName){
		_runtimeLink = pRuntimeLinkName;
	}
	
}
