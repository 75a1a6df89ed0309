/*
 * A production-direction block whose single time value is exposed as its default valid time and
 * which dispatches visitors to visitBlock.
 */
package renretra.model;

import renretra.api.IdType;
import renretra.api.ProductionBlock;
import renretra.types.DataflowType;
import renretra.visitor.ElementVisitor;

/**
 * Defines the Production Block
 */
public class ProductionBlockImpl extends BaseBlock implements ProductionBlock {

    /**
     * validTime becomes the shared time field, and the third argument is stored as the block
     * length.
     */
    public ProductionBlockImpl(IdType object, long validTime, long length) {
        super(object, validTime, DataflowType.PRODUCTION, length);
    }

    @Override
    public long getDefaultValidTime() {
        return super.getTime();
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visitBlock(this);
    }
}
