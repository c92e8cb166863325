/*
 * Builds a JDOM document from a content bean and writes it, pretty-printed, to the job's local XML
 * file. updateContent first gathers the object ids that links mention, then calls
 * buildAssetElement for each master in key order, and finally adds a LINK for each link whose two
 * ends both got an entity name. While the assets are built, buildAssetElement and declareFile
 * append ENTITY declarations to _entities, and that text becomes the DOCTYPE internal subset only
 * after every asset exists. _entities and _entityCount are instance state that each updateContent
 * call resets, so calls on one instance must not overlap.
 */
package com.eldanex.asset.imprt.staging;

import com.eldanex.asset.imprt.util.ContentBean;
import com.eldanex.asset.imprt.util.ImportJobInfo;
import com.eldanex.asset.imprt.util.Link;
import com.eldanex.asset.imprt.util.MasterBean;
import com.eldanex.asset.imprt.util.ObjectBean;
import com.eldanex.asset.imprt.util.ObjectFile;
import com.eldanex.asset.imprt.util.RenditionBean;
import com.eldanex.common.net.URLUTF8Encoder;
import com.eldanex.xml.asset.AssetXmlConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Writes the XML info set of an import job: the asset file (TEAMS_ASSET_FILE against Tasset.dtd)
 * at the job's local XML file, with one ASSET per master of the content bean, its files declared
 * as entities and the manifest links between the masters. Files that are not on disk are left out
 * and reported back as bad files.
 */
public class ImportXMLInfoSetCreator
{
    private static final Log log = LogFactory.getLog(ImportXMLInfoSetCreator.class);

    /**
     * Prefix of the file entity names that declareFile numbers per call: asset0000001,
     * asset0000002, and so on.
     */
    private static final String ASSET_ENTITY = "asset";
    /**
     * Prefix of the link entity names, numbered per call from the size of the linkEntities map.
     */
    private static final String LINK_ENTITY = "linkedAsset";
    /**
     * System id of a link entity; the master's object id is appended to it, and LINK_QUERY_NAME is
     * used as its notation.
     */
    private static final String LINK_QUERY = "teams:/query-uoi?uois:po_reference:eq:";
    private static final String LINK_QUERY_NAME = "teams_query";

    /**
     * Gives the path of the output file; _userId is written as IMPORT_USER_ID on every asset when
     * it is not null.
     */
    private ImportJobInfo _jobInfo;
    private String _userId;

    /**
     * Collects the ENTITY declarations of one updateContent call; _entityCount numbers the file
     * entities of that call.
     */
    private StringBuilder _entities;
    private int _entityCount;

    public ImportXMLInfoSetCreator(ImportJobInfo jobInfo, String userId)
    {
        _jobInfo = jobInfo;
        _userId = userId;
    }

