/*
 * Parses an SSP XML document through the element handlers registered in createHandlers, which all
 * write into one shared DocumentXmlReader state, and then flattens that state into a list of
 * ConfigEntry records typed "SSP_ID", "STRING" or "INT32U". buildResult emits the document root,
 * the header and the content root first, then productions, consumptions, dependency groups,
 * mapping groups, production elements and entity data, in that order. The production and
 * consumption steps filter their lists by channel with isSelected and sort them, and the later
 * steps rely on those filtered, sorted lists. Each part of the parse state is cleared and set to
 * null once its last reader has run.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigEntry;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueEntry;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.comparators.CaseInsensitiveComparator;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.comparators.EntryIdComparator;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.comparators.ItemIdComparator;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.comparators.NameComparator;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Attribute;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.BlockInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Block;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Catalog;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Comment;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Header;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Section;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Segment;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.BlockVersionsParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.ConsumptionMappingParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.ConsumptionParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.ProductionValidTimeParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.DefaultValueParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.ProductionDependencyParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.ElementAttributesParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.DocumentNameParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.ElementScopeParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.ConsumptionElementParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.ChildListParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.ConsumptionGraceTimeParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.LengthsParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.ProductionElementParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.ProductionParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.ChildParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.BlockIdsParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser.ElementTypeParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.MapLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Liest eine SSP-XML-Datei kanalbezogen in eine Liste von Eintraegen.
 */
public class SspXmlReader extends MapLoader implements IXmlReader
{
  /**
   * Shared state filled by every handler and taken apart by buildResult; a new instance is created
   * each time createHandlers runs.
   */
  private DocumentXmlReader parseState;
  /**
   * Value 1 selects the first channel in isSelected; any other value is handled as the second
   * channel.
   */
  private int channel;

  public SspXmlReader(final int aChannel)
  {
    channel = aChannel;
  }

  @Override
  public List parseBuffer(StringBuffer aBuffer) throws SafetyloopException
  {
    // The parse must fill parseState before buildResult reads it.
    super.parseString(aBuffer);

    return buildResult();
  }

  @Override
  public List parse(File aFile) throws SafetyloopException
  {
    super.parseFile(aFile.getAbsolutePath());

    return buildResult();
  }

  /**
   * Liste der Ergebnisse wird in speziellen Methoden aufgebaut.
   * Listenaufbau fuer jeden Knotentyp in speziellen Methoden.
   */
  private List buildResult()
  {
    // The steps below must keep their order: addSspItems and addDataBlocks remove unselected
    // entries and sort the lists that addEntityData and addProductionElements walk later, and each
    // state list is set to null after its last use, so buildResult needs parseState to be refilled
    // before it runs again.
    ArrayList returnList;

    returnList = new ArrayList();

    // Document Root
    addVersionedNode(returnList, parseState.getDocumentRootInfo());

    // Header
    addHeader(returnList, parseState.getDocumentHeader());

    // Content Root
    addVersionedNode(returnList, parseState.getDocumentContentRootInfo());

    // Daten der Waisenkinder loeschen.
    parseState.setDocumentRootInfo((BlockInfo)null);
    parseState.setDocumentHeader((Header)null);
    parseState.setDocumentContentRootInfo((BlockInfo)null);

    // Signalbbereich
    addSspItems(returnList);

    // Zugeordnete Daten
    addDataBlocks(returnList);

    // Klartextkommentare der SSPIDs
    addSspIdGroupsSorted(returnList);

    // Korrellationsliste entladen.
    parseState.getProductionDependencies().clear();
    // addSspIdGroupsSorted has already removed every dependency while iterating, so clear() only
    // makes sure the list is empty before the reference is dropped.
    parseState.setProductionDependencies(null);

    // Klartextkommentare der Verknuepfungen
    addSspIdGroups(returnList);

    // Verknuepfungsliste entladen.
    parseState.getConsumptionMappings().clear();
    parseState.setConsumptionMappings(null);

    // Elementlisten
    addProductionElements(returnList);

    // Consumptions and mapping elements are last read by addProductionElements, so they can be
    // released here.
    parseState.getConsumptions().clear();
    parseState.setConsumptions(null);
    parseState.getMappingElementsById().clear();
    parseState.setMappingElementsById(null);

    // Klartextkommentare der eigentlichen Daten.
    addEntityData(returnList);

    // Daten entladen soweit moeglich
    parseState.getProductions().clear();
    // Productions and the production element map are last read by addEntityData.
    parseState.setProductions(null);
    parseState.getProductionElementsById().clear();
    parseState.setProductionElementsById(null);

    return returnList;
  }

