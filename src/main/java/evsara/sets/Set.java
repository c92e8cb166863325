package evsara.sets;

import java.util.Date;

import evsara.common.common.Data;

/**
 * Summary of one set as the legacy sets engine hands it out: the set itself, who made and last
 * changed it, whether it is public and how many members it has. The type is
 * {@link Constants#BASIC_TYPE} for a plain set and {@link Constants#PDL_TYPE} for a playlist.
 */
@Deprecated
public class Set implements Data {
	private long id;
	private String name;
	private int type;
	private Date createDate;
	private String createId;
	private Date updateDate;
	private String updateId;
	private String updateLoginName;
	private boolean publicFlag;
	private int memberCount;
	private String descr;

	/**
	 * Every field keeps its default here: id, type and memberCount 0, publicFlag false, dates and
	 * strings null.
	 */
	public Set() {
	}

	/**
	 * Each argument is stored as given. The Date objects are kept by reference, so later changes
	 * to a passed Date show through the getters.
	 */
	public Set(long id, String name, int type, Date createDate, String createId, Date updateDate,
			String updateId, String updateLoginName, boolean publicFlag, int memberCount, String descr) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.createDate = createDate;
		this.createId = createId;
		this.updateDate = updateDate;
		this.updateId = updateId;
		this.updateLoginName = updateLoginName;
		this.publicFlag = publicFlag;
		this.memberCount = memberCount;
		this.descr = descr;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public String getCreateId() {
		return createId;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public String getUpdateId() {
		return updateId;
	}

	public String getUpdateLoginName() {
		return updateLoginName;
	}

	public boolean getPublicFlag() {
		return publicFlag;
	}

	public void setPublicFlag(boolean publicFlag) {
		this.publicFlag = publicFlag;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}
}
