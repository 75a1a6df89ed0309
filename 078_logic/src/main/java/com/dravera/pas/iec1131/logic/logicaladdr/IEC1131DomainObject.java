/*
 * Represents an IEC 1131 variable, addressed by a logical-address Link, as a leaf
 * IMAbstractVariable for the interface model. The constructor fixes the link, project,
 * instance-tree path and parsed variable. The data type, input/output flags and interface name are
 * the only mutable state and are filled through setters after construction. Queries about the
 * parsed variable (global, extension) read its AST node directly. Nearly all PBaseObject and
 * EObject methods return null, empty lists or fixed values, and their setters discard the value.
 */
package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.model.provider.ProgEditPlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationTargetException;
import org.eclipse.core.resources.IFolder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.PlatformUI;

public class IEC1131DomainObject implements IMAbstractVariable
{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Hash identity of the object: hashCode delegates to it.
	 */
	private final Link _link;
	private final Project _project;
	/**
	 * Ordered from the instance-tree root down; getITNode reads its last entry.
	 */
	private final List<IITNode> _itPath;
	private final PVariable _variable;
	/**
	 * Null until setDatatype is called; getSafetytype and toString both handle that case.
	 */
	private AIfaceDataType _type;
	private boolean _input;
	private boolean _output;
	/**
	 * Backs getInterfaceName, getDisplayName and getPath alike, so setting it changes all three.
	 */
	private String _interfaceName;
	/**
	 * A located variable of the data service is a leaf: it has no sub-variables.
	 */
	private EList<IMAbstractVariable> _children = ECollections.emptyEList();

	/**
	 * Stores the arguments as given, without copying, so the caller's list becomes the
	 * instance-tree path.
	 */
	public IEC1131DomainObject(Link link, Project project, List<IITNode> itPath, PVariable variable) {
		this._link = link;
		this._project = project;
		this._itPath = itPath;
		this._variable = variable;
	}
	
	public Link getLink() {
		return this._link;
	}
	
	public Project getProject() {
		return this._project;
	}
	
	public List<IITNode> getITPath() {
		return this._itPath;
	}
	
	public IITNode getITNode() {
	    // A null or empty path gives null; for a path [root, PIL, q] the result is the q node.
	    if (this._itPath != null && !this._itPath.isEmpty()) {
	        return this._itPath.get(this._itPath.size() - 1);
	    }
	    return null;
	}
	
	public boolean isGlobal() {
		// True only when the parsed variable's direct parent node is an AGlobalVariables; a null
		// variable is not global.
		if (this._variable != null && this._variable.parent() instanceof AGlobalVariables) {
			return true;
		}
		return false;
	}

	public boolean isExtension() {
		// Unlike isGlobal this has no null check, so it requires a non-null variable.
		if (this._variable.getExtensionOf() != null) {
			return true;
		}
		return false;
	}
	
	public Link getExtensionOf() {
		if (this.isExtension()) {
			// Keeps every element of this link but the last and appends the first name declared by
			// the extended variable together with its type name, so the result addresses the
			// extended variable under the same parent.
			LinkBuilder lb = new LinkBuilder(this.getLink().removeTail());
			lb.add(this._variable.getExtensionOf().getVariable().getVarNames().get(0).getText(), this._variable.getExtensionOf().getVariable().getType().getTypeName());
			return lb.toLink();
		}
		return null;
	}

	@Override
	public IMAbstractVariable getVariableParent() {
		// No parent variable; setVariableParent ignores its argument.
		return null;
	}

	@Override
	public EList<IMAbstractVariable> getSubVariables() {
		return this._children;
	}

	@Override
	public IMInterface getParent() {
		return null;
	}

