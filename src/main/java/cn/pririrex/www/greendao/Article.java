/*
 * A plain greenDAO entity that ArticleDao maps to the ARTICLE table. The full constructor takes
 * its arguments in the same order as the columns ArticleDao reads, so the two must change
 * together.
 */
package cn.pririrex.www.greendao;

import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * An article title the user has read; visible false once read.
 */
@Entity
public class Article {

    /**
     * A null id marks an unsaved row; ArticleDao.updateKeyAfterInsert fills it with the generated
     * row id after insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private boolean visible;
    /**
     * Persisted as epoch milliseconds in an INTEGER column; a null date is stored as SQL NULL.
     */
    private Date createTime;
    private Date updateTime;

    public Article(Long id, String title, boolean visible, Date createTime, Date updateTime) {
        this.id = id;
        this.title = title;
        this.visible = visible;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Leaves visible false and every other field null.
     */
    public Article() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
