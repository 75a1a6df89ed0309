/*
 * JAXB binding of one key/value pair of a document header's info list. Both are mapped as XML
 * attributes, not child elements, and the type has no propOrder.
 */
package com.dravera.ssp.xmlmodel.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SSPInfoType_DH complex type.
 * <p>One &lt;info key="" value=""/&gt; entry of the document info.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPInfoType_DH")
public class SSPInfoTypeDH
{

    /**
     * Both attributes are marked required. Callers reading the info list by key compare against
     * this string as stored.
     */
    @XmlAttribute(name = "key", required = true)
    protected String key;
    @XmlAttribute(name = "value", required = true)
    protected String value;

    public String getKey()
    {
        return key;
    }

    /**
     * The parameter is named value but sets the key attribute.
     */
    public void setKey(String value)
    {
        this.key = value;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

}
