/*
 * Turns the frontend lns tree into the backend lns configuration for one target.
 * generateLnsConfiguration walks the same root node three times in a fixed order: first with the
 * alignment visitor, then the complex type visitor, then the deletion visitor. The first pass that
 * reports errors ends the method with an error result carrying that pass's errors. Only when all
 * three passes succeed is the root put into a new LnsTree and wrapped with the target and its byte
 * order.
 */
package com.dravera.ssp.compiler.backend.generators.lns;

import com.dravera.ssp.compiler.backend.algorithms.LnsAlignmentVisitorDyn;
import com.dravera.ssp.compiler.backend.algorithms.LnsComplexTypeVisitorDyn;
import com.dravera.ssp.compiler.backend.interfaces.generators.ILnsConfigurationGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.backend.model.lns.MscLnsConfigurationBE;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsDeletionVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsWalker;
import com.dravera.ssp.compiler.common.interfaces.ILnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTree;
import com.dravera.ssp.compiler.common.model.lns.MscLnsConfigurationError;
import com.dravera.ssp.compiler.constants.EBackendTypes;

public class LnsConfigurationGeneratorBE implements ILnsConfigurationGenerator {

    /**
     * Set once in the constructor; its value and byte order are written into every configuration
     * this generator builds.
     */
    private final EBackendTypes target;

    /**
     * takes target in constructor
     * @param target
     */
    public LnsConfigurationGeneratorBE(final EBackendTypes target) {
        this.target = target;
    }

    /**
     * Runs the alignment, complex type and deletion visitors over the lns tree
     * and builds the backend lns configuration from it.
     */
    @Override
    public IMscLnsConfigurationResult generateLnsConfiguration(
            final ILnsConfigurationFE frontendLnsConfig,
            final IMscAlignedData alignedData) {
        // get tree
        ALnsNode tree = (ALnsNode) frontendLnsConfig.getLnsTree().getRootNode();

        // microstep: alignment
        ILnsVisitor alignment = new LnsAlignmentVisitorDyn(alignedData);
        LnsWalker walker = new LnsWalker(alignment);
        tree.acceptWalker(walker);
        // A null or empty error list counts as success; the later passes run only after this one
        // has succeeded.
        if (alignment.getErrors() != null && alignment.getErrors().size() > 0) {
            return new MscLnsConfigurationError(alignment.getErrors());
        }

        // microstep: complex types
        ILnsVisitor complex = new LnsComplexTypeVisitorDyn(alignedData);
        tree.acceptWalker(new LnsWalker(complex));
        if (complex.getErrors() != null && complex.getErrors().size() > 0) {
            return new MscLnsConfigurationError(complex.getErrors());
        }

        // microstep: deletion
        ILnsVisitor deletion = new LnsDeletionVisitor();
        tree.acceptWalker(new LnsWalker(deletion));
        if (deletion.getErrors() != null && deletion.getErrors().size() > 0) {
            return new MscLnsConfigurationError(deletion.getErrors());
        }

        // transform up to model
        LnsTree programmedTree = new LnsTree();
        // The new tree is given the root node the three passes walked.
        programmedTree.setRootNode(tree);

        // create backend-lns and initialize it with properties of the target
        IMscLnsConfiguration lnsConfig = new MscLnsConfigurationBE(programmedTree);
        // Byte order is taken from the target enum, so the configuration's byte order matches the
        // target set on the next line.
        lnsConfig.setByteOrder(target.getByteOrder());
        lnsConfig.setTarget(target);
        return lnsConfig;

    }

}
