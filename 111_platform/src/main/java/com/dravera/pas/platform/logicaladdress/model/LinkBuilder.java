/*
 * Builds a slash-separated link string piece by piece and turns it into a Link, as
 * Link.removeTypes and removeTailTypes do when they rebuild links. Each add method returns the
 * builder, so calls can be chained. Whether a slash is written depends on the text already held,
 * so the order of calls shapes the result.
 */
package com.dravera.pas.platform.logicaladdress.model;

/**
 * LinkBuilder convenience class for building up a link string.
 */
public class LinkBuilder
{
    private final StringBuilder logicalAddress;

    public LinkBuilder()
    {
        logicalAddress = new StringBuilder();
    }

    public LinkBuilder(Link.Domain domain)
    {
        this();
        this.addDomain(domain);
    }

    public LinkBuilder(Link link)
    {
        this();
        this.add(link);
    }

    public LinkBuilder(String instance, String type)
    {
        this();
        this.add(instance, type);
    }

    public LinkBuilder addDomain(Link.Domain domain)
    {
        // Each insert goes to position 0, so inserting the hyphen, then the colon, then the class
        // name gives text such as nw:- ahead of any existing text, with no slash between them.
        logicalAddress.insert(0, Link.TYPE_ID);
        logicalAddress.insert(0, Link.TYPE_SEP);
        logicalAddress.insert(0, domain.toString());
        return this;
    }

    public LinkBuilder add(Link link)
    {
        if (logicalAddress.length() != 0)
        {
            logicalAddress.append('/');
        }
        logicalAddress.append(link);
        return this;
    }

    public LinkBuilder add(Link[] links)
    {
        for (Link link : links)
        {
            add(link);
        }
        return this;
    }

    public LinkBuilder add(String instance, String type)
    {
        return add(instance, type, true);
    }

    /**
     * When instanceType is true, a non-empty builder always starts a new element; when false
     * (addInstance, addType), the new part may extend the last element instead.
     */
    private LinkBuilder add(String instance, String type, boolean instanceType)
    {
        if (instance == null && type == null)
        {
            throw new IllegalArgumentException("Cannot pass null for both instance and type");
        }

        boolean addInstance = false;
        boolean addType = false;

        if (instance != null && instance.length() != 0)
        {
            addInstance = true;
        }
        if (type != null && type.length() != 0)
        {
            addType = true;
        }

        int laLen = this.logicalAddress.length();

        if (laLen != 0 && instanceType)
        {
            logicalAddress.append('/');
        } else if (laLen != 0 && (addInstance && addType || addInstance && this.hasInstance() || this.hasType()))
        {
            logicalAddress.append('/');
        }
        if (addInstance)
        {
            logicalAddress.append(instance);
        }
        if (addType)
        {
            logicalAddress.append(':');
            logicalAddress.append(type);
        }
        return this;
    }

    private boolean hasType()
    {
        // Link.getType reads only the text after the last slash, so this tests just the last
        // element.
        Link link = new Link(this.logicalAddress.toString());
        String type = link.getType();
        return (type != null && type.length() != 0);
    }

    private boolean hasInstance()
    {
        Link link = new Link(this.logicalAddress.toString());
        String instance = link.getInstance();
        return (instance != null && instance.length() != 0);
    }

    public LinkBuilder addInstance(String instance)
    {
        return add(instance, null, false);
    }

    public LinkBuilder addType(String type)
    {
        return add(null, type, false);
    }

    @Override
    public String toString()
    {
        return logicalAddress.toString();
    }

    public Link toLink()
    {
        // Throws IllegalArgumentException if nothing was added, because Link refuses an empty
        // string.
        return new Link(logicalAddress.toString());
    }
}
