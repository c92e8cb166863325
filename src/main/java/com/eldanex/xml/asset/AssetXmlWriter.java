/*
 * Builds a JDOM document rooted at TEAMS_ASSET_FILE from either plain assets or export assets,
 * plus links and optional container nodes, and can write it to a file as indented UTF-8. Building
 * runs in a fixed order. Link end points are numbered first. The ASSETS section is then generated,
 * and every content file it references is registered in a ContentLocations list that hands out
 * sequence numbers. The LINKS section and the optional HIERARCHY section follow. Only then, in
 * CONTENT and BOTH modes, are the collected locations and end points written as ENTITY
 * declarations in the DOCTYPE internal subset, so the FILE, SOURCE and DESTINATION attribute
 * values name entities declared there.
 */
package com.eldanex.xml.asset;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.net.URLUTF8Encoder;
import com.eldanex.content.ContentInfo;
import com.eldanex.content.RenditionContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.export.AssetExportElement;
import com.eldanex.export.ExportAsset;
import com.eldanex.export.ExportElement;
import com.eldanex.export.legacy.ExportConstants;
import com.eldanex.links.Link;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.vocabulary.Term;
import com.eldanex.xml.jaxb.util.JaxbSerializationUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Comment;
import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.InputSource;

/**
 * Create the asset.xml document for given assets and links.
 *
 */
public class AssetXmlWriter {
    /**
     * Shared logger. Trace messages mark the entry and exit of each builder method, and debug
     * messages record ids and attribute values as they are set.
     */
    private static final Log log = LogFactory.getLog(AssetXmlWriter.class);

    /**
     * Pieces that getDocTypeInternalSubset joins into declarations such as <!ENTITY asset0000001
     * SYSTEM "location" NDATA image_jpeg>, one per line.
     */
    private static final String OPEN_BRACKET = "<";
    private static final String CLOSE_BRACKET = ">";
    private static final String BANG = "!";
    private static final String SPACE = " ";
    private static final String DOUBLE_QUOTE = "\"";
    private static final String NEW_LINE = "\n";
    /**
     * N and Y are the only values written to the PREVIEW and FOLLOW_LATEST attributes.
     */
    private static final String NO_CHAR = "N";
    private static final String YES_CHAR = "Y";
    /**
     * Used by getXMLSafeMimeType to turn a MIME type into a notation name, for example image/jpeg
     * into image_jpeg.
     */
    private static final char FORWARD_SLASH = '/';
    private static final char UNDER_SCORE = '_';

    /**
     * Prefixes of generated entity names: asset for content files and linkedAsset for link end
     * points. Each is followed by its sequence number, left-padded with the zero character to
     * seven digits.
     */
    private static final String ASSET_ENTITY = "asset";
    private static final String LINK_ENTITY = "linkedAsset";
    private static final char ZERO_CHAR = '0';

    /**
     * SYSTEM identifier prefix for a link end point entity; the end point's id string is appended
     * to it, and LINK_QUERY_NAME is the notation written after NDATA.
     */
    private static final String LINK_QUERY = "teams:/query-uoi?uois:uoi_id:eq:";
    private static final String LINK_QUERY_NAME = "teams_query";

    /**
     * Regex character class. Every character outside the listed ranges is removed with replaceAll
     * from metadata attribute values before they are set on an element.
     */
    private static final String ILLEGAL_XML_CHARS = "[^\t\r\n -\ud7ff\ue000-\ufffd\ud800\udc00-\udbff\udfff]";

    /**
     * High-level method that creates the XML document and writes it to a file
     * @param assetList
     * @param linkList
     * @param outputMode
     * @param xmlFile
     * @throws BaseTeamsException
     */
    public static void writeAssetXmlForExport(List<Asset> assetList,
                                              List<Link> linkList,
                                              ExportConstants.EXPORT_OUTPUT_MODE outputMode,
                                              File xmlFile,
                                              String comment
                                              ) throws BaseTeamsException {
        // Delegates with null container nodes, so the written document has no HIERARCHY element.
        writeAssetXmlForExport(assetList, linkList, null, outputMode, xmlFile, comment);
    }
    
    /**
     * High-level method that creates the XML document and writes it to a file
     * @param assetList
     * @param linkList
     * @param containerNodes - if null, this information is not written to the xml document
     * @param outputMode
     * @param xmlFile
     * @throws BaseTeamsException
     */
    public static void writeAssetXmlForExport(List<Asset> assetList,
                                              List<Link> linkList, 
                                              List<ContainerNode> containerNodes,
                                              ExportConstants.EXPORT_OUTPUT_MODE outputMode,
                                              File xmlFile,
                                              String comment
                                              ) throws BaseTeamsException {

        // The parameter order differs from the ExportAsset overload because both first parameters
        // erase to List, and the two methods need different parameter lists to coexist. The whole
        // document is built in memory before the file is opened, so an exception while building
        // leaves any existing file untouched.
        log.trace(">>>WriteAssetXmlForExport");

        // Create document
        Document doc = AssetXmlWriter.constructAssetXmlForExport(assetList, linkList, containerNodes, outputMode, comment);

        // The encoding set in the format only names the charset in the XML declaration, so it has
        // to match the charset of the writer created below.
        XMLOutputter outputter = AssetXmlWriter.getPrettyXMLOutputter();

        FileOutputStream fos;

        try {
            // The guard skips building the message string when info logging is off.
            if (log.isInfoEnabled()) {
                log.info("Writing XML File [" + xmlFile.getAbsolutePath() + "] starting ...");
            }

            // Opening the stream creates the file, or truncates an existing one, so earlier
            // content is replaced.
            fos = new FileOutputStream(xmlFile);

            // Encodes in UTF-8 to match the encoding named in the outputter's format. A writer
            // with a different charset would produce bytes that disagree with the XML declaration.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos, "UTF-8");

            outputter.output(doc, outputStreamWriter);

            // Close the writer
            outputStreamWriter.close();

            if (log.isInfoEnabled()) {
                log.info("Writing XML File [" + xmlFile.getAbsolutePath() + "] complete.");
            }
        }
        catch (IOException e) {
            // Any IOException from opening, writing or closing is wrapped with a message key, so
            // callers only have to handle BaseTeamsException.
            throw new BaseTeamsException("message.error.xml.asset.xml-io-error", "IOException writing XML file.", e);
        }

        log.trace("<<<WriteAssetXmlForExport");
    }

    /**
     * High-level method that creates the XML document and writes it to a file
     * @param exportAssetList
     * @param linkList
     * @param containerNodes - if null, this information is not written to the xml document
     * @param xmlFile
     * @param outputMode
     * @throws BaseTeamsException
     */
    public static void writeAssetXmlForExport(List<ExportAsset> exportAssetList,
                                              List<Link> linkList, 
                                              List<ContainerNode> containerNodes,
                                              File xmlFile,
                                              String comment,
                                              ExportConstants.EXPORT_OUTPUT_MODE outputMode
                                              ) throws BaseTeamsException {

        // Same write sequence as the Asset overload. The document comes from the ExportAsset
        // builder, which merges repeated asset ids and applies each export element's content
        // options.
        log.trace(">>>WriteAssetXmlForExport");

        // Create document
        Document doc = AssetXmlWriter.constructAssetXmlForExport(exportAssetList, linkList, containerNodes, comment, outputMode);

        // Same indented UTF-8 format, so both overloads produce files with identical layout.
        XMLOutputter outputter = AssetXmlWriter.getPrettyXMLOutputter();

        FileOutputStream fos;

        try {
            if (log.isInfoEnabled()) {
                log.info("Writing XML File [" + xmlFile.getAbsolutePath() + "] starting ...");
            }

            fos = new FileOutputStream(xmlFile);

            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos, "UTF-8");

            // Serializes the whole document, including the DOCTYPE with its internal subset when
            // one was set during building.
            outputter.output(doc, outputStreamWriter);

            // Close the writer
            outputStreamWriter.close();

            if (log.isInfoEnabled()) {
                log.info("Writing XML File [" + xmlFile.getAbsolutePath() + "] complete.");
            }
        }
        catch (IOException e) {
            throw new BaseTeamsException("message.error.xml.asset.xml-io-error", "IOException writing XML file.", e);
        }

