/*
 * Strategy that returns the default tree the base class builds for its context; the no-argument
 * constructor uses a null context and supplies the multi-root in MultiInstanceTreeService.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

public class ProjectOrganizerStrategy extends AbstractOrganizerStrategy<Object> {

    public ProjectOrganizerStrategy() {
        super(null);
    }

    public ProjectOrganizerStrategy(Object context) {
        super(context);
    }

    @Override
    public IPlatformInstanceTreeNode getRoot() {
        return createDefaultTree();
    }
}
