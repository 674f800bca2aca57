package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the black list.
 */
public class BlackListResponse implements Serializable {
    /**
     * Null when the reply has no list; check before iterating.
     */
    private List<BaseUserInfoEntity> list;

    public List<BaseUserInfoEntity> getList() {
        return list;
    }
}
