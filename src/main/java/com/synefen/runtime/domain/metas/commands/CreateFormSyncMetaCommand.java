/*
 * Carries a batch of form sync settings as bound from a request. Each FormSync names its app and
 * its form, and carries an online flag, a note, a target id and a free-form config map whose keys
 * stay as they were sent.
 */
package com.synefen.runtime.domain.metas.commands;

import com.synefen.runtime.domain.snapshoots.FormSyncConfigSnapshot;
import lombok.AllArgsConstructor;
import lombok.Getter;

import java.util.Collection;

@Getter
@AllArgsConstructor(staticName = "create")
public class CreateFormSyncMetaCommand {
    private final Collection<FormSync> formSyncs;

    @Getter
    @AllArgsConstructor(staticName = "create")
    public static class FormSync {
        private final String appId;
        private final String formId;
        private final FormSyncConfigSnapshot config;
        private final boolean online;
        private final String note;
        private final String targetId;
    }
}
