/*
 * Converts a parsed DM configuration document into one binary block for a single channel, using
 * the byte order and alignment given at construction. The constructors load the block ids and
 * versions used as section headers, and the names of 18 PLC user task slots.
 * generateBinSpecificContent then writes a header followed by these nested blocks in a fixed
 * order: common config, SE group list, SE list, PLC user task list and data flow task list. Each
 * block carries an id, a version and a size filled in after its body is written. Checks run while
 * writing, so a broken rule throws XML2BIN_execption after earlier blocks have already gone to
 * m_serializer.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v1.dm.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCOMMONCONFIGType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCONFIG;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCYCLICTASKLISTType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCYCLICTASKType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMSEGROUPLISTType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMSEGROUPType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMSELISTType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Class metadata: own version 1.1, support for major version 1 only, and the document type string
 * this converter is bound to.
 */
@OwnVersionInfo(majorVersion = "1", 
				minorVersion = "1", 
				revisionNr = "$Revision: 62550 $", 
				revisionAuthor = "$Author: jdoe $", 
				revisionDate = "$Date: 2010-04-21 10:54:29 +0200 (Mi, 21 Apr 2010) $", 
				revisionUrl = "$HeadURL: https://svn.example/ssp/src/branches/developer/user/ProjectRootInfo/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DM_CONFIG.java $")

@SupportedVersionInfo(majorSupVersion = "1", 
					  lowerVersionBoundary = "1",
					  upperVersionBoundary = "1")

@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::sfw.dm.config.v1")

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)

