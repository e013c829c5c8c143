/*
 * Carries the same data sets as CreateDataSyncCommand plus a business type. The FTP request fills
 * the file paths and mappings either from its payload or from its own values.
 */
package com.synefen.runtime.domain.syncs.commands;

import lombok.AllArgsConstructor;
import lombok.Getter;

import java.util.Collection;
import java.util.Map;

@Getter
@AllArgsConstructor(staticName = "create")
public class CreateFtpDataSyncCommand {
    private final Collection<CreateDataSyncCommand.DataSet> dataSets;
    private final String businessType;
    private final String filePaths;
    private final Map urlFilePathMappings;
}
