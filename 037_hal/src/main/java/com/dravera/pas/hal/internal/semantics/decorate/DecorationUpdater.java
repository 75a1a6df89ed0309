package com.dravera.pas.hal.internal.semantics.decorate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;

import org.apache.log4j.Logger;

/**
 * Base class for decoration classes that hold their decoration data in a {@link DecorationManager}.
 */
public abstract class DecorationUpdater extends DepthFirstAdapter {

    /**
     * One logger, under this class's name, is shared by all subclasses.
     */
    protected static final Logger _logger = Logger.getLogger(DecorationUpdater.class);

    /**
     * Subclasses record decoration data in this manager.
     */
    protected DecorationManager _decorationManager;
    public AstController _astController;

    /**
     * Constructor
     * @param astController the base AstController
     * @param decorationManager the DecorationManager to hold the decoration data
     */
    public DecorationUpdater(AstController astController, DecorationManager decorationManager) {
        // Neither reference is null-checked; both are kept as given and shared with the caller.
        _astController = astController;
        _decorationManager = decorationManager;
    }

    /**
     * Get the decoration manager
     * @return the decoration manager
     */
    public DecorationManager getDecorationManager() {
        return _decorationManager;
    }

    /**
     * Optional post-iterate: Allows post processing
     */
    public void postIterateFullAst() {
        //Default No Further Iteration...
    }

    /**
     * Allows the ability to do post processing at any point during iterate, giving a partial tree.
     * @param currentPou - If not null, specifies the 'current' partial AST
     */
    public void postIterate(Node currentPou)
    {
        //Default No-Op
    }
}
