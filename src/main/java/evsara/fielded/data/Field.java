/*
 * Holds one field definition: where it lives in the database (table, column, data type,
 * foreign-key table), how it may be used (searchable, displayable, sortable, editable, domain,
 * metadata, required), and where it sits in a layout (category, sequence numbers, hint, edit type
 * and length). The id and prompt live in RegularField, with the prompt stored as its name. Three
 * constructors chain, each longer one calling the shorter and then assigning its extra values, so
 * anything a chosen constructor doesn't take keeps its default (null, false or 0) until a setter
 * changes it.
 */
package evsara.fielded.data;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Class to represent a field definition and its attributes.
 */

@Deprecated
public class Field extends RegularField implements Serializable
{
	
    /**
     * Database location of the field; fk_table_name_ is filled only by the 24- and 25-argument
     * constructors or by setFkTableName.
     */
    private String table_name_ = null;
    private String column_name_ = null;
    private String data_type_ = null;
    private String fk_table_name_ = null;

    private boolean is_searchable_ = false;
    private boolean is_displayable_ = false;
    private boolean is_sortable_ = false;
    private boolean has_domain_ = false;
    private boolean is_editable_ = false;
    private boolean is_metadata_ = false;
    /**
     * table_id_ holds the meta_table_id constructor argument and is read and written through
     * getMetaTableId and setMetaTableId; scope_id_ is filled only by the longer constructors or
     * setScopeId.
     */
    private int table_id_ = 0;
    private int scope_id_ = 0;
    
    private String m_metaTableName;
    
    private int sequence_num_ = 0;
    private int sub_seq_num_ = 0;
    private int category_id_ = 0;
    private String hint_ = null;
    private String edit_type_ = null;
    private int edit_length_ = 0;
    private boolean input_required_ = false;
    /**
     * Stays false unless the 25-argument constructor or setDBColumnNullable sets it.
     */
    private boolean db_column_nullable = false; 
    
    private String description_ = null;

    private int model_id_ = 0;
    
    /**
     * No constructor sets this, so it is null until setCascadingGroupId is called.
     */
    private String cascading_group_id_ = null;
    

    /**
     * Minimal form: only the id and prompt are stored, and every other attribute keeps its
     * default.
     */
    public Field( int id, 
                  String prompt ) {
        super( id, prompt );
    }

    
    /**
     * Assigns the twenty core attributes; the prompt goes to the superclass as its name, and
     * meta_table_id is kept in table_id_.
     */
    public Field( int id, 
                  String table_name, 
                  String column_name,
                  String data_type,
                  boolean is_srch,
                  boolean is_disp,
                  boolean is_sort,
                  boolean has_dom,
                  boolean is_edit,
                  String prompt,
                  String hint,
                  String edit_type,
                  int seq_num,
                  int sub_seq_num,
                  int category_id,
                  int meta_table_id,
                  int edit_length,
                  boolean is_metadata,
                  boolean input_required,
                  String metaTableName )
    {
        super( id, prompt );
        table_name_ = table_name;
        column_name_ = column_name;
        data_type_ = data_type;
        is_searchable_ = is_srch;
        is_displayable_ = is_disp;
        is_sortable_ = is_sort;
        is_editable_ = is_edit;
        has_domain_ = has_dom;
        hint_ = hint;
        edit_type_ = edit_type;
        sequence_num_ = seq_num;
        sub_seq_num_ = sub_seq_num;
        category_id_ = category_id;
        table_id_ = meta_table_id;
        edit_length_ = edit_length;
        is_metadata_ = is_metadata;
        input_required_ = input_required;
        m_metaTableName = metaTableName;
    }
    
    public Field( int id, 
            String table_name, 
            String column_name,
            String data_type,
            boolean is_srch,
            boolean is_disp,
            boolean is_sort,
            boolean has_dom,
            boolean is_edit,
            String prompt,
            String hint,
            String edit_type,
            int seq_num,
            int sub_seq_num,
            int category_id,
            int meta_table_id,
            int edit_length,
            boolean is_metadata,
            boolean input_required,
             String metaTableName,
             String description,
             int model_id,
             String fk_table_name,
             int  scope_id)
    {
        // Reuses the 20-argument constructor for the shared attributes, so only the four additions
        // (description, model id, scope id, foreign-key table) are assigned after it returns.
        this(id, table_name,column_name,                
                 data_type,
                 is_srch,
                 is_disp,
                 is_sort,
                 has_dom,
                 is_edit,
                 prompt,
                 hint,
                 edit_type,
                 seq_num,
                 sub_seq_num,
                 category_id,
                 meta_table_id,
                 edit_length,
                 is_metadata,
                 input_required,
                 metaTableName);
        description_ = description;
        model_id_ = model_id;
        scope_id_ = scope_id;
        fk_table_name_ = fk_table_name;
        
            
    }

   
    public Field( int id, 
            String table_name, 
            String column_name,
            String data_type,
            boolean is_srch,
            boolean is_disp,
            boolean is_sort,
            boolean has_dom,
            boolean is_edit,
            String prompt,
            String hint,
            String edit_type,
            int seq_num,
            int sub_seq_num,
            int category_id,
            int meta_table_id,
            int edit_length,
            boolean is_metadata,
            boolean input_required,
            String metaTableName,
            String description,
            int model_id,
            String fk_table_name,
            int  scope_id,
            boolean dbColumnNullable)
    {
        // Same chaining one level further: all 24 values pass through the previous constructor
        // before the nullability flag is set, so the two longer forms never diverge on the shared
        // attributes.
        this( id, table_name, column_name, data_type,
              is_srch, is_disp, is_sort, has_dom,
              is_edit, prompt, hint, edit_type,
              seq_num, sub_seq_num, category_id, 
              meta_table_id, edit_length, is_metadata,
              input_required, metaTableName, description,
              model_id, fk_table_name, scope_id );
        db_column_nullable = dbColumnNullable;    	
    }


