/*
 * Binds a collection of form sync entries from a request and converts them into one
 * CreateFormSyncMetaCommand, with one command FormSync per entry, in iteration order.
 */
package com.synefen.sync.apis.requests;

import com.synefen.runtime.domain.metas.commands.CreateFormSyncMetaCommand;
import com.synefen.runtime.domain.snapshoots.FormSyncConfigSnapshot;
import lombok.Data;

import java.util.Collection;
import java.util.stream.Collectors;

@Data
public class FormSyncRequest {
    private Collection<FormSync> formSyncs;

    /**
     * A null formSyncs makes stream() throw a NullPointerException, while an empty collection
     * yields a command with an empty list.
     */
    public CreateFormSyncMetaCommand getCommand() {
        Collection<CreateFormSyncMetaCommand.FormSync> datas = this.getFormSyncs().stream().map(formSync ->
                CreateFormSyncMetaCommand.FormSync.create(formSync.getAppId(),
                        formSync.getFormId(), formSync.getConfig(), formSync.isOnline(), formSync.getNote(),
                        formSync.getTargetId())
        ).collect(Collectors.toList());
        return CreateFormSyncMetaCommand.create(datas);
    }

    @Data
    public static class FormSync {
        private String appId;
        private String formId;
        private String note;
        private FormSyncConfigSnapshot config;
        private String targetId;
        /**
         * online is public, but Lombok still generates isOnline for this primitive boolean, and
         * getCommand reads it through that.
         */
        public boolean online;
    }
}
