/*
 * Names the two thumbnail sizes accepted by setThumbnail and getThumbnail.
 */
package com.eldanex.container.admin;

public class ContainerTypeAdminConstants {

    public enum ThumbnailSize {
        THUMBNAIL,
        PREVIEW;
    }

}
