/*
 * Computes a per-device MD5 checksum over the safety logic deployed to a PAS project.
 * getCRCForDevice walks the tasks of each FS resource on the device. For each task, every leaf
 * unit becomes a string made of its parent path (block names plus page CRCs) and its own POU or
 * function-block CRC. Each string is hashed, and the hashes are combined with xor into a task CRC
 * and then into the device CRC. Page CRCs are cached per Page for the calculator's lifetime, and
 * every step appends to a text log that getLog returns.
 */
package com.dravera.pas.pmulti.logic.crc;

import com.dravera.pas.hal.builder.runtimemodel.logic.POUCRCUtils;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.logic.utils.PMultiDeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

public class DeviceCRCCalculator 
{
	/**
	 * Passed unchanged to CRCUtils.getHierMd5 on every program lookup, so one map instance is
	 * shared by all programs hashed by this calculator.
	 */
	private Map<PElem, byte[]> _mapPouID2CRC;
	private Map<PElem,String> _pous = new HashMap<PElem,String>();
	private IPasProject _project;
	private StringBuilder _logStringBuilder;
	private List<String> _pageCRCLogList;
	/**
	 * Page CRCs already computed, so a page reached from several parents is hashed and logged
	 * once.
	 */
	private Map<Page, MultiMD5> _pageCRCMap;
	
	/**
	 * SSP devices keyed by lower-cased name; lookups must lower-case the name first, as
	 * getCRCForDevice does.
	 */
	private Map<String, ISSPDevice> _pasDeviceNameMap;
	/**
	 * Fixed hex CRC strings keyed by upper-case block type name, filled by setupLegacyCrcValues;
	 * getFunctionBlockCRC uses them instead of the computed library CRC when a type is listed.
	 */
	private Map<String,String> _mergerSplitterCrcMap;
	
	public DeviceCRCCalculator(IPasProject project)
	{
		_project = project;
		_mapPouID2CRC = new HashMap<PElem, byte[]>();
		_pous = new HashMap<PElem, String>();
		_pageCRCMap = new HashMap<Page, MultiMD5>();
		_pageCRCLogList = new ArrayList<String>();
		// Must follow the assignment of _project, because the device service query reads it.
		_pasDeviceNameMap = getPasDeviceNameMap();
		_logStringBuilder = new StringBuilder();
		// Must run before any CRC is computed, since getFunctionBlockCRC reads this map
		// unconditionally and would fail on a null map.
		setupLegacyCrcValues();
	}

	

	private Map<String, ISSPDevice> getPasDeviceNameMap() 
	{
		Map<String, ISSPDevice> pasDeviceNameMap = new HashMap<String, ISSPDevice>();
		ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		for(ISSPDevice device:sspDeviceService.getAllSSPDevices(_project))
		{
			String deviceName = device.getName();
			// Names differing only in case would collide as keys; the assertion rejects that
			// rather than letting a later device replace an earlier one.
			Assert.isTrue(!pasDeviceNameMap.containsKey(deviceName.toLowerCase()));
			pasDeviceNameMap.put(deviceName.toLowerCase(), device);
		}
		return pasDeviceNameMap;
	}
	
	/**
	 * Builds "name=<type>,md5=<hex>"; the hex comes from the override table when the upper-cased
	 * type is listed there, otherwise from the library POU CRC of that type.
	 */
	private String getFunctionBlockCRC(String blockType) throws NoSuchAlgorithmException, DigestException
	{
		StringBuilder builder = new StringBuilder();
		builder.append("name=");
		builder.append(blockType);
		builder.append(",md5=");
		byte[] md5 = null;
		
		md5 = POUCRCUtils.getLibraryPouCRC(blockType, _project.getModel());
		
		String legacyCrc = _mergerSplitterCrcMap.get(blockType.toUpperCase());
		
		if(legacyCrc == null)
		{
			builder.append(new MultiMD5(md5));
		}
		else
		{
			builder.append(legacyCrc);
		}
		
		return builder.toString();
	}
	
