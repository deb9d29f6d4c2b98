/*
 * A plain greenDAO entity that BookMarkDao maps to BOOK_MARK. Its full constructor takes the
 * fields in the table's column order, which BookMarkDao.readEntity relies on.
 */
package cn.pririrex.www.greendao;

import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A bookmark of a key within a type, with a delete flag.
 */
@Entity
public class BookMark {

    /**
     * Null until inserted; BookMarkDao.updateKeyAfterInsert then sets the generated row id.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * type and key are free text columns with no uniqueness constraint, so the same pair can be
     * stored twice.
     */
    private String type;
    private String key;
    private Date createTime;
    /**
     * A primitive int stored in a NOT NULL column, so it is always written; the no-argument
     * constructor leaves it 0.
     */
    private int deleteFlag;
    private Date updateTime;

    public BookMark(Long id, String type, String key, Date createTime, int deleteFlag, Date updateTime) {
        this.id = id;
        this.type = type;
        this.key = key;
        this.createTime = createTime;
        this.deleteFlag = deleteFlag;
        this.updateTime = updateTime;
    }

    public BookMark() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getDeleteFlag() {
        return this.deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
