/*
 * Models a diagnostics record bound to the root element RIO_MBUS_DIAGNOSTICS_CONTENT as three
 * levels of lists: error-class entries, error-number entries inside each class, and base-parameter
 * entries inside each number. Each level carries its own size and count values beside its list,
 * plus an optional fsst attribute. The code never compares those counts with the actual list
 * lengths. With field access, JAXB reads and writes the protected fields directly and emits child
 * elements in each class's propOrder. List getters return the live list, creating an empty one on
 * first call, so entries are added through that list.
 */
package com.dravera.ssp.xmlmodel.rio.diag;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "",
    propOrder = {"u32OverallContentSize", "u32ErrorCodeMappingClassElementCount", "tErrorCodeMappingClass"}
)
@XmlRootElement(
    name = "RIO_MBUS_DIAGNOSTICS_CONTENT"
)
public class RIOMBUSDIAGNOSTICSCONTENT {
    // Marked required for the schema. The field still starts null and stays null until the setter
    // is called.
    @XmlElement(
        required = true
    )
    protected INT32UDC u32OverallContentSize;
    @XmlElement(
        required = true
    )
    protected INT32UDC u32ErrorCodeMappingClassElementCount;
    // Without a wrapper annotation, each entry marshals as its own repeated tErrorCodeMappingClass
    // element directly under the root, in list order.
    @XmlElement(
        name = "tErrorCodeMappingClass",
        required = true
    )
    protected List<TErrorCodeMappingClass> tErrorCodeMappingClass;
    // Optional attribute. When it is null, JAXB writes no fsst attribute on output.
    @XmlAttribute(
        name = "fsst"
    )
    protected String fsst;

    public RIOMBUSDIAGNOSTICSCONTENT() {
    }

    public INT32UDC getU32OverallContentSize() {
        return this.u32OverallContentSize;
    }

    public void setU32OverallContentSize(INT32UDC value) {
        this.u32OverallContentSize = value;
    }

    public INT32UDC getU32ErrorCodeMappingClassElementCount() {
        return this.u32ErrorCodeMappingClassElementCount;
    }

    public void setU32ErrorCodeMappingClassElementCount(INT32UDC value) {
        this.u32ErrorCodeMappingClassElementCount = value;
    }

    // There is no setter, so callers and JAXB fill this list in place. The first call replaces
    // null with an empty ArrayList, and later calls return that same list, so changes made through
    // it go straight into the object.
    public List<TErrorCodeMappingClass> getTErrorCodeMappingClass() {
        if (this.tErrorCodeMappingClass == null) {
            this.tErrorCodeMappingClass = new ArrayList();
        }

        return this.tErrorCodeMappingClass;
    }

    public String getFsst() {
        return this.fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

    // One error class. Its fields are an element size, a count of number entries, the
    // u8PSSu_ErrorClass value and the list of number entries, written in that order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(
        name = "",
        propOrder = {"u32ErrorCodeMappingClassElementSize", "u32ErrorCodeMappingNumberElementCount", "u8PSSuErrorClass", "tErrorCodeMappingNumber"}
    )
    public static class TErrorCodeMappingClass {
        @XmlElement(
            required = true
        )
        protected INT32UDC u32ErrorCodeMappingClassElementSize;
        @XmlElement(
            required = true
        )
        protected INT32UDC u32ErrorCodeMappingNumberElementCount;
        // The XML name u8PSSu_ErrorClass differs from the Java field name, so the field can be
        // renamed freely, but editing this name attribute changes the document format.
        @XmlElement(
            name = "u8PSSu_ErrorClass",
            required = true
        )
        protected INT8UDC u8PSSuErrorClass;
        @XmlElement(
            name = "tErrorCodeMappingNumber",
            required = true
        )
        protected List<TErrorCodeMappingNumber> tErrorCodeMappingNumber;
        @XmlAttribute(
            name = "fsst"
        )
        protected String fsst;

        public TErrorCodeMappingClass() {
        }

        public INT32UDC getU32ErrorCodeMappingClassElementSize() {
            return this.u32ErrorCodeMappingClassElementSize;
        }

        public void setU32ErrorCodeMappingClassElementSize(INT32UDC value) {
            this.u32ErrorCodeMappingClassElementSize = value;
        }

        public INT32UDC getU32ErrorCodeMappingNumberElementCount() {
            return this.u32ErrorCodeMappingNumberElementCount;
        }

        public void setU32ErrorCodeMappingNumberElementCount(INT32UDC value) {
            this.u32ErrorCodeMappingNumberElementCount = value;
        }

        public INT8UDC getU8PSSuErrorClass() {
            return this.u8PSSuErrorClass;
        }

        public void setU8PSSuErrorClass(INT8UDC value) {
            this.u8PSSuErrorClass = value;
        }

        // Lazily created and returned live, the same as the root's list. This is how error-number
        // entries are attached to this class.
        public List<TErrorCodeMappingNumber> getTErrorCodeMappingNumber() {
            if (this.tErrorCodeMappingNumber == null) {
                this.tErrorCodeMappingNumber = new ArrayList();
            }

            return this.tErrorCodeMappingNumber;
        }

        public String getFsst() {
            return this.fsst;
        }

