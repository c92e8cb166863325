/*
 * Carries the options for copying an asset as a serializable bean: how links, content and security
 * policies are copied, whether a derived link is made, and how errors in bulk processing are
 * handled. Fields start with defaults, so a caller that sets only what differs gets link option
 * COPY_ALL, intra-links copied and the continue-on-error action. copyContent and createDerivedLink
 * start false, and the policy option and default policy list start null. Only
 * setErrorHandlingActions checks its argument.
 */
package com.eldanex.container;

import com.eldanex.common.bulk.BulkProcessingConstants;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;
import java.util.List;

public class AssetCopyRequest implements Serializable
{
	private ContainerConstants.LinkCopyOption linkOption = ContainerConstants.LinkCopyOption.COPY_ALL;
	private boolean copyContent;
	/**
	 * Left null until set, so no policy copy option is chosen by default.
	 */
	private ContainerConstants.PolicyCopyOption copySecurityPolicies;
	/**
	 * The list reference given to the setter is stored and returned as is, without a copy.
	 */
	private List<TeamsNumberIdentifier> defaultPolicies;
	private boolean createDerivedLink;
	private boolean copyIntraLinks = true; 
    private BulkProcessingConstants.ErrorHandlingActions errorHandlingActions = BulkProcessingConstants.ErrorHandlingActions.CONTINUE_AND_PROCESS_REMAINING;
	
	public AssetCopyRequest()
	{
	}

	public ContainerConstants.LinkCopyOption getLinkOption()
	{
		return linkOption;
	}

	public void setLinkOption(ContainerConstants.LinkCopyOption linkOption)
	{
		this.linkOption = linkOption;
	}

	public boolean isCopyContent()
	{
		return copyContent;
	}

	public void setCopyContent(boolean copyContent)
	{
		this.copyContent = copyContent;
	}

	public ContainerConstants.PolicyCopyOption getCopySecurityPolicies()
	{
		return copySecurityPolicies;
	}

	public void setCopySecurityPolicies(ContainerConstants.PolicyCopyOption copySecurityPolicies)
	{
		this.copySecurityPolicies = copySecurityPolicies;
	}

	public List<TeamsNumberIdentifier> getDefaultPolicies()
	{
		return defaultPolicies;
	}

	public void setDefaultPolicies(List<TeamsNumberIdentifier> defaultPolicies)
	{
		this.defaultPolicies = defaultPolicies;
	}

	public boolean isCreateDerivedLink()
	{
		return createDerivedLink;
	}

	public void setCreateDerivedLink(boolean createDerivedLink)
	{
		this.createDerivedLink = createDerivedLink;
	}

	public boolean isCopyIntraLinks()
	{
		return copyIntraLinks;
	}

	public void setCopyIntraLinks(boolean copyIntraLinks)
	{
		this.copyIntraLinks = copyIntraLinks;
	}

    public BulkProcessingConstants.ErrorHandlingActions getErrorHandlingActions()
    {
        return errorHandlingActions;
    }

    public void setErrorHandlingActions(BulkProcessingConstants.ErrorHandlingActions errorHandlingActions)
    {
        // Accepts only the two listed actions. Null or any other action throws
        // IllegalArgumentException before the assignment, so the field keeps its previous value.
        // For example, setErrorHandlingActions(null) on a new request throws, and
        // getErrorHandlingActions still returns CONTINUE_AND_PROCESS_REMAINING.
        if (errorHandlingActions == null || (
                errorHandlingActions != BulkProcessingConstants.ErrorHandlingActions.CONTINUE_AND_PROCESS_REMAINING &&
                errorHandlingActions != BulkProcessingConstants.ErrorHandlingActions.ALL_OR_NOTHING
        )) {
            throw new IllegalArgumentException( "Invalid error handling action, only CONTINUE_AND_PROCESS_REMAINING and ALL_OR_NOTHING supported." );
        }
        this.errorHandlingActions = errorHandlingActions;
    }
}
