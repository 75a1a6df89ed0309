/*
 * Builds the global-variable data block of one resource. Descriptor entries are collected first
 * for the global-variables template, then for each complex consumption and each complex
 * production, all through the passed descriptor generator. The global-variables initializer is
 * then walked into a byte buffer, padded with zeros up to the global template list size, followed
 * by one zero per consumption and production byte, and turned into a hex string by Hex2IntelConv.
 * An InternalCompilerBackendException or UnsupportedEncodingException raised on the way yields an
 * MscPouDataError instead of MscPouData.
 */
package com.dravera.ssp.compiler.backend.generators.data;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.InitBufferVisitor;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.generators.IConfigurationDataGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorEntry;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouDataResult;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorDataList;
import com.dravera.ssp.compiler.backend.model.pouData.MscPouData;
import com.dravera.ssp.compiler.backend.model.pouData.MscPouDataError;
import com.dravera.ssp.compiler.backend.utils.Hex2IntelConv;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IDescriptorGenerator;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * This class implements the static data generator for the compiler
 *
 *
 */
public class ConfigurationDataGenerator implements IConfigurationDataGenerator {

	/**
	 * Handed to InitBufferVisitor so the initializer buffer is built for this backend.
	 */
	private final EBackendTypes backendType;

	public ConfigurationDataGenerator(EBackendTypes backendType) {
		this.backendType = backendType;
	}

