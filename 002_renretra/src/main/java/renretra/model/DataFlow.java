/*
 * Top-level model that owns one consumption and one production BlockList, each created on first
 * access, together with two fixed numbers set at construction. getFsst consults whichever lists
 * exist and can only clear the dataflow's own flag.
 */
package renretra.model;

import renretra.api.BlockCollection;
import renretra.api.DataflowBlock;
import renretra.types.DataflowType;
import renretra.visitor.ElementVisitor;

/**
 * Define the global dataflow. The limits represents the endianess and the byte
 * alignment respectively
 */
public class DataFlow implements DataflowBlock {

    private BlockCollection consumptionBlocks;
    private BlockCollection productionBlocks;
    private String fsst = "";
    private final long start;
    private final long end;

    /**
     * start is what getEndianess returns and end is what getAlignment returns, so DataFlow(1, 4)
     * reports endianness 1 and alignment 4.
     */
    public DataFlow(int start, int end) {
        super();
        this.start = start;
        this.end = end;
    }

    public DataFlow(int start, int end, String fsst) {
        super();
        this.start = start;
        this.end = end;
        this.fsst = fsst;
    }

    @Override
    public BlockCollection getConsumptionList() {
        if (this.consumptionBlocks == null)
            this.consumptionBlocks = new BlockList(DataflowType.CONSUMPTION);

        return this.consumptionBlocks;

    }

    @Override
    public BlockCollection getProductionList() {
        if (this.productionBlocks == null)
            this.productionBlocks = new BlockList(DataflowType.PRODUCTION);

        return productionBlocks;
    }

    @Override
    public String getFsst() {
        if (consumptionBlocks != null) {
            if (consumptionBlocks.getFsst().equals(""))
                this.fsst = "";
        }
        if (productionBlocks != null) {
            if (productionBlocks.getFsst().equals(""))
                this.fsst = "";
        }
        return this.fsst;
    }

    @Override
    public void accept(ElementVisitor visitor) {

        visitor.visitDataflowBlock(this);

    }

    @Override
    public long getAlignment() {
        return end;
    }

    @Override
    public long getEndianess() {
        return this.start;
    }

    /**
     * A true result only means the getter was called; the list may still hold no blocks.
     */
    @Override
    public boolean hasConsumptionList() {
        return (this.consumptionBlocks != null);
    }

    @Override
    public boolean hasProductionList() {
        return (this.productionBlocks != null);
    }

}
