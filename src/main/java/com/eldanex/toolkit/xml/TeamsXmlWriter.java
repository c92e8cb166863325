package com.eldanex.toolkit.xml;

import com.eldanex.toolkit.asset.AssetProxy;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Writes asset proxies as an asset import file (TEAMS_ASSET_FILE against Tasset.dtd): one ASSET
 * per proxy, whose UOIS element carries the proxy's UOIS values as attributes, its security
 * policies as SECURITY_POLICY_UOIS children and its other tables as child elements.
 */
public class TeamsXmlWriter
{
	private static final String UOIS = "UOIS";

	/**
	 * Writes the file, replacing any file of that name.
	 *
	 * @param fileName the file to write
	 * @param assets the assets to write, in order
	 * @param indent true to indent the output, false to write it compact
	 */
	public void writeXmlFile(String fileName, AssetProxy[] assets, boolean indent) throws IOException
	{
		// An empty array still writes a file, with an empty ASSETS element.
		Element root = new Element("TEAMS_ASSET_FILE");
		Element assetsElement = new Element("ASSETS");
		root.addContent(assetsElement);
		for (int i = 0; i < assets.length; i++)
		{
			Element uois = new Element(UOIS);
			Map<String, Map<String, String>> tables = assets[i].getPropertyValues();
			// The UOIS table becomes the attributes of the UOIS element itself, not a child; the
			// table loop below skips it.
			Map<String, String> uoisValues = tables.get(UOIS);
			if (uoisValues != null)
			{
				setAttributes(uois, uoisValues);
			}
			// Policies are added before the other tables, so SECURITY_POLICY_UOIS children precede
			// the table elements in the file.
			for (Iterator<String> it = assets[i].getSecurityPolicyIds().iterator(); it.hasNext();)
			{
				Element policy = new Element("SECURITY_POLICY_UOIS");
				policy.setAttribute("SEC_POLICY_ID", it.next());
				uois.addContent(policy);
			}
			// Tables come in the order first added, since AssetProxy keeps them in a
			// LinkedHashMap.
			for (Iterator<Map.Entry<String, Map<String, String>>> it = tables.entrySet().iterator(); it.hasNext();)
			{
				Map.Entry<String, Map<String, String>> table = it.next();
				if (!UOIS.equals(table.getKey()))
				{
					// Table and column names become element and attribute names, so they must be
					// legal XML names or JDOM throws.
					Element tableElement = new Element(table.getKey());
					setAttributes(tableElement, table.getValue());
					uois.addContent(tableElement);
				}
			}
			Element metadata = new Element("METADATA");
			metadata.addContent(uois);
			Element asset = new Element("ASSET");
			asset.addContent(metadata);
			assetsElement.addContent(asset);
		}
		// The DTD is only referenced by the doctype; nothing here validates against it.
		Document doc = new Document(root, new DocType("TEAMS_ASSET_FILE", "-//TEAMS//DTD asset and link file//EN", "Tasset.dtd"));

		Format format = indent ? Format.getPrettyFormat() : Format.getCompactFormat();
		format.setEncoding("UTF-8");
		// An existing file is truncated when opened. If output fails, the stream is still closed,
		// but a partly written file stays behind.
		OutputStream out = new FileOutputStream(fileName);
		try
		{
			new XMLOutputter(format).output(doc, out);
		}
		finally
		{
			out.close();
		}
	}

	private void setAttributes(Element element, Map<String, String> values)
	{
		for (Iterator<Map.Entry<String, String>> it = values.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry<String, String> value = it.next();
			// Null values are skipped because JDOM rejects a null attribute value.
			if (value.getValue() != null)
			{
				element.setAttribute(value.getKey(), value.getValue());
			}
		}
	}
}
