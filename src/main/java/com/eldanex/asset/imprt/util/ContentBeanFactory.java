package com.eldanex.asset.imprt.util;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.JDOMException;

/**
 * Helper class used to marshal a ContentBean that represents data
 * used to run import asset transactions.
 */
public class ContentBeanFactory
{
   /** Logging */
   private static final Log log = LogFactory.getLog(ContentBeanFactory.class);

   /** Used to generate unique keys for masters and their objects */
   private static long _contentCount = 0;

   public ContentBeanFactory()
   {
   }

   /**
    * Convenience method for parsing import asset transaction data from an upload manifest file
    * 
    * @param workingDir   Root directory of the import asset workflow files. 
    *                     Should be the parent directory of the xmlFileName param.
    * @param xmlFileName  Must exist in the <code>workingDir</code> directory.
    * 
    * @return a new instance of ContentBean representing the workflow data for an 
    *         import asset transaction, or null if the manifest lists no files
    */
   public ContentBean buildContentBeanFromXml(File workingDir, File xmlFileName)
      throws JDOMException, IOException
   {
      log.debug(">>buildContentBeanFromXml()");
      ContentBean ret = null;
      UploadManifestReader reader = new UploadManifestReader();
      // The manifest is parsed before the empty check, so parse errors are thrown even when no
      // files are listed.
      reader.read(xmlFileName, workingDir);
      log.debug("XML parse complete.");
      UploadFile[] files = reader.getUploadFiles();
      List<Link> links = reader.getLinks();

      // Read all files
      if (files != null && files.length != 0)
      {
         ret = buildContentBean(workingDir, files, links);
      }
      else
      {
         log.warn("No files found in manifest.");
      }
      log.debug("<<buildContentBeanFromXml()");
      return ret;
   }

   /**
    * Marshals the given <code>files</code> into a ContentBean instance using the source directory
    * specified by <code>workingDir</code>.
    * 
    * @param workingDir The local file system root directory where the files exist.
    * @param files Array of UploadFiles which will populate the new ContentBean.
    * @param links List of Link objects representing links to add to one or more assets contained
    *              by the new ContentBean.
    * 
    * @return New ContentBean instance.
    */
   private ContentBean buildContentBean(File workingDir, UploadFile[] files, List<Link> links)
   {
      log.debug(">>buildContentBean()");
      ContentBean ret = new ContentBean();
      for (int i = 0; i < files.length; i++)
      {
         MasterBean master = new MasterBean();
         // The counter is incremented here, so the preview and sub-file keys below use the next
         // value. Example: master5 gets a preview key proxy6 and sub-file keys such as subFile1-6.
         ret.getMasters().put("master" + _contentCount++, master);

         if (files[i].getObjectId() != null) 
            master.setObjectID(files[i].getObjectId());
         
         // An empty check-in id, or the literal text "null" in any case, is treated as absent.
         if (files[i].getCheckInId() != null && files[i].getCheckInId().length() > 0 && !files[i].getCheckInId().equalsIgnoreCase("null"))
            master.setCheckInId(files[i].getCheckInId());
         
         if (files[i].getPropertyTemplateId() != null) 
            master.setPropertyTemplateId(files[i].getPropertyTemplateId());
         
         // Build master object file
         if (files[i].getFile() != null) 
            master.setFile(buildObjectFile(workingDir, files[i]));
         else
            master.setFile(null);

         // Add preview if it exists
         if (files[i].getImagePreviewFile() != null)
         {
            log.debug("Adding image preview");
            ObjectBean preview = new ObjectBean();
            preview.setPreview(true);
            preview.setFile(buildObjectFile(workingDir, files[i].getImagePreviewFile()));

            // The key depends on _contentCount after this master's increment; it can repeat the
            // next master's number, but it lives in a different master's object map.
            master.getObjects().put("proxy" + _contentCount, preview);
         }
         // Add sub files if they exist
         List<UploadFile> uploadFiles = files[i].getSubFiles();
         if (uploadFiles != null)
         {
            int subFileCount = 1;
            for(UploadFile uploadFile : uploadFiles)
            {
               ObjectBean preview = new ObjectBean();
               preview.setFile(buildObjectFile(workingDir, uploadFile));

               StringBuilder sb = new StringBuilder();
               // The numbering restarts at 1 for each master, and the count suffix keeps keys
               // apart across masters, for example subFile1-6, subFile2-6.
               sb.append("subFile").append(subFileCount++).append("-").append(_contentCount);

               if (log.isDebugEnabled())
                  log.debug("Adding sub file :" + sb.toString());

               master.getObjects().put(sb.toString(), preview);
            }
         }

         //rendition files
         List<RenditionFile> renditionFiles = files[i].getRenditionFiles();
         if(renditionFiles != null && renditionFiles.size() > 0) {
            int renditionFileCount = 1;
            for(RenditionFile file : renditionFiles)
            {
               RenditionBean rendition = new RenditionBean();
               //set object file
               rendition.setFile(new ObjectFile(file.getRenditionFile().getAbsolutePath(), null,
                	file.getRenditionFile().getName(), file.getRenditionFile().getParent() + File.separator));
               //set rendition type
               rendition.setRenditionType(file.getRenditionType());
               //set rendition to master
               StringBuilder sb = new StringBuilder();
               sb.append("renditionFile").append(renditionFileCount++).append("-").append(_contentCount);
               master.getObjects().put(sb.toString(), rendition);
            }
         }

         // Add appledouble file if it exists
         if (files[i].getAppleDoubleFile() != null)
         {
            log.debug("Adding appledouble file");
            master.setResourceFile(buildObjectFile(workingDir, files[i].getAppleDoubleFile()));
         }

      }

      // Add links
      ret.setLinks(links);

      log.debug("<<buildContentBean()");
      return ret;
   }

   /**
    * Helper method for building and returning an instance of ObjectFile given
    * the UploadFile contained by <code>file</code>.
    *
    * @param workingDir The parent directory used to house content transmitted from
    *                   the rich-client tier to server tier.
    *                   The UploadFile param <code>file</code> is a sub-file of this directory.
    *
    * @param file See workingDir
    *
    * @return a new instance of ObjectFile ready for import.
    */
   private ObjectFile buildObjectFile(File workingDir, UploadFile file)
   {
      if (log.isDebugEnabled())
      {
         log.debug("::buildObjectFile()");

         log.debug("Building object file for file " + file.paramString());
      }

      String mime = file.getMimeType();
      // An explicit MIME type wins. Otherwise the file attribute is mapped, and the result may
      // still be null.
      if (mime == null || mime.length() == 0)
      {
         mime = FileAttributeMapper.getMimeTypeForFileAttribute(file.getFileAttribute());
      }

      // The directory argument is the parent path with a trailing separator added. A file with no
      // parent gives the text "null" followed by the separator.
      return new ObjectFile(file.getFile().getAbsolutePath(),
                            mime,
                            file.getFile().getName(),
                            file.getFile().getParent() + File.separator);
   }

}