    /**
     * Writes the asset file for the given content and returns the files that could not be found.
     * A null content bean gives a file without assets.
     */
    public List<File> updateContent(ContentBean contentBean) throws IOException
    {
        log.trace(">>updateContent()");
        List<File> badFiles = new ArrayList<File>();
        // Both are reset on each call, so entity numbering starts again at 1 and no declarations
        // carry over from an earlier call.
        _entities = new StringBuilder("\n");
        _entityCount = 0;

        Element root = new Element(AssetXmlConstants.ELEMENT__TEAMS_ASSET_FILE);
        Element assets = new Element(AssetXmlConstants.ELEMENT__ASSETS);
        Element links = new Element(AssetXmlConstants.ELEMENT__LINKS);
        root.addContent(assets);
        root.addContent(links);

        // Maps an object id to its link entity name. buildAssetElement fills it and the link loop
        // reads it.
        Map<UUID, String> linkEntities = new HashMap<UUID, String>();
        // Collected before any asset is built so that buildAssetElement knows which masters need a
        // link entity.
        Set<UUID> linkedIds = new HashSet<UUID>();
        if (contentBean != null && contentBean.getLinks() != null)
        {
            for (Link link : contentBean.getLinks())
            {
                linkedIds.add(link.getSourceId());
                linkedIds.add(link.getTargetId());
            }
        }

        if (contentBean != null)
        {
            List<String> keys = new ArrayList<String>(contentBean.getMasters().keySet());
            // The keys carry a running number ("master12"), so shorter keys come first.
            Collections.sort(keys, new Comparator<String>() {
                public int compare(String a, String b)
                {
                    // Example: "master2" (7 chars) sorts before "master12" (8 chars), while plain
                    // string order would put "master12" first.
                    return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
                }
            });
            for (String key : keys)
            {
                MasterBean master = contentBean.getMasters().get(key);
                // A null result means the master file was not found: the asset is left out and the
                // file is already in badFiles.
                Element asset = buildAssetElement(master, linkedIds, linkEntities, badFiles);
                if (asset != null)
                {
                    assets.addContent(asset);
                }
            }
        }

        if (contentBean != null && contentBean.getLinks() != null)
        {
            for (Link link : contentBean.getLinks())
            {
                String source = linkEntities.get(link.getSourceId());
                String destination = linkEntities.get(link.getTargetId());
                // A link to a master that was left out has nothing to point at.
                if (source == null || destination == null || link.getLinkType() == null)
                {
                    log.warn("Skipping link " + link.getSourceId() + " -> " + link.getTargetId());
                    continue;
                }
                Element linkElement = new Element(AssetXmlConstants.ELEMENT__LINK);
                linkElement.setAttribute(AssetXmlConstants.ATTRIBUTE__SOURCE, source);
                linkElement.setAttribute(AssetXmlConstants.ATTRIBUTE__LINK_TYPE, link.getLinkType().getCode());
                linkElement.setAttribute(AssetXmlConstants.ATTRIBUTE__DESTINATION, destination);
                links.addContent(linkElement);
            }
        }

        DocType docType = new DocType(AssetXmlConstants.ELEMENT__TEAMS_ASSET_FILE, AssetXmlConstants.DOCUMENT_TYPE__PUBLIC_ID,
                AssetXmlConstants.DOCUMENT_TYPE__SYSTEM_ID);
        // Set only after all the assets are built, because building them is what appends the
        // declarations.
        docType.setInternalSubset(_entities.toString());
        Document doc = new Document(root, docType);

        Format format = Format.getPrettyFormat();
        format.setEncoding(AssetXmlConstants.DOCUMENT_ENCODING);
        // The writer uses the same encoding that the format declares, so the bytes match the XML
        // header. An existing file is replaced, and the finally block closes the writer even when
        // output fails.
        Writer out = new OutputStreamWriter(new FileOutputStream(_jobInfo.getLocalXmlFile()), AssetXmlConstants.DOCUMENT_ENCODING);
        try
        {
            new XMLOutputter(format).output(doc, out);
        }
        finally
        {
            out.close();
        }
        if (log.isDebugEnabled())
        {
            log.debug("Wrote " + _jobInfo.getLocalXmlFile() + " with " + assets.getChildren().size() + " assets, " + badFiles.size() + " bad files");
        }
        log.trace("<<updateContent()");
        return badFiles;
    }