  /**
   * For each remaining production block that has a catalog under the same id, each segment is
   * checked against every catalog item id, and each item equal to the segment base emits a group
   * of seven entries. Duplicate item ids therefore emit the same group more than once.
   */
  private void addEntityData(List aResultList)
  {
    Block currentBlock;
    Catalog dataSpecification;
    Segment currentSegment;
    Iterator blockIterator;
    Iterator itemIterator;
    Long currentId;
    long v;

    blockIterator = parseState.getProductions().iterator();
    while (blockIterator.hasNext())
    {
      currentBlock = (Block)blockIterator.next();

      dataSpecification = (Catalog)parseState.getProductionElementsById().get(
          currentBlock.getId());
      if (dataSpecification != null)
      {
        itemIterator = currentBlock.getElements().iterator();
        while (itemIterator.hasNext())
        {
          currentSegment = (Segment)itemIterator.next();

          Iterator iter2 = dataSpecification.getItems().iterator();
          while (iter2.hasNext())
          {
            currentId = (Long)iter2.next();
            v = currentId.longValue();
            // The catalog items are Long objects, so they are compared here as primitive longs.
            if (v == currentSegment.getBase())
            {
              // Only this entry carries an alias, and it uses the block id as both value and
              // alias.
              aResultList.add(newStringEntry("STRING", currentBlock.getId(), currentBlock
                  .getId()));

              aResultList
                  .add(newInt32Entry("INT32U", currentSegment.getOffset(), ""));
              aResultList.add(newInt32Entry("INT32U", currentSegment.getSize(), ""));
              aResultList.add(newInt32Entry("INT32U", currentSegment.getExtent(), ""));

              v = currentSegment.getPadding();
              // 0xffffffffL marks a segment without padding and chooses which three entries close
              // the group.
              if(v != 0xffffffffL)
              {
                // Angaben des uebergeordneten Segments ausgeben.
                Segment seg = currentSegment.getParent();

                // With any other padding value, the label, offset and extent of the parent segment
                // are emitted.
                aResultList.add(newStringEntry("STRING", seg.getLabel(), ""));
                aResultList.add(newInt32Entry("INT32U", seg.getOffset(), ""));
                aResultList.add(newInt32Entry("INT32U", seg.getExtent(), ""));
              }
              else
              { 
                aResultList.add(newStringEntry("STRING", currentBlock.getLabel(),
                    ""));
                // v still holds 0xffffffffL here, so the entry text is "4294967295", followed by
                // "0".
                aResultList.add(newInt32Entry("INT32U", v, ""));
                aResultList.add(newInt32Entry("INT32U", 0, ""));
             } // Container anwesend
            } // Listenelement
          } // Iteration ueber Liste
        } // Iteration ueber Datenbloecke
      } // Spezifikation verlinkt zum Datenblock
    } // Iteration ueber SspIDs

  }

  /**
   * Walks the filtered and sorted consumption sections, finds each section's catalog in the
   * mapping element map by id, and emits six entries (offset, size, extent, alignment, default
   * value, label) for each attribute whose base is one of the catalog items.
   */
  private void addProductionElements(List aResultList)
  {
    Section currentSection;
    Catalog currentBlock;
    Attribute currentAttribute;
    Iterator sectionIterator;
    Iterator segmentIterator;

    sectionIterator = parseState.getConsumptions().iterator();
    while (sectionIterator.hasNext())
    {
      currentSection = (Section)sectionIterator.next();

      currentBlock = (Catalog)parseState.getMappingElementsById().get(
          currentSection.getId());
      if (currentBlock != null)
      {
        segmentIterator = currentSection.getElements().iterator();
        while (segmentIterator.hasNext())
        {
          currentAttribute = (Attribute)segmentIterator.next();
          // contains() depends on Long.equals, so the catalog items have to be Long objects, as
          // the cast in addEntityData also requires.
          if (currentBlock.getItems().contains(Long.valueOf(currentAttribute.getBase())))
          {
            aResultList.add(newInt32Entry("INT32U", currentAttribute.getOffset(), ""));
            aResultList.add(newInt32Entry("INT32U", currentAttribute.getSize(), ""));
            aResultList.add(newInt32Entry("INT32U", currentAttribute.getExtent(), ""));
            aResultList.add(newInt32Entry("INT32U", currentAttribute.getAlignment(), ""));
            aResultList.add(newStringEntry("STRING", currentAttribute
                .getDefaultValue(), ""));
            aResultList.add(newStringEntry("STRING", currentAttribute
                .getLabel(), ""));
          }
        }
      }
    }

  }

