/*
 * Immutable holder pairing a switch number and name with a sync timer value; all three are set
 * once in the constructor and are only read afterwards through getters.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.combobox;

public class SwitchType
{
    private final byte _switchNumber;
    private final String _switchName;
    private final byte _syncTimerValue;    
    
    public SwitchType(byte switchNumber, String switchName, byte syncTimerValue)
    {
        this._switchNumber = switchNumber;
        this._switchName = switchName;
        this._syncTimerValue = syncTimerValue;
    }

    public byte getSwitchNumber()
    {
        return _switchNumber;
    }

    public String getSwitchName()
    {
        return _switchName;
    }

    public byte getSyncTimerValue()
    {
        return _syncTimerValue;
    }    
}