	@Override
	public boolean isComplexVariable() {
		// Decided by ComplexTypesUtilities from this object rather than from the parsed AST.
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	@Override
	public int hashCode() {
		// The hash comes from the link, while equals stays Object identity. Two instances with
		// equal links share a hash but stay unequal, and that keeps the contract because one
		// instance always has one link.
		return this._link.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public String toString() {
		// Appends the class name of the data type, or "null" when none has been set.
		AIfaceDataType type = this.getDatatype();
		return new StringBuilder(this._link.toString()).append(" :").append(type != null ? type.getClass().getSimpleName() : "null").toString();
	}

	@Override
	public String getInterfaceName() {
		return this._interfaceName;
	}

	@Override
	public void setInterfaceName(String value) {
		this._interfaceName = value;
	}

	@Override
	public int getAspectID() {
		// A fixed value that setAspectID cannot change; IEC1131DomainResolver also looks
		// interfaces up by this same value 4.
		return 4;
	}

	@Override
	public void setAspectID(int value) {
		
	}

	@Override
	public Safetytype getSafetytype() {
		// SAFE only when a data type is set and marked safe; with no type yet the result is
		// STANDARD.
		return this._type != null && this._type.isSafe() ? Safetytype.SAFE : Safetytype.STANDARD;
	}

	@Override
	public void setSafetytype(Safetytype value) {
		
	}

	@Override
	public String getDisplayName() {
		return this._interfaceName;
	}

	@Override
	public void setDisplayName(String value) {
		
	}

	@Override
	public Object getInstanceTree() {
		// Both overloads end in the boolean one, which returns null, so no instance tree is
		// exposed.
		return getInstanceTree(true);
	}

	@Override
	public void setInstanceTree(Object value) {
		
	}

	@Override
	public Object getInstanceTree(boolean expandArrays) {
		return null;
	}
	
    /**
     * @return The label of the node, with its data type appended if it has one.
     */
    private String getLabel(IInstanceTreeNode halNode) {
        // A node named q with data type BOOL is labelled "q : BOOL"; an empty type leaves just
        // "q". getDataType must not return null.
        String label = halNode.getNodeName();
        String type = halNode.getDataType();
        if (!type.isEmpty()) {
            label += " : " + type;
        }
        return label;
    }
	
    /**
     * Recursively create child {@link PlatformInstanceTreeNode}s and add them to the parent.
     *
     * @param globalVarInstanceNode
     * @param globalVarPlatformInstanceNode
     */
    private void createChildren(final IInstanceTreeNode globalVarInstanceNode,
            final PlatformInstanceTreeNode globalVarPlatformInstanceNode)
    {
        // Walks the HAL node depth-first, creating one PlatformInstanceTreeNode per child and
        // recursing before the next sibling, so the platform tree mirrors the HAL subtree in the
        // same order.
        if (globalVarInstanceNode.getChildren() != null)
        {
            for (IInstanceTreeNode globalVarChild : globalVarInstanceNode.getChildren())
            {
                // Create a new PlatformInstanceTreeNode and adapt the InstanceTreeNode to it
                PlatformInstanceTreeNode globalChild = new PlatformInstanceTreeNode(globalVarChild);
                globalChild.setName(globalVarChild.getNodeName());
                globalChild.setLabel(getLabel(globalVarChild));
                // Images are set only while the workbench is running, so the tree can also be
                // built without a UI.
                if (PlatformUI.isWorkbenchRunning())
                {
                    globalChild.setImage(ProgEditPlugin.getInstanceNodeImage());
                }
                // Append the child to the parent globalVarPlatformInstanceNode
                globalVarPlatformInstanceNode.addChild(globalChild);

                // Create the children of the new globalChild
                createChildren(globalVarChild, globalChild);
            }
        }
    }

	@Override
	public ICMInterface getContainingICMInterface() {
		return null;
	}

	@Override
	public void setContainingICMInterface(ICMInterface value) {
		
	}

	@Override
	public boolean isInLibrary() {
		return false;
	}

	@Override
	public void setInLibrary(boolean value) {
		
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public void setId(String value) {
		
	}

	@Override
	public String getObjectType() {
		return null;
	}

	@Override
	public void setObjectType(String value) {
		
	}

	@Override
	public PBaseObject getParent(EClass type) {
		return null;
	}

	@Override
	public EList<PBaseObject> getChildren() {
		// Children and leaves are always empty, matching the leaf role kept in _children.
		return ECollections.emptyEList();
	}

	@Override
	public PBaseObject getChild(String id) {
		return null;
	}

	@Override
	public PBaseObject getChild(Class childrenContainerList, String id) {
		return null;
	}

	@Override
	public PBaseObject getChildById(String id) {
		return null;
	}

	@Override
	public ArrayList getAllChildren(Class childrenContainerList) {
		return null;
	}

	@Override
	public void addChildrenInList(ArrayList<PBaseObject> list, String childrenContainerList) {
		
	}

	@Override
	public ArrayList getAllNestedChildren(Class childrenContainerList) {
		return null;
	}

	@Override
	public void addNestedChildrenInList(ArrayList<PBaseObject> list, String childrenContainerList) {
		
	}

	@Override
	public ArrayList getAllChildren(Class childrenContainerList, boolean initialize) {
		return null;
	}

	@Override
	public void addChildrenInList(ArrayList<PBaseObject> list, String childrenContainerList, boolean initialize) {
		
	}

	@Override
	public ArrayList getAllNestedChildren(Class childrenContainerList, boolean initialize) {
		return null;
	}

	@Override
	public void addNestedChildrenInList(ArrayList<PBaseObject> list, String childrenContainerList, boolean initialize) {
		
	}

	@Override
	public PBaseObject createCopyWithoutChildren() {
		return null;
	}

	@Override
	public List<PBaseObject> getAllLeafNodes() {
		return Collections.emptyList();
	}

	@Override
	public int getLeafNodesCount() {
		return 0;
	}

	@Override
	public EClass eClass() {
		// Reports the generic PBaseObject EClass to reflective EMF code, while eGet, eSet and
		// eIsSet ignore every feature.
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

	@Override
	public EReference eContainmentFeature() {
		return null;
	}

	@Override
	public EList<EObject> eContents() {
		return ECollections.emptyEList();
	}

	@Override
	public TreeIterator<EObject> eAllContents() {
		return null;
	}

	@Override
	public boolean eIsProxy() {
		return false;
	}

	@Override
	public EList<EObject> eCrossReferences() {
		return ECollections.emptyEList();
	}

	@Override
	public Object eGet(EStructuralFeature feature) {
		return null;
	}

	@Override
	public Object eGet(EStructuralFeature feature, boolean resolve) {
		return null;
	}

	@Override
	public void eSet(EStructuralFeature feature, Object newValue) {
		
	}

	@Override
	public boolean eIsSet(EStructuralFeature feature) {
		return false;
	}

	@Override
	public void eUnset(EStructuralFeature feature) {
		
	}

	@Override
	public Object eInvoke(EOperation operation, EList<?> arguments) throws InvocationTargetException {
		return null;
	}

	@Override
	public EList<Adapter> eAdapters() {
		return ECollections.emptyEList();
	}

	@Override
	public boolean eDeliver() {
		// Notifications never flow: eAdapters is an empty list, eDeliver is false and eNotify does
		// nothing.
		return false;
	}

	@Override
	public void eSetDeliver(boolean deliver) {
		
	}

	@Override
	public void eNotify(Notification notification) {
		
	}

	@Override
	public IFolder getFolder() {
		return null;
	}

	@Override
	public void apply(IMSwitch visitor_p) {
		
	}
	
	@Override
	public AIfaceDataType getDatatype() {
		return this._type;
	}
	
	@Override
	public void setDatatype(AIfaceDataType value) {
		this._type = value;
	}
	
	@Override
	public boolean isInput() {
		return this._input;
	}
	
	@Override
	public void setInput(boolean value) {
		this._input = value;
	}

	@Override
	public boolean isOutput() {
		return this._output;
	}

	@Override
	public void setOutput(boolean value) {
		this._output = value;
	}

	@Override
	public String getPath() {
		// The path is the interface name, and setPath ignores its argument.
		return this._interfaceName;
	}
	
	@Override
	public void setPath(String value) {
		
	}

	@Override
	public EList<IMAbstractVariable> getExtensions() {
		return ECollections.emptyEList();
	}
	
	@Override
	public void setVariableParent(IMAbstractVariable value) {
		
	}
	
	@Override
	public boolean isPartOfComplexVariable() {
		if (this.getParent() != null) {
			return true;
		}
		return false;
	}

}
