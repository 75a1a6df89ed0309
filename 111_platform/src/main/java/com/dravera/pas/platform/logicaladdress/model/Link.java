package com.dravera.pas.platform.logicaladdress.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

/**
 *
 * Class Link - A link represents a path to an internal or external or
 * hierarchical object, for example a variable, a generic instance
 * or a variable in a deeper instance.
 *
 *
 * The format of a link is <i>ELEMENTS</i> and consists of one or
 * more <i>ELEMENT</i> sepearted by forward slashes i.e.
 *
 * <code>
 * <i>ELEMENT</i>/<i>ELEMENT</i>...
 * </code>
 *
 * Each element contains an instance name and optionally a type, separated
 * by a colon, i.e. <code>instance-name:type</code>.
 *
 * An element whose type is a hyphen marks a domain; its instance is the
 * link class of a Domain, for example <code>nw:-</code>. A link that
 * contains more than one domain marker is a compound link.
 */
public class Link implements Serializable
{
    public enum Domain
    {
        NODOMAIN("nodomain"),
        MAPPING("mapping"),
        DEPLOYMENT("deployment"),
        PLATFORM("pform"),
        IEC1131("1131"),
        NETWORK("nw"),
        MULTI("multi"),
        DIAGNOSTICS("diag"),
        LIBRARY("library"),
        DEVICE("device"),
        HW_CONFIG("hwconfig"),
        PROFIBUS("profibus"),
        MODBUS("modbustcpudp"),
        ETHIP("ethernetip"),
        VISULISATION("visu"),
        PASCONNECT("pasconnect"),
        PROFINET("profinet"),
        /** the runtime entities the build creates (resources, tasks, UDP buffers) */
        RUNTIME("runtime");

        private final String linkClass;

        private Domain(String linkClass)
        {
            this.linkClass = linkClass;
        }

        /**
         * Matching ignores case, so "NW" and "nw" both give NETWORK. An unknown link class,
         * including null, gives null.
         */
        public static Domain getByLinkClass(String linkClass)
        {
            for (Domain domain : Domain.values())
            {
                if (domain.linkClass.equalsIgnoreCase(linkClass))
                {
                    return domain;
                }
            }
            return null;
        }

        public String getLinkClass()
        {
            return linkClass;
        }

        @Override
        public String toString()
        {
            return this.getLinkClass();
        }
    }

    /**
     * Get the semantic domain of the link. For device links the domain is
     * taken from the type of the element that follows the first two elements.
     *
     * @return Domain semantic domain
     */
    public Domain getSemanticDomain()
    {
        // For a device link the domain comes from the type of the third element. For example
        // "device:-/x:y/z:nw" gives NETWORK. With fewer than three elements, removeHead keeps the
        // last element, so "device:-" looks up "-" and gives null.
        if (getDomain() == Domain.DEVICE)
        {
            Link sub = this.removeHead().removeHead();
            return Domain.getByLinkClass(sub.getElements()[0].getType());
        }
        return getDomain();
    }

    public static final char ELEMENT_SEP = '/';
    public static final char TYPE_SEP = ':';
    public static final String TYPE_ID = "-";

    private static final String EMPTY_STRING = "";

    private final String logicalAddress;
    /**
     * This is the parsed element cache. When it is set by a constructor it holds the caller's
     * array as given. Changing that array changes the elements but not the address text used by
     * equals and toString.
     */
    private Link[] elems = null;

    private String instance = null;
    private String type = null;
    private String lcaseAddress = null;

    private Link head = null;
    private Link tail = null;
    private Domain domain = null;
    private Boolean isArrayElement = null;
    private Boolean isCompound = null;

    /**
     * Construct link from string.
     *
     * @param logicalAddress String
     */
    public Link(String logicalAddress)
    {
        // Every other parse method assumes logicalAddress is non-null and non-empty.
        if (logicalAddress == null || logicalAddress.equals(EMPTY_STRING))
        {
            throw new IllegalArgumentException("Cannot pass a null or empty string to a Link constructor");
        }
        this.logicalAddress = logicalAddress;
    }

