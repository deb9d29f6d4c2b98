/*
 * Plain greenDAO entity that holds one string setting under a string key; SystemConfigDao writes
 * it to a table row and rebuilds it from cursors through the full constructor.
 */
package cn.pririrex.www.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A key/value setting.
 */
@Entity
public class SystemConfig {

    /**
     * Null until the row is inserted; the DAO then writes the new row id back here, and a non-null
     * id is what marks the entity as stored.
     */
    @Id(autoincrement = true)
    private Long id;
    private String key;
    private String value;

    public SystemConfig(Long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public SystemConfig() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