    /**
     * Overrides the RegularField default of false, so every Field reports itself as scalar while
     * isTabular stays false.
     */
    public boolean isScalar() {
        return true;
    }

    
    public String toString() {
        // Builds the text by reflection over this object's fields, including those declared in
        // RegularField, formatted in the style that CommonToStringStyle.getStyle() returns.
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }

    /**
     * Returns the same id as getId.
     */
    public int getFieldId() {
        return getId();
    }

    public int getScopeId() {
    	return scope_id_ ;
    }
    
    public String getTableName() {
      return table_name_;
    }

    public String getColumnName() {
      return column_name_;
    }

    public String getFkTableName() {
      return fk_table_name_;
    }

    public String getDataType() {
        return data_type_;
    }

    public boolean isSearchable() {
        return is_searchable_;
    }

    public boolean isDisplayable() {
        return is_displayable_;
    }

    public boolean isSortable() {
        return is_sortable_;
    }

    public boolean isEditable() {
        return is_editable_;
    }

    public boolean isHasDomain() {
        return has_domain_;
    }

    public boolean isMetadata() {
        return is_metadata_;
    }

    /**
     * The prompt has no field of its own here; it is the name held by RegularField, so getPrompt
     * and getName always return the same value.
     */
    public String getPrompt() {
        return getName();
    }

    public int getSeqNum() {
        return sequence_num_;
    }

    public int getSubSeqNum() {
        return sub_seq_num_;
    }

    public int getCategoryId() {
        return category_id_;
    }

    public String getHint() {
        return hint_;
    }

    public String getEditType() {
        return edit_type_;
    }

    /**
     * Reads table_id_, the value passed to the constructors as meta_table_id.
     */
    public int getMetaTableId() {
        return table_id_;
    }

    public int getEditLength() {
        return edit_length_;
    }

    public boolean isInputRequired() {
        return input_required_;
    }

    public String getMetaTableName() {
        return m_metaTableName;
    }

    public void setMetaTableName( String name ) {
        m_metaTableName = name;
    }

    public int getModelId() {
    	return model_id_ ;
    }

    public String getDescription() {
    	return description_ ;
    }

    /**
     * Each setter replaces a single attribute and checks nothing, so values such as a null table
     * name or a negative edit length are stored as given.
     */
    public void setTableName( String table_name ) {
        table_name_ = table_name;
    }

    public void setFkTableName( String fk_table_name ) {
        fk_table_name_ = fk_table_name;
    }

    public void setColumnName( String column_name ) {
        column_name_ = column_name;
    }

    public void setDataType( String data_type ) {
        data_type_ = data_type;
    }

    public void setIsSearchable( boolean is_searchable ) {
        is_searchable_ = is_searchable;
    }

    public void setIsDisplayable( boolean is_displayable ) {
        is_displayable_ = is_displayable;
    }

    public void setIsSortable( boolean is_sortable ) {
        is_sortable_ = is_sortable;
    }

    public void setIsEditable( boolean is_editable ) {
        is_editable_ = is_editable;
    }

    public void setIsHasDomain( boolean has_domain ) {
        has_domain_ = has_domain;
    }

    public void setIsMetadata( boolean is_metadata ) {
        is_metadata_ = is_metadata;
    }

    public void setPrompt( String prompt ) {
        // Writes the superclass name, so a later getName returns the new prompt as well.
        super.setName(prompt);
    }

    public void setSeqNum( int sequence_num ) {
        sequence_num_ = sequence_num;
    }

    public void setSubSeqNum( int sub_seq_num ) {
        sub_seq_num_ = sub_seq_num;
    }

    public void setCategoryId( int category_id ) {
        category_id_ = category_id;
    }

    public void setHint( String hint ) {
        hint_ = hint;
    }

    public void setEditType( String edit_type ) {
        edit_type_ = edit_type;
    }

    public void setMetaTableId( int meta_table_id ) {
         table_id_ = meta_table_id;
    }

    public void setEditLength( int edit_length ) {
        edit_length_ = edit_length;
    }

    public void setIsInputRequired( boolean input_required ) {
        input_required_ = input_required;
    }

    public void setModelId( int model_id ) {
        model_id_ =  model_id ;
    }

    public void setScopeId( int scope_id ) {
        scope_id_ =  scope_id ;
    }
    
    public void setDescription( String description ) {
    	description_ =  description ;
    }

	/**
	 * Gets the cascading field group identifier.
	 * 
	 * @return the group identifier.
	 */
	public String getCascadingGroupId() {
		return cascading_group_id_;
	}

	/**
	 * Sets the cascading field group identifier.
	 * 
	 * @param cascadingGroupId the group identifier.
	 */
	public void setCascadingGroupId(String cascadingGroupId) {
		this.cascading_group_id_ = cascadingGroupId;
	}

	/**
	 * @return the db_column_nullable
	 */
	public boolean isDBColumnNullable() {
		return db_column_nullable;
	}

	/**
	 * @param db_column_nullable the db_column_nullable to set
	 */
	public void setDBColumnNullable(boolean db_column_nullable) {
		this.db_column_nullable = db_column_nullable;
	}

}
