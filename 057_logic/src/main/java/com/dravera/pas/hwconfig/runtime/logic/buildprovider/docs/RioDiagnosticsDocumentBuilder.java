/*
 * Builds the diagnostics document for an IO system. The document name depends on the parent's
 * entity type, pasTypeId, the parent device name, and whether the system mixes FSST IO. The
 * content does not come from the parent's configuration. It is parsed by HwconfigDiagXMLImporter
 * and replaces the content slot of the new document shell.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.importer.HwconfigDiagXMLImporter;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

public class RioDiagnosticsDocumentBuilder implements IHwconfigSSPDocumentTypeBuilder {

    @Override
    public SSPDocumentType createSSPDocumentType(String version, IOSystemEntity parent, String pasTypeId, String description) {
        SSPDocumentType sspDocTypeObject = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1", version,
                HwconfigRuntimeNamingUtil.getRioConfigMbusDiagnosticDocName(parent.getSystemEntityType(), pasTypeId, parent.getParentDevice().getDeviceName(),
                        HwconfigRuntimeGeneralUtil.isMixedFSSTIO(parent)),
                description, "ssp.platform.sw_domain::pst.document.content.v1");

        // A new importer is created for each call, so no parser state is shared between documents.
        HwconfigDiagXMLImporter parser = new HwconfigDiagXMLImporter();
        SSPDocumentContentAnyType anyType = parser.parseInDiagnosticsDocContent();
        // This replaces the content holder that createNewDocument created, rather than filling it
        // as the ST builder does.
        sspDocTypeObject.getDocumentContent().setDocumentContentAny(anyType);

        return sspDocTypeObject;
    }

}
