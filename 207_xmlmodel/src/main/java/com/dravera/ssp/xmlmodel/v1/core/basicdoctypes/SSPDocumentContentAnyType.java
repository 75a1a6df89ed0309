package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SSPDocumentContentAnyType complex type.
 * <p>Holds the one content element of the document (any, processContents lax).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocumentContentAnyType", propOrder = {"any"})
public class SSPDocumentContentAnyType
{

    // lax: an element whose root class the context knows is unmarshalled to that class, any other
    // element is kept as a DOM Element.
    @XmlAnyElement(lax = true)
    protected Object any;

    public Object getAny()
    {
        return any;
    }

    public void setAny(Object value)
    {
        this.any = value;
    }

}
