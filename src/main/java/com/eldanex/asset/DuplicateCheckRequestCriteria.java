/*
 * Describes a duplicate-name check as a JAXB root element. It holds a list of asset names, an
 * identifier type, and a boundary that is either SYSTEM or FOLDER, with folderId naming a folder.
 */
package com.eldanex.asset;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DuplicateCheckRequestCriteria")
public class DuplicateCheckRequestCriteria implements Serializable
{
	
	  public enum BOUNDARY
      {
          SYSTEM, FOLDER
      }

	  private TeamsIdentifier folderId;	    
	  private UOIType uoiType;	
	  /**
	   * Starts as SYSTEM until setBoundary is called.
	   */
	  private BOUNDARY boundary = DuplicateCheckRequestCriteria.BOUNDARY.SYSTEM;
	  /**
	   * Starts as an empty mutable list, so callers can add names through the getter without
	   * calling the setter. setAssetNameList can still replace it with null.
	   */
	  private List<String> assetNameList = new ArrayList<String>();

	  public TeamsIdentifier getFolderId() {
		return folderId;
	}
	public void setFolderId(TeamsIdentifier folderId) {
		this.folderId = folderId;
	}
	public UOIType getUoiType() {
        return uoiType;
	}
	public void setUoiType(UOIType uoiType) {
        this.uoiType = uoiType;
	}
	public BOUNDARY getBoundary() {
      return boundary;
	}
	public void setBoundary(BOUNDARY boundary) {
      this.boundary = boundary;
	}
	public List<String> getAssetNameList() {
      return assetNameList;
	}
	public void setAssetNameList(List<String> assetNameList) {
      this.assetNameList = assetNameList;
	}
	
	
}