        public void setFsst(String value) {
            this.fsst = value;
        }

        // One error number within a class. Its fields are a size, a count of base-parameter
        // entries, two u8 values and the base-parameter list.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(
            name = "",
            propOrder = {"u32ErrorCodeMappingNumberElementSize", "u32DiagItemBaseParametersElementCount", "u8PSSuErrorNumber", "u8PSSuEModuleParameterSetType", "tsspDiagItemBaseParameters"}
        )
        public static class TErrorCodeMappingNumber {
            @XmlElement(
                required = true
            )
            protected INT32UDC u32ErrorCodeMappingNumberElementSize;
            @XmlElement(
                required = true
            )
            protected INT32UDC u32DiagItemBaseParametersElementCount;
            @XmlElement(
                name = "u8PSSu_ErrorNumber",
                required = true
            )
            protected INT8UDC u8PSSuErrorNumber;
            @XmlElement(
                name = "u8PSSu_EModuleParameterSetType",
                required = true
            )
            protected INT8UDC u8PSSuEModuleParameterSetType;
            // Each entry is written as a repeated tSSP_DiagItemBaseParameters element under this
            // number entry.
            @XmlElement(
                name = "tSSP_DiagItemBaseParameters",
                required = true
            )
            protected List<TSSPDiagItemBaseParameters> tsspDiagItemBaseParameters;
            @XmlAttribute(
                name = "fsst"
            )
            protected String fsst;

            public TErrorCodeMappingNumber() {
            }

            public INT32UDC getU32ErrorCodeMappingNumberElementSize() {
                return this.u32ErrorCodeMappingNumberElementSize;
            }

            public void setU32ErrorCodeMappingNumberElementSize(INT32UDC value) {
                this.u32ErrorCodeMappingNumberElementSize = value;
            }

            public INT32UDC getU32DiagItemBaseParametersElementCount() {
                return this.u32DiagItemBaseParametersElementCount;
            }

            public void setU32DiagItemBaseParametersElementCount(INT32UDC value) {
                this.u32DiagItemBaseParametersElementCount = value;
            }

            public INT8UDC getU8PSSuErrorNumber() {
                return this.u8PSSuErrorNumber;
            }

            public void setU8PSSuErrorNumber(INT8UDC value) {
                this.u8PSSuErrorNumber = value;
            }

            public INT8UDC getU8PSSuEModuleParameterSetType() {
                return this.u8PSSuEModuleParameterSetType;
            }

            public void setU8PSSuEModuleParameterSetType(INT8UDC value) {
                this.u8PSSuEModuleParameterSetType = value;
            }

            // Same lazy, live-list pattern as the other levels. An empty list marshals no
            // base-parameter elements.
            public List<TSSPDiagItemBaseParameters> getTSSPDiagItemBaseParameters() {
                if (this.tsspDiagItemBaseParameters == null) {
                    this.tsspDiagItemBaseParameters = new ArrayList();
                }

                return this.tsspDiagItemBaseParameters;
            }

            public String getFsst() {
                return this.fsst;
            }

            public void setFsst(String value) {
                this.fsst = value;
            }

            // The leaf level, with no list of its own. It holds a message ID of type SSPTSSPIDDC,
            // a parameter count and a state value, each required, plus the optional fsst
            // attribute.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(
                name = "",
                propOrder = {"tidsspDiagMessageID", "u8SSPDiagItemParamCount", "u32SSPDiagItemState"}
            )
            public static class TSSPDiagItemBaseParameters {
                // The element name tIDSSP_DiagMessageID keeps the XML spelling apart from the
                // field name tidsspDiagMessageID, which is the name propOrder must use.
                @XmlElement(
                    name = "tIDSSP_DiagMessageID",
                    required = true
                )
                protected SSPTSSPIDDC tidsspDiagMessageID;
                @XmlElement(
                    name = "u8SSP_DiagItemParamCount",
                    required = true
                )
                protected INT8UDC u8SSPDiagItemParamCount;
                @XmlElement(
                    name = "u32SSP_DiagItemState",
                    required = true
                )
                protected INT32UDC u32SSPDiagItemState;
                @XmlAttribute(
                    name = "fsst"
                )
                protected String fsst;

                public TSSPDiagItemBaseParameters() {
                }

                public SSPTSSPIDDC getTIDSSPDiagMessageID() {
                    return this.tidsspDiagMessageID;
                }

                public void setTIDSSPDiagMessageID(SSPTSSPIDDC value) {
                    this.tidsspDiagMessageID = value;
                }

                public INT8UDC getU8SSPDiagItemParamCount() {
                    return this.u8SSPDiagItemParamCount;
                }

                public void setU8SSPDiagItemParamCount(INT8UDC value) {
                    this.u8SSPDiagItemParamCount = value;
                }

                public INT32UDC getU32SSPDiagItemState() {
                    return this.u32SSPDiagItemState;
                }

                public void setU32SSPDiagItemState(INT32UDC value) {
                    this.u32SSPDiagItemState = value;
                }

                public String getFsst() {
                    return this.fsst;
                }

                public void setFsst(String value) {
                    this.fsst = value;
                }
            }
        }
    }
}
