/*
 * JSON body of a keyword query; Gson writes the fields named as declared, such as page_index and
 * page_size.
 */
package com.draveno.liulian.model;

/**
 * 关键词查询参数
 */
public class QueryListParam {

    private String keyword;
    private int page_index;
    private int page_size;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
