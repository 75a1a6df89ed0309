package com.dravera.pas.profinet.model.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ProfinetDiagnosticEnum implements Enumerator {
    /**
     * The '<em><b>ENABLE DIAGNOSTICS ON DEVICE</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #ENABLE_DIAGNOSTICS_ON_DEVICE_VALUE
     * @generated
     * @ordered
     */
    ENABLE_DIAGNOSTICS_ON_DEVICE(0, "ENABLE_DIAGNOSTICS_ON_DEVICE", "ENABLE_DIAGNOSTICS_ON_DEVICE"),

    /**
     * The '<em><b>ERR MSG FOR DEVICE</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #ERR_MSG_FOR_DEVICE_VALUE
     * @generated
     * @ordered
     */
    ERR_MSG_FOR_DEVICE(1, "ERR_MSG_FOR_DEVICE", "ERR_MSG_FOR_DEVICE"),

    /**
     * The '<em><b>ERR ON MODULEBUS</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #ERR_ON_MODULEBUS_VALUE
     * @generated
     * @ordered
     */
    ERR_ON_MODULEBUS(2, "ERR_ON_MODULEBUS", "ERR_ON_MODULEBUS"),

    /**
     * The '<em><b>ERR ON FS SN P</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #ERR_ON_FS_SN_P_VALUE
     * @generated
     * @ordered
     */
    ERR_ON_FS_SN_P(3, "ERR_ON_FS_SN_P", "ERR_ON_FS_SN_P"),

    /**
     * The '<em><b>ERR ON ST SN P</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #ERR_ON_ST_SN_P_VALUE
     * @generated
     * @ordered
     */
    ERR_ON_ST_SN_P(4, "ERR_ON_ST_SN_P", "ERR_ON_ST_SN_P"),

    /**
     * The '<em><b>WARN MSG FOR DEVICE</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #WARN_MSG_FOR_DEVICE_VALUE
     * @generated
     * @ordered
     */
    WARN_MSG_FOR_DEVICE(5, "WARN_MSG_FOR_DEVICE", "WARN_MSG_FOR_DEVICE"),

    /**
     * The '<em><b>FORCING ON FS</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #FORCING_ON_FS_VALUE
     * @generated
     * @ordered
     */
    FORCING_ON_FS(6, "FORCING_ON_FS", "FORCING_ON_FS"),

    /**
     * The '<em><b>FORCING ON ST</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #FORCING_ON_ST_VALUE
     * @generated
     * @ordered
     */
    FORCING_ON_ST(7, "FORCING_ON_ST", "FORCING_ON_ST");

    /**
     * The '<em><b>ENABLE DIAGNOSTICS ON DEVICE</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * If the meaning of '<em><b>ENABLE DIAGNOSTICS ON DEVICE</b></em>' literal object isn't clear, there really should be
     * more of a description here...
     * </p>
     * <!-- end-model-doc -->
     *
     * @see #ENABLE_DIAGNOSTICS_ON_DEVICE
     * @model
     * @generated
     * @ordered
     */
    public static final int ENABLE_DIAGNOSTICS_ON_DEVICE_VALUE = 0;

    /**
     * The '<em><b>ERR MSG FOR DEVICE</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * If the meaning of '<em><b>ERR MSG FOR DEVICE</b></em>' literal object isn't clear, there really should be more of a
     * description here...
     * </p>
     * <!-- end-model-doc -->
     *
     * @see #ERR_MSG_FOR_DEVICE
     * @model
     * @generated
     * @ordered
     */
    public static final int ERR_MSG_FOR_DEVICE_VALUE = 1;

    /**
     * The '<em><b>ERR ON MODULEBUS</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * If the meaning of '<em><b>ERR ON MODULEBUS</b></em>' literal object isn't clear, there really should be more of a
     * description here...
     * </p>
     * <!-- end-model-doc -->
     *
     * @see #ERR_ON_MODULEBUS
     * @model
     * @generated
     * @ordered
     */
    public static final int ERR_ON_MODULEBUS_VALUE = 2;

    /**
     * The '<em><b>ERR ON FS SN P</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * If the meaning of '<em><b>ERR ON FS SN P</b></em>' literal object isn't clear, there really should be more of a
     * description here...
     * </p>
     * <!-- end-model-doc -->
     *
     * @see #ERR_ON_FS_SN_P
     * @model
     * @generated
     * @ordered
     */
    public static final int ERR_ON_FS_SN_P_VALUE = 3;

    /**
     * The '<em><b>ERR ON ST SN P</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * If the meaning of '<em><b>ERR ON ST SN P</b></em>' literal object isn't clear, there really should be more of a
     * description here...
     * </p>
     * <!-- end-model-doc -->
     *
     * @see #ERR_ON_ST_SN_P
     * @model
     * @generated
     * @ordered
     */
    public static final int ERR_ON_ST_SN_P_VALUE = 4;

    /**
     * The '<em><b>WARN MSG FOR DEVICE</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * If the meaning of '<em><b>WARN MSG FOR DEVICE</b></em>' literal object isn't clear, there really should be more of
     * a description here...
     * </p>
     * <!-- end-model-doc -->
     *
     * @see #WARN_MSG_FOR_DEVICE
     * @model
     * @generated
     * @ordered
     */
    public static final int WARN_MSG_FOR_DEVICE_VALUE = 5;

    /**
     * The '<em><b>FORCING ON FS</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * If the meaning of '<em><b>FORCING ON FS</b></em>' literal object isn't clear, there really should be more of a
     * description here...
     * </p>
     * <!-- end-model-doc -->
     *
     * @see #FORCING_ON_FS
     * @model
     * @generated
     * @ordered
     */
    public static final int FORCING_ON_FS_VALUE = 6;

    /**
     * The '<em><b>FORCING ON ST</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * If the meaning of '<em><b>FORCING ON ST</b></em>' literal object isn't clear, there really should be more of a
     * description here...
     * </p>
     * <!-- end-model-doc -->
     *
     * @see #FORCING_ON_ST
     * @model
     * @generated
     * @ordered
     */
    public static final int FORCING_ON_ST_VALUE = 7;

    /**
     * An array of all the '<em><b>Profinet Diagnostic Enum</b></em>' enumerators. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    private static final ProfinetDiagnosticEnum[] VALUES_ARRAY =
            new ProfinetDiagnosticEnum[] { ENABLE_DIAGNOSTICS_ON_DEVICE, ERR_MSG_FOR_DEVICE, ERR_ON_MODULEBUS,
                    ERR_ON_FS_SN_P, ERR_ON_ST_SN_P, WARN_MSG_FOR_DEVICE, FORCING_ON_FS, FORCING_ON_ST, };

    /**
     * A public read-only list of all the '<em><b>Profinet Diagnostic Enum</b></em>' enumerators. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     *
     * @generated
     */
    public static final List<ProfinetDiagnosticEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Profinet Diagnostic Enum</b></em>' literal with the specified literal value. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static ProfinetDiagnosticEnum get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ProfinetDiagnosticEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Profinet Diagnostic Enum</b></em>' literal with the specified name. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static ProfinetDiagnosticEnum getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ProfinetDiagnosticEnum result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Profinet Diagnostic Enum</b></em>' literal with the specified integer value. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static ProfinetDiagnosticEnum get(int value) {
        switch (value) {
            case ENABLE_DIAGNOSTICS_ON_DEVICE_VALUE:
                return ENABLE_DIAGNOSTICS_ON_DEVICE;
            case ERR_MSG_FOR_DEVICE_VALUE:
                return ERR_MSG_FOR_DEVICE;
            case ERR_ON_MODULEBUS_VALUE:
                return ERR_ON_MODULEBUS;
            case ERR_ON_FS_SN_P_VALUE:
                return ERR_ON_FS_SN_P;
            case ERR_ON_ST_SN_P_VALUE:
                return ERR_ON_ST_SN_P;
            case WARN_MSG_FOR_DEVICE_VALUE:
                return WARN_MSG_FOR_DEVICE;
            case FORCING_ON_FS_VALUE:
                return FORCING_ON_FS;
            case FORCING_ON_ST_VALUE:
                return FORCING_ON_ST;
        }
        return null;
    }

    /**
     * The literal value of the enumerator.
     *
     * @generated
     */
    private final int value;

    /**
     * The name of the enumerator.
     *
     * @generated
     */
    private final String name;

    /**
     * The literal meaning of the enumerator.
     *
     * @generated
     */
    private final String literal;

    /**
     * Creates an instance of the enumerator.
     *
     * @generated
     */
    private ProfinetDiagnosticEnum(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its int value. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns the name of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the literal of the enumerator, which is its string representation. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        return literal;
    }

} // ProfinetDiagnosticEnum
