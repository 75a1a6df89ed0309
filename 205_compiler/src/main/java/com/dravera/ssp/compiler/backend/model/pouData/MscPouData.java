/*
 * Holds one POU's data: its name, data string and data access ID, all fixed at construction, plus
 * a list of descriptor entries and a channel ID that is set afterwards.
 */
package com.dravera.ssp.compiler.backend.model.pouData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.constants.EChannelIDs;

public class MscPouData implements IMscPouData
{

    private static final long serialVersionUID = 8484144684057366737L;

    
    private final String pouName;

	private final String dataAccessID;

    private final String pouData;
    
    /**
     * The only field that can change after construction; it is null until setChannelID is called.
     */
    private EChannelIDs channelID;
    
    
    private IBackendDescriptorDataList descriptorDataList = null;

    public MscPouData(final String aPouName, final String aPouData, final String aAccessID, final IBackendDescriptorDataList aDescList)
    {
        this.pouName = aPouName;
        this.dataAccessID = aAccessID;
        this.pouData = aPouData;
        this.descriptorDataList = aDescList;
    }

    @Override
    public String getPouName()
    {
        return this.pouName;
    }

    public String getDataAccessID()
    {
        return this.dataAccessID;
    }

    public String getPouData()
    {
        return this.pouData;
    }

	public EChannelIDs getChannelID() {
		return channelID;
	}

	public void setChannelID( final EChannelIDs channelID ) {
		this.channelID = channelID;
	}

    /**
     * A null list from the constructor is replaced on first read by an empty DescriptorDataList,
     * which is kept, so every later call returns that same list and additions to it persist.
     */
    public IBackendDescriptorDataList getDescriptorDataList()
    {
        if(descriptorDataList == null) {
        	descriptorDataList = new DescriptorDataList();
        }
        return descriptorDataList;
    }

}
