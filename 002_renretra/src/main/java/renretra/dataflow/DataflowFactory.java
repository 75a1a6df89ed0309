/*
 * Creates the concrete dataflow objects behind the api interfaces and converts a finished tree
 * into the XML model, so callers build a block tree without naming impl classes. The block, id,
 * list and element creators each pass their arguments straight to one constructor; only newBlockId
 * checks its input first. toDataflowBlock runs a validation pass over the tree before the model
 * builder walks it. The remaining creators expose the span converter and the offset-calculation
 * classes.
 */
package renretra.dataflow;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;

import renretra.dataflow.api.BlockId;
import renretra.dataflow.api.ConsumptionBlock;
import renretra.dataflow.api.ConsumptionElement;
import renretra.dataflow.api.DataBlock;
import renretra.dataflow.api.ElementList;
import renretra.dataflow.api.OffsetCalculator;
import renretra.dataflow.api.ProductionBlock;
import renretra.dataflow.api.ProductionElement;
import renretra.dataflow.builder.ModelBuilder;
import renretra.dataflow.builder.OffsetVisitor;
import renretra.dataflow.builder.ValidatingVisitor;
import renretra.dataflow.builder.Visitable;
import renretra.dataflow3.BlockWriter;
import renretra.dataflow3.DataflowConverter;
import renretra.dataflow3.Direction;
import renretra.dataflow.impl.ConsumptionEvent;
import renretra.dataflow.impl.ConsumptionField;
import renretra.dataflow.impl.ElementBlock;
import renretra.dataflow.impl.ProductionEvent;
import renretra.dataflow.impl.SignatureSource;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Factory for creating the data blocks as well as the data block elements.
 *
 */
public class DataflowFactory {

	/**
	 * Creates a new standard data block.
	 *
	 * @param endianess
	 * @param alignment
	 * @return
	 */
	public static DataBlock newBlock(int endianess, int alignment) {
		// Endianess and alignment are passed through without checks; the demo uses endianess 1 and
		// alignment 4.
		return new ElementBlock(endianess, alignment);
	}

	public static DataBlock newNamedBlock(int endianess, int alignment, String name) {
		return new ElementBlock(endianess, alignment, name);
	}
	public static ConsumptionBlock newConnection(BlockId id, long transmitter, long connectionNumber) {
		return new ConsumptionEvent(id, transmitter, connectionNumber);
	}

	public static ProductionBlock newProductionLink(BlockId id, long transmitter, long linkNumber) {
		return new ProductionEvent(id, transmitter, linkNumber);
	}

	/**
	 * The checks run in order (fsst, then id length, then name), and each failure throws
	 * XML2BIN_execption. A null fsst or a null id fails with a NullPointerException before any
	 * message is built.
	 */
	public static BlockId newBlockId(String fsst, byte[] id, String name) {
		if (!fsst.equals("") && !fsst.equals("")) {
			throw new XML2BIN_execption("incorrect tag found for fsst: " + fsst);
		}
		// Exactly eight bytes are required; for example, a 16-byte array is rejected with the
		// message "id length incorrect: 16".
		if (id.length != 8) {
			throw new XML2BIN_execption("id length incorrect: "+id.length);
		}
		if (name == null || name.equals("")) { throw new XML2BIN_execption("id name incorrect"); }
		// The name may be any non-empty string; a null name is caught by the check above rather
		// than failing inside the constructor.
		return new SignatureSource(fsst, id, name);
	}

	public static ElementList newProductionList(String name) {
		// The production and consumption list creators build the same impl ElementList and differ
		// only in the Direction they pass.
		return new renretra.dataflow.impl.ElementList(name, Direction.PRODUCTION);
	}

	public static ElementList newConsumptionList(String name) {
		return new renretra.dataflow.impl.ElementList(name, Direction.CONSUMPTION);
	}

	public static ConsumptionElement newConsumptionElement(long index, String fsst, long linkNumber, String name, long byteOffset, String type, long bitOffset, String defaultValue) {
		return new ConsumptionField(index, fsst, linkNumber, name, byteOffset, type, bitOffset, defaultValue);
	}

	public static ProductionElement newProductionElement(long index, String fsst, long linkNumber, String name, long byteOffset, String type, long bitOffset) {
		return new renretra.dataflow.impl.ProductionField(index, fsst, linkNumber, name, byteOffset, type, bitOffset);
	}

	/**
	 * Converts the provided block to the xml_model representation and returns
	 * it.
	 *
	 * @param dataBlock
	 * @return
	 */
	public static SSPDataflowBlockDC toDataflowBlock(DataBlock dataBlock) {
		// The cast requires the DataBlock implementation to also implement Visitable; any other
		// implementation throws ClassCastException before validation starts.
		new ValidatingVisitor().process((Visitable) dataBlock);
		// builds the complete model
		return new ModelBuilder().build(dataBlock);
	}

	public static DataflowConverter newSpan(int bus, int span) {
		return new renretra.dataflow3.DataflowConverter(bus, span);
	}

	public static OffsetCalculator newIndex(int startOffset) {
		// The OffsetCalculator returned here, starting at startOffset, is the type that
		// newIndexBuilder takes for its OffsetVisitor.
		return new BlockWriter(startOffset);
	}

	public static OffsetVisitor newIndexBuilder(OffsetCalculator calculator) {
		return new OffsetVisitor(calculator);
	}
}
