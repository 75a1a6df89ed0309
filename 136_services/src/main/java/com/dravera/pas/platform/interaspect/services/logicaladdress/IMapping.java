package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Interface to manage mappings between 2 {@link Link}s
 */
public interface IMapping
{
    /**
     * Returns first {@link Link}
     * @return first {@link Link}
     */
    Link getOne();
    
    /**
     * Sets first {@link Link}
     * @param link
     */
    void setOne(Link link);
    
    /**
     * Returns second {@link Link}
     * @return second {@link Link}
     */
    Link getTwo();
    
    /**
     * Sets second {@link Link}
     * @param link
     */
    void setTwo(Link link);
}
