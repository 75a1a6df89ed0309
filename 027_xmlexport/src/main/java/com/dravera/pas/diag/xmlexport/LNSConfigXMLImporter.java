/*
 * Loads one fixed LNS variable-access XML file from the PASConfig/diagnostics/xml/lns folder under
 * the install location, unmarshals it with JAXB, and returns its document content after setting
 * the first node name to "prj::" plus the active project's name. readXmlFiles does the work and
 * asks getActiveProjectName for the project. The JAXB context sits in a static field, built on the
 * first call and reused by later calls and instances.
 */
package com.dravera.pas.diag.xmlexport;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.LNSVARACCESSTREECONTENT;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSNODENAMELIST;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;

import org.dom4j.io.SAXReader;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;

public class LNSConfigXMLImporter {
	/**
	 * Shared by all instances; null until the first readXmlFiles call creates it for the LNS tree
	 * package.
	 */
	private static JAXBContext _jc;

	@SuppressWarnings("static-access")
	public SSPDocumentContentAnyType readXmlFiles() {
		InputStream diagLNSStream = null;

		Location configArea = Platform.getInstallLocation();
		// Open failures are only logged here and leave the stream null; unmarshalling a null
		// stream then fails below, and that failure is rethrown as a RuntimeException.
		try {
			diagLNSStream = new URL(configArea.getURL().toExternalForm()
					+ "PASConfig" + File.separator + "diagnostics"
					+ File.separator
					+ "/xml/lns/st_diag_srv_minimal.mydiagnosticsrv.lns.xml")
					.openStream();
		} catch (MalformedURLException e1) {
			ExceptionLogger.logException(e1);

			e1.printStackTrace();
		} catch (IOException e1) {
			ExceptionLogger.logException(e1);

			e1.printStackTrace();
		}

		List lnsNodeShortIds = new ArrayList();
		@SuppressWarnings("unused")
		SAXReader reader = new SAXReader();
		JAXBElement jaxbElement = null;
		try {
			if (_jc == null) {
				_jc = JAXBContext
						.newInstance("com.dravera.ssp.xmlmodel.lns.varaccess.tree");
			}
			Unmarshaller unmarshaller = _jc.createUnmarshaller();
			jaxbElement = (JAXBElement) unmarshaller
					.unmarshal(diagLNSStream);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e.getLocalizedMessage(), e);
		} finally {
			// The stream is closed whether unmarshalling succeeded or threw; a close failure is
			// only logged.
			if (diagLNSStream != null) {
				try {
					diagLNSStream.close();
				} catch (IOException e1) {
					ExceptionLogger.logException(e1);
				}
			}
		}

		// The casts require an SSP document whose content holds an LNS tree; other content raises
		// ClassCastException.
		SSPDocumentType sspDocType = (SSPDocumentType) jaxbElement.getValue();
		SSPDocumentContentAnyType contentAny = sspDocType.getDocumentContent()
				.getDocumentContentAny();
		LNSVARACCESSTREECONTENT lnsTreeContent = (LNSVARACCESSTREECONTENT) contentAny.getAny();
		TLNSNODENAMELIST lnsNodeNameList = lnsTreeContent.getTVarAccessRootNode().getTNodeNameList();
		// The list needs at least one entry, or get(0) throws; the new value is set on the
		// unmarshalled object itself, so the returned content carries it.
		List <TLNSNODENAMELIST.TNodeNameListEntry> lnsNodeNameListEntry = lnsNodeNameList.getTNodeNameListEntry();
		// the first node name refers to the active project
		lnsNodeNameListEntry.get(0).getSzNodeName().setValue("prj::" + getActiveProjectName());

		return contentAny;
	}
	
	/**
	 * Returns null when there is no project manager or no active project, and the caller's
	 * concatenation then yields the text "prj::null".
	 */
	private static String getActiveProjectName(){
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		if (pManager!=null) {
			Project project = pManager.getActiveProject();
			if (project!=null) {
				return project.getName();
			}
		}
		
		return null;
	}
}
