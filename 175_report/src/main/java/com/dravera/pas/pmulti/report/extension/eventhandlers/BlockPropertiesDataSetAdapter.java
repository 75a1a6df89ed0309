package com.dravera.pas.pmulti.report.extension.eventhandlers;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.library.logic.manager.PasLibrariesManager;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.printing.DiagramImageIndex;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.dravera.pas.pmulti.report.extension.provider.PmultiReportProvider;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;
import org.eclipse.emf.common.util.EList;

/**
 * This class is responsible for all the data used in the Block Reports
 */
@SuppressWarnings("restriction")
public class BlockPropertiesDataSetAdapter extends ScriptedDataSetEventAdapter
{

	/**
	 * Column positions in the scripted data set row. They must match the order of the columns
	 * defined for the data set.
	 */
	private static final int BLOCK_NAME = 1;
	private static final int BLOCK_LOCATION = 2;
	private static final int BLOCK_TYPE = 3;
	private static final int PROPERTY_KEY = 4;
	private static final int PROPERTY_VALUE = 5;

	/**
	 * Cursor carried between fetch calls, because each call fills at most one row (one property of
	 * one block).
	 */
	private int imageIndex = 0;
	private int blockIndex = 0;
	private int propertiesIndex = 0;
	private int pageIndex = 0;

	private Map<String, List<DiagramImageIndex>> diagramImages = null;

	public BlockPropertiesDataSetAdapter()
	{
		super();
	}


