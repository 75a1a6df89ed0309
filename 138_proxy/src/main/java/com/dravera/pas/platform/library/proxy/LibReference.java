package com.dravera.pas.platform.library.proxy;

/**
 * An element that points at another library element or type by its id, e.g. a "pouReference"
 * naming the called POU or a "TYPEREFERENCE" naming the element type. {@link #getId()} gives the
 * id of the element referred to.
 */
public class LibReference extends LibElement
{
	LibReference(String name, String referencedId)
	{
		super(name, referencedId, null);
	}
}
