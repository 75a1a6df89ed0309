package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.ChannelABackEndController;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.ChannelBBackEndController;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 *
 * The compiler backend calls the right compiler controllers and receives the processed files
 *
 */
public class OnlineChangeCompilerBackend 
{
	/**
	 * Filled by the outer Compile from the device order number and release cycle. Entry i gives
	 * the device type and channel for the i-th backend pass.
	 */
	private TargetDeviceType[] targetDevices = null;

	/**
	 * Frontend outputs handed to the channel A controller. They are cleared after a successful
	 * channel A pass, and kept after a failed one.
	 */
	Collection<IFrontendOutput> channelAFrontendOutputs = null;
	Collection<IFrontendOutput> channelBFrontendOutputs = null;
	/**
	 * Holds the controller result only until storeOutputs has taken its instance table and POU
	 * references; it is nulled right after.
	 */
	IBackendOutput channelABackendOutput = null;
	IBackendOutput channelBBackendOutput = null;
	
	/**
	 * Collects every failure of every pass, plus the nested errors of a
	 * BackendControllerException. Nothing here clears it, so a later Compile call also logs
	 * earlier errors.
	 */
	private final Collection<Exception> errors = new ArrayList<Exception>();
	
	private TreeMap<EChannelIDs, IMscInstanceTable> instanceTables = new TreeMap<EChannelIDs, IMscInstanceTable>();

	/**
	 * POU name to per-channel entry. A POU compiled on both channels gets one inner map with two
	 * channel keys. Both levels are sorted, so documents built from them follow name and channel
	 * order.
	 */
	private TreeMap<String, TreeMap<EChannelIDs, IMscPouData>> pouDataMap = new TreeMap<String, TreeMap<EChannelIDs, IMscPouData>>();
	private TreeMap<String, TreeMap<EChannelIDs, IMscPouCode>> pouCodeMap = new TreeMap<String, TreeMap<EChannelIDs, IMscPouCode>>();

	File tempDir = null;
	
	@SuppressWarnings("unused")
	static boolean initialised = false;

	private int channelCount;

	/**
	 * Iterates over the classes (devicetypes) and compile their backend in the sequence of channels.
	 * <p>
	 * If all went well, generate the online change runtime documents
	 * 
	 * @param aDevice Reference to the SSP device item
	 * @param sspXmlDocuments collection receiving the generated documents
	 */
	public boolean Compile(ISSPDevice aDevice, Collection<SSPDocumentType> sspXmlDocuments)
	{
		IPasProject pasProject = aDevice.getIPasProject();
		String deviceName = aDevice.getName();
		String orderNo = aDevice.getOrderNo();
		int releaseCycleNumber = aDevice.getReleaseCycleNumber();
		
		boolean ret = true;

		targetDevices = HardwareTypeUtils.getTargetDeviceTypes(aDevice.getOrderNo(), releaseCycleNumber);

		// Channels compile in sequence, and the loop stops at the first failing channel, so later
		// channels are not compiled. The loop bound is channelCount from the constructor, not the
		// array length.
		for (int i = 0; ret && i < channelCount; i++)
		{
			ret = Compile( targetDevices[i].getTargetDeviceType(), targetDevices[i].getChid(), releaseCycleNumber);
			if( !ret )
			{
				Logger.getLogger(CompilerBackend.class).error("Error generating backend data for " + targetDevices[i].getChid());
				for (Exception e: errors) {					
					Logger.getLogger(CompilerBackend.class).error( "OFI Compiler Exception " + e.getClass().getName(), e);
				}
			}
		}

		// generate the online change runtime documents
		if( ret )
		{
			new OnlineChangeRuntimeDocumentBuilder(deviceName, orderNo, releaseCycleNumber, this, outputPath, failSafe).getDocuments(pasProject, sspXmlDocuments, checksums);
		}
		
		return ret;
	}

	/**
	 * After this, getPouDataList and getPouCodeList return null, so call it only once the
	 * documents are built.
	 */
	public void release()
	{
		// data to be released by user:
		releasePouDataList();
		releasePouCodeList();
		// instance table is not released
	}
	
	
	/**
	 * Compile the desired device onto the selected channel of the current frontend outputs
	 * <p>
	 * For each POU store the backend data and code.
	 * 
	 * @param aDeviceType
	 * @param aChannel
	 */
	public boolean Compile(ETargetDevice aDeviceType, EChannelIDs aChannel, int aReleaseCycleNumber)
	{
		boolean ret = true;
		
		// Without compiler paths no controller runs and the temp directory is left as it is.
		if (!CompilerBackend.initialiseCompilerPaths()) {
			return false;
		}

		if (aChannel == EChannelIDs.CHANNEL_A)
		{
			try
			{
				// The temp directory is the controller's working directory. Its files are removed
				// in finally, whether the pass succeeds or fails.
				channelABackendOutput = new ChannelABackEndController().onlineChangeCompile(aDeviceType, channelAFrontendOutputs, tempDir.getAbsolutePath(), aReleaseCycleNumber);

				storeOutputs(aChannel, channelABackendOutput);

				channelABackendOutput = null;
				channelAFrontendOutputs = null;

			} catch (Exception e)
			{
				// Failures are recorded, not thrown. The caller gets false and reads the details
				// from getErrors.
				ExceptionLogger.logException(e);
				ret = false;
				errors.add(e);
				if( e instanceof BackendControllerException ){
					errors.addAll(((BackendControllerException)e).getErrors()) ;
				}
				e.printStackTrace();
			} 
			finally
			{
				deleteTempFiles();
			}

		}
		else
		{
			try
			{
				// Every channel other than CHANNEL_A goes to the channel B controller.
				channelBBackendOutput = new ChannelBBackEndController().onlineChangeCompile(aDeviceType, channelBFrontendOutputs, tempDir.getAbsolutePath(), aReleaseCycleNumber);

				storeOutputs(aChannel, channelBBackendOutput);

				channelBBackendOutput = null;
				channelBFrontendOutputs = null;
				
			} catch (Exception e)
			{
				ExceptionLogger.logException(e);
				ret = false;
				errors.add(e);
				if( e instanceof BackendControllerException ){
					errors.addAll(((BackendControllerException)e).getErrors()) ;
				}
				e.printStackTrace();
			} 
			finally
			{
				deleteTempFiles();
			}
		}

		return ret;
	}

