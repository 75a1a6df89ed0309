/*
 * Central construction point for the renretra model. It validates ids, creates typed blocks, lists
 * and elements, and turns a finished DataflowBlock into an SSPDataflowBlockDC by running
 * ElementValidator before SspXmlBuilder. It also creates the layout and offset helpers.
 * createOffsetCursor supplies a SerializingBitWriter as the OffsetCursor that
 * createOffsetCalculator takes.
 */
package renretra.jaxb;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;

import renretra.api.ConsumptionBlock;
import renretra.api.ConsumptionElement;
import renretra.api.DataflowBlock;
import renretra.api.ElementList;
import renretra.api.IdType;
import renretra.api.OffsetCursor;
import renretra.api.ProductionBlock;
import renretra.api.ProductionElement;
import renretra.model.ConsumptionBlockImpl;
import renretra.model.ConsumptionElementImpl;
import renretra.model.DataFlow;
import renretra.model.ObjectId;
import renretra.model.ProductionBlockImpl;
import renretra.model.ProductionElementImpl;
import renretra.model.TypedElementList;
import renretra.types.DataflowType;
import renretra.types.LayoutBuilder;
import renretra.types.SerializingBitWriter;
import renretra.visitor.ElementValidator;
import renretra.visitor.OffsetCalculator;
import renretra.visitor.SspXmlBuilder;
import renretra.api.Visitable;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * A factory class to create the element model data structures.
 */
public class ModelFactory {
    /**
     * Arguments are passed in the same order to DataFlow, whose first parameter feeds getEndianess
     * and whose second feeds getAlignment; for example createDataflow(1, 4) gives endianness 1 and
     * alignment 4.
     */
    public static DataflowBlock createDataflow(int end, int start) {
        return new DataFlow(end, start);
    }

    /**
     * It's possible make a DataFlow defining it also as a fsst element
     */
    public static DataflowBlock createDataflow(int end, int start, String fsst) {
        // The given fsst string becomes the dataflow's initial flag, which DataFlow.getFsst may
        // later clear when a block list reports an empty flag.
        return new DataFlow(end, start, fsst);
    }

    public static ConsumptionBlock createConsumptionBlock(IdType object, long grace,
            long invalidReaction) {
        // grace becomes the time returned by getGraceTime, and the third argument is stored as the
        // block length.
        return new ConsumptionBlockImpl(object, grace, invalidReaction);
    }

    public static ProductionBlock createProductionBlock(IdType object, long valid,
            long invalidReaction) {
        // validTime comes back from getDefaultValidTime, and the third argument becomes the block
        // length.
        return new ProductionBlockImpl(object, valid, invalidReaction);
    }

    public static IdType createIdType(String algorithm, byte[] md5, String name) {
        // Only three tag values pass this check, and the accepted value is stored as the
        // ObjectId's fsst rather than as its algorithm.
        if (!algorithm.equals("") && !algorithm.equals("st") && !algorithm.equals("fs"))
            throw new XML2BIN_execption("incorrect tag found for fsst: " + algorithm);
        // The id must be exactly 8 bytes; a 16-byte array throws with a message ending in 16.
        if (md5.length != 8)
            throw new XML2BIN_execption("id length incorrect: " + md5.length);
        if ((name == null) || name.equals(""))
            throw new XML2BIN_execption("id name incorrect");
        // ObjectId keeps the array reference, so later changes to the caller's array show through
        // getMd5.
        return new ObjectId(algorithm, md5, name);
    }

    public static ElementList createProductionList(String id) {
        // The list's direction is fixed here, and it later decides which blocks may take the list
        // and which elements the list accepts.
        return new TypedElementList(id, DataflowType.PRODUCTION);
    }

    public static ElementList createConsumptionList(String id) {
        return new TypedElementList(id, DataflowType.CONSUMPTION);
    }

    public static ConsumptionElement createConsumptionElement(long position, String fsst,
            long index, String name, long offset, String type, long invalidityReaction,
            String defaultValue, long size) {
        // invalidityReaction becomes the value of getInvalidityReaction, and the last argument is
        // stored as the element's order.
        return new ConsumptionElementImpl(position, fsst, index, name, offset,
                type, invalidityReaction, defaultValue, size);
    }

    public static ProductionElement createProductionElement(long position, String fsst, long index,
            String name, long offset, String type, long bitNumber, long size) {
        // bitNumber is returned by getValidBit, and the last argument is stored as the element's
        // order.
        return new ProductionElementImpl(position, fsst, index, name, offset, type,
                bitNumber, size);
    }

    /**
     * Factory method to create an offset calculator working on the given cursor.
     */
    public static OffsetCalculator createOffsetCalculator(OffsetCursor cursor) {
        return new OffsetCalculator(cursor);
    }

    public static SSPDataflowBlockDC buildSspDataflowBlock(DataflowBlock dataflow) {
        (new ElementValidator()).process(dataflow);
        // Validation runs first, then the builder visits the same dataflow to produce the JAXB
        // object.
        return new SspXmlBuilder().build((Visitable) dataflow);
    }

    /**
     * Creates a layout builder.
     */
    public static LayoutBuilder createLayoutBuilder(int repetitionLimit,
            int serializingPerHypercycle) {
        return new LayoutBuilder(repetitionLimit, serializingPerHypercycle);
    }

    public static OffsetCursor createOffsetCursor(int blankRetention) {
        return new SerializingBitWriter(blankRetention);
    }
}
