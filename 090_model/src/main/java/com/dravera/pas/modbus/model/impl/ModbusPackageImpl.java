/*
 * Builds the Ecore metamodel of the Modbus configuration model, sixteen classes and four enums,
 * and publishes it in the global package registry under its namespace URI. The static init() is
 * the entry point. It loads the interface-model package, then calls createPackageContents(), which
 * makes each class and enum and each class's own features with fixed IDs. It then calls
 * initializePackageContents(), which adds supertypes, types, bounds, defaults, operations and enum
 * literals, and finally freezes and registers the package. The typed getters read fields filled by
 * the first phase and select features by position in each class's own feature list, so they return
 * null, or throw, until that phase has run. Each phase has its own guard flag, so it does its work
 * once per instance.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.IModbusProducer;
import com.dravera.pas.modbus.model.IModbusRegisterContainer;
import com.dravera.pas.modbus.model.ModbusServerRangeProducer;
import com.dravera.pas.modbus.model.ModbusDataAccessProducer;
import com.dravera.pas.modbus.model.ModbusIMVariableExtension;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ModbusPackageImpl extends EPackageImpl implements ModbusPackage {
    /**
     * Handle to the ModbusConfiguration metaclass. Like every classifier field below, it stays
     * null until createPackageContents() assigns it, and it is not reassigned afterwards because
     * that method runs its body once.
     */
    private EClass modbusConfigurationEClass = null;

    private EClass modbusServerTableEClass = null;

    private EClass modbusServerRangeEClass = null;

    private EClass connectionEClass = null;

    private EClass modbusConnectionEClass = null;

    private EClass modbusClientSettingsEClass = null;

    private EClass modbusDataAccessEClass = null;

    private EClass udpConnectionEClass = null;

    private EClass tcpConnectionEClass = null;

    private EClass rawConnectionEClass = null;

    /**
     * Enum handles are created in the same classifier sequence as the classes, between
     * ModbusDataAccess and ModbusRegister, so they take classifier IDs 10 to 13.
     */
    private EEnum modbusRegisterRangesEEnum = null;

    private EEnum modbusFunctionCodesEEnum = null;

    private EEnum modbusServerRangesEEnum = null;

    private EEnum rawCommunicationTypesEEnum = null;

    private EClass modbusRegisterEClass = null;

    private EClass modbusIMVariableExtensionEClass = null;

    private EClass modbusDataAccessProducerEClass = null;

    private EClass modbusServerRangeProducerEClass = null;

    private EClass iModbusRegisterContainerEClass = null;

    private EClass iModbusProducerEClass = null;

    /**
     * Creates an instance of the model <b>Package</b> for the package namespace
     * URI.
     * <p>
     * Note: the package should be created via the static factory method
     * {@link #init init()}, which also performs initialization of the package,
     * or returns the registered package, if one already exists.
     *
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see com.dravera.pas.modbus.model.ModbusPackage#eNS_URI
     * @see #init()
     */
    private ModbusPackageImpl() {
        // Private, so instances come only from init(). The factory passed here is what
        // getModbusFactory() later casts back to ModbusFactory.
        super("http://www.dravera.com/pas/modbus/model/1.0.0", ModbusFactory.eINSTANCE); //$NON-NLS-1$
    }

    /**
     * Static, unlike the per-instance guards below: once any call to init() has set it, later
     * calls skip building and only read the registry.
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, or
     * returns the registered package if this has already been done.
     *
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static ModbusPackage init() {
        // A repeat call does not use a field; it looks the package up in the registry by its
        // namespace URI and casts the result to ModbusPackage.
        if (isInited) {
            return (ModbusPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/modbus/model/1.0.0"); //$NON-NLS-1$
        }

        // Obtain or create and register package

        ModbusPackageImpl theModbusPackage = (ModbusPackageImpl) (EPackage.Registry.INSTANCE
                .get("http://www.dravera.com/pas/modbus/model/1.0.0") instanceof ModbusPackageImpl //$NON-NLS-1$
                        ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/modbus/model/1.0.0") //$NON-NLS-1$
                        : new ModbusPackageImpl());

        // If the registry already holds a ModbusPackageImpl under the URI, that instance is reused
        // rather than a new one being constructed; any other object registered there is ignored
        // and overwritten by the put below. The flag is set before the contents are built, so an
        // init() call made during the build takes the early return instead of building again.
        isInited = true;

        // Initialize dependencies

        InterfaceModelPackage.eINSTANCE.eClass();

        // Create package meta-data objects
        theModbusPackage.createPackageContents();

        // Initialize created meta-data
        theModbusPackage.initializePackageContents();

        // Mark meta-data as no longer changeable
        theModbusPackage.freeze();

        // Register package
        EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/modbus/model/1.0.0", theModbusPackage); //$NON-NLS-1$

        // Returns the instance that was built, frozen and registered. Freezing comes before
        // registration, so code that finds the package through the registry sees finished
        // metadata.
        return theModbusPackage;
    }

    /**
     * Returns the handle created with classifier ID 0, or null before createPackageContents() has
     * run.
     */
    @Override
    public EClass getModbusConfiguration() {
        return modbusConfigurationEClass;
    }

    @Override
    public EReference getModbusConfiguration_ModbusServerTable() {
        // Position 0 is the first feature created for this class, the reference given feature ID
        // 12. The index counts only this class's own features in creation order, so it differs
        // from the ID, which also counts inherited features.
        return (EReference) modbusConfigurationEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getModbusConfiguration_Connections() {
        // Position 1 is the second createEReference call for this class, which
        // initializePackageContents() configures as the many-valued connections list.
        return (EReference) modbusConfigurationEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getModbusConfiguration_AutoUpdateRateUDPReceiveEnabled() {
        // Positions 2 and 3 were created as attributes, which matches the EAttribute cast. Moving
        // a reference into either position would make this cast throw ClassCastException.
        return (EAttribute) modbusConfigurationEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getModbusConfiguration_UpdateRateValueUDPReceive() {
        // Position 3, the last of this class's four own features; its feature ID is 15.
        return (EAttribute) modbusConfigurationEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EClass getModbusServerTable() {
        return modbusServerTableEClass;
    }

    @Override
    public EReference getModbusServerTable_ModbusServerRange0Read() {
        // The server table's own list holds six references at positions 0 to 5, followed by two
        // attributes at 6 and 7. Feature IDs run 6 to 13, so the ID is always the position plus 6.
        return (EReference) modbusServerTableEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getModbusServerTable_ModbusServerRange0Write() {
        return (EReference) modbusServerTableEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getModbusServerTable_ModbusServerRange1Read() {
        return (EReference) modbusServerTableEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getModbusServerTable_ModbusServerRange3Read() {
        // Position 3 is the range-3 read slot. There is no range-2 feature, so the slots run: 0
        // read, 0 write, 1 read, 3 read, 4 read, 4 write.
        return (EReference) modbusServerTableEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EReference getModbusServerTable_ModbusServerRange4Read() {
        return (EReference) modbusServerTableEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EReference getModbusServerTable_ModbusServerRange4Write() {
        // Position 5 is the last of the six references, feature ID 11.
        return (EReference) modbusServerTableEClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EAttribute getModbusServerTable_AutoUpdateRateEnabled() {
        // Position 6 is the first attribute after the six references, feature ID 12, with default
        // literal "true".
        return (EAttribute) modbusServerTableEClass.getEStructuralFeatures().get(6);
    }

    @Override
    public EAttribute getModbusServerTable_UpdateRateValue() {
        // Position 7 is the last feature of the table, feature ID 13, with default literal "0".
        return (EAttribute) modbusServerTableEClass.getEStructuralFeatures().get(7);
    }

    @Override
    public EClass getModbusServerRange() {
        return modbusServerRangeEClass;
    }

    @Override
    public EAttribute getModbusServerRange_Length() {
        // A server range has three own features. Position 0 is length, although its feature ID is
        // 23 because the inherited features are counted first.
        return (EAttribute) modbusServerRangeEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getModbusServerRange_StartRegister() {
        return (EAttribute) modbusServerRangeEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getModbusServerRange_FunctionCode() {
        // Position 2, feature ID 25, typed by the ModbusServerRanges enum rather than an integer.
        return (EAttribute) modbusServerRangeEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getConnection() {
        return connectionEClass;
    }

    @Override
    public EAttribute getConnection_ConnectionName() {
        // The connection's eighteen own attributes map position n to feature ID 23 + n. For
        // example, position 0 here is ID 23, and position 17 in getConnection_ServerMode() is ID
        // 40.
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getConnection_LocalPort() {
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getConnection_PartnerIP() {
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getConnection_PartnerPort() {
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getConnection_BroadcastReceptionEnabled() {
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EAttribute getConnection_MulticastReceptionEnabled() {
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EAttribute getConnection_MulticastGroupIP() {
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(6);
    }

    @Override
    public EAttribute getConnection_MulticastSourceIP() {
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(7);
    }

    @Override
    public EAttribute getConnection_MulticastDestinationIP() {
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(8);
    }

    @Override
    public EAttribute getConnection_LoopbackReceptionEnabled() {
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(9);
    }

    @Override
    public EAttribute getConnection_TimeoutEnabled() {
        // Position 10, ID 33. It is paired with the timeout value at position 11, whose default
        // literal is "10".
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(10);
    }

    @Override
    public EAttribute getConnection_TimeoutValue() {
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(11);
    }

    @Override
    public EAttribute getConnection_CycleMultiplier() {
        // Position 12, ID 35, with default literal "1". The offset at position 13 defaults to "0".
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(12);
    }

    @Override
    public EAttribute getConnection_CycleOffset() {
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(13);
    }

    @Override
    public EAttribute getConnection_Active() {
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(14);
    }

    @Override
    public EAttribute getConnection_ConnectionCycleTime() {
        // Position 15, ID 38, with default literal "100". The attribute after it, which switches
        // automatic cycle time calculation, defaults to "true".
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(15);
    }

    @Override
    public EAttribute getConnection_AutoCalcCycleTimeEnabled() {
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(16);
    }

    @Override
    public EAttribute getConnection_ServerMode() {
        // Position 17 is the connection's last own feature (ID 40). Subclasses number their own
        // features from 41 onward.
        return (EAttribute) connectionEClass.getEStructuralFeatures().get(17);
    }

    @Override
    public EClass getModbusConnection() {
        return modbusConnectionEClass;
    }

    @Override
    public EAttribute getModbusConnection_KeepAliveEnabled() {
        // The Modbus connection's own list has five attributes at positions 0 to 4 (IDs 41 to 45),
        // then one reference at position 5.
        return (EAttribute) modbusConnectionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getModbusConnection_KeepAliveTimeout() {
        return (EAttribute) modbusConnectionEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getModbusConnection_KeepAliveInterval() {
        return (EAttribute) modbusConnectionEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getModbusConnection_DataBlockingCombinedRequests() {
        return (EAttribute) modbusConnectionEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getModbusConnection_UnitID() {
        return (EAttribute) modbusConnectionEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EReference getModbusConnection_ModbusClientSettings() {
        // Position 5 is the only reference of this class and must stay after the five attributes
        // for this EReference cast to hold.
        return (EReference) modbusConnectionEClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EClass getModbusClientSettings() {
        return modbusClientSettingsEClass;
    }

    @Override
    public EAttribute getModbusClientSettings_FunctionCode() {
        // Client settings have one supertype. Their own features take IDs 6 to 8: the
        // function-code attribute at position 0, then two references.
        return (EAttribute) modbusClientSettingsEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getModbusClientSettings_ReceptionDataAccess() {
        // Position 1, typed ModbusDataAccessProducer. Position 2, the transmission side, is typed
        // plain ModbusDataAccess.
        return (EReference) modbusClientSettingsEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getModbusClientSettings_TransmissionDataAccess() {
        return (EReference) modbusClientSettingsEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getModbusDataAccess() {
        return modbusDataAccessEClass;
    }

    @Override
    public EAttribute getModbusDataAccess_Address() {
        // Position 0, feature ID 22, with default literal "0". The length at position 1 has ID 23.
        return (EAttribute) modbusDataAccessEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getModbusDataAccess_Length() {
        return (EAttribute) modbusDataAccessEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getUDPConnection() {
        return udpConnectionEClass;
    }

    @Override
    public EAttribute getUDPConnection_TimeToLive() {
        // Only features created for the UDP class are in this list. Inherited RawConnection and
        // Connection features are not, so index 0 is its single attribute, ID 46.
        return (EAttribute) udpConnectionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getTCPConnection() {
        return tcpConnectionEClass;
    }

    @Override
    public EAttribute getTCPConnection_AllowReceiveShort() {
        // Same pattern as the UDP class: one own attribute at index 0 with ID 46, which does not
        // collide because it belongs to a different class.
        return (EAttribute) tcpConnectionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getRawConnection() {
        return rawConnectionEClass;
    }

    @Override
    public EAttribute getRawConnection_CommunicationType() {
        // RawConnection's own list is attribute, reference, reference, attribute, attribute. The
        // casts in this and the next four getters follow that pattern.
        return (EAttribute) rawConnectionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getRawConnection_ReceptionDataAccess() {
        return (EReference) rawConnectionEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getRawConnection_TransmissionDataAccess() {
        return (EReference) rawConnectionEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getRawConnection_SendOnlyIfModified() {
        // Position 3, ID 44, with default literal "false".
        return (EAttribute) rawConnectionEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getRawConnection_ReceiveInSequence() {
        return (EAttribute) rawConnectionEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EEnum getModbusRegisterRanges() {
        // Returns the enum created with classifier ID 10. Its literals are added at the end of
        // initializePackageContents().
        return modbusRegisterRangesEEnum;
    }

    @Override
    public EEnum getModbusFunctionCodes() {
        // Classifier ID 11. Its nine literals are listed in the order the enum will report them.
        return modbusFunctionCodesEEnum;
    }

    @Override
    public EEnum getModbusServerRanges() {
        return modbusServerRangesEEnum;
    }

    @Override
    public EEnum getRawCommunicationTypes() {
        return rawCommunicationTypesEEnum;
    }

    @Override
    public EClass getModbusRegister() {
        // First class created after the enums, with classifier ID 14. Its own features take IDs 22
        // to 24.
        return modbusRegisterEClass;
    }

    @Override
    public EAttribute getModbusRegister_Address() {
        return (EAttribute) modbusRegisterEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getModbusRegister_FunctionCode() {
        return (EAttribute) modbusRegisterEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getModbusRegister_RegisterParent() {
        // Position 2 is the register's only reference, the back link to a container. It is not the
        // container's own list.
        return (EReference) modbusRegisterEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getModbusIMVariableExtension() {
        return modbusIMVariableExtensionEClass;
    }

    @Override
    public EAttribute getModbusIMVariableExtension_ValidBitName() {
        // The extension class has a single own feature: this string attribute, ID 22, with no
        // default literal.
        return (EAttribute) modbusIMVariableExtensionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getModbusDataAccessProducer() {
        // This class has no own features, so it has no feature getters; all of its features come
        // from its two supertypes.
        return modbusDataAccessProducerEClass;
    }

    @Override
    public EClass getModbusServerRangeProducer() {
        // Like the data-access producer, this class creates no own features and inherits all of
        // them.
        return modbusServerRangeProducerEClass;
    }

    @Override
    public EClass getIModbusRegisterContainer() {
        return iModbusRegisterContainerEClass;
    }

    @Override
    public EReference getIModbusRegisterContainer_ModbusRegisters() {
        // Position 0, ID 19, is the container's only own feature: the many-valued containment list
        // of registers.
        return (EReference) iModbusRegisterContainerEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getIModbusProducer() {
        return iModbusProducerEClass;
    }

    @Override
    public EReference getIModbusProducer_ValidBit() {
        // IModbusProducer gets no supertypes, so its single reference is feature ID 0 and sits at
        // position 0.
        return (EReference) iModbusProducerEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public ModbusFactory getModbusFactory() {
        // Casts the factory that the constructor passed to the superclass.
        return (ModbusFactory) getEFactoryInstance();
    }

    /**
     * Per-instance guard for the first build phase, separate from the static flag used by init().
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. This method is guarded to
     * have no effect on any invocation but its first.
     */
    public void createPackageContents() {
        // A second call returns at once, so the classifier fields and feature lists are never
        // created twice.
        if (isCreated) {
            return;
        }
        isCreated = true;

        // Create classes and their features
        modbusConfigurationEClass = createEClass(0);
        // createEReference and createEAttribute both append to the class's own feature list with
        // the given feature ID. The order of these calls therefore fixes the positions the getters
        // read.
        createEReference(modbusConfigurationEClass, 12);
        createEReference(modbusConfigurationEClass, 13);
        // Attributes come after the two references here, matching positions 2 and 3 in the
        // getters.
        createEAttribute(modbusConfigurationEClass,
                14);
        createEAttribute(modbusConfigurationEClass, 15);

        // Classifier ID 1. Its eight features start at ID 6, which leaves six inherited positions
        // ahead of them.
        modbusServerTableEClass = createEClass(1);
        createEReference(modbusServerTableEClass, 6);
        createEReference(modbusServerTableEClass, 7);
        createEReference(modbusServerTableEClass, 8);
        createEReference(modbusServerTableEClass, 9);
        createEReference(modbusServerTableEClass, 10);
        createEReference(modbusServerTableEClass, 11);
        // Attributes follow the six references, giving positions 6 and 7.
        createEAttribute(modbusServerTableEClass, 12);
        createEAttribute(modbusServerTableEClass, 13);

        // Classifier ID 2.
        modbusServerRangeEClass = createEClass(2);
        // Own IDs start at 23 because the two supertypes added in initializePackageContents
        // (PObject and IModbusRegisterContainer) together supply 23 features. ModbusDataAccess has
        // PObject and IMVariable, 22 features, and starts at 22.
        createEAttribute(modbusServerRangeEClass, 23);
        createEAttribute(modbusServerRangeEClass, 24);
        createEAttribute(modbusServerRangeEClass, 25);

        // Classifier ID 3. Connection is later marked abstract, but it still gets a classifier ID
        // in the same sequence.
        connectionEClass = createEClass(3);
        // Connection's 18 own attributes take IDs 23 to 40, after PObject's 6 and the register
        // container's 17. Every direct subclass therefore continues at 41.
        createEAttribute(connectionEClass, 23);
        createEAttribute(connectionEClass, 24);
        createEAttribute(connectionEClass, 25);
        createEAttribute(connectionEClass, 26);
        createEAttribute(connectionEClass, 27);
        createEAttribute(connectionEClass, 28);
        createEAttribute(connectionEClass, 29);
        createEAttribute(connectionEClass, 30);
        createEAttribute(connectionEClass, 31);
        createEAttribute(connectionEClass, 32);
        createEAttribute(connectionEClass, 33);
        createEAttribute(connectionEClass, 34);
        createEAttribute(connectionEClass, 35);
        createEAttribute(connectionEClass, 36);
        createEAttribute(connectionEClass, 37);
        createEAttribute(connectionEClass, 38);
        createEAttribute(connectionEClass, 39);
        createEAttribute(connectionEClass, 40);

        // Classifier ID 4.
        modbusConnectionEClass = createEClass(4);
        // These continue at 41, after all of Connection's features. ModbusConnection's last
        // feature gets ID 46.
        createEAttribute(modbusConnectionEClass, 41);
        createEAttribute(modbusConnectionEClass, 42);
        createEAttribute(modbusConnectionEClass, 43);
        createEAttribute(modbusConnectionEClass, 44);
        createEAttribute(modbusConnectionEClass, 45);
        // The reference is created last, so it lands at position 5, the position
        // getModbusConnection_ModbusClientSettings() reads.
        createEReference(modbusConnectionEClass, 46);

        // Classifier ID 5. Feature IDs 6 to 8, with the function-code attribute first and the two
        // references after it.
        modbusClientSettingsEClass = createEClass(5);
        createEAttribute(modbusClientSettingsEClass, 6);
        createEReference(modbusClientSettingsEClass, 7);
        createEReference(modbusClientSettingsEClass, 8);

        // Classifier ID 6, even though the field for this class is declared after the UDP and TCP
        // fields. Classifier IDs follow creation order, not field order.
        rawConnectionEClass = createEClass(6);
        // RawConnection also extends Connection directly, so it starts at 41 too. Its five
        // features take 41 to 45.
        createEAttribute(rawConnectionEClass, 41);
        // Creation order of the two references here determines that reception is position 1 and
        // transmission is position 2.
        createEReference(rawConnectionEClass, 42);
        createEReference(rawConnectionEClass, 43);
        createEAttribute(rawConnectionEClass, 44);
        createEAttribute(rawConnectionEClass, 45);

        // Classifier ID 7.
        udpConnectionEClass = createEClass(7);
        // UDPConnection and TCPConnection extend RawConnection, so their single own attribute gets
        // ID 46 (41 + 5). The two IDs coincide because they belong to different classes.
        createEAttribute(udpConnectionEClass, 46);

        // Classifier ID 8.
        tcpConnectionEClass = createEClass(8);
        createEAttribute(tcpConnectionEClass, 46);

        // Classifier ID 9. Address and length take IDs 22 and 23.
        modbusDataAccessEClass = createEClass(9);
        createEAttribute(modbusDataAccessEClass, 22);
        createEAttribute(modbusDataAccessEClass, 23);

        // Create enums
        modbusRegisterRangesEEnum = createEEnum(10);
        // createEEnum appends to the same classifier list as createEClass, so the four enums
        // occupy IDs 10 to 13 between the classes.
        modbusFunctionCodesEEnum = createEEnum(11);
        modbusServerRangesEEnum = createEEnum(12);
        rawCommunicationTypesEEnum = createEEnum(13);

        // The classes added after the enums keep the ids 14 to 19
        modbusRegisterEClass = createEClass(14);
        // Same starting ID, 22, as ModbusDataAccess. Both classes later receive the same two
        // supertypes in the same order.
        createEAttribute(modbusRegisterEClass, 22);
        createEAttribute(modbusRegisterEClass, 23);
        // Third own feature, ID 24, and a reference, as getModbusRegister_RegisterParent()
        // expects.
        createEReference(modbusRegisterEClass, 24);

        // Classifier ID 15, with one attribute at ID 22.
        modbusIMVariableExtensionEClass = createEClass(15);
        createEAttribute(modbusIMVariableExtensionEClass, 22);

        // Classifiers 16 and 17 are created with no features of their own.
        modbusDataAccessProducerEClass = createEClass(16);

        modbusServerRangeProducerEClass = createEClass(17);

        // Classifier ID 18.
        iModbusRegisterContainerEClass = createEClass(18);
        // The container's one reference takes feature ID 19.
        createEReference(iModbusRegisterContainerEClass, 19);

        // Classifier ID 19.
        iModbusProducerEClass = createEClass(19);
        // Feature ID 0, because nothing precedes it in this class.
        createEReference(iModbusProducerEClass, 0);
    }

    /**
     * Second per-instance guard. It is independent of isCreated, so both methods must be called,
     * create first, for the getters below to return usable handles.
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model. This method
     * is guarded to have no effect on any invocation but its first.
     */
    public void initializePackageContents() {
        // A repeat call leaves the metadata unchanged. This matters because init() may call it on
        // a reused registered instance.
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        // Initialize package
        setName("model"); //$NON-NLS-1$
        // These values are the package name, prefix and URI written into the metamodel. The URI
        // equals the one used for the registry and the constructor.
        setNsPrefix("com.dravera.pas.modbus.model"); //$NON-NLS-1$
        setNsURI("http://www.dravera.com/pas/modbus/model/1.0.0"); //$NON-NLS-1$

        // Obtain other dependent packages
        FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE
                .getEPackage("http://www.dravera.com/pas/platform/model/1.0.0"); //$NON-NLS-1$
        // The framework, interface-model and Ecore packages are looked up in the global registry
        // by URI. Any package used below must be registered by this point, or the cast yields null
        // and the first getter call on it throws.
        InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage) EPackage.Registry.INSTANCE
                .getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$
        // Used for Ecore data types such as EInt, EString and EBoolean. Some attributes below use
        // the inherited ecorePackage field for the same purpose.
        EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
                .getEPackage(EcorePackage.eNS_URI);

        // Add supertypes to classes
        iModbusRegisterContainerEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
        // The configuration class gets a single framework supertype. Its features start at ID 12,
        // after whatever that supertype contributes.
        modbusConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getChildSideOfReference());
        // The table, client settings and data access classes each have PObject as first supertype,
        // consistent with their own IDs starting after the same inherited block.
        modbusServerTableEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        modbusServerRangeEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        // Order matters here. PObject's features come first in the combined list, then the
        // register container's (IMVariable's and modbusRegisters), and together they make up the
        // 23 IDs that precede length, startRegister and functionCode.
        modbusServerRangeEClass.getESuperTypes().add(this.getIModbusRegisterContainer());
        // Connection takes the same two supertypes, in the same order, as ModbusServerRange. That
        // is why both number their own features from 23.
        connectionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        connectionEClass.getESuperTypes().add(this.getIModbusRegisterContainer());
        // ModbusConnection and RawConnection have Connection as their sole supertype, so both
        // continue numbering at 41.
        modbusConnectionEClass.getESuperTypes().add(this.getConnection());
        modbusClientSettingsEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        rawConnectionEClass.getESuperTypes().add(this.getConnection());
        // UDP and TCP both extend RawConnection, which places their single attribute after
        // RawConnection's five, at 46.
        udpConnectionEClass.getESuperTypes().add(this.getRawConnection());
        tcpConnectionEClass.getESuperTypes().add(this.getRawConnection());
        modbusDataAccessEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        // PObject is added before IMVariable. Swapping the two would change the order of inherited
        // features that the IDs 22 and 23 assume.
        modbusDataAccessEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());

        // Initialize classes, features, and operations; add parameters
        initEClass(modbusConfigurationEClass, ModbusConfiguration.class, "ModbusConfiguration", //$NON-NLS-1$
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Composite (containment) 0..1: a configuration owns at most one server table, and that
        // table is removed with it.
        initEReference(getModbusConfiguration_ModbusServerTable(), this.getModbusServerTable(), null,
                "modbusServerTable", null, 0, 1, ModbusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        // Upper bound -1 means unbounded. The connections list is an ordered, unique containment
        // of Connection, an abstract type, so it holds instances of its concrete subclasses.
        initEReference(getModbusConfiguration_Connections(), this.getConnection(), null, "connections", null, 0, //$NON-NLS-1$
                -1, ModbusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
                !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Default literal "true", parsed as EBoolean, so a new configuration starts with this flag
        // on.
        initEAttribute(getModbusConfiguration_AutoUpdateRateUDPReceiveEnabled(),
                ecorePackage.getEBoolean(), "autoUpdateRateUDPReceiveEnabled", "true", 0, 1, //$NON-NLS-2$//$NON-NLS-1$
                ModbusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Default literal "0" parsed as EInt, with multiplicity 0..1.
        initEAttribute(getModbusConfiguration_UpdateRateValueUDPReceive(), ecorePackage.getEInt(),
                "updateRateValueUDPReceive", "0", 0, 1, ModbusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-2$//$NON-NLS-1$
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // A concrete, non-interface class backed by the generated ModbusServerTable type.
        initEClass(modbusServerTableEClass, ModbusServerTable.class, "ModbusServerTable", //$NON-NLS-1$
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // All six range slots are 0..1 containment references to ModbusServerRange, so a table
        // owns at most one range per slot.
        initEReference(getModbusServerTable_ModbusServerRange0Read(), this.getModbusServerRange(), null,
                "modbusServerRange0Read", null, 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getModbusServerTable_ModbusServerRange0Write(), this.getModbusServerRange(), null,
                "modbusServerRange0Write", null, 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getModbusServerTable_ModbusServerRange1Read(), this.getModbusServerRange(), null,
                "modbusServerRange1Read", null, 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getModbusServerTable_ModbusServerRange3Read(), this.getModbusServerRange(), null,
                "modbusServerRange3Read", null, 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getModbusServerTable_ModbusServerRange4Read(), this.getModbusServerRange(), null,
                "modbusServerRange4Read", null, 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getModbusServerTable_ModbusServerRange4Write(), this.getModbusServerRange(), null,
                "modbusServerRange4Write", null, 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        // Default literal "true", the same as the UDP receive flag on the configuration.
        initEAttribute(getModbusServerTable_AutoUpdateRateEnabled(), ecorePackage.getEBoolean(),
                "autoUpdateRateEnabled", "true", 0, 1, ModbusServerTable.class, !IS_TRANSIENT, //$NON-NLS-2$//$NON-NLS-1$
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getModbusServerTable_UpdateRateValue(), ecorePackage.getEInt(), "updateRateValue", //$NON-NLS-1$
                "0", 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, //$NON-NLS-1$
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Declares an operation on the table that returns one ModbusServerRange (0..1). The body
        // is in the generated instance class, not here.
        EOperation op = addEOperation(modbusServerTableEClass, this.getModbusServerRange(), "getMappingRange", 0, //$NON-NLS-1$
                1, IS_UNIQUE, IS_ORDERED);
        // Its single parameter, registerRange, is typed by the ModbusRegisterRanges enum, whose
        // six literals match the six range slots.
        addEParameter(op, this.getModbusRegisterRanges(), "registerRange", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        // A concrete class. Its subclass ModbusServerRangeProducer, initialized further down, adds
        // the producer interface.
        initEClass(modbusServerRangeEClass, ModbusServerRange.class, "ModbusServerRange", !IS_ABSTRACT, //$NON-NLS-1$
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Length and start register have no default literal, so unlike most integers here, their
        // initial value comes from the type alone.
        initEAttribute(getModbusServerRange_Length(), theEcorePackage.getEInt(), "length", null, 0, 1, //$NON-NLS-1$
                ModbusServerRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusServerRange_StartRegister(), ecorePackage.getEInt(), "startRegister", null, //$NON-NLS-1$
                0, 1, ModbusServerRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Typed by ModbusServerRanges, the enum that is also used for a register's function code.
        initEAttribute(getModbusServerRange_FunctionCode(), this.getModbusServerRanges(), "functionCode", null, //$NON-NLS-1$
                0, 1, ModbusServerRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Abstract, so Connection itself cannot be instantiated. The concrete connection classes
        // are ModbusConnection, RawConnection and RawConnection's UDP and TCP subclasses.
        initEClass(connectionEClass, Connection.class, "Connection", IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);
        // Lower bound 1 marks the name as required, and its default literal is the empty string.
        initEAttribute(getConnection_ConnectionName(), ecorePackage.getEString(), "connectionName", "", 1, 1, //$NON-NLS-2$//$NON-NLS-1$
                Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getConnection_LocalPort(), ecorePackage.getEInt(), "localPort", "0", 0, 1, //$NON-NLS-2$//$NON-NLS-1$
                Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getConnection_PartnerIP(), theEcorePackage.getEString(), "partnerIP", "0.0.0.0", 1, 1, //$NON-NLS-2$//$NON-NLS-1$
                Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getConnection_PartnerPort(), theEcorePackage.getEInt(), "partnerPort", "0", 1, 1, //$NON-NLS-2$//$NON-NLS-1$
                Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // This and the next flags are required booleans with default literal "false". The
        // connection-level defaults of "true" are only the active flag and the automatic cycle
        // time flag.
        initEAttribute(getConnection_BroadcastReceptionEnabled(), theEcorePackage.getEBoolean(),
                "broadcastReceptionEnabled", "false", 1, 1, Connection.class, !IS_TRANSIENT, //$NON-NLS-2$//$NON-NLS-1$
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getConnection_MulticastReceptionEnabled(), theEcorePackage.getEBoolean(),
                "multicastReceptionEnabled", "false", 1, 1, Connection.class, !IS_TRANSIENT, //$NON-NLS-2$//$NON-NLS-1$
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getConnection_MulticastGroupIP(), theEcorePackage.getEString(), "multicastGroupIP", //$NON-NLS-1$
                "0.0.0.0", 1, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, //$NON-NLS-1$
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getConnection_MulticastSourceIP(), theEcorePackage.getEString(),
                "multicastSourceIP", "0.0.0.0", 1, 1, Connection.class, !IS_TRANSIENT, //$NON-NLS-2$//$NON-NLS-1$
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getConnection_MulticastDestinationIP(), theEcorePackage.getEString(),
                "multicastDestinationIP", "0.0.0.0", 1, 1, Connection.class, !IS_TRANSIENT, //$NON-NLS-2$//$NON-NLS-1$
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getConnection_LoopbackReceptionEnabled(), theEcorePackage.getEBoolean(),
                "loopbackReceptionEnabled", "false", 1, 1, Connection.class, !IS_TRANSIENT, //$NON-NLS-2$//$NON-NLS-1$
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getConnection_TimeoutEnabled(), theEcorePackage.getEBoolean(), "timeoutEnabled", //$NON-NLS-1$
                "false", 1, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, //$NON-NLS-1$
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Timeout value is a required integer with default literal "10".
        initEAttribute(getConnection_TimeoutValue(), theEcorePackage.getEInt(), "timeoutValue", "10", 1, 1, //$NON-NLS-2$//$NON-NLS-1$
                Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Required integers with default literals "1" for the multiplier and "0" for the offset.
        initEAttribute(getConnection_CycleMultiplier(), theEcorePackage.getEInt(), "cycleMultiplier", "1", 1, 1, //$NON-NLS-2$//$NON-NLS-1$
                Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getConnection_CycleOffset(), theEcorePackage.getEInt(), "cycleOffset", "0", 1, 1, //$NON-NLS-2$//$NON-NLS-1$
                Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getConnection_Active(), ecorePackage.getEBoolean(), "active", "true", 1, 1, //$NON-NLS-2$//$NON-NLS-1$
                Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Required integer with default literal "100".
        initEAttribute(getConnection_ConnectionCycleTime(), ecorePackage.getEInt(),
                "connectionCycleTime", "100", 1, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-2$//$NON-NLS-1$
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // One of only two Connection attributes with lower bound 0 instead of 1; serverMode below
        // is the other.
        initEAttribute(getConnection_AutoCalcCycleTimeEnabled(), theEcorePackage.getEBoolean(),
                "autoCalcCycleTimeEnabled", "true", 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-2$//$NON-NLS-1$
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // No default literal is given for serverMode.
        initEAttribute(getConnection_ServerMode(), theEcorePackage.getEBoolean(), "serverMode", null, 0, 1, //$NON-NLS-1$
                Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // A parameterless operation returning an optional EString. It is declared on Connection,
        // so every connection subclass inherits it.
        addEOperation(connectionEClass, theEcorePackage.getEString(), "getLocalDeviceIP", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        // Concrete subclass of Connection. Its own settings are keep-alive, combined-request
        // blocking, unit ID and the client settings object.
        initEClass(modbusConnectionEClass, ModbusConnection.class, "ModbusConnection", !IS_ABSTRACT, //$NON-NLS-1$
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getModbusConnection_KeepAliveEnabled(), theEcorePackage.getEBoolean(),
                "keepAliveEnabled", "true", 1, 1, ModbusConnection.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-2$//$NON-NLS-1$
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Keep-alive timeout and interval are required integers with default literals "7200000"
        // and "1000".
        initEAttribute(getModbusConnection_KeepAliveTimeout(), theEcorePackage.getEInt(), "keepAliveTimeout", //$NON-NLS-1$
                "7200000", 1, 1, ModbusConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusConnection_KeepAliveInterval(), theEcorePackage.getEInt(), "keepAliveInterval", //$NON-NLS-1$
                "1000", 1, 1, ModbusConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusConnection_DataBlockingCombinedRequests(), theEcorePackage.getEBoolean(),
                "dataBlockingCombinedRequests", "false", 1, 1, ModbusConnection.class, !IS_TRANSIENT, //$NON-NLS-2$//$NON-NLS-1$
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        // Required integer with default literal "255".
        initEAttribute(getModbusConnection_UnitID(), theEcorePackage.getEInt(), "unitID", "255", 1, 1, //$NON-NLS-2$//$NON-NLS-1$
                ModbusConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Containment 0..1, so each Modbus connection owns at most one client settings object.
        initEReference(getModbusConnection_ModbusClientSettings(), this.getModbusClientSettings(), null,
                "modbusClientSettings", null, 0, 1, ModbusConnection.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);

        // Concrete class whose only supertype is PObject.
        initEClass(modbusClientSettingsEClass, ModbusClientSettings.class, "ModbusClientSettings", //$NON-NLS-1$
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getModbusClientSettings_FunctionCode(), this.getModbusFunctionCodes(),
                "functionCode", null, 0, 1, ModbusClientSettings.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Reception uses the producer subtype while transmission uses plain ModbusDataAccess. Only
        // the reception side therefore carries the inherited validBit reference. RawConnection
        // repeats the same pattern.
        initEReference(getModbusClientSettings_ReceptionDataAccess(), this.getModbusDataAccessProducer(), null,
                "receptionDataAccess", null, 0, 1, ModbusClientSettings.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getModbusClientSettings_TransmissionDataAccess(), this.getModbusDataAccess(), null,
                "transmissionDataAccess", null, 0, 1, ModbusClientSettings.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);

        // Concrete, although UDP and TCP subclass it.
        initEClass(rawConnectionEClass, RawConnection.class, "RawConnection", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);
        // Typed by RawCommunicationTypes, with no default literal and multiplicity 0..1.
        initEAttribute(getRawConnection_CommunicationType(), this.getRawCommunicationTypes(),
                "communicationType", null, 0, 1, RawConnection.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Same types and containment as the client-settings pair: a producer for reception, plain
        // data access for transmission.
        initEReference(getRawConnection_ReceptionDataAccess(), this.getModbusDataAccessProducer(), null,
                "receptionDataAccess", null, 0, 1, RawConnection.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getRawConnection_TransmissionDataAccess(), this.getModbusDataAccess(), null,
                "transmissionDataAccess", null, 0, 1, RawConnection.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        // Both flags are required booleans with default literal "false".
        initEAttribute(getRawConnection_SendOnlyIfModified(), theEcorePackage.getEBoolean(),
                "sendOnlyIfModified", "false", 1, 1, RawConnection.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-2$//$NON-NLS-1$
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRawConnection_ReceiveInSequence(), theEcorePackage.getEBoolean(),
                "receiveInSequence", "false", 1, 1, RawConnection.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-2$//$NON-NLS-1$
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Adds only a time-to-live value to everything inherited from RawConnection and
        // Connection.
        initEClass(udpConnectionEClass, UDPConnection.class, "UDPConnection", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);
        // The only EShort attribute in the package. Its default literal is "1", with lower bound
        // 0.
        initEAttribute(getUDPConnection_TimeToLive(), theEcorePackage.getEShort(), "timeToLive", "1", 0, 1, //$NON-NLS-2$//$NON-NLS-1$
                UDPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Adds only one required boolean to the inherited RawConnection features.
        initEClass(tcpConnectionEClass, TCPConnection.class, "TCPConnection", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getTCPConnection_AllowReceiveShort(), theEcorePackage.getEBoolean(),
                "allowReceiveShort", "false", 1, 1, TCPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-2$//$NON-NLS-1$
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Concrete base of ModbusDataAccessProducer.
        initEClass(modbusDataAccessEClass, ModbusDataAccess.class, "ModbusDataAccess", !IS_ABSTRACT, //$NON-NLS-1$
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Address and length are both required integers with default literal "0".
        initEAttribute(getModbusDataAccess_Address(), theEcorePackage.getEInt(), "address", "0", 1, 1, //$NON-NLS-2$//$NON-NLS-1$
                ModbusDataAccess.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusDataAccess_Length(), theEcorePackage.getEInt(), "length", "0", 1, 1, //$NON-NLS-2$//$NON-NLS-1$
                ModbusDataAccess.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Unlike the earlier classes, these supertypes are added right before initEClass instead
        // of in the supertype block. The effect is the same because the feature list is only
        // assembled on demand.
        modbusRegisterEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        modbusRegisterEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
        initEClass(modbusRegisterEClass, ModbusRegister.class, "ModbusRegister", !IS_ABSTRACT, //$NON-NLS-1$
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Address is optional (0..1), unlike the required address on ModbusDataAccess. It defaults
        // to "0".
        initEAttribute(getModbusRegister_Address(), theEcorePackage.getEInt(), "address", "0", 0, 1, //$NON-NLS-1$ //$NON-NLS-2$
                ModbusRegister.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Uses the ModbusServerRanges enum, the same type as a server range's function code.
        initEAttribute(getModbusRegister_FunctionCode(), this.getModbusServerRanges(), "functionCode", null, 0, 1, //$NON-NLS-1$
                ModbusRegister.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Not composite, resolves proxies, and has no opposite. Setting this reference does not
        // add the register to any container's modbusRegisters list, and adding it to a list does
        // not set this field.
        initEReference(getModbusRegister_RegisterParent(), this.getIModbusRegisterContainer(), null,
                "registerParent", null, 0, 1, ModbusRegister.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
                !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // The extension's second supertype comes from the interface-model package, not the
        // framework.
        modbusIMVariableExtensionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        modbusIMVariableExtensionEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariableExtension());
        initEClass(modbusIMVariableExtensionEClass, ModbusIMVariableExtension.class, "ModbusIMVariableExtension", //$NON-NLS-1$
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Optional string with no default literal.
        initEAttribute(getModbusIMVariableExtension_ValidBitName(), theEcorePackage.getEString(), "validBitName", //$NON-NLS-1$
                null, 0, 1, ModbusIMVariableExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // The producer's features are ModbusDataAccess's followed by IModbusProducer's validBit.
        // Swapping these two additions would change that order.
        modbusDataAccessProducerEClass.getESuperTypes().add(this.getModbusDataAccess());
        modbusDataAccessProducerEClass.getESuperTypes().add(this.getIModbusProducer());
        initEClass(modbusDataAccessProducerEClass, ModbusDataAccessProducer.class, "ModbusDataAccessProducer", //$NON-NLS-1$
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        // The range producer combines a server range with the producer interface. Its supertype
        // order follows the same pattern as the data-access producer.
        modbusServerRangeProducerEClass.getESuperTypes().add(this.getModbusServerRange());
        modbusServerRangeProducerEClass.getESuperTypes().add(this.getIModbusProducer());
        initEClass(modbusServerRangeProducerEClass, ModbusServerRangeProducer.class, "ModbusServerRangeProducer", //$NON-NLS-1$
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        // Both IS_ABSTRACT and IS_INTERFACE are set, so no instances of this type exist. It is
        // only mixed into ModbusServerRange and Connection.
        initEClass(iModbusRegisterContainerEClass, IModbusRegisterContainer.class, "IModbusRegisterContainer", //$NON-NLS-1$
                IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The registers are contained here; the container's sub-variables only refer to them.
        initEReference(getIModbusRegisterContainer_ModbusRegisters(), this.getModbusRegister(), null, "modbusRegisters", //$NON-NLS-1$
                null, 0, -1, IModbusRegisterContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Also abstract and an interface. It is mixed into the two producer classes, which are its
        // only users here.
        initEClass(iModbusProducerEClass, IModbusProducer.class, "IModbusProducer", IS_ABSTRACT, IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);
        // The valid bit belongs to its producer and goes with it.
        initEReference(getIModbusProducer_ValidBit(), this.getModbusIMVariableExtension(), null, "validBit", null, //$NON-NLS-1$
                0, 1, IModbusProducer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
                !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Initialize enums and add enum literals
        initEEnum(modbusRegisterRangesEEnum, ModbusRegisterRanges.class, "ModbusRegisterRanges"); //$NON-NLS-1$
        // Literals are registered in this order, and that order is the order the enum reports its
        // literals in: read 0x, write 0x, read 1x, read 3x, read 4x, write 4x.
        addEEnumLiteral(modbusRegisterRangesEEnum, ModbusRegisterRanges.READ0X);
        addEEnumLiteral(modbusRegisterRangesEEnum, ModbusRegisterRanges.WRITE0X);
        addEEnumLiteral(modbusRegisterRangesEEnum, ModbusRegisterRanges.READ1X);
        addEEnumLiteral(modbusRegisterRangesEEnum, ModbusRegisterRanges.READ3X);
        addEEnumLiteral(modbusRegisterRangesEEnum, ModbusRegisterRanges.READ4X);
        addEEnumLiteral(modbusRegisterRangesEEnum, ModbusRegisterRanges.WRITE4X);

        // Nine literals covering coil, discrete-input, input-register and holding-register
        // operations.
        initEEnum(modbusFunctionCodesEEnum, ModbusFunctionCodes.class, "ModbusFunctionCodes"); //$NON-NLS-1$
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_COILS0X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.WRITE_SINGLE_COIL0X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.WRITE_MULTIPLE_COILS0X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_DISCRETE_INPUTS1X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_INPUT_REGISTERS3X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_HOLDING_REGISTERS4X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.WRITE_SINGLE_REGISTER4X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.WRITE_MULTIPLE_REGISTERS4X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_WRITE_MULTIPLE_REGISTERS4X);

        // Four range literals: 0x, 1x, 3x and 4x. There is no 2x range, matching the server table
        // slots.
        initEEnum(modbusServerRangesEEnum, ModbusServerRanges.class, "ModbusServerRanges"); //$NON-NLS-1$
        addEEnumLiteral(modbusServerRangesEEnum, ModbusServerRanges.RANGE_0X);
        addEEnumLiteral(modbusServerRangesEEnum, ModbusServerRanges.RANGE_1X);
        addEEnumLiteral(modbusServerRangesEEnum, ModbusServerRanges.RANGE_3X);
        addEEnumLiteral(modbusServerRangesEEnum, ModbusServerRanges.RANGE_4X);

        // Three literals: transmission only, reception only, or both.
        initEEnum(rawCommunicationTypesEEnum, RawCommunicationTypes.class, "RawCommunicationTypes"); //$NON-NLS-1$
        addEEnumLiteral(rawCommunicationTypesEEnum, RawCommunicationTypes.TRANSMISSION);
        addEEnumLiteral(rawCommunicationTypesEEnum, RawCommunicationTypes.RECEPTION);
        // After this last literal, the method gives the package a resource under its namespace
        // URI, so references to the metamodel resolve through that URI.
        addEEnumLiteral(rawCommunicationTypesEEnum, RawCommunicationTypes.TRANSMISSION_RECEPTION);

        // Create resource
        createResource("http://www.dravera.com/pas/modbus/model/1.0.0"); //$NON-NLS-1$
    }

} // ModbusPackageImpl
