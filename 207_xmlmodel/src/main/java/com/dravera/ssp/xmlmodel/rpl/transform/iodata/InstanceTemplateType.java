package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

// Kind of template list an instance template belongs to, as the compiler's ETemplateListType names it.
@XmlType(name = "InstanceTemplateType")
@XmlEnum
public enum InstanceTemplateType {

    HEAP_TEMPLATE_LIST,

    STACK_TEMPLATE_LIST,

    INITIALIZER_TEMPLATE_LIST,

    UNCLASSIFIED_TEMPLATE_LIST;

}
