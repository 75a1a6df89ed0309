package com.dravera.pas.sspbuildsystem.logic.internal;

/**
 * The build's view of a running XML to binary conversion: whether the user cancelled the build,
 * and the progress of converted documents.
 */
public interface DeviceDocumentConverterDataCollector {

	boolean isBuildCancelled();

	void updateNumDocsConverted(int numberOfDocuments);
}
