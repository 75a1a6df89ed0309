package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring;

/**
 * <p>
 * Class for RCNode value.
 * </p>
 * <ul>
 * <li>The {@link ValueType} decides whether it is a variable value or CONST value.</li>
 * <li>{@link #_type} Indicates the simple data type of the value.</li>
 * </ul>
 * 
 */
public class RCNodeValue
{
    /**
     * Type of the value.
     */
    enum ValueType
    {
        /** Indicates value is from a variable */
        VARIABLE,
        /** Indicates it is a Const value. */
        CONSTANT;

    }

    /** Indicates the simple data type of the value. */
    private RCSimpleDataType _type = RCSimpleDataType.OTHER;

    /**
     * Constructor.
     * @param value This value should be the value to be compared or represented.
     * @param type {@linkplain ValueType Value type}
     */
    public RCNodeValue(Object value, ValueType type)
    {
        // The simple data type is not a constructor argument. It stays OTHER until
        // setSimpleDataType is called.
        _value = value;
        _valueType = type;
    }

    /** The value of corresponding variable or CONST value. */
    private Object _value;

    /** Describes whether the value is VARIABLE or CONSTant value. */
    private ValueType _valueType;

    /**
     * @return value
     */
    public Object getValue()
    {
        // Returned as stored: the caller gets the same object that was passed to the constructor.
        return _value;
    }

    /**
     * @return valueType Indicates whether the value is VARIABLE or CONSTant value.
     */
    public ValueType getValueType()
    {
        return _valueType;
    }

    /**
     * Returns the simple data type.
     * @return type
     */
    public RCSimpleDataType getSimpleDataType()
    {
        return _type;
    }

    /**
     * Set the simple data type.
     * @param type type
     */
    public void setSimpleDataType(RCSimpleDataType type)
    {
        _type = type;
    }
}
