package com.eldanex.container;

import java.io.Serializable;

/**
 * The options for copying a container subtree: the asset copy options, plus how much of each
 * container is copied.
 */
public class SubtreeCopyRequest extends AssetCopyRequest implements Serializable
{
	private ContainerConstants.CopyOption copyOption = ContainerConstants.CopyOption.FULL_COPY;

	public SubtreeCopyRequest()
	{
	}

	public ContainerConstants.CopyOption getCopyOption()
	{
		return copyOption;
	}

	public void setCopyOption(ContainerConstants.CopyOption copyOption)
	{
		this.copyOption = copyOption;
	}
}
