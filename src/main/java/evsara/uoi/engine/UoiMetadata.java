/*
 * Bundles what is returned for one asset: a status message, its common fields, category, node and
 * link data, security policy ids and user groups. The constructors chain to the three-argument
 * form, which sets common, category and node data, and then add links, policy ids or groups; none
 * of them sets the status message, which comes only from setStatMsg. Besides plain accessors, two
 * methods search the category array by position or by name and hand the work to the matching
 * CategoryData.
 */
package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;
import java.util.Hashtable;

import org.apache.commons.lang.builder.ToStringBuilder;

import evsara.common.xdr.StatMsg;

/**
 * Fully populated CI.
 */
public class UoiMetadata implements Serializable
{
    /**
     * Status number that isNotAvailable compares against.
     */
    public static final int ASSET_UNAVAIL = -2;

    /**
     * Stays null until setStatMsg is called, since no constructor takes it.
     */
    private StatMsg statMsg;
    private UoiMetaCommonFields commonFields = null;
    private TeamsNumberIdentifier[] securityPolicyIdArr = null;
    private CategoryData[] categoryData = null;
    private NodeData[] nodeData = null;
    private LinkData[] linkData = null;
    private String[] userGroups = null;

    public UoiMetadata()
    {
    
    }

    /**
     * linkData is set to null here; the wider constructors assign it after delegating.
     */
    public UoiMetadata(UoiMetaCommonFields commonFlds,
                        CategoryData[] cData,
                        NodeData[] nData)
    {
        commonFields = commonFlds;   
        categoryData = cData;
        nodeData = nData;
        linkData = null;
    }

    public UoiMetadata(UoiMetaCommonFields commonFlds,
                        CategoryData[] cData,
                        NodeData[] nData,
                        TeamsNumberIdentifier[] securityPolicyIdArrData)
    {
        this(commonFlds,cData,nData);
        securityPolicyIdArr = securityPolicyIdArrData;

    }

    public UoiMetadata(UoiMetaCommonFields commonFlds, 
                        CategoryData[] cData, 
                        NodeData[] nData,
                        LinkData[] lData)
    {
        this(commonFlds,cData,nData);
        linkData = lData;
    }
    
    public UoiMetadata(UoiMetaCommonFields commonFlds,
                       CategoryData[] cData,
                       NodeData[] nData,
                       LinkData[] lData,
                       TeamsNumberIdentifier[] securityPolicyIdArrData)
    {
        this(commonFlds,cData,nData);
        linkData = lData;
        securityPolicyIdArr = securityPolicyIdArrData;
    }

    public UoiMetadata(UoiMetaCommonFields commonFlds,
                       CategoryData[] cData,
                       NodeData[] nData,
                       LinkData[] lData,
                       TeamsNumberIdentifier[] securityPolicyIdArrData,
                       String[] userGroups)
    {
        this(commonFlds, cData, nData);
        linkData = lData;
        securityPolicyIdArr = securityPolicyIdArrData;
        this.userGroups = userGroups;
    }

    public TeamsNumberIdentifier[] getSecurityPolicyIdArr()
    {
        return securityPolicyIdArr;
    }

    public void setSecurityPolicyIdArr(TeamsNumberIdentifier[] securityPolicyIdArr)
    {
        this.securityPolicyIdArr = securityPolicyIdArr;
    }

    public void setNodeData(NodeData[] data) {
	nodeData = data;
    }

    public NodeData[] getNodeData() {
	return nodeData;
    }

    public void setLinkData(LinkData[] data) {
	linkData = data;
    }

    public LinkData[] getLinkData() {
	return linkData;
    }

    public void setStatMsg(StatMsg msg)
    {
        statMsg = msg;
    }

    public StatMsg getStatMsg()
    {
        return statMsg;
    }

    public void setCommonFields(UoiMetaCommonFields commFlds)
    {
        commonFields = commFlds;
    }

    public UoiMetaCommonFields getCommonFields()
    {
        return commonFields;
    }

    public void setCategoryData(CategoryData[] newData)
    {
        categoryData = newData;
    }

    public CategoryData[] getCategoryData()
    {
        return categoryData;
    }

    public String[] getUserGroups()
    {
        return userGroups;
    }

    public void setUserGroups(String[] userGroups)
    {
        this.userGroups = userGroups;
    }

    /**
     * This method will strip uois that use the passed in database location.
     * The search will be over all categories.
     */
    public PromptLocation StripMetaScalar(String tbl, String col, Hashtable fldLoc)
    {
        // Categories are tried in array order and the first whose StrippedUoi result is zero or
        // more wins; a negative result means keep looking. categoryData must be non-null, which
        // the no-arg constructor does not ensure.
        int pid;
        for( int k=0; k<categoryData.length; k++ )
        {
            if( (pid = categoryData[k].StrippedUoi(tbl,col,fldLoc)) >= 0 )
                return new PromptLocation(categoryData[k].getName(), pid);
        }
        // Reached when no category matched or the array is empty.
        return null;
    }


    /**
     * Add a passed scalar uoi to the list of uois associated with the input
     * category.
     */
    public boolean AddScalarUoi(String catName, MetaScalar mScalar)
    {
        // Only the first category with an equal name receives the scalar, and its AddUoi result is
        // returned; catName must be non-null because equals is called on it.
        for( int k=0; k<categoryData.length; k++ )
        {
            if( catName.equals(categoryData[k].getName()) )
                return categoryData[k].AddUoi(mScalar);
        }
        // No category has that name, so nothing was added.
        return false;
    }

    /**
     * Determine if the asset associated with this meta data is not available.
     * @return True if the asset associated with this meta data is not available.
     */
    public boolean isNotAvailable()
    {
        // Needs statMsg set first; a status number of ASSET_UNAVAIL (-2) means not available, and
        // any other number means available.
        return statMsg.getStatNum() == ASSET_UNAVAIL;
    }

    /**
     * Determine if the asset associated with this meta data has been deleted.
     * @return True if the asset associated with this meta data has been deleted.
     */
    public boolean isDeleted()
    {
        // Exact, case-sensitive match on the content state; commonFields and its content state
        // must both be non-null.
        return commonFields.getContentState().equals("DELETED");
    }

    public String toString()
    {
        // securityPolicyIdArr and userGroups are left out of this summary.
        return new ToStringBuilder( this,CommonToStringStyle.getStyle() ).	
                append( "statMsg" , statMsg ).
                append( "commonFields" , commonFields ).
                append( "categoryData" , categoryData ).
                append( "nodeData" , nodeData ).
                append( "linkData" ,linkData ).
                toString();
    }
}
