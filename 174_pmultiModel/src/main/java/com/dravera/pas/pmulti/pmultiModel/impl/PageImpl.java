package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PageUtils;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.BasicInternalEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Page</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getRows <em>Rows</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getColumns <em>Columns</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getZoom <em>Zoom</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getWidthBetweenColumns <em>Width Between Columns</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getCbType <em>Cb Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getFunctionBlockContainers <em>Function Block Containers</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getInputContainers <em>Input Containers</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getOutputContainers <em>Output Containers</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getConnections <em>Connections</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getBlockPositionMap <em>Block Position Map</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getInputMap <em>Input Map</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getOutputMap <em>Output Map</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#isIspregraduatededitor <em>Ispregraduatededitor</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getReviewerName <em>Reviewer Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getReviewDate <em>Review Date</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getMultiProtectionProperty <em>Multi Protection Property</em>}</li>
 * </ul>
 *
 */
public class PageImpl extends PVersionObjectImpl implements Page
{
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getRows() <em>Rows</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRows()
     * @generated
     * @ordered
     */
    protected static final int ROWS_EDEFAULT = 24;

    /**
     * Special ROWS_EDEFAULT value for the pre graduated editor.
     */
    public static final int ROWS_EDEFAULT_PRE_GRADUATED_EDITOR = 6;

    /**
     * The cached value of the '{@link #getRows() <em>Rows</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRows()
     * @generated
     * @ordered
     */
    protected int rows = ROWS_EDEFAULT;

    /**
     * The default value of the '{@link #getColumns() <em>Columns</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColumns()
     * @generated
     * @ordered
     */
    protected static final int COLUMNS_EDEFAULT = 6;

    /**
     * The cached value of the '{@link #getColumns() <em>Columns</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColumns()
     * @generated
     * @ordered
     */
    protected int columns = COLUMNS_EDEFAULT;

    /**
     * The default value of the '{@link #getZoom() <em>Zoom</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getZoom()
     * @generated
     * @ordered
     */
    protected static final double ZOOM_EDEFAULT = 1.0;

    /**
     * The cached value of the '{@link #getZoom() <em>Zoom</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getZoom()
     * @generated
     * @ordered
     */
    protected double zoom = ZOOM_EDEFAULT;

    /**
     * The default value of the '{@link #getWidthBetweenColumns() <em>Width Between Columns</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getWidthBetweenColumns()
     * @generated
     * @ordered
     */
    protected static final int WIDTH_BETWEEN_COLUMNS_EDEFAULT = 30;

    /**
     * The cached value of the '{@link #getWidthBetweenColumns() <em>Width Between Columns</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getWidthBetweenColumns()
     * @generated
     * @ordered
     */
    protected int widthBetweenColumns = WIDTH_BETWEEN_COLUMNS_EDEFAULT;

    /**
     * The cached value of the '{@link #getCbType() <em>Cb Type</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCbType()
     * @generated
     * @ordered
     */
    protected ComponentBlockType cbType;

    /**
     * The cached value of the '{@link #getFunctionBlockContainers() <em>Function Block Containers</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFunctionBlockContainers()
     * @generated
     * @ordered
     */
    protected EList<FunctionBlockContainer> functionBlockContainers;

    /**
     * The cached value of the '{@link #getInputContainers() <em>Input Containers</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInputContainers()
     * @generated
     * @ordered
     */
    protected EList<InputContainer> inputContainers;

    /**
     * The cached value of the '{@link #getOutputContainers() <em>Output Containers</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getOutputContainers()
     * @generated
     * @ordered
     */
    protected EList<OutputContainer> outputContainers;

    /**
     * The cached value of the '{@link #getConnections() <em>Connections</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getConnections()
     * @generated
     * @ordered
     */
    protected EList<Connection> connections;

    /**
     * The cached value of the '{@link #getBlockPositionMap() <em>Block Position Map</em>}' map.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getBlockPositionMap()
     * @generated
     * @ordered
     */
    protected EMap<String, AbstractBlock> blockPositionMap;

    /**
     * The cached value of the '{@link #getInputMap() <em>Input Map</em>}' map.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInputMap()
     * @generated
     * @ordered
     */
    protected EMap<Integer, AbstractBlock> inputMap;

    /**
     * The cached value of the '{@link #getOutputMap() <em>Output Map</em>}' map.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getOutputMap()
     * @generated
     * @ordered
     */
    protected EMap<Integer, AbstractBlock> outputMap;

    /**
     * The default value of the '{@link #isIspregraduatededitor() <em>Ispregraduatededitor</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isIspregraduatededitor()
     * @generated
     * @ordered
     */
    protected static final boolean ISPREGRADUATEDEDITOR_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isIspregraduatededitor() <em>Ispregraduatededitor</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isIspregraduatededitor()
     * @generated
     * @ordered
     */
    protected boolean ispregraduatededitor = ISPREGRADUATEDEDITOR_EDEFAULT;

