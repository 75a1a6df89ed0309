/*
 * EMF model object for an interface on a block. It keeps type, category, negation flag, struct
 * name, block reference and link address as attributes that send change notifications, plus a
 * containment list of nested sub-interfaces that forms a tree. The parameter value is not stored
 * here: it is read from and written to the owning block under a dotted name built from the chain
 * of parent interfaces. Reflective eGet, eSet, eUnset and eIsSet map feature IDs 22 to 29 onto
 * these accessors. The link methods walk up the parent interfaces to build an address path, and
 * getInstanceTree builds a display tree of interfaces.
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * An implementation of the model object '<em><b>Block Interface</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#getCategory <em>Category</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#isNegated <em>Negated</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#getParameterValue <em>Parameter Value</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#getSubInterfaces <em>Sub Interfaces</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#getStructNameForSubInterfaces <em>Struct Name For Sub Interfaces</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#getBlock <em>Block</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#getLinkAddress <em>Link Address</em>}</li>
 * </ul>
 * </p>
 */
public abstract class BlockInterfaceImpl extends IMBlockInterfaceImpl implements BlockInterface {
	@Override
	public EList<IMVariable> getInstances() {
		return super.getInstances();
	}

	@Override
	public void setName(String newName) {
		super.setName(newName);
	}

	@Override
	public EObject eContainer() {
		return super.eContainer();
	}

	/**
	 * Needs a block, set either here or on the direct parent interface; otherwise getBlockVar
	 * returns null and the call throws a NullPointerException.
	 */
	@Override
	public Project getProject() {
		AbstractBlock blockVar = getBlockVar();
		return blockVar.getProject();
	}
	
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = "BOOL";

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * @see #getCategory()
	 */
	protected static final InterfaceCategory CATEGORY_EDEFAULT = InterfaceCategory.CONNECTION_POINTS;

	/**
	 * The cached value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * @see #getCategory()
	 */
	protected InterfaceCategory category = CATEGORY_EDEFAULT;

