/*
 * Parses an XML upload manifest with JDOM into three results: job settings from JOB_INFO, one
 * UploadFile for each ASSETDATA element, and a list of Link objects from LINKS when that block is
 * present. Call read first; the getters then return what that call produced, and each new read
 * clears the previous results before parsing. File paths in the manifest are resolved as children
 * of the given root directory, and both the root directory and each relative path must pass the
 * traversal checks in FilenameConflictUtils first.
 */
package com.eldanex.asset.imprt.util;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.FilenameConflictUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

public class UploadManifestReader {
	
	private static final Log log = LogFactory.getLog(UploadManifestReader.class);
	
	/**
	 * Results of the most recent read; all three are null before the first read.
	 */
	private UploadJobInfo _uploadJobInfo;
	private UploadFile[] _uploadFiles;
	private List<Link> links;
	
	public UploadManifestReader() {
		log.debug("::uploadManifestReader()");
	}
	
	// non-validating builder that does not resolve external entities or DTDs
	private static SAXBuilder createBuilder() {
		SAXBuilder builder = new SAXBuilder(false);
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return builder;
	}
	
	/**
	 * rootDir is the directory that manifest FILEPATH values are resolved against; a bad path, an
	 * unreadable file or malformed XML ends in an exception, and the results are then left reset
	 * or only partly filled.
	 */
	public void read(File manifest, File rootDir)
	throws JDOMException, IOException {
		log.debug(">>read()");
		// Links are cleared here, so a read without a LINKS block leaves them null.
		links = null;
		// Clearing before parsing means a read that throws early leaves every getter returning
		// null rather than the previous manifest's data.
		_uploadJobInfo = null;
		_uploadFiles = null;
		
		log.debug("parsing...");
		Document doc = null;
		try {
			// Both paths are checked before the file is opened; a rejection is rethrown as
			// IOException naming them.
			rootDir = FilenameConflictUtils.verifyFilePathForDataTraversal(rootDir);
			manifest = FilenameConflictUtils.verifyFilePathForDataTraversal(manifest);
		} catch (BaseTeamsException e) {
			throw new IOException("Given paths are invalid "+ rootDir +  File.separator + manifest + " has path traversal characters in it.");
		}
		// The stream is closed by try-with-resources; any failure here, including a parse error,
		// leads to a second parse from the absolute path.
		try (InputStream in = new FileInputStream(manifest)) {
            InputSource ip = new InputSource(in);
            doc = createBuilder().build(ip);
		} catch (Exception e) {
			// fall back to parsing directly from the file path
			InputSource ip = new InputSource(manifest.getAbsolutePath());
            try {
                // A parse error on this second attempt propagates as JDOMException, since only
                // IOException is caught.
                doc = createBuilder().build(ip);
            } catch (IOException ioe) {
                String errMsg = "Error reading file: " + manifest.getAbsoluteFile() + " " + ioe.getMessage();
                log.debug(errMsg);
                // I/O failures from the fallback surface as a JDOMException wrapping the cause,
                // not as an IOException.
                throw new JDOMException(errMsg,ioe);
            }
		}
        log.debug("parse complete.");

		Element root = doc.getRootElement();

		// Only the first JOB_INFO child is read; without one, getUploadJobInfo returns null.
		Element jobInfoElement = root.getChild("JOB_INFO");
		if (jobInfoElement == null) {
			log.debug("No job info supplied");
		} else {
			_uploadJobInfo = buildUploadJobInfo(jobInfoElement);
		}
		
		// Assets keep document order; a manifest with no ASSETDATA yields an empty array, not
		// null.
		List assets = root.getChildren("ASSETDATA");
		_uploadFiles = new UploadFile[assets.size()];
		for (int i=0; i<assets.size(); i++) {
			_uploadFiles[i] = buildUploadFile((Element)assets.get(i), rootDir);
		}
		
		Element linksElement = root.getChild("LINKS");
		// Links stay null when LINKS is missing or empty; every child of LINKS is treated as a
		// link, whatever its element name.
		if(linksElement != null && linksElement.getChildren().size()>0){
			links = new ArrayList<Link>();
			
			List assetLinks = linksElement.getChildren();
			for (int i=0; i<assetLinks.size(); i++) {
				links.add(buildLink((Element)assetLinks.get(i)));
			}
		}
		
		if (log.isDebugEnabled()) {
			log.debug("Read these assets: ");
			for (int i=0; i<_uploadFiles.length; i++) {
				log.debug(_uploadFiles[i].paramString());
			}
		}

		log.debug("<<read()");
	}
	