    /**
     * Returns null when the master has a file and isFile() is false. A master with no file still
     * gives an ASSET with metadata and an empty CONTENT.
     */
    private Element buildAssetElement(MasterBean master, Set<UUID> linkedIds, Map<UUID, String> linkEntities, List<File> badFiles)
    {
        ObjectFile masterFile = master.getFile();
        if (masterFile != null && !masterFile.isFile())
        {
            log.warn("Master file not found: " + masterFile.getAbsolutePath());
            badFiles.add(masterFile);
            return null;
        }

        Element asset = new Element(AssetXmlConstants.ELEMENT__ASSET);
        // UOI_ID and the template id are set only for non-blank values, so blank ones produce no
        // attribute at all.
        if (StringUtils.isNotBlank(master.getCheckInId()))
        {
            asset.setAttribute(AssetXmlConstants.ATTRIBUTE__UOI_ID, master.getCheckInId());
        }
        if (StringUtils.isNotBlank(master.getPropertyTemplateId()))
        {
            asset.setAttribute(AssetXmlConstants.ATTRIBUTE__ASSET_TEMPLATE_ID, master.getPropertyTemplateId());
        }

        Element uois = new Element(AssetXmlConstants.ELEMENT__UOIS);
        if (masterFile != null)
        {
            uois.setAttribute("NAME", masterFile.getFileNameOnly());
        }
        if (_userId != null)
        {
            uois.setAttribute("IMPORT_USER_ID", _userId);
        }
        // Only masters that the manifest links get a local reference for the link entities.
        if (master.getObjectID() != null && linkedIds.contains(master.getObjectID()))
        {
            String poReference = master.getObjectID().toString();
            uois.setAttribute("PO_REFERENCE", poReference);
            // Example: when two linked masters are already in the map, this master gets
            // linkedAsset0000003; leftPad makes the number seven digits wide.
            String entityName = LINK_ENTITY + StringUtils.leftPad("" + (linkEntities.size() + 1), 7, '0');
            _entities.append("<!ENTITY ").append(entityName).append(" SYSTEM \"").append(LINK_QUERY).append(poReference)
                    .append("\" NDATA ").append(LINK_QUERY_NAME).append(">\n");
            linkEntities.put(master.getObjectID(), entityName);
        }
        Element metadata = new Element(AssetXmlConstants.ELEMENT__METADATA);
        metadata.addContent(uois);
        asset.addContent(metadata);

        Element content = new Element(AssetXmlConstants.ELEMENT__CONTENT);
        asset.addContent(content);
        // With no master file there is no MASTER element and declareFile is never called.
        if (masterFile == null)
        {
            return asset;
        }

        Element masterElement = new Element(AssetXmlConstants.ELEMENT__MASTER);
        // The master file is declared before its resource fork and objects, so it gets the lowest
        // entity number within this asset.
        masterElement.setAttribute(AssetXmlConstants.ATTRIBUTE__FILE, declareFile(masterFile));
        ObjectFile resourceFile = master.getResourceFile();
        if (resourceFile != null)
        {
            // A missing resource fork is reported but the asset is kept, unlike a missing master
            // file.
            if (resourceFile.isFile())
                masterElement.setAttribute(AssetXmlConstants.ATTRIBUTE__RESOURCEFORK, declareFile(resourceFile));
            else
                badFiles.add(resourceFile);
        }

        List<String> keys = new ArrayList<String>(master.getObjects().keySet());
        // The keys are sorted so the object order, and with it the entity numbering, does not
        // depend on the map's iteration order.
        Collections.sort(keys);
        for (String key : keys)
        {
            ObjectBean object = master.getObjects().get(key);
            ObjectFile file = object.getFile();
            // A missing object file is skipped and the asset is kept. A null file is logged by its
            // key and is not added to badFiles.
            if (file == null || !file.isFile())
            {
                log.warn("Object file not found: " + (file == null ? key : file.getAbsolutePath()));
                if (file != null)
                    badFiles.add(file);
                continue;
            }
            Element objectElement;
            if (object instanceof RenditionBean)
            {
                objectElement = new Element(AssetXmlConstants.ELEMENT__RENDITION);
                objectElement.setAttribute(AssetXmlConstants.ATTRIBUTE__FILE, declareFile(file));
                objectElement.setAttribute(AssetXmlConstants.ATTRIBUTE__TYPE, ((RenditionBean) object).getRenditionType().toString());
            }
            else
            {
                objectElement = new Element(AssetXmlConstants.ELEMENT__OBJECT);
                objectElement.setAttribute(AssetXmlConstants.ATTRIBUTE__FILE, declareFile(file));
                objectElement.setAttribute(AssetXmlConstants.ATTRIBUTE__PREVIEW, object.getPreview() ? "Y" : "N");
            }
            masterElement.addContent(objectElement);
        }
        content.addContent(masterElement);
        return asset;
    }

    /**
     * Declares the file as an unparsed entity, its notation being the mime type with '_' for '/',
     * and returns the entity name.
     */
    private String declareFile(ObjectFile file)
    {
        // The counter is incremented before it is used, so the first file of a call is
        // asset0000001.
        _entityCount++;
        String entityName = ASSET_ENTITY + StringUtils.leftPad("" + _entityCount, 7, '0');
        // A blank mime type becomes the UNSPECIFIED keyword. "image/jpeg" becomes the notation
        // "image_jpeg". The path is encoded segment by segment, so "/a b/c" becomes "/a%20b/c".
        String mimeType = StringUtils.isBlank(file.getMimeType()) ? AssetXmlConstants.XML_KEYWORD__UNSPECIFIED : file.getMimeType();
        _entities.append("<!ENTITY ").append(entityName).append(" SYSTEM \"").append(URLUTF8Encoder.encodeXML(file.getAbsolutePath()))
                .append("\" NDATA ").append(mimeType.replace('/', '_')).append(">\n");
        return entityName;
    }
}