  /**
   * Emits id, duration and length for each production selected for the channel and sorts its
   * segments; every unselected production is removed from the shared list, so later steps only see
   * the selected ones.
   */
  private void addSspItems(List aResultList)
  {
    Block currentEntry;
    Iterator blockIterator;

    blockIterator = parseState.getProductions().iterator();
    while (blockIterator.hasNext())
    {
      currentEntry = (Block)blockIterator.next();

      // The block's index goes into the owner parameter of isSelected and its Counter into count.
      if (isSelected(currentEntry.getIndex(), currentEntry.getOwner()))
      {
        aResultList.add(newStringEntry("SSP_ID", currentEntry.getId(), ""));

        aResultList.add(newInt32Entry("INT32U", currentEntry.getDuration(), ""));
        aResultList.add(newInt32Entry("INT32U", currentEntry.getLength(), ""));

        // Sort segment list
        currentEntry.sort();
      }
      else
      {
        // Removing through the iterator avoids a ConcurrentModificationException while the list is
        // being walked.
        blockIterator.remove();
      }
    }

    // Sort block list
    Collections.sort(parseState.getProductions(), new ItemIdComparator());

  }

  /**
   * Same pattern as addSspItems for the consumption sections: each selected section emits id,
   * length, start and label and has its segments sorted, and each unselected section is removed.
   */
  private void addDataBlocks(List aResultList)
  {
    Section currentEntry;
    Iterator sectionIterator;

    sectionIterator = parseState.getConsumptions().iterator();
    while (sectionIterator.hasNext())
    {
      currentEntry = (Section)sectionIterator.next();

      if (isSelected(currentEntry.getIndex(), currentEntry.getOwner()))
      {
        aResultList.add(newStringEntry("SSP_ID", currentEntry.getId(), ""));
        aResultList.add(newInt32Entry("INT32U", currentEntry.getLength(), ""));
        aResultList.add(newInt32Entry("INT32U", currentEntry.getStart(), ""));
        aResultList.add(newStringEntry("STRING", currentEntry.getLabel(), ""));

        // Sort segment list
        currentEntry.sort();
      }
      else
      {
        sectionIterator.remove();
      }
    }

    // Sort section list
    Collections.sort(parseState.getConsumptions(), new EntryIdComparator());

  }

  /**
   * Sorts the dependency groups by NameComparator, then emits each group's text followed by its
   * children, which are sorted case-insensitively and are all emitted as "SSP_ID". Each group is
   * removed as soon as it is read, so the list is empty when the loop ends.
   */
  private void addSspIdGroupsSorted(List aResultList)
  {
    Iterator commentIterator;
    Iterator iterator;
    Comment currentComment;

    Collections.sort(parseState.getProductionDependencies(), new NameComparator());

    commentIterator = parseState.getProductionDependencies().iterator();
    while (commentIterator.hasNext())
    {
      currentComment = (Comment)commentIterator.next();
      commentIterator.remove();
      Collections.sort(currentComment.getChildren(), new CaseInsensitiveComparator());

      aResultList.add(new ConfigEntry("SSP_ID",currentComment.getText(), ""));

      iterator = currentComment.getChildren().iterator();
      while (iterator.hasNext())
      {
        // The cast requires every child to be a String.
        aResultList.add(new ConfigEntry("SSP_ID", (String)iterator.next(), ""));
      }
    } // Kommentar
  }

  /**
   * Does the same as addSspIdGroupsSorted for the mapping groups. Here the text is added before
   * the children are sorted, which does not change the output because the children are read only
   * after sorting.
   */
  private void addSspIdGroups(List aResultList)
  {
    Iterator idIterator;
    Iterator nodeIterator;
    Comment currentComment;

    Collections.sort(parseState.getConsumptionMappings(), new NameComparator());

    nodeIterator = parseState.getConsumptionMappings().iterator();
    while (nodeIterator.hasNext())
    {
      currentComment = (Comment)nodeIterator.next();
      nodeIterator.remove();

      aResultList.add(new ConfigEntry("SSP_ID", currentComment.getText(), ""));
      
      Collections.sort(currentComment.getChildren(), new CaseInsensitiveComparator());

      idIterator = currentComment.getChildren().iterator();
      while (idIterator.hasNext())
      {
        aResultList.add(new ConfigEntry("SSP_ID", (String)idIterator.next(), ""));
      }
    }

  }

