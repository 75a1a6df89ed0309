package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

// Base type that InstanceTemplate extends. Nothing reads content of its own, so it adds none.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Declaration")
public class Declaration {

}
