package com.dravera.pas.platform.model;

/**
 * A {@link Profile} that also acts as an {@link IResourceContainer}.
 */
public interface ResourceContainer extends Profile, IResourceContainer 
{

			
}
