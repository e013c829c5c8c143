/*
 * Creates or updates application metas from a RefreshAppCommand inside one transaction. A runtime
 * failure on any application, such as an unknown type name, rolls back every change the call made.
 */
package com.synefen.runtime.domain.metas.services;

import com.synefen.runtime.domain.metas.commands.RefreshAppCommand;
import com.synefen.runtime.domain.metas.entities.ApplicationMetaEntity;
import com.synefen.runtime.domain.metas.repositories.ApplicationMetaRepository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ApplicationMetaService {
    private final ApplicationMetaRepository applicationMetaRepository;

    public ApplicationMetaService(ApplicationMetaRepository applicationMetaRepository) {
        this.applicationMetaRepository = applicationMetaRepository;
    }

    /**
     * Each application updates the stored meta with the same appId, or becomes a new one.
     */
    @Transactional
    public void refresh(RefreshAppCommand command) {
        for (RefreshAppCommand.Application app : command.getApplications()) {
            // Matching is by appId only. An application the command leaves out keeps its stored
            // meta unchanged, because nothing here deletes metas.
            ApplicationMetaEntity meta = this.applicationMetaRepository.findByAppId(app.getId())
                    .orElseGet(ApplicationMetaEntity::new);
            meta.refresh(app);
            // Saving a meta writes its rebuilt form and data source lists along with it through
            // the cascade.
            this.applicationMetaRepository.save(meta);
        }
    }
}
