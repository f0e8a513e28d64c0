/*
 * JSON body of a category content query; Gson writes the fields under these exact names.
 */
package com.draveno.liulian.model;

/**
 * 二级分类查询参数
 */
public class QueryContentParam {

    private String id;
    private int page_index;
    private int page_size;

    public void setId(String id) {
        this.id = id;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
