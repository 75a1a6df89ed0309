/*
 * Holds a pair of long bounds that JAXB maps to and from the VW_WaitTimeConstraints XML type,
 * reading and writing the fields directly and writing minWaitTimeMS before maxWaitTimeMS.
 */
package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java Klasse für VW_WaitTimeConstraints complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VW_WaitTimeConstraints", propOrder = {
    "minWaitTimeMS",
    "maxWaitTimeMS"
})
public class VWWaitTimeConstraints
    {
    // Primitive, so an unset value reads as 0 rather than null; each setter stores any long
    // without comparing it to the other bound.
    protected long minWaitTimeMS;

    protected long maxWaitTimeMS;

    public long getMinWaitTimeMS()
        {
        return minWaitTimeMS;
        }

    public void setMinWaitTimeMS(long value)
        {
        this.minWaitTimeMS = value;
        }

    public long getMaxWaitTimeMS()
        {
        return maxWaitTimeMS;
        }

    public void setMaxWaitTimeMS(long value)
        {
        this.maxWaitTimeMS = value;
        }

    }
