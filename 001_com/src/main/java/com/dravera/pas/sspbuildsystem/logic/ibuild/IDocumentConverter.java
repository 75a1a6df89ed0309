package com.dravera.pas.sspbuildsystem.logic.ibuild;

import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.ArrayList;

/**
 * A build provider that converts its own documents to binary, apart from the build's converter
 * map: it builds the documents of a device, then writes each to the folder of the binary files.
 */
public interface IDocumentConverter {

	/**
	 * @param convertDocument true to register the documents' converters for the build's conversion
	 */
	public ArrayList<SSPDocumentType> buildXmlModels(PilzDevice device, IBuildSystemCallback callback, boolean convertDocument);

	public void convertDocument(PilzDevice device, SSPDocumentType document, String binaryFilesLocation);
}