        log.trace("<<<WriteAssetXmlForExport");
    }

    /**
     * Indented output, used by both file writers; the encoding is set explicitly so the
     * declaration reads UTF-8.
     */
    protected static XMLOutputter getPrettyXMLOutputter() {
    	Format format = Format.getPrettyFormat();
    	format.setEncoding("UTF-8");
        XMLOutputter serializer = new XMLOutputter(format);
        
        return serializer;        
    }
    
    /**
     * Variant without indentation that normalizes whitespace, with the same UTF-8 encoding in its
     * declaration.
     */
    protected static XMLOutputter getCompactXMLOutputter() {
    	Format format = Format.getCompactFormat();
    	format.setEncoding("UTF-8");
        XMLOutputter serializer = new XMLOutputter(format);
        
        return serializer;        
    }
    
    /**
     * Method that generates a JDOM document from a list of Asset objects.
     * @param assetList
     * @param linkList
     * @param outputMode
     * @param commentString
     * @return
     */
    public static Document constructAssetXmlForExport(List<Asset> assetList, 
                                                      List<Link> linkList, 
                                                      ExportConstants.EXPORT_OUTPUT_MODE outputMode,
                                                      String commentString) {
    	// Passes null container nodes, so the returned document has no HIERARCHY element.
    	return constructAssetXmlForExport(assetList, linkList, null, outputMode, commentString);
    }
    
    /**
     * Method that generates a JDOM document from a list of Asset objects.
     * @param assetList
     * @param linkList
     * @param containerNodes - if null, this information is not written to the xml document
     * @param outputMode
     * @param commentString
     * @return
     */
    public static Document constructAssetXmlForExport(List<Asset> assetList,
                                                      List<Link> linkList, 
                                                      List<ContainerNode> containerNodes,
                                                      ExportConstants.EXPORT_OUTPUT_MODE outputMode,
                                                      String commentString
                                                      ) {

        // Order matters here. Link end points are numbered before the LINKS element needs their
        // names, and the internal subset is built last because content locations are only
        // registered while the ASSETS section is built.
        log.trace(">>>ConstructAssetXmlForExport");

        // Used to assemble the DTD Entity list
        ContentLocations contentLocations = new ContentLocations();

        // Determine the link end point entity names
        LinkEndPoints linkEndPoints = determineLinkEndPoints(linkList);

        // Setup the doc and root element and a comment, if there is one
        // Build document shell
        Element root = new Element("TEAMS_ASSET_FILE");

        // A non-null comment becomes the first child of the root, ahead of ASSETS; an empty string
        // still produces an empty comment.
        if (commentString != null) {
            Comment comment = new Comment(commentString);

            root.addContent(comment);
        }

        // The DTD Entities are collected as xml is generated. The DOCTYPE statement must have
        // the DTD entities provided with the doctype statement. Will be updated below.
        DocType docType = new DocType("TEAMS_ASSET_FILE", "-//TEAMS//DTD asset and link file//EN", "Tasset.dtd");
        // The DocType object stays attached to the document, so setting its internal subset later
        // changes what is serialized.
        Document doc = new Document(root, docType);

        // Build Assets section
        root.addContent(getAssetsElement(assetList, outputMode, contentLocations));

        // Build links section. Note that the link end points are needed when constructing links element
        root.addContent(getLinksElement(linkList, linkEndPoints));
        
        // Null means no HIERARCHY element; an empty list still yields an empty HIERARCHY element.
        if(containerNodes != null) {
        	root.addContent(getContainerElement(containerNodes));
        }

        // Now update the doc type with the actual dtd list
        if (outputMode == ExportConstants.EXPORT_OUTPUT_MODE.CONTENT || outputMode == ExportConstants.EXPORT_OUTPUT_MODE.BOTH) {
            // In METADATA mode no internal subset is set, so no ENTITY declarations are written.
            // In the other two modes both content entities and link end point entities are
            // declared.
            docType.setInternalSubset(getDocTypeInternalSubset(contentLocations, linkEndPoints));
        }

        log.trace("<<<ConstructAssetXmlForExport");

        return doc;
    }

    /**
     * Method that generates a JDOM document from a list of ExportAsset objects.
     * @param exportAssetList
     * @param linkList
     * @param containerNodes - if null, this information is not written to the xml document
     * @param commentString
     * @param outputMode
     * @return
     */
    public static Document constructAssetXmlForExport(List<ExportAsset> exportAssetList,
                                                      List<Link> linkList,
                                                      List<ContainerNode> containerNodes,
                                                      String commentString,
                                                      ExportConstants.EXPORT_OUTPUT_MODE outputMode
                                                      ) {

        // Mirrors the Asset overload step for step. The difference lies in getExportAssetsElement,
        // which merges entries that share an asset id and honors export element options. The
        // parameter order differs because both first parameters erase to List.
        log.trace(">>>ConstructAssetXmlForExport");

        // Used to assemble the DTD Entity list
        ContentLocations contentLocations = new ContentLocations();

        // Determine the link end point entity names
        LinkEndPoints linkEndPoints = determineLinkEndPoints(linkList);

        // Setup the doc and root element and a comment, if there is one
        // Build document shell
        Element root = new Element("TEAMS_ASSET_FILE");

        if (commentString != null) {
            Comment comment = new Comment(commentString);

            root.addContent(comment);
        }

        // The DTD Entities are collected as xml is generated. The DOCTYPE statement must have
        // the DTD entities provided with the doctype statement. Will be updated below.
        DocType docType = new DocType("TEAMS_ASSET_FILE", "-//TEAMS//DTD asset and link file//EN", "Tasset.dtd");
        Document doc = new Document(root, docType);

        // Build Assets section
        root.addContent(getExportAssetsElement(exportAssetList, outputMode, contentLocations));

        // Build links section. Note that the link end points are needed when constructing links element
        root.addContent(getLinksElement(linkList, linkEndPoints));
        
        // Null skips the HIERARCHY element, as in the Asset overload.
        if(containerNodes != null) {
        	root.addContent(getContainerElement(containerNodes));
        }
        
        // Now update the doc type with the actual dtd list
        if (outputMode == ExportConstants.EXPORT_OUTPUT_MODE.CONTENT || outputMode == ExportConstants.EXPORT_OUTPUT_MODE.BOTH) {
            // Content locations registered while the export assets were built become ENTITY
            // declarations, followed by those of the link end points.
            docType.setInternalSubset(getDocTypeInternalSubset(contentLocations, linkEndPoints));
        }

        log.trace("<<<ConstructAssetXmlForExport");

        return doc;
    }

    /**
     * Builds HIERARCHY by serializing each container node with JAXB to an XML string and parsing
     * that string back with SAXBuilder. The JAXB mapping of ContainerNode therefore decides the
     * shape of each child element.
     */
    private static Element getContainerElement(List<ContainerNode> containerNodes) {

    	Element result = new Element("HIERARCHY");

    	// Nodes are appended in list order, one child element per node that serializes and parses
    	// successfully.
    	for(ContainerNode containerNode : containerNodes) {
    		String xml = null;
    		try {
    			xml = JaxbSerializationUtil.serializeObjectToString(containerNode);
    			
    			// Parsing yields a separate JDOM document whose root must be detached before
    			// adding it, because a JDOM element can have only one parent.
    			Document document = new SAXBuilder().build(new InputSource(new StringReader(xml)));
    			Element element = document.getRootElement();
    			element.detach();
    			result.addContent(element);
    		} 
    		catch(Exception e) {
    			// A failure for one node is logged and that node is left out. The remaining nodes
    			// are still processed, and the method never throws.
    			log.error("Unable to serialize container heirarchy information.", e);
    		}
    	}
    	
		return result;
	}

	/**
	 * Numbers every distinct source and destination id across all links, in the order each is
	 * first seen. A null list gives an empty set of end points.
	 */
	private static LinkEndPoints determineLinkEndPoints(List<Link> linkList) {
        log.trace(">>>DetermineLinkEndPoints");

        LinkEndPoints linkEndPoints = new LinkEndPoints();

        int count;
        Link link;

        if (linkList != null) {
            for (count = 0; count < linkList.size(); count++) {
                link =  linkList.get(count);

                // Adds both ends of the link, and an id already present keeps its first number.
                // Example: links A to B and B to C give A=1, B=2 and C=3.
                linkEndPoints.addLink(link);
            }
        }

        log.trace("<<<DetermineLinkEndPoints");

        return linkEndPoints;
    }

    /**
     * Method that creates the internal subset used in the XML Document Type (DTD information in the document
     * type declaration).
     * @param contentLocations
     * @param linkEndPoints
     * @return
     */
    private static String getDocTypeInternalSubset(ContentLocations contentLocations, LinkEndPoints linkEndPoints) {
        // Builds the internal subset text: a leading newline, then one ENTITY line per registered
        // content location in registration order, then one per link end point in first-seen order.
        log.trace(">>>GetDocTypeInternalSubset");

        String internalSubset = null;
        StringBuilder contentDTDstringBuilder;
        ContentLocation contentLocation;
        String urlEncodedLocation;

        // Values of the end point map in insertion order, so the link entities follow the
        // numbering.
        Collection<LinkEndPoint> endPoints = linkEndPoints.getLinkEndPoints();
        LinkEndPoint endPoint;

        contentDTDstringBuilder = new StringBuilder();
        contentDTDstringBuilder.append(NEW_LINE);

        // Build asset content entity definitions
        for (Iterator iterator = contentLocations.iterator(); iterator.hasNext(); ) {
            // Every registered location gets its own line, even when two of them point at the same
            // file, because each registration received a new sequence number.
            contentLocation = (ContentLocation) iterator.next();

            // Encode the location to protect against spaces, ampersands, etc
            urlEncodedLocation = URLUTF8Encoder.encodeXML(contentLocation.getLocation());

            // Example: a location with sequence 3 and MIME type application/pdf gives <!ENTITY
            // asset0000003 SYSTEM "encoded location" NDATA application_pdf>. The location is
            // encoded first, so characters such as spaces and ampersands cannot break the quoted
            // SYSTEM identifier.
            contentDTDstringBuilder.append(OPEN_BRACKET);
            contentDTDstringBuilder.append(BANG);
            contentDTDstringBuilder.append("ENTITY");
            contentDTDstringBuilder.append(SPACE);
            contentDTDstringBuilder.append(contentLocation.buildAssetEntityName());
            contentDTDstringBuilder.append(SPACE);
            contentDTDstringBuilder.append("SYSTEM");
            contentDTDstringBuilder.append(SPACE);
            contentDTDstringBuilder.append(DOUBLE_QUOTE);
            contentDTDstringBuilder.append(urlEncodedLocation);
            contentDTDstringBuilder.append(DOUBLE_QUOTE);
            contentDTDstringBuilder.append(SPACE);
            contentDTDstringBuilder.append("NDATA");
            contentDTDstringBuilder.append(SPACE);
            contentDTDstringBuilder.append(contentLocation.getXMLSafeMimeType());
            contentDTDstringBuilder.append(CLOSE_BRACKET);

            contentDTDstringBuilder.append(NEW_LINE);
        }

        // Build link end point entity definitions
               for (Iterator iterator = endPoints.iterator(); iterator.hasNext(); ) {
                   endPoint = (LinkEndPoint) iterator.next();

                   // Example: end point number 2 gives <!ENTITY linkedAsset0000002 SYSTEM
                   // "teams:/query-uoi?uois:uoi_id:eq:" plus the asset id string, closed by "
                   // NDATA teams_query>.
                   contentDTDstringBuilder.append(OPEN_BRACKET);
                   contentDTDstringBuilder.append(BANG);
                   contentDTDstringBuilder.append("ENTITY");
                   contentDTDstringBuilder.append(SPACE);
                   contentDTDstringBuilder.append(endPoint.buildLinkEndPointEntityName());
                   contentDTDstringBuilder.append(SPACE);
                   contentDTDstringBuilder.append("SYSTEM");
                   contentDTDstringBuilder.append(SPACE);
                   contentDTDstringBuilder.append(DOUBLE_QUOTE);

                   contentDTDstringBuilder.append(LINK_QUERY);
                   contentDTDstringBuilder.append(endPoint.getEndPointId().asString());

                   contentDTDstringBuilder.append(DOUBLE_QUOTE);
                   contentDTDstringBuilder.append(SPACE);
                   contentDTDstringBuilder.append("NDATA");
                   contentDTDstringBuilder.append(SPACE);
                   contentDTDstringBuilder.append(LINK_QUERY_NAME);
                   contentDTDstringBuilder.append(CLOSE_BRACKET);

                   contentDTDstringBuilder.append(NEW_LINE);
               }

        // With no content and no links, the subset is a single newline.
        internalSubset = contentDTDstringBuilder.toString();

        // The guard skips concatenating the whole subset when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("XML output Internal Subset is [" + NEW_LINE + internalSubset + NEW_LINE + "]. The List of Entity File Descriptors.");
        }

        log.trace("<<<GetDocTypeInternalSubset");

        return internalSubset;
    }

    /**
     * Method that generates the assets element
     * @param assetList
     * @param outputMode
     * @param contentLocations
     * @return
     */
    private static Element getAssetsElement(List<Asset> assetList, ExportConstants.EXPORT_OUTPUT_MODE outputMode, ContentLocations contentLocations) {
        // Wraps the per-asset elements in ASSETS. The content locations list is filled as a side
        // effect and is read later for the DOCTYPE.
        log.trace(">>>GetAssetsElement");

        Element assetsElement = new Element("ASSETS");

        assetsElement.addContent(getAssetElementCollection(assetList, outputMode, contentLocations));

        log.trace("<<<GetAssetsElement");

        return assetsElement;
    }

    /**
     * Method that generates the assets element
     * @param exportAssetList
     * @param outputMode
     * @param contentLocations
     * @return
     */
    private static Element getExportAssetsElement(List<ExportAsset> exportAssetList, ExportConstants.EXPORT_OUTPUT_MODE outputMode, ContentLocations contentLocations) {
        // Same wrapper for export assets. Entries that repeat an asset id have already been merged
        // into one ASSET when the collection is returned.
        log.trace(">>>getExportAssetsElement");

        Element assetsElement = new Element("ASSETS");

        assetsElement.addContent(getExportAssetElementCollection(exportAssetList, outputMode, contentLocations));

        log.trace("<<<getExportAssetsElement");

        return assetsElement;
    }

    /**
     * Method that generates the asset element collection
     * @param assetList
     * @param outputMode
     * @param contentLocations
     * @return
     */
    private static Collection<Element> getAssetElementCollection(List<Asset> assetList, ExportConstants.EXPORT_OUTPUT_MODE outputMode, ContentLocations contentLocations) {
        // Produces one ASSET element per non-null asset, in list order; null entries are logged
        // and skipped. BOTH gives full metadata and content. CONTENT gives a UOIS element holding
        // only the id, plus content. METADATA gives full metadata with an empty CONTENT. Any other
        // mode leaves the ASSET empty.
        log.trace(">>>GetAssetElementCollection");

        Collection<Element> elementCollection = new ArrayList<Element>();
        Element assetElement;
        Asset asset;

        for (int count = 0; count < assetList.size(); count++) {
            asset = assetList.get(count);

            if (asset == null) {
                log.warn("Asset at index [" + count + "] is null.");
                continue;
            }

            assetElement = new Element("ASSET");

            // Added to the collection before its children are built. It is the same object, so the
            // later additions still appear in the collection.
            elementCollection.add(assetElement);

            // Metadata is added before content, so every ASSET holds METADATA followed by CONTENT.
            if (outputMode == ExportConstants.EXPORT_OUTPUT_MODE.BOTH) {
                assetElement.addContent(getMetadataElement(asset));
                assetElement.addContent(getContentElement(asset, contentLocations));
            }
            else if (outputMode == ExportConstants.EXPORT_OUTPUT_MODE.CONTENT) {
                assetElement.addContent(getContentOnlyMetadataElement(asset));
                assetElement.addContent(getContentElement(asset, contentLocations));
            }
            else if (outputMode == ExportConstants.EXPORT_OUTPUT_MODE.METADATA) {
                assetElement.addContent(getMetadataElement(asset));
                // Need this so the DTD validation will pass. If there is no CONTENT sub element, the DTD validation will fail
                assetElement.addContent(new Element("CONTENT"));
            }
        }

        log.trace("<<<GetAssetElementCollection");

        return elementCollection;
    }

    /**
     * Method that generates the asset element collection. Repeated asset ids are merged into the first element.
     * @param exportAssetList
     * @param outputMode
     * @param contentLocations
     * @return
     */
    private static Collection<Element> getExportAssetElementCollection(List<ExportAsset> exportAssetList, ExportConstants.EXPORT_OUTPUT_MODE outputMode, ContentLocations contentLocations) {
        // Keys the ASSET elements by asset id in a LinkedHashMap, so the returned values keep the
        // order in which each id first produced an element.
        log.trace(">>>getExportAssetElementCollection");

        Map<AssetIdentifier, Element> elementCollection = new LinkedHashMap<AssetIdentifier, Element>();
        Element assetElement;
        Element contentElement;
        ExportAsset exportAsset;

        for (int count = 0; count < exportAssetList.size(); count++) {
            exportAsset = exportAssetList.get(count);

            // A repeated asset id does not produce a second ASSET element. Its supporting and
            // transformed content is appended to the MASTER of the first element instead. The id
            // check comes before the null-asset check, so a later duplicate with a null asset goes
            // to the merge, which skips it.
            if (elementCollection.containsKey(exportAsset.getAssetId())) {
                assetElement = elementCollection.get(exportAsset.getAssetId());
                contentElement = null;

                if (assetElement != null) {
                    // ASSET elements made here get a CONTENT child in each of the three handled
                    // modes, so the merge target is the CONTENT built for the first occurrence of
                    // the id.
                    contentElement = assetElement.getChild("CONTENT");

                    contentElement = updateContentElement(contentElement, exportAsset, contentLocations);
                }

                continue;
            }
            else if (exportAsset.getAsset() == null) {
                // This check is only reached by an id seen for the first time. Because the null
                // asset is skipped before its id is stored, a later entry with the same id and a
                // non-null asset still becomes the ASSET element.
                log.warn("Asset at index [" + count + "] is null.");
                continue;
            }

            assetElement = new Element("ASSET");

            // Stored before its children are built, which fixes its position in the output order.
            elementCollection.put(exportAsset.getAssetId(), assetElement);
            // The export element is cast to AssetExportElement here. Its preview flag becomes the
            // PREVIEW value of the supporting and transformed objects written by
            // getContentElement.
            boolean includePreview = ((AssetExportElement) exportAsset.getExportElement()).isIncludePreview();

            if (outputMode == ExportConstants.EXPORT_OUTPUT_MODE.BOTH) {
                assetElement.addContent(getMetadataElement(exportAsset.getAsset()));
                assetElement.addContent(getContentElement(exportAsset, contentLocations, includePreview));
            }
            else if (outputMode == ExportConstants.EXPORT_OUTPUT_MODE.CONTENT) {
                // In CONTENT mode the metadata is reduced to a UOIS element carrying only UOI_ID,
                // while content is built exactly as in BOTH mode.
                assetElement.addContent(getContentOnlyMetadataElement(exportAsset.getAsset()));
                assetElement.addContent(getContentElement(exportAsset, contentLocations, includePreview));
            }
            else if (outputMode == ExportConstants.EXPORT_OUTPUT_MODE.METADATA) {
                assetElement.addContent(getMetadataElement(exportAsset.getAsset()));
                // Need this so the DTD validation will pass. If there is no CONTENT sub element, the DTD validation will fail
                assetElement.addContent(new Element("CONTENT"));
            }
        }

        log.trace("<<<getExportAssetElementCollection");

        // Returns the map's value view, ordered by the first occurrence of each id.
        return elementCollection.values();
    }

    /**
     * Method that generates the asset's Content Element
     * @param asset
     * @param contentLocations
     * @return
     */
    private static Element getContentElement(Asset asset, ContentLocations contentLocations) {
        // Builds CONTENT for a plain asset. MASTER is added only when the asset has content info
        // with master content; otherwise CONTENT stays empty. On this path every supporting file
        // is written with PREVIEW N, and no preview or thumbnail rendition is added.
        log.trace(">>>GetContentElement");

        if (log.isDebugEnabled()) {
            log.debug("Asset Id is [" + asset.getAssetId() + " ].");
        }

        ContentInfo masterContentInfo;
        ContentInfo[] supportingContent;

        Element contentElement = new Element("CONTENT");
        Element masterElement;

        AssetContentInfo assetContentInfo;
        // Rendition info is only used here to find a resource fork for the master element.
        RenditionContentInfo renditionContentInfo = asset.getRenditionContent();

        assetContentInfo= asset.getAssetContentInfo();

        if (assetContentInfo != null) {
            masterContentInfo = assetContentInfo.getMasterContent();
            supportingContent = assetContentInfo.getSupportingContent();

            if (masterContentInfo != null) {
                // getMasterElement registers the master file, then an optional resource fork, then
                // each supporting file in contentLocations, in that order.
                masterElement = getMasterElement(masterContentInfo, supportingContent, renditionContentInfo, contentLocations);

                contentElement.addContent(masterElement);
            }
        }

        log.trace("<<<GetContentElement");

        return contentElement;
    }

    /**
     * Method that generates the export asset's Content Element
     * @param exportAsset
     * @param contentLocations
     * @param preview
     * @return
     */
    private static Element getContentElement(ExportAsset exportAsset, ContentLocations contentLocations, boolean preview) {
        // For an export asset, the MASTER element is created up front and attached at the end only
        // if something was put in it: master content existed, or a preview rendition was added.
        log.trace(">>>GetContentElement");

        if (log.isDebugEnabled()) {
            log.debug("Asset Id is [" + exportAsset.getAsset().getAssetId() + " ].");
        }

        ContentInfo masterContentInfo;
        ContentInfo[] supportingContentIn;
        ContentInfo contentInfo;

        Element contentElement = new Element("CONTENT");
        Element masterElement = new Element("MASTER");
        Element objectElement;
        boolean masterElementUsed;

        AssetContentInfo assetContentInfo = exportAsset.getAsset().getAssetContentInfo();;
        RenditionContentInfo renditionContentInfo = exportAsset.getAsset().getRenditionContent();

        // With neither content info nor rendition info, an empty CONTENT is returned, and nothing
        // is registered in contentLocations.
        if ((assetContentInfo == null) && (renditionContentInfo == null)) {
            // No content to export. This is OK. Don't add anything to asset.xml
            log.trace("<<<GetContentElement");

            return contentElement;
        }
        masterElementUsed = false;

        // First process asset content information - master and supporting content
        if (assetContentInfo != null) {
            masterContentInfo = assetContentInfo.getMasterContent();
            supportingContentIn = assetContentInfo.getSupportingContent();

            // Supporting content is only read when master content exists, so an asset with
            // supporting files but no master gets none of them here.
            if (masterContentInfo != null) {
                boolean includeMasterFile = true;
                boolean includeSupportingFiles = true;
                ExportElement exportElement = exportAsset.getExportElement();

                // Without an AssetExportElement, both the master file and all supporting files are
                // included.
                if ((exportElement != null) && (exportElement instanceof AssetExportElement)) {
                    AssetExportElement assetExportElement = (AssetExportElement) exportElement;

                    // The master file is dropped for a transformed asset when the original was not
                    // requested, or when the asset's content subtype is CLIP, compared ignoring
                    // case, whatever that setting says. Example: a transformed asset whose
                    // original was requested but whose subtype is clip gets no FILE attribute.
                    if ((   assetExportElement.isIncludeOriginalContentIfTransformed() == false
                             && exportAsset.isTransformed()
                            )
                         || (
                                exportAsset.isTransformed()
                                && "CLIP".equalsIgnoreCase(exportAsset.getAsset().getContentSubType())
                           )
                       ) {
                        includeMasterFile = false;
                    }

                    // Supporting files are left out only when neither all subfiles nor a subfile
                    // id list was requested. A non-null id list, even an empty one, counts as a
                    // request.
                    if ((assetExportElement.isIncludeAllSubfiles() == false) && (assetExportElement.getSubfilesContentIdsToExport() == null)) {
                        includeSupportingFiles = false;
                    }
                }
                // Set whenever master content exists, so MASTER is emitted even when the master
                // file itself is dropped and the element ends up without a FILE attribute.
                masterElementUsed = true;

                if (includeMasterFile) {
                    ContentLocation masterContentLocation = new ContentLocation(masterContentInfo);
                    contentLocations.add(masterContentLocation);
                    String entityName = masterContentLocation.buildAssetEntityName();

                    masterElement.setAttribute("FILE", entityName);

                    // The resource fork is only looked up when the master file is included. It is
                    // registered right after the master, so its entity number is one higher.
                    if (renditionContentInfo != null) {
                        ContentInfo macResourceContent = renditionContentInfo.getMacResourceContent();

                        if (macResourceContent != null) {
                            if (log.isDebugEnabled()) {
                                log.debug("Resource Fork Attribute content id [" + macResourceContent.getId() + "].");
                            }

                            ContentLocation macResourceContentLocation = new ContentLocation(macResourceContent);
                            contentLocations.add(macResourceContentLocation);
                            entityName = macResourceContentLocation.buildAssetEntityName();
                            masterElement.setAttribute("RESOURCEFORK", entityName);
                        }
                    }
                }

                // Supporting and transformed objects take PREVIEW from the export element's
                // preview flag, while the renditions added further down are always PREVIEW Y.
                if (supportingContentIn != null) {
                    for (int count = 0; count < supportingContentIn.length; count++) {
                        contentInfo = supportingContentIn[count];

                        // The kind is compared ignoring case. A null kind does not match, so that
                        // entry falls to the supporting-files branch.
                        if ("TRANSFORMED".equalsIgnoreCase(contentInfo.getContentKind())) {
                            // Transformed content is always written, regardless of the supporting files setting.
                            Element renditionElement = getObjectElement(contentInfo, preview, contentLocations);

                            masterElement.addContent(renditionElement);
                        }
                        else if (includeSupportingFiles) {
                            objectElement = getObjectElement(contentInfo, preview, contentLocations);

                            masterElement.addContent(objectElement);
                        }
                    }
                }
            }
        }

        // Add Preview and or Thumbnail info, if requested.
        if (renditionContentInfo != null) {
            // At most one rendition is added: the PDF preview when it exists and its kind is not
            // MASTER, otherwise the preview under the same test, otherwise the thumbnail. Example:
            // a PDF preview of kind MASTER is passed over, and a preview of another kind is
            // written instead. Unlike the TRANSFORMED test, the MASTER comparison is
            // case-sensitive.
            boolean includePreview = true;
            ExportElement exportElement = exportAsset.getExportElement();

            // Without an AssetExportElement, a rendition is included by default.
            if ((exportElement != null) && (exportElement instanceof AssetExportElement)) {
                AssetExportElement assetExportElement = (AssetExportElement) exportElement;

                if (assetExportElement.isIncludePreview() == false) {
                    includePreview = false;
                }
            }

            if (includePreview) {
                ContentInfo pdfPreviewContent = renditionContentInfo.getPdfPreviewContent();

                // Add preview pdf, if requested and doesnt already exist
                if (pdfPreviewContent != null && !"MASTER".equals(pdfPreviewContent.getContentKind())) {
                    if (log.isDebugEnabled()) {
                        log.debug("Pdf Preview content id [" + pdfPreviewContent.getId() + "].");
                    }

                    // Written with PREVIEW Y, whatever flag was passed in for supporting objects.
                    objectElement = getObjectElement(pdfPreviewContent, true, contentLocations);

                    masterElement.addContent(objectElement);
                    masterElementUsed = true;
                }
                else {
                    ContentInfo previewContent = renditionContentInfo.getPreviewContent();

                    // Else add preview, if requested and doesnt already exist
                    if (previewContent != null && !"MASTER".equals(previewContent.getContentKind())) {
                        if (log.isDebugEnabled()) {
                            log.debug("Preview content id [" + previewContent.getId() + "].");
                        }

                        objectElement = getObjectElement(previewContent, true, contentLocations);

                        masterElement.addContent(objectElement);
                        masterElementUsed = true;
                    }
                    else {
                        ContentInfo thumbnailContent = renditionContentInfo.getThumbnailContent();

                        // Finally, add thumbnail, if it exists and doesnt already exist
                        if (thumbnailContent != null && !"MASTER".equals(thumbnailContent.getContentKind())) {
                            if (log.isDebugEnabled()) {
                                log.debug("Thumbnail content id [" + thumbnailContent.getId() + "].");
                            }

                            objectElement = getObjectElement(thumbnailContent, true, contentLocations);

                            masterElement.addContent(objectElement);
                            masterElementUsed = true;
                        }
                    }
                }
            }
        }

        // When no master content existed and no rendition was added, CONTENT is returned empty,
        // with no MASTER child.
        if (masterElementUsed) {
            contentElement.addContent(masterElement);
        }

        log.trace("<<<GetContentElement");

        return contentElement;
    }

    /**
     * Method that updates an existing asset's Content Element
     * @param contentElement
     * @param exportAsset
     * @param contentLocations
     * @return
     */
    private static Element updateContentElement(Element contentElement, ExportAsset exportAsset, ContentLocations contentLocations) {
        // Merges an entry whose asset id repeats into the CONTENT of the first ASSET for that id.
        // This entry's own export element decides whether its supporting files are included.
        log.trace(">>>UpdateContentElement");

        // A null asset leaves the element unchanged, and nothing is registered.
        if (exportAsset.getAsset() == null) {
            log.warn("Asset for repeated asset id [" + exportAsset.getAssetId() + "] is null.");
            log.trace("<<<UpdateContentElement");

            return contentElement;
        }

        if (log.isDebugEnabled()) {
            log.debug("Asset Id is [" + exportAsset.getAsset().getAssetId() + " ].");
        }

        ContentInfo masterContentInfo;
        ContentInfo[] supportingContentIn;
        ContentInfo contentInfo;
        Element masterElement;
        Element objectElement;

        AssetContentInfo assetContentInfo = exportAsset.getAsset().getAssetContentInfo();

        if (assetContentInfo != null) {
            masterContentInfo = assetContentInfo.getMasterContent();
            supportingContentIn = assetContentInfo.getSupportingContent();

            // This entry must have master content of its own. Without it, nothing is merged even
            // if supporting content exists.
            if (masterContentInfo != null) {
                boolean includeSupportingFiles = true;
                ExportElement exportElement = exportAsset.getExportElement();

                if ((exportElement != null) && (exportElement instanceof AssetExportElement)) {
                    AssetExportElement assetExportElement = (AssetExportElement) exportElement;

                    // Same supporting-files rule as in getContentElement, applied to this entry's
                    // export element, so two entries for one id can decide differently.
                    if ((assetExportElement.isIncludeAllSubfiles() == false) && (assetExportElement.getSubfilesContentIdsToExport() == null)) {
                        includeSupportingFiles = false;
                    }
                }

                // Nothing is merged when the first ASSET for this id has no MASTER child. The merge
                // adds no master file or rendition, only supporting and transformed objects, all
                // with PREVIEW="N".
                masterElement = contentElement.getChild("MASTER");

                if (supportingContentIn != null && masterElement != null) {
                    for (int count = 0; count < supportingContentIn.length; count++) {
                        contentInfo = supportingContentIn[count];
                        boolean includePreview = false;

                        // Transformed entries are matched ignoring case and are appended even when
                        // supporting files are excluded.
                        if ("TRANSFORMED".equalsIgnoreCase(contentInfo.getContentKind())) {
                            // Transformed content is always written, regardless of the supporting files setting.
                            Element renditionElement = getObjectElement(contentInfo, includePreview, contentLocations);

                            masterElement.addContent(renditionElement);
                        }
                        else if (includeSupportingFiles) {
                            objectElement = getObjectElement(contentInfo, includePreview, contentLocations);

                            masterElement.addContent(objectElement);
                        }
                    }
                }
            }
        }

        log.trace("<<<UpdateContentElement");

        // The change is made in place on the passed element, which is returned unchanged as an
        // object.
        return contentElement;
    }


    /**
     * Method that generates a master content Element
     * @param masterContentInfo
     * @param supportingContent
     * @param renditionContentInfo
     * @param contentLocations
     * @return
     */
    private static Element getMasterElement(ContentInfo masterContentInfo, ContentInfo[] supportingContent, RenditionContentInfo renditionContentInfo, ContentLocations contentLocations) {
        // Entity numbers follow the call order: master, resource fork, then supporting files.
        // Example: if the first asset has one supporting file and no fork, the master gets
        // asset0000001 and the supporting file asset0000002.
        log.trace(">>>GetMasterElement");
        if (log.isDebugEnabled()) {
            log.debug("Master Element content id [" + masterContentInfo.getId() + "].");
        }

        ContentInfo contentInfo;

        Element masterElement = new Element("MASTER");
        Element objectElement;

        ContentLocation masterContentLocation = new ContentLocation(masterContentInfo);
        contentLocations.add(masterContentLocation);
        String entityName = masterContentLocation.buildAssetEntityName();

        // The master file is always referenced here; this path has no option to drop it.
        masterElement.setAttribute("FILE", entityName);

        if (renditionContentInfo != null) {
            ContentInfo macResourceContent = renditionContentInfo.getMacResourceContent();

            if (macResourceContent != null) {
                if (log.isDebugEnabled()) {
                    log.debug("Resource Fork Attribute content id [" + macResourceContent.getId() + "].");
                }

                ContentLocation macResourceContentLocation = new ContentLocation(macResourceContent);
                contentLocations.add(macResourceContentLocation);
                entityName = macResourceContentLocation.buildAssetEntityName();
                masterElement.setAttribute("RESOURCEFORK", entityName);
            }
        }

        // Supporting entries are written whatever their kind, each with PREVIEW N. A null array
        // gives a MASTER element with no OBJECT children.
        if (supportingContent != null) {
            for (int count = 0; count < supportingContent.length; count++) {
                contentInfo = supportingContent[count];
                boolean preview = false;

                objectElement = getObjectElement(contentInfo, preview, contentLocations);

                masterElement.addContent(objectElement);
            }
        }

        log.trace("<<<GetMasterElement");

        return masterElement;
    }

    /**
     * Method that generates a object info Element
     * @param contentInfo
     * @param preview
     * @param contentLocations
     * @return
     */
    private final static Element getObjectElement(ContentInfo contentInfo, boolean preview, ContentLocations contentLocations) {
        // Each call registers a new content location, so a content object reached twice gets two
        // entity names and two declarations. TYPE carries the content kind only when it is
        // non-null.
        log.trace(">>>GetObjectElement");

        if (log.isDebugEnabled()) {
            log.debug("Object Element content id [" + contentInfo.getId() + "].");
        }

        Element objectElement = new Element("OBJECT");
        ContentLocation objectContentLocation = new ContentLocation(contentInfo);
        contentLocations.add(objectContentLocation);
        String entityName = objectContentLocation.buildAssetEntityName();

        objectElement.setAttribute("FILE", entityName);

        // The boolean is mapped to Y or N, the values the PREVIEW attribute accepts.
        objectElement.setAttribute("PREVIEW", preview?YES_CHAR:NO_CHAR);

        if (contentInfo.getContentKind() != null) {
            objectElement.setAttribute("TYPE", contentInfo.getContentKind());
        }

        log.trace("<<<GetObjectElement");

        return objectElement;
    }

    /**
     * Method that generates the asset metadata element
     * @param asset
     * @return
     */
    private static Element getMetadataElement(Asset asset) {
        // Full metadata: a METADATA element holding the single UOIS element built by
        // getUOISElement, with its attributes and nested children.
        log.trace(">>>GetMetadataElement");

        Element metadataElement = new Element("METADATA");

        metadataElement.addContent(getUOISElement(asset));

        log.trace("<<<GetMetadataElement");

        return metadataElement;
    }

    /**
     * Method that generates a minimal asset metadata element holding only the asset id.
     *
     * @param asset
     * @return
     */
    private static Element getContentOnlyMetadataElement(Asset asset) {
        // Used in CONTENT mode. The asset id is dereferenced directly, so it must be non-null
        // here, unlike in getUOISElement, which checks for null.
        log.trace(">>>GetContentOnlyMetadataElement");

        Element metadataElement = new Element("METADATA");
        Element uoisElement = new Element("UOIS");

        uoisElement.setAttribute("UOI_ID", asset.getAssetId().asString());

        metadataElement.addContent(uoisElement);

        log.trace("<<<GetContentOnlyMetadataElement");

        return metadataElement;
    }

    /**
     * Method that generates the uois element
     * @param asset
     * @return
     */
    private static Element getUOISElement(Asset asset) {
        // Attributes come from row 0 of the UOIS metadata table. Child elements are added in this
        // order: vocabulary terms, security policies, then the rows of the other metadata tables.
        log.trace(">>>GetUOISElement");

        Element uoisElement = new Element("UOIS");

        // All other attributes are added from the value map
        if (asset.getAssetId() != null) {
            String assetId = asset.getAssetId().asString();;

            uoisElement.setAttribute("UOI_ID", assetId);
        }

        // Without metadata, only UOI_ID is written. The method returns before any vocabulary,
        // policy or table children are built, even if the asset has terms or policies.
        if (asset.getMetadata() == null) {
            log.warn("Asset metadata is null for assetId [" + asset.getAssetId() + "]. There will be no metadata output for this asset.");

            // Return uois element without metadata.
            return uoisElement;
        }

        // The UOIS row may come back null, in which case only the fallbacks below supply
        // attributes.
        MetadataTableHelper tableHelper = new MetadataTableHelper(asset.getMetadata());
        Map<String, String> uoisValues = tableHelper.getTableRowValues("UOIS", 0);

        Set keySet;
        String columnName;
        String columnValue;

        boolean uoiIdFound = false;
        boolean modelIdFound = false;
        boolean metaModelIdFound = false;

        if (uoisValues != null) {
            keySet = uoisValues.keySet();
            for (Iterator iterator = keySet.iterator(); iterator.hasNext(); ) {
                columnName = (String) iterator.next();
                columnValue = (String) uoisValues.get(columnName);

                if (columnValue != null) {
                    // Null column values are skipped, and the rest have illegal characters
                    // stripped. Setting an attribute name again replaces the earlier value, so a
                    // UOI_ID column overrides the id set from the asset above.
                    uoisElement.setAttribute(columnName, columnValue.replaceAll(ILLEGAL_XML_CHARS, ""));

                    if (log.isDebugEnabled()) {
                        log.debug("Setting element [UOIS] attribute [" + columnName + "] to value [" + columnValue + "].");
                    }

                    if (uoiIdFound == false) {
                        if ("UOIS".equalsIgnoreCase(columnName)) {
                            uoiIdFound = true;
                        }
                    }

                    // Column names are matched ignoring case. Example: a row with MODEL_ID 12
                    // keeps that value. With no such column and a legacy model id of 7, MODEL_ID
                    // becomes 7 below.
                    if (modelIdFound == false) {
                        if ("MODEL_ID".equalsIgnoreCase(columnName)) {
                            modelIdFound = true;
                        }
                    }
                }
            }
        }

        // Fall back to the asset's own id and model id when they were not found in the metadata.
        if (uoiIdFound == false) {
            if (asset.getAssetId() != null) {
                String assetId = asset.getAssetId().asString();;

                uoisElement.setAttribute("UOI_ID", assetId);
            }
        }

        if (modelIdFound == false) {
            // A legacy model id of zero or less is treated as absent, and no MODEL_ID is written.
            if (asset.getLegacyModelId() > 0) {
                uoisElement.setAttribute("MODEL_ID", String.valueOf(asset.getLegacyModelId()));
            }
        }

        // Build sub element for vocabulary terms
        Collection<Element> vocabElementCollection = getNodesForUoisElementCollection(asset);

        // Each builder returns null when it has nothing to add. Both null and empty collections
        // are skipped, so the UOIS element carries no empty groups.
        if ((vocabElementCollection != null) && (vocabElementCollection.size() > 0)) {
            uoisElement.addContent(vocabElementCollection);
        }

        // Build sub element for security policies
        Collection<Element> securityPolicyElementCollection = getSecurityPolicyUOISElementCollection(asset);

        if ((securityPolicyElementCollection != null) && (securityPolicyElementCollection.size() > 0)) {
            uoisElement.addContent(securityPolicyElementCollection);
        }

        // Build sub element for schemas.
        Collection<Element> metadataElementCollection = getUoisMetadataChildrenElementCollection(tableHelper);

        if ((metadataElementCollection != null) && (metadataElementCollection.size() > 0)) {
            uoisElement.addContent(metadataElementCollection);
        }

        log.trace("<<<GetUOISElement");

        return uoisElement;
    }

    /**
     * Builds one element per non-empty row of every metadata table other than UOIS, with the
     * multilingual rows as child elements.
     * @param tableHelper
     * @return
     */
    private static Collection<Element> getUoisMetadataChildrenElementCollection(MetadataTableHelper tableHelper) {
        // Walks every table name except UOIS and null or empty names. Each row becomes an element
        // named after the table, with its non-null columns as attributes and one child per locale
        // taken from the table's multilingual counterpart.
        log.trace(">>>GetUoisMetadataChildrenElementCollection");

        Collection<Element> metadataChildrenCollection = new ArrayList<Element>();

        Element tableElement;
        Element multilingualTableElement;

        Set<String> tableNameSet = tableHelper.getTableNames();
        String tableName;
        String multilingualTableName;

        int rowCount;

        Map<String, String> rowValues;
        Set columnSet;
        String columnName;
        String columnValue;

        Map<String, Map<String, String>> localeColumnValuesMap;

        for (Iterator iterator = tableNameSet.iterator(); iterator.hasNext(); ) {
            tableName = (String) iterator.next();
            if (tableName == null || tableName.isEmpty()) {
                continue;
            }

            if (log.isDebugEnabled()) {
                log.debug("Working on UOIS child element [" + tableName + "].");
            }

            // The UOIS table is handled as attributes of the UOIS element.
            if ("UOIS".equals(tableName)) {
                continue;
            }

            // The row count and the multilingual table name are looked up once per table, and rows
            // are then read by index starting at 0.
            rowCount = tableHelper.getTableRowCount(tableName);

            multilingualTableName = tableHelper.getMultilingualTableName(tableName);

            for (int row = 0; row < rowCount; row++) {
                rowValues = tableHelper.getTableRowValues(tableName, row);

                columnSet = rowValues.keySet();

                // Per-locale maps of column values for this row, keyed by locale id.
                localeColumnValuesMap = tableHelper.getNonNullMultilingualTableRowValues(tableName, multilingualTableName, row);

                // A row is skipped only when all its columns are null and it has no multilingual
                // values. A row with only multilingual values still gives an element, with no
                // attributes and only locale children.
                if (tableHelper.columnValuesAllNull(rowValues) && localeColumnValuesMap.isEmpty()) {
                    log.warn("There are no column values for table [" + tableName + "] and row number [" + row + "].");
                    continue;
                }

                // Build table element, add it to the collection
                tableElement = new Element(tableName);

                metadataChildrenCollection.add(tableElement);

                // Build table column attributes, add them to table element
                for (Iterator iterator2 = columnSet.iterator(); iterator2.hasNext(); ) {
                    columnName = (String) iterator2.next();
                    columnValue = (String) rowValues.get(columnName);

                    if (columnValue != null) {
                        // Attribute values are stripped of illegal characters, while the debug
                        // message logs the unstripped value.
                        tableElement.setAttribute(columnName, columnValue.replaceAll(ILLEGAL_XML_CHARS, ""));

                        if (log.isDebugEnabled()) {
                            log.debug("Setting element [" + tableName + "] attribute [" + columnName + "] to value [" + columnValue + "].");
                        }
                    }
                }

                // Add in multilingual table entries
                if (!localeColumnValuesMap.isEmpty()) {
                    Map.Entry<String, Map<String, String>> outerMapEntry;
                    Map.Entry<String, String> innerMapEntry;
                    String localeId;
                    Map<String, String> columnValueMap;

                    for (Iterator iterator1 = localeColumnValuesMap.entrySet().iterator(); iterator1.hasNext(); ) {
                        // One multilingual row per locale
                        outerMapEntry = (Map.Entry<String, Map<String, String>>) iterator1.next();

                        localeId = (String) outerMapEntry.getKey();
                        columnValueMap = (Map<String, String>) outerMapEntry.getValue();

                        // The child element is named after the multilingual table and carries the
                        // map key as LOCALE. That locale's column values follow as attributes,
                        // stripped the same way.
                        multilingualTableElement = new Element(multilingualTableName);

                        // Add locale as attribute.
                        multilingualTableElement.setAttribute("LOCALE", localeId);

                        for (Iterator iterator11 = columnValueMap.entrySet().iterator(); iterator11.hasNext(); ) {
                            innerMapEntry = (Map.Entry<String, String>) iterator11.next();

                            multilingualTableElement.setAttribute((String)innerMapEntry.getKey(), ((String)innerMapEntry.getValue()).replaceAll(ILLEGAL_XML_CHARS, ""));
                        }

                        // Add to the table element!
                        tableElement.addContent(multilingualTableElement);
                    }
                }
            }
        }

        log.trace("<<<GetUoisMetadataChildrenElementCollection");

        return metadataChildrenCollection;
    }

    /**
     * Builds a NODES_FOR_UOIS element for each vocabulary term of the asset; null when there are none.
     * @param asset
     * @return
     */
    private static Collection<Element> getNodesForUoisElementCollection(Asset asset) {
        log.trace(">>>GetNodesForUoisElementCollection");

        // Returns null rather than an empty collection when the asset has no terms; getUOISElement
        // treats both cases alike.
        Collection<Element> vocabElementCollection = null;
        Term[] termArray = asset.getVocabTerms();

        if (termArray != null && termArray.length > 0) {
            vocabElementCollection = new ArrayList<Element>();
            Term term;

            Element vocabElement;

            for (int count = 0; count < termArray.length; count++) {
                term = termArray[count];

                vocabElement = getNodesForUoisElement(asset, term);

                vocabElementCollection.add(vocabElement);
            }
        }

        log.trace("<<<GetNodesForUoisElementCollection");

        return vocabElementCollection;
    }

    /**
     * Builds the NODES_FOR_UOIS element for one vocabulary term.
     * @param asset
     * @param term
     * @return
     */
    private static Element getNodesForUoisElement(Asset asset, Term term) {
        log.trace(">>>GetNodesForUoisElement");

        Element vocabElement = new Element("NODES_FOR_UOIS");
        AssetIdentifier assetId = asset.getAssetId();;
        TeamsIdentifier termId = term.getId();
        String termName = term.getName();
        String status = term.getStatus();
        String description = term.getDescription();

        // A missing term name is written as an empty TERM_NAME, and a missing asset id as an empty
        // UOI_ID, so both attributes are always present.
        if (termName == null) {
            termName = "";
        }

        String stringAssetId = "";

        if (assetId != null) {
            stringAssetId = assetId.asString();
        }

        if (log.isDebugEnabled()) {
            log.debug("Vocabulary term id [" + termId + "], name [" + termName + "] for asset id [" + stringAssetId + "].");
        }

        vocabElement.setAttribute("UOI_ID", stringAssetId);

        // NODE_ID is left out when the term id or its string form is null.
        if (termId != null) {
            String stringTermId = termId.asString();

            if (stringTermId != null) {
                vocabElement.setAttribute("NODE_ID", stringTermId);
            }
        }

        vocabElement.setAttribute("TERM_NAME", termName);

        // STATUS is an optional attribute
        if (status != null) {
            vocabElement.setAttribute("STATUS", status);
        }

        // DESCRIPTION is an optional attribute
        if (description != null) {
            vocabElement.setAttribute("DESCR", description);
        }

        log.trace("<<<GetNodesForUoisElement");

        return vocabElement;
    }


    /**
     * Builds a SECURITY_POLICY_UOIS element for each security policy of the asset; null when there are none.
     * @param asset
     * @return
     */
    private static Collection<Element> getSecurityPolicyUOISElementCollection(Asset asset) {
        log.trace(">>>GetSecurityPolicyUOISElementCollection");

        // Returns null when there are no policies, matching the vocabulary builder, and one
        // element per policy otherwise, in array order.
        Collection<Element> securityPolicyElementCollection = null;
        SecurityPolicy[] policyArray = asset.getSecurityPolicies();

        if (policyArray != null && policyArray.length > 0) {
            securityPolicyElementCollection = new ArrayList<Element>();
            SecurityPolicy policy;

            Element policyElement;

            for (int count = 0; count < policyArray.length; count++) {
                policy = policyArray[count];

                policyElement = getSecurityPolicyUOISElement(policy);

                securityPolicyElementCollection.add(policyElement);
            }
        }

        log.trace("<<<GetSecurityPolicyUOISElementCollection");

        return securityPolicyElementCollection;
    }

    /**
     * Builds the SECURITY_POLICY_UOIS element for one security policy.
     * @param policy
     * @return
     */
    private static Element getSecurityPolicyUOISElement(SecurityPolicy policy) {
        log.trace(">>>GetSecurityPolicyUOISElement");

        Element policyElement = new Element("SECURITY_POLICY_UOIS");

        // The attribute holds the string form of the policy id's number. The policy and its id are
        // dereferenced without null checks.
        policyElement.setAttribute("SEC_POLICY_ID", policy.getId().getTeamsNumberId().toString());

        log.trace("<<<GetSecurityPolicyUOISElement");

        return policyElement;
    }

    /**
     * Method that generates the links element, using information from the link list and the
     * link end point entity names.
     *
     * The link list may be null; an empty LINKS element is produced then.
     * @param linkList
     * @param linkEndPoints
     * @return
     */
    private static Element getLinksElement(List<Link> linkList, LinkEndPoints linkEndPoints) {
        // Writes one LINK per entry, in list order. SOURCE and DESTINATION hold end point entity
        // names, which exist because determineLinkEndPoints ran over the same list before this
        // method is called.
        log.trace(">>>GetLinksElement");

        Element linksElement = new Element("LINKS");

        if (linkList != null) {
            int count;

            Link link;
            Element linkElement;
            String entityName;

            for (count = 0; count < linkList.size(); count++) {
                link = linkList.get(count);

                linkElement = new Element("LINK");

                linksElement.addContent(linkElement);

                // A lookup by an id that was not numbered returns null. Every id in this list was
                // numbered earlier from the same list.
                entityName = linkEndPoints.getLinkEndPointEntityName(link.getLinkSourceId());

                linkElement.setAttribute("SOURCE", entityName);

                linkElement.setAttribute("LINK_TYPE", link.getLinkTypeId().asString());

                entityName = linkEndPoints.getLinkEndPointEntityName(link.getLinkDestinationId());

                linkElement.setAttribute("DESTINATION", entityName);

                // Y when the link follows the latest version of its destination, N otherwise.
                linkElement.setAttribute("FOLLOW_LATEST", link.getFollowLatestVersionOfDestination() == true?YES_CHAR:NO_CHAR);

                // Concatenating with an empty string gives the sequence in decimal form; for
                // example, 3 becomes "3".
                linkElement.setAttribute("SEQ_NUM", "" + link.getSequence());
            }
        }

        log.trace("<<<GetLinksElement");

        return linksElement;
    }

    /**
     * One registered content file. Its location becomes the ENTITY SYSTEM identifier, its MIME
     * type the NDATA notation, and its sequence number forms the entity name.
     */
    static class ContentLocation {
        TeamsIdentifier _contentId = null;
        private String _location = null;
        private String _mimeType = null;

        /**
         * Stays -1 until ContentLocations.add assigns a number. A name built before that reads
         * asset00000-1.
         */
        private long _sequence = -1;

        public ContentLocation(ContentInfo contentInfo) {
            _contentId = contentInfo.getId();

            // The location is the content path when set, otherwise the absolute path of the
            // content file. With neither, it stays null and only a warning is logged.
            _location = contentInfo.getContentPath();

            if (_location == null) {
            	if (contentInfo.getFile() != null) {
            		_location = contentInfo.getFile().getAbsolutePath();
            	}
            	else {
                	log.warn("No path information set for content object with id " + _contentId);
            	}
            }

            _mimeType = contentInfo.getMimeType();

            // A missing MIME type becomes the notation name unspecified.
            if (_mimeType == null) {
                _mimeType = "unspecified";
            }
        }

        /**
         * Example: sequence 42 gives asset0000042. leftPad does not truncate, so numbers beyond
         * seven digits give longer names.
         */
        public String buildAssetEntityName() {
            StringBuilder builder = new StringBuilder(ASSET_ENTITY);

            builder.append(StringUtils.leftPad("" + _sequence, 7, ZERO_CHAR));

            return builder.toString();
        }

        /**
         * Replaces every slash, for example image/jpeg becomes image_jpeg, for use as the notation
         * name after NDATA.
         */
        public String getXMLSafeMimeType() {
           return _mimeType.replace(FORWARD_SLASH, UNDER_SCORE);
        }

        public TeamsIdentifier getContentId()
        {
          return _contentId;
        }

        public void setContentId(TeamsIdentifier contentId)
        {
          _contentId = contentId;
        }

        public String getLocation()
        {
          return _location;
        }

        public void setLocation(String location)
        {
          _location = location;
        }


        public long getSequence()
        {
          return _sequence;
        }

        public void setSequence(long sequence)
        {
          _sequence = sequence;
        }

        public String getMimeType()
        {
          return _mimeType;
        }

        public void setMimeType(String mimeType)
        {
          _mimeType = mimeType;
        }
    }

    /**
     * Ordered registry of every content file referenced by one document. It is filled while the
     * ASSET elements are built and iterated afterwards to write the ENTITY declarations. Each
     * document gets a fresh instance, so numbering restarts at one.
     */
    static class ContentLocations {
        List<ContentLocation> contentLocations = new ArrayList<ContentLocation>();
        // Sequence numbers handed out to added locations start at one.
        long sequence = 0;

        public void add(ContentLocation location) {
            // Incremented before it is assigned, so the first location gets 1, and numbers are
            // unique within this instance.
            sequence++;

            location.setSequence(sequence);

            // Locations are never de-duplicated; adding the same content twice yields two entries.
            contentLocations.add(location);
        }

        /**
         * Iterates in the order locations were added, which is the order of their sequence
         * numbers.
         */
        public Iterator<ContentLocation> iterator() {
            return contentLocations.iterator();
        }
    }

    /**
     * Class that encapsulates an asset id that is a member of one or more links.
     *
     */
    static class LinkEndPoint {
        private TeamsIdentifier _endPointId = null;
        /**
         * Stays -1 until LinkEndPoints assigns a number on first insertion.
         */
        private long _sequence = -1;

        public LinkEndPoint(TeamsIdentifier endPointId) {
            _endPointId = endPointId;
        }

        /**
         * Example: sequence 5 gives linkedAsset0000005, the name used both in LINK attributes and
         * in the DOCTYPE declaration.
         */
        public String buildLinkEndPointEntityName() {
            StringBuilder builder = new StringBuilder(LINK_ENTITY);

            builder.append(StringUtils.leftPad("" + _sequence, 7, ZERO_CHAR));

            return builder.toString();
        }


        public void setSequence(long s) {
            _sequence = s;
        }

        public TeamsIdentifier getEndPointId() {
            return _endPointId;
        }
    }

    /**
     * Class that keeps track of link end points (assets) linked to other assets. Prevents
     * adding the same asset twice.
     *
     */
    static class LinkEndPoints {
        /**
         * Count of distinct end points so far; the next new end point gets this value plus one.
         */
        private long _totalCount = 0;
        /**
         * Insertion order is kept, so the declarations follow the numbering. Lookups rely on the
         * equality of TeamsIdentifier.
         */
        Map<TeamsIdentifier, LinkEndPoint> _endPointMap = new LinkedHashMap<TeamsIdentifier, LinkEndPoint>();

        /**
         * Method that returns the link end points contained by this class.
         * @return
         */
        public Collection<LinkEndPoint> getLinkEndPoints() {
            return _endPointMap.values();
        }

        /**
         * Method that adds a link to this class.
         * @param link
         */
        public void addLink(Link link) {
            TeamsIdentifier sourceId = link.getLinkSourceId();
            TeamsIdentifier destinationId = link.getLinkDestinationId();

            // The source is added before the destination, so when both are new, the source gets
            // the lower number.
            addLinkEndPoint(new LinkEndPoint(sourceId));
            addLinkEndPoint(new LinkEndPoint(destinationId));
        }

        /**
         * Method that adds a link end point to this class.
         * @param endPoint
         */
        public void addLinkEndPoint(LinkEndPoint endPoint) {
            long count;

            // A duplicate id leaves the existing entry and its number untouched. The new object is
            // dropped, and the counter does not advance.
            if (_endPointMap.get(endPoint.getEndPointId()) == null) {
                count = incrementTotalCount();

                endPoint.setSequence(count);

                _endPointMap.put(endPoint.getEndPointId(), endPoint);
            }
        }

        public String getLinkEndPointEntityName(TeamsIdentifier contentId) {
            LinkEndPoint linkEndPoint = (LinkEndPoint) _endPointMap.get(contentId);

            // Returns null for an id that was never added.
            if (linkEndPoint == null) {
                return null;
            }

            return linkEndPoint.buildLinkEndPointEntityName();
        }

        /**
         * Pre-increments, so numbering starts at 1 and rises by one per distinct end point.
         */
        private long incrementTotalCount() {
            _totalCount++;

            return _totalCount;
        }
    }
}