  /**
   * Emits the header content's id and version, then the header value as "SSP_ID" and the header
   * name as "STRING".
   */
  private void addHeader(List aResultList, Header aHeaderBlock)
  {
    addVersionedNode(aResultList, aHeaderBlock.getContent());

    aResultList.add(newStringEntry("SSP_ID", aHeaderBlock.getValue(), ""));
    aResultList.add(newStringEntry("STRING", aHeaderBlock.getName(), ""));
  }

  private void addVersionedNode(List aResultList, BlockInfo aBlockInfo)
  {
    aResultList.add(newStringEntry("SSP_ID", aBlockInfo.getId(), ""));
    // The version is passed through unchanged as text, even though its type name is "INT32U".
    aResultList.add(newStringEntry("INT32U", aBlockInfo.getVersion(),""));
  }

  private ValueEntry newStringEntry(String typeName, String value, String alias)
  {
    return new ConfigEntry(typeName, value, alias);
  }

  /**
   * Stores the number as decimal text, so 4096 becomes "4096" and 0xffffffffL becomes
   * "4294967295".
   */
  private ValueEntry newInt32Entry(String typeName, long id, String alias)
  {
    return new ConfigEntry(typeName, Long.toString(id), alias);
  }

  /**
   * Prueft, ob ein Eintrag fuer den eingestellten Kanal ausgegeben wird.
   */
  private boolean isSelected(int owner, final Counter count)
  {
    // On channel 1, only owner value 1 is selected and count is never read. On any other channel,
    // owner 2 is always selected and owner 1 only when count is exactly 1: with owner 1, a count
    // of 1 gives true and a count of 2 gives false. count is dereferenced only on that last check.
    if (channel == 1)
    {
      if (owner == 1)
      {
        return true;
      }
    }
    else
    {
      if (owner == 2 || (owner == 1 && count.getCount() == 1))
      {
        return true;
      }
    }
    return false;
  }

  @Override
  protected Map createHandlers()
  {
    HashMap handlers;

    // A new state object is created here, and every handler below receives the same instance.
    parseState = new DocumentXmlReader();

    handlers = new HashMap();
    // Each key is an XML element name, and MapLoader uses it to pick the parser for that element.
    handlers.put("Document", new ElementScopeParser(parseState));

    handlers.put("SSPIDMD5", new BlockIdsParser(parseState));

    // Version
    handlers.put("BlockVersion", new BlockVersionsParser(parseState));

    handlers.put("DocumentName", new DocumentNameParser(parseState));

    // SSP Elemente
    handlers.put("Production", new ProductionParser(parseState));
    handlers.put("Consumption", new ConsumptionParser(parseState));

    handlers.put("DefaultValidTime", new ProductionValidTimeParser(parseState));
    handlers.put("Length", new LengthsParser(parseState));
    handlers.put("GraceTime", new ConsumptionGraceTimeParser(parseState));

    handlers.put("ENTITYDATABLOCKS", new ChildListParser(parseState));
    handlers.put("SSPCHID", new ChildParser(parseState));

    // Korrellationen
    handlers.put("ConsumptionProductionDependancy", new ProductionDependencyParser(parseState));

    // Verknuepfungen
    handlers.put("ConsumptionMapping", new ConsumptionMappingParser(parseState));
    handlers.put("Element", new ConsumptionElementParser(parseState));
    handlers.put("ProductionElement", new ProductionElementParser(parseState));

    // One ElementAttributesParser instance serves several element names, so it shares its state across them.
    ElementAttributesParser detailParser = new ElementAttributesParser(parseState);
    handlers.put("Index", detailParser);
    handlers.put("Offset", detailParser);
    handlers.put("Size", detailParser);
    handlers.put("BitOffset", detailParser);
    handlers.put("InvalidityReaction", detailParser);
    handlers.put("DefaultValue", detailParser);
    handlers.put("ValidBit", detailParser);

    // Ersetzt den obigen Eintrag fuer DefaultValue.
    handlers.put("DefaultValue", new DefaultValueParser(parseState));
    handlers.put("Type", new ElementTypeParser(parseState));

    return handlers;
  }
}
