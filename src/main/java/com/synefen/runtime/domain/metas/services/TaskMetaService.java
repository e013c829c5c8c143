/*
 * Creates or updates one task meta per design-time task, all in one transaction. Each task is
 * looked up by its id, filled by TaskMetaEntity.refresh and saved, so a repeated refresh updates
 * the existing rows rather than adding new ones.
 */
package com.synefen.runtime.domain.metas.services;

import com.synefen.runtime.domain.metas.commands.RefreshTaskCommand;
import com.synefen.runtime.domain.metas.entities.TaskMetaEntity;
import com.synefen.runtime.domain.metas.repositories.TaskMetaRepository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TaskMetaService {
    private final TaskMetaRepository taskMetaRepository;

    public TaskMetaService(TaskMetaRepository taskMetaRepository) {
        this.taskMetaRepository = taskMetaRepository;
    }

    /**
     * Each task updates the stored task meta with the same task id, or becomes a new one.
     */
    @Transactional
    public void refresh(RefreshTaskCommand command) {
        for (RefreshTaskCommand.Task task : command.getTasks()) {
            // Tasks the command leaves out are neither removed nor changed. MetaControllerTests
            // still counts two rows after refreshing the same data twice.
            TaskMetaEntity meta = this.taskMetaRepository.findByTaskId(task.getId())
                    .orElseGet(TaskMetaEntity::new);
            meta.refresh(task);
            this.taskMetaRepository.save(meta);
        }
    }
}