    /**
     * Construct link with instance and type. Used to construct single element
     * links.
     *
     * @param instance
     * @param type
     */
    public Link(String instance, String type)
    {
        if (instance == null && type == null)
        {
            throw new IllegalArgumentException("Instance and Type - both cannot be null");
        }
        StringBuilder b = new StringBuilder();

        // An empty instance with a type gives ":type", a type-only element. The indexOf and
        // replace methods treat it as a wildcard.
        if (instance == null || instance.isEmpty())
        {
            this.instance = EMPTY_STRING;
        } else
        {
            b.append(instance);
            this.instance = instance;
        }

        if (type == null || type.isEmpty())
        {
            this.type = EMPTY_STRING;
        } else
        {
            b.append(TYPE_SEP);
            b.append(type);
            this.type = type;
        }

        this.logicalAddress = b.toString();
        // The link is its own single element, so getElements never parses this address.
        this.elems = new Link[]
        {
            this
        };
    }

    /**
     * Construct link from portion of an array of links.
     *
     * @param src The array of links
     * @param start The index in array to start at
     * @param end The index in the array to end at
     */
    public Link(Link[] src, final int start, int end)
    {
        // Allow range of one
        if (start < 0 || end < start)
        {
            throw new IllegalArgumentException("start and end must be +ve and end cannot be less than start");
        }
        // The end index is inclusive. For example, start 2 and end 4 copy three elements. An end
        // past the source array makes System.arraycopy throw.
        Link dest[] = new Link[end - start + 1];
        System.arraycopy(src, start, dest, 0, end - start + 1);

        this.logicalAddress = addressFromArray(dest);
        this.elems = dest;
    }

    /**
     * Construct link from array of links.
     *
     * @param elements
     */
    public Link(Link[] elements)
    {
        this.logicalAddress = addressFromArray(elements);
        this.elems = elements;
    }

    /**
     * Construct a link from the domain passed, for example <code>nw:-</code>
     *
     * @param domain
     */
    public Link(Domain domain)
    {
        this(domain.getLinkClass(), TYPE_ID);
    }

    private String addressFromArray(Link[] elements)
    {
        if (elements == null)
        {
            throw new IllegalArgumentException("Cannot pass a null array to a Link constructor");
        }
        StringBuilder sb = new StringBuilder();
        // Elements are joined with '/'. An element that itself holds several elements is copied in
        // whole.
        for (int i = 0; i < elements.length; i++)
        {
            if (i != 0)
            {
                sb.append(ELEMENT_SEP);
            }
            sb.append(elements[i]);
        }
        return sb.toString();
    }

    private String getLCaseAddress()
    {
        if (lcaseAddress == null && logicalAddress != null)
        {
            // The lower-cased address is cached on first use. Lower-casing uses the default
            // locale.
            lcaseAddress = logicalAddress.toLowerCase();
        }
        return lcaseAddress;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other instanceof Link)
        {
            // Equality is case-insensitive on the whole address text. It does not depend on how
            // the elements were built. hashCode uses the same lower-cased text so the two stay
            // consistent.
            return ((Link) other).getLCaseAddress().equals(this.getLCaseAddress());
        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return getLCaseAddress().hashCode();
    }

    @Override
    public String toString()
    {
        return logicalAddress;
    }

    /**
     * Gets the instance name from link.
     *
     * @return String
     */
    public String getInstance()
    {
        if (instance == null)
        {
            int elemPos = logicalAddress.lastIndexOf(ELEMENT_SEP);
            int typePos = logicalAddress.lastIndexOf(TYPE_SEP);

            if (elemPos == -1)
            {
                elemPos = 0;
            }

            // The result is taken from the last element only. For "a:b/c:d" the instance is "c".
            // For "a:b/c" the last ':' lies before the last '/', so the instance is "c" and the
            // type is empty.
            if (typePos < elemPos)
            {
                instance = logicalAddress.substring(elemPos == 0 ? 0 : elemPos + 1);
            } else
            {
                instance = logicalAddress.substring(elemPos == 0 ? 0 : elemPos + 1, typePos);
            }
        }
        return instance;
    }

    /**
     * Get the Type name for the link.
     *
     * @return
     */
    public String getType()
    {
        if (type == null)
        {
            int elemPos = logicalAddress.lastIndexOf(ELEMENT_SEP);
            int typePos = logicalAddress.lastIndexOf(TYPE_SEP);

            if (elemPos == -1)
            {
                elemPos = 0;
            }

            if (typePos < elemPos)
            {
                type = EMPTY_STRING;
            } else
            {
                // Everything after the last ':' is the type. For "a:b/c:d" that is "d".
                type = logicalAddress.substring(typePos + 1);
            }
        }
        return type;
    }

