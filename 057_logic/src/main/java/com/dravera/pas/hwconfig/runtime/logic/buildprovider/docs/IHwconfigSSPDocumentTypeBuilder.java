/*
 * Contract for builders that turn one IO system entity into a single SSP document stored under the
 * given path.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

public interface IHwconfigSSPDocumentTypeBuilder {

	SSPDocumentType createSSPDocumentType(String path, IOSystemEntity ioSystemEntity, String logicSSPNode, String hardwareModelVname);
}
