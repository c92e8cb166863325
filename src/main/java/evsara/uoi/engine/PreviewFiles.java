/*
 * Carries one preview image for a uoi: the image bytes, the content type they are streamed as, and
 * a gist prefix. The uoi id is set only by the four-argument constructor, while the other three
 * fields can be replaced through setters.
 */
package evsara.uoi.engine;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class PreviewFiles implements Serializable{
	
	protected String uoiId;			/* UOI id */
	protected String contentType; 	/* Stream output type for screenRes */
	protected byte[] screenRes;	/* scaled down and smaller sized image*/	
	protected String gist;			/* prefix for the image (size or gist) */

    public PreviewFiles() {
        super();
    }
    
    public PreviewFiles(String uoiId_, String cType, byte[] imageStream, String newGist) {
        uoiId = uoiId_;
        contentType = cType;
        // The array is stored as passed, not copied, so later changes the caller makes to it show
        // through getScreenRes.
        screenRes =  imageStream;
        gist = newGist;
    }
    
	public void setScreenRes(byte[] newImage){
		screenRes = newImage;
	}
	
	public byte[] getScreenRes(){
		return screenRes;
	}	
	
	public String getUoiId() {
	    return uoiId;	
	}
	
	public void setGist (String newGist){
		gist = newGist;
	}
	
	public String getGist() {
		return gist;
	}
	
    public void setContentType(String newContentType){
        contentType = newContentType;
    }
    
    public String getContentType(){
        return contentType;
    }
       
    /**
     * Prints only whether the image bytes are null, not the bytes themselves, and leaves out the
     * uoi id.
     */
    public String toString() {
        return new ToStringBuilder(this, CommonToStringStyle.getStyle())
            .append("contentType", contentType)
            .append("gist", gist)
            .append("screen res null?", screenRes == null)
            .toString();
    }

}
