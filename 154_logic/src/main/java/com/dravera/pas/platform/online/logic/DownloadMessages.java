package com.dravera.pas.platform.online.logic;

/**
 * Message and parameter definitions for the communication with the download service
 * 
 */
public class DownloadMessages
{
	/** Service ID*/
	public static final int ID_SERVICE = 1;
	
	/** Message ID to start the download process*/
	public static final int MSG_START = ID_SERVICE + 0;
	/** Parameter to name/SSP URL of the device want to download to*/
	public static final String PARAM_START_DESTINATION_NAME = "para_destinationName";
	/** Parameter to directory of the download files*/
	public static final String PARAM_START_PATH_TO_DISTRIB_LIST = "para_pathToDistribList";
	/** Parameter for the ID of document distribution*/
	public static final String PARAM_START_DOC_DIST_ID = "para_docDistId";
	
	/** Message ID to cancel the download process*/
	public static final int MSG_CANCEL = ID_SERVICE + 1;
	/** Parameter to name/SSP URL of the device want to cancel the download to*/
	public static final String PARAM_CANCEL_DESTINATION_NAME = "para_destinationName";

	/** Message ID to request the progress of the download process*/
	public static final int MSG_PROGRESS_REQUEST = ID_SERVICE + 2;
	/** Parameter to name/SSP URL of the device for the progress request*/
	public static final String PARAM_PROGRESS_REQUEST_DESTINATION_NAME = "para_destinationName";
	
	/** Event ID to indicate that the download process is finished*/
	public static final int EVENT_FINISHED = ID_SERVICE + 0;
	/** Response parameter to name/SSP URL of the device after the finished event*/
	public static final String PARAM_FINISHED_RESP_DESTINATION = "para_resp_destination";
	/** Response parameter to return the global status.*/
	public static final String PARAM_FINISHED_RESP_STATUS = "para_resp_status";
	/** Response parameter to return the detailed status of unexpected errors.*/
	public static final String PARAM_FINISHED_RESP_DETAILED_STATUS = "para_resp_detailedStatus";
	/** Response parameter to return the download status.*/
	public static final String PARAM_FINISHED_RESP_DOWNLOAD_STATUS = "para_resp_downloadStatus";
	
	/** Event ID to indicate that the download process is cancelled*/
	public static final int EVENT_CANCELLED = ID_SERVICE + 1;
	/** Response parameter to name/SSP URL of the device after the cancelled event*/
	public static final String PARAM_CANCELLED_RESP_DESTINATION = "para_resp_destination";
	/** Response parameter to return the global status of the cancel.*/
	public static final String PARAM_CANCELLED_RESP_STATUS = "para_resp_status";
	/** Response parameter to return the detailed status of unexpected errors.*/
	public static final String PARAM_CANCELLED_RESP_DETAILED_STATUS = "para_resp_detailedStatus";

	/** Event ID to indicate the progress of the download process */
	public static final int EVENT_PROGRESS = ID_SERVICE + 2;
	/** Response parameter to name/SSP URL of the device after the progress event*/
	public static final String PARAM_PROGRESS_RESP_DESTINATION = "para_resp_destination";
	/** 
	 *  Response parameter for the numerator of the ratio to calculate the progress of the download process.<br>
	 *  Numerator and denominator will be divided to calculate the progress of the download process in percent.
	 */
	public static final String PARAM_PROGRESS_RESP_DOWNLOAD_PROGRESS_RATIO_NUMERATOR = "para_resp_downloadProgressRatioNumerator";
	/**
	 *  Response parameter for the denominator of the ratio to calculate the progress of the download process.<br>
	 *  Numerator and denominator will be divided to calculate the progress of the download process in percent.
	 */
	public static final String PARAM_PROGRESS_RESP_DOWNLOAD_PROGRESS_RATIO_DENOMINATOR = "para_resp_downloadProgressRatioDenominator";
	/** Response parameter to return the global status of the progress event.*/
	public static final String PARAM_PROGRESS_RESP_STATUS = "para_resp_status";
	/** Response parameter to return the detailed status of unexpected errors.*/
	public static final String PARAM_PROGRESS_RESP_DETAILED_STATUS = "para_resp_detailedStatus";
	
	/** Message ID to get a document from the PROJEKT_STORE from the PLC */
	public static final int MSG_GET_DOCUMENT = ID_SERVICE + 3;
	/** Parameter to name/SSP URL of the device want to get the document from */
	public static final String PARAM_GET_DOCUMENT_DESTINATION_NAME = "para_destinationName";
	/** Parameter to the content ID of the requested document */
	public static final String PARAM_GET_DOCUMENT_CONTENT_ID = "para_contentID";
	