public class XML2BIN_DM_CONFIG extends XML2BIN_ConverterBase
{
	/**
	 * Field initializers, including the maps and file names, run after super returns and before
	 * this body, so sfwEntries already exists when loadBlockInfos fills it. Every block writer
	 * looks up its header id in sfwEntries, and the task section depends on init, so both loads
	 * must finish before any conversion.
	 */
	public XML2BIN_DM_CONFIG(int endianes, int alignment, int channel, String fsst)
	{
		super(ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		BlockInfo.loadBlockInfos(sfwFileName, sfwEntries, sfwTaskIds);
		this.init();
	}
	
	/**
	 * Same setup as the first constructor, with compactMode passed on to the base class.
	 */
	public XML2BIN_DM_CONFIG(int endianes, int alignment, int channel, String fsst, boolean compactMode)
	{
		super(compactMode, ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		BlockInfo.loadBlockInfos(sfwFileName, sfwEntries, sfwTaskIds);
		this.init();
	}
	
	/**
	 * Loads the RPL block infos and records the lowercased names of the 18 PLC user task slots in
	 * a fixed order: FS 1–3, ST 1–3, FS 4–6, ST 4–6, FS 7–9, ST 7–9. writePlcTaskSection derives
	 * each slot's kind and priority from its position in this list, and writePlcUserTaskList emits
	 * slots in this order, so reordering changes both. A key missing from rplEntries makes get
	 * return null, and the getName call then throws a NullPointerException.
	 */
	private void init()
	{
		BlockInfo.loadBlockInfos(rplFileName, rplEntries, rplTaskIds);
		
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_FS_USER_TASK_1")).getName().toLowerCase());
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_FS_USER_TASK_2")).getName().toLowerCase());
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_FS_USER_TASK_3")).getName().toLowerCase());
		
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_ST_USER_TASK_1")).getName().toLowerCase());
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_ST_USER_TASK_2")).getName().toLowerCase());
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_ST_USER_TASK_3")).getName().toLowerCase());

		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_FS_USER_TASK_4")).getName().toLowerCase());
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_FS_USER_TASK_5")).getName().toLowerCase());
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_FS_USER_TASK_6")).getName().toLowerCase());
		
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_ST_USER_TASK_4")).getName().toLowerCase());
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_ST_USER_TASK_5")).getName().toLowerCase());
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_ST_USER_TASK_6")).getName().toLowerCase());
	
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_FS_USER_TASK_7")).getName().toLowerCase());
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_FS_USER_TASK_8")).getName().toLowerCase());
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_FS_USER_TASK_9")).getName().toLowerCase());
		
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_ST_USER_TASK_7")).getName().toLowerCase());
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_ST_USER_TASK_8")).getName().toLowerCase());
		rplTaskNames.add(((BlockInfo)rplEntries.get("RPL_ST_USER_TASK_9")).getName().toLowerCase());
		
		// The list is not changed after this point, so its capacity is trimmed to the 18 names.
		rplTaskNames.trimToSize();
		
	}

	/**
	 * Delegates unchanged to the base class implementation.
	 */
	@Override
	public byte[] convertFile(String xmlFileUrl)
	{
		return super.convertFile(xmlFileUrl);
	}

	/**
	 * Writes the outer block header, then the sections. The order of the calls below is the order
	 * of the sections in the output.
	 */
	protected void generateBinSpecificContent(SSPDocumentType ssp)
	{
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);

		// This label covers the whole config block. It is resolved only at the end of this method,
		// after every nested section and the final padding have been written.
		label sizeLabel = new label(m_serializer);
		m_serializer.set_INT32ULabel(sizeLabel);
		// The cast assumes the document's any-content is an SSPDMCONFIG. Any other content throws
		// a ClassCastException.
		SSPDMCONFIG sspDMCONFIG = (SSPDMCONFIG)ssp.getDocumentContent().getDocumentContentAny().getAny();

		m_serializer.write_SSP_ID(((BlockInfo)sfwEntries.get("SFW_DM_TSSPDMCONFIG")).getId());
		m_serializer.write_INT32U(((BlockInfo)sfwEntries.get("SFW_DM_TSSPDMCONFIG")).getVersion());
		

		writeCommonConfig(sspDMCONFIG);	
		
		writeSeGroupList(sspDMCONFIG);
		
		writeSeList(sspDMCONFIG);
	
		writePlcTaskSection(sspDMCONFIG);
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		// Padding to the alignment is applied before the size is resolved, so the recorded size
		// includes the padding. Every block writer below follows the same closing pattern.
		m_serializer.adjustIndex(alignment);
		sizeLabel.resolveLabelAsSize();		
	}

	/**
	 * Validates the data flow cyclic task list and splits its entries. Entries whose priority is
	 * not 0xFFFF become PLC user tasks placed in slots. Entries with priority 0xFFFF become data
	 * flow tasks, sorted by cycle time. Neither list is written until every entry has passed its
	 * checks.
	 */
	private void writePlcTaskSection(SSPDMCONFIG parspdm)
	{
		Map plcSelectedTasks = new HashMap();								//Map contains plc tasks assigned to plc task ids
		Map plcTasksTypes = new HashMap();								//Map contains information if a task is FS or ST running
		Map plcTasksPriorities = new HashMap();								//Map contains information which priority which task have
		
		ArrayList orderedages = new ArrayList();						//order cycle times of data flow tasks ascending
		// Holds the lowercased thread names accepted so far. PLC and data flow tasks share it, so
		// a name may appear only once across both kinds.
		ArrayList addedTasks = new ArrayList();		
	    
	    SSPDMCYCLICTASKLISTType sspDmCycliList = parspdm.getDataFlowCyclicTaskList();
	    
	    int fscounter = 0;
	    int stcounter = 0;
	    
	    // fsststate flips after every third slot of the current kind. Trace: positions 1–3 become
	    // FS with priorities 1, 2, 3; positions 4–6 become ST with 1, 2, 3; positions 7–9 become
	    // FS with 4, 5, 6, and so on. Each slot's priority is therefore its ordinal among the
	    // slots of its kind, which matches the order built in init.
	    int fsststate = 0;
	    for(String plcTaskName : rplTaskNames)
		{
			if(fsststate != 0)
			{
				plcTasksTypes.put(plcTaskName, false);
				plcTasksPriorities.put(plcTaskName, (stcounter + 1));
				++stcounter;
			}
			else
			{
				plcTasksTypes.put(plcTaskName, true);
				plcTasksPriorities.put(plcTaskName, (fscounter + 1));
				++fscounter;
			}
			
			if((fscounter % 3) == 0 && fsststate == 0)
			{
				fsststate = 1;
			}
			else if((stcounter % 3) == 0 && fsststate != 0)
			{
				fsststate = 0;
			} 
			// Every slot starts as null; a non-null value later marks the slot as taken.
			plcSelectedTasks.put(plcTaskName, null);
		}
		
		// Holds the largest cycle time appended so far, so input that is already sorted skips the
		// backward search.
		long oldage = 0;
	    if(sspDmCycliList == null)
	    {
	    	throw new XML2BIN_execption("Error: invalid document to doc version 1.1 the DataFlowCyclicTaskList is requiered - please insert List!");
	    }
	    else if(sspDmCycliList.getTDataFlowCyclicTask().isEmpty())
	    {
	    	throw new XML2BIN_execption("Error: Empty Data Flow Cyclic Task List - please insert at least one IO Task!");
	    }
	    else
	    {
	    	for( SSPDMCYCLICTASKType parCycliType : sspDmCycliList.getTDataFlowCyclicTask())
	    	{	
	    		// Names are compared in lowercase, the same way rplTaskNames is stored.
	    		final String temptaskname = parCycliType.getTThreadId().getSSPIDName().getValue().toLowerCase();
	    		final long age = parCycliType.getU32CycleTimeInUs().getValue();
	    		final int pri = parCycliType.getU16PlcTaskPriority().getValue();
	    		boolean fsMode = false;
	    		// Any marker other than "fs", compared ignoring case, counts as ST here. The
	    		// writers later reject markers that are neither fs nor st.
	    		if(parCycliType.getEFsSt().getValue().compareToIgnoreCase("fs") == 0)
	    		{
	    			fsMode = true;
	    		}
	    		// A priority of 0xFFFF marks a data flow task. Any other value is a PLC user task
	    		// whose thread name must be one of the slot names.
	    		if( pri != 0xFFFF )
	    		{
	    			if( age == 0 )
	    			{
	    				throw new XML2BIN_execption("Error: cycle time of Plc Task is invalid - please set it!");
	    			}
	    			// A PLC task whose name is not a slot name goes to the invalid-ID error below.
	    			if(plcSelectedTasks.containsKey(parCycliType.getTThreadId().getSSPIDName().getValue().toLowerCase()))
	    			{
	    				// This condition is true exactly when the name has not been accepted yet.
	    				if(addedTasks.isEmpty() || ((addedTasks.isEmpty() == false) && (addedTasks.contains(temptaskname) == false)))
	    				{
				    		// When the requested priority equals the slot's own priority, the task
				    		// takes its own slot, whatever its fs/st marker says.
				    		if( ((Integer)plcTasksPriorities.get(parCycliType.getTThreadId().getSSPIDName().getValue().toLowerCase())).intValue() == pri )
				    		{
				    			if(plcSelectedTasks.get(parCycliType.getTThreadId().getSSPIDName().getValue().toLowerCase()) != null)
				    			{
				    				throw new XML2BIN_execption("Error: Two PLC Tasks share the same priority - please set a unique priority!");
				    			}
				    			plcSelectedTasks.put(parCycliType.getTThreadId().getSSPIDName().getValue().toLowerCase(), parCycliType);
				    			addedTasks.add(parCycliType.getTThreadId().getSSPIDName().getValue().toLowerCase());
				    		}
				    		else
				    		{
				    			// Otherwise the task goes into the first slot whose priority and
				    			// kind both match. For example, a task named after the second FS
				    			// slot with priority 5 and marker fs lands in the fifth FS slot.
				    			// If that slot's own task arrives later with its own priority, it
				    			// finds the slot taken and the duplicate-priority error is raised.
				    			for(String tempName : rplTaskNames)
					    		{ 
					    			if((((Integer)plcTasksPriorities.get(tempName)).intValue() == pri) && ((((Boolean)plcTasksTypes.get(tempName)).booleanValue()) == fsMode))
					    			{
						    			if(plcSelectedTasks.get(tempName) != null)
						    			{
						    				throw new XML2BIN_execption("Error: Two PLC Tasks share the same priority - please set a unique priority!");
						    			}
						    			plcSelectedTasks.put(tempName, parCycliType);
						    			addedTasks.add(parCycliType.getTThreadId().getSSPIDName().getValue().toLowerCase());
						    			break;
					    			}
					    		}	
				    		}
	    				}
	    				else if(addedTasks.contains(temptaskname))
	    				{
	    					throw new XML2BIN_execption("Error: The PLC Task is been twice in PLC task List - please insert it only once!");
	    				}
	    			}
	    			else
	    			{
	    				throw new XML2BIN_execption("Error: Invalid Plc Task ID - please use the correct SSP ID!");
	    			}
	    		}
	    		else
	    		{
	    			// Data flow tasks also need a non-zero cycle time.
	    			if( age == 0 )
	    			{
	    				throw new XML2BIN_execption("Error: cycle time of DataFlowTask is invalid - please set it!");
	    			}
	    			// Insertion sort by ascending cycle time, built up one entry at a time as
	    			// tasks arrive.
	    			if(addedTasks.isEmpty() || ((addedTasks.isEmpty() == false) && (addedTasks.contains(temptaskname) == false)))
	    			{
					    // A task is appended when its cycle time is at least the largest so far,
					    // so equal cycle times keep their input order.
					    if( oldage <= age) 
					    {
					    	orderedages.add(parCycliType);
					    	addedTasks.add(parCycliType.getTThreadId().getSSPIDName().getValue().toLowerCase());
				            oldage = age;
				        }
					    else 
					    {
				            if( orderedages.isEmpty() == false )
				            {
				                // Scans from the end for the last entry whose cycle time is at
				                // most age, and inserts the task after it; if none qualifies, the
				                // task goes to the front. Example: cycle times 100, 50, 75 give
				                // [100], then [50, 100], then [50, 75, 100]. oldage stays 100,
				                // because inserted values are always smaller.
				                for(int i = orderedages.size()-1 ; i >= 0; --i) 
				                {
					                if( ((SSPDMCYCLICTASKType)orderedages.get(i)).getU32CycleTimeInUs().getValue() <= age ) 
					                {
					                	orderedages.add(i+1,parCycliType);
					                	addedTasks.add(parCycliType.getTThreadId().getSSPIDName().getValue().toLowerCase());
					                    break;
					                }
					                if( i == 0 ) 
					                {
					                	orderedages.add(0,parCycliType);
					                	addedTasks.add(parCycliType.getTThreadId().getSSPIDName().getValue().toLowerCase());
					                    break;
					                }
				                }
				            }
				            else
				            {
				            	throw new XML2BIN_execption("Error: Empty Data Flow IO Task List!");
				            }
				        }
	    			}
	    			else if(addedTasks.contains(temptaskname))
	    			{
	    				throw new XML2BIN_execption("Error: The IO Task is been twice in data flow IO Task List - please insert it only once!"); 
	    			}
	    		}	
    		}
	    	// Both lists are written only after the whole input has been checked, with the PLC
	    	// list first.
	    	writePlcUserTaskList(plcSelectedTasks);
	    	writeDataFlowTaskList(orderedages);
	    }
	}

	/**
	 * Writes the sorted data flow tasks as a block: header, the count (known up front from the
	 * list size, so no label is needed), then for each task its thread MD5 id, cycle time, kind
	 * code and priority. Only tasks with priority 0xFFFF reach this list, so the priority written
	 * is always 65535.
	 */
	private void writeDataFlowTaskList(ArrayList listOfTasks)
	{		
		m_serializer.setAlignment(alignment);
	    m_serializer.setEndianes(endianes);
	    label sizeLabel = new label(m_serializer);
	    m_serializer.set_INT32ULabel(sizeLabel);  
		
		m_serializer.write_SSP_ID(((BlockInfo)sfwEntries.get("SFW_DM_TDATAFLOWTASKLIST")).getId());
		m_serializer.write_INT32U(((BlockInfo)sfwEntries.get("SFW_DM_TDATAFLOWTASKLIST")).getVersion());
		m_serializer.write_INT32U(listOfTasks.size());
		
		for(int i = 0; i < listOfTasks.size(); i++)	//write data flow tasks
		{
			m_serializer.write_SSP_ID(((SSPDMCYCLICTASKType)listOfTasks.get(i)).getTThreadId().getSSPIDMD5().getValue());
			m_serializer.write_INT32U(((SSPDMCYCLICTASKType)listOfTasks.get(i)).getU32CycleTimeInUs().getValue());
		
			// Kind code 2 for fs and 1 for st, compared ignoring case. Any other marker aborts the
			// conversion partway through this block.
			if(((SSPDMCYCLICTASKType)listOfTasks.get(i)).getEFsSt().getValue().compareToIgnoreCase("fs") == 0)
			{
				m_serializer.write_INT32U(0x00000002);
			}
			else if(((SSPDMCYCLICTASKType)listOfTasks.get(i)).getEFsSt().getValue().compareToIgnoreCase("st") == 0)
			{
				m_serializer.write_INT32U(0x00000001);
			}
			else 
			{	
				/*Invalid String - throw exception*/
				throw new XML2BIN_execption("Error: Please set marker to fs/st - invalid string !");
			}
			
			m_serializer.write_INT32U(((SSPDMCYCLICTASKType)listOfTasks.get(i)).getU16PlcTaskPriority().getValue());
		}
	
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		m_serializer.adjustIndex(alignment);
		sizeLabel.resolveLabelAsSize();
	}
	/**
	 * Writes the filled slots in slot order, not in input order. For example, if only FS slot 1
	 * and ST slot 2 are filled, the count is 2 and the FS 1 entry comes first.
	 */
	private void writePlcUserTaskList(Map plcSelectedTasks)
	{
		m_serializer.setAlignment(alignment);
	    m_serializer.setEndianes(endianes);
	    label sizeLabel = new label(m_serializer);
	    m_serializer.set_INT32ULabel(sizeLabel);  
		
		m_serializer.write_SSP_ID(((BlockInfo)sfwEntries.get("SFW_DM_TPLCUSERTASKLIST")).getId());
		m_serializer.write_INT32U(((BlockInfo)sfwEntries.get("SFW_DM_TPLCUSERTASKLIST")).getVersion());
		
		long numberOfAddedTask = 0;
		// The number of filled slots is known only after the loop. This label reserves the count's
		// place ahead of the entries and is resolved as an INT32U afterwards.
		label numberofob = new label(m_serializer);
		m_serializer.set_INT32ULabel(numberofob);
		
		for(String plcTask :rplTaskNames)
		{
			SSPDMCYCLICTASKType temptask = (SSPDMCYCLICTASKType)plcSelectedTasks.get(plcTask);
			if(temptask != null)
			{	
				m_serializer.write_SSP_ID(temptask.getTThreadId().getSSPIDMD5().getValue());
				m_serializer.write_INT32U(temptask.getU32CycleTimeInUs().getValue());
		
				if(temptask.getEFsSt().getValue().compareToIgnoreCase("fs") == 0)
				{
					m_serializer.write_INT32U(0x00000002);
				}
				else if(temptask.getEFsSt().getValue().compareToIgnoreCase("st") == 0)
				{
					m_serializer.write_INT32U(0x00000001);
				}
				else 
				{	
					/*Invalid String - throw exception*/
					throw new XML2BIN_execption("Error: Please set marker to fs/st - invalid string !");
				}
				m_serializer.write_INT32U(temptask.getU16PlcTaskPriority().getValue());
				numberOfAddedTask = numberOfAddedTask + 1;
			}
		}
		
		numberofob.resolveLabelAsValue(numberOfAddedTask, SerializerTypes.INT32U);
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		m_serializer.adjustIndex(alignment);
		sizeLabel.resolveLabelAsSize();
	}	
	/**
	 * Writes the system entity config document ids for this converter's channel. Every SSP CHID
	 * entry whose chid equals channel contributes its MD5 id, so one document reference can add
	 * several ids and a reference with no match adds none. Each matching entry must use the
	 * BY_CONTENT algorithm, or the conversion aborts.
	 */
	private void writeSeList(SSPDMCONFIG parspdm)
	{
		
		m_serializer.setAlignment(alignment);
	    m_serializer.setEndianes(endianes);
	    label sizeLabel = new label(m_serializer);
	    m_serializer.set_INT32ULabel(sizeLabel);   
	    
	    SSPDMSELISTType tempse = parspdm.getSEList();

	    m_serializer.write_SSP_ID(((BlockInfo)sfwEntries.get("SFW_DM_TSELIST")).getId());
	    m_serializer.write_INT32U(((BlockInfo)sfwEntries.get("SFW_DM_TSELIST")).getVersion());
	    
	    long seConfigDocIDs = tempse.getTSEConfigDocId().size();
	    long ocounter = 0;
	    
	    // The count sits before the ids, so it is reserved here and filled with ocounter after the
	    // loop.
	    label numberofob = new label(m_serializer);
		m_serializer.set_INT32ULabel(numberofob);
		
	    for (long i = 0; i < seConfigDocIDs; i++) 
	    {
	     	 SSPDocRefDC tempdocref = tempse.getTSEConfigDocId().get((int)i);
	     	 for (int j = 0; j < tempdocref.getSSPCHID().size(); j++)
	     	 {
	     		 if(tempdocref.getSSPCHID().get(j).getChid() == channel)
	     		 {
	     			if(tempdocref.getSSPCHID().get(j).getSSPIDAlgorithm().getValue().value().compareTo("BY_CONTENT") != 0)
	     			{
	     				throw new XML2BIN_execption("Error: The algorithm of the system entity document is not BY_CONTENT!");
	     			}
	     			else
	     			{
	     				m_serializer.write_SSP_ID(tempdocref.getSSPCHID().get(j).getSSPIDMD5().getValue());
						ocounter = ocounter + 1;
	     			}
	     		 }	    		 
	     	 } 
    	}
	    numberofob.resolveLabelAsValue(ocounter, SerializerTypes.INT32U);
	    
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		m_serializer.adjustIndex(alignment);
		sizeLabel.resolveLabelAsSize();
	}
	
	/**
	 * Writes the SE groups whose chid equals channel, each as its own nested block. Only channels
	 * 1 and 2 are accepted once a group matches. Any other channel throws only if some group
	 * matches it; otherwise an empty list with count 0 is written.
	 */
	private void writeSeGroupList(SSPDMCONFIG parspdm)
	{
		
		m_serializer.setAlignment(alignment);
	    m_serializer.setEndianes(endianes);
	    label sizeLabel = new label(m_serializer);
	    m_serializer.set_INT32ULabel(sizeLabel);   
	    
	    SSPDMSEGROUPLISTType TSEGroupList = parspdm.getSEGroupList();

	    m_serializer.write_SSP_ID(((BlockInfo)sfwEntries.get("SFW_DM_TSEGROUPLIST")).getId());
	    m_serializer.write_INT32U(((BlockInfo)sfwEntries.get("SFW_DM_TSEGROUPLIST")).getVersion());
	    
	    long num = TSEGroupList.getTSEGroup().size();
	    long realcount = 0;
	    
	    label numberofob = new label(m_serializer);
		m_serializer.set_INT32ULabel(numberofob);
		long temp;
	    for(long i = 0; i < num; i++)
	    {
	    	SSPDMSEGROUPType parspdmse = TSEGroupList.getTSEGroup().get((int)i);
	    	if( parspdmse.getChid() == channel)
	    	{
	    		if((channel == 0x0002) || (channel == 0x0001))
	    		{
    				temp = writeSeGroup(parspdmse);
    				// realcount counts groups, not the system entities inside them.
    				realcount = realcount + 1;
    			}
	    		else
	    		{
	    			throw new XML2BIN_execption("There is no channel id set!");
	    		}
	    	}
	    }
	    numberofob.resolveLabelAsValue(realcount, SerializerTypes.INT32U);
	    
	    m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		m_serializer.adjustIndex(alignment);
		sizeLabel.resolveLabelAsSize();
	}
	/**
	 * Writes one SE group block: header, group MD5 id, then a labelled count followed by the MD5
	 * ids of its system entities. Returns the number of entity ids written.
	 */
	private long writeSeGroup(SSPDMSEGROUPType parspdm)
	{
		m_serializer.setAlignment(alignment);
	    m_serializer.setEndianes(endianes);
	    label sizeLabel = new label(m_serializer);
	    m_serializer.set_INT32ULabel(sizeLabel);  
	    
	    m_serializer.write_SSP_ID(((BlockInfo)sfwEntries.get("SFW_DM_TSEGROUP")).getId());
	    m_serializer.write_INT32U(((BlockInfo)sfwEntries.get("SFW_DM_TSEGROUP")).getVersion());
	    m_serializer.write_SSP_ID(parspdm.getTSEGroupId().getSSPIDMD5().getValue());	 

	    label numberofob = new label(m_serializer);
		m_serializer.set_INT32ULabel(numberofob);
	    long seIDMD5Count = 0;
	    long k = parspdm.getTSystemEntityId().size();
	    ArrayList addedTasks = new ArrayList();		
	    for(long j = 0; j < k; j++)
	    {
	    	SSPIDTypeDC tempseid = parspdm.getTSystemEntityId().get((int)j);
	    	
	    	{
	    		if((channel == 0x0002) || (channel == 0x0001))
	    		{
	    			
	    			// The suffix check is case-sensitive and runs on the original name.
	    			if((tempseid.getSSPIDName().getValue().endsWith("channel_a") != true) && (tempseid.getSSPIDName().getValue().endsWith("channel_b") != true))
	    			{
	    				throw new XML2BIN_execption("Error: Please insert the physical Id of the system entity!");
	    			}
	    			
					// The duplicate check compares lowercased names, so "X_channel_a" and
					// "x_channel_a" count as the same entity.
					if(addedTasks.isEmpty() || ((addedTasks.isEmpty() == false) && (addedTasks.contains(tempseid.getSSPIDName().getValue().toLowerCase()) == false)))
	    			{
	    				addedTasks.add(tempseid.getSSPIDName().getValue().toLowerCase());
	    				m_serializer.write_SSP_ID(tempseid.getSSPIDMD5().getValue());
	    				seIDMD5Count = seIDMD5Count + 1;
	    			}
					else if(addedTasks.contains(tempseid.getSSPIDName().getValue().toLowerCase()) == true)
					{
						throw new XML2BIN_execption("Error: A system entity is been configures twice - please insert it only once!");
					}
	    		}
	    		else
	    		{
	    			throw new XML2BIN_execption("Error: there is no chid be set");
	    		}
	    	}
	    }
	    numberofob.resolveLabelAsValue(seIDMD5Count, SerializerTypes.INT32U);
	    
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		m_serializer.adjustIndex(alignment);
		sizeLabel.resolveLabelAsSize();
		return seIDMD5Count;
	}
	/**
	 * Writes the common config block. Field order is fixed: event broker doc id, data broker doc
	 * id, boot-up group id, device cycle time, communication group id, then the SNTP settings.
	 */
	private void writeCommonConfig(SSPDMCONFIG parspdm)
	{
		m_serializer.setAlignment(alignment);
	    m_serializer.setEndianes(endianes);
	    label sizeLabel = new label(m_serializer);
	    m_serializer.set_INT32ULabel(sizeLabel);  
	    
	    SSPDMCOMMONCONFIGType parspdmc = parspdm.getCommonConfig();

	    m_serializer.write_SSP_ID(((BlockInfo)sfwEntries.get("SFW_DM_TCOMMONCONFIG")).getId());
	    m_serializer.write_INT32U(((BlockInfo)sfwEntries.get("SFW_DM_TCOMMONCONFIG")).getVersion());
	    
	    int byidSize = parspdmc.getTEbConfigDocId().getSSPCHID().size();
	    // 0xFFFF serves as "not found". The first entry for this channel is written and the loop
	    // stops, so any further matches are ignored.
	    int ownCHID = 0xFFFF;
	    int k;
	    for(k = 0; k < byidSize; k++)
	    {
	    	if(parspdmc.getTEbConfigDocId().getSSPCHID().get(k).getChid() == channel)
	    	{
	    		if(parspdmc.getTEbConfigDocId().getSSPCHID().get(k).getSSPIDAlgorithm().getValue().value().compareTo("BY_CONTENT") != 0)
     			{
     				throw new XML2BIN_execption("Error: the algorithm of eventbroker document is not BY_CONTENT!");
     			}
     			else
     			{
     				m_serializer.write_SSP_ID(parspdmc.getTEbConfigDocId().getSSPCHID().get(k).getSSPIDMD5().getValue());
     				ownCHID = k;
					break;
     			}
	    	}
	    } 
	    
	    // When no entry matched, the id of SSP_INVALID_SSP_ID is written instead, so exactly one
	    // id fills the event broker field.
	    k = ownCHID;
	    if(k == 0xFFFF)
    	{
    		m_serializer.write_SSP_ID(((BlockInfo)sfwEntries.get("SSP_INVALID_SSP_ID")).getId());
    		ownCHID = 1;
    	}
    	else
    	{
    		ownCHID = 1;
    	}
	    
	    if(ownCHID == 1)
	    {
	    }
	   	else
	   	{
	   		throw new XML2BIN_execption(ownCHID + " ID written for EB Doc");
	   	}
	    
	    // Unlike the event broker lookup, every matching data broker entry is written and counted.
	    // Zero matches yields the invalid id. More than one throws after the ids are written; for
	    // example, two entries for channel 2 give "2 ID written for DB Doc".
	    byidSize = parspdmc.getTDbConfigDocId().getSSPCHID().size();
	    ownCHID = 0;
	    for(k = 0; k < byidSize; k++)
	    {
	    	if(parspdmc.getTDbConfigDocId().getSSPCHID().get(k).getChid() == channel)
	    	{
     			if(parspdmc.getTDbConfigDocId().getSSPCHID().get(k).getSSPIDAlgorithm().getValue().value().compareTo("BY_CONTENT") != 0)
     			{
     				throw new XML2BIN_execption("Error: the algorithm of databroker document is not BY_CONTENT!");
     			}
     			else
     			{
     				m_serializer.write_SSP_ID(parspdmc.getTDbConfigDocId().getSSPCHID().get(k).getSSPIDMD5().getValue());
     				ownCHID = ownCHID + 1;
     			}
	    	}
	    } 
	    
	    if(ownCHID == 0)
    	{
    		m_serializer.write_SSP_ID(((BlockInfo)sfwEntries.get("SSP_INVALID_SSP_ID")).getId());
    		ownCHID = 1;
    	}
	    
	    if(ownCHID == 1)
	    {
	    }
	   	else
	   	{
	   		throw new XML2BIN_execption(ownCHID + " ID written for DB Doc");
	   	}
	    // Boot-up group uses the first entry for the channel. There is no fallback id, so a
	    // missing entry aborts the conversion.
	    ownCHID = 0xFFFF;
	    for(k = 0; k < parspdmc.getTBootUpEntityGroupId().size(); k++)
	    { 
	    	if(parspdmc.getTBootUpEntityGroupId().get(k).getChid() == channel)
	    	{
	    		m_serializer.write_SSP_ID(parspdmc.getTBootUpEntityGroupId().get(k).getSSPIDMD5().getValue());
	    		ownCHID = k;
	    		break;
	    	}
	    } 
	    
	    if(ownCHID != 0xFFFF)
	    {
	    }
	   	else
	   	{
	   		throw new XML2BIN_execption("Error: No bootup group found for this " + channel + " channel!!!");
	   	}
	    
	    // Device cycle time defaults to 200000 when the document omits it.
	    INT32UDC temp = new INT32UDC();
	    
	    if(parspdmc.getTDeviceCycleTime() != null)
	    {
	    	temp = parspdmc.getTDeviceCycleTime();
	    }
	    else
	    {
	    	temp.setValue(200000);
	    }
	    
	    m_serializer.write_INT32U(temp.getValue());
	    
	    // Communication group follows the same first-match, no-fallback rule as the boot-up group.
	    ownCHID = 0xFFFF;
	    for(k = 0; k < parspdmc.getTCommunicationEntityGroupId().size(); k++)
	    { 
	    	if(parspdmc.getTCommunicationEntityGroupId().get(k).getChid() == channel)
	    	{
	    		m_serializer.write_SSP_ID(parspdmc.getTCommunicationEntityGroupId().get(k).getSSPIDMD5().getValue());
	    		ownCHID = k;
	    		break;
	    	}
	    } 
	    
	    if(ownCHID != 0xFFFF)
	    {
	    }
	   	else
	   	{
	   		throw new XML2BIN_execption("Error: No comm group found for this " + channel + " channel!!!");
	   	}
	    
	    m_serializer.write_INT32U(parspdmc.getU32SNTPClientClientIsEnabled().getValue());
	    
	    // The address length is written here as its own field, and the same length is passed to
	    // write_String when the address itself is written last, after the server flag.
	    m_serializer.write_INT32U((parspdmc.getTSNTPClientIPv4Address().getValue().length()));
	    
	    m_serializer.write_INT32U(parspdmc.getU32SNTPClientPort().getValue());
	    
	    m_serializer.write_INT32U(parspdmc.getU32SNTPServerServerIsEnabled().getValue());
	    
	    m_serializer.write_String((parspdmc.getTSNTPClientIPv4Address().getValue().length()), parspdmc.getTSNTPClientIPv4Address().getValue());
	    

		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		m_serializer.adjustIndex(alignment);
		sizeLabel.resolveLabelAsSize();		
	}

	/**
	 * Builds a parameter string from the four constructor settings. For example, endianes 1,
	 * alignment 4, channel 2 and fsst "fs" give "endianes=1;alignment=4;channel=2;fsst=fs;". fsst
	 * is used only here.
	 */
	@Override
	protected String getConvParam() 
	{
		StringBuilder convParam = new StringBuilder();
		convParam.append("endianes=").append(endianes).append(";").append("alignment=").append(alignment).append(";").append("channel=").
		append(channel).append(";").append("fsst=").append(fsst).append(";");
		return convParam.toString();
	}

    @Override
    protected XML2Binary getConverter() 
    {
        return this;
    }
    
    /**
     * Casts to SSPDocumentType and forwards to the typed overload. Any other object throws a
     * ClassCastException.
     */
    @Override
    protected void generateBinSpecificContent(Object doctypeobj) 
    {
    	generateBinSpecificContent((SSPDocumentType)doctypeobj);
    }

	// *********************** member variable ****************************
	private final int endianes;
	private final int alignment;
	private final int channel;
	private final String fsst;
	/**
	 * Maps each key of sfwTaskIds to its BlockInfo, which supplies the id and version of every
	 * output block and the SSP_INVALID_SSP_ID fallback id.
	 */
	private HashMap sfwEntries = new HashMap();	
	private final String sfwFileName = "sfw.properties";
	private final String sfwTaskIds[] = {"SFW_DM_TSSPDMCONFIG", "SFW_DM_TCOMMONCONFIG", "SFW_DM_TSEGROUPLIST", "SFW_DM_TSEGROUP", "SFW_DM_TSELIST", "SFW_DM_TPLCUSERTASKLIST", "SFW_DM_TDATAFLOWTASKLIST", "SSP_INVALID_SSP_ID" };
	/**
	 * Maps the PLC user task slot keys to their BlockInfo; only the names are read, in init.
	 */
	private HashMap rplEntries = new HashMap();
	private final String rplFileName = "rpl.properties";
	private final String rplTaskIds[] = {"RPL_FS_USER_TASK_1",
										 "RPL_FS_USER_TASK_2",
									     "RPL_FS_USER_TASK_3",
									   	 
									   	 "RPL_ST_USER_TASK_1",
										 "RPL_ST_USER_TASK_2",
									   	 "RPL_ST_USER_TASK_3",
									   	 
									   	 "RPL_FS_USER_TASK_4",
										 "RPL_FS_USER_TASK_5",
									   	 "RPL_FS_USER_TASK_6",
									   	 
									   	 "RPL_ST_USER_TASK_4",
										 "RPL_ST_USER_TASK_5",
									   	 "RPL_ST_USER_TASK_6",
									   	 
									   	 "RPL_FS_USER_TASK_7",
										 "RPL_FS_USER_TASK_8",
									   	 "RPL_FS_USER_TASK_9",
									   	 
									   	 "RPL_ST_USER_TASK_7",
										 "RPL_ST_USER_TASK_8",
									   	 "RPL_ST_USER_TASK_9"
									         };
	/**
	 * Lowercased slot names in the order set by init. They also serve as the keys of the slot maps
	 * built in writePlcTaskSection.
	 */
	private final ArrayList<String> rplTaskNames = new ArrayList<String>();
	// *********************** member variable ****************************
}
