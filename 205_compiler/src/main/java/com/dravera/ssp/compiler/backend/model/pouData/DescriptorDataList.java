/*
 * Keeps an ordered list of descriptor entries and rejects additions whose offsets would overlap
 * the last entry already stored. add checks a single entry against the last one, with exceptions
 * around the array begin and end markers. addAll checks only the first entry of the incoming list
 * and then appends all of it unchanged.
 */
package com.dravera.ssp.compiler.backend.model.pouData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorEntry;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.ArrayList;
import java.util.List;

public class DescriptorDataList implements IBackendDescriptorDataList
{
    private final List<IBackendDescriptorEntry> entries = new ArrayList<IBackendDescriptorEntry>();
    
    @Override
    public IBackendDescriptorEntry get(final int aEntryIndex)
    {
        // An index at or past the end yields null instead of an exception.
        if(entries.size() > aEntryIndex)
        {
            return entries.get(aEntryIndex);
        }
        return null;
    }

    @Override
    public int size()
    {
        return entries.size();
    }

    public boolean add(final IBackendDescriptorEntry aEntry)
    {
        // check if new offset > old offset
        final int lNumberOfEntries = entries.size();
        if (lNumberOfEntries > 0)
        {
            final IBackendDescriptorEntry lOldEntry = entries.get(lNumberOfEntries - 1);
            final long lOldOffset = lOldEntry.getOffset();
            final long lOldDataSize =  lOldEntry.getDataSize();
            
            // An entry right after an ARRAY_BEGIN marker is accepted only with offset 0, whatever
            // the marker's own offset and size are.
            if(lOldEntry.getTypeEnum() == ETypeData.ARRAY_BEGIN.getIdentifier())
            {
                if(aEntry.getOffset() != 0)
                {
                    return false;
                }
            } 
            else if (lOldEntry.getTypeEnum() != ETypeData.ARRAY_END.getIdentifier() && aEntry.getTypeEnum() != ETypeData.ARRAY_END.getIdentifier() && aEntry.getOffset() < (lOldOffset + lOldDataSize)) //Array_End does not have data, so new offset may have same offset as last
            {
                // Example: if the last entry is at offset 8 with size 4, the next one must start
                // at 12 or later; offset 10 returns false and leaves the list unchanged.
                return false;
            }
        }
        return entries.add(aEntry);
    }

    @Override
    public boolean addAll(final IBackendDescriptorDataList aEntryList)
    {
        if(aEntryList == null)
        {
            return true;
        }
        // check if new offset > old offset (only the first element is checked)
        final int lNumberOfEntries = entries.size();
        if (lNumberOfEntries > 0 && aEntryList.size() > 0)
        {
            final IBackendDescriptorEntry lOldEntry = entries.get(lNumberOfEntries - 1);
            final long lOldOffset = lOldEntry.getOffset();
            final long lOldDataSize =  lOldEntry.getDataSize();
            final long lNewOffset = aEntryList.get(0).getOffset();
            // Unlike add, no ARRAY_BEGIN or ARRAY_END exemption applies here.
            if (lNewOffset < (lOldOffset + lOldDataSize))
            {
                return false;
            }
        }
        if(aEntryList.size() > 0)
        {
            return entries.addAll(aEntryList.getAll());
        }
        return true;
    }

    @Override
    public List<IBackendDescriptorEntry> getAll()
    {
        // Returns the internal list itself, so changes made through it skip the offset checks in
        // add.
        return entries;
    }
    
    @Override
    public String toString() 
    {
        return entries.toString(); 
    }

    /**
     * Counts all entries except ACCUMULATOR ones; with five entries of which two are accumulators,
     * the result is 3.
     */
    public int getComparableSize()
    {
        int lResult = 0;
        for(final IBackendDescriptorEntry lEntry : this.entries)
        {
            if(lEntry.getTypeEnum() != ETypeData.ACCUMULATOR.getIdentifier())
            {
                ++ lResult;
            }
        }
        return lResult;
    }
}
