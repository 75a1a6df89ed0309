package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.hal.builder.runtimemodel.logic.xml.OC_XmlPouCode;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.OC_XmlPouData;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.OC_XmlRuntimeConfig;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Class to define which online change XML documents to build, and in which
 * order.
 * 
 * This class is constructed and used by
 * {@link OnlineChangeCompilerBackend}
 * 
 */
public class OnlineChangeRuntimeDocumentBuilder {

	/** The object wrapping the back end intermediate output. */
	private OnlineChangeCompilerBackend backend = null;


	/**
	 * FS or ST, depending on the fail-safe flag.
	 */
	private Fsst fsst = null;

	private String outputPath;

	private String deviceName;

	private String orderNo;

	private int releaseCycleNumber;

	/** Constructor */
	public OnlineChangeRuntimeDocumentBuilder(final String aDeviceName, String orderNo, int releaseCycleNumber, final OnlineChangeCompilerBackend aBackend, 
			String outputPath2, boolean failSafe) {
		this.deviceName = aDeviceName;
		this.outputPath = outputPath2;
		this.backend = aBackend;
		// FS when fail-safe, otherwise ST; it selects which document variants the writers produce.
		this.fsst = failSafe ? Fsst.FS : Fsst.ST;
		this.orderNo = orderNo;
		this.releaseCycleNumber = releaseCycleNumber;
	}

	/**
	 * Listing of the XML documents that makeup an online change runtime
	 * 
	 * @param project
	 *            the project
	 * @param xmlDocs
	 *            collection receiving the generated documents
	 * @param checksums
	 *            checksums passed to the pou code document
	 */
	public void getDocuments(IPasProject project, Collection<SSPDocumentType> xmlDocs, Map<String, Long> checksums) {
		// One runtime config object is shared by both documents below.
		OC_XmlRuntimeConfig xmlRuntime = new OC_XmlRuntimeConfig(this.deviceName, this.orderNo, this.releaseCycleNumber);
		// The data document reads the backend's POU data map, so it must run before
		// releasePouDataList below.
		new OC_XmlPouData(this.backend, this.deviceName).createDoc(project, xmlDocs, this.fsst, xmlRuntime, this.outputPath);

		// Read before any release of the code list, which would make getPouCodeList return null.
		Set<Map.Entry<String, TreeMap<EChannelIDs, IMscPouCode>>> pouCodeList = this.backend
				.getPouCodeList().entrySet();
		new OC_XmlPouCode(pouCodeList, this.deviceName).createDoc(
				project, xmlDocs, this.fsst, xmlRuntime,
				this.outputPath, checksums);

		// pou data is not required anymore
		this.backend.releasePouDataList();
	}
}