	/**
	 * SOURCE_ID and TARGET_ID must be UUID strings and LINK_TYPE a LINKTYPE constant name such as
	 * IS_PARENT_OF; a missing or malformed value throws a runtime exception that aborts read.
	 */
	private Link buildLink(Element linkElement){
		Link assetLink = new Link();
		
		assetLink.setSourceId(UUID.fromString(linkElement.getAttributeValue("SOURCE_ID")));
		assetLink.setTargetId(UUID.fromString(linkElement.getAttributeValue("TARGET_ID")));
		assetLink.setLinkType(Link.LINKTYPE.valueOf(linkElement.getAttributeValue("LINK_TYPE")));
		
		return assetLink;
	}
	
	/**
	 * Each asset gets its own UploadFile built from the MASTERFILE's FILEDATA, and the companions,
	 * sub-files, renditions, metadata and ids are then attached to it.
	 */
	private UploadFile buildUploadFile(Element assetElement, File rootDir) 
	throws IOException {
		log.debug(">>buildUploadFile()");
		
		// MASTERFILE, APPLEDOUBLE, IMAGEPREVIEW, and METADATA elements exist here...
		Element master = assetElement.getChild("MASTERFILE");
		UploadFile ret = null;
		// Without MASTERFILE the asset still yields an UploadFile, but one with a null File.
		if (master == null) {
            ret = new UploadFile(null);
		}
        else {
        	ret = buildUploadFileFromFiledata(master.getChild("FILEDATA"), rootDir);
        }
        Element adf = assetElement.getChild("APPLEDOUBLE");
        if (adf != null) {
            ret.setAppleDoubleFile(buildUploadFileFromFiledata(adf.getChild("FILEDATA"), rootDir));
        }
        Element imagePreview = assetElement.getChild("IMAGEPREVIEW");
        if (imagePreview != null) {
            log.debug("Subfile found.");
            ret.setImagePreviewFile(buildUploadFileFromFiledata(imagePreview.getChild("FILEDATA"), rootDir));
        }

        //handle any subfiles
        List subfiles = assetElement.getChildren("SUBFILES");
        // JDOM returns an empty list when there are no SUBFILES, so sub-files are always set,
        // possibly to an empty list, whereas renditions stay null when there are none.
        if (subfiles != null) {
            ret.setSubFiles(new LinkedList());	
            for ( Iterator iterator = subfiles.iterator(); iterator.hasNext(); ){
                Element subFile = (Element) iterator.next();
                //will only contain one FILEDATA
                log.debug("Subfile found.");
                UploadFile uploadFile = buildUploadFileFromFiledata(subFile.getChild("FILEDATA"), rootDir);
                ret.getSubFiles().add(uploadFile);
            }
        }
        
		List<Element> renditionFileElement = assetElement.getChildren("RENDITIONFILE");
		if(renditionFileElement != null && renditionFileElement.size()>0){
			List<RenditionFile> renditionFileList = new ArrayList<RenditionFile>();
            ret.setRenditionFiles(renditionFileList);
            for(Element renditionFile : renditionFileElement){
                RenditionFile rendFile = new RenditionFile();
                // The parser has decoded the text already; a missing FILEDATA throws
                // NullPointerException.
                String filePathVal = renditionFile.getChild("FILEDATA").getAttributeValue("FILEPATH");
                String renditionType = renditionFile.getChild("FILEDATA").getAttributeValue("RENDITION_TYPE");
                    
                // A missing FILEPATH leaves the rendition's File null, while its type is still
                // set.
                if(filePathVal!=null){
                    try {
                        // The relative name must pass the traversal check and is then resolved as
                        // a child of the verified root directory.
                        rendFile.setRenditionFile(new File(FilenameConflictUtils.verifyFilePathForDataTraversal(rootDir), FilenameConflictUtils.validateFilenameForPathTraversal(filePathVal)));
                    } catch (BaseTeamsException e) {
                        throw new IOException("Given path is invalid. "+ filePathVal +  " has path traversal characters in it.");
                    }
                }
                
                // A missing type makes valueOf throw NullPointerException, an unknown one
                // IllegalArgumentException.
                rendFile.setRenditionType(RenditionFile.RenditionType.valueOf(renditionType));
                renditionFileList.add(rendFile);
            }
		}
		
		
		List properties = assetElement.getChildren("METADATA");
		if (properties != null) {
			for (Iterator iterator = properties.iterator(); iterator.hasNext();) {
				Element prop = (Element)iterator.next();
				// Each METADATA element becomes one property built from its TABLE_NAME and
				// COLUMN_NAME attributes and its text, in document order.
				ret.addProperty(new UploadProperty(prop.getAttributeValue("TABLE_NAME"),
						prop.getAttributeValue("COLUMN_NAME"),
						prop.getText()));

			}
		}
        // UOI_ID becomes the check-in id, which is null when the attribute is absent.
        ret.setCheckInId(assetElement.getAttributeValue("UOI_ID"));
        // The template id is kept only when it is non-blank and not the literal null in any letter
        // case; values such as NULL or three spaces leave it unset.
        if (assetElement.getAttributeValue("PROPERTY_TEMPLATE_ID") != null &&
        		assetElement.getAttributeValue("PROPERTY_TEMPLATE_ID").trim().length() > 0 && 
				!assetElement.getAttributeValue("PROPERTY_TEMPLATE_ID").equalsIgnoreCase("null")) {
            ret.setPropertyTemplateId(assetElement.getAttributeValue("PROPERTY_TEMPLATE_ID"));
        }
		
		log.debug("<<buildUploadFile()");
		return ret;
	}
	
