/*
 * Carries the data sets of a data import: each DataSet names its map key, the records to write as
 * free-form column maps, and the ids to delete. Alongside them it carries the file paths text and
 * a map from URLs to file paths.
 */
package com.synefen.runtime.domain.syncs.commands;

import com.synefen.runtime.domain.syncs.dtos.DataSetDto;
import lombok.AllArgsConstructor;
import lombok.Getter;

import java.util.Collection;
import java.util.Map;

@Getter
@AllArgsConstructor(staticName = "create")
public class CreateDataSyncCommand {
    private final Collection<DataSet> dataSets;
    private final String filePaths;
    /**
     * A raw Map, which RequestsTests binds from JSON such as {"u":"payload.csv"}.
     */
    private final Map urlFilePathMappings;

    @Getter
    @AllArgsConstructor(staticName = "create")
    public static class DataSet {
        private final String id;
        private final String mapKey;
        private final Collection<DataSetDto.Row> dataRecords;
        private final Collection<String> deletedIds;
    }
}
