package com.dravera.pas.platform.interaspect.gui.projectviewer;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Builds the whole tree once in inputChanged and caches it. getChildren, getElements and getParent
 * only read those maps, so they return null for anything not reached during setup.
 */
public class PasProjectTreeContentProvider implements ITreeContentProvider{
	
	private static final int MAX_CHILD_GROUP_SIZE=100;

	//Set-up during content tree setup
	private Map<Object, Object> _parentMap;
	private Map<Object, Object[]> _childrenMap;


	//Set up during content tree setup
	private Map<Object, Set<ReferenceShortCut>> _eObjectRefereesMap;
	
	//Collection of proxy references, which are required in the process of import to resolve all references again.
	private Set<ReferenceShortCut> _proxyReferees;
	private List<Object> _allObjects;
	
	public void dispose() {}

	/**
	 * Dumps all children and other map from the processed set of elements
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		_parentMap = new HashMap<Object, Object>();
		_childrenMap = new HashMap<Object, Object[]>();
		_eObjectRefereesMap = new HashMap<Object, Set<ReferenceShortCut>>();
		_proxyReferees = new HashSet<ReferenceShortCut>();
		_allObjects = new ArrayList<Object>();
		
		//Recursively setup all the map-structures and register children and parent relationship
		this.registerParentChild(newInput, this.getElementsSetup(newInput));
	}
	
	/**
	 * Children are registered before their parent link is stored. EObjectReferencePair defines no
	 * equals, so each pair instance is its own map key.
	 */
	private void registerParentChild(Object parent, Object[] children) {
		_allObjects.add(parent);
		//An element registered twice indicates a fault in the project structure
		if (_childrenMap.containsKey(parent)) {
			System.err.println("There is a fault in the tool. Please inform mwalker.");
		}
		// A null children array is stored as it is, so leaves map to null rather than to an empty
		// array.
		_childrenMap.put(parent, children);
		if (children!=null) {
			for (Object obj : children) {
				registerParentChild(obj, this.getChildrenSetup(obj));
				_parentMap.put(obj, parent);
			}
		}
	}
	
	/**
	 * Returns the children of the resource set
	 */
	public Object[] getElementsSetup(Object inputElement) {
		if (inputElement instanceof ResourceSet) {
			//Filter all resources, which are not related to a file/project.
			Collection<Resource> filteredResources = new ArrayList<Resource>();
			for (Resource res : ((ResourceSet)inputElement).getResources()) {
				// Only resources with a file URI become top-level elements. Any input that is not
				// a ResourceSet gets no children at all.
				if (res.getURI().isFile())
					filteredResources.add(res);
			}
			return filteredResources.toArray();
		}
		
		return null;
	}

	/**
	 * Returns an array of the children of the provided object, null if there are no children available or the provided parameter
	 * is not navigatable. The structure which is navigated on is
	 * 	ResourceSet->Resources->RootObjects->ContainedObjects->EReferences->ReferencedObjects

	 * Is called during inputChanged();
	 * @param parentElement the element whose children are determined
	 * @return the children, or null
	 */
	public Object[] getChildrenSetup(Object parentElement) {
		Object[] children = null;
		
		if (parentElement instanceof Resource) {
			children = ((Resource)parentElement).getContents().toArray();
		}
		
		else if (parentElement instanceof EObject) {
			Collection<EObjectReferencePair> containedObjects = new ArrayList<EObjectReferencePair>();
			EObject eObject = (EObject) parentElement;
			// Only changeable, non-derived references become children. Attributes are not part of
			// the tree.
			for (EStructuralFeature f : eObject.eClass().getEAllStructuralFeatures()) {
				if (f.isChangeable() && !f.isDerived() && f instanceof EReference) {
					containedObjects.add(new EObjectReferencePair(eObject, (EReference)f));
				}
			}
			children = containedObjects.toArray();
		}
		
		else if (parentElement instanceof EObjectReferencePair) {
			EReference eReference = ((EObjectReferencePair)parentElement).getEReference();
			EObject eObject = ((EObjectReferencePair)parentElement).getEObject();
			
			// An unset reference produces no children and keeps null.
			if (eObject.eIsSet(eReference))  {
				
				if (eReference.isMany()) {
					//For EReferences with upperBound > 1, the children are returned which are referenced
					Collection<Object> childReferences = (Collection<Object>) eObject.eGet(eReference);
					children = childReferences.toArray(new Object[childReferences.size()]);
				}
				else {
					//In the other case of upperBound = 1, we only have one child
					children = new Object[]{eObject.eGet(eReference)};
				}
				
				//Replace non-contained references by shortcuts
				for (int i=0; i<children.length; i++) {
					// Only containment children in the same resource are walked as real objects.
					// Everything else becomes a leaf shortcut, which keeps cross-references from
					// sending the recursion round in a loop. Each shortcut is also recorded as a
					// referee and, if its target is a proxy, in the proxy set.
					if (!eReference.isContainment() || ((EObject)children[i]).eResource()!=eObject.eResource()) {
						//The referenced element is not contained or lives in another resource.
						EObject referencedObject = (EObject)children[i];
						ReferenceShortCut refShortCut = new ReferenceShortCut(eObject, eReference, referencedObject);
						registerReferee(refShortCut);
						registerProxy(refShortCut);
						
						try {
							children[i] = refShortCut;
						}
						catch (ArrayStoreException e) {
							ExceptionLogger.logException(e);
						}
					}
				}
				
			}
		}
		
		else if (parentElement instanceof ReferenceShortCut) {
			//Do not return any child in this case, because otherwise the project becomes an infinite loop
			children = null;
		}
		
		else if (parentElement instanceof IndexedArrayList) {
			// Returns directly so the members of a group are not grouped again. They are then
			// registered under the group.
			return ((IndexedArrayList)parentElement).toArray();
		}
		// Only the children of a reference are grouped, in chunks of MAX_CHILD_GROUP_SIZE.
		// Example: 250 children give 3 groups labelled [0...99], [100...199] and [200...249], and
		// 200 children give exactly 2.
		if (children != null && children.length > MAX_CHILD_GROUP_SIZE && parentElement instanceof EObjectReferencePair) {
			// Rounds up, adding one slot when the count is not a multiple of the group size.
			Object[] fragmentedChildren = new Object[(children.length%MAX_CHILD_GROUP_SIZE==0?0:1) + children.length/MAX_CHILD_GROUP_SIZE];
			int subArrayOffset;
			IndexedArrayList currentList=null;
			for (int i=0; i<children.length; i++) {
				subArrayOffset = i%MAX_CHILD_GROUP_SIZE;
				if (subArrayOffset==0) {
					currentList = new IndexedArrayList(i);
					fragmentedChildren[i/MAX_CHILD_GROUP_SIZE]=currentList;
				}
				currentList.add(children[i]);
			}
			children = fragmentedChildren;
		}
		return children;
	}
	
