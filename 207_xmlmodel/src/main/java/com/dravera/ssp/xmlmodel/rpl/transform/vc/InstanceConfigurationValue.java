package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

// Complex type of this schema. No caller reads its content, so it carries none.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceConfigurationValue")
public class InstanceConfigurationValue {

}