	/**
	 * Produces "name=<interface name>,md5=<hex>" from the hierarchical MD5 that
	 * CRCUtils.getHierMd5 derives from the program id and the project model.
	 */
	private String getProgramHierarchichalCRC(IMAbstractExecution program) throws NoSuchAlgorithmException, DigestException
	{
		byte[] pouMD5 = null;
		pouMD5 = CRCUtils.getHierMd5(_mapPouID2CRC,program.getId(),_project.getModel());
		
		StringBuilder builder = new StringBuilder();
		builder.append("name=");
		builder.append(program.getInterfaceName());
		builder.append(",md5=");
		builder.append(new MultiMD5(pouMD5));
		return builder.toString();
	}
	
	/**
	 * Computes every device's CRC only to fill the log; the returned bytes are discarded.
	 */
	public void testDeviceCRC() throws NoSuchAlgorithmException, DigestException
	{
		Collection<ISSPDevice> pasDevices = _pasDeviceNameMap.values();
		for(ISSPDevice pasDevice:pasDevices)
		{
			getCRCForDevice(pasDevice.getName());
		}
	}
	
	private MultiMD5 getCachedPageCRC(Page page) throws NoSuchAlgorithmException, DigestException
	{
		MultiMD5 pageCRC = null;
		if(_pageCRCMap.containsKey(page))
		{
			pageCRC = _pageCRCMap.get(page);
		}
		else
		{
			CBTypeCRCCalculator cbCRCCalc = new CBTypeCRCCalculator(page);
			pageCRC = cbCRCCalc.getCRC();
			_pageCRCMap.put(page, pageCRC);
			// Logging only on a cache miss keeps each page's detail once in the final log.
			_pageCRCLogList.add(cbCRCCalc.getLog());
		}
		return pageCRC;
	}
	
	private MultiMD5 calculateMultiCRCForTask(Task task) throws NoSuchAlgorithmException, DigestException
	{
		MultiMD5 xorCRC = null;
		MultiMD5 taskCRC = null;
		log("\tCalculating CRC for Task:" + task.getName());
		List<TBlockInstance> deployedUnits = PMultiDeploymentUtils.getLeafDeployableUnitsSorted(_project,task);
		for(TBlockInstance leafInstance:deployedUnits)
		{
			StringBuilder builder = new StringBuilder();
			// Example: leaf L under parent P, whose page CRC is hex h, gives
			// "P(h):L,name=...,md5=..." before hashing.
			builder.append(getPASMultiLeafPathCRCString(leafInstance));
			builder.append(',');
			builder.append(getLeafCRCString(leafInstance));
			
			String crcString = builder.toString();
			MultiMD5 leafCRC =  getCRC(crcString);
			log("\t\tCRCString=\"" + crcString + "\" CRC=" + leafCRC);
			// The accumulator starts as null, so the first leaf is combined with a null-data
			// operand.
			xorCRC = xor(xorCRC,leafCRC);
		}
		log("\t\tXORCRC=" + xorCRC);
		// Stays null only when the task has no leaf units, which lets the device total skip the
		// task.
		if(xorCRC == null)
		{
			//No FS PASMulti to deploy.
			log("\t\tNo FS Pas multi leaves deployed to this task. CRC = null");
			taskCRC = null;
		}
		else
		{
			// Hashing the task name together with the combined leaf hex means identical leaves in
			// two differently named tasks produce different strings to hash.
			String crcString = task.getName() + ",CRC=" + xorCRC;
			log("\t\tSafe leaves deployed to this task. CRCString=\"" + crcString + "\"");
			taskCRC = getCRC(crcString);
		}
		log("\t\tTaskCRC = " + taskCRC);
		return taskCRC;
	}
	