	@Override
	public IMscPouDataResult generateConfigurationData(IMscAlignedData unclassifiedTemplates,
			IInstanceTable instanceTable, IDescriptorGenerator descriptorGenComp1) {

		MscPouDataError error = null;
		MscPouData data = null;
		String resourceName = instanceTable.getResourceName();

		IBackendDescriptorDataList descriptorDataList = new DescriptorDataList();

		// merge the global and default templates into one list
		IBackendInstanceTemplateList<IInstanceTemplate> templates = new BackendInstanceTemplateList<>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
		templates.mergeWithList(unclassifiedTemplates.getGlobalTemplates());
		templates.mergeWithList(unclassifiedTemplates.getDefaultTemplates());

		try {

			StringBuilder builder = new StringBuilder();
			// The ID wraps the resource name plus the GLOBAL_VARIABLES name in "[#" and "#]". For
			// resource R1 this gives "[#R1" + that name + "#]".
			builder.append("[#")
					.append(resourceName).append(PredefinedTemplateNames.GLOBAL_VARIABLES)
					.append("#").append("]");

			String dataAccessID = builder.toString();

			// The global-variables template is taken from the global templates by its predefined
			// name. Its size is later checked against the initializer of the same name.
			IBackendInstanceTemplate templateGlobVar = InstanceDataConverter
					.castInstanceTemplate(
							unclassifiedTemplates.getGlobalTemplates().getInstanceTemplateByName(PredefinedTemplateNames.GLOBAL_VARIABLES.toString()));

			IBackendInstanceTemplateList<IInitializerTemplate> initializers = unclassifiedTemplates.getInitializers();

			IBackendInitializerTemplate initTemplateGlobVar = InstanceDataConverter
					.castInitializerTemplate(initializers.getInstanceTemplateByName(
							PredefinedTemplateNames.GLOBAL_VARIABLES.toString()));

			// Global-variable descriptors go into descriptorDataList first, then consumptions,
			// then productions, in the order returned by getElements().
			IBackendDescriptorDataList descriptorList = descriptorGenComp1.create(templateGlobVar);

			descriptorDataList.addAll(descriptorList);


			for (IInstanceTemplate consumption : unclassifiedTemplates.getComplexConsumptions().getElements()) {

				IBackendInstanceTemplate consumptionCasted = InstanceDataConverter.castInstanceTemplate(consumption);

				IBackendDescriptorDataList descriptorListCons = descriptorGenComp1.create(consumptionCasted);

				int size = descriptorListCons.size();

				if (size > 0)
				{
					// The last entry marks where described data ends, at offset plus data size. An
					// empty list or a null last entry skips the size check.
					IBackendDescriptorEntry descriptor = descriptorListCons.get(size-1);

					long offset = 0;
					if (descriptor != null)
					{
						offset = descriptor.getOffset() + descriptor.getDataSize();

						// A trailing gap of up to three bytes is accepted. Example: consumption
						// size 20 and last entry at offset 12 with size 4 gives end 16 and a gap
						// of 4, which throws.
						if ((consumptionCasted.getSize() - offset) > 3)
						{
							throw new InternalCompilerBackendException("Size of consumption descriptors is different from intializer data size");
						}							
					}					
				}				

				descriptorDataList.addAll(descriptorListCons);
			}


			for (IInstanceTemplate production : unclassifiedTemplates.getComplexProductions().getElements()) {

				IBackendInstanceTemplate productionCasted = InstanceDataConverter.castInstanceTemplate(production);

				IBackendDescriptorDataList descriptorListProd = descriptorGenComp1.create(productionCasted);

				int size = descriptorListProd.size();

				if (size > 0)
				{
					IBackendDescriptorEntry descriptor = descriptorListProd.get(size-1);

					long offset = 0;
					if (descriptor != null)
					{
						offset = descriptor.getOffset() + descriptor.getDataSize();

						// Same end-of-data rule as for consumptions, applied to each production.
						if ((productionCasted.getSize() - offset) > 3)
						{
							throw new InternalCompilerBackendException("Size of production descriptors is different from intializer data size");
						}							
					}					
				}

				descriptorDataList.addAll(descriptorListProd);
			}

			long size = templateGlobVar.getSize();

			// The template and its initializer must be exactly the same size, or no data is
			// produced.
			if (size != initTemplateGlobVar.getSize()) {
				throw new InternalCompilerBackendException(
						"Size of template does not fit to size of initializer data: " + 
								PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
			}

			InitBufferVisitor visitor = new InitBufferVisitor(null, this.backendType);

			initTemplateGlobVar.acceptWalker(new LnsInstanceTemplateWalker(visitor, initializers));

			ByteBuffer data1 = visitor.getBuffer();

			LinkedList<Integer> dataList = new LinkedList<Integer>();
			
			// The buffer must be non-null and array-backed. Its whole backing array is copied,
			// regardless of the buffer's position or limit.
			if (data1 != null && data1.hasArray()) {

				byte[] dataArray = data1.array();

				for (int i = 0; i < dataArray.length; i++) {

					// The cast sign-extends, so byte 0xFF is stored as -1 and each value lies in
					// -128..127.
					dataList.add((int) dataArray[i]);
				}
			} else {
				throw new InternalCompilerBackendException(
						String.format("No initializer data available for pou %s", PredefinedTemplateNames.GLOBAL_VARIABLES.toString()));
			}

			// Pads from the global-variables template size up to the size of the whole global
			// template list. Example: 40 and 48 give 8 zero bytes; if the list is not larger,
			// nothing is added.
			padBuffer(dataList, size, unclassifiedTemplates.getGlobalTemplates().getSize(),0);

			// Consumption and production areas have no initializer here, so their combined size is
			// appended as zeros after the globals.
			long prodConsSize = unclassifiedTemplates.getConsumptions().getSize() + unclassifiedTemplates.getProductions().getSize();

			for(long j = 0; j<prodConsSize; j++)
			{
				dataList.add(0);
			}

			String hex = Hex2IntelConv.makeIntelHexString(dataList, false);
			
			data = new MscPouData(resourceName + PredefinedTemplateNames.GLOBAL_VARIABLES, hex, dataAccessID,
					descriptorDataList);

		} catch (InternalCompilerBackendException|UnsupportedEncodingException e) {
			List<Exception> errors = new ArrayList<>();
			errors.add(e);
			
			// The error is labelled with the enum constant's name(), while the data name above
			// uses its string form.
			error = new MscPouDataError(errors, PredefinedTemplateNames.GLOBAL_VARIABLES.name());
		}

		IMscPouDataResult result;
		
		// data is assigned only as the last step of the try block, so null here means an exception
		// was caught.
		if(data == null)
			result = error;
		else
			result = data;
		
		return result;
	}

	/**
	 * Appends padBytesData (totalSize - dataSize) times; a zero or negative difference adds
	 * nothing.
	 */
	private void padBuffer(List<Integer> dataList, long dataSize, long totalSize, int padBytesData) {

		long sizeDiff = totalSize-dataSize;
		
		for(long l = 0; l<sizeDiff;l++){
			
			dataList.add(padBytesData);
		}	
	}
}
