/*
 * Checks that a resource's Modbus user data is unchanged by migration. It picks the resources with
 * the local resource's URI from the context's source resources and from its shadow resources. It
 * fingerprints the first root object of each with ModbusUserDataMD5Generator and records a failure
 * reason when the two hex strings differ or the encoding is unsupported. performCompare must run
 * before getFailureReason means anything; the reason stays null when the fingerprints match.
 */
package com.dravera.pas.platform.migration.r11.modbus;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.IMigrationCompare;
import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Compares the Modbus user data of a resource taken from the migration source with the one from the shadow, using an MD5
 * fingerprint of each. A successful compare leaves the failure reason at null.
 * 
 */
public class ModbusMigrationCompartor implements IMigrationCompare {

    /*
     * Members
     */
    Resource        _localResource;
    MigrationContext _migrationContext;
    /**
     * Stays null until performCompare finds a mismatch or an encoding error, and is never reset,
     * so a later compare on the same instance keeps an earlier failure.
     */
    String          _failureReason = null;

    /*
     * Constructor
     */
    public ModbusMigrationCompartor(MigrationContext mc, Resource r) {
        _migrationContext = mc;
        _localResource = r;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void performCompare() {

        final URI localURI = _localResource.getURI();

        // Both lookups key on the local resource's URI, so source and shadow copies are paired
        // only by identical URI.
        final Resource fromResource = getResource(localURI, _migrationContext.getAllFromResources());
        final Resource shadowResource = getResource(localURI, _migrationContext.getAllFromShadow());

        try {
            // Only the first root object of each resource is fingerprinted; later roots are
            // ignored.
            final String fromMD5 = ModbusUserDataMD5Generator.process(fromResource.getContents().get(0));
            final String shadowMD5 = ModbusUserDataMD5Generator.process(shadowResource.getContents().get(0));

            if (!fromMD5.equals(shadowMD5)) {
                // The message quotes both hex strings, source first, shadow second.
                _failureReason = String.format("The MD5 checksum of the user data does not match ('%s' vs '%s'), please check logs for more!",
                        fromMD5, shadowMD5);
            }

        }
        catch (final UnsupportedEncodingException e) {
            ExceptionLogger.handledException(e.getMessage(), e);
            // The exception message itself becomes the failure reason.
            _failureReason = e.getMessage();
        }

    }

    /*
     * Internal routines
     */
    private Resource getResource(URI localURI, List<Resource> resources) {

        Assert.isNotNull(localURI);

        // Linear scan that returns the first resource whose URI equals localURI, or null when none
        // matches.
        for (final Resource r : resources) {
            if (r.getURI().equals(localURI)) {
                return r;
            }
        }
        return null;
    }

    /*
     * Public Routines
     */

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFailureReason() {
        return _failureReason;
    }

}
