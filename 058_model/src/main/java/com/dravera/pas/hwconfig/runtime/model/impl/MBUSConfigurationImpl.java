package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.MBUSConfiguration;
import com.dravera.pas.hwconfig.runtime.model.MBUSFsConfig;
import com.dravera.pas.hwconfig.runtime.model.MBUSStConfig;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>MBUS Configuration</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getStNumInputBytes
 * <em>St Num Input Bytes</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getFsNumInputBytes
 * <em>Fs Num Input Bytes</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getStNumOutputBytes
 * <em>St Num Output Bytes</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getFsNumOutputBytes
 * <em>Fs Num Output Bytes</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getStNumberOfModules
 * <em>St Number Of Modules</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getFsNumberOfModules
 * <em>Fs Number Of Modules</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getStNumAnalogueInputBytes
 * <em>St Num Analogue Input Bytes</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getFsNumAnalogueInputBytes
 * <em>Fs Num Analogue Input Bytes</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getStNumAnalogueOutputBytes
 * <em>St Num Analogue Output Bytes</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getFsNumAnalogueOutputBytes
 * <em>Fs Num Analogue Output Bytes</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getStNumberOfPVMProduceBytes
 * <em>St Number Of PVM Produce Bytes</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getFsNumberOfPVMProduceBytes
 * <em>Fs Number Of PVM Produce Bytes</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getFsCycleTime
 * <em>Fs Cycle Time</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getFsContent
 * <em>Fs Content</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getStContent
 * <em>St Content</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.MBUSConfigurationImpl#getNumberOfSTAnalogInputModules
 * <em>Number Of ST Analog Input Modules</em>}</li>
 * </ul>
 *
 * </p>
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MBUSConfigurationImpl extends PObjectImpl implements MBUSConfiguration {
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getStNumInputBytes() <em>St Num Input
     * Bytes</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getStNumInputBytes()
     * @generated
     * @ordered
     */
    protected static final int ST_NUM_INPUT_BYTES_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getStNumInputBytes() <em>St Num Input
     * Bytes</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getStNumInputBytes()
     * @generated
     * @ordered
     */
    protected int stNumInputBytes = ST_NUM_INPUT_BYTES_EDEFAULT;

    /**
     * The default value of the '{@link #getFsNumInputBytes() <em>Fs Num Input
     * Bytes</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getFsNumInputBytes()
     * @generated
     * @ordered
     */
    protected static final int FS_NUM_INPUT_BYTES_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getFsNumInputBytes() <em>Fs Num Input
     * Bytes</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getFsNumInputBytes()
     * @generated
     * @ordered
     */
    protected int fsNumInputBytes = FS_NUM_INPUT_BYTES_EDEFAULT;

    /**
     * The default value of the '{@link #getStNumOutputBytes() <em>St Num
     * Output Bytes</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getStNumOutputBytes()
     * @generated
     * @ordered
     */
    protected static final int ST_NUM_OUTPUT_BYTES_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getStNumOutputBytes() <em>St Num Output
     * Bytes</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getStNumOutputBytes()
     * @generated
     * @ordered
     */
    protected int stNumOutputBytes = ST_NUM_OUTPUT_BYTES_EDEFAULT;

    /**
     * The default value of the '{@link #getFsNumOutputBytes() <em>Fs Num
     * Output Bytes</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getFsNumOutputBytes()
     * @generated
     * @ordered
     */
    protected static final int FS_NUM_OUTPUT_BYTES_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getFsNumOutputBytes() <em>Fs Num
     * Output Bytes</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getFsNumOutputBytes()
     * @generated
     * @ordered
     */
    protected int fsNumOutputBytes = FS_NUM_OUTPUT_BYTES_EDEFAULT;

    /**
     * The default value of the '{@link #getStNumberOfModules() <em>St Number Of
     * Modules</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getStNumberOfModules()
     * @generated
     * @ordered
     */
    protected static final int ST_NUMBER_OF_MODULES_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getStNumberOfModules() <em>St Number Of
     * Modules</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getStNumberOfModules()
     * @generated
     * @ordered
     */
    protected int stNumberOfModules = ST_NUMBER_OF_MODULES_EDEFAULT;

    /**
     * The default value of the '{@link #getFsNumberOfModules() <em>Fs Number
     * Of Modules</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getFsNumberOfModules()
     * @generated
     * @ordered
     */
    protected static final int FS_NUMBER_OF_MODULES_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getFsNumberOfModules() <em>Fs Number Of
     * Modules</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getFsNumberOfModules()
     * @generated
     * @ordered
     */
    protected int fsNumberOfModules = FS_NUMBER_OF_MODULES_EDEFAULT;

    /**
     * The default value of the '{@link #getStNumAnalogueInputBytes() <em>St Num
     * Analogue Input Bytes</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getStNumAnalogueInputBytes()
     * @generated
     * @ordered
     */
    protected static final int ST_NUM_ANALOGUE_INPUT_BYTES_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getStNumAnalogueInputBytes() <em>St Num
     * Analogue Input Bytes</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getStNumAnalogueInputBytes()
     * @generated
     * @ordered
     */
    protected int stNumAnalogueInputBytes = ST_NUM_ANALOGUE_INPUT_BYTES_EDEFAULT;

    /**
     * The default value of the '{@link #getFsNumAnalogueInputBytes() <em>Fs Num
     * Analogue Input Bytes</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getFsNumAnalogueInputBytes()
     * @generated
     * @ordered
     */
    protected static final int FS_NUM_ANALOGUE_INPUT_BYTES_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getFsNumAnalogueInputBytes() <em>Fs Num
     * Analogue Input Bytes</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getFsNumAnalogueInputBytes()
     * @generated
     * @ordered
     */
    protected int fsNumAnalogueInputBytes = FS_NUM_ANALOGUE_INPUT_BYTES_EDEFAULT;

    /**
     * The default value of the '{@link #getStNumAnalogueOutputBytes() <em>St
     * Num Analogue Output Bytes</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getStNumAnalogueOutputBytes()
     * @generated
     * @ordered
     */
    protected static final int ST_NUM_ANALOGUE_OUTPUT_BYTES_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getStNumAnalogueOutputBytes() <em>St Num
     * Analogue Output Bytes</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getStNumAnalogueOutputBytes()
     * @generated
     * @ordered
     */
    protected int stNumAnalogueOutputBytes = ST_NUM_ANALOGUE_OUTPUT_BYTES_EDEFAULT;

    /**
     * The default value of the '{@link #getFsNumAnalogueOutputBytes() <em>Fs
     * Num Analogue Output Bytes</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getFsNumAnalogueOutputBytes()
     * @generated
     * @ordered
     */
    protected static final int FS_NUM_ANALOGUE_OUTPUT_BYTES_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getFsNumAnalogueOutputBytes() <em>Fs Num
     * Analogue Output Bytes</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getFsNumAnalogueOutputBytes()
     * @generated
     * @ordered
     */
    protected int fsNumAnalogueOutputBytes = FS_NUM_ANALOGUE_OUTPUT_BYTES_EDEFAULT;

    /**
     * The default value of the '{@link #getStNumberOfPVMProduceBytes() <em>St
     * Number Of PVM Produce Bytes</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getStNumberOfPVMProduceBytes()
     * @generated
     * @ordered
     */
    protected static final int ST_NUMBER_OF_PVM_PRODUCE_BYTES_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getStNumberOfPVMProduceBytes() <em>St
     * Number Of PVM Produce Bytes</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getStNumberOfPVMProduceBytes()
     * @generated
     * @ordered
     */
    protected int stNumberOfPVMProduceBytes = ST_NUMBER_OF_PVM_PRODUCE_BYTES_EDEFAULT;

    /**
     * The default value of the '{@link #getFsNumberOfPVMProduceBytes() <em>Fs
     * Number Of PVM Produce Bytes</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getFsNumberOfPVMProduceBytes()
     * @generated
     * @ordered
     */
    protected static final int FS_NUMBER_OF_PVM_PRODUCE_BYTES_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getFsNumberOfPVMProduceBytes() <em>Fs
     * Number Of PVM Produce Bytes</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getFsNumberOfPVMProduceBytes()
     * @generated
     * @ordered
     */
    protected int fsNumberOfPVMProduceBytes = FS_NUMBER_OF_PVM_PRODUCE_BYTES_EDEFAULT;

    /**
     * The default value of the '{@link #getFsCycleTime() <em>Fs Cycle Time</em>}
     * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getFsCycleTime()
     * @generated
     * @ordered
     */
    protected static final long FS_CYCLE_TIME_EDEFAULT = 0L;

    /**
     * The cached value of the '{@link #getFsCycleTime() <em>Fs Cycle Time</em>}
     * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getFsCycleTime()
     * @generated
     * @ordered
     */
    protected long fsCycleTime = FS_CYCLE_TIME_EDEFAULT;

    /**
     * The cached value of the '{@link #getFsContent() <em>Fs Content</em>}'
     * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getFsContent()
     * @generated
     * @ordered
     */
    protected MBUSFsConfig fsContent;

    /**
     * The cached value of the '{@link #getStContent() <em>St Content</em>}'
     * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getStContent()
     * @generated
     * @ordered
     */
    protected MBUSStConfig stContent;

    /**
     * The default value of the '{@link #getNumberOfSTAnalogInputModules()
     * <em>Number Of ST Analog Input Modules</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getNumberOfSTAnalogInputModules()
     * @generated
     * @ordered
     */
    protected static final int NUMBER_OF_ST_ANALOG_INPUT_MODULES_EDEFAULT = 0;

    /**
     * The cached value of the '
     * {@link #getNumberOfSTAnalogInputModules() <em>Number Of ST Analog Input
     * Modules</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getNumberOfSTAnalogInputModules()
     * @generated
     * @ordered
     */
    protected int numberOfSTAnalogInputModules = NUMBER_OF_ST_ANALOG_INPUT_MODULES_EDEFAULT;

    protected MBUSConfigurationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return RuntimePackage.Literals.MBUS_CONFIGURATION;
    }

    @Override
    public int getStNumInputBytes() {
        return stNumInputBytes;
    }

    @Override
    public void setStNumInputBytes(int newStNumInputBytes) {
        int oldStNumInputBytes = stNumInputBytes;
        stNumInputBytes = newStNumInputBytes;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldStNumInputBytes, stNumInputBytes));
    }

    @Override
    public int getFsNumInputBytes() {
        return fsNumInputBytes;
    }

    @Override
    public void setFsNumInputBytes(int newFsNumInputBytes) {
        int oldFsNumInputBytes = fsNumInputBytes;
        fsNumInputBytes = newFsNumInputBytes;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldFsNumInputBytes, fsNumInputBytes));
    }

    @Override
    public int getStNumOutputBytes() {
        return stNumOutputBytes;
    }

    @Override
    public void setStNumOutputBytes(int newStNumOutputBytes) {
        int oldStNumOutputBytes = stNumOutputBytes;
        stNumOutputBytes = newStNumOutputBytes;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldStNumOutputBytes, stNumOutputBytes));
    }

    @Override
    public int getFsNumOutputBytes() {
        return fsNumOutputBytes;
    }

    @Override
    public void setFsNumOutputBytes(int newFsNumOutputBytes) {
        int oldFsNumOutputBytes = fsNumOutputBytes;
        fsNumOutputBytes = newFsNumOutputBytes;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldFsNumOutputBytes, fsNumOutputBytes));
    }

    @Override
    public int getStNumberOfModules() {
        return stNumberOfModules;
    }

    @Override
    public void setStNumberOfModules(int newStNumberOfModules) {
        int oldStNumberOfModules = stNumberOfModules;
        stNumberOfModules = newStNumberOfModules;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldStNumberOfModules, stNumberOfModules));
    }

    @Override
    public int getFsNumberOfModules() {
        return fsNumberOfModules;
    }

    @Override
    public void setFsNumberOfModules(int newFsNumberOfModules) {
        int oldFsNumberOfModules = fsNumberOfModules;
        fsNumberOfModules = newFsNumberOfModules;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldFsNumberOfModules, fsNumberOfModules));
    }

    @Override
    public int getStNumAnalogueInputBytes() {
        return stNumAnalogueInputBytes;
    }

    @Override
    public void setStNumAnalogueInputBytes(int newStNumAnalogueInputBytes) {
        int oldStNumAnalogueInputBytes = stNumAnalogueInputBytes;
        stNumAnalogueInputBytes = newStNumAnalogueInputBytes;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldStNumAnalogueInputBytes,
                    stNumAnalogueInputBytes));
    }

    @Override
    public int getFsNumAnalogueInputBytes() {
        return fsNumAnalogueInputBytes;
    }

    @Override
    public void setFsNumAnalogueInputBytes(int newFsNumAnalogueInputBytes) {
        int oldFsNumAnalogueInputBytes = fsNumAnalogueInputBytes;
        fsNumAnalogueInputBytes = newFsNumAnalogueInputBytes;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldFsNumAnalogueInputBytes,
                    fsNumAnalogueInputBytes));
    }

    @Override
    public int getStNumAnalogueOutputBytes() {
        return stNumAnalogueOutputBytes;
    }

    @Override
    public void setStNumAnalogueOutputBytes(int newStNumAnalogueOutputBytes) {
        int oldStNumAnalogueOutputBytes = stNumAnalogueOutputBytes;
        stNumAnalogueOutputBytes = newStNumAnalogueOutputBytes;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldStNumAnalogueOutputBytes,
                    stNumAnalogueOutputBytes));
    }

    @Override
    public int getFsNumAnalogueOutputBytes() {
        return fsNumAnalogueOutputBytes;
    }

    @Override
    public void setFsNumAnalogueOutputBytes(int newFsNumAnalogueOutputBytes) {
        int oldFsNumAnalogueOutputBytes = fsNumAnalogueOutputBytes;
        fsNumAnalogueOutputBytes = newFsNumAnalogueOutputBytes;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldFsNumAnalogueOutputBytes,
                    fsNumAnalogueOutputBytes));
    }

    @Override
    public int getStNumberOfPVMProduceBytes() {
        return stNumberOfPVMProduceBytes;
    }

    @Override
    public void setStNumberOfPVMProduceBytes(int newStNumberOfPVMProduceBytes) {
        int oldStNumberOfPVMProduceBytes = stNumberOfPVMProduceBytes;
        stNumberOfPVMProduceBytes = newStNumberOfPVMProduceBytes;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldStNumberOfPVMProduceBytes,
                    stNumberOfPVMProduceBytes));
    }

    @Override
    public int getFsNumberOfPVMProduceBytes() {
        return fsNumberOfPVMProduceBytes;
    }

    @Override
    public void setFsNumberOfPVMProduceBytes(int newFsNumberOfPVMProduceBytes) {
        int oldFsNumberOfPVMProduceBytes = fsNumberOfPVMProduceBytes;
        fsNumberOfPVMProduceBytes = newFsNumberOfPVMProduceBytes;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldFsNumberOfPVMProduceBytes,
                    fsNumberOfPVMProduceBytes));
    }

    @Override
    public long getFsCycleTime() {
        return fsCycleTime;
    }

    @Override
    public void setFsCycleTime(long newFsCycleTime) {
        long oldFsCycleTime = fsCycleTime;
        fsCycleTime = newFsCycleTime;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldFsCycleTime, fsCycleTime));
    }

    @Override
    public MBUSStConfig getStContent() {
        return stContent;
    }

    public NotificationChain basicSetStContent(MBUSStConfig newStContent, NotificationChain msgs) {
        MBUSStConfig oldStContent = stContent;
        stContent = newStContent;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 20, oldStContent, newStContent);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setStContent(MBUSStConfig newStContent) {
        if (newStContent != stContent) {
            NotificationChain msgs = null;
            if (stContent != null)
                msgs = ((InternalEObject) stContent).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
            if (newStContent != null)
                msgs = ((InternalEObject) newStContent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
            msgs = basicSetStContent(newStContent, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20, newStContent, newStContent));
    }

    @Override
    public int getNumberOfSTAnalogInputModules() {
        return numberOfSTAnalogInputModules;
    }

    @Override
    public void setNumberOfSTAnalogInputModules(int newNumberOfSTAnalogInputModules) {
        int oldNumberOfSTAnalogInputModules = numberOfSTAnalogInputModules;
        numberOfSTAnalogInputModules = newNumberOfSTAnalogInputModules;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21, oldNumberOfSTAnalogInputModules,
                    numberOfSTAnalogInputModules));
    }

    @Override
    public MBUSFsConfig getFsContent() {
        return fsContent;
    }

    public NotificationChain basicSetFsContent(MBUSFsConfig newFsContent, NotificationChain msgs) {
        MBUSFsConfig oldFsContent = fsContent;
        fsContent = newFsContent;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldFsContent, newFsContent);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setFsContent(MBUSFsConfig newFsContent) {
        if (newFsContent != fsContent) {
            NotificationChain msgs = null;
            if (fsContent != null)
                msgs = ((InternalEObject) fsContent).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
            if (newFsContent != null)
                msgs = ((InternalEObject) newFsContent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
            msgs = basicSetFsContent(newFsContent, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, newFsContent, newFsContent));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 19:
            return basicSetFsContent(null, msgs);
        case 20:
            return basicSetStContent(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 6:
            return getStNumInputBytes();
        case 7:
            return getFsNumInputBytes();
        case 8:
            return getStNumOutputBytes();
        case 9:
            return getFsNumOutputBytes();
        case 10:
            return getStNumberOfModules();
        case 11:
            return getFsNumberOfModules();
        case 12:
            return getStNumAnalogueInputBytes();
        case 13:
            return getFsNumAnalogueInputBytes();
        case 14:
            return getStNumAnalogueOutputBytes();
        case 15:
            return getFsNumAnalogueOutputBytes();
        case 16:
            return getStNumberOfPVMProduceBytes();
        case 17:
            return getFsNumberOfPVMProduceBytes();
        case 18:
            return getFsCycleTime();
        case 19:
            return getFsContent();
        case 20:
            return getStContent();
        case 21:
            return getNumberOfSTAnalogInputModules();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 6:
            setStNumInputBytes((Integer) newValue);
            return;
        case 7:
            setFsNumInputBytes((Integer) newValue);
            return;
        case 8:
            setStNumOutputBytes((Integer) newValue);
            return;
        case 9:
            setFsNumOutputBytes((Integer) newValue);
            return;
        case 10:
            setStNumberOfModules((Integer) newValue);
            return;
        case 11:
            setFsNumberOfModules((Integer) newValue);
            return;
        case 12:
            setStNumAnalogueInputBytes((Integer) newValue);
            return;
        case 13:
            setFsNumAnalogueInputBytes((Integer) newValue);
            return;
        case 14:
            setStNumAnalogueOutputBytes((Integer) newValue);
            return;
        case 15:
            setFsNumAnalogueOutputBytes((Integer) newValue);
            return;
        case 16:
            setStNumberOfPVMProduceBytes((Integer) newValue);
            return;
        case 17:
            setFsNumberOfPVMProduceBytes((Integer) newValue);
            return;
        case 18:
            setFsCycleTime((Long) newValue);
            return;
        case 19:
            setFsContent((MBUSFsConfig) newValue);
            return;
        case 20:
            setStContent((MBUSStConfig) newValue);
            return;
        case 21:
            setNumberOfSTAnalogInputModules((Integer) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 6:
            setStNumInputBytes(ST_NUM_INPUT_BYTES_EDEFAULT);
            return;
        case 7:
            setFsNumInputBytes(FS_NUM_INPUT_BYTES_EDEFAULT);
            return;
        case 8:
            setStNumOutputBytes(ST_NUM_OUTPUT_BYTES_EDEFAULT);
            return;
        case 9:
            setFsNumOutputBytes(FS_NUM_OUTPUT_BYTES_EDEFAULT);
            return;
        case 10:
            setStNumberOfModules(ST_NUMBER_OF_MODULES_EDEFAULT);
            return;
        case 11:
            setFsNumberOfModules(FS_NUMBER_OF_MODULES_EDEFAULT);
            return;
        case 12:
            setStNumAnalogueInputBytes(ST_NUM_ANALOGUE_INPUT_BYTES_EDEFAULT);
            return;
        case 13:
            setFsNumAnalogueInputBytes(FS_NUM_ANALOGUE_INPUT_BYTES_EDEFAULT);
            return;
        case 14:
            setStNumAnalogueOutputBytes(ST_NUM_ANALOGUE_OUTPUT_BYTES_EDEFAULT);
            return;
        case 15:
            setFsNumAnalogueOutputBytes(FS_NUM_ANALOGUE_OUTPUT_BYTES_EDEFAULT);
            return;
        case 16:
            setStNumberOfPVMProduceBytes(ST_NUMBER_OF_PVM_PRODUCE_BYTES_EDEFAULT);
            return;
        case 17:
            setFsNumberOfPVMProduceBytes(FS_NUMBER_OF_PVM_PRODUCE_BYTES_EDEFAULT);
            return;
        case 18:
            setFsCycleTime(FS_CYCLE_TIME_EDEFAULT);
            return;
        case 19:
            setFsContent((MBUSFsConfig) null);
            return;
        case 20:
            setStContent((MBUSStConfig) null);
            return;
        case 21:
            setNumberOfSTAnalogInputModules(NUMBER_OF_ST_ANALOG_INPUT_MODULES_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 6:
            return stNumInputBytes != ST_NUM_INPUT_BYTES_EDEFAULT;
        case 7:
            return fsNumInputBytes != FS_NUM_INPUT_BYTES_EDEFAULT;
        case 8:
            return stNumOutputBytes != ST_NUM_OUTPUT_BYTES_EDEFAULT;
        case 9:
            return fsNumOutputBytes != FS_NUM_OUTPUT_BYTES_EDEFAULT;
        case 10:
            return stNumberOfModules != ST_NUMBER_OF_MODULES_EDEFAULT;
        case 11:
            return fsNumberOfModules != FS_NUMBER_OF_MODULES_EDEFAULT;
        case 12:
            return stNumAnalogueInputBytes != ST_NUM_ANALOGUE_INPUT_BYTES_EDEFAULT;
        case 13:
            return fsNumAnalogueInputBytes != FS_NUM_ANALOGUE_INPUT_BYTES_EDEFAULT;
        case 14:
            return stNumAnalogueOutputBytes != ST_NUM_ANALOGUE_OUTPUT_BYTES_EDEFAULT;
        case 15:
            return fsNumAnalogueOutputBytes != FS_NUM_ANALOGUE_OUTPUT_BYTES_EDEFAULT;
        case 16:
            return stNumberOfPVMProduceBytes != ST_NUMBER_OF_PVM_PRODUCE_BYTES_EDEFAULT;
        case 17:
            return fsNumberOfPVMProduceBytes != FS_NUMBER_OF_PVM_PRODUCE_BYTES_EDEFAULT;
        case 18:
            return fsCycleTime != FS_CYCLE_TIME_EDEFAULT;
        case 19:
            return fsContent != null;
        case 20:
            return stContent != null;
        case 21:
            return numberOfSTAnalogInputModules != NUMBER_OF_ST_ANALOG_INPUT_MODULES_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (stNumInputBytes: ");
        result.append(stNumInputBytes);
        result.append(", fsNumInputBytes: ");
        result.append(fsNumInputBytes);
        result.append(", stNumOutputBytes: ");
        result.append(stNumOutputBytes);
        result.append(", fsNumOutputBytes: ");
        result.append(fsNumOutputBytes);
        result.append(", stNumberOfModules: ");
        result.append(stNumberOfModules);
        result.append(", fsNumberOfModules: ");
        result.append(fsNumberOfModules);
        result.append(", stNumAnalogueInputBytes: ");
        result.append(stNumAnalogueInputBytes);
        result.append(", fsNumAnalogueInputBytes: ");
        result.append(fsNumAnalogueInputBytes);
        result.append(", stNumAnalogueOutputBytes: ");
        result.append(stNumAnalogueOutputBytes);
        result.append(", fsNumAnalogueOutputBytes: ");
        result.append(fsNumAnalogueOutputBytes);
        result.append(", stNumberOfPVMProduceBytes: ");
        result.append(stNumberOfPVMProduceBytes);
        result.append(", fsNumberOfPVMProduceBytes: ");
        result.append(fsNumberOfPVMProduceBytes);
        result.append(", fsCycleTime: ");
        result.append(fsCycleTime);
        result.append(", numberOfSTAnalogInputModules: ");
        result.append(numberOfSTAnalogInputModules);
        result.append(')');
        return result.toString();
    }

} //MBUSConfigurationImpl
