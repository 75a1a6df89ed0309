/*
 * Keeps the blocks of one direction for a DataFlow and exposes them through BlockCollection. Its
 * Object-based get, add and remove cast to DataBlock and delegate to the typed methods. Each block
 * is checked on entry against its own kind and its element list's direction, and the fsst flag is
 * refreshed on reads and removals.
 */
package renretra.model;

import java.util.ArrayList;
import java.util.List;

import renretra.api.BlockCollection;
import renretra.api.ConsumptionBlock;
import renretra.api.DataBlock;
import renretra.api.ProductionBlock;
import renretra.types.DataflowType;
import renretra.visitor.ElementVisitor;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Define the list inside a DataFlow containing the DataflowBlocks. It's can be
 * a list of DataflowBlocks (production or consumption).
 */
public class BlockList implements BlockCollection {

    private String fsst = "";
    private List blocks = new ArrayList();
    private final DataflowType direction;

    public BlockList(DataflowType direction) {
        this.direction = direction;
    }

    @Override
    public String getFsst() {
        updateFsst();
        return fsst;
    }

    public void addBlock(DataBlock block) {
        // A block is accepted only when its kind, its element list's direction and this list's
        // direction all agree, so it must already have an element list attached; for example, a
        // ProductionBlockImpl holding a production list goes only into a production BlockList.
        if (((block instanceof ConsumptionBlock) && (block.getElementList().getDataflowType()
                .equals(DataflowType.CONSUMPTION)) && (direction
                .equals(DataflowType.CONSUMPTION)))
                || (block instanceof ProductionBlock)
                && block.getElementList().getDataflowType().equals(DataflowType.PRODUCTION)
                && direction.equals(DataflowType.PRODUCTION)) {
            this.blocks.add(block);
            // The block's getFsst also rechecks that its element list is present.
            if (block.getFsst().equals(""))
                this.fsst = "";

        } else
            throw new XML2BIN_execption("Type of block and baselist doesn't fit!");
    }

    public DataBlock getBlock(int index) {
        // The flag is refreshed before every indexed read, and an index outside 0..size-1 throws
        // from ArrayList.get.
        updateFsst();
        return (DataBlock) blocks.get(index);
    }

    @Override
    public void remove(int index) {
        blocks.remove(index);
        updateFsst();
    }

    public void removeBlock(DataBlock block) {
        blocks.remove(block);
        updateFsst();
    }

    @Override
    public int size() {
        return blocks.size();
    }

    /**
     * Rebuilds the flag by scanning every block, which calls each block's getFsst and so runs its
     * element-list check.
     */
    private void updateFsst() {
        String tempFsst = "";

        for (int i = 0; i < blocks.size(); i++) {
            String blockfsst = ((DataBlock) blocks.get(i)).getFsst();
            if (blockfsst.equals("")) {
                tempFsst = "";
            }
        }
        this.fsst = tempFsst;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visitBlockList(this);
    }

    @Override
    public Object get(int index) {

        return getBlock(index);
    }

    @Override
    public void remove(Object block) {
        removeBlock((DataBlock) block);
    }

    @Override
    public void add(Object block) throws XML2BIN_execption {
        addBlock((DataBlock) block);
    }
}
