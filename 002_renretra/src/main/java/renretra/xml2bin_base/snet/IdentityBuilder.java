/*
 * Builds a fresh identity whose MD5 and name values are read from ssp_id, while its algorithm
 * comes from idAlgorithm through AlgorithmTypeMapper rather than from ssp_id. Each new wrapper
 * object is given the same fsst value.
 */
package renretra.xml2bin_base.snet;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

/**
 * build a new identity object from the MD5 and name of a given one
 */
public class IdentityBuilder
{
  public static final SSPIDTypeDC createIdentity(Object idObject, SSPIDAlgorithmTypeEnumDC idAlgorithm, SSPIDTypeDC ssp_id, String fsst)
  {
    SSPIDTypeDC new_id = new SSPIDTypeDC();
    new_id.setFsst(fsst);

    SSPIDAlgorithmTypeDC newAlgo = new SSPIDAlgorithmTypeDC();
    newAlgo.setFsst(fsst);
    // An unsupported algorithm constant makes mapAlgorithm throw, so no identity is returned.
    newAlgo.setValue(AlgorithmTypeMapper.mapAlgorithm(idAlgorithm));

    SSPTSSPIDDC md5 = new SSPTSSPIDDC();
    md5.setFsst(fsst);
    // ssp_id must carry both an MD5 and a name; only their values are read, not their own fsst.
    md5.setValue(ssp_id.getSSPIDMD5().getValue());

    StringDC name = new StringDC();
    name.setFsst(fsst);
    name.setValue(ssp_id.getSSPIDName().getValue());

    new_id.setSSPIDAlgorithm(newAlgo);
    new_id.setSSPIDMD5(md5);
    new_id.setSSPIDName(name);
    return new_id;
  }
}
