/*
 * Turns an asset XML file into a list of ImportAsset objects, each wrapping an Asset that carries
 * its name, model ids, metadata fields, content file references, security policies, vocabulary
 * terms and links. A static entry point creates one instance holding the session and the import
 * flag, and parseXml may first write a temp copy without the processing instructions under ASSETS.
 * It then builds a validating JDOM document and passes the root, together with the entity map the
 * DTD handler collected, to buildImportAssets. Each ASSET element becomes one ImportAsset, and
 * LINK elements are resolved only afterwards against a map of local reference ids, so a link can
 * name assets declared anywhere in the file. Metadata field lookups go through MetadataServices
 * with the instance's session, while model-to-legacy id pairs live in a static map shared by all
 * instances.
 */
package com.eldanex.xml.asset;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.imprt.ImportAsset;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.common.utils.BOMSkipUtil;
import com.eldanex.common.utils.FilenameConflictUtils;
import com.eldanex.content.ContentInfo;
import com.eldanex.content.RenditionContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.links.Link;
import com.eldanex.links.LinkCollection;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.MetadataTableField;
import com.eldanex.metadata.MetadataUtils;
import com.eldanex.metadata.MultilingualMetadataValue;
import com.eldanex.metadata.services.MetadataServices;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.SecuritySession;
import com.eldanex.vocabulary.Term;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.DOMBuilder;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Instances are made only by the static entry points below, one per parse, because the session and
 * the import flag are per-call state that every helper reads.
 */
public class AssetXmlParser
{

    /**
     * XML vocabulary read by the parser; ATTR_ names are attributes and TAG_ names are elements,
     * though SOURCE and DESTINATION are read as attributes of each LINK element.
     */
    private static final String ATTR_IS_EDITABLE = "IS_EDITABLE";
    private static final String ATTR_META_MODEL_ID = "META_MODEL_ID";
    private static final String ATTR_MODEL_ID = "MODEL_ID";
    private static final String ATTR_CONTENT_TYPE = "CONTENT_TYPE";
    private static final String ATTR_NAME = "NAME";
    private static final String ATTR_PO_REFERENCE = "PO_REFERENCE";
    private static final String ATTR_UOI_ID = "UOI_ID";
    private static final String ATTR_NODE_ID = "NODE_ID";
    private static final String TAG_NODES_FOR_UOIS = "NODES_FOR_UOIS";
    private static final String ATTR_SEC_POLICY_ID = "SEC_POLICY_ID";
    private static final String TAG_SECURITY_POLICY_UOIS = "SECURITY_POLICY_UOIS";
    private static final String ATTR_PREVIEW = "PREVIEW";
    private static final String TAG_OBJECT = "OBJECT";
    private static final String ATTR_TYPE = "TYPE";
    private static final String TAG_RENDITION = "RENDITION";
    private static final String ATTR_FILE = "FILE";
    private static final String TAG_MASTER = "MASTER";
    private static final String TAG_CONTENT = "CONTENT";
    private static final String TAG_UOIS = "UOIS";
    private static final String TAG_METADATA = "METADATA";
    private static final String ATTR_SEQ_NUM = "SEQ_NUM";
    private static final String ATTR_FOLLOW_LATEST = "FOLLOW_LATEST";
    private static final String ATTR_LINK_TYPE = "LINK_TYPE";
    private static final String TAG_DESTINATION = "DESTINATION";
    private static final String TAG_SOURCE = "SOURCE";
    private static final String TAG_LINK = "LINK";
    private static final String TAG_LINKS = "LINKS";
    private static final String TAG_ASSET = "ASSET";
    private static final String TAG_ASSETS = "ASSETS";
    private static final String TAG_TEAMS_ASSET_FILE = "TEAMS_ASSET_FILE";
 // essentially a cache, cleared at server restarts...
    private static Map<TeamsIdentifier, Integer> _modelToLegacyMap = null;
    private static final Log log = LogFactory.getLog(AssetXmlParser.class);
    /**
     * UOIS columns that are skipped when parsing for import; the check is String.contains on this
     * whole comma-joined text, so any column name that appears inside it is skipped, for example
     * VERSION, and also a fragment such as STATE_DT.
     */
    private static final String FILTER_UOIS_IMPORT_COLUMNS = "UOI_ID,LOGICAL_UOI_ID,NAME,VERSION,CONTENT_STATE,METADATA_STATE,IS_LATEST_VERSION,MODEL_ID,META_MODEL_ID,CONTENT_STATE_USER_ID,"
            + "CONTENT_STATE_DT,METADATA_STATE_USER_ID,METADATA_STATE_DT,IMPORT_DT,IMPORT_USER_ID";
    /**
     * UOIS columns skipped in both modes because extractCoreAttributesFromUoisElement reads them;
     * through the same substring check META_MODEL_ID is skipped too, since it contains MODEL_ID.
     */
    private static final String RESERVED_UOIS_COLUMNS = "UOI_ID,NAME,MODEL_ID,CONTENT_TYPE";
    /**
     * Legacy model whose fields are merged into every asset's UOIS column lookup, whatever
     * MODEL_ID the asset names.
     */
    private static final int DEFAULT_LEGACY_MODEL_ID = 1;

    /**
     * Session passed to every MetadataServices call and to the first load of the shared model map.
     */
    private SecuritySession _session;
    private Map<String, MetadataField> _tableColumnToFieldMap;
    /**
     * True for parseAssetXmlForImport and false for parseAssetXml; it decides whether UOIS.UOI_ID
     * becomes a checkin id or a local reference plus asset id, and whether the import filter
     * columns are skipped.
     */
    private boolean _parseForImport = true;
    private AssetXmlParser()
    {
    }

    private AssetXmlParser(SecuritySession session, boolean parseForImport)
    {
        _session = session;
        _parseForImport = parseForImport;
    }