    /**
     * The default value of the '{@link #getReviewerName() <em>Reviewer Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getReviewerName()
     * @generated
     * @ordered
     */
    protected static final String REVIEWER_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getReviewerName() <em>Reviewer Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getReviewerName()
     * @generated
     * @ordered
     */
    protected String reviewerName = REVIEWER_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getReviewDate() <em>Review Date</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getReviewDate()
     * @generated
     * @ordered
     */
    protected static final Date REVIEW_DATE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getReviewDate() <em>Review Date</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getReviewDate()
     * @generated
     * @ordered
     */
    protected Date reviewDate = REVIEW_DATE_EDEFAULT;

    /**
     * The cached value of the '{@link #getMultiProtectionProperty() <em>Multi Protection Property</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMultiProtectionProperty()
     * @generated
     * @ordered
     */
    protected MultiProtectionProperty multiProtectionProperty;

    /**
     * Helper class to compare two map entries by their integer key.
     */
    public class MapEntryCompare implements Comparator<Map.Entry<Integer, AbstractBlock>>
    {
        @Override
        public int compare(Map.Entry<Integer, AbstractBlock> o1, Map.Entry<Integer, AbstractBlock> o2)
        {
            return o1.getKey().compareTo(o2.getKey());
        }
    }

    /**
     * Cached connections, keyed by the interface name (address).
     * The value is a list of connection.
     */
    private Map<String, EList<Connection>> _rightInterfaceConnections = null;
    private Map<String, EList<Connection>> _leftInterfaceConnections = null;

    /**
     * Caches for the interface lookup by address
     */
    private Map<String, InputInterface> _inputCache = null;
    private Map<String, OutputInterface> _outputCache = null;

    private Project _project = null; // used for powerflow pages

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected PageImpl()
    {
        super();
    }

    /**
     * Dirty the cached structures.
     */
    @Override
    public void dirtyCache()
    {
        // Dirty the cache
        _inputCache = null;
        _outputCache = null;

        // Clear the cached connections
        _rightInterfaceConnections = null;
        _leftInterfaceConnections = null;
    }

    /**
     * A change of the page's connections or blocks dirties the cached structures, also when the
     * change does not go through addConnection or removeConnection (the diagram's connection
     * commands add to the list), so the lookups by address see it.
     * @generated NOT
     */
    @Override
    public void eNotify(Notification notification)
    {
        switch (notification.getFeatureID(Page.class))
        {
            case PmultiPackage.PAGE__CONNECTIONS:
            case PmultiPackage.PAGE__BLOCK_POSITION_MAP:
            case PmultiPackage.PAGE__INPUT_MAP:
            case PmultiPackage.PAGE__OUTPUT_MAP:
                dirtyCache();
                break;
            default:
                break;
        }
        super.eNotify(notification);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return PmultiPackage.Literals.PAGE;
    }

    /**
     * @param pAddress
     *            is the address of the input.
     * @return input for the specified addresses or null if not found.
     */
    @Override
    public InputInterface findInput(String pAddress)
    {
        if (_inputCache == null)
        {
            _inputCache = new HashMap<String, InputInterface>();

            for (AbstractBlock ab : getBlocks())
            {
                if ((ab instanceof InputMulti) || (ab instanceof OutputMulti))
                {
                    if (ab instanceof OutputMulti)
                    {
                        if(ab.getName() != null)
                        {
                            for (InputInterface in : ab.getInputInterfaces())
                            {
                                _inputCache.put(in.getName(), in);
                            }
                        }
                    }
                }
                else
                {
                    // Add the inputs of a normal block.
                    if(ab.getName() != null)
                    {
                        for (InputInterface in : ab.getInputInterfaces())
                        {
                            _inputCache.put(ab.getName() + "." + in.getName(), in); //$NON-NLS-1$
                        }
                    }
                }
            }
        }

        return _inputCache.get(pAddress);
    }

