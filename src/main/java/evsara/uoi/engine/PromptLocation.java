/*
 * Mutable pair of a category name and a prompt id; duplicate gives a copy whose later changes do
 * not affect the original.
 */
package evsara.uoi.engine;

public class PromptLocation  {
    private String catName;
    private int promptId;

    public PromptLocation(String name, int id) {
    	catName = name;
    	promptId = id;
    }

    public int getId() {
    	return promptId;
    }
    
    public String getCategoryName() {
    	return catName;
    }
    
    public void setId(int id) {
    	promptId = id;
    }
    
    public void setCategoryName(String name) {
    	catName = name;
    }    
    
    public PromptLocation duplicate() {
    	// catName must not be null here, as new String(null) throws.
    	return new PromptLocation(new String(catName), promptId);
    }
}
