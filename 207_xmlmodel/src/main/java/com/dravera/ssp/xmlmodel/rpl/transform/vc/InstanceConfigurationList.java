package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

// Root element of the variable configuration document, with the three reference lists the
// ObjectFactory creates. The ObjectFactory is their only user, so they carry no content.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "InstanceConfigurationList")
public class InstanceConfigurationList {

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class VarInitializerList {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Initializer {

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class FunctionRefList {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class ReferencedInstance {

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ExternalRefList {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class ExternalRef {

        }

    }

}