	/**
	 * Store references to the compiled instance table, PouData and PouCode.
	 * <p>
	 * All will be hold by the OnlineChangeCompilerBackend. All other objects are discarded.
	 * @param aChannel 
	 */
	private void storeOutputs( EChannelIDs aChannel, IBackendOutput output) {
		instanceTables.put(aChannel, output.getInstanceTable());
		// Merges one channel's output into the per-POU maps. Storing the same channel and POU
		// again replaces the earlier reference.
		for (Map.Entry<String, IMscPouData> dl : output.getPouDataMap().entrySet()) {
			// get vartree for pouname	
			TreeMap<EChannelIDs,IMscPouData> pouTree = pouDataMap.get(dl.getKey());
			if( pouTree == null ){
				pouTree = new TreeMap<EChannelIDs,IMscPouData>();
				pouDataMap.put(dl.getKey(), pouTree);
			}
			// store reference 
			pouTree.put(aChannel, dl.getValue());
		}
		for (Map.Entry<String, IMscPouCode> dl : output.getPouCodeMap().entrySet()) {
			// get vartree for pouname	
			TreeMap<EChannelIDs,IMscPouCode> pouTree = pouCodeMap.get(dl.getKey());
			if( pouTree == null ){
				pouTree = new TreeMap<EChannelIDs,IMscPouCode>();
				pouCodeMap.put(dl.getKey(), pouTree);
			}
			// store reference 
			pouTree.put(aChannel, dl.getValue());
		}
	}

	/**
	 * @return the errors
	 */
	public final Collection<Exception> getErrors() {
		return errors;
	}

	/**
	 * Set the frontend outputs, to delegate to all backend controllers.
	 * 
	 * @param aChannelAFEOutput
	 * @return always true
	 */
	private boolean setChannelAFrontendOutputs(Collection<IFrontendOutput> aChannelAFEOutput)
	{
		channelAFrontendOutputs = aChannelAFEOutput;

		return true;
	}

	/**
	 * Set the frontend outputs, to delegate to all backend controllers.
	 * 
	 * @param aChannelBFEOutput
	 * @return always true
	 */
	private boolean setChannelBFrontendOutputs(Collection<IFrontendOutput> aChannelBFEOutput)
	{
		channelBFrontendOutputs = aChannelBFEOutput;

		return true;
	}

	/**
	 * @return the pouDataList
	 */
	public TreeMap<String, TreeMap<EChannelIDs, IMscPouData>> getPouDataList()
	{
		return pouDataMap;
	}

	public void releasePouDataList() 
	{
		pouDataMap = null;
	}
	
	/**
	 * @return the pouCodeList
	 */
	public TreeMap<String, TreeMap<EChannelIDs, IMscPouCode>> getPouCodeList()
	{
		return pouCodeMap;
	}

	public void releasePouCodeList() 
	{
		pouCodeMap = null;
	}

	/**
	 * @return the instanceTable
	 */
	public TreeMap<EChannelIDs, IMscInstanceTable> getInstanceTable()
	{
		return instanceTables;
	}
	
	/**
	 * @return tree set of available channelsIDs generated by this instance
	 */
	public Set<EChannelIDs> getChannelIDs(){
		// A live key view in EChannelIDs order. It changes with instanceTables.
		return instanceTables.keySet();
	}

	private String outputPath;

	private boolean failSafe;
	
	private void deleteTempFiles() 
	{
		if( tempDir != null ){
			if ( tempDir.exists() ) {
				// Only direct entries are deleted. File.delete does not remove a non-empty
				// subdirectory, and the directory itself stays for the next pass.
				for (String fileName : tempDir.list()){
					new File(tempDir, fileName).delete();
				}
			}
		}
	}
	
	/**
	 * isFS is unboxed here, so it must not be null. aNumberOfChannels sets how many target device
	 * entries Compile processes.
	 */
	public OnlineChangeCompilerBackend(Collection<IFrontendOutput> chanA, Collection<IFrontendOutput> chanB, String outputPath2, Boolean isFS, int aNumberOfChannels, Map<String, Long> checksums) {
		this.channelCount = aNumberOfChannels;
		this.failSafe = isFS.booleanValue();
		this.outputPath = outputPath2;
		this.checksums = checksums;
		
		Collection<IFrontendOutput> aFrontendOutputChannelA = chanA;
		Collection<IFrontendOutput> aFrontendOutputChannelB = chanB;
		
		setChannelAFrontendOutputs(aFrontendOutputChannelA);
		
		setChannelBFrontendOutputs(aFrontendOutputChannelB);
				
		try {
			// createTempFile reserves a unique name. The file is then replaced by a directory of
			// the same name. deleteOnExit removes it at JVM exit only if it is empty.
			tempDir = File.createTempFile("tmp", ".tmp");
			tempDir.delete();
			tempDir.mkdir();
			tempDir.deleteOnExit();
		} 
		catch (IOException e) {
			ExceptionLogger.logException(e);
			Logger.getLogger(CompilerBackend.class).error("Cannot create temp dir", e);
		}
	}
	
	
	private Map<String, Long> checksums;
}
