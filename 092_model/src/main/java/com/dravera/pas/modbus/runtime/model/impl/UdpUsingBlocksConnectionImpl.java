package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.TimingValues;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class UdpUsingBlocksConnectionImpl extends PObjectImpl implements UdpUsingBlocksConnection {
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getConnectionID() <em>Connection ID</em>}' attribute.
     * 
     * @see #getConnectionID()
     * @generated
     * @ordered
     */
    protected static final int CONNECTION_ID_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getConnectionID() <em>Connection ID</em>}' attribute.
     * 
     * @see #getConnectionID()
     * @generated
     * @ordered
     */
    protected int connectionID = CONNECTION_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getTaskID() <em>Task ID</em>}' attribute.
     * 
     * @see #getTaskID()
     * @generated
     * @ordered
     */
    protected static final int TASK_ID_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getTaskID() <em>Task ID</em>}' attribute.
     * 
     * @see #getTaskID()
     * @generated
     * @ordered
     */
    protected int taskID = TASK_ID_EDEFAULT;

    /**
     * The default value of the '{@link #isFsResource() <em>Fs Resource</em>}' attribute.
     * 
     * @see #isFsResource()
     * @generated
     * @ordered
     */
    protected static final boolean FS_RESOURCE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isFsResource() <em>Fs Resource</em>}' attribute.
     * 
     * @see #isFsResource()
     * @generated
     * @ordered
     */
    protected boolean fsResource = FS_RESOURCE_EDEFAULT;

    /**
     * The default value of the '{@link #getTaskName() <em>Task Name</em>}' attribute.
     * 
     * @see #getTaskName()
     * @generated
     * @ordered
     */
    protected static final String TASK_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTaskName() <em>Task Name</em>}' attribute.
     * 
     * @see #getTaskName()
     * @generated
     * @ordered
     */
    protected String taskName = TASK_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getTimingValues() <em>Timing Values</em>}' containment reference.
     * 
     * @see #getTimingValues()
     * @generated
     * @ordered
     */
    protected TimingValues timingValues;

    /**
     * The default value of the '{@link #getBufferSendSize() <em>Buffer Send Size</em>}' attribute.
     * 
     * @see #getBufferSendSize()
     * @generated
     * @ordered
     */
    protected static final int BUFFER_SEND_SIZE_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getBufferSendSize() <em>Buffer Send Size</em>}' attribute.
     * 
     * @see #getBufferSendSize()
     * @generated
     * @ordered
     */
    protected int bufferSendSize = BUFFER_SEND_SIZE_EDEFAULT;

    /**
     * The default value of the '{@link #getBufferReceiveSize() <em>Buffer Receive Size</em>}' attribute.
     * 
     * @see #getBufferReceiveSize()
     * @generated
     * @ordered
     */
    protected static final int BUFFER_RECEIVE_SIZE_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getBufferReceiveSize() <em>Buffer Receive Size</em>}' attribute.
     * 
     * @see #getBufferReceiveSize()
     * @generated
     * @ordered
     */
    protected int bufferReceiveSize = BUFFER_RECEIVE_SIZE_EDEFAULT;

    /**
     * The default value of the '{@link #isHasProduction() <em>Has Production</em>}' attribute.
     * 
     * @see #isHasProduction()
     * @generated
     * @ordered
     */
    protected static final boolean HAS_PRODUCTION_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isHasProduction() <em>Has Production</em>}' attribute.
     * 
     * @see #isHasProduction()
     * @generated
     * @ordered
     */
    protected boolean hasProduction = HAS_PRODUCTION_EDEFAULT;

    /**
     * The default value of the '{@link #isHasConsumption() <em>Has Consumption</em>}' attribute.
     * 
     * @see #isHasConsumption()
     * @generated
     * @ordered
     */
    protected static final boolean HAS_CONSUMPTION_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isHasConsumption() <em>Has Consumption</em>}' attribute.
     * 
     * @see #isHasConsumption()
     * @generated
     * @ordered
     */
    protected boolean hasConsumption = HAS_CONSUMPTION_EDEFAULT;

    protected UdpUsingBlocksConnectionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return RuntimePackage.Literals.UDP_USING_BLOCKS_CONNECTION;
    }

    public int getConnectionID() {
        return this.connectionID;
    }

    public void setConnectionID(int newConnectionID) {
        final int oldConnectionID = this.connectionID;
        this.connectionID = newConnectionID;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 6,
                    oldConnectionID, this.connectionID));
        }
    }

    public int getTaskID() {
        return this.taskID;
    }

    public void setTaskID(int newTaskID) {
        final int oldTaskID = this.taskID;
        this.taskID = newTaskID;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 7, oldTaskID, this.taskID));
        }
    }

    public boolean isFsResource() {
        return this.fsResource;
    }

    public void setFsResource(boolean newFsResource) {
        final boolean oldFsResource = this.fsResource;
        this.fsResource = newFsResource;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 8, oldFsResource,
                    this.fsResource));
        }
    }

    public String getTaskName() {
        return this.taskName;
    }

    public void setTaskName(String newTaskName) {
        final String oldTaskName = this.taskName;
        this.taskName = newTaskName;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTaskName,
                    this.taskName));
        }
    }

    public TimingValues getTimingValues() {
        if (this.timingValues == null) {
            this.setTimingValues(RuntimeFactory.eINSTANCE.createTimingValues());
        }
        return this.timingValues;
    }

    public NotificationChain basicSetTimingValues(TimingValues newTimingValues, NotificationChain msgs) {
        final TimingValues oldTimingValues = this.timingValues;
        this.timingValues = newTimingValues;
        if (this.eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    10, oldTimingValues, newTimingValues);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    public void setTimingValues(TimingValues newTimingValues) {
        if (newTimingValues != this.timingValues) {
            NotificationChain msgs = null;
            // 10 is the timingValues feature ID of this class
            if (this.timingValues != null) {
                msgs = ((InternalEObject) this.timingValues).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 10, null, msgs);
            }
            if (newTimingValues != null) {
                msgs = ((InternalEObject) newTimingValues).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10,
                        null, msgs);
            }
            msgs = this.basicSetTimingValues(newTimingValues, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 10, newTimingValues,
                    newTimingValues));
        }
    }

    public int getBufferSendSize() {
        return this.bufferSendSize;
    }

    public void setBufferSendSize(int newBufferSendSize) {
        final int oldBufferSendSize = this.bufferSendSize;
        this.bufferSendSize = newBufferSendSize;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 11, oldBufferSendSize,
                    this.bufferSendSize));
        }
    }

    public int getBufferReceiveSize() {
        return this.bufferReceiveSize;
    }

    public void setBufferReceiveSize(int newBufferReceiveSize) {
        final int oldBufferReceiveSize = this.bufferReceiveSize;
        this.bufferReceiveSize = newBufferReceiveSize;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 12, oldBufferReceiveSize,
                    this.bufferReceiveSize));
        }
    }

    public boolean isHasProduction() {
        return this.hasProduction;
    }

    public void setHasProduction(boolean newHasProduction) {
        final boolean oldHasProduction = this.hasProduction;
        this.hasProduction = newHasProduction;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 13,
                    oldHasProduction, this.hasProduction));
        }
    }

    public boolean isHasConsumption() {
        return this.hasConsumption;
    }

    public void setHasConsumption(boolean newHasConsumption) {
        final boolean oldHasConsumption = this.hasConsumption;
        this.hasConsumption = newHasConsumption;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 14,
                    oldHasConsumption, this.hasConsumption));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 10:
            return this.basicSetTimingValues(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 6:
            return this.getConnectionID();
        case 7:
            return this.getTaskID();
        case 8:
            return this.isFsResource();
        case 9:
            return this.getTaskName();
        case 10:
            return this.getTimingValues();
        case 11:
            return this.getBufferSendSize();
        case 12:
            return this.getBufferReceiveSize();
        case 13:
            return this.isHasProduction();
        case 14:
            return this.isHasConsumption();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 6:
            this.setConnectionID((Integer) newValue);
            return;
        case 7:
            this.setTaskID((Integer) newValue);
            return;
        case 8:
            this.setFsResource((Boolean) newValue);
            return;
        case 9:
            this.setTaskName((String) newValue);
            return;
        case 10:
            this.setTimingValues((TimingValues) newValue);
            return;
        case 11:
            this.setBufferSendSize((Integer) newValue);
            return;
        case 12:
            this.setBufferReceiveSize((Integer) newValue);
            return;
        case 13:
            this.setHasProduction((Boolean) newValue);
            return;
        case 14:
            this.setHasConsumption((Boolean) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 6:
            this.setConnectionID(CONNECTION_ID_EDEFAULT);
            return;
        case 7:
            this.setTaskID(TASK_ID_EDEFAULT);
            return;
        case 8:
            this.setFsResource(FS_RESOURCE_EDEFAULT);
            return;
        case 9:
            this.setTaskName(TASK_NAME_EDEFAULT);
            return;
        case 10:
            this.setTimingValues((TimingValues) null);
            return;
        case 11:
            this.setBufferSendSize(BUFFER_SEND_SIZE_EDEFAULT);
            return;
        case 12:
            this.setBufferReceiveSize(BUFFER_RECEIVE_SIZE_EDEFAULT);
            return;
        case 13:
            this.setHasProduction(HAS_PRODUCTION_EDEFAULT);
            return;
        case 14:
            this.setHasConsumption(HAS_CONSUMPTION_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 6:
            return this.connectionID != CONNECTION_ID_EDEFAULT;
        case 7:
            return this.taskID != TASK_ID_EDEFAULT;
        case 8:
            return this.fsResource != FS_RESOURCE_EDEFAULT;
        case 9:
            return TASK_NAME_EDEFAULT == null ? this.taskName != null : !TASK_NAME_EDEFAULT.equals(this.taskName);
        case 10:
            return this.timingValues != null;
        case 11:
            return this.bufferSendSize != BUFFER_SEND_SIZE_EDEFAULT;
        case 12:
            return this.bufferReceiveSize != BUFFER_RECEIVE_SIZE_EDEFAULT;
        case 13:
            return this.hasProduction != HAS_PRODUCTION_EDEFAULT;
        case 14:
            return this.hasConsumption != HAS_CONSUMPTION_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (this.eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (connectionID: ");
        result.append(this.connectionID);
        result.append(", taskID: ");
        result.append(this.taskID);
        result.append(", fsResource: ");
        result.append(this.fsResource);
        result.append(", taskName: ");
        result.append(this.taskName);
        result.append(", bufferSendSize: ");
        result.append(this.bufferSendSize);
        result.append(", bufferReceiveSize: ");
        result.append(this.bufferReceiveSize);
        result.append(", hasProduction: ");
        result.append(this.hasProduction);
        result.append(", hasConsumption: ");
        result.append(this.hasConsumption);
        result.append(')');
        return result.toString();
    }

} //UdpUsingBlocksConnectionImpl