    /**
     * Returns one ImportAsset per ASSET element in document order; JDOM and IO failures are
     * rethrown as BaseTeamsException with a message key so callers catch a single type.
     */
    private List<ImportAsset> parseXml(File xmlFile, boolean stripProcessingInstructions) throws BaseTeamsException
    {
        log.trace(">>parseXml()");
        File fileToParse = xmlFile;
        if (stripProcessingInstructions)
        {
            // The caller's file is never changed; stripping produces a separate temp file, and
            // fileToParse points at it from here on.
            fileToParse = buildXmlFileWithoutProcessingInstructions(xmlFile);
        }
        boolean debug = log.isDebugEnabled();
        if (debug) {
        log
                .debug("Parsing "
                        + fileToParse.getAbsolutePath());
        }
        
        // The resolver supplies the DTD, and the handler records the entity declarations that
        // FILE, RESOURCEFORK, SOURCE and DESTINATION values refer to by name.
        SAXBuilder builder = new SAXBuilder(true); // validate
        builder.setEntityResolver(new TassetDtdResolver());
        LegacyDtdHandler dtdHandler = new LegacyDtdHandler();
        builder.setDTDHandler(dtdHandler);
        InputStream in;
        try
        {
            // With this feature off, the system ids reported to the DTD handler stay as written in
            // the file, which is why the handler is told not to expect resolved paths and is given
            // a folder to resolve them against.
            builder.setFeature("http://xml.org/sax/features/resolve-dtd-uris", false);
            dtdHandler.setExpectResolvedPaths(false);
            // The original file's folder is used even when a temp copy is parsed, because
            // createTempFile puts the copy in the system temp directory and relative entity paths
            // would otherwise resolve there.
            dtdHandler.setXmlFileFolder(xmlFile.getParentFile());
            in = null;
        }
        catch (Exception e)
        {
            String msg = "An error occurred setting the standard SAX XML feature \"http://xml.org/sax/features/resolve-dtd-uris\". "
                    + "The configured XML parser must implement this feature. If using the xerces parser, the version must be 2.7 " + "or higher";
            log.error(msg);
            throw new BaseTeamsException("message.error.xml.asset.unsupported-parser", msg, e);
        }
        List<ImportAsset> assetList;
        try
        {
        	// The path is checked before opening. When instructions were stripped this is the temp
        	// file, but entity paths are still resolved against the original file's folder.
        	fileToParse = FilenameConflictUtils.verifyFilePathForDataTraversal(fileToParse);
            in = new BufferedInputStream(new FileInputStream(fileToParse));
            // Passing the file URL as system id gives the parser a base location for the document
            // while it builds.
            String fileUrl = new URL("file", "", fileToParse.getAbsolutePath()).toExternalForm();
            Document assetDoc = builder.build(in, fileUrl);
            log.debug("XML file parsed.");

            // The entity map is read only after build returns, because the handler fills it as the
            // DTD is processed.
            assetList = buildImportAssets(assetDoc, dtdHandler.getEntityMap());
        } 
        catch (JDOMException e) {
            throw new BaseTeamsException("message.error.xml.asset.invalid-xml", "XML parsing error: " + e, e);
        } catch (IOException e) {
            throw new BaseTeamsException("message.error.xml.asset.xml-io-error", "XML IO error: " + e, e);
        }
        finally
        {
            // closeQuietly accepts null, which covers the case where opening the stream itself
            // failed.
            IOUtils.closeQuietly(in);
        }

        if (stripProcessingInstructions)
        {
            // Reached only when parsing succeeded; with stripping off, fileToParse is the caller's
            // file and is left alone.
            fileToParse.delete();
        }

        log.trace("<<parseXml()");
        return assetList;
    }

    /**
     * Import mode: an asset's UOI_ID becomes its checkin id, links can only reach local assets
     * through PO_REFERENCE, and the filter columns are left to the importer.
     */
    public static List<ImportAsset> parseAssetXmlForImport(File xmlFile, boolean stripProcessingInstructions, SecuritySession session)
            throws BaseTeamsException
    {
 //true makes it an import XML (i.e. ignores the columns handled during import)
        return new AssetXmlParser(session, true).parseXml(xmlFile, stripProcessingInstructions);
    }

    /**
     * Parses the file with DOM, removes processing instructions that are direct children of
     * ASSETS, and writes a pretty-printed copy to a new temp file whose path it returns; parseXml
     * deletes that file after a successful parse.
     */
    private File buildXmlFileWithoutProcessingInstructions(File xmlFile) throws BaseTeamsException
    {
        log.trace(">>buildXmlFileWithoutProcessingInstructions()");
        File transformedFile = null;
        OutputStream os = null;
        InputStream in = null;
        InputStream bomInputStream = null;
        try
        {
        	 // It should be possible to use the JDOM SAX builder to get the XML file
            // into a document by
            // resolving the external entity dependencies without having to resolve
            // them into the document.
            // For now, it seems easiest to create a transofmed XML file with the
            // entities resolved.
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        	// External general and parameter entity contents are not read into this DOM, and
        	// secure processing turns on the parser's processing limits.
        	dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);  
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); 
            dbf.setFeature(javax.xml.XMLConstants.FEATURE_SECURE_PROCESSING, true);
            // Without namespace awareness, getNodeName returns the tag exactly as written, so the
            // comparisons with TEAMS_ASSET_FILE and ASSETS below see plain names.
            dbf.setNamespaceAware(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            db.setEntityResolver(new TassetDtdResolver());
            org.w3c.dom.Document d = null;
            // This first stream is used only to inspect the leading bytes; the stream opened below
            // starts again at the beginning of the file for the actual parse.
            bomInputStream = new BufferedInputStream(new FileInputStream(xmlFile));
   //figure out if there's a unicode BOM and the charset
            BOMSkipUtil bomSkipUtil = new BOMSkipUtil();
            bomSkipUtil.init(bomInputStream);
            // unRead is the number of leading bytes the second stream skips before parsing, and
            // encoding is the charset name to decode with, or null when none was found.
            int unRead = bomSkipUtil.getUnRead();
            String encoding = bomSkipUtil.getEncoding();
            in = new BufferedInputStream(new FileInputStream(xmlFile));
            if (unRead != 0)
            {
                in.skip(unRead);
            }
            String fileUrl = new URL("file", "", xmlFile.getAbsolutePath()).toExternalForm();
            // Without an encoding, the parser gets the raw bytes with the file URL as system id
            // and picks the charset itself; with one, a Reader decodes the bytes and the
            // InputSource is built without a system id.
            if (encoding == null) // hopefully won't get into this block and if it does, let the parser deal with the issues
                                  // of a potential unicode char parsing error
            {
                d = db.parse(in, fileUrl);
            } 
            else
            {
                InputSource inputSource = new InputSource(new InputStreamReader(in, encoding));
                d = db.parse(inputSource);
            }

            // Find TEAMS_ASSET_FILE node and remove processing instructions.
            // Only remove top level nodes so that it won't
            // interfere with metadata values that might include processing
            // instructions.
            Node tafNode = null;
            // Looks for the first element child of the document named TEAMS_ASSET_FILE; if there
            // is none, tafNode stays null and the next getChildNodes call throws, which the catch
            // below wraps.
            NodeList nl = d.getChildNodes();
            for (int i = 0; i < nl.getLength(); i++)
            {
                Node n = nl.item(i);
                if (n.getNodeName().equals(TAG_TEAMS_ASSET_FILE) && n.getNodeType() == Node.ELEMENT_NODE)
                {
                    tafNode = n;
                    break;
                }
            }
            Node assetsNode = null;
            nl = tafNode.getChildNodes();
            for (int i = 0; i < nl.getLength(); i++)
            {
                Node n = nl.item(i);
                if (n.getNodeName().equals(TAG_ASSETS) && n.getNodeType() == Node.ELEMENT_NODE)
                {
                    assetsNode = n;
                    break;
                }
            }

            nl = assetsNode.getChildNodes();
            // With children [text, PI, text], the loop starts at index 2, removes the PI at index
            // 1 and then visits index 0, so no removal shifts a node that is still waiting to be
            // checked.
            for (int i = nl.getLength() - 1; i >= 0; i--) // need to go in reverse
                                                          // order otherwise child
                                                          // nodes can shift and
                                                          // give erroneous results
            {
                Node n = nl.item(i);
                if (n.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE)
                {
                    assetsNode.removeChild(n);
                }
            }

            // Use JDOM DOMBuilder to convert DOM to JDOM
            DOMBuilder jdb = new DOMBuilder();
            // The DOM is converted to JDOM only so that XMLOutputter can write it out.
            Document jd = jdb.build(d);

            // The temp file is created in the default temp directory with a generated name, so
            // repeated calls do not overwrite each other's output.
            transformedFile = File.createTempFile("legacyTassetFile", ".xml");
            os = new BufferedOutputStream(new FileOutputStream(transformedFile));
            XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat());
            outputter.output(jd, os);

