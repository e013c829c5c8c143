package com.synefen.runtime.domain.syncs.dtos;

import java.util.LinkedHashMap;

public class DataSetDto {

    /**
     * One data record as the request JSON carries it: every column is kept as bound.
     */
    public static class Row extends LinkedHashMap<String, Object> {
    }
}
