/*
 * Holds the name, aligned offset and size that AlignmentGenerator computes for one template
 * element.
 */
package com.dravera.ssp.compiler.backend2.alignment;

/**
 * represents a single element of a template with its aligned offset and size.
 *
 */
public class ElementAlignment
{
   protected String name = "";
   /**
    * Relative to the start of the enclosing template and already rounded up by AlignmentGenerator.
    * For an array, struct or similar nested element, size is the nested template's whole size.
    */
   protected long offset = 0;
   protected long size = 0;

    public String getName()
    {
        return name;
    }

    public long getOffset()
    {
        return offset;
    }

    public long getSize()
    {
        return size;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("ElementAlignment [name=");
        sb.append(name);
        sb.append(", offset=");
        sb.append(offset);
        sb.append(", size=");
        sb.append(size);
        sb.append("]");
        return sb.toString();
    }
}
