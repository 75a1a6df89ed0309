package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

/**
 * Holds a pair of an IMInterface instance and a flag stating if a
 * problem markers has to be cleared or not
 */
public class ConnectedIMInterfaceAndBooleanWrapper {

    private IMInterface _imInterface;
    /**
     * Fixed at construction. It has no setter, unlike the interface.
     */
    private boolean _problemMarker;
    
    /**
     * The interface may later be replaced through setImInterface; the flag cannot.
     */
    public ConnectedIMInterfaceAndBooleanWrapper(IMInterface imInterface, boolean problemMarker)
    {
        _imInterface = imInterface;
        _problemMarker = problemMarker;
    }

    public IMInterface getImInterface()
    {
        return _imInterface;
    }

    public void setImInterface(IMInterface _imInterface)
    {
        this._imInterface = _imInterface;
    }

    public boolean isProblemMarker()
    {
        return _problemMarker;
    }
    
}
