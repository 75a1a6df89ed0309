package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Bean-like implementation of the current XML-Value ( contains Name and Value )</p>
 */
final class NamedValue
{
    private String name = null;
    /**
     * Package-private and not final, so code in this package may replace it; getValue returns
     * whatever was last set.
     */
    String value = null;
    private List items = null;

    final CompareListReader owner;

    public NamedValue(final CompareListReader newOwner,
                      final String newName,
                      final String newValue)
    {
        owner = newOwner;
        name = newName;
        value = newValue;

    }

    /**
     * 
     * @return Name of Value
     */
    public String getName()
    {
        return name;
    }

    /**
     * 
     * @return Value as String
     */
    public String getValue()
    {
        return value;
    }

    /**
     * <p>Items of inner <value>-Tags ( Lists or Arrays maybe )</p>
     * <p>Will be created the first time, afterwards cached.</p>
     * 
     * @return Items of inner value-Tags ( Lists or Arrays maybe )
     */
    public List getItems()
    {
        if (items == null)
        {
            // The same list is handed out every time, so items added by callers stay with this
            // value.
            items = new ArrayList();
        }
        return items;
    }
}
