/*
 * Turns one POU's initializer template into a hex data string and pairs it with the entry's data
 * access ID and the descriptor data passed in, which is returned as given. The template is looked
 * up by the entry's POU name, walked by InitBufferVisitor, and its backing array is converted
 * through Hex2IntelConv. Failures are kept in instance fields that persist across generatePouData
 * calls until reset() clears them. Once one call fails, later calls also return MscPouDataError
 * carrying every collected error.
 */
package com.dravera.ssp.compiler.backend.generators.data;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.InitBufferVisitor;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.generators.IPouDataGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouDataResult;
import com.dravera.ssp.compiler.backend.model.pouData.MscPouData;
import com.dravera.ssp.compiler.backend.model.pouData.MscPouDataError;
import com.dravera.ssp.compiler.backend.utils.Hex2IntelConv;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.EBackendTypes;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * This class implements the POU data generator for the compiler
 *
 *
 */
public class PouDataGenerator implements IPouDataGenerator {

	/**
	 * Set by any failed call and read at the end of every call, so it reflects all calls since the
	 * last reset().
	 */
	private boolean hasError = false;
	/**
	 * Collects exceptions from every failed call since the last reset(); each error result gets
	 * this same list.
	 */
	private final List<Exception> errors = new ArrayList<>();
	private final EBackendTypes backendType;

	public PouDataGenerator(EBackendTypes backendType) {
		this.backendType = backendType;
	}

	@Override
	public IMscPouDataResult generatePouData(IMscAlignedData unclassifiedTemplates, ICodeListingBase entry,
			IBackendDescriptorDataList descriptorData, boolean useSfcDA) {

		IBackendInitializerTemplate initTemplate;
		IBackendInstanceTemplateList<IInitializerTemplate> initializers = unclassifiedTemplates.getInitializers();

		String pouName = entry.getPouName();
		String hex = null;
		IBackendDescriptorDataList outDescriptorData = descriptorData;
		String dataAccessID = null;

		try {

			// Get the init template
			initTemplate = InstanceDataConverter.castInitializerTemplate(
					initializers.getInstanceTemplateByName(pouName));

			// Walk the initializer template
			InitBufferVisitor visitor = new InitBufferVisitor(null, backendType);

			// The initializer list is also given to the walker, so templates it refers to can be
			// resolved from it.
			initTemplate.acceptWalker(new LnsInstanceTemplateWalker(visitor, initializers));

			// Get byte buffer
			ByteBuffer data = visitor.getBuffer();

			LinkedList<Integer> dataList = new LinkedList<Integer>();

			// As in the configuration generator, the buffer must be non-null and array-backed, and
			// the full backing array is copied.
			if (data != null && data.hasArray()) {

				byte[] dataArray = data.array();

				for (int i = 0; i < dataArray.length; i++) {

					// Sign-extending cast: byte 0x80 becomes -128.
					dataList.add((int) dataArray[i]);
				}
				// The hex is built before the data access ID is checked, so a missing ID still
				// discards it through the error path.
				hex = Hex2IntelConv.makeIntelHexString(dataList, false);
			} else {

				throw new InternalCompilerBackendException(
						String.format("No initializer data available for pou %s", pouName));
			}

			// A null ID throws here, so a POU without an ID never yields MscPouData.
			dataAccessID = resolveDataAccessId(entry);

		} catch (InternalCompilerBackendException e) {

			hasError = true;
			errors.add(e);
		} catch (UnsupportedEncodingException e) {

			hasError = true;
			errors.add(e);
		}

		IMscPouDataResult result = null;

		// Checks the shared flag rather than this call's own outcome.
		if (hasError) {

			result = new MscPouDataError(errors, pouName);
		} else {

			result = new MscPouData(pouName, hex, dataAccessID, outDescriptorData);
		}

		return result;
	}

	/**
	 * Returns the data access id of the entry
	 *
	 * @throws InternalCompilerBackendException if the entry has no data access id
	 */
	private String resolveDataAccessId(ICodeListingBase entry) throws InternalCompilerBackendException {

		// The ID is read twice; a non-null first read decides the branch and the second read is
		// returned.
		if (entry.getDataAccessID() == null) {

			throw new InternalCompilerBackendException("Invalid data access ID");

		} else {

			return entry.getDataAccessID();
		}
	}

	@Override
	public void reset() {

		// Must be called between POUs after a failure, or every later result stays an error.
		hasError = false;
		errors.clear();
	}
}
