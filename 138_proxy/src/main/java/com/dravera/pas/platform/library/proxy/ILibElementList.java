package com.dravera.pas.platform.library.proxy;

import java.util.List;

/**
 * The library elements of one lookup or the children of one element, in library order.
 */
public interface ILibElementList extends List<ILibElement>
{
}
