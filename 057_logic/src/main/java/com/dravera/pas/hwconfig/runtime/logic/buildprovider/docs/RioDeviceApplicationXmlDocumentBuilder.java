/*
 * Builds the device-application document for an RIO IO system.
 * DocumentUtils.createNewDeviceApplicationDocument does all of the work. It receives the document
 * name and the generic configuration document name id, which the naming utility derives from the
 * parent and pasTypeId. It also receives a fixed content version of 1 and the BY_CONTENT id
 * algorithm.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

public class RioDeviceApplicationXmlDocumentBuilder implements IHwconfigSSPDocumentTypeBuilder {

    /**
     * This is passed to the document factory alongside the caller's version string, so the
     * caller's version does not change it.
     */
    private static final long DEFAULT_VERSION = 1L;

    @Override
    public SSPDocumentType createSSPDocumentType(String version, IOSystemEntity parent, String pasTypeId, String description) {
        SSPDocumentType SSPDocumentType = DocumentUtils.createNewDeviceApplicationDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
                version, getDeviceApplicationDocName(parent, pasTypeId), description, "ssp.platform.sw_domain::pst.document.content.v1",
                DEFAULT_VERSION, parent, getGenericConfigDocNameId(parent, pasTypeId),
                SSPIDAlgorithmTypeEnumDC.BY_CONTENT);

        return SSPDocumentType;
    }

    /**
     * The parameter holds the pasTypeId passed by the build method, and it goes to the naming
     * utility as that method's first argument.
     */
    private String getDeviceApplicationDocName(IOSystemEntity parent, String ioSystemEntitySystemId) {
        return HwconfigRuntimeNamingUtil.getRioDeviceApplicationDocName(ioSystemEntitySystemId, parent);
    }

    private String getGenericConfigDocNameId(IOSystemEntity parent, String ioSystemEntitySystemId) {
        return HwconfigRuntimeNamingUtil.getRioGenericConfigDocNameID(ioSystemEntitySystemId, parent);
    }

}
