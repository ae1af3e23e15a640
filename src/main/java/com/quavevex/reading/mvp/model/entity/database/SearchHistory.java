package com.quavevex.reading.mvp.model.entity.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "search_history",
        indices = {@Index(value = "keyword", unique = true)})
public class SearchHistory {
    // An id of 0 is treated as unset and is filled in by Room on insert.
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "keyword")
    public String keyword;

    public long getId() {
        return this.id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
