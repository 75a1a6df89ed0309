/*
 * Holds an event's type string, which listeners are registered under, along with an optional
 * project and its directory; the type must not be null. The three constructors differ only in how
 * the directory is found: read from the project, passed in separately, or left null along with the
 * project.
 */
package com.dravera.pas.platform.logic.pasevent;

import com.dravera.pas.platform.logic.resources.IPasProject;

public class PasEvent
    implements IPasEvent
{
    private final String type;
    private final IPasProject project;
    private final String projectDirectory;

    /**
     * Reads the directory from the project, so the project must be non-null, or a
     * NullPointerException follows the type check.
     */
    public PasEvent(
        String type,
        IPasProject project)
    {
        if (type == null)
        {
            throw new IllegalArgumentException("The type of an event cannot be null");
        }
        this.type = type;
        this.project = project;
        this.projectDirectory = project.getProjectDirectory();
    }

    /**
     * Stores the directory exactly as given, without checking it against the project; either may
     * be null.
     */
    public PasEvent(
        String type,
        IPasProject project, String projectDirectory)
    {
        if (type == null)
        {
            throw new IllegalArgumentException("The type of an event cannot be null");
        }
        this.type = type;
        this.project = project;
        this.projectDirectory = projectDirectory;
    }

    /**
     * Builds an event tied to no project, so getProject and getProjectDirectory both return null.
     */
    public PasEvent(
        String type)
    {
        if (type == null)
        {
            throw new IllegalArgumentException("The type of an event cannot be null");
        }
        this.type = type;
        this.project = null;
        this.projectDirectory = null;
    }

    @Override
    public String getType()
    {
        return type;
    }

    @Override
    public String toString()
    {
        return type;
    }

    @Override
    public IPasProject getProject()
    {
        return project;
    }

    @Override
    public String getProjectDirectory()
    {
        return projectDirectory;
    }

   
}
