/*
 * Writes a fixed XML skeleton for an asset import file at a given path, but only when no file
 * exists there yet, after the path has passed a traversal check. The DOCTYPE pulls in external
 * entity files by relative system ids, which an XML parser resolves against the document's own
 * location. The body then references those entities for assets and links.
 */
package com.eldanex.asset.imprt.util;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.FilenameConflictUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Wraps functionality related to asset import files.
 */
public final class AssetDocument
{

  /**
   * Constructor
   */
  public AssetDocument()
  {
  }

  /**
   * Creates the asset document xml file, if it does not already exist.
   */
  public static void writeAssetDocumentXmlFile(String xmlFile) throws IOException
  {
	  File document = null;
	  try{
		  // A BaseTeamsException from the path check becomes an IOException, so callers deal with
		  // the single declared exception type.
		  document = new File(FilenameConflictUtils.verifyFilePathForDataTraversal(xmlFile));
	  }catch (BaseTeamsException e) {
		  throw new IOException("Given path is invalid. " + xmlFile +" has path traversal characters in it.");
	}

    // An existing file is kept as it is, so a second call with the same path writes nothing.
    if (!document.exists())
	{
      PrintWriter p = new PrintWriter(new FileOutputStream(document));
      p.println("<?xml version = \"1.0\" encoding = \"UTF-8\"?>");
      p.println("<!DOCTYPE TEAMS_ASSET_FILE PUBLIC '-//TEAMS//DTD asset and link file//EN' 'Tasset.dtd' [");
      p.println();
      // A parameter entity is declared and then referenced on the next line, so the declarations
      // in files.decl become part of the internal subset.
      p.println("<!ENTITY % declare_files      SYSTEM 'files.decl'>");
      p.println("          %declare_files;");
      p.println();
      p.println("<!ENTITY           assets     SYSTEM 'assets.ref'>");
      p.println("<!ENTITY           metadata   SYSTEM 'metadata.ent'>");
      p.println("<!ENTITY           termlist   SYSTEM 'termlist.ent'>");
      // Same two-step pattern as above, for linksc.ref.
      p.println("<!ENTITY  % link_collections  SYSTEM 'linksc.ref'>");
      p.println("          %link_collections;");
      p.println("<!ENTITY           links      SYSTEM 'links.ref'>");
      p.println("]>");
      p.println("<TEAMS_ASSET_FILE>");
      p.println("<ASSETS>");
      p.println("&assets;");
      p.println("</ASSETS>");
      p.println("<LINKS>");
      p.println("  &links;");
      p.println("</LINKS>");
      p.println("</TEAMS_ASSET_FILE>");
      p.close();
	}
  }
}
