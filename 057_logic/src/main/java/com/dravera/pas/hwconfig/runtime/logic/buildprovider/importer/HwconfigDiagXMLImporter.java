/*
 * Loads the diagnostics XML template bundled on the classpath, unmarshals it with JAXB against the
 * rio diag model package, and returns the any-typed content of its document body. If JAXB fails,
 * it logs the error, adds an error build marker, marks the build failed and returns null, so
 * callers must handle a null result.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.importer;

import com.dravera.pas.hwconfig.runtime.logic.resources.PluginTexts;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.resources.IMarker;

public class HwconfigDiagXMLImporter {

	/**
	 * Shared by all instances and built on first use. Later calls reuse it and only create a fresh
	 * Unmarshaller.
	 */
	private static JAXBContext jaxbContext = null;
	
	@SuppressWarnings("unchecked")
	public SSPDocumentContentAnyType parseInDiagnosticsDocContent(){
		InputStream is = this.getClass().getResourceAsStream("/xml/xml_template_rio_mbus_diagnostics.xml");
		JAXBElement<SSPDocumentType> xmlNode = null;
		
		try {
			if(jaxbContext == null)
				jaxbContext = JAXBContext.newInstance("com.dravera.ssp.xmlmodel.rio.diag");
			
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			 
            // The cast assumes the template's root element unmarshals to a JAXBElement wrapping an
            // SSPDocumentType.
            xmlNode = (JAXBElement<SSPDocumentType>) unmarshaller.unmarshal(is);
			
		} catch (JAXBException e) {
			ExceptionLogger.handledException("ERROR ERROR ERROR could not parse rio mbus diagnostics template!!!", e);
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BUILD_ERROR_FILE_CORRUPTION, -1, BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
			return null;
		} finally {
			// Runs on both the normal and the failure return, so the stream is always closed; an
			// error on close is only logged and does not change the result.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					ExceptionLogger.handledException("could not close rio mbus diagnostics template stream", e);
				}
			}
		}
		// Unwraps the root element, then its document content, then that content's any-typed part.
		return xmlNode.getValue().getDocumentContent().getDocumentContentAny();
	}
}
