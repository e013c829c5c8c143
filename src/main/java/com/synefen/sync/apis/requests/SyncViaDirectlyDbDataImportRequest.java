/*
 * Holds a sync request that carries its data sets directly, along with file paths and a
 * URL-to-path map, and turns it into a CreateDataSyncCommand. validate checks only that dataSets
 * is non-empty. getCommand copies each nested DataSet field by field into a command data set, and
 * passes filePaths and urlFilePathMappings through unchanged.
 */
package com.synefen.sync.apis.requests;

import com.synefen.runtime.domain.syncs.commands.CreateDataSyncCommand;
import com.synefen.runtime.domain.syncs.dtos.DataSetDto;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Data;
import org.springframework.util.Assert;

@Data
public class SyncViaDirectlyDbDataImportRequest extends RequestAbstract {
    /**
     * 数据集合
     */
    private Collection<DataSet> dataSets;
    /**
     * 文件路径
     */
    private String filePaths;
    /**
     * url文件路径映射
     */
    private Map urlFilePathMappings;

    /**
     * Assert.notEmpty throws IllegalArgumentException for a null or empty collection; run this
     * before getCommand, which streams dataSets without a null check.
     */
    @Override
    public void validate() {
        Assert.notEmpty(this.dataSets, "数据源不能为空");
    }

    /**
     * Gets command *
     *
     * @return the command
     */
    public CreateDataSyncCommand getCommand() {
        // Collecting to a list keeps the incoming order of the data sets.
        Collection<CreateDataSyncCommand.DataSet> ds = this.getDataSets()
                .stream()
                .map(dataSet -> CreateDataSyncCommand.DataSet.create(dataSet.getId(), dataSet.getMapKey(), dataSet.getDataRecords(), dataSet.getDeletedIds()))
                .collect(Collectors.toList());

        return CreateDataSyncCommand.create(ds,
                this.getFilePaths(),
                this.getUrlFilePathMappings());
    }

    @Data
    public static class DataSet {
        private String id;
        private String mapKey;
        private Collection<DataSetDto.Row> dataRecords;
        private Collection<String> deletedIds;
    }
}