            if (log.isInfoEnabled())
            {
                log.info("Wrote transformed legacy XML file " + transformedFile.getAbsolutePath());
            }
        } catch (Exception e)
        {
            // Any failure here, including a missing TEAMS_ASSET_FILE or ASSETS element, reaches
            // the caller as an xml-io-error.
            throw new BaseTeamsException("message.error.xml.asset.xml-io-error", "An error occurred while parsing XML: " + e, e);
        }
        finally
        {
            IOUtils.closeQuietly(os);
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(bomInputStream);
        }

        log.trace("<<buildXmlFileWithoutProcessingInstructions()");
        return transformedFile;
    }

    /**
     * Works in two passes: every ASSET is built first so that each local reference id is
     * registered, and links are resolved only after that; the root must have an ASSETS child,
     * because getChild returns null otherwise.
     */
    private List<ImportAsset> buildImportAssets(Document assetDoc, Map<String, LegacyEntityRef> entityMap) throws BaseTeamsException
    {
        Element root = assetDoc.getRootElement();
        List<Element> assetElements = root.getChild(TAG_ASSETS).getChildren(TAG_ASSET);
        ArrayList<ImportAsset> assetList = new ArrayList<ImportAsset>(assetElements.size());
        // A load factor of 1.0 with capacity set to the asset count lets the map take one entry
        // per asset without resizing.
        HashMap<String, ImportAsset> localReferenceMap = new HashMap<String, ImportAsset>(assetElements.size(), 1.0f);
        Iterator<Element> assetIterator = assetElements.iterator();
        while (assetIterator.hasNext())
        {
            Element assetElem = assetIterator.next();
            ImportAsset asset = buildImportAsset(assetElem, entityMap);
            assetList.add(asset);
            // Only assets with a local reference id can be found by links; two assets with the
            // same id leave the later one in the map, because put replaces.
            if (asset.getLocalReferenceId() != null)
            {
                localReferenceMap.put(asset.getLocalReferenceId(), asset);
            }
        }

        // LINKS is optional, and an empty LINKS element adds nothing.
        if (root.getChild(TAG_LINKS) != null)
        {
            List<Element> linkElements = root.getChild(TAG_LINKS).getChildren(TAG_LINK);
            if (linkElements != null && !linkElements.isEmpty())
            {
                addLinks(linkElements, localReferenceMap, entityMap);
            }
        }
        return assetList;
    }

    /**
     * Each LINK names DTD entities in SOURCE and DESTINATION; an entity is a PO_REF into this
     * file, a UOI id, or a file path, and file paths are rejected. At least one end must be an
     * asset in this file, and the link is added to that asset's LinkCollection, with the source
     * asset chosen first.
     */
    private void addLinks(List<Element> linkElements, HashMap<String, ImportAsset> localReferenceMap, Map<String, LegacyEntityRef> entityMap)
            throws BaseTeamsException
    {
        log.trace(">>addLinks()");
        Iterator<Element> links = linkElements.iterator();
        while (links.hasNext())
        {
            Element link = links.next();
            // Both attributes are required before any lookup is made, so a half-specified link
            // fails fast with its own XML in the message.
            if (link.getAttributeValue(TAG_SOURCE) == null || link.getAttributeValue(TAG_DESTINATION) == null)
            {
                throw new BaseTeamsException("message.error.xml.asset.invalid-xml", "Invalid XML: The link does not have a valid "
                        + "source and destination: " + new XMLOutputter().outputString(link));
            }

            String srcEntity = link.getAttributeValue(TAG_SOURCE);
            String destEntity = link.getAttributeValue(TAG_DESTINATION);
            LegacyEntityRef srcRef = entityMap.get(srcEntity);
            LegacyEntityRef destRef = entityMap.get(destEntity);

            if (srcRef == null || destRef == null)
            {
                throw new BaseTeamsException("message.error.xml.asset.invalid-xml", "Invalid XML: Unable to find source or "
                        + "destination of link:" + new XMLOutputter().outputString(link));
            }

            // File entities describe content files, not assets, so they cannot be link ends.
            if (srcRef.getRefType() == LegacyEntityRef.RefType.FILE_PATH || destRef.getRefType() == LegacyEntityRef.RefType.FILE_PATH)
            {
                throw new BaseTeamsException("message.error.xml.asset.invalid-xml", "Invalid XML: Source or destination of link "
                        + "is a file entity:" + new XMLOutputter().outputString(link));
            }

            ImportAsset srcAsset = null;
            ImportAsset destAsset = null;
            TeamsIdentifier srcAssetId = null;
            TeamsIdentifier destAssetId = null;
            // A PO_REF end must match an asset in this file; there is no external fallback for it.
            if (srcRef.getRefType() == LegacyEntityRef.RefType.PO_REF)
            {
                srcAsset = localReferenceMap.get(srcRef.getPoReference());
                if (srcAsset == null)
                {
                    throw new BaseTeamsException("message.error.xml.asset.invalid-xml", "Invalid XML: Unable to find source of link: "
                            + new XMLOutputter().outputString(link));
                }
            } 
            else
            {
                // A UOI id end keeps an identifier for an asset outside the file, but it is also
                // looked up locally: in non-import mode each asset's UOI_ID is its local
                // reference, so it can match here, while in import mode it only matches an asset
                // whose PO_REFERENCE has the same text.
                srcAssetId = new TeamsIdentifier(srcRef.getUoiId());
                srcAsset = localReferenceMap.get(srcRef.getUoiId());
            }

            if (destRef.getRefType() == LegacyEntityRef.RefType.PO_REF)
            {
                destAsset = localReferenceMap.get(destRef.getPoReference());
                if (destAsset == null)
                {
                    throw new BaseTeamsException("message.error.xml.asset.invalid-xml",
                            "Invalid XML: Unable to find destination of link: " + new XMLOutputter().outputString(link));
                }
            } 
            else
            {
                destAssetId = new TeamsIdentifier(destRef.getUoiId());
                destAsset = localReferenceMap.get(destRef.getUoiId());
            }

            String linkType = link.getAttributeValue(ATTR_LINK_TYPE);
            boolean followSpecified = link.getAttributeValue(ATTR_FOLLOW_LATEST) != null;
            // FOLLOW_LATEST="Y" gives true and any other value gives false; when the attribute is
            // absent, setFollowLatestVersionOfDestination is not called at all and the Link keeps
            // its own default.
            boolean followLatest = "Y".equals(link.getAttributeValue(ATTR_FOLLOW_LATEST));
            boolean seqSpecified = link.getAttributeValue(ATTR_SEQ_NUM) != null;
            // SEQ_NUM="3" gives sequence 3 and "x" raises invalid-xml; when it is absent,
            // setSequence is skipped just as FOLLOW_LATEST is above.
            int seq = 0;
            if (seqSpecified)
            {
                try
                {
                    seq = Integer.parseInt(link.getAttributeValue(ATTR_SEQ_NUM));
                } catch (NumberFormatException nfe)
                {
                    throw new BaseTeamsException("message.error.xml.asset.invalid-xml", "Invalid XML: invalid link sequence: "
                            + new XMLOutputter().outputString(link));
                }
            }
            TeamsIdentifier srcId;
            TeamsIdentifier destId;
            LinkCollection linkCol;

            // Example: local source with PO_REFERENCE "a1" and an external destination with UOI id
            // "500" gives Link(a1, 500) stored on the source asset; when both ends are local, the
            // source still owns the link.
            if (srcAsset != null)
            {
                // Ends that are assets in this file are identified by their local reference id
                // rather than by an asset id.
                srcId = new TeamsIdentifier(srcAsset.getLocalReferenceId());
                linkCol = srcAsset.getAsset().getLinks();
                if (linkCol == null)
                {
                    // The collection is created on first use, keyed by the owning asset, and set
                    // back on the asset so later links in the loop reuse it.
                    linkCol = new LinkCollection(srcId);
                    srcAsset.getAsset().setLinks(linkCol);
                }
                if (destAsset != null)
                {
                    destId = new TeamsIdentifier(destAsset.getLocalReferenceId());
                } 
                else
                {
                    destId = destAssetId;
                }
            } 
            else if (destAsset != null)
            {
                // Only the destination is in this file, so the link is stored on the destination
                // asset while the source stays the external UOI id.
                srcId = srcAssetId;
                destId = new TeamsIdentifier(destAsset.getLocalReferenceId());
                linkCol = destAsset.getAsset().getLinks();
                if (linkCol == null)
                {
                    linkCol = new LinkCollection(destId);
                    destAsset.getAsset().setLinks(linkCol);
                }
            } 
            else
            {
                // Reached when both ends are UOI ids that match no asset in the file; a link
                // between two external assets cannot be stored anywhere.
                throw new BaseTeamsException("message.error.xml.asset.invalid-xml", "Invalid XML: The source or destination of a "
                        + "link must refer to an asset defined in the XML file: " + new XMLOutputter().outputString(link));
            }

            Link assetLink = new Link(srcId, destId, new TeamsIdentifier(linkType));
            if (followSpecified)
            {
                assetLink.setFollowLatestVersionOfDestination(followLatest);
            }
            if (seqSpecified)
            {
                assetLink.setSequence(seq);
            }
            linkCol.addLink(assetLink);
            boolean debug = log.isDebugEnabled();
            if (debug) {
            log.debug("Added link " + assetLink.toString());
            }
        }
        log.trace("<<addLinks()");
    }

    /**
     * The Asset starts with a null id; an ASSET-level UOI_ID becomes the checkin id, then the UOIS
     * metadata and content are read. The METADATA and CONTENT children must exist, because both
     * are dereferenced without a null check.
     */
    private ImportAsset buildImportAsset(Element assetElement, Map<String, LegacyEntityRef> entityMap) throws BaseTeamsException
    {
        log.trace(">>buildImportAsset()");
        Asset asset = new Asset(null);
        ImportAsset impAsset = new ImportAsset(null, asset);
        String checkInId = assetElement.getAttributeValue(ATTR_UOI_ID);
        // Empty values and the literal text "null" in any case, such as "NULL", are treated as
        // absent; other values are trimmed, so " 42 " becomes "42".
        if (checkInId != null && checkInId.length() > 0 && !checkInId.equalsIgnoreCase("null"))
        {
            impAsset.setCheckinAssetId(new AssetIdentifier(checkInId.trim()));
        }

        Element uois = assetElement.getChild(TAG_METADATA).getChild(TAG_UOIS);
        if (uois != null)
        {
            // Because the checkin id may already be set from the ASSET element, the UOIS UOI_ID is
            // ignored in that case, so the ASSET attribute takes precedence.
            extractLegacyMetadata(asset, impAsset, uois);
        }
        Element content = assetElement.getChild(TAG_CONTENT);
        setContentReferences(impAsset, content, entityMap);
        // Same absent-value rules as UOI_ID: empty or "null" leaves the profile id unset.
        String defaultMetadataProfileId = assetElement.getAttributeValue("PROPERTY_TEMPLATE_ID");
        if (defaultMetadataProfileId != null && defaultMetadataProfileId.length() > 0 && !defaultMetadataProfileId.equalsIgnoreCase("null"))
        {
            impAsset.setMetadataProfileId(new TeamsIdentifier(defaultMetadataProfileId.trim()));
        }

        log.trace("<<buildImportAsset()");
        return impAsset;
    }

    /**
     * Content info objects are created only when MASTER exists; without MASTER no content is
     * recorded, and since RENDITION and OBJECT elements are read as children of MASTER, they are
     * not read either.
     */
    private void setContentReferences(ImportAsset impAsset, Element content, Map<String, LegacyEntityRef> entityMap) throws BaseTeamsException
    {
        log.trace(">>setContentReferences()");
        Element master = content.getChild(TAG_MASTER);
        if (master != null)
        {
            impAsset.getAsset().setAssetContentInfo(new AssetContentInfo());
            impAsset.getAsset().setRenditionContent(new RenditionContentInfo());
            extractContentInfo(impAsset, master, entityMap);

            // MASTER is handled first because extractContentInfo writes into the AssetContentInfo
            // and RenditionContentInfo created just above; its child elements are then handled in
            // document order.
            List<Element> subContent = master.getChildren();
            if (subContent != null && !subContent.isEmpty())
            {
                Iterator<Element> subs = subContent.iterator();
                while (subs.hasNext())
                {
                    extractContentInfo(impAsset, subs.next(), entityMap);
                }
            }
        }
        log.trace("<<setContentReferences()");
    }

    /**
     * Maps one content element to a ContentInfo using the file entity named in its FILE attribute,
     * then files it by element name as the master, a rendition, a preview object or a supporting
     * file.
     */
    private void extractContentInfo(ImportAsset impAsset, Element contentElement, Map<String, LegacyEntityRef> entityMap) throws BaseTeamsException
    {
        boolean debug = log.isDebugEnabled();
        if (debug) {
        log
                .debug("Extracting content for tag "
                        + contentElement.getName());
        }
        Attribute fileRef = contentElement.getAttribute(ATTR_FILE);
        // ENTITY_TYPE is reported only when the DTD declares FILE as an ENTITY attribute, so a
        // plain undeclared FILE attribute is rejected as well.
        if (fileRef == null || fileRef.getAttributeType() != Attribute.ENTITY_TYPE)
        {
            throw new BaseTeamsException("message.error.xml.asset.invalid-xml",
                    "Invalid content element: the FILE attribute must be an entity. Element = " + new XMLOutputter().outputString(contentElement));
        }

        String entityId = fileRef.getValue();
        LegacyEntityRef entityRef = entityMap.get(entityId);
        if (entityRef == null)
        {
            throw new BaseTeamsException("message.error.xml.asset.invalid-xml",
                    "Invalid content element: the FILE attribute value doesn't have a corresponding entity with the value " + entityId);
        }
        if (entityRef.getRefType() != LegacyEntityRef.RefType.FILE_PATH)
        {
            throw new BaseTeamsException("message.error.xml.asset.invalid-xml",
                    "Invalid content element: the FILE attribute value must correspond to a file path for entity with the value " + entityId);
        }
        boolean entityIdDebug = log.isDebugEnabled();
        if (entityIdDebug) {
        log.debug("Found entity " + entityId);
        }
        // The path and mime type come from the entity declaration, not from the element, so two
        // elements naming the same entity share one file.
        ContentInfo ci = new ContentInfo();
        ci.setContentPath(entityRef.getPath());
        ci.setMimeType(entityRef.getMimeType());
        AssetContentInfo assetContentInfo = impAsset.getAsset().getAssetContentInfo();
        RenditionContentInfo rendInfo = impAsset.getAsset().getRenditionContent();
        if (contentElement.getName().equals(TAG_MASTER))
        {
            ci.setContentKind("MASTER");
            assetContentInfo.setMasterContent(ci);
            log.debug("Set master file");

            // Check for macintosh resource fork
            Attribute resourceRef = contentElement.getAttribute("RESOURCEFORK");
            // RESOURCEFORK is optional, and one that is not an ENTITY attribute is skipped; when
            // it is an entity, it must be a file path, and it is stored without a mime type.
            if (resourceRef != null && resourceRef.getAttributeType() == Attribute.ENTITY_TYPE)
            {
                String resEntityId = resourceRef.getValue();
                LegacyEntityRef resEntityRef = entityMap.get(resEntityId);
                if (resEntityRef != null && resEntityRef.getRefType() == LegacyEntityRef.RefType.FILE_PATH)
                {
                    ContentInfo resInfo = new ContentInfo();
                    resInfo.setContentPath(resEntityRef.getPath());
                    resInfo.setContentKind("RENDITION");
                    rendInfo.setMacResourceContent(resInfo);
                }
                else
                {
                    throw new BaseTeamsException("message.error.xml.asset.invalid-xml",
                            "Invalid content element: the RESOURCEFORK attribute value must correspond to a file path for entity with the value "
                                    + resEntityId);
                }
            }
        } 
        else if (contentElement.getName().equals(TAG_RENDITION))
        {
            // TYPE must be present on a RENDITION, since equals is called on it directly; values
            // are matched exactly and case-sensitively.
            String rType = contentElement.getAttributeValue(ATTR_TYPE);
            if (rType.equals("ELDANEX.RENDITION.THUMB"))
            {
                ci.setContentKind("THUMBNAIL");
                rendInfo.setThumbnailContent(ci);
                log.debug("Set thumbnail");
            } 
            else if (rType.equals("ELDANEX.RENDITION.SCREENRES"))
            {
                ci.setContentKind("PREVIEW");
                rendInfo.setPreviewContent(ci);
                log.debug("Set preview");
            } 
            else if (rType.equals("ELDANEX.RENDITION.SCREENRES.PDF"))
            {
                ci.setContentKind("RENDITION"); // Not sure what to do with PDF
                                                // rendition
                rendInfo.setPdfPreviewContent(ci);
                log.debug("Set pdf preview");
            } 
            else if (rType.equals("ELDANEX.RENDITION.TEXT"))
            {
                // A text rendition only records its path on the ImportAsset; the ContentInfo built
                // above is not added to the asset.
                impAsset.setTextContentFilePath(entityRef.getPath());
                log.debug("Set text rendition");
            } 
            else
            {
                throw new BaseTeamsException("message.error.xml.asset.invalid-xml", "Invalid rendition type: " + rType);
            }
        } 
        else if (contentElement.getName().equals(TAG_OBJECT) && "Y".equals(contentElement.getAttributeValue(ATTR_PREVIEW)))
        {
            // This object has been referenced in the legacy XML as a proxyfile
            // you want it to be used as the proxy file for the asset
            // if it is a text proxy file it gets the extracts and gets added to
            // the supporting files
            if ("text/plain".equals(entityRef.getMimeType()))
            {
                // The match is exact, so a mime type such as "text/plain; charset=UTF-8" takes the
                // image proxy branch.
                impAsset.setTextContentFilePath(entityRef.getPath());
                log.debug("Set text proxy");
            } 
            else
            {
                impAsset.setProxyContentFilePath(entityRef.getPath());
                impAsset.setProxyContentMimeType(entityRef.getMimeType());
                log.debug("Set image proxy");
            }
            // Whichever proxy branch was taken, the preview object is also kept as supporting
            // content.
            ci.setContentKind("SUPPORTING");
            assetContentInfo.addSupportingContent(ci);

            log.debug("Set supporting file used for thumbnail");
        } 
        else
        {
            // This is a supporting file
            ci.setContentKind("SUPPORTING");
            // Any other element name, including OBJECT without PREVIEW="Y", becomes supporting
            // content, added in document order.
            assetContentInfo.addSupportingContent(ci);
            log.debug("Set supporting file");
        }
    }

    /**
     * Core attributes are read first because they set the legacy model id that chooses which
     * fields the remaining UOIS attributes and child tables map to.
     */
    private void extractLegacyMetadata(Asset asset, ImportAsset impAsset, Element uois) throws BaseTeamsException
    {
        extractCoreAttributesFromUoisElement(impAsset, uois);
        MetadataCollection mc = asset.getMetadata();
        if (mc == null)
        {
            mc = new MetadataCollection();
            asset.setMetadata(mc);
        }
        // By this point the id is either the parsed MODEL_ID or the legacy id of the preference's
        // default model.
        int modelId = impAsset.getAsset().getLegacyModelId();
        List<Attribute> attrList = uois.getAttributes();
        Iterator<Attribute> attrs = attrList.iterator();
        // putAll lets the default model's fields replace the asset model's fields for the same
        // key; if both define UOIS/TITLE, the default model's field is used.
        Map<String, MetadataField> tableColFieldMap = getTableColumnToFieldMapForModel(modelId);
        // also include the fields of the default legacy model
        tableColFieldMap.putAll(getTableColumnToFieldMapForModel(DEFAULT_LEGACY_MODEL_ID));
        while (attrs.hasNext())
        {
            Attribute attr = attrs.next();
            String colName = attr.getName();
            if (RESERVED_UOIS_COLUMNS.contains(colName))
            {
                continue; // These are handled elsewhere
            }
            if (_parseForImport && FILTER_UOIS_IMPORT_COLUMNS.contains(colName))
            {
                continue; // These are handled during import
            }

            // The key format "TABLE/COLUMN" matches the one built in
            // getTableColumnToFieldMapForModel; an unknown column stops the whole parse instead of
            // being dropped.
            MetadataField uoisField = tableColFieldMap.get("UOIS" + '/' + colName);

            if (uoisField == null)
            {
                throw new BaseTeamsException("message.error.import.meta-field-not-found", "Unable to find a metadata field with the table "
                        + "UOIS and column " + colName + " - each table and column in the XML must have a corresponding metadata field configured");
            }
            // Each UOIS attribute gets its own clone, which carries the value into the collection.
            MetadataField newField = MetadataUtils.createCloneForField(uoisField);
            newField.setValue(attr.getValue());
            // Overwrite the table name to be UOIS
            newField.setTableName("UOIS");
            mc.addMetadataElement(newField);
        }

        List<Element> childElements = uois.getChildren(); // This will return
                                                          // SECURITY_POLICY_UOIS,
                                                          // NODES_FOR_UOIS
                                                          // or TABLE tags
        if (childElements != null)
        {
            Iterator<Element> children = childElements.iterator();
            while (children.hasNext())
            {
                // SECURITY_POLICY_UOIS and NODES_FOR_UOIS are recognised by exact name; every
                // other child element name is taken as a metadata table name.
                Element table = children.next();
                if (table.getName().equals(TAG_SECURITY_POLICY_UOIS))
                {
                    String policyId = table.getAttributeValue(ATTR_SEC_POLICY_ID);
                    // The attribute value is passed on unchecked; addPolicy turns a missing or
                    // non-numeric id into invalid-xml.
                    addPolicy(asset, policyId);
                } 
                else if (table.getName().equals(TAG_NODES_FOR_UOIS))
                {
                    String nodeId = table.getAttributeValue(ATTR_NODE_ID);
                    addTerm(asset, nodeId);
                } 
                else
                {
                    addTable(mc, table, modelId);
                }
            }
        }
    }
    /**
     * Fetches all models on every call, takes the first whose legacy id matches, and maps
     * "TABLE/COLUMN" to each of its fields; an unknown legacy id gives an empty map.
     */
    private Map<String, MetadataField> getTableColumnToFieldMapForModel(int modelId)  throws BaseTeamsException
    {
      Map<String, MetadataField> tableColumnToFieldMap = new HashMap<String, MetadataField>();
      MetadataModel[] models = MetadataServices.getInstance().retrieveAllModels(_session);
      MetadataModel modelIdentified = null;
      for (MetadataModel model : models )
      {
          if (model != null && model.getLegacyId() == modelId )
          {
              modelIdentified = model;
              break;
          }
      }
      if (modelIdentified != null )
      {
       MetadataField[] fields = modelIdentified.getAllMetadataFields();
       if (fields != null && fields.length >0)
       {
           for (MetadataField mf:fields )
           {
               if (mf != null)
               {
                   // If two fields share a table and column, the later one in the model's field
                   // array wins.
                   tableColumnToFieldMap.put( mf.getTableName()+'/'+mf.getColumnName(), mf);
               }
           }
       } 
      }
        return tableColumnToFieldMap;	
    }
    /**
     * Same lookup as above but keeps only fields of one table, compared case-insensitively; the
     * keys still use the field's own table name, so element "Keywords" passes the filter for table
     * "KEYWORDS", yet the lookup key "Keywords/WORD" in addTable does not match "KEYWORDS/WORD".
     */
    private Map<String, MetadataField> getTableColumnToFieldMap(int modelId, String tableName)  throws BaseTeamsException
    {
      Map<String, MetadataField> tableColumnToFieldMap = new HashMap<String, MetadataField>();
      MetadataModel[] models = MetadataServices.getInstance().retrieveAllModels(_session);
      MetadataModel modelIdentified = null;
      for (MetadataModel model : models )
      {
          if (model != null && model.getLegacyId() == modelId )
          {
              modelIdentified = model;
              break;
          }
      }
      if (modelIdentified != null )
      {
       MetadataField[] fields = modelIdentified.getAllMetadataFields();
       if (fields != null && fields.length >0)
       {
           for (MetadataField mf:fields )
           {
               if (mf != null && mf.getTableName().equalsIgnoreCase(tableName) )
               {
                   tableColumnToFieldMap.put( mf.getTableName()+'/'+mf.getColumnName(), mf);
               }
           }
       } 
      }
        return tableColumnToFieldMap;	
    }
    /**
     * Each table element is one row whose attributes are columns; missing tabular columns get a
     * null entry so that every row adds one value to each tabular field of the table, and
     * multilingual child rows are read only if the table has multilingual fields.
     */
    private void addTable(MetadataCollection mc, Element table, int modelId) throws BaseTeamsException
    {
        Map<String, MetadataField> tableColFieldMap=null;
        
        if (modelId != 0)
        {
            tableColFieldMap =  getTableColumnToFieldMap(modelId, table.getName());
        }
        String tableName = table.getName();
        String key = null;
        Map<String, MetadataField> columnMultilingualFieldMap = new HashMap<String, MetadataField>();//used to determine the language table...
        
        List<Attribute> attrList = table.getAttributes();
        Iterator<Attribute> attrs = attrList.iterator();
        while (attrs.hasNext())
        {
            Attribute attr = attrs.next();
            String colName = attr.getName();
            String value = attr.getValue();
            key = tableName + '/' + colName;
            // A column with no configured field gives null here, and setMetadataValue turns that
            // into a field-not-found error.
            MetadataField field = tableColFieldMap.get(key);
            if (field != null && field.isMultilingual())
            {
                columnMultilingualFieldMap.put(colName, field);
            }
            setMetadataValue(mc, field, table, colName, value);
            tableColFieldMap.remove(key); //remove it so that at the end of the loop, the remaining fields are the ones not set in the xml
 
        }
        //fields of this table that have no value in the xml: tabular ones get an empty value
        if (!tableColFieldMap.isEmpty() )
        {
            for (Map.Entry<String, MetadataField> map : tableColFieldMap.entrySet() )
            {
                // The key is split back into table and column, so "KEYWORDS/WORD" yields "WORD" as
                // tokens[1].
                String[] tokens = map.getKey().split("/");
                MetadataField field = map.getValue();
                if (field != null && field.isMultilingual())
                {
                    columnMultilingualFieldMap.put(tokens[1], field);
                }
                // Scalar fields not set in the XML are left out of the collection entirely.
                if (field.isTabular())
                {
                    setMetadataValue(mc, field, table, tokens[1], null);
                }
            }
            
        }
        
        // Child elements of a table row hold locale-specific values for the row's multilingual
        // columns.
        if (!columnMultilingualFieldMap.isEmpty() )
        {
            List<Element> childElements = table.getChildren();
            if (childElements != null)
            {
                Iterator<Element> children = childElements.iterator();
                while (children.hasNext())
                {
                    Element mlTable = children.next();
                    addMultilingualTable(mc, mlTable, columnMultilingualFieldMap);
                }
            }
        }
        
    }
    /**
     * Adds one locale's values from a child element of a table row; LOCALE is required, and every
     * other attribute must name a multilingual column of the parent row's table.
     */
    private void addMultilingualTable(MetadataCollection mc, Element mlTable, Map<String, MetadataField> columnMultilingualFieldMap) throws BaseTeamsException
    {
        String localeId = mlTable.getAttributeValue("LOCALE");
        if (localeId == null || localeId.isEmpty())
        {
            throw new BaseTeamsException("message.error.import.meta-config-error", "LOCALE attribute missing for multilingual table " + mlTable.getName() );
        }
        
        List<Attribute> attrList = mlTable.getAttributes();
        Iterator<Attribute> attrs = attrList.iterator();
        while (attrs.hasNext())
        {
                Attribute attr = attrs.next();
                String attrName = attr.getName();
                String attrValue = attr.getValue();
                if ("LOCALE".equals(attrName) )
                {
                    continue ;
                }
                // Lookup is by column name only; setMultilingualMetadataValue then checks that
                // this element's name is the field's multilingual table.
                MetadataField field = columnMultilingualFieldMap.get(attrName);
                setMultilingualMetadataValue(mc, field, mlTable.getName(), attrName, new MultilingualMetadataValue(localeId, attrValue));
            
        }
    }

    // Sets the value of a scalar field or adds a value to a tabular field,
    // but doesn't handle multilingual fields

    private void setMetadataValue(MetadataCollection mc, MetadataField field, Element table, String colName, String value)
            throws BaseTeamsException
    {
        // Also reached for a column that has no field in the model, since the caller passes the
        // map lookup through unchecked.
        if (field == null)
        {
            throw new BaseTeamsException("message.error.import.meta-field-not-found", "Unable to find a metadata field with the "
                    + "table " + table.getName() + " and column " + colName + " - each table and column in the import XML must have a corresponding "
                    + "metadata field configured");
        }
        
     // Check if field is already in the collection.  If so, it must be a tabular field.  Add the value.            
        MetadataField collectionField = (MetadataField) mc.findElementById(field.getId());
        // Example: two KEYWORDS rows each set WORD; for a tabular field the second row appends a
        // value, while for a scalar field the second row raises meta-config-error.
        if (collectionField != null)
        {
            if (field.isTabular())
            {
                ((MetadataTableField) collectionField).addValue(value);
            } 
            else
            {
                throw new BaseTeamsException("message.error.import.meta-config-error", "Multiple values were specified for the scalar "
                        + "field " + field.getId() + '(' + table + '/' + colName + ')');
            }
        } 
        else
        {
            // On first sight the field is cloned, so the model's field never holds asset values,
            // and the clone is added to the collection.
            if(field.isTabular())
            {
                collectionField = MetadataUtils.createCloneForField(field);
                ((MetadataTableField)collectionField).addValue(value);
            }
            else
            {
                collectionField = MetadataUtils.createCloneForField(field);
                collectionField.setValue(value);
            }
            
            mc.addMetadataElement(collectionField);
        }
    }


    /**
     * Adds one locale value to a scalar multilingual field; tabular fields, a wrong table name and
     * a repeated locale are all rejected.
     */
    private void setMultilingualMetadataValue(MetadataCollection mc, MetadataField field, String tableName, String colName, MultilingualMetadataValue newLocaleValue)
            throws BaseTeamsException
    {
        if (field == null)
        {
            throw new BaseTeamsException("message.error.import.meta-field-not-found", "Unable to find a multilingual metadata field with the "
                    + "table " + tableName + " and column " + colName + " - each multilingual table and column in the import XML must have a corresponding "
                    + "metadata field configured");
        }
        if (field.isTabular())
        {
            throw new BaseTeamsException("message.error.import.meta-config-error", "Multilingual values not supported for tabular "
                    + "field " + field.getId() + '(' +tableName + '/' + colName + ')');
        }
        // The comparison is exact and case-sensitive, unlike the table filter in
        // getTableColumnToFieldMap.
        if (!tableName.equals(field.getMultilingualTableName()) )
        {
            throw new BaseTeamsException("message.error.import.meta-config-error", "Multilingual table " + tableName
                    + " does not match locale table name specified for field " + field.getId());
        }
        
     // Check if field is already in the collection.  If so, add the value.            
        MetadataField collectionField = (MetadataField) mc.findElementById(field.getId());
        if (collectionField != null)
        {
        	// Two child rows with LOCALE="fr" for the same field raise meta-config-error on the
        	// second, because the list already holds an "fr" value.
        	List<MultilingualMetadataValue> multilingualValueList = collectionField.getValue().getMultilingualValues();
            if (multilingualValueList != null)
            {
                String newLocaleId = newLocaleValue.getLocaleId();
                for (MultilingualMetadataValue existingLocaleValue:multilingualValueList )
                {
                    if (existingLocaleValue.getLocaleId().equals(newLocaleId) )
                    {
                        throw new BaseTeamsException("message.error.import.meta-config-error", "Multiple multilingual values specified for the "
                                + "field " + field.getId() +" with the same locale id " + newLocaleId);
                    }
                }
            }
            
            collectionField.getValue().addMultilingualValue(newLocaleValue);
        }
        else
        {
            // The first locale value starts a fresh clone whose plain value is cleared, so the
            // field holds only locale values.
            collectionField = MetadataUtils.createCloneForField(field);
            collectionField.setValue(null);
            collectionField.getValue().addMultilingualValue(newLocaleValue);
            mc.addMetadataElement(collectionField);
        }
    }

    /**
     * Parses the id as a decimal long; a missing attribute or text such as "abc" throws
     * NumberFormatException, which is reported as invalid-xml.
     */
    private void addPolicy(Asset asset, String policyId) throws BaseTeamsException
    {
        try
        {
            SecurityPolicy policy = new SecurityPolicy();
            policy.setId(new TeamsNumberIdentifier(new Long(policyId)));

            List<SecurityPolicy> polList = asset.getSecurityPolicyList();
            // An empty existing list is replaced as well as a null one; the new list is set on the
            // asset before the add, so the add is kept.
            if (polList == null || polList.isEmpty())
            {
                polList = new ArrayList<SecurityPolicy>();
                asset.setSecurityPolicyList(polList);
            }
            polList.add(policy);
            boolean debug = log.isDebugEnabled();
            if (debug) {
            log.debug("Added security policy " + policyId);
            }
        } catch (NumberFormatException nfe)
        {
            throw new BaseTeamsException("message.error.xml.asset.invalid-xml", "Invalid " + TAG_SECURITY_POLICY_UOIS + "."
                    + ATTR_SEC_POLICY_ID + " value: " + nfe, nfe);
        }
    }

    /**
     * Same pattern as addPolicy for vocabulary terms: NODE_ID must be a decimal long, and a
     * missing value is also reported as invalid-xml.
     */
    private void addTerm(Asset asset, String nodeId) throws BaseTeamsException
    {
        try
        {
            Long numId = Long.parseLong(nodeId);
            Term term = new Term(new TeamsNumberIdentifier(numId));
            List<Term> termList = asset.getVocabTermList();
            if (termList == null || termList.isEmpty())
            {
                termList = new ArrayList<Term>();
                asset.setVocabTermList(termList);
            }

            termList.add(term);
            boolean debug = log.isDebugEnabled();
            if (debug) {
            log.debug("Added vocab term " + numId);
            }
        } catch (NumberFormatException nfe)
        {
            throw new BaseTeamsException("message.error.xml.asset.invalid-xml", "Invalid " + TAG_NODES_FOR_UOIS + "." + ATTR_NODE_ID + " value: "
                    + nfe, nfe);
        }
    }

    /**
     * Reads the reserved UOIS attributes: identity, local reference, name, content type, both
     * model ids and the editable flag; the model id chosen here drives the field lookups that
     * follow.
     */
    private void extractCoreAttributesFromUoisElement(ImportAsset impAsset, Element uois) throws BaseTeamsException
    {
        Asset asset = impAsset.getAsset();
        if (uois.getAttributeValue(ATTR_UOI_ID) != null && uois.getAttributeValue(ATTR_UOI_ID).length() > 0 && impAsset.getCheckinAssetId() == null)
        {
        	String uoiId = uois.getAttributeValue(ATTR_UOI_ID);
        	//linking XMLs would start to conflict if same asset ids are re-used. it should be a local ID...for when the asset is parsed only
            if(!_parseForImport)
            {
	        	// In non-import mode UOI_ID doubles as local reference and asset id, so a LINK
	        	// entity that carries this UOI id resolves to this asset through the local
	        	// reference map.
	        	impAsset.setLocalReferenceId(uoiId);//Need to set this in case of some1 trying to link 2 different assets in the same XML
	        	asset.setAssetId(new AssetIdentifier(uoiId));
            }
	        else
            {
	            impAsset.setCheckinAssetId(new AssetIdentifier(uoiId));
	            boolean debug = log.isDebugEnabled();
	            if (debug) {
	            log.debug("Set asset id to " + impAsset.getCheckinAssetId().asString());
	            }
            }
        }
        
        
        // Runs after the UOI_ID branch, so when both are present PO_REFERENCE replaces the local
        // reference taken from UOI_ID.
        if (uois.getAttributeValue(ATTR_PO_REFERENCE) != null)
        {
            impAsset.setLocalReferenceId(uois.getAttributeValue(ATTR_PO_REFERENCE));
            boolean debug = log.isDebugEnabled();
            if (debug) {
            log.debug("Set local reference (" + ATTR_PO_REFERENCE + ") = " + impAsset.getLocalReferenceId());
            }
        }
        
        if (uois.getAttributeValue(ATTR_NAME) != null)
        {
            asset.setName(uois.getAttributeValue(ATTR_NAME));
            boolean debug = log.isDebugEnabled();
            if (debug) {
            log.debug("Set name to " + asset.getName());
            }
        }
        if (uois.getAttributeValue(ATTR_CONTENT_TYPE) != null)
        {
            asset.setContentType(uois.getAttributeValue(ATTR_CONTENT_TYPE));
            boolean debug = log.isDebugEnabled();
            if (debug) {
            log.debug("Set content type to " + asset.getContentType());
            }
        }
        // MODEL_ID="12" gives legacy model 12 and "x" raises invalid-xml; an empty value falls
        // through to the default model.
        if (uois.getAttributeValue(ATTR_MODEL_ID) != null && uois.getAttributeValue(ATTR_MODEL_ID).length() > 0)
        {
            try
            {
                asset.setLegacyModelId(Integer.parseInt(uois.getAttributeValue(ATTR_MODEL_ID)));
                boolean debug = log.isDebugEnabled();
                if (debug) {
                log.debug("Legacy model id = " + asset.getLegacyModelId());
                }
            } catch (NumberFormatException nfe)
            {
                throw new BaseTeamsException("message.error.xml.asset.invalid-xml", "Invalid " + TAG_UOIS + "." + ATTR_MODEL_ID + " value: " + nfe,
                        nfe);
            }
        } else//pick default
        {
            // The preference gives the default model's identifier, and the shared map turns it
            // into that model's legacy id.
            TeamsIdentifier defaultModelId = new TeamsIdentifier(Preferences.getPreference("IMPORT", "SERVER", "DEFAULT_MODEL_ID", "ELDANEX.MODEL.DEFAULT"));
            Map<TeamsIdentifier, Integer> map = loadModelToLegacyMap(_session);
            if (map != null)
            {
                asset.setLegacyModelId(map.get(defaultModelId).intValue());
            }
            
            // The default is applied only when no metadata model id is set yet, and META_MODEL_ID
            // below can still override it.
            if (asset.getMetadataModelId() == null )
            {
                asset.setMetadataModelId(defaultModelId);
            }
           
        }
        
        // An explicit META_MODEL_ID always wins over the default chosen above.
        if (uois.getAttributeValue(ATTR_META_MODEL_ID) != null && uois.getAttributeValue(ATTR_META_MODEL_ID).length() > 0)
        {
            asset.setMetadataModelId(new TeamsIdentifier(uois.getAttributeValue(ATTR_META_MODEL_ID)));
            boolean debug = log.isDebugEnabled();
            if (debug) {
            log.debug("Model id = " + asset.getMetadataModelId());
            }
        }
        if (uois.getAttributeValue(ATTR_IS_EDITABLE) != null)
        {
            String editable = uois.getAttributeValue(ATTR_IS_EDITABLE);
            // Exactly one character, either Y or N, is accepted; "y", "Yes" and "" are rejected.
            if (editable.length() != 1 || (editable.charAt(0) != 'Y' && editable.charAt(0) != 'N'))
            {
                throw new BaseTeamsException("message.error.xml.asset.invalid-xml", "Invalid " + TAG_UOIS + "." + ATTR_IS_EDITABLE + " value: "
                        + "value must be \"Y\" or \"N\"");
            }
            asset.setContentEditable(editable.charAt(0) == 'Y');
            boolean debug = log.isDebugEnabled();
            if (debug) {
            log.debug("Set content editable = " + asset.isContentEditable());
            }
        }
    }

    /**
     * Fills the static map on the first call, using that caller's session, and returns the same
     * map to every later caller without fetching again; models with a null id are skipped.
     */
    protected static Map<TeamsIdentifier, Integer> loadModelToLegacyMap(SecuritySession session) throws BaseTeamsException {
        if (_modelToLegacyMap == null) {
            _modelToLegacyMap = new HashMap<TeamsIdentifier, Integer>();
            MetadataModel[] models = (MetadataModel[]) MetadataServices.getInstance().retrieveAllModels(session);
            if (models != null) {
                for (MetadataModel model : models) {
                    if (model != null && model.getId() != null) {
                        _modelToLegacyMap.put(model.getId(), model.getLegacyId());
                    }
                }
            }
        }

        return _modelToLegacyMap;
    }

    /**
     * Parses the XML for assets that have file content.
     *
     * @param xmlFile
     * @param stripProcessingInstructions
     * @param session
     * @return a list of assets
     * @throws BaseTeamsException
     */
    public static List<Asset> parseAssetXml(File xmlFile, boolean stripProcessingInstructions, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>parseAssetXml()");
        // Non-import mode: UOI_ID becomes the asset id and local reference, and the filter columns
        // are read as ordinary UOIS metadata fields.
        AssetXmlParser axp = new AssetXmlParser(session, false);
        List<ImportAsset> impAssetList = axp.parseXml(xmlFile, stripProcessingInstructions);

        ArrayList<Asset> assetList = new ArrayList<Asset>(impAssetList.size());
        Iterator<ImportAsset> impAssets = impAssetList.iterator();
        while (impAssets.hasNext())
        {
            // Only the Asset is returned, so the checkin id, proxy and text paths and metadata
            // profile id held on each ImportAsset are not passed to the caller.
            assetList.add(impAssets.next().getAsset());
        }

        log.trace("<<parseAssetXml()");
        return assetList;
    }

}