	/**
	 * Returns all object-references of a given eObject. Null if no such references do exist
	 * @param object the referenced object
	 * @return the references to the object, or null
	 */
	public Set<ReferenceShortCut> getObjectReferees(EObject object) {
		// Records only non-proxy targets of shortcut references. An object that no shortcut points
		// to gives null.
		return _eObjectRefereesMap.get(object);
	}
	
	/**
	 * Checks whether the referenced element is a proxy object and if it is, the ReferenceShortcut is registered
	 * in the collection of proxy references
	 * @param refShortCut the reference to check
	 */
	private void registerProxy(ReferenceShortCut refShortCut){
		 if (refShortCut.getReferencedObject().eIsProxy()) {
			 _proxyReferees.add(refShortCut);
		 }
	 }
	 
	
	/**
	 * Registers the given ReferenceShortCut in the set of references which point to
	 * its referenced object, unless that object is null or a proxy.
	 * @param refShortCut the reference to register
	 */
	private void registerReferee(ReferenceShortCut refShortCut){
		 EObject referencedObject = refShortCut.getReferencedObject();
		 if (referencedObject!=null && !referencedObject.eIsProxy()) {
			 Set<ReferenceShortCut> referees = _eObjectRefereesMap.get(referencedObject);
			 if (referees==null) {
				 referees = new HashSet<ReferenceShortCut>();
				 _eObjectRefereesMap.put(referencedObject, referees);
			 }
			 referees.add(refShortCut);
		 }
	}
	
	public Object getParent(Object element) {
		return _parentMap.get(element);
	}

	public boolean hasChildren(Object element) {
		// Reads the cached map only, so an element unknown to the last inputChanged reports no
		// children.
		Object[] children = getChildren(element); 
		if (children!=null && children.length>0) return true;
		return false;
 	}

	public Object[] getElements(Object inputElement) {
		/*Returns the same as getChildren(), because the implementation is setup this way.
		Doesn't make any sense to return anything else*/
		return _childrenMap.get(inputElement);			
	}

	public Object[] getChildren(Object parentElement) {
		Object[] children = _childrenMap.get(parentElement);
		return children;
	}

	/**
	 * Holds the input itself and every element in the order visited, groups and shortcuts
	 * included.
	 */
	public List<Object> getAllObjects() {
		return _allObjects;
	}

	/**
	 * @return the proxyReferees
	 */
	public Set<ReferenceShortCut> getProxyReferences() {
		return _proxyReferees;
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	//*******************************************************************************************************
	//	INNER CLASS
	//*******************************************************************************************************
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Used in order to display lists of EReferences which have more than {@value PasProjectTreeContentProvider#MAX_CHILD_GROUP_SIZE} children
	 * @param <Object> the element type
	 */
	public static class IndexedArrayList<Object> extends ArrayList<Object> {

		private int _index;
		
		/**
		 * Constructor
		 * @param index the index of the first element of the list used in the original list
		 */
		public IndexedArrayList(int index) {
			_index=index;
		}
		
		/**
		 * Returns the label for this instance as String
		 * @return the label showing the index range
		 */
		public String getLabel() {
			// Shows the index range in the original list. Example: a group starting at 100 that
			// holds 50 elements reads [100...149].
			return new StringBuilder("[").append(_index).append("...").append(_index+size()-1).append("]").toString();
		}
	}
	
}