	/**
	 * Returns the block's own CRC text followed, for blocks that are not CompoundBlock instances,
	 * by the hex of the raw bytes of the execution sequence number suffix.
	 */
	private String getLeafCRCString(TBlockInstance leafInstance) throws NoSuchAlgorithmException, DigestException
	{
		AbstractBlock abstractBlock = leafInstance.getAbstractBlock();
		Assert.isNotNull(abstractBlock);
		StringBuilder builder = new StringBuilder();
		if(abstractBlock instanceof AspectBlock)
		{
			//This must be a PAS Aspect
			IMAbstractExecution program = ((AspectBlock)abstractBlock).getPOU();
			Assert.isNotNull(program,"An empty POU should never have been allowed to be deployed");
			builder.append(getProgramHierarchichalCRC(program));
		}
		else
		{
			//This must be a function block
			Assert.isTrue(abstractBlock instanceof SensorBlock || abstractBlock instanceof FunctionBlock);
			String blockType = BlockHelper.getFunctionType(abstractBlock);
			Assert.isNotNull(blockType);
			builder.append(getFunctionBlockCRC(blockType));
		}
		
		if(!(leafInstance instanceof CompoundBlock))
		{
			// The suffix starts two characters after the last dot, skipping the dot and the
			// character after it; e.g. "4.T17" gives lastIndex 1 and seqNum "17". With no dot, or
			// nothing after those two characters, nothing is appended.
			int lastIndex = leafInstance.getExecutionSeqNum().lastIndexOf('.');
			if(lastIndex != -1 && lastIndex + 2 < leafInstance.getExecutionSeqNum().length())
			{
				String seqNum = leafInstance.getExecutionSeqNum().substring(lastIndex + 2);
				// This is the hex of the characters' bytes themselves, not a hash; getBytes uses
				// the platform default charset.
				builder.append(new MultiMD5(seqNum.getBytes()));
			}
		}
		
		return builder.toString();
	}
	