	/**
	 * Loads the image map once per open. fetch depends on it and fails on a null map if it runs
	 * before this.
	 */
	@Override
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException
	{		
		// Get diagram images
		diagramImages = PmultiReportProvider.getReportDiagramImages();			
	}

	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row)
	{		
		Map<String, String> blockProperties = new HashMap<>();

		// All diagrams' images are flattened into one list, so imageIndex counts across every
		// diagram, not within one.
		List<DiagramImageIndex> listPrintedObjects = new ArrayList<DiagramImageIndex>();
			
		
		// Go through the diagram images so that it will add all DiagramImageIndex to one list
		for(int diagramImageIndex = 0; diagramImageIndex < diagramImages.values().toArray().length ;diagramImageIndex++)
		{
			// Add the whole diagram's images to the list
			listPrintedObjects.addAll((ArrayList<DiagramImageIndex>)diagramImages.values().toArray()[diagramImageIndex]);
		}
		
		// Get the size of the image list
		int numberOfImagesPrinted = listPrintedObjects.size();

		if(numberOfImagesPrinted<=0)
		{
			// No Diagrams in the projects
			return false;
		}
		
		if(pageIndex <diagramImages.values().toArray().length)
		{
			// Once imageIndex has passed the last image the loop uses, the page counter moves on.
			if (imageIndex >= numberOfImagesPrinted)
			{
				// Go to next page index
				pageIndex++;							
			}
		} 
		else
		{
			// We have finished with all pages
			return false;
		}
	 
		//Reset every time for the new page to bring the corresponding values
		Object[] listOfBlocks = new Object[0];					
		
		do {
			// If there is properties for a block can show the info now
			if (!blockProperties.isEmpty())
			{
				return true;
			}
			
			// Check if there is a block in diagram image
			if(listPrintedObjects.get(imageIndex).getListOfBlocksInImage().size()>0)
			{
				//Get Blocks on Diagram
				listOfBlocks = listPrintedObjects.get(imageIndex).getListOfBlocksInImage().keySet().toArray();
			}
			else
			{
				listOfBlocks = new Object[0];
			}
		
			AbstractBlock currentBlock = PmultiFactory.eINSTANCE.createAbstractBlock();			
			
			// If there are blocks
			if (listOfBlocks != null && blockIndex  < listOfBlocks.length)
			{
				// Get a block and it's valid to get the properties
				currentBlock = (AbstractBlock) listOfBlocks[blockIndex] ;
				Map<String, String> blockParameters = BlockHelper.getValidParams(currentBlock);
				// if there are no block parameters use an empty map
				blockProperties = (blockParameters == null) ? new HashMap<String, String>() : blockParameters;
				
				// Checking if block is of Compound type and get the Property Values
				if(currentBlock instanceof CompoundBlock)
				{
					EList<InputInterface> inputInterfaces = currentBlock.getInputInterfaces();
					EList<OutputInterface> outputInterfaces = currentBlock.getOutputInterfaces();
				
					// Only PARAMETERS interfaces with a value are added. A display name equal to
					// an existing key overwrites that key's value.
					for(InputInterface input : inputInterfaces)
					{
						if(input.getCategory() == InterfaceCategory.PARAMETERS && input.getParameterValue() != null)
						{
							String parameterName = input.getDisplayName();
							String parameterValue = input.getParameterValue();
							blockProperties.put(parameterName, parameterValue);
						}
				
					}
					
					for(OutputInterface output : outputInterfaces)
					{
						if(output.getCategory() == InterfaceCategory.PARAMETERS && output.getParameterValue() != null)
						{
							String parameterName = output.getDisplayName();
							String parameterValue = output.getParameterValue();
							blockProperties.put(parameterName, parameterValue);
						}
					}
				}
				
				
				// The library is looked up again for every block and every row.
				Library pasSystemLibrary = LibraryManagement.getDefault().getLibraryManager().getLibraryById("com.dravera.pas.library");
				// Get Object type from the Block, that will be element Id
				String elementId = currentBlock.getObjectType();
				List<LibraryElement> elems = null;
				// Blocks without an object type get no library entries.
				if(elementId != null)
				{
					elems = pasSystemLibrary.getElementById(elementId);
				}
				
				
				if ( elems != null)
				{
					LibElement libElement = null;
					// Get properties for the parameters from Library
					for (int i = 0; i < elems.size(); i++)
					{							
						// if block has an object type then it a Library block
						LibraryElement element = elems.get(0);
						blockProperties.put("Checksum", element.getFsChecksum());
						blockProperties.put("Safety State", element.getSafetyState());
						
						//Get Last Modification date						
						Project project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel();
						// Without a current project, no modification date entry is added.
						if (project != null)
						{
							libElement = PasLibrariesManager.getInstance().getLibrary().getRootElement();
						
							AstController astController = AstControllerFactory.getInstance().getOrCreateAstController(project, libElement);
							Date lastModificationDate = astController.getLibManager().getLastModificationDate(currentBlock.getObjectType());				
																 	
							if (lastModificationDate != null){
								DateFormat formatter = DateFormat.getDateTimeInstance();					
								String date = formatter.format(lastModificationDate);
								blockProperties.put("Last Modification Date", date);
							}
						}						
					}	
				}			
				
				//When changing diagram or diagram index take care of Properties index too	
				Object[] propertiesKey = blockProperties.keySet().toArray();			 
					
				//Display properties of block if there are any parameters for this block
				if (propertiesIndex  < propertiesKey.length && propertiesKey.length!= 0			)
				{				
					try 
					{
						row.setColumnValue(BLOCK_NAME, currentBlock.getName());
						row.setColumnValue(BLOCK_TYPE, BlockHelper.getFunctionType(currentBlock));
						row.setColumnValue(PROPERTY_KEY, propertiesKey[propertiesIndex]);		
						String propertyValue = blockProperties.get(propertiesKey[propertiesIndex]);
						// For SwitchType, the stored value is replaced by the function type with
						// underscores turned into spaces. For example, A_B becomes "A B".
						if(propertiesKey[propertiesIndex].equals("SwitchType"))
						{
							propertyValue = BlockHelper.getFunctionType(currentBlock);
							propertyValue = propertyValue.replace("_", " ");	
						}						
						row.setColumnValue(PROPERTY_VALUE, formatPropertyValue(propertyValue));								
						
						// Get Page where the block is
						((Page)currentBlock.getParent().getParent()).getName();
						
						String pageTitle = listPrintedObjects.get(imageIndex).getContainerName();						
						row.setColumnValue(BLOCK_LOCATION, pageTitle);

					} catch (ScriptException e)
					{
						ExceptionLogger.logException(e);
						PlatformCorePlugin.getLogger(BlockPropertiesDataSetAdapter.class).error(e, e);
					}	

					// Step to the next property so the next fetch emits the following key of the
					// same block.
					propertiesIndex++;
					return true;
				} else
				{
					// All properties of this block are emitted. Reset so the next block starts at
					// its first key.
					propertiesIndex = 0;
					blockProperties.clear();
				}					
			}		
			blockIndex++;
			
			// After the last block of an image, continue with the first block of the next image.
			if (listOfBlocks == null || blockIndex >= listOfBlocks.length)
			{
				blockIndex = 0;
				imageIndex++;				
			}
						
		} while(imageIndex < numberOfImagesPrinted);
		
		return false;
	}

	/**
	 * Remove the type prefix from PLC values 
	 *
	 */
	private String formatPropertyValue(String rawValue)
	{
		String formatedValue = rawValue;
		if(rawValue.startsWith("INT#"))
		{
			formatedValue = rawValue.substring(4);
		}
		if(rawValue.startsWith("UINT#"))
		{
			formatedValue = rawValue.substring(5);
		}
		if(rawValue.startsWith("DINT#"))
		{
			formatedValue = rawValue.substring(5);
		}
		if(rawValue.startsWith("UDINT#"))
		{
			formatedValue = rawValue.substring(6);
		}
		if(rawValue.startsWith("USINT#"))
		{
			formatedValue = rawValue.substring(6);
		}
		
		if(rawValue.startsWith("T#"))
		{
			formatedValue = rawValue.substring(2);
		}
			
		return formatedValue;
	}
}
