package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy;
import com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Element</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getElementName <em>Element Name</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getIndex <em>Index</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getFsst <em>Fsst</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getElementIMVariable <em>Element IM Variable</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getElementConnectionStrategy <em>Element Connection Strategy</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getParentDataFlowNode <em>Parent Data Flow Node</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getValidBit <em>Valid Bit</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getInvalidityReaction <em>Invalidity Reaction</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getOffset <em>Offset</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getBitoffset <em>Bitoffset</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#isDefinesOffset <em>Defines Offset</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getLogicalAddress <em>Logical Address</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getValidExtensionFor <em>Valid Extension For</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getValidExtension <em>Valid Extension</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#isPartOfAgree <em>Part Of Agree</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ElementImpl#getNumberOfElements <em>Number Of Elements</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ElementImpl extends MinimalEObjectImpl.Container implements Element {
	/**
	 * The default value of the '{@link #getElementName() <em>Element Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElementName()
	 * @generated
	 * @ordered
	 */
	protected static final String ELEMENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getElementName() <em>Element Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElementName()
	 * @generated
	 * @ordered
	 */
	protected String elementName = ELEMENT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIndex() <em>Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIndex()
	 * @generated
	 * @ordered
	 */
	protected static final int INDEX_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getIndex() <em>Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIndex()
	 * @generated
	 * @ordered
	 */
	protected int index = INDEX_EDEFAULT;

	/**
	 * The default value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsst()
	 * @generated
	 * @ordered
	 */
	protected static final Fsst FSST_EDEFAULT = Fsst.ST;

	/**
	 * The cached value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsst()
	 * @generated
	 * @ordered
	 */
	protected Fsst fsst = FSST_EDEFAULT;

	/**
	 * The cached value of the '{@link #getElementIMVariable() <em>Element IM Variable</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElementIMVariable()
	 * @generated
	 * @ordered
	 */
	protected IMAbstractVariable elementIMVariable;

	/**
	 * The cached value of the '{@link #getElementConnectionStrategy() <em>Element Connection Strategy</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElementConnectionStrategy()
	 * @generated
	 * @ordered
	 */
	protected IElementConnectionStrategy elementConnectionStrategy;

	/**
	 * The cached value of the '{@link #getParentDataFlowNode() <em>Parent Data Flow Node</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentDataFlowNode()
	 * @generated
	 * @ordered
	 */
	protected DataFlowNode parentDataFlowNode;

	/**
	 * The cached value of the '{@link #getValidBit() <em>Valid Bit</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidBit()
	 * @generated
	 * @ordered
	 */
	protected Element validBit;

	/**
	 * The default value of the '{@link #getInvalidityReaction() <em>Invalidity Reaction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInvalidityReaction()
	 * @generated
	 * @ordered
	 */
	protected static final InvalidityReaction INVALIDITY_REACTION_EDEFAULT = InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO;

	/**
	 * The cached value of the '{@link #getInvalidityReaction() <em>Invalidity Reaction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInvalidityReaction()
	 * @generated
	 * @ordered
	 */
	protected InvalidityReaction invalidityReaction = INVALIDITY_REACTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOffset()
	 * @generated
	 * @ordered
	 */
	protected static final int OFFSET_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOffset()
	 * @generated
	 * @ordered
	 */
	protected int offset = OFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #getBitoffset() <em>Bitoffset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBitoffset()
	 * @generated
	 * @ordered
	 */
	protected static final int BITOFFSET_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBitoffset() <em>Bitoffset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBitoffset()
	 * @generated
	 * @ordered
	 */
	protected int bitoffset = BITOFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #isDefinesOffset() <em>Defines Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDefinesOffset()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DEFINES_OFFSET_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDefinesOffset() <em>Defines Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDefinesOffset()
	 * @generated
	 * @ordered
	 */
	protected boolean definesOffset = DEFINES_OFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogicalAddress() <em>Logical Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogicalAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String LOGICAL_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLogicalAddress() <em>Logical Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogicalAddress()
	 * @generated
	 * @ordered
	 */
	protected String logicalAddress = LOGICAL_ADDRESS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getValidExtensionFor() <em>Valid Extension For</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidExtensionFor()
	 * @generated
	 * @ordered
	 */
	protected EList<Element> validExtensionFor;

	/**
	 * The cached value of the '{@link #getValidExtension() <em>Valid Extension</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidExtension()
	 * @generated
	 * @ordered
	 */
	protected Element validExtension;

	/**
	 * The default value of the '{@link #isPartOfAgree() <em>Part Of Agree</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPartOfAgree()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PART_OF_AGREE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPartOfAgree() <em>Part Of Agree</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPartOfAgree()
	 * @generated
	 * @ordered
	 */
	protected boolean partOfAgree = PART_OF_AGREE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumberOfElements() <em>Number Of Elements</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfElements()
	 * @generated
	 * @ordered
	 */
	protected static final int NUMBER_OF_ELEMENTS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumberOfElements() <em>Number Of Elements</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfElements()
	 * @generated
	 * @ordered
	 */
	protected int numberOfElements = NUMBER_OF_ELEMENTS_EDEFAULT;

	protected ElementImpl() {
		elementConnectionStrategy = ModelFactory.eINSTANCE.createDefaultElementConnectionStrategy();
		elementConnectionStrategy.setSourceElement(this);
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.ELEMENT;
	}

	public String getElementName() {
		return elementName;
	}

	public void setElementName(String newElementName) {
		String oldElementName = elementName;
		elementName = newElementName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__ELEMENT_NAME, oldElementName, elementName));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__TYPE, oldType, type));
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int newIndex) {
		int oldIndex = index;
		index = newIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__INDEX, oldIndex, index));
	}

	public Fsst getFsst() {
		return fsst;
	}

	public void setFsst(Fsst newFsst) {
		Fsst oldFsst = fsst;
		fsst = newFsst == null ? FSST_EDEFAULT : newFsst;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__FSST, oldFsst, fsst));
	}

	public IMAbstractVariable getElementIMVariable() {
		if (elementIMVariable != null && elementIMVariable.eIsProxy()) {
			InternalEObject oldElementIMVariable = (InternalEObject)elementIMVariable;
			elementIMVariable = (IMAbstractVariable)eResolveProxy(oldElementIMVariable);
			if (elementIMVariable != oldElementIMVariable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.ELEMENT__ELEMENT_IM_VARIABLE, oldElementIMVariable, elementIMVariable));
			}
		}
		return elementIMVariable;
	}

	public IMAbstractVariable basicGetElementIMVariable() {
		return elementIMVariable;
	}

	public void setElementIMVariable(IMAbstractVariable newElementIMVariable) {
		IMAbstractVariable oldElementIMVariable = elementIMVariable;
		elementIMVariable = newElementIMVariable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__ELEMENT_IM_VARIABLE, oldElementIMVariable, elementIMVariable));
	}

	public IElementConnectionStrategy getElementConnectionStrategy() {
		return elementConnectionStrategy;
	}

	public NotificationChain basicSetElementConnectionStrategy(IElementConnectionStrategy newElementConnectionStrategy, NotificationChain msgs) {
		IElementConnectionStrategy oldElementConnectionStrategy = elementConnectionStrategy;
		elementConnectionStrategy = newElementConnectionStrategy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY, oldElementConnectionStrategy, newElementConnectionStrategy);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setElementConnectionStrategy(IElementConnectionStrategy newElementConnectionStrategy) {
		if (newElementConnectionStrategy != elementConnectionStrategy) {
			NotificationChain msgs = null;
			if (elementConnectionStrategy != null)
				msgs = ((InternalEObject)elementConnectionStrategy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY, null, msgs);
			if (newElementConnectionStrategy != null)
				msgs = ((InternalEObject)newElementConnectionStrategy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY, null, msgs);
			msgs = basicSetElementConnectionStrategy(newElementConnectionStrategy, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY, newElementConnectionStrategy, newElementConnectionStrategy));
	}

	public DataFlowNode getParentDataFlowNode() {
		if (parentDataFlowNode != null && parentDataFlowNode.eIsProxy()) {
			InternalEObject oldParentDataFlowNode = (InternalEObject)parentDataFlowNode;
			parentDataFlowNode = (DataFlowNode)eResolveProxy(oldParentDataFlowNode);
			if (parentDataFlowNode != oldParentDataFlowNode) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.ELEMENT__PARENT_DATA_FLOW_NODE, oldParentDataFlowNode, parentDataFlowNode));
			}
		}
		return parentDataFlowNode;
	}

	public DataFlowNode basicGetParentDataFlowNode() {
		return parentDataFlowNode;
	}

	public void setParentDataFlowNode(DataFlowNode newParentDataFlowNode) {
		DataFlowNode oldParentDataFlowNode = parentDataFlowNode;
		parentDataFlowNode = newParentDataFlowNode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__PARENT_DATA_FLOW_NODE, oldParentDataFlowNode, parentDataFlowNode));
	}

	public Element getValidBit() {
		if (validBit != null && validBit.eIsProxy()) {
			InternalEObject oldValidBit = (InternalEObject)validBit;
			validBit = (Element)eResolveProxy(oldValidBit);
			if (validBit != oldValidBit) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.ELEMENT__VALID_BIT, oldValidBit, validBit));
			}
		}
		return validBit;
	}

	public Element basicGetValidBit() {
		return validBit;
	}

	public void setValidBit(Element newValidBit) {
		Element oldValidBit = validBit;
		validBit = newValidBit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__VALID_BIT, oldValidBit, validBit));
	}

	public InvalidityReaction getInvalidityReaction() {
		return invalidityReaction;
	}

	public void setInvalidityReaction(InvalidityReaction newInvalidityReaction) {
		InvalidityReaction oldInvalidityReaction = invalidityReaction;
		invalidityReaction = newInvalidityReaction == null ? INVALIDITY_REACTION_EDEFAULT : newInvalidityReaction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__INVALIDITY_REACTION, oldInvalidityReaction, invalidityReaction));
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int newOffset) {
		int oldOffset = offset;
		offset = newOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__OFFSET, oldOffset, offset));
	}

	public int getBitoffset() {
		return bitoffset;
	}

	public void setBitoffset(int newBitoffset) {
		int oldBitoffset = bitoffset;
		bitoffset = newBitoffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__BITOFFSET, oldBitoffset, bitoffset));
	}

	public boolean isDefinesOffset() {
		return definesOffset;
	}

	public void setDefinesOffset(boolean newDefinesOffset) {
		boolean oldDefinesOffset = definesOffset;
		definesOffset = newDefinesOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__DEFINES_OFFSET, oldDefinesOffset, definesOffset));
	}

	public String getLogicalAddress() {
		return logicalAddress;
	}

	public void setLogicalAddress(String newLogicalAddress) {
		String oldLogicalAddress = logicalAddress;
		logicalAddress = newLogicalAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__LOGICAL_ADDRESS, oldLogicalAddress, logicalAddress));
	}

	public EList<Element> getValidExtensionFor() {
		if (validExtensionFor == null) {
			validExtensionFor = new EObjectResolvingEList<Element>(Element.class, this, ModelPackage.ELEMENT__VALID_EXTENSION_FOR);
		}
		return validExtensionFor;
	}

	public Element getValidExtension() {
		if (validExtension != null && validExtension.eIsProxy()) {
			InternalEObject oldValidExtension = (InternalEObject)validExtension;
			validExtension = (Element)eResolveProxy(oldValidExtension);
			if (validExtension != oldValidExtension) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.ELEMENT__VALID_EXTENSION, oldValidExtension, validExtension));
			}
		}
		return validExtension;
	}

	public Element basicGetValidExtension() {
		return validExtension;
	}

	public void setValidExtension(Element newValidExtension) {
		Element oldValidExtension = validExtension;
		validExtension = newValidExtension;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__VALID_EXTENSION, oldValidExtension, validExtension));
	}

	public boolean isPartOfAgree() {
		return partOfAgree;
	}

	public void setPartOfAgree(boolean newPartOfAgree) {
		boolean oldPartOfAgree = partOfAgree;
		partOfAgree = newPartOfAgree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__PART_OF_AGREE, oldPartOfAgree, partOfAgree));
	}

	public int getNumberOfElements() {
		return numberOfElements;
	}

	public void setNumberOfElements(int newNumberOfElements) {
		int oldNumberOfElements = numberOfElements;
		numberOfElements = newNumberOfElements;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__NUMBER_OF_ELEMENTS, oldNumberOfElements, numberOfElements));
	}

	public boolean accept(IRuntimeElementVisitor visitor) {
		visitor.visit(this);
		return true;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY:
				return basicSetElementConnectionStrategy(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.ELEMENT__ELEMENT_NAME:
				return getElementName();
			case ModelPackage.ELEMENT__TYPE:
				return getType();
			case ModelPackage.ELEMENT__INDEX:
				return getIndex();
			case ModelPackage.ELEMENT__FSST:
				return getFsst();
			case ModelPackage.ELEMENT__ELEMENT_IM_VARIABLE:
				if (resolve) return getElementIMVariable();
				return basicGetElementIMVariable();
			case ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY:
				return getElementConnectionStrategy();
			case ModelPackage.ELEMENT__PARENT_DATA_FLOW_NODE:
				if (resolve) return getParentDataFlowNode();
				return basicGetParentDataFlowNode();
			case ModelPackage.ELEMENT__VALID_BIT:
				if (resolve) return getValidBit();
				return basicGetValidBit();
			case ModelPackage.ELEMENT__INVALIDITY_REACTION:
				return getInvalidityReaction();
			case ModelPackage.ELEMENT__OFFSET:
				return getOffset();
			case ModelPackage.ELEMENT__BITOFFSET:
				return getBitoffset();
			case ModelPackage.ELEMENT__DEFINES_OFFSET:
				return isDefinesOffset();
			case ModelPackage.ELEMENT__LOGICAL_ADDRESS:
				return getLogicalAddress();
			case ModelPackage.ELEMENT__VALID_EXTENSION_FOR:
				return getValidExtensionFor();
			case ModelPackage.ELEMENT__VALID_EXTENSION:
				if (resolve) return getValidExtension();
				return basicGetValidExtension();
			case ModelPackage.ELEMENT__PART_OF_AGREE:
				return isPartOfAgree();
			case ModelPackage.ELEMENT__NUMBER_OF_ELEMENTS:
				return getNumberOfElements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.ELEMENT__ELEMENT_NAME:
				setElementName((String)newValue);
				return;
			case ModelPackage.ELEMENT__TYPE:
				setType((String)newValue);
				return;
			case ModelPackage.ELEMENT__INDEX:
				setIndex((Integer)newValue);
				return;
			case ModelPackage.ELEMENT__FSST:
				setFsst((Fsst)newValue);
				return;
			case ModelPackage.ELEMENT__ELEMENT_IM_VARIABLE:
				setElementIMVariable((IMAbstractVariable)newValue);
				return;
			case ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY:
				setElementConnectionStrategy((IElementConnectionStrategy)newValue);
				return;
			case ModelPackage.ELEMENT__PARENT_DATA_FLOW_NODE:
				setParentDataFlowNode((DataFlowNode)newValue);
				return;
			case ModelPackage.ELEMENT__VALID_BIT:
				setValidBit((Element)newValue);
				return;
			case ModelPackage.ELEMENT__INVALIDITY_REACTION:
				setInvalidityReaction((InvalidityReaction)newValue);
				return;
			case ModelPackage.ELEMENT__OFFSET:
				setOffset((Integer)newValue);
				return;
			case ModelPackage.ELEMENT__BITOFFSET:
				setBitoffset((Integer)newValue);
				return;
			case ModelPackage.ELEMENT__DEFINES_OFFSET:
				setDefinesOffset((Boolean)newValue);
				return;
			case ModelPackage.ELEMENT__LOGICAL_ADDRESS:
				setLogicalAddress((String)newValue);
				return;
			case ModelPackage.ELEMENT__VALID_EXTENSION_FOR:
				getValidExtensionFor().clear();
				getValidExtensionFor().addAll((Collection<? extends Element>)newValue);
				return;
			case ModelPackage.ELEMENT__VALID_EXTENSION:
				setValidExtension((Element)newValue);
				return;
			case ModelPackage.ELEMENT__PART_OF_AGREE:
				setPartOfAgree((Boolean)newValue);
				return;
			case ModelPackage.ELEMENT__NUMBER_OF_ELEMENTS:
				setNumberOfElements((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.ELEMENT__ELEMENT_NAME:
				setElementName(ELEMENT_NAME_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__INDEX:
				setIndex(INDEX_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__FSST:
				setFsst(FSST_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__ELEMENT_IM_VARIABLE:
				setElementIMVariable((IMAbstractVariable)null);
				return;
			case ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY:
				setElementConnectionStrategy((IElementConnectionStrategy)null);
				return;
			case ModelPackage.ELEMENT__PARENT_DATA_FLOW_NODE:
				setParentDataFlowNode((DataFlowNode)null);
				return;
			case ModelPackage.ELEMENT__VALID_BIT:
				setValidBit((Element)null);
				return;
			case ModelPackage.ELEMENT__INVALIDITY_REACTION:
				setInvalidityReaction(INVALIDITY_REACTION_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__OFFSET:
				setOffset(OFFSET_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__BITOFFSET:
				setBitoffset(BITOFFSET_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__DEFINES_OFFSET:
				setDefinesOffset(DEFINES_OFFSET_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__LOGICAL_ADDRESS:
				setLogicalAddress(LOGICAL_ADDRESS_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__VALID_EXTENSION_FOR:
				getValidExtensionFor().clear();
				return;
			case ModelPackage.ELEMENT__VALID_EXTENSION:
				setValidExtension((Element)null);
				return;
			case ModelPackage.ELEMENT__PART_OF_AGREE:
				setPartOfAgree(PART_OF_AGREE_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__NUMBER_OF_ELEMENTS:
				setNumberOfElements(NUMBER_OF_ELEMENTS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.ELEMENT__ELEMENT_NAME:
				return ELEMENT_NAME_EDEFAULT == null ? elementName != null : !ELEMENT_NAME_EDEFAULT.equals(elementName);
			case ModelPackage.ELEMENT__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case ModelPackage.ELEMENT__INDEX:
				return index != INDEX_EDEFAULT;
			case ModelPackage.ELEMENT__FSST:
				return fsst != FSST_EDEFAULT;
			case ModelPackage.ELEMENT__ELEMENT_IM_VARIABLE:
				return elementIMVariable != null;
			case ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY:
				return elementConnectionStrategy != null;
			case ModelPackage.ELEMENT__PARENT_DATA_FLOW_NODE:
				return parentDataFlowNode != null;
			case ModelPackage.ELEMENT__VALID_BIT:
				return validBit != null;
			case ModelPackage.ELEMENT__INVALIDITY_REACTION:
				return invalidityReaction != INVALIDITY_REACTION_EDEFAULT;
			case ModelPackage.ELEMENT__OFFSET:
				return offset != OFFSET_EDEFAULT;
			case ModelPackage.ELEMENT__BITOFFSET:
				return bitoffset != BITOFFSET_EDEFAULT;
			case ModelPackage.ELEMENT__DEFINES_OFFSET:
				return definesOffset != DEFINES_OFFSET_EDEFAULT;
			case ModelPackage.ELEMENT__LOGICAL_ADDRESS:
				return LOGICAL_ADDRESS_EDEFAULT == null ? logicalAddress != null : !LOGICAL_ADDRESS_EDEFAULT.equals(logicalAddress);
			case ModelPackage.ELEMENT__VALID_EXTENSION_FOR:
				return validExtensionFor != null && !validExtensionFor.isEmpty();
			case ModelPackage.ELEMENT__VALID_EXTENSION:
				return validExtension != null;
			case ModelPackage.ELEMENT__PART_OF_AGREE:
				return partOfAgree != PART_OF_AGREE_EDEFAULT;
			case ModelPackage.ELEMENT__NUMBER_OF_ELEMENTS:
				return numberOfElements != NUMBER_OF_ELEMENTS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (elementName: ");
		result.append(elementName);
		result.append(", type: ");
		result.append(type);
		result.append(", index: ");
		result.append(index);
		result.append(", fsst: ");
		result.append(fsst);
		result.append(", invalidityReaction: ");
		result.append(invalidityReaction);
		result.append(", offset: ");
		result.append(offset);
		result.append(", bitoffset: ");
		result.append(bitoffset);
		result.append(", definesOffset: ");
		result.append(definesOffset);
		result.append(", logicalAddress: ");
		result.append(logicalAddress);
		result.append(", partOfAgree: ");
		result.append(partOfAgree);
		result.append(')');
		return result.toString();
	}

} //ElementImpl
