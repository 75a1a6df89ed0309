package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.IDeployedTaskResource;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlockConsumption;
import com.dravera.pas.sspbuildsystem.model.impl.ConsumptionImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class UdpUsingBlockConsumptionImpl extends ConsumptionImpl implements UdpUsingBlockConsumption {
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
     * The default value of the '{@link #getNumberOfElements() <em>Number Of Elements</em>}' attribute.
     * 
     * @see #getNumberOfElements()
     * @generated
     * @ordered
     */
    protected static final long NUMBER_OF_ELEMENTS_EDEFAULT = 0L;

    /**
     * The cached value of the '{@link #getNumberOfElements() <em>Number Of Elements</em>}' attribute.
     * 
     * @see #getNumberOfElements()
     * @generated
     * @ordered
     */
    protected long numberOfElements = NUMBER_OF_ELEMENTS_EDEFAULT;

    /**
     * The default value of the '{@link #getTaskPOUCycleTime() <em>Task POU Cycle Time</em>}' attribute.
     * 
     * @see #getTaskPOUCycleTime()
     * @generated
     * @ordered
     */
    protected static final long TASK_POU_CYCLE_TIME_EDEFAULT = 0L;

    /**
     * The cached value of the '{@link #getTaskPOUCycleTime() <em>Task POU Cycle Time</em>}' attribute.
     * 
     * @see #getTaskPOUCycleTime()
     * @generated
     * @ordered
     */
    protected long taskPOUCycleTime = TASK_POU_CYCLE_TIME_EDEFAULT;

    protected UdpUsingBlockConsumptionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return RuntimePackage.Literals.UDP_USING_BLOCK_CONSUMPTION;
    }

    public boolean isFsResource() {
        return this.fsResource;
    }

    public void setFsResource(boolean newFsResource) {
        final boolean oldFsResource = this.fsResource;
        this.fsResource = newFsResource;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 13, oldFsResource,
                    this.fsResource));
        }
    }

    public long getNumberOfElements() {
        return this.numberOfElements;
    }

    public void setNumberOfElements(long newNumberOfElements) {
        final long oldNumberOfElements = this.numberOfElements;
        this.numberOfElements = newNumberOfElements;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 14,
                    oldNumberOfElements, this.numberOfElements));
        }
    }

    public long getTaskPOUCycleTime() {
        return this.taskPOUCycleTime;
    }

    public void setTaskPOUCycleTime(long newTaskPOUCycleTime) {
        final long oldTaskPOUCycleTime = this.taskPOUCycleTime;
        this.taskPOUCycleTime = newTaskPOUCycleTime;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 15,
                    oldTaskPOUCycleTime, this.taskPOUCycleTime));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 13:
            return this.isFsResource();
        case 14:
            return this.getNumberOfElements();
        case 15:
            return this.getTaskPOUCycleTime();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 13:
            this.setFsResource((Boolean) newValue);
            return;
        case 14:
            this.setNumberOfElements((Long) newValue);
            return;
        case 15:
            this.setTaskPOUCycleTime((Long) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 13:
            this.setFsResource(FS_RESOURCE_EDEFAULT);
            return;
        case 14:
            this.setNumberOfElements(NUMBER_OF_ELEMENTS_EDEFAULT);
            return;
        case 15:
            this.setTaskPOUCycleTime(TASK_POU_CYCLE_TIME_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 13:
            return this.fsResource != FS_RESOURCE_EDEFAULT;
        case 14:
            return this.numberOfElements != NUMBER_OF_ELEMENTS_EDEFAULT;
        case 15:
            return this.taskPOUCycleTime != TASK_POU_CYCLE_TIME_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == IDeployedTaskResource.class) {
            switch (derivedFeatureID) {
            case 13: // fsResource
                return 0;
            case 14: // numberOfElements
                return 1;
            default:
                return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == IDeployedTaskResource.class) {
            switch (baseFeatureID) {
            case 0: // fsResource
                return 13;
            case 1: // numberOfElements
                return 14;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        if (this.eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (fsResource: ");
        result.append(this.fsResource);
        result.append(", numberOfElements: ");
        result.append(this.numberOfElements);
        result.append(", taskPOUCycleTime: ");
        result.append(this.taskPOUCycleTime);
        result.append(')');
        return result.toString();
    }

} //UdpUsingBlockConsumptionImpl
