package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class useful to hold all the Agree Mappings i.e. {@link IAgreeMapping} for a project.
 * Provides utility method to fetch different {@link Link} associated with a {@link Link}.
 */
public class AgreeMappings
{
    private List<IAgreeMapping> _agreeMappings = null;
    
    /**
     * Constructor
     */
    public AgreeMappings(List<IAgreeMapping> agreeMappings)
    {
        _agreeMappings = agreeMappings;
    }

    /**
     * Returns the mappings.
     * 
     * @return List containing {@link IAgreeMapping}s
     */
    public List<IAgreeMapping> getAgreeMappings()
    {
        return _agreeMappings;
    }

    /**
     * The function returns <code>list</code> containing {@link Link} in the following sequence<br>
     * Safe, Standard and LED of every agree mapping whose FSOut equals the {@link Link} passed in.
     * @param fsOut 
     * @return List of all {@link Link} retained in a sequence Safe, Standard and LED for each mapping connected to the {@link Link} passed in as argument to
     *         this function.
     */
    public List<Link> getConnectedLinks(Link fsOut)
    {
        // Only a null argument is rejected here; a null mapping list passed to the constructor
        // fails in the loop below instead.
        if (fsOut == null)
            throw new IllegalArgumentException("Argument cannot be null");

        List<Link> connectedLinks = new ArrayList<Link>();
        for (IAgreeMapping agreeMapping : _agreeMappings)
        {
            // Each stored mapping must have a non-null FSOut, since equals is called on it rather
            // than on the argument.
            if (agreeMapping.getFSOut().equals(fsOut))
            {
                // Each match appends exactly three entries in Safe, Standard, LED order, so two
                // matching mappings give six entries read as two triples.
                connectedLinks.add(agreeMapping.getSafe());
                connectedLinks.add(agreeMapping.getStandard());
                connectedLinks.add(agreeMapping.getLED());
            }
        }

        return connectedLinks;
    }
}