    /**
     * Determines if this Link represents an Element, i.e. has just a single
     * part
     *
     * @return boolean
     */
    public boolean isElement()
    {
        int elemPos = logicalAddress.indexOf(ELEMENT_SEP);
        if (elemPos == -1)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns true if the link contains no type separator.
     *
     * @return boolean
     */
    public boolean hasDomain()
    {
        int elemPos = logicalAddress.indexOf(TYPE_SEP);
        if (elemPos == -1)
        {
            return true;
        }
        return false;
    }

    /**
     * get the links as an array of elements parsed from the string. Any
     * attributes are left on the part and not removed. Attributes are included
     * as part of an element.
     *
     * @return array of Link elements
     */
    public Link[] getElements()
    {
        if (this.elems == null)
        {
            // The address is trimmed only for tokenizing. StringTokenizer skips empty tokens, so
            // "a//b" and "/a/b/" both give the two elements "a" and "b".
            String path = this.logicalAddress.trim();

            if (path == null || path.isEmpty())
            {
                return null;
            }

            StringTokenizer tokenizer = new StringTokenizer(path, String.valueOf(ELEMENT_SEP));
            this.elems = new Link[tokenizer.countTokens()];
            for (int i = 0; tokenizer.hasMoreTokens(); i++)
            {
                this.elems[i] = new Link(tokenizer.nextToken());
            }
        }
        return this.elems;
    }

    /**
     * Get the contents of the link as a List of Link elements.
     *
     * @return
     */
    public List<Link> getElementsAsList()
    {
        // The list is a fixed-size view backed by the cached element array. Setting an entry
        // changes this link's elements.
        return Arrays.asList(getElements());
    }

    /**
     * Gets first part of link
     *
     * @return head of link
     */
    public Link getHead()
    {
        if (head == null)
        {
            if (this.elems != null)
            {
                if (this.elems.length > 0)
                {
                    head = elems[0];
                }
            } else
            {
                int elemPos = logicalAddress.indexOf(ELEMENT_SEP);
                if (elemPos < 0)
                {
                    // A single-element link is its own head. getTail builds a new, equal link
                    // instead.
                    head = this;
                } else
                {
                    head = new Link(logicalAddress.substring(0, elemPos));
                }
            }
        }
        return head;
    }

    /**
     * Gets tail part of link
     *
     * @return tail of link
     */
    public Link getTail()
    {
        if (tail == null)
        {
            if (this.elems != null)
            {
                if (this.elems.length > 0)
                {
                    tail = elems[elems.length - 1];
                }
            } else
            {
                int elemPos = logicalAddress.lastIndexOf(ELEMENT_SEP);
                if (elemPos < 0)
                {
                    tail = new Link(logicalAddress);
                } else
                {
                    tail = new Link(logicalAddress.substring(elemPos + 1));
                }
            }
        }
        return tail;
    }

    /**
     * Get the Domain for the link.
     *
     * @return
     */
    public Domain getDomain()
    {
        if (domain == null)
        {
            // A null result is not cached, so it is recomputed on each call. It is null when the
            // head's type is not "-" or its instance is not a known link class.
            Link head = getHead();

            if (head != null && head.getType().equals(TYPE_ID))
            {
                domain = Domain.getByLinkClass(head.getInstance());
            }
        }
        return domain;
    }

    /**
     * Splits a compound link into an array of single domain links. If the link
     * is not a compound then an array with a single element is returned which
     * is the link itself.
     *
     * @return
     */
    public Link[] splitByDomain()
    {
        // Each piece starts at a domain marker and runs to the element before the next marker. For
        // "pform:-/a/nw:-/b:c" the pieces are "pform:-/a" and "nw:-/b:c". Elements before the
        // first marker are dropped.
        Link[] elements = getElements();
        if (elements.length > 1)
        {
            int numTypeMarkers = 0;
            int typeMarkerIndices[] = null;
            for (int i = 0; i < elements.length; i++)
            {
                if (elements[i].getType().equals(TYPE_ID))
                {
                    if (typeMarkerIndices == null)
                    {
                        // This holds at most 32 marker positions. A 33rd marker throws
                        // ArrayIndexOutOfBoundsException.
                        typeMarkerIndices = new int[32];
                    }
                    typeMarkerIndices[numTypeMarkers] = i;
                    numTypeMarkers++;
                }
            }
            if (numTypeMarkers < 2)
            {
                return new Link[]
                {
                    this
                };
            } else
            {
                Link result[] = new Link[numTypeMarkers];
                int end = -1;
                for (int pos = 0; pos < numTypeMarkers; pos++)
                {
                    if (pos == numTypeMarkers - 1)
                    {
                        end = elements.length - 1;
                    } else
                    {
                        end = typeMarkerIndices[pos + 1] - 1;
                    }
                    result[pos] = new Link(elements, typeMarkerIndices[pos], end);
                }
                return result;
            }
        } else
        {
            return new Link[]
            {
                this
            };
        }
    }

    public boolean isCompound()
    {
        // The rule is the same as in splitByDomain, more than one "-" type. The result is computed
        // once and cached.
        if (isCompound == null)
        {
            Link[] elements = getElements();
            if (elements.length > 1)
            {
                int numTypeMarkers = 0;
                for (int i = 0, len = elements.length; i < len; i++)
                {
                    if (elements[i].getType().equals(TYPE_ID))
                    {
                        numTypeMarkers++;
                        if (numTypeMarkers > 1)
                        {
                            isCompound = true;
                            break;
                        }
                    }
                }
            }
            if (isCompound == null)
            {
                isCompound = false;
            }
        }
        return isCompound;
    }

    /**
     * Whether the link addresses a global variable: an IEC 1131 link whose first element after
     * the domain is the global variables list (VAR_GLOBAL) and that goes on to a variable, for
     * example <code>1131:-/VAR_GLOBAL:VAR_GLOBAL/speed</code>.
     */
    public boolean isGlobalVariable()
    {
        Link[] elements = getElements();
        return getDomain() == Domain.IEC1131 && elements.length > 2
            && "VAR_GLOBAL".equalsIgnoreCase(elements[1].getInstance());
    }

    public boolean isArrayElement()
    {
        if (isArrayElement == null)
        {
            // The value is true only for a non-empty instance made entirely of digits, for example
            // "3" or "3:INT". Character.isDigit also accepts non-ASCII digits.
            isArrayElement = true;

            String instance = getInstance();
            if (instance == null || instance.length() == 0)
            {
                isArrayElement = false;
            } else
            {
                for (int i = 0; i < instance.length(); i++)
                {
                    char c = instance.charAt(i);
                    if (!Character.isDigit(c))
                    {
                        isArrayElement = false;
                        break;
                    }
                }
            }
        }
        return isArrayElement;
    }

    /**
     * Removes the prefix from a string before the split character.
     *
     * @param str
     * @param separator
     *            the character to split on.
     * @return the original string without the prefix up to and including the
     * character <code>separator</code>.
     */
    public static String removeHead(String str, char separator)
    {
        if (str == null)
        {
            return null;
        }
        // Without a separator, indexOf gives -1, so the whole string is returned unchanged.
        return str.substring(str.indexOf(separator) + 1);
    }

    /**
     * Removes the head part of the link and returns a new link without this
     * part. Link can be simple or compound.
     *
     * @return new Link without the first part.
     */
    public Link removeHead()
    {
        // A single-element link gives a new link equal to this one. Repeated calls never become
        // empty.
        return new Link(removeHead(logicalAddress, ELEMENT_SEP));
    }

    /**
     * Removes the last part of the link, and creates a new link
     *
     * @return
     */
    public Link removeTail()
    {
        int lastSepPos = logicalAddress.lastIndexOf(ELEMENT_SEP);
        if (lastSepPos != -1)
        {
            return new Link(logicalAddress.substring(0, logicalAddress.lastIndexOf(ELEMENT_SEP)));
        }
        return this;
    }

    private boolean tailTypesRemoved = false;

    public Link removeTailTypes()
    {
        // The flag is set only on results, so a second call on a result returns it unchanged.
        if (tailTypesRemoved)
        {
            return this;
        }

        LinkBuilder builder = new LinkBuilder();

        if (!isCompound())
        {
            boolean removeType = false;
            for (Link l : getElements())
            {
                // The first element keeps its type and later ones keep only their instance. For
                // example "pform:-/a:T/b:U" becomes "pform:-/a/b".
                if (!removeType)
                {
                    builder.add(l);
                    removeType = true;
                } else
                {
                    builder.addInstance(l.getInstance());
                }
            }
        } else
        {
            Link[] links = splitByDomain();
            // Exactly two domain pieces are required. Anything else throws.
            if (links.length != 2)
            {
                throw new UnsupportedOperationException("At the moment only supports 2 domains in a link. Please enhance this operation " + logicalAddress);
            }

            Link mainLink = links[0].removeTailTypes();
            builder.add(mainLink);

            Link subLink = links[1].removeTailTypes();
            builder.add(subLink);
        }
        Link retVal = builder.toLink();
        retVal.tailTypesRemoved = true;

        return retVal;
    }

    /**
     * Construct a new Link with no types.
     *
     * @return
     */
    public Link removeTypes()
    {
        return this.removeTypes(true);
    }

    public Link removeTypes(boolean includeHead)
    {

        LinkBuilder builder = new LinkBuilder();

        if (!isCompound())
        {
            // The flag is true when the head's type is removed too. "pform:-/a:T" gives "pform/a"
            // with true and "pform:-/a" with false. With true the domain marker is lost.
            boolean removeType = includeHead;
            for (Link l : getElements())
            {
                if (!removeType)
                {
                    builder.add(l);
                    removeType = true;
                } else
                {
                    builder.addInstance(l.getInstance());
                }
            }
        } else
        {
            Link[] links = splitByDomain();
            if (links.length != 2)
            {
                throw new UnsupportedOperationException("At the moment only supports 2 domains in a link. Please enhance this operation " + logicalAddress);
            }

            Link mainLink = links[0].removeTypes(includeHead);
            builder.add(mainLink);

            Link subLink = links[1].removeTypes(includeHead);
            builder.add(subLink);
        }
        return builder.toLink();
    }

    /**
     * Returns true if Type in part has a value.
     *
     * @return
     */
    public boolean hasType()
    {
        String val = this.getType();
        return (val != null && !val.isEmpty());
    }

    /**
     * Returns true if Instance in part has a value.
     *
     * @return
     */
    public boolean hasInstance()
    {
        String val = this.getInstance();
        return (val != null && !val.isEmpty());
    }

    public boolean contains(Domain domain, Link target)
    {
        // In a compound link only the pieces whose domain matches are searched. A plain link is
        // searched only when its own domain matches.
        if (this.isCompound())
        {
            Link[] links = splitByDomain();
            for (Link link : links)
            {
                if (link.contains(domain, target))
                {
                    return true;
                }
            }
            return false;
        } else
        {
            if (this.getDomain() == domain)
            {
                return this.contains(target);
            } else
            {
                return false;
            }
        }
    }

    public boolean contains(Link target)
    {
        if (indexOf(target, 0) != -1)
        {
            return true;
        }
        return false;
    }

    /**
     * This returns the first source index at or after fromIndex where the whole target matches. It
     * returns -1 when the target would run past the end.
     */
    public int indexOf(Link target, int fromIndex)
    {
        Link[] trgs = target.getElements();
        Link[] srcs = this.getElements();
        for (int i = fromIndex; i < srcs.length; i++)
        {
            boolean matches = true;
            for (int j = 0; j < trgs.length; j++)
            {
                if (i + j == srcs.length)
                {
                    matches = false;
                    break;
                }

                // A first target element with only a type, such as ":T", matches any element of
                // that type. A last target element with only an instance matches that instance
                // whatever its type. Both comparisons ignore case. All other elements must be
                // equal, case-insensitively.
                if (j == 0 && !trgs[j].hasInstance() && trgs[j].hasType())
                {
                    if (!srcs[i + j].hasType() || !trgs[j].getType().equalsIgnoreCase(srcs[i + j].getType()))
                    {
                        matches = false;
                        break;
                    }
                } else if (j == trgs.length - 1 && !trgs[j].hasType() && trgs[j].hasInstance())
                {
                    if (!srcs[i + j].hasInstance() || !trgs[j].getInstance().equalsIgnoreCase(srcs[i + j].getInstance()))
                    {
                        matches = false;
                        break;
                    }
                } else if (!trgs[j].equals(srcs[i + j]))
                {
                    matches = false;
                    break;
                }
            }
            if (matches)
            {
                return i;
            }
        }
        return -1;
    }

    public int indexOf(Link target)
    {
        return this.indexOf(target, 0);
    }

    /**
     * Whether the target matches the first elements of this link, by the rules of
     * {@link #indexOf(Link, int)}. An empty link starts no link and is started by none.
     */
    public boolean startsWith(Link target)
    {
        return this.getElements() != null && target.getElements() != null && this.indexOf(target, 0) == 0;
    }

    /**
     * Given a target Link determines if it is contained within the parts of
     * this Link that belong to the given domain and replaces every occurrence
     * with the new link that is passed in.
     *
     * @param domain
     *            Domain in which to replace.
     * @param target
     *            Link to search for.
     * @param replacement
     *            Link to replace it with.
     * @return Link A new Link representing the result of the replacement.
     */
    public Link replace(Domain domain, Link target, Link replacement)
    {
        if (isCompound())
        {
            Link[] links = splitByDomain();
            StringBuilder sb = null;
            for (Link link : links)
            {
                // Pieces of other domains are copied unchanged. The result is rebuilt from the
                // pieces, so elements before the first marker are dropped.
                if (link.getDomain() == domain)
                {
                    link = link.replace(target, replacement);
                }
                if (sb == null)
                {
                    sb = new StringBuilder();
                } else
                {
                    sb.append(ELEMENT_SEP);
                }
                sb.append(link);
            }
            return new Link(sb.toString());
        } else
        {
            if (this.getDomain() == domain)
            {
                return this.replace(target, replacement);
            } else
            {
                return this;
            }
        }
    }

    public Link replace(final Link target, final Link replacement)
    {
        int targetIndex = indexOf(target, 0);

        if (targetIndex == -1)
        {
            return this;
        }

        Link l = replace(target, replacement, targetIndex);

        return l;
    }

    private Link replace(final Link target, final Link replacement, int targetIndex)
    {
        Link[] trgs = target.getElements();
        Link[] srcs = this.getElements();
        // The replacement's elements are copied so that filling in the parts below does not change
        // the replacement link.
        Link[] reps = Arrays.copyOf(replacement.getElements(), replacement.getElements().length);

        // A replacement head with only a type takes the instance of the matched source element.
        // For example target ":T" with replacement ":V" turns "a:T" into "a:V".
        if (!reps[0].hasInstance())
        {
            reps[0] = new Link(srcs[targetIndex].getInstance(), reps[0].getType());
        }

        int lastIndex = targetIndex + trgs.length - 1;
        // A replacement tail with only an instance takes the type of the last matched element. For
        // example target "b" with replacement "c" turns "b:U" into "c:U".
        if (!reps[reps.length - 1].hasType())
        {
            reps[reps.length - 1] = new Link(reps[reps.length - 1].getInstance(), srcs[lastIndex].getType());
        }

        // This is the number of source elements after the match. They are copied after the
        // replacement.
        int lenTailOfSrcs = srcs.length - trgs.length - targetIndex;
        Link[] news = new Link[targetIndex + reps.length + lenTailOfSrcs];

        for (int i = 0; i < targetIndex; i++)
        {
            news[i] = srcs[i];
        }
        for (int i = 0; i < reps.length; i++)
        {
            news[i + targetIndex] = reps[i];
        }
        for (int i = 0; i < lenTailOfSrcs; i++)
        {
            news[i + targetIndex + reps.length] = srcs[i + targetIndex + trgs.length];
        }
        Link retVal = new Link(news);
        // The search resumes after the inserted replacement, so a replacement that contains the
        // target is not matched again. Each further occurrence adds one level of recursion.
        int idx = retVal.indexOf(target, targetIndex + reps.length);
        if (idx != -1)
        {
            return retVal.replace(target, replacement, idx);
        }

        return retVal;
    }

    /**
     * Not implemented; always returns null.
     *
     * @param target
     *            Link to search for.
     * @param replacement
     *            Link to replace it with.
     * @return null
     */
    public Link replaceFirst(final Link target, final Link replacement)
    {
        return null;
    }
}