    /**
     * @param pAddress
     *            is the address of the output.
     * @return return output for the specified addresses or null if not found.
     */
    @Override
    public OutputInterface findOutput(String pAddress)
    {
        if (_outputCache == null)
        {
            _outputCache = new HashMap<String, OutputInterface>();

            for (AbstractBlock ab : getBlocks())
            {
                if ((ab instanceof InputMulti) || (ab instanceof OutputMulti))
                {
                    if (ab instanceof InputMulti)
                    {
                        if(ab.getName() != null)
                        {
                            for (OutputInterface out : ab.getOutputInterfaces())
                            {
                                _outputCache.put(out.getName(), out);
                            }
                        }
                    }
                }
                else
                {
                    if(ab.getName() != null)
                    {
                        // Add the outputs of a normal block.
                        for (OutputInterface out : ab.getOutputInterfaces())
                        {
                            _outputCache.put(ab.getName() + "." + out.getName(), out); //$NON-NLS-1$
                        }
                    }
                }
            }
        }

        return _outputCache.get(pAddress);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int getRows()
    {
        return rows;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setRows(int newRows)
    {
        int oldRows = rows;
        rows = newRows;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldRows, rows));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int getColumns()
    {
        return columns;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setColumns(int newColumns)
    {
        int oldColumns = columns;
        columns = newColumns;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldColumns, columns));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public double getZoom()
    {
        return zoom;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setZoom(double newZoom)
    {
        double oldZoom = zoom;
        zoom = newZoom;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldZoom, zoom));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int getWidthBetweenColumns()
    {
        return widthBetweenColumns;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setWidthBetweenColumns(int newWidthBetweenColumns)
    {
        int oldWidthBetweenColumns = widthBetweenColumns;
        widthBetweenColumns = newWidthBetweenColumns;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldWidthBetweenColumns, widthBetweenColumns));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ComponentBlockType getCbType()
    {
        if (cbType != null && cbType.eIsProxy())
        {
            InternalEObject oldCbType = (InternalEObject)cbType;
            cbType = (ComponentBlockType)eResolveProxy(oldCbType);
            if (cbType != oldCbType)
            {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 15, oldCbType, cbType));
            }
        }
        return cbType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ComponentBlockType basicGetCbType()
    {
        return cbType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setCbType(ComponentBlockType newCbType)
    {
        ComponentBlockType oldCbType = cbType;
        cbType = newCbType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldCbType, cbType));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EList<FunctionBlockContainer> getFunctionBlockContainers()
    {
        if (functionBlockContainers == null)
        {
            functionBlockContainers = new EObjectEList<FunctionBlockContainer>(FunctionBlockContainer.class, this, 16);
        }
        return functionBlockContainers;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EList<InputContainer> getInputContainers()
    {
        if (inputContainers == null)
        {
            inputContainers = new EObjectEList<InputContainer>(InputContainer.class, this, 17);
        }
        return inputContainers;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EList<OutputContainer> getOutputContainers()
    {
        if (outputContainers == null)
        {
            outputContainers = new EObjectEList<OutputContainer>(OutputContainer.class, this, 18);
        }
        return outputContainers;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EList<Connection> getConnections()
    {
        if (connections == null)
        {
            connections = new EObjectContainmentWithInverseEList<Connection>(Connection.class, this, 19, 4);
        }
        return connections;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public boolean isTopPage()
    {
        boolean isTop = false;
        if (getCbType() == null)
        {
            isTop = true;
        }
        return isTop;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public PageDefinition getPageDefinition()
    {
        return (PageDefinition) this.eContainer();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public EList<PBaseObject> getChildren()
    {
        EList<PBaseObject> list = new BasicEList<PBaseObject>();
        list.addAll(getBlocks());
        return list;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 11:
                return getRows();
            case 12:
                return getColumns();
            case 13:
                return getZoom();
            case 14:
                return getWidthBetweenColumns();
            case 15:
                if (resolve) return getCbType();
                return basicGetCbType();
            case 16:
                return getFunctionBlockContainers();
            case 17:
                return getInputContainers();
            case 18:
                return getOutputContainers();
            case 19:
                return getConnections();
            case 20:
                if (coreType) return getBlockPositionMap();
                else return getBlockPositionMap().map();
            case 21:
                if (coreType) return getInputMap();
                else return getInputMap().map();
            case 22:
                if (coreType) return getOutputMap();
                else return getOutputMap().map();
            case 23:
                return isIspregraduatededitor();
            case 24:
                return getReviewerName();
            case 25:
                return getReviewDate();
            case 26:
                return getMultiProtectionProperty();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 11:
                setRows((Integer)newValue);
                return;
            case 12:
                setColumns((Integer)newValue);
                return;
            case 13:
                setZoom((Double)newValue);
                return;
            case 14:
                setWidthBetweenColumns((Integer)newValue);
                return;
            case 15:
                setCbType((ComponentBlockType)newValue);
                return;
            case 16:
                getFunctionBlockContainers().clear();
                getFunctionBlockContainers().addAll((Collection<? extends FunctionBlockContainer>)newValue);
                return;
            case 17:
                getInputContainers().clear();
                getInputContainers().addAll((Collection<? extends InputContainer>)newValue);
                return;
            case 18:
                getOutputContainers().clear();
                getOutputContainers().addAll((Collection<? extends OutputContainer>)newValue);
                return;
            case 19:
                getConnections().clear();
                getConnections().addAll((Collection<? extends Connection>)newValue);
                return;
            case 20:
                ((EStructuralFeature.Setting)getBlockPositionMap()).set(newValue);
                return;
            case 21:
                ((EStructuralFeature.Setting)getInputMap()).set(newValue);
                return;
            case 22:
                ((EStructuralFeature.Setting)getOutputMap()).set(newValue);
                return;
            case 23:
                setIspregraduatededitor((Boolean)newValue);
                return;
            case 24:
                setReviewerName((String)newValue);
                return;
            case 25:
                setReviewDate((Date)newValue);
                return;
            case 26:
                setMultiProtectionProperty((MultiProtectionProperty)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 11:
                setRows(ROWS_EDEFAULT);
                return;
            case 12:
                setColumns(COLUMNS_EDEFAULT);
                return;
            case 13:
                setZoom(ZOOM_EDEFAULT);
                return;
            case 14:
                setWidthBetweenColumns(WIDTH_BETWEEN_COLUMNS_EDEFAULT);
                return;
            case 15:
                setCbType((ComponentBlockType)null);
                return;
            case 16:
                getFunctionBlockContainers().clear();
                return;
            case 17:
                getInputContainers().clear();
                return;
            case 18:
                getOutputContainers().clear();
                return;
            case 19:
                getConnections().clear();
                return;
            case 20:
                getBlockPositionMap().clear();
                return;
            case 21:
                getInputMap().clear();
                return;
            case 22:
                getOutputMap().clear();
                return;
            case 23:
                setIspregraduatededitor(ISPREGRADUATEDEDITOR_EDEFAULT);
                return;
            case 24:
                setReviewerName(REVIEWER_NAME_EDEFAULT);
                return;
            case 25:
                setReviewDate(REVIEW_DATE_EDEFAULT);
                return;
            case 26:
                setMultiProtectionProperty((MultiProtectionProperty)null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 11:
                return rows != ROWS_EDEFAULT;
            case 12:
                return columns != COLUMNS_EDEFAULT;
            case 13:
                return zoom != ZOOM_EDEFAULT;
            case 14:
                return widthBetweenColumns != WIDTH_BETWEEN_COLUMNS_EDEFAULT;
            case 15:
                return cbType != null;
            case 16:
                return functionBlockContainers != null && !functionBlockContainers.isEmpty();
            case 17:
                return inputContainers != null && !inputContainers.isEmpty();
            case 18:
                return outputContainers != null && !outputContainers.isEmpty();
            case 19:
                return connections != null && !connections.isEmpty();
            case 20:
                return blockPositionMap != null && !blockPositionMap.isEmpty();
            case 21:
                return inputMap != null && !inputMap.isEmpty();
            case 22:
                return outputMap != null && !outputMap.isEmpty();
            case 23:
                return ispregraduatededitor != ISPREGRADUATEDEDITOR_EDEFAULT;
            case 24:
                return REVIEWER_NAME_EDEFAULT == null ? reviewerName != null : !REVIEWER_NAME_EDEFAULT.equals(reviewerName);
            case 25:
                return REVIEW_DATE_EDEFAULT == null ? reviewDate != null : !REVIEW_DATE_EDEFAULT.equals(reviewDate);
            case 26:
                return multiProtectionProperty != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString()
    {
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (rows: ");
        result.append(rows);
        result.append(", columns: ");
        result.append(columns);
        result.append(", zoom: ");
        result.append(zoom);
        result.append(", widthBetweenColumns: ");
        result.append(widthBetweenColumns);
        result.append(", ispregraduatededitor: ");
        result.append(ispregraduatededitor);
        result.append(", reviewerName: ");
        result.append(reviewerName);
        result.append(", reviewDate: ");
        result.append(reviewDate);
        result.append(')');
        return result.toString();
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.model.PVersionObject#getParent()
     */
    @Override
    public PBaseObject getParent()
    {
        return MultiModelUtils.getPageDefinitionFromPageObject(this);
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getBlocks()
     */
    @Override
    public EList<AbstractBlock> getBlocks()
    {
        EList<AbstractBlock> children = new BasicEList<AbstractBlock>();
        children.addAll(getBlockPositionMap().values());
        children.addAll(getInputMap().values());
        children.addAll(getOutputMap().values());
        return children;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getBlockContainer(com.dravera.pas.pmulti.pmultiModel.GridPosition)
     */
    @Override
    public FunctionBlockContainer getBlockContainer(GridPosition gp)
    {
        GridPosition tmpGP;
        for (FunctionBlockContainer container: getFunctionBlockContainers())
        {
            tmpGP = container.getGridPosition();
            if (tmpGP.getX() == gp.getX() && tmpGP.getY() == gp.getY())
                return container;
        }

      return null;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case 19:
                return ((InternalEList<?>)getConnections()).basicRemove(otherEnd, msgs);
            case 20:
                return ((InternalEList<?>)getBlockPositionMap()).basicRemove(otherEnd, msgs);
            case 21:
                return ((InternalEList<?>)getInputMap()).basicRemove(otherEnd, msgs);
            case 22:
                return ((InternalEList<?>)getOutputMap()).basicRemove(otherEnd, msgs);
            case 26:
                return basicSetMultiProtectionProperty(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getInstanceTree()
     */
    @Override
    public Object getInstanceTree()
    {
        //create new root node
        MultiInstanceTreeNode parent = new MultiInstanceTreeNode();

        for (AbstractBlock block : getBlocks())
        {
            if(!(block instanceof AbstractLadderBlock))
            {
                IPlatformInstanceTreeNode instanceTree = (IPlatformInstanceTreeNode)block.getInstanceTree();
                if(instanceTree != null)
                {
                    parent.addChild(instanceTree);
                }
            }
        }

        return parent;
    }

    @Override
    public EObject getInstanceTree_2(boolean expandArrays)
    {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#addBlock(com.dravera.pas.pmulti.pmultiModel.GridPosition, com.dravera.pas.pmulti.pmultiModel.AbstractBlock)
     */
    @Override
    public void addBlock(GridPosition position, AbstractBlock block) throws Exception
    {
        if (getBlock(position) != null)
        {
            throw new Exception("Grid position " + position.getString() + " is in use.\n"
                            + " Current Block:" + getBlock(position).getDisplayName() + "\n"
                            + " New Block:" + block.getDisplayName());
        }
        getBlockPositionMap().put(position.getString(), block);
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getBlock(com.dravera.pas.pmulti.pmultiModel.GridPosition)
     */
    @Override
    public AbstractBlock getBlock(GridPosition position)
    {
        return getBlockPositionMap().get(position.getString());
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#removeBlock(com.dravera.pas.pmulti.pmultiModel.AbstractBlock)
     */
    @Override
    public void removeBlock(AbstractBlock block)
    {
        if (block instanceof InputMulti)
        {
            Map.Entry<Integer, AbstractBlock> entryToDelete = null;
            for (Map.Entry<Integer, AbstractBlock> entryElement: getInputMap().entrySet())
            {
                if (entryElement.getValue() == block)
                {
                    entryToDelete = entryElement;
                    break;
                }
            }
            getInputMap().remove(entryToDelete);
        }
        else if (block instanceof OutputMulti)
        {
            Map.Entry<Integer, AbstractBlock> entryToDelete = null;
            for (Map.Entry<Integer, AbstractBlock> entryElement: getOutputMap().entrySet())
            {
                if (entryElement.getValue() == block)
                {
                    entryToDelete = entryElement;
                    break;
                }
            }
            getOutputMap().remove(entryToDelete);
        }
        else if (getBlockPositionMap().containsValue(block))
        {
            Map.Entry<String, AbstractBlock> entryToDelete = null;
            for (Map.Entry<String, AbstractBlock> entryElement: getBlockPositionMap().entrySet())
            {
                if (entryElement.getValue() == block)
                {
                    entryToDelete = entryElement;
                    break;
                }
            }
            getBlockPositionMap().remove(entryToDelete);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#removeBlock(com.dravera.pas.pmulti.pmultiModel.GridPosition)
     */
    @Override
    public void removeBlock(GridPosition gridPosition)
    {
        // the map is keyed by the string form of the grid position
        getBlockPositionMap().removeKey(gridPosition == null ? null : gridPosition.getString());
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getFunctionBlocks()
     */
    @Override
    public EList<AbstractBlock> getFunctionBlocks()
    {
        EList<AbstractBlock> blockList = new BasicEList<AbstractBlock>();
        for (AbstractBlock abBlk : getBlockPositionMap().values())
        {
            if (!(abBlk instanceof AbstractLadderBlock))
                blockList.add(abBlk);
        }
        return blockList;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#moveBlock(com.dravera.pas.pmulti.pmultiModel.AbstractBlock, com.dravera.pas.pmulti.pmultiModel.GridPosition)
     */
    @Override
    public void moveBlock(AbstractBlock block, GridPosition newPosition)
    {
        GridPosition oldPosition = getGridPositionForBlock(block);
        removeBlock(block);
        try
        {
            addBlock(newPosition, block);
        }
        catch (Exception e)
        {
            if (oldPosition != null)
            {
                getBlockPositionMap().put(oldPosition.getString(), block);
            }
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getBlockContainerByBlock(com.dravera.pas.pmulti.pmultiModel.AbstractBlock)
     */
    @Override
    public FunctionBlockContainer getBlockContainerByBlock(AbstractBlock block)
    {
        FunctionBlockContainer cont = null;
        if (getBlockPositionMap().containsValue(block))
        {
            for (Map.Entry<String, AbstractBlock> entryElement: getBlockPositionMap().entrySet())
            {
                if (entryElement.getValue() == block)
                {
                    GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
                    gp.setPostion(entryElement.getKey());
                    cont = getBlockContainer(gp);
                    break;
                }
            }
        }
        return cont;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getGridPositionForBlock(com.dravera.pas.pmulti.pmultiModel.AbstractBlock)
     */
    @Override
    public GridPosition getGridPositionForBlock(AbstractBlock block)
    {
        GridPosition gp = null;
        if (getBlockPositionMap().containsValue(block))
        {
            for (Map.Entry<String, AbstractBlock> entryElement: getBlockPositionMap().entrySet())
            {
                if (entryElement.getValue() == block)
                {
                    gp = PmultiFactory.eINSTANCE.createGridPosition();
                    gp.setPostion(entryElement.getKey());
                    break;
                }
            }
        }
        return gp;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getGridPositionForInterface(com.dravera.pas.pmulti.pmultiModel.BlockInterface)
     */
    @Override
    public GridPosition getGridPositionForInterface(BlockInterface blockinterface)
    {
        AbstractBlock block = blockinterface.getBlock();
        GridPosition gp = null;

        if (block instanceof AbstractLadderBlock)
        {
            EMap<Integer, AbstractBlock> map = block instanceof InputMulti ? getInputMap() : getOutputMap();

            int x = block instanceof InputMulti ? 0 : getColumns() + 1;
            int y = getLadderYPos(block, map);
            gp = PmultiFactory.eINSTANCE.createGridPosition();
            gp.setX(x);
            gp.setY(y);
        }
        else
        {
            gp = calculateGridPositionOfInterfaceOnBlock(block, blockinterface, getGridPositionForBlock(block));
        }

        return gp;
    }

    private int getLadderYPos(AbstractBlock block,EMap<Integer, AbstractBlock> map)
    {
        int y = 0;
        for (Iterator iterator = map.iterator(); iterator.hasNext();)
        {
            Map.Entry<Integer, AbstractBlock> entry = (Map.Entry<Integer, AbstractBlock>) iterator.next();
            if (entry.getValue() == block)
            {
                y = entry.getKey();
            }
        }

        return y;
    }

    private GridPosition calculateGridPositionOfInterfaceOnBlock(AbstractBlock block,
                                                                 BlockInterface blockIFace,
                                                                 GridPosition gridpos)
    {
        int i = 0;
        if (blockIFace instanceof InputInterface)
        {
            for (InputInterface inputInterface : block.getVisibleInputInterfaces())
            {
                if (inputInterface.getName().equalsIgnoreCase(blockIFace.getName()))
                {
                    break;
                }
                ++i;
            }
        }
        else
        {
            for (OutputInterface outputInterface : block.getVisibleOutputInterfaces())
            {
                if (outputInterface.getName().equalsIgnoreCase(blockIFace.getName()))
                {
                    break;
                }
                ++i;
            }
        }

        GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
        gp.setX(gridpos.getX());
        gp.setY(gridpos.getY() + i);

        return gp;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getInputBlocks()
     */
    @Override
    public EList<InputMulti> getInputBlocks()
    {
        EList<InputMulti> blockList = new BasicEList<InputMulti>();

        // Transfer the map to a list
        List<Map.Entry<Integer, AbstractBlock>> mapEntryList = new LinkedList<Map.Entry<Integer, AbstractBlock>>(getInputMap().entrySet());

        // Sort the list according to the key values.
        Collections.sort(mapEntryList, new MapEntryCompare());

        for (Map.Entry<Integer, AbstractBlock> entry : mapEntryList)
        {
            if (entry.getValue() instanceof InputMulti)
            {
                blockList.add((InputMulti) entry.getValue());
            }
        }

        return blockList;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getOutputBlocks()
     */
    @Override
    public EList<OutputMulti> getOutputBlocks()
    {
        EList<OutputMulti> blockList = new BasicEList<OutputMulti>();
        // Transfer the map to a list
        List<Map.Entry<Integer, AbstractBlock>> mapEntryList = new LinkedList<Map.Entry<Integer, AbstractBlock>>(getOutputMap().entrySet());
        // Sort the list according to the key values.
        Collections.sort(mapEntryList, new MapEntryCompare());

        for (Map.Entry<Integer, AbstractBlock> entry : mapEntryList)
        {
            if (entry.getValue() instanceof OutputMulti)
            {
                blockList.add((OutputMulti) entry.getValue());
            }
        }

        return blockList;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#addInput(int, com.dravera.pas.pmulti.pmultiModel.AbstractBlock)
     */
    @Override
    public void addInput(int row, AbstractBlock block) throws Exception
    {
        if (getInput(row) != null)
        {
            throw new Exception("Row " + row + " is in use.\n"
                            + " Current Block:" + getInput(row).getDisplayName() + "\n"
                            + " New Block:" + block.getDisplayName());
        }
        else
        {
            getInputMap().put(row, block);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#addOutput(int, com.dravera.pas.pmulti.pmultiModel.AbstractBlock)
     */
    @Override
    public void addOutput(int row, AbstractBlock block) throws Exception
    {
        if (getOutput(row) != null)
        {
            throw new Exception("Row " + row + " is in use.\n"
                            + " Current Block:" + getOutput(row).getDisplayName() + "\n"
                            + " New Block:" + block.getDisplayName());
        }
        else
        {
            getOutputMap().put(row, block);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getInputContainer(int)
     */
    @Override
    public InputContainer getInputContainer(int row)
    {
        InputContainer returnCont = null;

        for (InputContainer inCont : getInputContainers())
        {
            if (inCont.getRow() == row)
            {
                returnCont = inCont;
                break;
            }
        }

        return returnCont;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getOutputContainer(int)
     */
    @Override
    public OutputContainer getOutputContainer(int row)
    {
        OutputContainer returnCont = null;

        for (OutputContainer outCont : getOutputContainers())
        {
            if (outCont.getRow() == row)
            {
                returnCont = outCont;
                break;
            }
        }

        return returnCont;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getInput(int)
     */
    @Override
    public AbstractBlock getInput(int row)
    {
        return getInputMap().get((Object) Integer.valueOf(row));
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getOutput(int)
     */
    @Override
    public AbstractBlock getOutput(int row)
    {
        return getOutputMap().get((Object) Integer.valueOf(row));
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#removeInput(int)
     */
    @Override
    public void removeInput(int row)
    {
        Map.Entry<Integer, AbstractBlock> entryToDelete = null;
        Integer rowObj = row;
        if (getInputMap().containsKey(rowObj))
        {
            for (Map.Entry<Integer, AbstractBlock> entryElement: getInputMap().entrySet())
            {
                if (rowObj.equals(entryElement.getKey()))
                {
                    entryToDelete = entryElement;
                    break;
                }
            }
            getInputMap().remove(entryToDelete);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#removeOutput(int)
     */
    @Override
    public void removeOutput(int row)
    {
        Map.Entry<Integer, AbstractBlock> entryToDelete = null;
        Integer rowObj = row;
        if (getOutputMap().containsKey(rowObj))
        {
            for (Map.Entry<Integer, AbstractBlock> entryElement: getOutputMap().entrySet())
            {
                if (rowObj.equals(entryElement.getKey()))
                {
                    entryToDelete = entryElement;
                    break;
                }
            }
            getOutputMap().remove(entryToDelete);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getContainerByBlock(com.dravera.pas.pmulti.pmultiModel.AbstractBlock)
     */
    @Override
    public AbstractContainer getContainerByBlock(AbstractBlock block)
    {
        AbstractContainer cont = null;
        if (block instanceof InputMulti)
        {
            if (getInputMap().containsValue(block))
            {
                for (Map.Entry<Integer, AbstractBlock> entryElement: getInputMap().entrySet())
                {
                    if (entryElement.getValue() == block)
                    {
                        cont = getInputContainer(entryElement.getKey());
                        break;
                    }
                }
            }
        }
        else if (block instanceof OutputMulti)
        {
            if (getOutputMap().containsValue(block))
            {
                for (Map.Entry<Integer, AbstractBlock> entryElement: getOutputMap().entrySet())
                {
                    if (entryElement.getValue() == block)
                    {
                        cont = getOutputContainer(entryElement.getKey());
                        break;
                    }
                }
            }
        }
        else
        {
            cont = getBlockContainerByBlock(block);
        }

        return cont;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#moveLadderBlock(com.dravera.pas.pmulti.pmultiModel.AbstractBlock, int)
     */
    @Override
    public void moveLadderBlock(AbstractBlock block, int newRow)
    {
        boolean isInput = true;
        if (block instanceof OutputMulti)
        {
            isInput = false;
        }

        EMap<Integer, AbstractBlock> map = isInput ? getInputMap() : getOutputMap();
        Integer oldRow = map.containsValue(block) ? Integer.valueOf(getLadderYPos(block, map)) : null;
        removeBlock(block);
        try
        {
            if (isInput)
            {
                addInput(newRow, block);
            }
            else
            {
                addOutput(newRow, block);
            }
        }
        catch (Exception e)
        {
            if (oldRow != null && !map.containsValue(block))
            {
                map.put(oldRow, block);
            }
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getBlockAboveBlock(com.dravera.pas.pmulti.pmultiModel.AbstractBlock)
     */
    @Override
    public AbstractBlock getBlockAboveBlock(AbstractBlock block)
    {
        AbstractBlock blockAbove = null;
        GridPosition gp = getGridPositionForBlock(block);
        int row = gp.getY() - 1;
        if (row >= 0)
        {
            gp.setY(row);
            blockAbove = getBlock(gp);
        }

        return blockAbove;
    }

    /**
     * @generated NOT
     */
    @Override
    public void setPowerflowPage(Project project)
    {
        this._project = project;
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case 19:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getConnections()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * @return if this page is made for powerflow.
     */
    @Override
    public boolean isPowerflowPage()
    {
        boolean flag = false;

        if (this._project != null)
        {
            flag = true;
        }

        return flag;
    }

    /**
     * @param conn
     * @generated NOT
     */
    @Override
    public void addConnection(Connection conn)
    {
        getConnections().add(conn);
        dirtyCache();
    }

    /**
     * Not supported.
     * @param blockInterface
     */
    @Override
    public EList<Connection> getConnectionsForInterface(BlockInterface blockInterface)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Create the internal connection caches
     */
    private void initialConnectionCache()
    {
        if (_leftInterfaceConnections == null || _rightInterfaceConnections == null)
        {
            _leftInterfaceConnections = new HashMap<String, EList<Connection>>();
            _rightInterfaceConnections = new HashMap<String, EList<Connection>>();

            for (Connection connection : this.getConnections())
            {
                EList<Connection> connections;

                // initial left connections as map
                connections = _leftInterfaceConnections.get(connection.getLeft());

                if (connections == null)
                {
                    connections = new BasicInternalEList<Connection>(Connection.class);
                    _leftInterfaceConnections.put(connection.getLeft(), connections);
                }
                connections.add(connection);

                // initial right connections as map
                connections = _rightInterfaceConnections.get(connection.getRight());

                if (connections == null)
                {
                    connections = new BasicInternalEList<Connection>(Connection.class);
                    _rightInterfaceConnections.put(connection.getRight(), connections);
                }
                connections.add(connection);
            }
        }
    }

    /**
     * @param pInput
     *            true for input and false for output.
     * @param pAddress
     *            is the address that a connections is looked for.
     * @return connection list for the specified address.
     */
    @Override
    public EList<Connection> getConnectionsForInterface(String pAddress, boolean pInput)
    {
        EList<Connection> connections = null;

        initialConnectionCache();

        if (pInput)
        {
            connections = _rightInterfaceConnections.get(pAddress);
        }
        else
        {
            connections = _leftInterfaceConnections.get(pAddress);
        }

        if (connections == null)
        {
            connections = new BasicInternalEList<Connection>(Connection.class);
        }

        return connections;
    }

    /**
     * @param conn
     * @generated NOT
     */
    @Override
    public void removeConnection(Connection conn)
    {
        AbstractBlock inputBlock;
        AbstractBlock outputBlock;

        EList<AbstractBlock> blocks = getBlocks();
        // find the input/output interface block and dirty
        String blockToFind = (conn.getRight().split("\\."))[0];
        inputBlock = dirtyConnectedBlock(blocks, blockToFind);
        blockToFind = (conn.getLeft().split("\\."))[0];
        outputBlock = dirtyConnectedBlock(blocks, blockToFind);

        // remove connection
        getConnections().remove(conn);

        // clear cache
        dirtyCache();

        PageUtils.updateBlockInterfaceAnyType(inputBlock, outputBlock);
    }

    /**
     * Not supported.
     */
    @Override
    public void refreshConnectionMap()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Find the named block and set its dirty flags
     * @param blocks
     * @param blockToFind
     * @return the found block or null
     */
    private AbstractBlock dirtyConnectedBlock(EList<AbstractBlock> blocks, String blockToFind)
    {
        AbstractBlock block = null;

        for (AbstractBlock ab : blocks)
        {

            if (!(ab instanceof InputMulti) && !(ab instanceof OutputMulti))
            {
                if(ab.getName() != null)
                {
                    if (ab.getName().equals(blockToFind))
                    {
                        ab.setDirtyFlags();
                        block = ab;
                        break;
                    }
                }
            }
        }

        return block;
    }

    /**
     * @param conns
     * @generated NOT
     */
    @Override
    public void removeConnections(List<Connection> conns)
    {
        for (Connection conn : conns)
        {
            removeConnection(conn);
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EMap<String, AbstractBlock> getBlockPositionMap()
    {
        if (blockPositionMap == null)
        {
            blockPositionMap = new EcoreEMap<String,AbstractBlock>(PmultiPackage.Literals.STRING_TO_ABSTRACT_BLOCK_MAP, StringToAbstractBlockMapImpl.class, this, 20);
        }
        return blockPositionMap;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EMap<Integer, AbstractBlock> getInputMap()
    {
        if (inputMap == null)
        {
            inputMap = new EcoreEMap<Integer,AbstractBlock>(PmultiPackage.Literals.EINTEGER_TO_ABSTRACT_BLOCK_MAP, EIntegerToAbstractBlockMapImpl.class, this, 21);
        }
        return inputMap;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EMap<Integer, AbstractBlock> getOutputMap()
    {
        if (outputMap == null)
        {
            outputMap = new EcoreEMap<Integer,AbstractBlock>(PmultiPackage.Literals.EINTEGER_TO_ABSTRACT_BLOCK_MAP, EIntegerToAbstractBlockMapImpl.class, this, 22);
        }
        return outputMap;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isIspregraduatededitor()
    {
        return ispregraduatededitor;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setIspregraduatededitor(boolean newIspregraduatededitor)
    {
        boolean oldIspregraduatededitor = ispregraduatededitor;
        ispregraduatededitor = newIspregraduatededitor;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 23, oldIspregraduatededitor, ispregraduatededitor));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getReviewerName()
    {
        return reviewerName;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setReviewerName(String newReviewerName)
    {
        String oldReviewerName = reviewerName;
        reviewerName = newReviewerName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 24, oldReviewerName, reviewerName));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Date getReviewDate()
    {
        return reviewDate;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setReviewDate(Date newReviewDate)
    {
        Date oldReviewDate = reviewDate;
        reviewDate = newReviewDate;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 25, oldReviewDate, reviewDate));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public MultiProtectionProperty getMultiProtectionProperty()
    {
        return multiProtectionProperty;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetMultiProtectionProperty(MultiProtectionProperty newMultiProtectionProperty, NotificationChain msgs)
    {
        MultiProtectionProperty oldMultiProtectionProperty = multiProtectionProperty;
        multiProtectionProperty = newMultiProtectionProperty;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 26, oldMultiProtectionProperty, newMultiProtectionProperty);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setMultiProtectionProperty(MultiProtectionProperty newMultiProtectionProperty)
    {
        if (newMultiProtectionProperty != multiProtectionProperty)
        {
            NotificationChain msgs = null;
            if (multiProtectionProperty != null)
                msgs = ((InternalEObject)multiProtectionProperty).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 26, null, msgs);
            if (newMultiProtectionProperty != null)
                msgs = ((InternalEObject)newMultiProtectionProperty).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 26, null, msgs);
            msgs = basicSetMultiProtectionProperty(newMultiProtectionProperty, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 26, newMultiProtectionProperty, newMultiProtectionProperty));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public Project getProject()
    {
        Project proj = super.getProject();

        if(proj == null)
        {
            proj = _project;
        }
        return proj;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getNumberOfVariables()
     */
    @Override
    public int getNumberOfVariables()
    {
        int numberOfVars = 0;

        // add the input and output descriptors of the blocks
        for (AbstractBlock ab : getBlockPositionMap().values())
        {
            numberOfVars += ab.getVisibleInputDescriptors().size();
            numberOfVars += ab.getVisibleOutputDescriptors().size();
        }

        // add the ladder outputs
        numberOfVars += getOutputMap().size();

        // add the ladder inputs
        numberOfVars += getInputMap().size();

        return numberOfVars;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.pmulti.pmultiModel.Page#getNumberOfBlocks()
     */
    @Override
    public int getNumberOfBlocks()
    {
        return getBlockPositionMap().size();
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.model.PBaseObjectImpl#getHierarchyPath()
     */
    @Override
    public String getHierarchyPath()
    {
       String path = getPageDefinition().getHierarchyPath();

       if(this.isTopPage())
       {
           path = path + File.separator + getName();
       }

       return path;
    }

} //PageImpl