	/**
	 * Builds an UploadFile from one FILEDATA element: FILEPATH resolved under rootDir, plus
	 * MIMETYPE, FILEATTR and an optional UUID.
	 */
	private UploadFile buildUploadFileFromFiledata(Element filedataElement, File rootDir) 
	throws IOException {
        log.debug("::buildUploadFileFromFiledata()");

        // The parser has decoded the text already; a missing FILEPATH leaves ret null, and the
        // calls on it below throw NullPointerException.
        String filePathVal = filedataElement.getAttributeValue("FILEPATH");
        UploadFile ret = null;
        if(filePathVal!=null){
            try {
                ret = new UploadFile(new File(FilenameConflictUtils.verifyFilePathForDataTraversal(rootDir), FilenameConflictUtils.validateFilenameForPathTraversal(filePathVal)));
            } catch (BaseTeamsException e) {
                throw new IOException("Given path is invalid. "+ filePathVal +  " has path traversal characters in it.");
            }
            
        }

        // Absent MIMETYPE or FILEATTR attributes leave those fields null.
        ret.setMimeType(filedataElement.getAttributeValue("MIMETYPE"));
        ret.setFileAttribute(filedataElement.getAttributeValue("FILEATTR"));
        // The UUID attribute is optional, but when present it must parse, or UUID.fromString
        // throws IllegalArgumentException.
        if(filedataElement.getAttributeValue("UUID")!=null)
        {
            ret.setObjectId(UUID.fromString(filedataElement.getAttributeValue("UUID")));
        }
        return ret;
    }
	
	/**
	 * Scans every child of JOB_INFO by its NAME attribute and ignores the element name; a repeated
	 * name keeps the last text, unknown names are logged and skipped, and settings that never
	 * match stay null.
	 */
	private UploadJobInfo buildUploadJobInfo(Element infoElement) {
		log.debug(">>buildUploadJobInfo()");
		Iterator props = infoElement.getChildren().iterator();
		String user = null;
		String msg = null;
		String type = null;
		while (props.hasNext()) {
			Element prop = (Element)props.next();
			String name = prop.getAttributeValue("NAME");
			if (UploadJobInfo.EMAIL_USER_NAME.equals(name)) {
				user = prop.getText();
			} else if (UploadJobInfo.EMAIL_MESSAGE_NAME.equals(name)) {
				msg = prop.getText();
			} else if (UploadJobInfo.UPLOAD_TYPE_NAME.equals(name)) {
				type = prop.getText();
			} else {
				log.warn("Unexpected property: " + name);
			}
		}
		log.debug("<<buildUploadJobInfo()");
		return new UploadJobInfo(user, msg, type);
	}
	
	public UploadJobInfo getUploadJobInfo() {
		return _uploadJobInfo;
	}

	public UploadFile[] getUploadFiles() {
		return _uploadFiles;
	}

	public List<Link> getLinks() {
		return links;
	}

	/**
	 * Replaces the links of the latest read; the next read resets them again.
	 */
	public void setLinks(List<Link> links) {
		this.links = links;
	}
	
	
}
