/*
 * Receives an import request whose body arrives as a JSON string in data, plus a business type and
 * optional file paths, and builds a CreateFtpDataSyncCommand. getCommand parses data into
 * SyncViaDirectlyDbDataImportRequest through the given JsonProvider and validates that inner
 * request. It then converts the data sets and chooses whether the file paths come from the outer
 * or the inner request.
 */
package com.synefen.sync.apis.requests;

import com.synefen.runtime.domain.syncs.commands.CreateDataSyncCommand;
import com.synefen.runtime.domain.syncs.commands.CreateFtpDataSyncCommand;
import com.synefen.saas.core.components.JsonProvider;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Data;
import org.apache.commons.lang.StringEscapeUtils;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

@Data
public class SyncViaFtpDataImportRequest extends RequestAbstract {
    private String data;

    private String businessType;

    private String filePaths;

    private Map urlFilePathMappings;

    public CreateFtpDataSyncCommand getCommand(JsonProvider jsonProvider) {
        SyncViaDirectlyDbDataImportRequest dataImportRequest = null;
        try {
            // The string is parsed as-is first; if that throws, it is retried after unescaping
            // Java escapes, for example quotes sent as \". If the retry fails, that exception
            // propagates.
            dataImportRequest = jsonProvider.getData(this.getData(), SyncViaDirectlyDbDataImportRequest.class);
        } catch (Exception e) {
            String jsonData = StringEscapeUtils.unescapeJava(this.getData());
            dataImportRequest = jsonProvider.getData(jsonData, SyncViaDirectlyDbDataImportRequest.class);
        }
        // Rejects an inner request with no data sets before they are streamed below.
        dataImportRequest.validate();

        Collection<CreateDataSyncCommand.DataSet> ds = dataImportRequest.getDataSets()
                .stream()
                .map(dataSet -> CreateDataSyncCommand.DataSet.create(
                        dataSet.getId(),
                        dataSet.getMapKey(),
                        dataSet.getDataRecords(),
                        dataSet.getDeletedIds()))
                .collect(Collectors.toList());

        String filePaths = this.getFilePaths();
        Map urlFilePathMappings = this.getUrlFilePathMappings();

        // Paths and mappings move as a pair: when the outer filePaths is null or empty, both come
        // from the inner request, even if the outer mappings were set.
        if (!StringUtils.hasLength(filePaths)) {
            filePaths = dataImportRequest.getFilePaths();
            urlFilePathMappings = dataImportRequest.getUrlFilePathMappings();
        }

        return CreateFtpDataSyncCommand.create(ds,
                this.getBusinessType(),
                filePaths, urlFilePathMappings);
    }

    @Override
    public void validate() {
        Assert.hasLength(this.data, "data不能为空!");
        Assert.hasLength(this.businessType, "businessType不能为空!");
    }
}