	/**
	 * A leaf here means an instance with no page of its own; instances that carry a page return
	 * false.
	 */
	private boolean isPASMultiLeaf(TBlockInstance leafInstance)
	{
		//Test to make sure the block isn't a parent page
		if(leafInstance.getPage() == null)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Walks from the leaf up to the root, prepending each parent as "name(pageCRC):"; e.g. root G
	 * with page CRC g over parent P with page CRC p over leaf L gives "G(g):P(p):L".
	 */
	private String getPASMultiLeafPathCRCString(TBlockInstance leafInstance) throws NoSuchAlgorithmException, DigestException
	{
		StringBuilder builder = new StringBuilder();
		TBlockInstance parent = leafInstance;
		TBlockInstance root = null;
		Assert.isTrue(isPASMultiLeaf(leafInstance));
		// Guarantees the loop below runs at least once, so root is set before the final assertion
		// reads it.
		Assert.isTrue(leafInstance.getParent() != null,"A leaf block instance should have at least one parent");
		builder.insert(0,leafInstance.getBlockName());
		
		while((parent = parent.getParent()) != null)
		{
			Assert.isTrue(!isPASMultiLeaf(parent),"A Parent should never have the same characteristics as a leaf");
			Page page = getPage(parent);
			Assert.isNotNull(page,"The page of a parent should always exist.");
			
			MultiMD5 pageCRC = getCachedPageCRC(page);
			
			// The inserts at position 0 run in reverse order, so the finished segment reads name,
			// '(', CRC, "):".
			builder.insert(0,"):");
			builder.insert(0,pageCRC);
			builder.insert(0,'(');
			builder.insert(0,parent.getBlockName());
			root = parent;
		}
		
		Assert.isTrue(root.getPage() != null,"The root of the tree should always be a pagedef");
		
		return builder.toString();
	}

	/**
	 * A parent's page comes from the instance itself, or else from the page definition wrapped by
	 * its CompoundBlock's component block type; the result is null if any link in that chain is
	 * missing.
	 */
	private Page getPage(TBlockInstance parent) 
	{
		Page page = null;
		if(parent.getPage() != null)
		{
			page = parent.getPage();
		}
		else
		{
			AbstractBlock abstractBlock = parent.getAbstractBlock();
			if(abstractBlock instanceof CompoundBlock)
			{
				ComponentBlockType cbType = ((CompoundBlock)abstractBlock).getCbType();
				if(cbType != null)
				{
					PageDefinition pageDef = cbType.getWrappedObject();
					if(pageDef != null)
					{
						page = pageDef.getPage();
					}
				}
			}
		}
		return page;
	}
	
	/**
	 * Hashes the string with MD5Calculator.calculateMD5 and wraps the digest.
	 */
	private MultiMD5 getCRC(String stringToCRC) throws NoSuchAlgorithmException, DigestException
	{
		return new MultiMD5(MD5Calculator.calculateMD5(stringToCRC));
	}
	
	private ISSPDevice getSSPDevice(String deviceName)
	{
		return _pasDeviceNameMap.get(deviceName);
	}

	/**
	 * Returns the raw bytes of the device CRC, or null when no FS resource on the device has a
	 * task with leaf units. The device lookup ignores case, but the name is passed to
	 * DeploymentUtilities.getResources exactly as given.
	 */
	public byte[] getCRCForDevice(String deviceName) throws NoSuchAlgorithmException, DigestException
	{
		log("Getting CRC for " + deviceName);
		ISSPDevice sspDevice = getSSPDevice(deviceName.toLowerCase());
		Assert.isNotNull(sspDevice);
		MultiMD5 deviceCRC = null;
		for(PLCResource resource:DeploymentUtilities.getResources(_project,deviceName))
		{
			// Resources that are not FS are ignored entirely.
			if(resource.isFS())
			{
				for(Task task:resource.getTasks())
				{
					MultiMD5 taskCRC = calculateMultiCRCForTask(task);
					// Tasks without leaves are skipped, so they do not change the device total.
					if(taskCRC != null)
					{
						deviceCRC = xor(deviceCRC, taskCRC);
					}
				}
			}
		}
		byte[] md5Bytes = null;
		if(deviceCRC == null)
		{
			log("\tNo FS tasks containg PASMulti Leaves were found. CRC = null");
		}
		else
		{
			md5Bytes = deviceCRC.getBytes();
			log("\tFS tasks containg PASMulti Leaves were found on device: " + deviceName + " CRC = " + deviceCRC);
		}
		log("");
		return md5Bytes;
	}
	
	private void log(String message)
	{
		_logStringBuilder.append(message);
		_logStringBuilder.append('\n');
	}
	
	/**
	 * Returns the main log, then a separator heading, then each cached page's log in the order the
	 * pages were first computed.
	 */
	public String getLog()
	{
		StringBuilder masterStringBuilder = new StringBuilder();
		masterStringBuilder.append(_logStringBuilder.toString());
		masterStringBuilder.append('\n');
		masterStringBuilder.append("****************  CRC LOG OF USED PAGES *******************" + '\n');
		masterStringBuilder.append('\n');
		for(String pageCRCLog:_pageCRCLogList)
		{
			masterStringBuilder.append(pageCRCLog);
			masterStringBuilder.append('\n');
		}
		return masterStringBuilder.toString();
	}

	/**
	 * Null operands are wrapped as MultiMD5 with null data rather than passed as null, so the
	 * first step of each fold hands POUCRCUtils.xor a null byte array for that side.
	 */
	private MultiMD5 xor(MultiMD5 first, MultiMD5 second)
	{
		if(first == null)
		{
			first = new MultiMD5(null);
		}
		if(second == null)
		{
			second = new MultiMD5(null);
		}
		
		return new MultiMD5(POUCRCUtils.xor(first.getBytes(), second.getBytes()));
	}
	
	/**
	 * Each entry replaces the library CRC of the listed splitter or merger type in
	 * getFunctionBlockCRC; keys must be upper case, because lookups upper-case the type.
	 */
	private void setupLegacyCrcValues()
	{
	    _mergerSplitterCrcMap = new HashMap<String,String>();
	
	    _mergerSplitterCrcMap.put("FS_I_ABS_SSI_SPLITTER", "a6d4202b41102828f4fd43dc35285c2a");
	    _mergerSplitterCrcMap.put("FS_I_AI_SPLITTER", "5d9c98eca5a87e81c91e41ed5059d542");
	    _mergerSplitterCrcMap.put("FS_I_DI_SPLITTER", "9af53cb47cee9ff1cfc8440fbcbcf1f6");
	    _mergerSplitterCrcMap.put("FS_I_EI_PARA_SPLITTER", "549b6c35e6a37d8dd46db2107e72f4a9");
	    _mergerSplitterCrcMap.put("FS_I_EI_SPEED_SPLITTER", "639bbfcb35151865f791800776a8800b");
	    _mergerSplitterCrcMap.put("FS_I_EI_STATE_SPLITTER", "5a3307c6a358e430a86b3afb33fcd0c0");
	    _mergerSplitterCrcMap.put("FS_I_FAU_FAST_SHUTDOWN_TRIGGERED_SPLITTER", "a0297d9f9995a6ebf262d925ef641880");
	    _mergerSplitterCrcMap.put("FS_I_FAU_PROTECTION_FIELD_SIZE_SPLITTER", "21d90a4ff6aafdd62296e7d6071ce116");
	    _mergerSplitterCrcMap.put("FS_I_FAU_SENSOR_INFO_SPLITTER", "5c270a6857995a554ded3fab15c5b077");
	    _mergerSplitterCrcMap.put("FS_I_FAU_SENSOR_STATE_SPLITTER", "cfeee72f302886221df32ecd68ee3d69");
	    _mergerSplitterCrcMap.put("FS_I_FAU_SIGNALS_SPLITTER", "6c460040e033fd445a79e1e78d497ba9");
	    _mergerSplitterCrcMap.put("FS_I_FCU_SPLITTER", "276e7e7a10b45076163eaebbd8e88f1a");
	    _mergerSplitterCrcMap.put("FS_I_INC_SPLITTER", "3cddc1891ac6f8a81e4095d9a8c3eab9");
	    _mergerSplitterCrcMap.put("FS_I_PVM_MEASUREMENT_SPLITTER", "34d41fd2ea7e6e6971eb89e631ba6d88");
	    _mergerSplitterCrcMap.put("ST_I_ABS_SSI_SPLITTER", "7bca8b4fc82943e6ca556455ca3fab6d");
	    _mergerSplitterCrcMap.put("ST_I_AI_SPLITTER", "6481e4b42f3f53c98a68cc9264c1f4f7");
	    _mergerSplitterCrcMap.put("ST_I_DI_SPLITTER", "f3e3910706ebbe80b55220ce328a643f");
	    _mergerSplitterCrcMap.put("ST_I_INC_SPLITTER", "7257632ffeb0b9c137fd1e7115cddc26");
	    _mergerSplitterCrcMap.put("ST_I_SER_SPLITTER", "196c1fd03aae391a17383cd821d591e6");
	    _mergerSplitterCrcMap.put("ST_I_THERMO_SPLITTER", "9a27ae49da50f271f0da87dca9debeea");
	
	    _mergerSplitterCrcMap.put("FS_O_DO_MERGER", "73f94ac127cae5288c6088450c16d44a");
	    _mergerSplitterCrcMap.put("FS_O_EI_CONTROL_MERGER", "5f1f6e5eb4023c3f1a884031ced78115");
	    _mergerSplitterCrcMap.put("FS_O_EI_REFPOS_MERGER", "411eceb8f8b5969fee05e695f13296f8");
	    _mergerSplitterCrcMap.put("FS_O_EI_SSR_PARA_MERGER", "8a0be9fed734bc7e1daa861728317c02");
	    _mergerSplitterCrcMap.put("FS_O_FAU_MERGER", "d99e6628d1796dfc9dd05cb8c6a12801");
	    _mergerSplitterCrcMap.put("FS_O_FCU_MERGER", "138677083a934770ce9fd4c7fec9c7ff");
	    _mergerSplitterCrcMap.put("FS_O_INC_MERGER", "ab7738d462e3cce047d36342d7930cb6");
	    _mergerSplitterCrcMap.put("FS_O_PVM_MERGER", "29b6ec471d6f260c812be30cd8bb8b21");
	    _mergerSplitterCrcMap.put("ST_O_AO_MERGER", "ef20a565d9479b1f2180dbc57826bd16");
	    _mergerSplitterCrcMap.put("ST_O_DO_MERGER", "627937281bb98a33a354537ab81e93e4");
	    _mergerSplitterCrcMap.put("ST_O_INC_MERGER", "59f9806868bc152a6f6b9a3b48de27c7");
	    _mergerSplitterCrcMap.put("ST_O_INC_24V_MERGER", "3e0a12d3ffc75fcc4ccee9efbf411778");
	    _mergerSplitterCrcMap.put("ST_O_SER_MERGER", "0dfeadc11dd7f268809d039a839da47a");
	}
}
