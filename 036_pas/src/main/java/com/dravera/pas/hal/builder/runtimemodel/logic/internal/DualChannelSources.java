/*
 * Keeps source documents for channel A and channel B in two separate collections, so one channel
 * can have several sources. Callers can add to one channel or to both, and can read back a whole
 * collection or only the first source of each channel.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Class to store collections of source documents classified by their channel ids.
 * Sources are stored as collections to allow multiple sources for one channel
 */
public class DualChannelSources
{

    /**
     * Starts both channels with empty ArrayLists.
     */
    public DualChannelSources()
    {
        m_chASources = new ArrayList<ISourceDocument>();
        m_chBSources = new ArrayList<ISourceDocument>();
    }

    /**
     * Stores the given collections as they are, without copying, so later adds go into the
     * caller's collections.
     */
    public DualChannelSources(Collection<ISourceDocument> chASources,
            Collection<ISourceDocument> chBSources)
    {
        m_chASources = chASources;
        m_chBSources = chBSources;
    }

    /**
     * Each argument is added as is, so a null argument becomes a null element.
     */
    public DualChannelSources(ISourceDocument chASource,
            ISourceDocument chBSource)
    {
        this();
        m_chASources.add(chASource);
        m_chBSources.add(chBSource);
    }

    public Collection<ISourceDocument> getChASources()
    {
        return m_chASources;
    }

    /**
     * Returns the first element in the collection's iteration order, or null when channel A has
     * none.
     */
    public ISourceDocument getChASource()
    {
        if (!m_chASources.isEmpty())
        {
            return m_chASources.iterator().next();
        }
        return null;
    }

    public ISourceDocument getChBSource()
    {
        if (!m_chBSources.isEmpty())
        {
            return m_chBSources.iterator().next();
        }
        return null;
    }

    public Collection<ISourceDocument> getChBSources()
    {
        return m_chBSources;
    }

    public void addChASources(Collection<ISourceDocument> theSources)
    {
        m_chASources.addAll(theSources);
    }

    public void addChBSources(Collection<ISourceDocument> theSources)
    {
        m_chBSources.addAll(theSources);
    }

    /**
     * The same document objects are added to both channels; they are shared, not copied.
     */
    public void addChCommonSources(Collection<ISourceDocument> theSources)
    {
        m_chASources.addAll(theSources);
        m_chBSources.addAll(theSources);
    }

    private Collection<ISourceDocument> m_chASources;
    private Collection<ISourceDocument> m_chBSources;
}
