package com.dravera.pas.platform.interaspect.services.logicaladdress.impl;

import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.Activator;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.AgreeMappings;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IAgreeMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.Mappings;
import com.dravera.pas.platform.interaspect.services.logicaladdress.util.LinkCache;
import com.dravera.pas.platform.interaspect.services.logicaladdress.util.MappingHelper;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The mappings of one project, read from its interface connection model: every variable to
 * variable connection is a mapping between the links of its two sides, every agree connection an
 * agree mapping of its FS output, safe and standard sides. MapperFactory keeps one instance per
 * project and calls {@link #init()} to read the model again. The project's {@link LinkCache} holds
 * the sides of the mappings read last, with their variables' data types (the safety loop's mapping
 * walker tells a safe mapping from a standard one by them).
 */
public class MapperImpl implements IMapper
{
    private final IPasProject _project;
    private Mappings _mappings;
    private AgreeMappings _agreeMappings;

    /**
     * Constructor; reads the mappings of the project.
     * @param project the project whose connection model is read
     */
    public MapperImpl(IPasProject project)
    {
        if (project == null)
            throw new IllegalArgumentException("Argument cannot be null"); //$NON-NLS-1$
        _project = project;
        init();
    }

    /**
     * Reads the mappings again from the project's connection model.
     */
    public void init()
    {
        IAMServicesController controller = IAMServicesControllerImpl.getInstance(_project);
        GetLinkForIMInterfaceService linkService = GetLinkForIMInterfaceService.getInstance();

        LinkCache linkCache = LinkCache.getInstance(_project);
        linkCache.init();
        List<IMapping> mappings = new ArrayList<IMapping>();
        for (IACConnection connection : controller.getVarToVarConnections())
        {
            IACVarToVarConnection varToVar = (IACVarToVarConnection) connection;
            Link one = getLink(linkService, varToVar.getLeft());
            Link two = getLink(linkService, varToVar.getRight());
            if (one != null && two != null)
            {
                mappings.add(MappingHelper.createMapping(one, two));
                linkCache.add(one, new MappedVariable(one, varToVar.getLeft()));
                linkCache.add(two, new MappedVariable(two, varToVar.getRight()));
            }
        }

        List<IAgreeMapping> agreeMappings = new ArrayList<IAgreeMapping>();
        for (IACAgreeConnection agree : controller.getAllAgreeConnections())
        {
            Link fsOut = getLink(linkService, agree.getFsOutputSide());
            Link safe = getLink(linkService, agree.getSafe());
            Link standard = getLink(linkService, agree.getStandard());
            if (fsOut != null && safe != null && standard != null)
                agreeMappings.add(MappingHelper.createAgreeMapping(fsOut, safe, standard));
        }

        _mappings = new Mappings(mappings);
        _agreeMappings = new AgreeMappings(agreeMappings);
    }

    /**
     * The link of the domain interface a side wraps (the link providers name domain interfaces, as
     * the All Mappings view asks them). A side without an interface or without a link is no
     * mapping end; it is logged and skipped.
     */
    private Link getLink(GetLinkForIMInterfaceService linkService, IMInterface side)
    {
        IMInterface domainSide = IAMServicesControllerHelper.getDomainInterface(side);
        Link link = domainSide == null ? null : linkService.getLink(_project, domainSide);
        if (link == null)
            Activator.getLogger().warn("Connection side without link skipped: " + side); //$NON-NLS-1$
        return link;
    }

    @Override
    public AgreeMappings getAgreeMappings()
    {
        return _agreeMappings;
    }

    @Override
    public Mappings getMappings()
    {
        return _mappings;
    }

    /**
     * A side of a mapping as the link cache holds it: its link and its variable's data type. The
     * side alone is held, not its parent or sub-variables.
     */
    private static final class MappedVariable implements IInterface
    {
        private final Link _link;
        private final IMAbstractVariable _variable;

        MappedVariable(Link link, IMAbstractVariable variable)
        {
            _link = link;
            _variable = variable;
        }

        @Override
        public Link getLink()
        {
            return _link;
        }

        @Override
        public IInterface getParent()
        {
            return null;
        }

        @Override
        public AIfaceDataType getType()
        {
            return _variable.getDatatype();
        }

        @Override
        public Collection<IInterface> getChildren()
        {
            return Collections.emptyList();
        }
    }
}
