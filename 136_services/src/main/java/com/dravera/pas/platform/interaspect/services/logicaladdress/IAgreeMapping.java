package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Interface to manage agree mappings between FSOut, Safe and Standard links
 */
public interface IAgreeMapping
{
    /**
     * Returns the FSOut {@link Link}
     * @return FsOut {@link Link}
     */
    Link getFSOut();
    /**
     * Sets the FSOut {@link Link}
     * @param link FsOut {@link Link}
     */
    void setFSOut(Link link);
    /**
     * Returns the Safe {@link Link}
     * @return Safe {@link Link}
     */
    Link getSafe();
    /**
     * Sets the Safe {@link Link}
     * @param link Safe {@link Link}
     */
    void setSafe(Link link);
    /**
     * Returns the Standard {@link Link}
     * @return Standard {@link Link}
     */
    Link getStandard();
    /**
     * Sets the Standard {@link Link}
     * @param link Standard {@link Link}
     */
    void setStandard(Link link);
    /**
     * Returns the LED {@link Link} derived from the FSOut {@link Link}, without checking that it exists.<br>
     * *Note* to check that the LED exists, call {@link #getLEDValidating(IPasProject)} instead
     * @return LED {@link Link}
     */
    Link getLED();
    /**
     * Returns the LED of an FSOut {@link Link} or <code>null</code> if it cannot be resolved in the project.
     * @param project - {@link IPasProject}
     * @return {@link Link}
     */
    Link getLEDValidating(IPasProject project);
}