	/**
	 * The default value of the '{@link #isNegated() <em>Negated</em>}' attribute.
	 * @see #isNegated()
	 */
	protected static final boolean NEGATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isNegated() <em>Negated</em>}' attribute.
	 * @see #isNegated()
	 */
	protected boolean negated = NEGATED_EDEFAULT;

	/**
	 * The default value of the '{@link #getParameterValue() <em>Parameter Value</em>}' attribute.
	 * @see #getParameterValue()
	 */
	protected static final String PARAMETER_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSubInterfaces() <em>Sub Interfaces</em>}' containment reference list.
	 * @see #getSubInterfaces()
	 */
	protected EList<BlockInterface> subInterfaces;

	/**
	 * The default value of the '{@link #getStructNameForSubInterfaces() <em>Struct Name For Sub Interfaces</em>}' attribute.
	 * @see #getStructNameForSubInterfaces()
	 */
	protected static final String STRUCT_NAME_FOR_SUB_INTERFACES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStructNameForSubInterfaces() <em>Struct Name For Sub Interfaces</em>}' attribute.
	 * @see #getStructNameForSubInterfaces()
	 */
	protected String structNameForSubInterfaces = STRUCT_NAME_FOR_SUB_INTERFACES_EDEFAULT;

	/**
	 * The cached value of the '{@link #getBlock() <em>Block</em>}' reference.
	 * @see #getBlock()
	 */
	protected AbstractBlock block;

	/**
	 * The default value of the '{@link #getLinkAddress() <em>Link Address</em>}' attribute.
	 * @see #getLinkAddress()
	 */
	protected static final String LINK_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLinkAddress() <em>Link Address</em>}' attribute.
	 * @see #getLinkAddress()
	 */
	protected String linkAddress = LINK_ADDRESS_EDEFAULT;

	/**
	 * Set by setMissing and read by getMissing; it is not one of features 22 to 29, so the
	 * reflective methods neither see nor reset it.
	 */
	protected boolean missing;

	protected BlockInterfaceImpl() {
		super();
	}

	/**
	 * Feature IDs 22 to 29 in this class are positions within this metaclass.
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.BLOCK_INTERFACE;
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		// Feature IDs 22 to 29 are shared by the setters, eGet, eSet, eUnset and eIsSet, and must
		// stay in step with PmultiPackage for BLOCK_INTERFACE.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldType,
					type));
	}

	public InterfaceCategory getCategory() {
		return category;
	}

	public void setCategory(InterfaceCategory newCategory) {
		InterfaceCategory oldCategory = category;
		// A null argument falls back to CATEGORY_EDEFAULT, so category is never null after this
		// setter, and eIsSet can compare it by identity.
		category = newCategory == null ? CATEGORY_EDEFAULT : newCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23,
					oldCategory, category));
	}

	public boolean isNegated() {
		return negated;
	}

	public void setNegated(boolean newNegated) {
		boolean oldNegated = negated;
		negated = newNegated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24,
					oldNegated, negated));
	}

	/**
	 * Builds the dotted parameter name from the chain of parent interfaces.
	 */
	public String getParameterName() {
		// Prefixes the names of the parent interfaces, innermost first, for as long as the parent
		// is a BlockInterface. For example, interface c under b under a gives "b." after the first
		// step, then "a.b.", and finally "a.b.c"; an interface with no interface parent yields
		// just its own name.
		String paramName = "";
		if (getVariableParent() instanceof BlockInterface) {
			BlockInterface pointer = (BlockInterface) getVariableParent();
			paramName = pointer.getName() + ".";
			PBaseObject next;
			while ((next = pointer.getVariableParent()) instanceof BlockInterface) {
				pointer = (BlockInterface) next;
				paramName = pointer.getName() + "." + paramName;
			}
		}
		paramName += getName();
		return paramName;
	}

	/**
	 * Not cached: each call asks the block again. It reads the raw block field without proxy
	 * resolution and returns null when no block is set.
	 */
	public String getParameterValue() {
		String parameterValue = null;

		if (block != null) {
			parameterValue = block.getParameterPointValue(getParameterName());
		}

		return parameterValue;
	}

	/**
	 * Delegates to TypesController for the block field, not getBlockVar. No notification is sent
	 * here, and nothing happens when no controller instance is returned.
	 */
	public void setParameterValue(String newParameterValue) {

		TypesController instance = TypesController.getInstance(block);
		if (instance != null) {
			instance.updateParameterPointValue(block, getParameterName(), newParameterValue);
		}
	}

	public EList<BlockInterface> getSubInterfaces() {
		// Created on first access. As a containment list owned by this object under feature 26,
		// adding an interface moves it out of its previous container.
		if (subInterfaces == null) {
			// Created on first access. As a containment list owned by this object under feature
			// 26, adding an interface moves it out of its previous container.
			subInterfaces = new EObjectContainmentEList<BlockInterface>(BlockInterface.class, this,
					26);
		}
		return subInterfaces;
	}

	public String getStructNameForSubInterfaces() {
		return structNameForSubInterfaces;
	}

	public void setStructNameForSubInterfaces(String newStructNameForSubInterfaces) {
		String oldStructNameForSubInterfaces = structNameForSubInterfaces;
		structNameForSubInterfaces = newStructNameForSubInterfaces;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					27, oldStructNameForSubInterfaces,
					structNameForSubInterfaces));
	}

	public AbstractBlock getBlock() {
		// A proxy block is resolved lazily. A RESOLVE notification fires only when resolution
		// returned a different object.
		if (block != null && block.eIsProxy()) {
			InternalEObject oldBlock = (InternalEObject) block;
			block = (AbstractBlock) eResolveProxy(oldBlock);
			if (block != oldBlock) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 28,
							oldBlock, block));
			}
		}
		return block;
	}

	/**
	 * Returns the stored reference without resolving it. eGet uses it when resolve is false.
	 */
	public AbstractBlock basicGetBlock() {
		return block;
	}

	public void setBlock(AbstractBlock newBlock) {
		AbstractBlock oldBlock = block;
		block = newBlock;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldBlock,
					block));
	}

	public String getLinkAddress() {
		return linkAddress;
	}

	public void setLinkAddress(String newLinkAddress) {
		String oldLinkAddress = linkAddress;
		linkAddress = newLinkAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					29, oldLinkAddress, linkAddress));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a sub-interface leaves this container; basicRemove detaches it from the list
		// without sending another inverse notification back to it.
		switch (featureID) {
			case 26 :
				return ((InternalEList<?>) getSubInterfaces()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 22 :
				return getType();
			case 23 :
				return getCategory();
			case 24 :
				return isNegated();
			case 25 :
				return getParameterValue();
			case 26 :
				return getSubInterfaces();
			case 27 :
				return getStructNameForSubInterfaces();
			case 28 :
				if (resolve) return getBlock();
				return basicGetBlock();
			case 29 :
				return getLinkAddress();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 22 :
				setType((String) newValue);
				return;
			case 23 :
				setCategory((InterfaceCategory) newValue);
				return;
			case 24 :
				// newValue must be a non-null Boolean, because it is unboxed for setNegated.
				setNegated((Boolean) newValue);
				return;
			case 25 :
				setParameterValue((String) newValue);
				return;
			case 26 :
				// Replaces the whole contents. Each added interface is moved out of its previous
				// container into this one.
				getSubInterfaces().clear();
				getSubInterfaces().addAll((Collection<? extends BlockInterface>) newValue);
				return;
			case 27 :
				setStructNameForSubInterfaces((String) newValue);
				return;
			case 28 :
				setBlock((AbstractBlock) newValue);
				return;
			case 29 :
				setLinkAddress((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 22 :
				setType(TYPE_EDEFAULT);
				return;
			case 23 :
				setCategory(CATEGORY_EDEFAULT);
				return;
			case 24 :
				setNegated(NEGATED_EDEFAULT);
				return;
			case 25 :
				// Passes null on to TypesController under this interface's parameter name.
				setParameterValue(PARAMETER_VALUE_EDEFAULT);
				return;
			case 26 :
				getSubInterfaces().clear();
				return;
			case 27 :
				setStructNameForSubInterfaces(STRUCT_NAME_FOR_SUB_INTERFACES_EDEFAULT);
				return;
			case 28 :
				setBlock((AbstractBlock) null);
				return;
			case 29 :
				setLinkAddress(LINK_ADDRESS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 22 :
				// With the default "BOOL", the type counts as set whenever it differs from "BOOL",
				// including when it is null.
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 23 :
				return category != CATEGORY_EDEFAULT;
			case 24 :
				return negated != NEGATED_EDEFAULT;
			case 25 :
				// Evaluates getParameterValue, so each check queries the block, and the result is
				// false while no block is set.
				return PARAMETER_VALUE_EDEFAULT == null ? getParameterValue() != null
						: !PARAMETER_VALUE_EDEFAULT.equals(getParameterValue());
			case 26 :
				// Reads the field directly rather than calling getSubInterfaces, so checking does
				// not create the list.
				return subInterfaces != null && !subInterfaces.isEmpty();
			case 27 :
				return STRUCT_NAME_FOR_SUB_INTERFACES_EDEFAULT == null
						? structNameForSubInterfaces != null
								: !STRUCT_NAME_FOR_SUB_INTERFACES_EDEFAULT.equals(structNameForSubInterfaces);
			case 28 :
				return block != null;
			case 29 :
				return LINK_ADDRESS_EDEFAULT == null ? linkAddress != null : !LINK_ADDRESS_EDEFAULT.equals(linkAddress);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// The output leaves out the parameter value, the block and the sub-interfaces.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", category: ");
		result.append(category);
		result.append(", negated: ");
		result.append(negated);
		result.append(", structNameForSubInterfaces: ");
		result.append(structNameForSubInterfaces);
		result.append(", linkAddress: ");
		result.append(linkAddress);
		result.append(')');
		return result.toString();
	}

	@Override
	public void setDatatype(AIfaceDataType newDatatype) {
		super.setDatatype(newDatatype);
	}

	@Override
	public Object getInstanceTree() {
		// Parameters and non-interface connection points get no tree node. Because the child loop
		// below skips null results, such an interface drops out together with its whole subtree.
		if (getCategory().equals(InterfaceCategory.PARAMETERS) ||
				getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)) {
			return null;
		}
		Image image = null;
		String label = "";
		String name = getName();
		// The icon is looked up only while a workbench is running; otherwise the node has no
		// image.
		if (PlatformUI.isWorkbenchRunning()) {
			IItemLabelProvider labelProvider = (IItemLabelProvider) new PmultiItemProviderAdapterFactory()
					.createAdapter(this);
			image = ExtendedImageRegistry.getInstance().getImage(labelProvider.getImage(this));
		}
		AIfaceDataType datatype = getDatatype();
		String type = DatatypeUtilities.getStringForDatatype(getSafetytype() == Safetytype.SAFE,
				datatype);
		// The label stays empty unless the datatype string is non-empty. For example, name "speed"
		// and type string "T" give "speed : T".
		if (type != null && !type.isEmpty()) {
			label = name + " : " + type;
		}
		MultiInstanceTreeNode node = new MultiInstanceTreeNode(this, label, name, image);

		List<BlockInterface> children = getSubInterfaces();
		if (children != null) {
			// Recursive: each child builds its own subtree, which is added under this node in list
			// order.
			for (BlockInterface child : children) {
				IPlatformInstanceTreeNode subTree = (IPlatformInstanceTreeNode) child
						.getInstanceTree();
				if (subTree != null) {
					node.addChild(subTree);
				}
			}
		}
		return node;
	}

	@Override
	public EObject getInstanceTree(boolean expandArrays) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getAddressName() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Link getLink() {
		Link link = null;
		// For ladder blocks, a nested interface appends itself to its parent interface's link, and
		// a top-level interface returns the block's link unchanged. For other blocks, the block
		// link is followed by the path from getBlockInterfaceLink.
		if (getBlockVar() instanceof AbstractLadderBlock) {
			if (getVariableParent() instanceof BlockInterface) {
				link = addInterfaceToLink(getVariableParent().getLink(),
						getBlockVar(), this);
			}
			else {
				link = getBlockVar().getLink();
			}
		}
		else {
			link = new LinkBuilder().add(getBlockVar().getLink()).add(getBlockInterfaceLink())
					.toLink();
		}
		return link;
	}

	/**
	 * Returns the owning block, falling back to the block of the parent interface.
	 */
	private AbstractBlock getBlockVar() {
		AbstractBlock blockVar = getBlock();
		if (blockVar == null) {
			IMAbstractVariable parent = getVariableParent();
			if (parent instanceof BlockInterface) {
				blockVar = ((BlockInterface) parent).getBlock();
			}
		}
		return blockVar;
	}

	@Override
	public Link getBlockInterfaceLink() {
		AbstractBlock blockVar = getBlockVar();
		// Block type 1000 with a compound link tries resolution first. If the resolver reports an
		// error, control falls through to the generic path below.
		if (blockVar.getBlockType() == 1000 && blockVar.getLink().isCompound()) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(this);
			Link[] splitByDomainLinks = blockVar.getLink().splitByDomain();
			// Starts from the second domain segment of the block link, with its tail types
			// removed.
			Link compLink = splitByDomainLinks[1].removeTailTypes();
			LinkBuilder linkBuilder = new LinkBuilder().add(compLink);
			PBaseObject placeHolder = getVariableParent();
			List<Link> parentLinks = new ArrayList<>();
			while (placeHolder != null) {
				if (placeHolder instanceof BlockInterface) {
					// Inserting at index 0 orders the parent links outermost first before they
					// are added to linkBuilder.
					parentLinks.add(0, new Link(((BlockInterface) placeHolder).getLinkAddress()));
				}
				// The walk stops at the first parent that is not a BlockInterface.
				placeHolder = placeHolder instanceof BlockInterface
						? ((BlockInterface) placeHolder).getVariableParent() : null;
			}
			for (Link parentLink : parentLinks) {
				linkBuilder.add(parentLink);
			}
			String linkAdd = getLinkAddress();
			if (linkAdd == null) {
				// When no link address is set, the display name is used as the last segment.
				linkAdd = getDisplayName();
			}
			Link fullLink = linkBuilder.add(new Link(linkAdd)).toLink();
			LinkResult iec1131LinkResult = LinkResolverService.getInstance()
					.resolve(pasProject, fullLink);
			if (iec1131LinkResult.getError() == null) {
				// Drops the first two head elements of the resolved interface link and returns the
				// rest.
				return new LinkBuilder().add(
						iec1131LinkResult.getInterface().getLink().removeHead().removeHead())
						.toLink();
			}
		}
		// Generic path: parent interfaces are collected outermost first, then each is appended in
		// turn and this interface comes last. For parents a and b, the path grows from a to a.b to
		// a.b.this.
		List<BlockInterface> infList = new ArrayList<>();
		PBaseObject placeHolder = getVariableParent();
		while (placeHolder != null) {
			if (placeHolder instanceof BlockInterface) {
				infList.add(0, (BlockInterface) placeHolder);
			}
			placeHolder = placeHolder instanceof BlockInterface
					? ((BlockInterface) placeHolder).getVariableParent() : null;
		}
		Link infPath = null;
		for (BlockInterface blockInf : infList) {
			infPath = addInterfaceToLink(infPath,  blockVar, blockInf);
		}
		infPath = addInterfaceToLink(infPath,  blockVar, this);
		return infPath;
	}

	private Link addInterfaceToLink(Link infPath, AbstractBlock blockVar, BlockInterface inf) {
		String infName = "";
		// Ladder blocks address interfaces by name, other blocks by link address. Either way, a
		// null value falls back to the display name.
		if (blockVar instanceof AbstractLadderBlock) {
			infName = inf.getName(); 
		}
		else {
			infName = inf.getLinkAddress(); 
		}
		if (infName == null) {
			infName = inf.getDisplayName();
		}

		String stringForDatatype = null;
		AIfaceDataType dataType = inf.getDatatype();
		// Arrays get their own link type string. The SAFE check reads this object's safety type
		// for every segment, and a null datatype leaves the type string null.
		if (dataType instanceof IfaceDataTypeArray) {
			stringForDatatype = DatatypeUtilities.getArrayTypeStringForLink((IfaceDataTypeArray) dataType);
		}
		else if(dataType != null){
			stringForDatatype = DatatypeUtilities.getStringForDatatype(getSafetytype() == Safetytype.SAFE, dataType);
		}
		
		// The first call starts a new path; later calls copy the existing path and append one
		// segment.
		if (infPath == null) {
			infPath = new LinkBuilder().add(new Link(infName,stringForDatatype)).toLink();
		} else {
			infPath = new LinkBuilder().add(infPath).add(new Link(infName,stringForDatatype)).toLink();
		}
		return infPath;
	}

	@Override
	public PBaseObject getParent() {
		// A nested interface defers to its container's parent, so every level of a sub-interface
		// tree reports the same parent as its top interface. Otherwise the block, resolved through
		// getBlock, takes precedence over the raw container.
		if (eContainer() instanceof BlockInterface) {
			return ((PBaseObject) eContainer()).getParent();
		}
		if (getBlock() != null) {
			return getBlock();
		}
		return (PBaseObject) eContainer();
	}

	@Override
	public void setMissing() {
		missing = true;
	}
	
	@Override
	public boolean getMissing() {
		return missing;
	}
	
	@Override
	public List<TInterfaceInstance> getInterfaceInstance() {
		// Goes through getProject, so it needs a block reachable through getBlockVar.
		return MultiInstanceController.getInstance(getProject()).findInterfaceInstances(this);
	}

} //BlockInterfaceImpl
