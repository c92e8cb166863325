/*
 * Builds an XML upload manifest by writing text straight to a Writer: a fixed inline DTD, an
 * optional job-info block, then one ASSETDATA element per upload file. Every value taken from the
 * job info, files and properties passes through XmlEncoder before it is written, so quotes,
 * ampersands and angle brackets cannot break the markup. writeManifest drives the whole output and
 * hands the repeated single-file wrapper elements to writeFileData.
 */
package com.eldanex.asset.imprt.util;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Writes upload manifest XML file.
 */
public final class UploadManifestWriter {

	private UploadManifestWriter() { }
	
	private static final Log log = LogFactory.getLog(UploadManifestWriter.class);
	
	/**
	 * jobInfo may be null, which only skips the JOB_INFO block; uploadFiles must be non-null
	 * because its length is read directly.
	 */
	public static void writeManifest(UploadJobInfo jobInfo, UploadFile[] uploadFiles, Writer out) throws IOException {
		
		log.debug(">>writeManifestToStream()");

		XmlEncoder encoder = new XmlEncoder();
		
		//
		// file prolog
		//
		out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE UPLOAD_MANIFEST [\n");
		// The DTD fixes the child order of ASSETDATA as MASTERFILE, SUBFILES, IMAGEPREVIEW,
		// APPLEDOUBLE, METADATA, and the loop below writes them in that same order, so the two
		// must change together.
		out.write("<!ELEMENT UPLOAD_MANIFEST (JOB_INFO?, ASSETDATA+)>\n");
		out.write("<!ELEMENT JOB_INFO (JOB_PROPERTY+)>\n");
		out.write("<!ELEMENT JOB_PROPERTY\t(#PCDATA)>\n");
		out.write("<!ATTLIST JOB_PROPERTY NAME CDATA #REQUIRED>\n");
		out.write("<!ELEMENT ASSETDATA (MASTERFILE, SUBFILES*, IMAGEPREVIEW?, APPLEDOUBLE?, METADATA?)>\n");
		out.write("<!ELEMENT MASTERFILE (FILEDATA)>\n");
		out.write("<!ELEMENT APPLEDOUBLE (FILEDATA)>\n");
		out.write("<!ELEMENT SUBFILES (FILEDATA+)>\n");
		out.write("<!ELEMENT IMAGEPREVIEW (FILEDATA+)>\n");
		out.write("<!ATTLIST ASSETDATA\nUOI_ID CDATA #IMPLIED\n>\n");
		out.write("<!ELEMENT FILEDATA EMPTY>\n<!ATTLIST FILEDATA\nFILEPATH CDATA #REQUIRED\nMIMETYPE CDATA #IMPLIED\nFILEATTR CDATA #IMPLIED\nNAME CDATA #IMPLIED\n>\n");
		out.write("<!ELEMENT METADATA (#PCDATA)>\n<!ATTLIST METADATA\nTABLE_NAME CDATA #REQUIRED\nCOLUMN_NAME CDATA #REQUIRED\nVALUE CDATA #IMPLIED\n>\n");
		out.write("]>\n");
		out.write("<UPLOAD_MANIFEST>\n");
		
		//
		// job properties
		//
		
		if (jobInfo != null) {
			log.debug("Writing job info...");
			out.write("<JOB_INFO>\n");
			// Each job property is written only when its getter returns non-null; the JOB_INFO
			// wrapper itself is written whenever jobInfo exists.
			if (jobInfo.getUploadType() != null) {
				out.write("<JOB_PROPERTY NAME=\"UPLOAD_TYPE\">");
				out.write(encoder.encodeValue(jobInfo.getUploadType()));
				out.write("</JOB_PROPERTY>\n");
			}
			if (jobInfo.getEmailUser() != null) {
				out.write("<JOB_PROPERTY NAME=\"EMAIL_USER\">");
				out.write(encoder.encodeValue(jobInfo.getEmailUser()));
				out.write("</JOB_PROPERTY>\n");
			}
			if (jobInfo.getEmailMessage() != null) {
				out.write("<JOB_PROPERTY NAME=\"EMAIL_MESSAGE\">");
				out.write(encoder.encodeValue(jobInfo.getEmailMessage()));
				out.write("</JOB_PROPERTY>\n");
			}
			out.write("</JOB_INFO>\n");
		} else {
			log.debug("No job info supplied");
		}

		//
		// asset info (files and metadata)
		//
		
		for (int i=0 ; i<uploadFiles.length ; i++) {
			
			out.write("<ASSETDATA ");

			// UOI_ID is added only for a non-empty check-in id, so an empty string gives an
			// ASSETDATA with no attributes.
			if (uploadFiles[i] != null && uploadFiles[i].getCheckInId() != null && uploadFiles[i].getCheckInId().length() > 0) {
				out.write(" UOI_ID=\"");
				out.write(encoder.encodeValue(uploadFiles[i].getCheckInId()));
				out.write("\"");
			}
			out.write(">\n");
			
			// write master file
			String path = uploadFiles[i].getRelativePath();
			// A null or empty relative path leaves out MASTERFILE entirely; MIMETYPE and FILEATTR
			// are each added only when non-null.
			if (path != null && path.length() > 0) {
				out.write("<MASTERFILE>\n<FILEDATA FILEPATH=\"");
				out.write(encoder.encodeValue(path));
				out.write("\"");
				if (uploadFiles[i].getMimeType() != null) {
					out.write(" MIMETYPE=\"");
					out.write(encoder.encodeValue(uploadFiles[i].getMimeType()));
					out.write("\"");
				}
				if (uploadFiles[i].getFileAttribute() != null) {
					out.write(" FILEATTR=\"");
					out.write(encoder.encodeValue(uploadFiles[i].getFileAttribute()));
					out.write("\"");
				}
				
				out.write("/>\n</MASTERFILE>\n");
			}
			String elemntTag=null;

			// write sub files
			if (uploadFiles[i].getSubFiles() != null && uploadFiles[i].getSubFiles().size() > 0 ) {
				List subFiles = uploadFiles[i].getSubFiles();
				Iterator itr = subFiles.iterator();
				UploadFile uploadFile= null;
			    // Each sub file gets its own SUBFILES wrapper holding one FILEDATA, so two sub
			    // files produce two SUBFILES elements; every list element must be an UploadFile or
			    // the cast fails.
			    while(itr.hasNext()){
			    	uploadFile = (UploadFile)itr.next();
			    	elemntTag = "SUBFILES";
			    	writeFileData(out, encoder, uploadFile, elemntTag);
			    }
			}

			// write image preview
			if (uploadFiles[i].getImagePreviewFile() != null) {
				 elemntTag = "IMAGEPREVIEW";
				 UploadFile uploadFile = uploadFiles[i].getImagePreviewFile();
				 writeFileData(out, encoder, uploadFile, elemntTag);
			}

			// write AppleDouble file
			if (uploadFiles[i].getAppleDoubleFile() != null) {
				UploadFile uploadFile =uploadFiles[i].getAppleDoubleFile();
				elemntTag = "APPLEDOUBLE";
				writeFileData(out, encoder, uploadFile, elemntTag);
			}
			
			
			
			// write properties
			UploadProperty[] props = uploadFiles[i].getProperties();
			// Each property becomes one METADATA element with table and column as attributes and
			// the value as text; a null value is written as empty text.
			if (props != null && props.length > 0) {
				for (int p=0 ; p<props.length ; p++) {
					out.write("<METADATA TABLE_NAME=\"");
					out.write(encoder.encodeValue(props[p].getTable()));
					out.write("\" COLUMN_NAME=\"");
					out.write(encoder.encodeValue(props[p].getColumn()));
					out.write("\">");
					out.write(encoder.encodeValue(props[p].getValue()));
					out.write("</METADATA>\n");
				}
			}
			
			out.write("</ASSETDATA>\n");
		}

		out.write("</UPLOAD_MANIFEST>");
		// The Writer is flushed but not closed, so the caller still owns it.
		out.flush();
		
		log.debug("<<writeManifestToStream()");
	}
	
	// This Method writes values for subFiles, ImagePreview and AppleDouble.
	private static void writeFileData(Writer out, XmlEncoder encoder,
			UploadFile uploadFile, String elemntTag) throws IOException {
		// The tag name is written without encoding, so callers pass only fixed element names.
		// Unlike the master file, no FILEATTR is written here, and a null path becomes
		// FILEPATH="".
		out.write("<");
		out.write(elemntTag);
		out.write(">\n");
		out.write("<FILEDATA FILEPATH=\"");
		out.write(encoder.encodeValue(uploadFile.getRelativePath()));
		out.write("\"");
		if (uploadFile.getMimeType() != null) {
			out.write(" MIMETYPE=\"");
			out.write(encoder.encodeValue(uploadFile.getMimeType()));
			out.write("\"");
		}
		out.write("/>\n</");
		out.write(elemntTag);
		out.write(">\n");
	}	
}