	/** Event ID to indicate that the getDocument process is finished*/
	public static final int EVENT_GET_DOCUMENT_RESP = ID_SERVICE + 3;
	/** Response parameter to name/SSP URL of the device after the getDocument event*/
	public static final String PARAM_GET_DOCUMENT_RESP_DESTINATION = "para_resp_destination";
	/** Response parameter to return the global status of getDocument process. */
	public static final String PARAM_GET_DOCUMENT_RESP_STATUS = "para_resp_status";
	/** Response parameter to return the detailed status of PROJEKT_STORE error codes. */
	public static final String PARAM_GET_DOCUMENT_RESP_DETAILED_STATUS = "para_resp_detailedStatus";
	
	/** Message ID to put a document to the PROJEKT_STORE on the PLC */
	public static final int MSG_PUT_DOCUMENT = ID_SERVICE + 4;
	/** Parameter to name/SSP URL of the device want to put the document on the PLC */
	public static final String PARAM_PUT_DOCUMENT_DESTINATION_NAME = "para_destinationName";
	/** Parameter to the name of the document*/
	public static final String PARAM_PUT_DOCUMENT_DOCUMENT_NAME = "para_documentName";
	/** Parameter with the PSP path for the document */
	public static final String PARAM_PUT_DOCUMENT_FILE_PATH = "para_filePath";
	
	/** Event ID to indicate that the putDocument process is finished*/
	public static final int EVENT_PUT_DOCUMENT_RESP = ID_SERVICE + 4;
	/** Response parameter to name/SSP URL of the device after the putDocument event*/
	public static final String PARAM_PUT_DOCUMENT_RESP_DESTINATION = "para_resp_destination";
	/** Response parameter to return the global status of putDocument process. */
	public static final String PARAM_PUT_DOCUMENT_RESP_STATUS = "para_resp_status";
	/** Response parameter to return the detailed status of PROJEKT_STORE error codes. */
	public static final String PARAM_PUT_DOCUMENT_RESP_DETAILED_STATUS = "para_resp_detailedStatus";
	
	/** Message ID to delete a document to the PROJEKT_STORE on the PLC */
	public static final int MSG_DELETE_DOCUMENT = ID_SERVICE + 5;
	/** Parameter to name/SSP URL of the device want to delete the document on the PLC */
	public static final String PARAM_DELETE_DOCUMENT_DESTINATION_NAME = "para_destinationName";
	/** Parameter to the name of the document*/
	public static final String PARAM_DELETE_DOCUMENT_DOCUMENT_NAME = "para_documentName";
	
	/** Event ID to indicate that the deleteDocument process is finished*/
	public static final int EVENT_DELETE_DOCUMENT_RESP = ID_SERVICE + 5;
	/** Response parameter to name/SSP URL of the device after the deleteDocument event*/
	public static final String PARAM_DELETE_DOCUMENT_RESP_DESTINATION = "para_resp_destination";
	/** Response parameter to return the global status of deleteDocument process. */
	public static final String PARAM_DELETE_DOCUMENT_RESP_STATUS = "para_resp_status";
	/** Response parameter to return the detailed status of PROJEKT_STORE error codes. */
	public static final String PARAM_DELETE_DOCUMENT_RESP_DETAILED_STATUS = "para_resp_detailedStatus";
	
	/** Response parameter with the header type of the received document */
	public static final String PARAM_GET_DOCUMENT_RESP_DOCUMENT_HEADER_TYPE = "para_resp_documentHeaderType";
	/** Response parameter with the header version of the received document */
	public static final String PARAM_GET_DOCUMENT_RESP_DOCUMENT_HEADER_VERSION = "para_resp_documentHeaderVersion";
	/** Response parameter with the name of the received document. */
	public static final String PARAM_GET_DOCUMENT_RESP_DOCUMENT_HEADER_NAME = "para_resp_documentHeaderName";
	/** Response parameter with the converter name for the received document */
	public static final String PARAM_GET_DOCUMENT_RESP_DOCUMENT_HEADER_CONVERTER_NAME = "para_resp_documentHeaderConverterName";
	/** Response parameter with the converter version for the received document */
	public static final String PARAM_GET_DOCUMENT_RESP_DOCUMENT_HEADER_CONVERTER_VERSION = "para_resp_documentHeaderConverterVersion";
	/** Response parameter with the converter parameter for the received document */
	public static final String PARAM_GET_DOCUMENT_RESP_DOCUMENT_HEADER_CONVERTER_PARAMETER = "para_resp_documentHeaderConverterParameter";
	/** Response parameter with document size. */
	public static final String PARAM_GET_DOCUMENT_RESP_DOCUMENT_SIZE = "para_resp_documentSize";
	/** Response parameter with the content of the received document. */
	public static final String PARAM_GET_DOCUMENT_RESP_DOCUMENT_CONTENT = "para_resp_documentContent";
	
}
