/*
 * Plain holder for a pair of links, either of which can be replaced in place through its setter.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress.impl;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Internal implementation of {@link IMapping}.
 */
public class MappingImpl implements IMapping
{
    private Link one;
    private Link two;

    /**
     * Constructor
     * @param one
     * @param two
     */
    public MappingImpl(Link one, Link two)
    {
        this.one = one;
        this.two = two;
    }

    @Override
    public Link getOne()
    {
        return one;
    }

    @Override
    public void setOne(Link link)
    {
        this.one = link;
    }

    @Override
    public Link getTwo()
    {
        return two;
    }

    @Override
    public void setTwo(Link link)
    {
        this.two = link;
    }
    
    @Override
    public String toString()
    {
        // String concatenation renders a null end as "null", so a mapping of A with an unset
        // second link prints "A -> null".
        return one +" -> "+ two;
    }
}
